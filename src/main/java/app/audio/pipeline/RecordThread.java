/*
 * Captures mono 16-bit PCM from an AudioRecord on its own thread and hands buffers of readSize
 * samples to readers through a SyncQueue drained by readSamples. start() leaves the thread paused,
 * so run creates the recorder and then parks in wait(). resumeRecording starts the recorder on the
 * caller's thread, retrying for up to startTimeout, and wakes the loop. pauseRecording and
 * stopRecording set flags and then block on the thread's monitor. run holds that monitor for its
 * whole life and gives it up only inside wait(), which is how the control methods know the loop
 * has parked. Start and read failures are reported to the handler as messages -2 and -3.
 */
package app.audio.pipeline;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import app.audio.config.AudioConfig;
import com.landicorp.robert.comm.control.CommLogger;

import java.util.Date;

/**
 * A thread which records and manages audio recording resources
 */
public class RecordThread extends Thread
{
    protected AudioRecord recorder = null;

    protected int sampleRate = 44100;

    /**
     * Not passed to AudioRecord as a channel mask; createRecorder multiplies the minimum buffer
     * size by it, so a value of 4 gives a record buffer four times the minimum.
     */
    protected int channelConfig = 4;

    protected int minBufferSize = 0;
    /**
     * Set by createRecorder to the minimum buffer size and used by run as the number of samples in
     * each queued buffer.
     */
    protected int readSize = 0;
    protected int audioSource = MediaRecorder.AudioSource.MIC;

    /**
     * Holds only completely filled buffers; run offers them, readSamples takes them, and the queue
     * is cleared whenever the loop parks and when run exits.
     */
    protected SyncQueue<short[]> queue = new SyncQueue<short[]>();

    /**
     * Volatile because caller threads write these flags while the recording loop reads them
     * without holding pauseLock.
     */
    protected volatile boolean paused = true, stopped;

    protected Handler handler = null;

    /**
     * Milliseconds for which blockForStart keeps recreating the recorder before resumeRecording
     * gives up.
     */
    protected long startTimeout = 3000;

    /**
     * Serializes releaseRecorder, which runs both on caller threads through blockForStart and on
     * the recording thread.
     */
    protected Object recorderLock = new Object();
    /**
     * Keeps pauseRecording and resumeRecording from interleaving with each other.
     */
    protected Object pauseLock = new Object();

    //==============================================================================================
    // Construction
    //==============================================================================================

    /**
     * Default constructor
     */
    public RecordThread(AudioConfig config)
    {
        sampleRate = config.getRecordSampleRate();
        channelConfig = config.getChannelConfig();
        handler = config.getHandler();
        // Any source outside the accepted list is replaced by MIC.
        audioSource = validateSource(config.getAudioSource());
    }

    //==============================================================================================
    // Public Methods
    //==============================================================================================

    /**
     * Reads (and removes) sample data from the internal data queue
     * @return Recorded audio sample data
     */
    public short[] readSamples()
    {
        // Blocks until a buffer is available; it returns null only if the calling thread is
        // interrupted while the queue is empty.
        return queue.take();
    }

    /**
     * Resumes recording audio data
     * @return Indicates whether the thread started successfully
     */
    public boolean resumeRecording()
    {
        boolean started = false;

        synchronized (pauseLock)
        {
            if (paused)
            {
                // run holds this monitor while recording and releases it only in wait(), so once
                // it is acquired here the loop is parked, not yet started or finished.
                synchronized (this)
                {
                    // Wait for the recorder to initialize before starting the thread
                    if (blockForStart(startTimeout))
                    {
                        // If blockForStart fails, paused stays true, the loop stays parked and the
                        // handler receives message -2.
                        paused = false;

                        started = true;

                        // The woken loop cannot reacquire the monitor until this block exits, so
                        // it resumes reading only after the 100 ms sleep below.
                        notify();

                        try
                        {
                            Thread.sleep(100);
                        } catch(InterruptedException e){}
                    }
                    else
                    {
                        // Notify the handler if the thread cannot be started

                        if (handler != null)
                            handler.obtainMessage(-2, 0, 0, null).sendToTarget();
                    }

                }
            }
            else
            {
                // Remain in a running state if we do not have to pause
                started = true;
            }
        }

        return started;
    }

    /**
     * Stops recording audio data
     */
    public void stopRecording()
    {
        // Pausing first makes the loop stop the recorder and park in wait(), where the interrupt
        // below raises InterruptedException and the loop breaks because stopped is set.
        pauseRecording();

        stopped = true;

        interrupt();
        // The empty block returns only when the recording thread is not holding the monitor.
        synchronized (this)
        {

        }
    }

