package uk.vallaren.connect.device;

import java.util.ArrayList;

import unnamed.ListFactory;

public class DeviceAccessory {
    private ArrayList<DeviceAccessoryParameter> params = ListFactory.newArrayList();

    public DeviceAccessory(ArrayList<DeviceAccessoryParameter> anyParams) {
        params.addAll(anyParams);
    }

    public ArrayList<DeviceAccessoryParameter> getParams() {
        return params;
    }
}
