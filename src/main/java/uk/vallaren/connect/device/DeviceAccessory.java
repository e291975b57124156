/*
 * Wraps a list of accessory parameters, copied into its own list at construction; getParams
 * returns that internal list itself.
 */
package uk.vallaren.connect.device;

import java.util.ArrayList;

import com.google.common.collect.Lists;

public class DeviceAccessory {
    private ArrayList<DeviceAccessoryParameter> params = Lists.newArrayList();

    public DeviceAccessory(ArrayList<DeviceAccessoryParameter> parameters) {
        params.addAll(parameters);
    }

    public ArrayList<DeviceAccessoryParameter> getParams() {
        return params;
    }
}