    /**
     * Pauses recording; the thread waits until recording is resumed
     * @return Always true
     */
    public boolean pauseRecording()
    {
        // This local shadows the field of the same name and is always true.
        boolean stopped = true;

        synchronized (pauseLock)
        {
            if (!paused)
            {
                // Setting the flag does not stop the loop at once; the empty block below returns
                // only after run has stopped the recorder, cleared the queue and entered wait().
                paused = true;
            }

            // Wait until the recording thread releases its monitor
            synchronized (this)
            {
            }
        }

        return stopped;
    }

    //==============================================================================================
    // Helper Methods
    //==============================================================================================

    /**
     * Waits for the AudioRecord object to start or until a timeout condition is met
     * @param timeoutMs Timeout value (in milliseconds)
     * @return Indicates whether the recorder started successfully or timed out in the attempt
     */
    protected boolean blockForStart(long timeoutMs)
    {
        boolean started = true;

        // A plain start of the existing recorder is tried first; only when it fails does the
        // recreate-and-retry loop begin.
        if(!startRecorder())
        {
            // Release the recorder on failure
            releaseRecorder();

            // Enter a re-initialization attempt loop while we wait for the recorder to start
            Date startDate = new Date();
            started = false;

            do
            {
                // Each attempt releases the previous recorder before creating a new one, with no
                // delay between attempts.
                releaseRecorder();
                createRecorder();

                started = startRecorder();

                if (started)
                    break;

                long msElapsed = new Date().getTime() - startDate.getTime();

                // Elapsed time is checked after each attempt, so at least one recreation happens
                // even with a timeout of 0; with 3000 ms, attempts repeat until about 3000 ms have
                // passed or stopped is set.
                if (msElapsed >= timeoutMs)
                {
                    CommLogger.getInstance().writeLog("I-RecordThread.txt", "blockForStartAudioRecord Timeout :" + timeoutMs);
                    break;
                }

            } while (!stopped);
        }

        return started;
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
    }

    /**
     * Raises the thread priority and creates the AudioRecord object
     */
    protected void prepareThread()
    {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
        createRecorder();
    }

