/*
 * Holds one named node of a settings tree: the group's own parameters plus nested child groups,
 * each of which can hold both again, so the whole tree is walked recursively through getParameters
 * and getGroups.
 */
package uk.vallaren.connect.device;

import java.util.ArrayList;

/**
 * A titled set of parameters with its subgroups, as a settings screen shows them.
 */
public class DeviceParameterGroup {
    private final String name;
    private final String description;
    private final ArrayList<DeviceParameter> parameters;
    private final ArrayList<DeviceParameterGroup> groups;
    private boolean visible = false;

    /**
     * Keeps the two lists passed in rather than copies, so later changes made through the caller's
     * references or through the getters show up in the group.
     */
    public DeviceParameterGroup(String name, String description, ArrayList<DeviceParameter> parameters, ArrayList<DeviceParameterGroup> groups) {
        this.name = name;
        this.description = description;
        this.parameters = parameters;
        this.groups = groups;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DeviceParameter> getParameters() {
        return parameters;
    }

    public ArrayList<DeviceParameterGroup> getGroups() {
        return groups;
    }
}
