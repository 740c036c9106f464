package app.audio.pipeline;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;
import app.audio.codec.AudioCodec;
import app.audio.config.AudioConfig;
import com.landicorp.robert.comm.control.CommLogger;

/**
 * A thread that plays audio and manages an internal audio queue
 */
public class PlayThread extends Thread {

    protected int sampleRate = 44100;
    protected int channels = 2;
    protected AudioTrack track = null;
    protected int bufferSize = 0;
    protected boolean stopped = false;

    /**
     * Unbounded in practice: SyncQueue's capacity is Integer.MAX_VALUE, so enqueue calls return
     * without waiting. run is the only consumer.
     */
    protected SyncQueue<PlayChunk> queue = new SyncQueue<PlayChunk>();

    protected float minVolume = AudioTrack.getMinVolume();
    protected float maxVolume = AudioTrack.getMaxVolume();

    /**
     * The thread starts paused. run waits until tryResume clears this flag and notifies.
     */
    protected boolean paused = true;

    /**
     * Serializes the callers of pause, tryResume and setVolume. It is always taken before this
     * thread's own monitor, never after, so the two cannot deadlock.
     */
    protected Object lock = new Object();

    protected AudioCodec codec = null;

    protected Handler handler = null;

    /**
     * Played whenever the queue yields nothing, so the track keeps being fed while resumed.
     */
    protected short[] silenceData = null;

    //==============================================================================================
    // Objects
    //==============================================================================================

    /** Represents an individual audio chunk, along with meta data */
    public class PlayChunk
    {

        //------------------------------------------------------------------------------------------
        // Constructors
        //------------------------------------------------------------------------------------------

        /**
         * Default constructor
         * @param samples PCM samples to play back
         */
        public PlayChunk(short[] samples)
        {
            this.samples = samples;
        }

        //------------------------------------------------------------------------------------------
        // Members and accessors
        //------------------------------------------------------------------------------------------

        /** Decoded samples to be played back */
        public short[] samples = null;

        /** Origin position from a larger stream */
        public int position = -1;
        /** Origin tag value from a larger stream */
        public int tag = -1;
        /** Notification mode for running callback on playback completion */
        public boolean notifyOnDone = false;
    }

    //==============================================================================================
    // Construction
    //==============================================================================================

    /**
     * Default constructor; reads the configuration and creates the audio track
     */
    public PlayThread(AudioConfig config)
    {
        sampleRate = config.getSampleRate();
        config.getFlags();
        channels = config.getChannelCount();
        config.getVolume();
        config.getVolume();
        maxVolume = config.getVolume();
        codec = config.getCodec();
        handler = config.getHandler();

        // Sets bufferSize; initPlayback throws if it is still 0.
        initAudioTrack();
    }

    //==============================================================================================
    // Methods
    //==============================================================================================

    /**
     * Decodes audio byte stream to internal audio track format
     * @param data Input audio stream
     * @return Audio track samples
     */
    public short[] decode(byte[] data)
    {
        int dataSize = calcDecodeSize(data);
        // Room for one leading chunk plus one codec frame; see calcDecodeSize.
        short[] samples = new short[dataSize];

        int offset = 0;

        // The return value of fill becomes the offset where decoded samples start, so the decoded
        // audio follows the leading fill.
        offset = codec.fill(samples, offset, getChunkSize());
        codec.decodeInto(samples, offset, data, data.length);

        CommLogger.getInstance().writePcm("playQueue.pcm", samples);

        return samples;
    }

    /**
     * Initializes the play thread
     */
    protected void initPlayback()
    {
        // Applies to the playback thread itself, since only run calls this.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

        int len = channels * bufferSize;

        // bufferSize keeps its initial 0 when initAudioTrack threw before assigning it. The
        // exception ends run, and its finally releases everything.
        if (0 == len)
        {
            throw new IllegalArgumentException("Arguments Error: PlayThread init() EncodeMuteData throw Exception");
        }

        silenceData = createSilence(len);

        // Queued first, so the first resume plays silence before any caller data.
        enqueue(silenceData);
    }