    /**
     * Creates the AudioRecord object
     */
    protected void createRecorder()
    {
        try
        {
            // The minimum buffer size for mono 16-bit input; the same number becomes readSize, the
            // sample count of each queued buffer.
            minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            readSize = minBufferSize;

            // If construction throws, recorder keeps its previous value, which is null after
            // releaseRecorder.
            recorder = new AudioRecord(audioSource, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize * channelConfig);
        }
        catch (Exception e)
        {
            CommLogger.getInstance().writeLog("I-RecordThread.txt", "RecordThread : initForAudioRecord exception :" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Releases any recorder instances and clears internal sample queue
     */
    protected void releaseAndClear()
    {
        releaseRecorder();
        clearQueue();
    }

    /**
     * Releases the recorder and cancels recording if necessary
     */
    protected void releaseRecorder()
    {
        synchronized (recorderLock)
        {
            try
            {
                if (null != recorder)
                {
                    // The recorder is stopped before release; if release throws, the field is not
                    // cleared.
                    stopRecorder();
                    recorder.release();
                    recorder = null;
                }
            } catch (Exception e)
            {
                CommLogger.getInstance().writeLog("I-RecordThread.txt", "RecordThread : releaseAudioRecord exception:" + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the internal sample queue
     */
    public void clearQueue(){
        if (queue!=null) {
            queue.clear();
        }

    }

    /**
     * Attempts to start recording audio data
     * @return Indicates whether the recorder started successfully
     */
    protected boolean startRecorder()
    {
        boolean started = false;

        try
        {
            if (recorder != null)
            {
                // A recorder that is already recording counts as started, so repeated calls return
                // true without restarting it.
                if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
                {
                    started = true;
                }
                else
                {
                    try
                    {
                        // A recorder that failed to initialize is not started and yields false,
                        // which callers take as the cue to recreate it.
                        if (AudioRecord.STATE_INITIALIZED == recorder.getState())
                        {
                            recorder.startRecording();

                            if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
                            {
                                started = true;
                            }
                        }
                    } catch (IllegalStateException e)
                    {
                        CommLogger.getInstance().writeLog("I-RecordThread.txt", "startForAudioRecord start Exception:" + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e)
        {
            CommLogger.getInstance().writeLog("I-RecordThread.txt", "RecordThread : startForAudioRecord exception :" + e.toString());
            e.printStackTrace();
        }

        return started;
    }

    /**
     * Stops recording audio
     */
    protected void stopRecorder()
    {
        try
        {
            if (recorder != null)
            {
                // Only initialized recorders are stopped.
                if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
                {
                    try
                    {
                        recorder.stop();
                    }
                    catch (IllegalStateException e)
                    {
                        CommLogger.getInstance().writeLog("I-RecordThread.txt", "audioRecord stop fail,state is wrong :" + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (Exception e)
        {
            CommLogger.getInstance().writeLog("I-RecordThread.txt", "RecordThread : stopAudioRecord exception :" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Starts the recorder, recreating it first if it cannot be started
     * @return Indicates whether the recorder started successfully
     */
    protected boolean restartRecorder()
    {
        boolean started = true;

        // Unlike blockForStart, this makes a single recreate attempt with no timeout; run uses it
        // after a failed read.
        if(!startRecorder())
        {
            releaseRecorder();
            createRecorder();

            started = startRecorder();
        }

        return started;
    }

    //==============================================================================================
    // System Overrides
    //==============================================================================================

    @Override
    public void run(){
        // The monitor is held for the whole run and released only inside wait(); the control
        // methods depend on this.
        synchronized (this) {
            // Does nothing here, since the thread is built without a Runnable.
            super.run();
            try {
                prepareThread();

                while (true) {
                    if (paused) {

                        stopRecorder();

                        // Samples recorded before a pause are dropped, so readers see only data
                        // captured after the next resume.
                        if (queue != null)
                            queue.clear();

                        try {
                            wait();
                        } catch (InterruptedException e) {
                            // An interrupt ends the loop only when stopped is set; otherwise
                            // execution falls through to the checks below.
                            if (stopped)
                                break;
                        }
                    }

                    if (stopped)
                        break;

                    int targetSize = readSize;
                    // A fresh array each pass, because the previous one now belongs to whoever
                    // reads it from the queue.
                    short[] buffer = new short[readSize];

                    int read = 0;
                    int offset = 0;

                    // Reads accumulate until readSize samples are in the buffer; with readSize
                    // 2048 and reads returning 1024, the buffer fills in two passes.
                    do {
                        read = recorder.read(buffer, offset, targetSize);

                        // Zero or either listed error code abandons the buffer.
                        if (read == AudioRecord.ERROR_INVALID_OPERATION
                                || read == AudioRecord.ERROR_BAD_VALUE
                                || read == 0) {

                            //error
                            break;

                        } else {
                            targetSize -= read;
                            offset += read;
                        }

                    } while (targetSize > 0);

                    // read holds the last call's result, which is positive only when the loop
                    // filled the buffer, so partial buffers are never queued.
                    if (read > 0) {
                        queue.offer(buffer);
                    }
                    else if (!paused && !stopped) {
                        // A failed read while recording is reported as message -3 before the
                        // recorder is rebuilt.
                        if (handler != null) {
                            handler.obtainMessage(-3, 0, 0, null).sendToTarget();
                        }
                        releaseRecorder();
                        // If the single restart fails, the next pass parks the loop until
                        // resumeRecording succeeds.
                        if (!restartRecorder())
                            paused = true;
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit, whether after a stop or an exception, releasing the recorder
                // and dropping queued buffers.
                releaseAndClear();
            }
        }
    }

    @Override
    public synchronized void start()
    {
        // Flags are reset so that run parks right after creating the recorder and records only
        // after resumeRecording.
        stopped = false;
        paused = true;

        super.start();
    }

    //==============================================================================================
    // Annexed
    //==============================================================================================

    /**
     * Validates the provided audio source
     * @param source Audio source provided by user
     * @return A valid audio source
     */
    protected int validateSource(int source)
    {
        // For example VOICE_COMMUNICATION, or any negative value, is not listed and becomes MIC.
        switch (source)
        {
            case MediaRecorder.AudioSource.CAMCORDER:
            case MediaRecorder.AudioSource.DEFAULT:
            case MediaRecorder.AudioSource.MIC:
            case MediaRecorder.AudioSource.VOICE_CALL:
            case MediaRecorder.AudioSource.VOICE_UPLINK:
            case MediaRecorder.AudioSource.VOICE_DOWNLINK:
            case MediaRecorder.AudioSource.VOICE_RECOGNITION:
                break;
            default:
                source = MediaRecorder.AudioSource.MIC;
                break;
        }

        return source;
    }
}
