package app.device.type;

/**
 * The kinds of device DeviceManager can drive.
 */
public enum DeviceType {
    FENVETIX_B3
}
