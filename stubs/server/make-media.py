#!/usr/bin/env python3
"""Makes the placeholder media the CDN stand-in serves (media/) for the words and sentences in
content/, with the project's placeholder tool: a solid-shape PNG per picture, a short WAV sound
saved under each .mp3 name the app asks for, a one-shape Lottie JSON per animation.
Usage: python3 stubs/server/make-media.py [path/to/art.py]   (run again after extending content/)"""
import json, os, subprocess, sys
here = os.path.dirname(os.path.abspath(__file__))
art = sys.argv[1] if len(sys.argv) > 1 else '/work/tools/art.py'
media = os.path.join(here, 'media')
os.makedirs(media, exist_ok=True)
colours = ['E53935', '1E88E5', '43A047', 'FDD835', '8E24AA', 'FB8C00']

def table(name):
    with open(os.path.join(here, 'content', name + '.json')) as f:
        return json.load(f).values()

def make(kind, name, *args):
    path = os.path.join(media, name)
    if not os.path.exists(path):
        subprocess.run([sys.executable, art, kind, path] + [str(a) for a in args], check=True)

for word in table('Words'):
    i, colour = word['WordId'], colours[word['WordId'] % len(colours)]
    make('png', 'lsta-w-p-%d-%s' % (i, word['MainPic']), 64, 64, colour, 'circle')
    make('wav', 'lsta-w-%d.mp3' % i, 300 + 40 * i, 300)
    make('wav', 'lsta-w-animation-%d.mp3' % i, 300 + 40 * i, 300)
    make('lottie', 'lsta-w-json-%d.json' % i, colour, 15)
    for portion in filter(None, word['WordPortion'].split(';')):
        make('wav', 'lsta-w-sub-%d-%s.mp3' % (i, portion), 500 + 40 * int(portion), 200)

for sentence in table('Sentences'):
    i, colour = sentence['SentenceId'], colours[sentence['SentenceId'] % len(colours)]
    make('png', 'lsta-s-p-%d-%s' % (i, sentence['MainPic']), 96, 64, colour, 'round')
    make('wav', 'lsta-s-%d.mp3' % i, 250 + 30 * i, 500)
    make('wav', 'lsta-s-animation-%d.mp3' % i, 250 + 30 * i, 500)
    make('lottie', 'lsta-s-json-%d.json' % i, colour, 15)
    for portion in filter(None, sentence['SentencePortion'].split(';')):
        make('wav', 'lsta-s-sub-%d-%s.mp3' % (i, portion), 500 + 30 * int(portion) % 700, 300)
