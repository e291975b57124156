package uk.vallaren.connect.device;

/**
 * One text setting of an accessory, such as the GPRS access point; its identifier is the
 * configuration key sent to the device.
 */
public class DeviceAccessoryParameter {
    private final int identifier;
    private final CharSequence name;
    private final CharSequence description;

    public DeviceAccessoryParameter(int identifier, CharSequence name, CharSequence description) {
        this.identifier = identifier;
        this.name = name;
        this.description = description;
    }
}
