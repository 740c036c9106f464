/*
 * Marker interface with no methods, implemented by DeviceManager itself.
 */
package app.device.callback;

public interface Callback {
}
