/*
 * Models a connected device as a list of parameters, each tied to a characteristic UUID, plus a
 * list of parameter groups. Lookups scan the list and return the first match or null. Reads,
 * writes and notification switches are forwarded to the ConnectComms given at construction, one
 * characteristic per parameter.
 */
package uk.vallaren.connect.device;

import android.util.Log;

import java.util.ArrayList;
import java.util.UUID;

import uk.vallaren.connect.ConnectComms;

public class ConnectDevice {
    private ConnectComms comms;

    private String version;
    private String name;

    /**
     * parameters() and parameterGroups() return these lists themselves, so changes made by callers
     * change this device's lists.
     */
    protected ArrayList<DeviceParameter> parameters = new ArrayList<>();
    protected ArrayList<DeviceParameterGroup> groups = new ArrayList<>();

    public ConnectDevice(ConnectComms comms, String name, String version) {
        this.comms = comms;
        this.name = name;
        this.version = version;
    }

    /**
     * Lists the characteristics in parameter order; a characteristic shared by two parameters
     * appears twice.
     */
    public ArrayList<UUID> characteristics() {
        ArrayList<UUID> result = new ArrayList<>();
        for(DeviceParameter parameter : parameters) {
            result.add(parameter.getCharacteristic());
        }
        return result;
    }

    public DeviceParameter parameterForAttributeId(int attributeId) {
        return null;
    }

    public DeviceParameter parameterForCharacteristic(UUID characteristic) {
        for(DeviceParameter parameter : parameters) {
            if (parameter.getCharacteristic().equals(characteristic)) {
                return parameter;
            }
        }
        return null;
    }

    public DeviceParameter parameterForIdentifier(int identifier) {
        for(DeviceParameter parameter : parameters) {
            if (parameter.getIdentifier()==identifier) {
                return parameter;
            }
        }
        return null;
    }

    public ArrayList<DeviceParameterGroup> parameterGroups() {
        return groups;
    }

    public ArrayList<DeviceParameter> parameters() {
        return parameters;
    }

    public ArrayList<DeviceParameter> parametersUpdatable() {
        return null;
    }

    /**
     * Marks the first parameter with this characteristic as available; an unknown characteristic
     * is ignored.
     */
    public void discovered(UUID characteristic) {
        DeviceParameter param = parameterForCharacteristic(characteristic);
        if (param!=null) {
            param.setAvailable(true);
        }
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public void initialConnection() {
    }

    /**
     * An unknown identifier is only logged, and no read is requested.
     */
    protected void requestParameterValue(int identifier) {
        DeviceParameter param = parameterForIdentifier(identifier);
        if (param!=null) {
            comms.requestCharacteristic(param.getCharacteristic());
        } else {
            Log.i("CONNECTDEVICE", "UNKNOWN IN REQUEST");
        }
    }

    protected void setParameterValue(int identifier, int value) {
        DeviceParameter param = parameterForIdentifier(identifier);
        if (param!=null) {
            // Only the low 8 bits of value are kept: 300 becomes the byte 44, and 255 becomes -1.
            byte[] packed = new byte[] { (byte) value };
            // The cache is updated before the write is sent, whatever the write's outcome; an
            // unknown identifier does nothing, not even logging.
            param.updateCachedValue(packed);
            comms.updateCharacteristic(param.getCharacteristic(), packed);
        }
    }

    protected void checkParameter(int identifier, boolean writeValue) {
        parameterForIdentifier(identifier);
    }

    public void valueUpdated(UUID characteristic, byte [] value) {
    }

    public void requestAll() {
        // Requests one read per parameter, in list order.
        for(DeviceParameter parameter : parameters) {
            comms.requestCharacteristic(parameter.getCharacteristic());
        }
    }

    /**
     * Takes a Boolean, so it overloads rather than overrides Object.notifyAll(); the same flag
     * goes to every parameter's characteristic.
     */
    public void notifyAll(Boolean flag) {
        for(DeviceParameter parameter : parameters) {
            comms.notifyCharacteristic(parameter.getCharacteristic(), flag);
        }
    }

}
