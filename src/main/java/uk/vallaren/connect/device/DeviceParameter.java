package uk.vallaren.connect.device;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * One setting or status value of a device. It lives in a GATT characteristic, or, for a UUID with
 * a 0000 top, in the device attribute whose id is the UUID's low 16 bits. Its value is the cached
 * bytes last read or written; a setting with options holds the option's value in its first byte.
 */
public class DeviceParameter {
    private final int identifier;
    private final int attributeId;
    private final UUID characteristic;
    private final CharSequence name;
    private final String description;
    private final LinkedHashMap<Integer, CharSequence> valueOptions = new LinkedHashMap<>();
    private boolean readonly = false;
    private boolean available = false;
    private byte[] value = null;

    public DeviceParameter(int identifier, UUID characteristic, CharSequence name, String description) {
        this(identifier, 0, characteristic, name, description);
    }

    public DeviceParameter(int identifier, int attributeId, UUID characteristic, CharSequence name, String description) {
        this.identifier = identifier;
        this.attributeId = attributeId;
        this.characteristic = characteristic;
        this.name = name;
        this.description = description;
    }

    public void addValueOption(int value, CharSequence label) {
        valueOptions.put(value, label);
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public UUID getCharacteristic() {
        return characteristic;
    }

    public int getIdentifier() {
        return identifier;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public byte[] getValue() {
        return value;
    }

    public void updateCachedValue(byte[] value) {
        this.value = value;
    }
}
