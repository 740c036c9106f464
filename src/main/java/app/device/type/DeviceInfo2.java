package app.device.type;

/**
 * A device's identity and versions as the driver reads them; functionFlags holds one "1"/"0" per
 * supported feature.
 */
public class DeviceInfo2 {
    private String deviceName;
    private String model;
    private String serialNumber;
    private String hardwareVersion;
    private String softwareVersion;
    private String protocolVersion;
    private String functionFlags;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getFunctionFlags() {
        return functionFlags;
    }

    public void setFunctionFlags(String functionFlags) {
        this.functionFlags = functionFlags;
    }
}
