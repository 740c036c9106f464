/*
 * Empty class with no fields or methods.
 */
package app.device.type;

public class DeviceRecord {
}
