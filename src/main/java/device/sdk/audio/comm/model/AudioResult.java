package device.sdk.audio.comm.model;

/**
 * What an audio-channel exchange gave back: a status code and the data received.
 */
public class AudioResult {
    public int code;
    public byte[] data;
}
