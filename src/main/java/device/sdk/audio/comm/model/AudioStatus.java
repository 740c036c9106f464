package device.sdk.audio.comm.model;

/**
 * The state of the audio channel a session runs over.
 */
public class AudioStatus {
    public boolean playing;
    public boolean recording;
}