    /**
     * Returns an array of samples representing 'silence'
     * @param dataSize Number of samples to write
     * @return Silence samples
     */
    protected short[] createSilence(int dataSize)
    {
        short[] samples = new short[dataSize];

        codec.fill(samples, 0, dataSize);

        return samples;
    }

    /**
     * Initializes the audio track for playback
     */
    protected boolean initAudioTrack()
    {
        try
        {
            // The minimum is always queried for mono 16-bit. channels only scales the buffer size
            // passed below; the track itself is always mono.
            bufferSize = AudioTrack.getMinBufferSize(sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * channels, AudioTrack.MODE_STREAM);
            // In any other state the track stays non-null but cannot play. playTrack checks the
            // state before calling play.
            if (AudioTrack.STATE_INITIALIZED == track.getState())
                return true;
        }
        catch (Exception e)
        {
            Log.e("PlayThread", "PlayThread : initForAudioTrack exception...");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Calculates the number of samples which should be allocated to decode the provided byte stream
     * @param data Input audio stream
     * @return Number of samples which should be allocated
     */
    protected int calcDecodeSize(byte[] data)
    {
        int dataSize = 0;
        int maxFrameSize = codec.frameSize(data);

        // Example at 44100 Hz: 4410 + maxFrameSize samples.
        dataSize += getChunkSize();
        dataSize += maxFrameSize;

        return dataSize;
    }

    @Override
    public void run()
    {
        // run holds its own monitor for its whole life and gives it up only inside wait(). The
        // empty synchronized (this) blocks in pause and stopPlayback rely on this: they get the
        // monitor only once this loop is waiting or has exited.
        synchronized (this) {
            // This thread has no Runnable target, so this call does nothing.
            super.run();
            try {

                initPlayback();

                // Largest slice passed to a single write call, in shorts.
                int dataSize = channels * bufferSize;

                while (true) {
                    if (paused) {
                        // The track is stopped before waiting so it stays idle while paused, and
                        // playTrack restarts it after wake-up. An interrupt from stopPlayback also
                        // ends the wait, and the stopped check below then leaves the loop.
                        stopTrack();
                        try {
                            wait();
                        } catch (InterruptedException e) {
                        }
                        playTrack();
                    }

                    if (stopped)
                        break;

                    // Get the next chunk from the stream
                    PlayChunk chunk = nextChunk();

                    // Grab default local values
                    short[] samples = silenceData;
                    boolean notifyHandler = false;
                    int position = -1;
                    int tag = -1;

                    // Update values appropriately if a chunk is retrieved
                    if (chunk != null) {
                        samples = chunk.samples;
                        position = chunk.position;
                        tag = chunk.tag;
                        notifyHandler = chunk.notifyOnDone;

                        CommLogger.getInstance().writeLog("I-PlayThread.txt", "Play data...");
                    }

                    if (samples != null && samples.length > 0) {
                        int targetLength = samples.length;
                        int sampleCount = 0;
                        int offset = 0;

                        do {
                            sampleCount = targetLength > dataSize ? dataSize : targetLength;
                            // In MODE_STREAM this blocks until the slice is written; a negative
                            // result is an error code.
                            int count = track.write(samples, offset, sampleCount);

                            if (count > 0) {
                                offset += count;
                                targetLength -= count;
                            } else {
                                // Zero or an error ends the write. targetLength stays above 0, so
                                // the failure branch below runs.
                                break;
                            }
                        } while (targetLength > 0);

                        if (targetLength <= 0) {
                            // what 0 means fully written; arg1 and arg2 carry position and tag.
                            // Only chunks with notifyOnDone, which come from enqueueTagged,
                            // produce a message.
                            if (handler != null) {
                                if (notifyHandler)
                                    handler.obtainMessage(0, position, tag, samples).sendToTarget();
                            }
                        } else {
                            // The rest of the chunk is dropped and the track is recreated and
                            // restarted. Tagged chunks report what -1.
                            releaseAudioTrack();
                            recoverTrack();

                            if (handler != null) {
                                if (notifyHandler)
                                    handler.obtainMessage(-1, position, tag, samples).sendToTarget();
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                Log.e("PlayThread", "PlayThread-Exception...");
                e.printStackTrace();
            } finally {
                // Runs after a stop or an exception, so the track is released and pending chunks
                // are discarded.
                releaseAndClear();
            }
        }
    }

    //==============================================================================================
    // Helper Methods
    //==============================================================================================

    /**
     * Obtains the size of the relevant sample array for a play chunk
     * @return Size (in indices) of the averaged sample array
     */
    protected int getChunkSize()
    {
        // A tenth of a second of samples, not scaled by channels: 4410 at 44100 Hz, 800 at 8000
        // Hz.
        int size = (int) (sampleRate * 0.1f);
        return size;
    }

    /**
     * Obtains the duration (in milliseconds) of the provided samples
     * @param samples Sample array to assess
     * @return Duration in milliseconds
     */
    public int getDurationMs(short[] samples)
    {
        int durMs = 0;

        if (samples != null && sampleRate > 0)
        {
            // Counts each short as one frame. Example: 4410 samples at 44100 Hz gives 100 ms.
            durMs = (int) (((double) samples.length / (double) sampleRate) * 1000);
        }
        return durMs;
    }

    /**
     * Obtains the next chunk of audio data from the stream
     * @return Next available play chunk (or null if none available)
     */
    protected PlayChunk nextChunk()
    {
        // Returns null instead of blocking on an empty queue, so run falls back to silence and
        // keeps checking its flags. poll waits at most 1 ms if the queue is cleared between the
        // two calls.
        PlayChunk chunk = queue.size() > 0 ? queue.poll(1) : null;

        return chunk;
    }

    /**
     * Releases the audio track and clears internal sample queue
     */
    protected void releaseAndClear()
    {
        releaseAudioTrack();

        if (queue != null)
            queue.clear();
    }

    /**
     * Stops and releases the internal audio track.
     */
    protected void releaseAudioTrack()
    {
        try {
            if (null != track) {
                if (track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED)
                    track.stop();

                track.release();
                // Cleared so playTrack and setVolume skip the released track.
                track = null;
            }
        }
        catch(Exception e)
        {
            Log.e("PlayThread", "PlayThread : releaseAudioTrack exception...");
            e.printStackTrace();
        }
    }

    /**
     * Asserts the state of the audio track and attempts to start playback
     */
    protected boolean playTrack()
    {
        try {
            if (track != null && AudioTrack.STATE_INITIALIZED == track.getState()) {
                track.play();

                // play() can return without reaching PLAYING; only that state counts as success.
                if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    // Set to the platform maximum on every start, replacing any level set earlier
                    // through setVolume.
                    int ret = track.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());
                    if (ret != 0) {
                        Log.e("AudioTrack", "setStereoVolume fail...");
                    }

                    return true;
                }
            }
        }catch(IllegalStateException e){
            Log.e("PlayThread", "audioTrack play() fail...throw exception(1)");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stops the audio track if it is not already stopped
     */
    protected void stopTrack()
    {
        try
        {
            if (track != null)
                if (track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED)
                    try
                    {
                        track.stop();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                    }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Asserts the state of the audio track and attempts to initialize the track again if the state is invalid
     * @return Indicates whether the track is properly initialized
     */
    protected boolean recoverTrack()
    {
        boolean valid = true;

        // One retry: the track is recreated and played once more, and the result of that attempt
        // is returned.
        if(!playTrack())
        {
            releaseAudioTrack();
            initAudioTrack();

            valid = playTrack();
        }

        return valid;
    }

    //==============================================================================================
    // System Overrides
    //==============================================================================================

    @Override
    public synchronized void start()
    {
        // Reset so run always begins paused and waits for tryResume.
        stopped = false;
        paused = true;

        super.start();
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
    }

    //==============================================================================================
    // Public Methods
    //==============================================================================================

    /**
     * Pauses playback, marks the thread as stopped and interrupts it
     */
    public void stopPlayback()
    {
        // Once pause returns, run is inside wait(), so the interrupt below wakes it and it then
        // sees stopped.
        pause();

        stopped = true;

        interrupt();
        // When the thread is running, this returns only after run has exited, so the track has
        // been released and the queue cleared.
        synchronized (this) {

        }

    }

    /**
     * Pauses audio playback; the thread waits until playback is resumed
     * @return Always true
     */
    public boolean pause()
    {
        // Held across the rendezvous below, so setVolume and tryResume block until it finishes.
        synchronized (lock)
        {
            if (!paused)
            {
                paused = true;
            }

            // Wait until the playback thread releases its monitor
            synchronized (this)
            {
            }
            return true;
        }
    }

    /**
     * While playing, repeatedly pauses and resumes playback until the queue is empty
     */
    public void waitUntilDrained()
    {
        // Returns at once when paused or stopped.
        if (!paused && !stopped)
        {
            // Each pass forces the loop through a pause and a resume, then sleeps 10 ms. A resume
            // that fails leaves the thread paused, so the queue cannot drain and the wait ends.
            while (queue.size() > 0)
            {
                pause();
                if (!tryResume())
                    break;

                try
                {
                    Thread.sleep(10);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resumes playback only if the thread is currently paused
     * @return Indicates whether playback is enabled when complete
     */
    public boolean tryResume()
    {
        // Starting at true makes an already-resumed thread report success.
        boolean started = true;

        synchronized (lock)
        {
            if (paused)
            {
                // Taken after lock, matching pause. If run has not reached wait() yet, this blocks
                // until it does.
                synchronized (this)
                {
                    // Starts the track from the caller's thread; run calls playTrack again after
                    // waking.
                    if (recoverTrack())
                    {
                        paused = false;
                        // Wakes run from wait(). It proceeds only once this block releases the
                        // monitor.
                        notify();
                    }
                    else
                    {
                        // paused stays true. The handler receives what -4.
                        started = false;
                        // Notify the handler if the thread cannot be started

                        if (handler != null)
                            handler.obtainMessage(-4, 0, 0, null).sendToTarget();
                    }
                }
            }
        }

        return started;
    }

    /**
     * Enqueues a data array for playback
     * @param data Sample data to play back
     */
    public void enqueue(short[] data)
    {
        // The array is stored by reference, not copied. Callers must not change it after this
        // call.
        queue.offer(new PlayChunk(data));
    }

    /**
     * Sets both channels to the minimum volume
     */
    public void applyMinVolume()
    {
        float minVol = minVolume;
        setVolume(minVol, minVol);
    }

    /**
     * Sets both channels to the maximum volume
     */
    public void applyMaxVolume()
    {
        // maxVolume comes from the config, not from the platform. playTrack still resets the
        // volume to the platform maximum on each start.
        float maxVol = maxVolume;
        setVolume(maxVol, maxVol);
    }

    /**
     * Enqueues a chunk of audio data for playback
     * @param bytes Encoded sample data to play back
     */
    public void enqueueBytes(byte[] bytes)
    {
        short[] samples;
        // Decoding runs on the caller's thread, not the playback thread.
        samples = decode(bytes);
        queue.offer(new PlayChunk(samples));
    }

    /**
     * Enqueues a chunk of audio data for playback
     * @param samples Sample data to play back
     * @param position Origin position from a larger stream
     * @param tag Origin tag value from a larger stream
     * @throws IllegalArgumentException
     */
    public void enqueueTagged(short[] samples, int position, int tag) throws IllegalArgumentException
    {
        PlayChunk chunk = new PlayChunk(samples);
        chunk.position = position;
        chunk.tag = tag;
        // This is the only path that sets notifyOnDone, so only these chunks make run message the
        // handler.
        chunk.notifyOnDone = true;

        queue.offer(chunk);
    }

    //==============================================================================================
    // Protected Methods
    //==============================================================================================

    /**
     * Adjusts the internal audio track volume
     * @param left Left channel volume
     * @param right Right channel volume
     */
    protected void setVolume(float left, float right)
    {
        synchronized (lock)
        {
            try
            {
                if (null != track)
                    track.setStereoVolume(left, right);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    //==============================================================================================
    // Annexed
    //==============================================================================================

    /**
     * Clears the internal play queue
     */
    public void clearQueue(){
        if (queue!=null) {
            queue.clear();
        }
    }

}
