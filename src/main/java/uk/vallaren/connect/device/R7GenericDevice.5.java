package uk.vallaren.connect.device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceParameter;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAutoResumeDistance;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAutoResumeStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueContext;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDebugLogging;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueWatchMeState;

import unnamed.DeviceCapabilityChecker;
import unnamed.DeviceCapabilityType;
import unnamed.ListFactory;

public class R7GenericDevice extends ConnectDevice {

    private DeviceAccessory accessory = null;

    private HashMap<Integer,DeviceParameter> parametersByAttributeId = new HashMap<Integer, DeviceParameter>();

    /**
     * Adds the auto-resume and debug-logging parameters when the device reports HoverResume
     * support. Each is added to the flat parameter list and to the list of the group it belongs
     * to. Attribute ids 262 to 264 are above 0xff, so they can be indexed by attribute id.
     */
    private void addHoverResumeParameters() {

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeHoverResume)) {

            DeviceParameter autoResumeStatus = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterAutoResumeStatus.ordinal(), 263, UUID.fromString("00008888-8888-8888-8888-888888880107"), "Auto Resume Enabled", "If suspended, tracking will automatically resume if the device travels a certain distance");

            // Value options are keyed by enum ordinal, so reordering the enum constants changes
            // which number means "Off" or "On".
            autoResumeStatus.addValueOption(R7GenericDeviceValueAutoResumeStatus.R7GenericDeviceValueAutoResumeStatusOff.ordinal(), "Off");
            autoResumeStatus.addValueOption(R7GenericDeviceValueAutoResumeStatus.R7GenericDeviceValueAutoResumeStatusOn.ordinal(), "On");

            this.parameters.add(autoResumeStatus);
            advancedTrackingParameters.add(autoResumeStatus);


            DeviceParameter autoResumeDistance = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterAutoResumeDistance.ordinal(), 264, UUID.fromString("00008888-8888-8888-8888-888888880108"), "Auto Resume Distance", "The distance at which auto-resume will be triggered");

            autoResumeDistance.addValueOption(R7GenericDeviceValueAutoResumeDistance.R7GenericDeviceValueAutoResumeDistance2km.ordinal(), "2km");
            autoResumeDistance.addValueOption(R7GenericDeviceValueAutoResumeDistance.R7GenericDeviceValueAutoResumeDistance3km.ordinal(), "3km");
            autoResumeDistance.addValueOption(R7GenericDeviceValueAutoResumeDistance.R7GenericDeviceValueAutoResumeDistance5km.ordinal(), "5km");
            autoResumeDistance.addValueOption(R7GenericDeviceValueAutoResumeDistance.R7GenericDeviceValueAutoResumeDistance10km.ordinal(), "10km");

            this.parameters.add(autoResumeDistance);
            advancedTrackingParameters.add(autoResumeDistance);


            DeviceParameter debugLogging = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterDebugLogging.ordinal(), 262, UUID.fromString("00008888-8888-8888-8888-888888880106"), "Debug Log Mode", "Logz data can be output or stored for debug purposes");

            debugLogging.addValueOption(R7GenericDeviceValueDebugLogging.R7GenericDeviceValueDebugLoggingNone.ordinal(), "None");
            debugLogging.addValueOption(R7GenericDeviceValueDebugLogging.R7GenericDeviceValueDebugLoggingInternal.ordinal(), "Internal");
            debugLogging.addValueOption(R7GenericDeviceValueDebugLogging.R7GenericDeviceValueDebugLoggingExternal.ordinal(), "External");

            this.parameters.add(debugLogging);
            // Debug logging is gated by HoverResume like the two auto-resume parameters, but it is
            // listed under Settings > Advanced rather than Tracking > Advanced.
            advancedSettingsParameters.add(debugLogging);

        }
    }



    /**
     * Registers the read-only status parameters. GPS, Iridium and Power are always added; Context,
     * Watch Me state and Self Test are added only when the matching capability is reported.
     */
    private void addStatusParameters() {

        // These three use the constructor without an attribute id and have empty descriptions.
        DeviceParameter gpsStatus = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGpsStatus.ordinal(), UUID.fromString("9c6edb37-11e7-4055-9fc7-ee27d10d6848"), "GPS", "");
        gpsStatus.setReadonly(true);
        parameters().add(gpsStatus);

        DeviceParameter iridiumStatus = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterIridiumStatus.ordinal(), UUID.fromString("0063046d-51f7-4c5b-be3a-37fce82a5500"), "Iridium", "");
        iridiumStatus.setReadonly(true);
        parameters().add(iridiumStatus);

        DeviceParameter powerStatus = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterPowerStatus.ordinal(), UUID.fromString("811ce202-883e-4aea-af13-420353c05f7e"), "Power", "");
        powerStatus.setReadonly(true);
        parameters().add(powerStatus);

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeContextReporting)) {

            DeviceParameter context = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterContext.ordinal(), 269, UUID.fromString("00008888-8888-8888-8888-88888888010D"), "Context", "");
            context.setReadonly(true);
            context.addValueOption(R7GenericDeviceValueContext.R7GenericDeviceValueContextOff.ordinal(), "Off");
            context.addValueOption(R7GenericDeviceValueContext.R7GenericDeviceValueContextDistress.ordinal(), "Distress");
            context.addValueOption(R7GenericDeviceValueContext.R7GenericDeviceValueContextCellular.ordinal(), "Cellular");
            context.addValueOption(R7GenericDeviceValueContext.R7GenericDeviceValueContextSatellite.ordinal(), "Satellite");
            parameters().add(context);

        }

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeWatchMe)) {

            DeviceParameter watchState = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterWatchState.ordinal(), 270, UUID.fromString("00008888-8888-8888-8888-88888888010E"), "Watch Me State", "");
            watchState.setReadonly(true);
            watchState.addValueOption(R7GenericDeviceValueWatchMeState.R7GenericDeviceValueWatchMeStateOff.ordinal(), "Off");
            watchState.addValueOption(R7GenericDeviceValueWatchMeState.R7GenericDeviceValueWatchMeStateOn.ordinal(), "On");
            watchState.addValueOption(R7GenericDeviceValueWatchMeState.R7GenericDeviceValueWatchMeStateOnRequestSent.ordinal(), "On (Pending)");
            watchState.addValueOption(R7GenericDeviceValueWatchMeState.R7GenericDeviceValueWatchMeStateOffRequestSent.ordinal(), "Off (Pending)");
            parameters().add(watchState);

        }

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeSelfTest)) {

            DeviceParameter selfTestResult = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterContext.ordinal(), 271, UUID.fromString("00008888-8888-8888-8888-88888888010F"), "Self Test Result", "");
            selfTestResult.setReadonly(true);

            parameters().add(selfTestResult);
        }
    }


    private ArrayList<DeviceParameter> deviceParameters = ListFactory.create();
    private ArrayList<DeviceParameter> cellularContextParameters = ListFactory.create();
    private ArrayList<DeviceParameter> satelliteContextParameters = ListFactory.create();
    private ArrayList<DeviceParameter> activitySenseParameters = ListFactory.create();
    private ArrayList<DeviceParameter> distressContextParameters = ListFactory.create();
    private ArrayList<DeviceParameter> advancedTrackingParameters = ListFactory.create();

    private ArrayList<DeviceParameter> externalPowerParameters = ListFactory.create();
    private ArrayList<DeviceParameter> gpsParameters = ListFactory.create();
    private ArrayList<DeviceParameter> advancedSettingsParameters = ListFactory.create();

    private ArrayList<DeviceParameter> mailboxParameters = ListFactory.create();
    private ArrayList<DeviceParameter> gpxLoggingParameters = ListFactory.create();
    private ArrayList<DeviceParameter> externalDataParameters = ListFactory.create();

    private ArrayList<DeviceParameter> temperatureAlertParameters = ListFactory.create();
    private ArrayList<DeviceParameter> powerLossAlertParameters = ListFactory.create();
    private ArrayList<DeviceParameter> geofenceAlertParameters = ListFactory.create();
    private ArrayList<DeviceParameter> collisionAlertParameters = ListFactory.create();
    private ArrayList<DeviceParameter> airborneAlertParameters = ListFactory.create();


    /**
     * Must run after every parameter has been added to parameters(), or later ones will not be
     * found by attribute id. If two parameters share an id, the later one in the list replaces the
     * earlier in the map.
     */
    private void indexParametersByAttributeId() {
        for (DeviceParameter parameter : parameters()) {
            // Only ids above 0xff (255) are indexed, because parameterForAttributeId consults the
            // map only for those ids. Lower ids are resolved by its explicit checks.
            if (parameter.getAttributeId() > 0xff) {
                parametersByAttributeId.put(parameter.getAttributeId(), parameter);
            }

        }
    }


    /**
     * Builds the group tree from the per-group parameter lists. Capabilities, GPRS state and brand
     * are read at the time of the call.
     */
    private void createParameterGroups() {

        final String brand = getBrand();

        // One empty list is shared by every leaf group. Adding to it would give all of those
        // groups the same subgroup.
        final ArrayList<DeviceParameterGroup> NO_SUBGROUPS = ListFactory.create();
        final ArrayList<DeviceParameter> NO_ALERT_PARAMETERS = ListFactory.create();

        DeviceParameterGroup cellularGroup = new DeviceParameterGroup("Tracking > Cellular Context", brand + " will use these settings for routine position reporting when in Cellular context", cellularContextParameters, NO_SUBGROUPS);
        DeviceParameterGroup satelliteGroup = new DeviceParameterGroup("Tracking > Satellite Context", brand + " will use these settings for routine position reporting when in satellite context", satelliteContextParameters, NO_SUBGROUPS);
        DeviceParameterGroup activitySenseGroup = new DeviceParameterGroup("Tracking > ActivitySense", brand + " can automatically switch from normal routine tracking rate, to burst mode rate when activity is detected", activitySenseParameters, NO_SUBGROUPS);
        DeviceParameterGroup distressGroup = new DeviceParameterGroup("Tracking > Distress Context", brand + " will use these settings for routine position reporting when in Distress context", distressContextParameters, NO_SUBGROUPS);
        DeviceParameterGroup advancedGroup = new DeviceParameterGroup("Tracking > Advanced", "", advancedTrackingParameters, NO_SUBGROUPS);

        ArrayList<DeviceParameterGroup> trackingSubgroups = ListFactory.create();

        // Satellite context is always first; cellular and distress follow only for
        // contextual-reporting devices, then ActivitySense, then Advanced.
        trackingSubgroups.add(satelliteGroup);

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeContextualReporting)) {

            // GPRS attachment is read once, when the groups are built. The cellular subgroup is
            // not added or removed here if that state changes later.
            if (ConnectComms.getConnectComms().isGprsAttached()) {
                trackingSubgroups.add(cellularGroup);
            }

            trackingSubgroups.add(distressGroup);

        }

        trackingSubgroups.add(activitySenseGroup);

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeHoverResume)) {
            trackingSubgroups.add(advancedGroup);
        }

        // The top-level Tracking group holds deviceParameters directly, plus the subgroups chosen
        // above.
        DeviceParameterGroup trackingGroup = new DeviceParameterGroup("Tracking", "", deviceParameters, trackingSubgroups);
        trackingGroup.setVisible(true);



        DeviceParameterGroup gpsGroup = new DeviceParameterGroup("Settings > GPS", "Advanced GPS settings", gpsParameters, NO_SUBGROUPS);
        DeviceParameterGroup advancedSettingsGroup = new DeviceParameterGroup("Settings > Advanced", "", advancedSettingsParameters, NO_SUBGROUPS);
        DeviceParameterGroup settingsGroup = new DeviceParameterGroup("Settings", "", externalPowerParameters, ListFactory.fromArray(new DeviceParameterGroup[]{gpsGroup, advancedSettingsGroup}));
        DeviceParameterGroup mailboxGroup = new DeviceParameterGroup("Mailbox", "", mailboxParameters, NO_SUBGROUPS);
        DeviceParameterGroup logGroup = new DeviceParameterGroup("Logging", "", gpxLoggingParameters, NO_SUBGROUPS);
        DeviceParameterGroup externalDataGroup = new DeviceParameterGroup("External Data", "", externalDataParameters, NO_SUBGROUPS);


        DeviceParameterGroup temperatureGroup = new DeviceParameterGroup("Alerts > Temperature", "An alert can be transmitted if the temperature is above or below defined thresholds", temperatureAlertParameters, NO_SUBGROUPS);
        DeviceParameterGroup powerGroup = new DeviceParameterGroup("Alerts > Power Loss", "An alert can be transmitted if the external power supply is removed", powerLossAlertParameters, NO_SUBGROUPS);
        DeviceParameterGroup polyGroup = new DeviceParameterGroup("Alerts > Geofence", "An alert can be transmitted if " + brand + " travels further than a specified distance from a fixed point, or transitions a pre-programmed polyfence", geofenceAlertParameters, NO_SUBGROUPS);
        DeviceParameterGroup collisionGroup = new DeviceParameterGroup("Alerts > Collision", "An alert can be transmitted if a collision is detected", collisionAlertParameters, NO_SUBGROUPS);
        DeviceParameterGroup airborneGroup = new DeviceParameterGroup("Alerts > Airbourne", "Alerts for airborne-specific features", airborneAlertParameters, NO_SUBGROUPS);

        ListFactory.create();

        ArrayList<DeviceParameterGroup> alertSubgroups;

        // Airborne alerts are gated on the HoverResume capability, the same check as
        // addHoverResumeParameters, so the two conditions should stay in step.
        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeHoverResume)) {
            alertSubgroups = ListFactory.fromArray(new DeviceParameterGroup[]{collisionGroup, airborneGroup, polyGroup, powerGroup, temperatureGroup});
        } else {
            alertSubgroups = ListFactory.fromArray(new DeviceParameterGroup[]{collisionGroup, polyGroup, powerGroup, temperatureGroup});
        }

        // Alerts has no parameters of its own, only subgroups.
        DeviceParameterGroup alertsGroup = new DeviceParameterGroup("Alerts", "", NO_ALERT_PARAMETERS, alertSubgroups);

        // The top-level groups are listed in this order.
        this.groups = ListFactory.fromArray(new DeviceParameterGroup[]{trackingGroup, alertsGroup, mailboxGroup,
                externalDataGroup, settingsGroup, logGroup});

    }

    public DeviceAccessory getAccessory() {
        return accessory;
    }


    public String getBrand() {
        final ConnectComms ccms = ConnectComms.getConnectComms();
        // The package name decides the naming. With "ybconnect" in it, TS devices are called
        // "YB3i" and YB3 devices "YB3".
        final Boolean isYbConnect = ccms.getContext().getPackageName().contains("ybconnect");

        // The checks run in this order and the first match wins. A device matching more than one
        // check gets the earliest brand.
        if (DeviceCapabilityChecker.isGfDevice(this)) {
            return "RockAIR";
        }

        if (DeviceCapabilityChecker.isTsDevice(this)) {
            return isYbConnect ? "YB3i" : "RockFLEET";
        }

        if (DeviceCapabilityChecker.isYb3Device(this)) {
            return isYbConnect ? "YB3" : "RockSTAR";
        }

        // Generic fallback if device not recognised
        return "Device";

    }


    /**
     * On first connection, GPS status is requested first, then Iridium status.
     */
    @Override
    public void initialConnection() {
        // request the initial GPS and Iridium status
        requestParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGpsStatus);
        requestParameter(R7GenericDeviceParameter.R7GenericDeviceParameterIridiumStatus);
    }


    /**
     * Passes the ordinal as the numeric identifier, the same convention as requestParameter and
     * updateParameter.
     */
    public void notifyParameter(R7GenericDeviceParameter identifier, boolean enabled) {
        checkParameter(identifier.ordinal(), enabled);
    }

    @Override
    public DeviceParameter parameterForAttributeId(int attributeId) {

        // Ids at or below 0xff never reach the map. These five are routed by hand to the GPRS
        // parameters, and any other low id returns null.
        if (attributeId == 225) {
            return parameterForIdentifier(R7GenericDeviceParameter.R7GenericDeviceParameterGprsMsisdn.ordinal());
        }

        if (attributeId == 228) {
            return parameterForIdentifier(R7GenericDeviceParameter.R7GenericDeviceParameterGprsSim.ordinal());
        }

        if (attributeId == 217) {
            return parameterForIdentifier(R7GenericDeviceParameter.R7GenericDeviceParameterGprsSignal.ordinal());
        }

        if (attributeId == 221) {
            return parameterForIdentifier(R7GenericDeviceParameter.R7GenericDeviceParameterGprsStatus.ordinal());
        }

        if (attributeId == 231) {
            return parameterForIdentifier(R7GenericDeviceParameter.R7GenericDeviceParameterGprsLocation.ordinal());
        }


        if (attributeId > 0xff) {
            return parametersByAttributeId.get(attributeId);
        }

        return null;
    }


    /**
     * The enum ordinal is the identifier used on the wire, so the order of
     * R7GenericDeviceParameter constants must not change.
     */
    public void requestParameter(R7GenericDeviceParameter identifier) {
        requestParameterWithIdentifier(identifier.ordinal());
    }


    public void updateParameter(R7GenericDeviceParameter identifier, int value) {
        setParameterValue(identifier.ordinal(), value);
    }


    @Override
    public void valueUpdated(UUID characteristic, byte[] updated) {

        DeviceParameter parameter = parameterForCharacteristic(characteristic);

        // Updates for a characteristic with no matching parameter are dropped without error.
        if (parameter != null) {
            parameter.updateCachedValue(updated);
        }

    }


}
