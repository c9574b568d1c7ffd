/*
 * Builds the bare file names of word and sentence assets from their ids and main picture name,
 * plus download URLs that append those names to one CDN base, so each URL here ends with the local
 * file name. The second block renames these helpers for their callers.
 */
package app.audio

import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdWord

fun sentenceAnimationFileName(sentenceId: Long): String =
    "lsta-s-animation-" + sentenceId + ".mp3"

/**
 * Ids print in decimal: sentenceId 12 gives lsta-s-12.mp3, the file the sentence animation plays
 * as its spoken audio.
 */
fun sentenceAudioFileName(sentenceId: Long): String =
    "lsta-s-" + sentenceId + ".mp3"

fun sentenceJsonFileName(sentenceId: Long): String =
    "lsta-s-json-" + sentenceId + ".json"

/**
 * mainPic is appended as is after the id and a dash. Example: id 7 and mainPic "a.png" give
 * lsta-s-p-7-a.png.
 */
fun sentencePicFileName(sentence: LdSentence): String {
    val builder = StringBuilder()
    builder.append("lsta-s-p-")
    builder.append(sentence.sentenceId)
    builder.append('-')
    builder.append(sentence.mainPic)
    return builder.toString()
}

fun sentencePicUrl(sentence: LdSentence): String =
    "https://src.media-cdn.example/lsta/main/" + sentencePicFileName(sentence)

fun wordAnimationFileName(wordId: Long): String =
    "lsta-w-animation-" + wordId + ".mp3"

fun wordAnimationUrl(wordId: Long): String =
    "https://src.media-cdn.example/lsta/main/" + wordAnimationFileName(wordId)

fun wordAudioFileName(wordId: Long): String =
    "lsta-w-" + wordId + ".mp3"

fun wordAudioUrl(wordId: Long): String =
    "https://src.media-cdn.example/lsta/main/" + wordAudioFileName(wordId)

fun wordJsonFileName(wordId: Long): String =
    "lsta-w-json-" + wordId + ".json"

fun wordJsonUrl(wordId: Long): String =
    "https://src.media-cdn.example/lsta/main/" + wordJsonFileName(wordId)

/**
 * Same pattern for words: id 42 and mainPic "cat.png" give lsta-w-p-42-cat.png.
 */
fun wordPicFileName(word: LdWord): String {
    val builder = StringBuilder()
    builder.append("lsta-w-p-")
    builder.append(word.wordId)
    builder.append('-')
    builder.append(word.mainPic)
    return builder.toString()
}

fun wordPicUrl(word: LdWord): String =
    "https://src.media-cdn.example/lsta/main/" + wordPicFileName(word)

// The same names under the ones DownloadAllTask calls. Names are bare file names (CacheKey adds
// the data folder); the sentence's audio, animation audio and animation JSON are its file, alt
// and extra names.
fun sentenceUrl(sentence: LdSentence): String = sentencePicUrl(sentence)

fun sentencePath(sentence: LdSentence): String = sentencePicFileName(sentence)

fun sentenceFileName(sentenceId: Long): String = sentenceAudioFileName(sentenceId)

fun sentenceAltFileName(sentenceId: Long): String = sentenceAnimationFileName(sentenceId)

fun sentenceExtraFileName(sentenceId: Long): String = sentenceJsonFileName(sentenceId)

fun wordUrl(word: LdWord): String = wordPicUrl(word)

fun wordPath(word: LdWord): String = wordPicFileName(word)

/**
 * The wordAltAudio pair is the lsta-w-animation- clip, while wordAudioPath is the spoken lsta-w-
 * clip.
 */
fun wordAltAudioUrl(wordId: Long): String = wordAnimationUrl(wordId)

fun wordAltAudioPath(wordId: Long): String = wordAnimationFileName(wordId)

/**
 * wordImageUrl and wordImagePath resolve to the word's animation JSON, not its picture; the
 * picture comes from wordUrl and wordPath.
 */
fun wordImageUrl(wordId: Long): String = wordJsonUrl(wordId)

fun wordImagePath(wordId: Long): String = wordJsonFileName(wordId)

fun wordAudioPath(wordId: Long): String = wordAudioFileName(wordId)
