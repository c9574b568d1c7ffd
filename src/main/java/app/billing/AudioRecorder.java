/*
 * Listens to the microphone on a background thread and splits the sound into speech segments for a
 * listener. start tries a few sample rates, opens the first recorder that initializes, and runs a
 * loop that reads buffers and checks their loudness. A segment begins with the first loud buffer
 * and ends after two seconds of quiet or thirty seconds in all. The loop and stop share one lock,
 * which also guards the recorder, buffer and lastVoiceTime.
 */
package app.billing;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecorder {

    /**
     * Rates are tried in this order, so 16000 Hz is used whenever the device supports it.
     */
    public final static int[] sampleRates = {16000, 11025, 22050, 44100};

    public final Object lock = new Object();
    public final RecorderListener listener;
    public AudioRecord recorder;
    public Thread thread;
    public byte[] buffer;
    public long speechStartTime;
    /**
     * Long.MAX_VALUE means no segment is in progress; any other value is the time of the last loud
     * buffer.
     */
    public long lastVoiceTime = Long.MAX_VALUE;

    public AudioRecorder(RecorderListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the microphone at the first sample rate it takes (16-bit mono) and starts the loop that
     * tells the listener when speech starts, hands it the audio, and tells it when speech ends.
     */
    public void start() {
        // Stopping first closes any earlier session and sends its pending onSpeechEnd before the
        // new recorder is opened.
        stop();
        synchronized (lock) {
            for (int rate : sampleRates) {
                int size = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                if (size <= 0) {
                    continue;
                }
                AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
                if (record.getState() == AudioRecord.STATE_INITIALIZED) {
                    recorder = record;
                    buffer = new byte[size];
                    break;
                }
                // A recorder that fails to initialize is released before the next rate is tried.
                record.release();
            }
            if (recorder == null) {
                throw new IllegalStateException("No microphone sample rate available");
            }
            recorder.startRecording();
            thread = new Thread(new RecordingLoop(), "AudioRecorder");
            thread.start();
        }
    }

    /** The sample rate of the open recording, 0 when none is open. */
    public int getSampleRate() {
        return recorder == null ? 0 : recorder.getSampleRate();
    }

    /**
     * An open segment is closed with onSpeechEnd before the thread is interrupted, so the listener
     * always gets an end for each start. The loop notices the interrupt at the top of its next
     * pass, after it gets the lock.
     */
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

    /**
     * Callbacks run on the recording thread while the lock is held, and onSpeechEnd can also run
     * on the thread that calls stop.
     */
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
                    // The read happens under the lock, so stop waits until the current buffer has
                    // been read and handled.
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
                        // After 30 seconds the segment is closed even while the voice goes on, and
                        // the next loud buffer starts a new segment.
                        if (now - speechStartTime > 30_000) {
                            lastVoiceTime = Long.MAX_VALUE;
                            listener.onSpeechEnd();
                        }
                    } else if (lastVoiceTime != Long.MAX_VALUE) {
                        // Quiet buffers inside a segment are still forwarded, so the listener gets
                        // the trailing audio up to the end.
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
