package app.billing;

import android.media.AudioRecord;

public class AudioRecorder {

    public final static int[] sampleRates = {16000, 11025, 22050, 44100};

    public final Object lock = new Object();
    public final RecorderListener listener;
    public AudioRecord recorder;
    public Thread thread;
    public byte[] buffer;
    public long speechStartTime;
    public long lastVoiceTime = Long.MAX_VALUE;

    public AudioRecorder(RecorderListener listener) {
        this.listener = listener;
    }

    public void stop() {
        synchronized (lock) {
            if (lastVoiceTime != Long.MAX_VALUE) {
                lastVoiceTime = Long.MAX_VALUE;
                listener.onSpeechEnd();
            }
            if (thread != null) {
                thread.interrupt();
                thread = null;
            }
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
            buffer = null;
        }
    }

    public abstract static class RecorderListener {

        public abstract void onSpeechStart();

        public abstract void onAudio(byte[] data, int size);

        public abstract void onSpeechEnd();
    }

    public class RecordingLoop implements Runnable {

        @Override
        public void run() {
            int size;
            long now;
            boolean hasVoice;
            while (true) {
                synchronized (lock) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    size = recorder.read(buffer, 0, buffer.length);
                    now = System.currentTimeMillis();
                    hasVoice = false;
                    // A 16-bit sample above the amplitude threshold counts as voice.
                    for (int i = 0; i < (size - 1); i += 2) {
                        int f1 = buffer[i + 1];
                        if (f1 < 0) {
                            f1 *= -1;
                        }
                        f1 <<= 8;
                        int f2 = Math.abs(buffer[i]);
                        if (f1 + f2 > 1500) {
                            hasVoice = true;
                            break;
                        }
                    }
                    if (hasVoice) {
                        if (lastVoiceTime == Long.MAX_VALUE) {
                            speechStartTime = now;
                            listener.onSpeechStart();
                        }
                        listener.onAudio(buffer, size);
                        lastVoiceTime = now;
                        if (now - speechStartTime > 30_000) {
                            lastVoiceTime = Long.MAX_VALUE;
                            listener.onSpeechEnd();
                        }
                    } else if (lastVoiceTime != Long.MAX_VALUE) {
                        listener.onAudio(buffer, size);
                        if (now - lastVoiceTime > 2_000) {
                            lastVoiceTime = Long.MAX_VALUE;
                            listener.onSpeechEnd();
                        }
                    }
                }
            }
        }

    }

}
