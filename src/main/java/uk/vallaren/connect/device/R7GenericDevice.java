package uk.vallaren.connect.device;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.R;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceParameter;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsColdTemperature;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsCollisionDuration;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsCollisionStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsCollisionThreshold;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsGeofenceCheckFrequency;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsGeofenceDistance;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsGeofenceStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsHotTemperature;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsPowerLossStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsTemperatureCheckFrequency;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsTemperatureStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalBaudRate;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalMobWatcher;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalPowerAvailiability;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalSampleRate;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGPSEarlyWakeup;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGPSFixesbeforeaccept;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGPSHotStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGPSMode;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGpxLoggingPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGpxLoggingStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueInputSensitivity;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueMailboxCheckFrequency;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueMailboxCheckStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueTrackingActivitySenseHighThreshold;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueTrackingActivitySenseLowThreshold;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueTrackingActivitySenseStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueTrackingActivitySenseThreshold;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueTrackingBurstFixPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueTrackingBurstTransmitPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueTrackingFrequency;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueTrackingStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueTransmissionFormat;

import unnamed.DeviceCapabilityChecker;
import unnamed.DeviceCapabilityType;
import unnamed.ListFactory;

/**
 * A device whose settings are described by a fixed table of DeviceParameter entries. Which entries
 * and options exist depends on the device's capabilities, and they are sorted into per-topic group
 * lists.
 */
public class R7GenericDevice extends ConnectDevice {

	private DeviceAccessory accessory = null;
	
	private HashMap<Integer, DeviceParameter> parametersByAttributeId = 
			new HashMap<Integer, DeviceParameter>();
	
	private ArrayList<DeviceParameter> deviceParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> cellularContextParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> satelliteContextParameters = 
			ListFactory.create();	
	private ArrayList<DeviceParameter> activitySenseParameters =
			ListFactory.create();
	private ArrayList<DeviceParameter> distressContextParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> advancedTrackingParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> externalPowerParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> gpsParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> advancedSettingsParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> mailboxParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> gpxLoggingParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> externalDataParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> temperatureAlertParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> powerLossAlertParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> geofenceAlertParameters = 
			ListFactory.create();	
	private ArrayList<DeviceParameter> collisionAlertParameters = 
			ListFactory.create();
	private ArrayList<DeviceParameter> airborneAlertParameters = 
			ListFactory.create();

	/**
	 * Non-null only during construction; the constructor clears it as its last step.
	 */
	private Context context;

	/**
	 * Builds the whole parameter set for this device from its capabilities. Each parameter gets a
	 * R7GenericDeviceParameter ordinal as its id and a fixed UUID. Its options are keyed by
	 * ordinals of its value enum, and it is added both to parameters() and to one group list.
	 * Reordering or inserting constants in any of these enums changes the ids used here.
	 */
	public R7GenericDevice(ConnectComms connectComms,
			String deviceName, String deviceUid) {
		super(connectComms, deviceName, deviceUid);
		
		// The context is held only while parameters are built, because every getText label below
		// reads it. It is set back to null at the end of the constructor.
		context = connectComms.getContext();

		// Status parameters are added first, ahead of every parameter built below.
		addStatusParameters();

		// ---- Activity Sense Characteristics ---- //
		
		if (DeviceCapabilityChecker.isCapabilitySupported(this, 
				DeviceCapabilityType.DeviceCapabilityTypeActivitySense)) 
		{
			// With the Activity Sense capability, this parameter offers five modes instead of
			// Off/On. The low and high acceleration thresholds are replaced by a single Bump
			// Threshold.
			DeviceParameter parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTrackingActivitySenseStatus.ordinal(),
				UUID.fromString("22d272a2-17e8-4d92-8ce4-fd8ba8265a33"), 
				"Activity Sense Mode",
				"Select the method that RockAIR will use to detect activity");		
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusOff.ordinal(), 
				context.getText(R.string.off));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusOn.ordinal(), 
				context.getText(R.string.power));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusBump.ordinal(), 
				context.getText(R.string.bump));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusSog.ordinal(), 
				"SOG");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusBumpAndSog.ordinal(), 
				"Bump + SOG");
			// parameters() holds every parameter, and the group list records which group it
			// belongs to. Every parameter in this constructor is added to both, and to exactly one
			// group.
			parameters().add(parameter);
			activitySenseParameters.add(parameter);

			parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTrackingActivitySenseThreshold.ordinal(),
				UUID.fromString("8d1ef3d1-1d99-4145-bf63-06d1a2f9c8d4"), 
				"Bump Threshold",
				"Select a sensitivity value for Activity Sense Bump Mode");		
			// 37 options from 18 through 54, each value one step apart.
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold18.ordinal(), 
				"18");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold19.ordinal(), 
				"19");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold20.ordinal(), 
				"20");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold21.ordinal(), 
				"21");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold22.ordinal(), 
				"22");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold23.ordinal(), 
				"23");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold24.ordinal(), 
				"24");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold25.ordinal(), 
				"25");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold26.ordinal(), 
				"26");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold27.ordinal(), 
				"27");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold28.ordinal(), 
				"28");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold29.ordinal(), 
				"29");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold30.ordinal(), 
				"30");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold31.ordinal(), 
				"31");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold32.ordinal(), 
				"32");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold33.ordinal(), 
				"33");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold34.ordinal(), 
				"34");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold35.ordinal(), 
				"35");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold36.ordinal(), 
				"36");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold37.ordinal(), 
				"37");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold38.ordinal(), 
				"38");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold39.ordinal(), 
				"39");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold40.ordinal(), 
				"40");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold41.ordinal(), 
				"41");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold42.ordinal(), 
				"42");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold43.ordinal(), 
				"43");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold44.ordinal(), 
				"44");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold45.ordinal(), 
				"45");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold46.ordinal(), 
				"46");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold47.ordinal(), 
				"47");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold48.ordinal(), 
				"48");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold49.ordinal(), 
				"49");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold50.ordinal(), 
				"50");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold51.ordinal(), 
				"51");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold52.ordinal(), 
				"52");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold53.ordinal(), 
				"53");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseThreshold.R7GenericDeviceValueTrackingActivitySenseThreshold54.ordinal(), 
				"54");
			parameters().add(parameter);
			activitySenseParameters.add(parameter);
		}
		else {
			// This has the same attribute id and UUID as Activity Sense Mode in the branch above;
			// only the label, the description and the options differ. Without the capability, the
			// mode reduces to Off and On.
			DeviceParameter parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTrackingActivitySenseStatus.ordinal(),
				UUID.fromString("22d272a2-17e8-4d92-8ce4-fd8ba8265a33"), 
				"Enabled",
				"ActivitySense causes the routing transmission " +
				"rate to switch to burst mode if activity is detected");		
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusOff.ordinal(), 
				context.getText(R.string.off));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusOn.ordinal(), 
				context.getText(R.string.on));
			parameters().add(parameter);
			activitySenseParameters.add(parameter);
			
			parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTrackingActivitySenseLowThreshold.ordinal(),
				UUID.fromString("afe410ab-9478-4ef7-b4c9-119421894ec1"), 
				"Acceleration Threshold (Low)",
				"The lower acceleration threshold that causes a switch to burst mode.");		
			// 33 options from 0 through 32; the constant for 0 is named with Z instead of a digit.
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThresholdZ.ordinal(), 
				"0");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold1.ordinal(), 
				"1");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold2.ordinal(), 
				"2");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold3.ordinal(), 
				"3");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold4.ordinal(), 
				"4");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold5.ordinal(), 
				"5");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold6.ordinal(), 
				"6");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold7.ordinal(), 
				"7");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold8.ordinal(), 
				"8");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold9.ordinal(), 
				"9");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold10.ordinal(), 
				"10");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold11.ordinal(), 
				"11");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold12.ordinal(), 
				"12");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold13.ordinal(), 
				"13");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold14.ordinal(), 
				"14");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold15.ordinal(), 
				"15");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold16.ordinal(), 
				"16");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold17.ordinal(), 
				"17");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold18.ordinal(), 
				"18");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold19.ordinal(), 
				"19");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold20.ordinal(), 
				"20");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold21.ordinal(), 
				"21");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold22.ordinal(), 
				"22");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold23.ordinal(), 
				"23");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold24.ordinal(), 
				"24");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold25.ordinal(), 
				"25");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold26.ordinal(), 
				"26");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold27.ordinal(), 
				"27");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold28.ordinal(), 
				"28");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold29.ordinal(), 
				"29");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold30.ordinal(), 
				"30");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold31.ordinal(), 
				"31");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseLowThreshold.R7GenericDeviceValueTrackingActivitySenseLowThreshold32.ordinal(), 
				"32");
			parameters().add(parameter);
			activitySenseParameters.add(parameter);
			
			// This reuses the UUID of Bump Threshold in the capability branch above. The two never
			// exist on the same device, because only one branch of the Activity Sense check runs.
			parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTrackingActivitySenseHighThreshold.ordinal(),
				UUID.fromString("8d1ef3d1-1d99-4145-bf63-06d1a2f9c8d4"), 
				"Acceleration Threshold (High)",
				"The upper acceleration threshold that causes a switch to burst mode.");		
			// The same 0 to 32 range as the low threshold, 33 options.
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThresholdZ.ordinal(), 
				"0");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold1.ordinal(), 
				"1");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold2.ordinal(), 
				"2");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold3.ordinal(), 
				"3");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold4.ordinal(), 
				"4");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold5.ordinal(), 
				"5");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold6.ordinal(), 
				"6");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold7.ordinal(), 
				"7");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold8.ordinal(), 
				"8");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold9.ordinal(), 
				"9");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold10.ordinal(), 
				"10");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold11.ordinal(), 
				"11");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold12.ordinal(), 
				"12");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold13.ordinal(), 
				"13");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold14.ordinal(), 
				"14");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold15.ordinal(), 
				"15");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold16.ordinal(), 
				"16");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold17.ordinal(), 
				"17");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold18.ordinal(), 
				"18");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold19.ordinal(), 
				"19");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold20.ordinal(), 
				"20");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold21.ordinal(), 
				"21");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold22.ordinal(), 
				"22");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold23.ordinal(), 
				"23");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold24.ordinal(), 
				"24");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold25.ordinal(), 
				"25");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold26.ordinal(), 
				"26");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold27.ordinal(), 
				"27");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold28.ordinal(), 
				"28");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold29.ordinal(), 
				"29");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold30.ordinal(), 
				"30");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold31.ordinal(), 
				"31");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseHighThreshold.R7GenericDeviceValueTrackingActivitySenseHighThreshold32.ordinal(), 
				"32");
			parameters().add(parameter);
			activitySenseParameters.add(parameter);
		}
		
		// ---- Tracking Parameters ---- //
		
		DeviceParameter parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterTrackingStatus.ordinal(),
			UUID.fromString("639e1d0d-121d-43cb-94cf-aedba3907919"), 
			"Enabled",
			"Routine tracking transmissions can be enabled or disabled");		
		parameter.addValueOption(
			R7GenericDeviceValueTrackingStatus.R7GenericDeviceValueTrackingStatusOff.ordinal(), 
			context.getText(R.string.off));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingStatus.R7GenericDeviceValueTrackingStatusOn.ordinal(), 
			context.getText(R.string.on));
		parameters().add(parameter);
		// Tracking on/off goes to the general device group, while the transmit and burst settings
		// below go to the satellite context group.
		deviceParameters.add(parameter);
		
		// The description limits this rate to satellite context.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterTrackingFrequency.ordinal(),
			UUID.fromString("42d1b719-d17e-41e4-9023-ef6e502f8be7"), 
			"Transmit Rate",
			"The rate at which routine positions are transmitted, whilst in satellite context");		
		// Continuous is always the first option. Option ids are enum ordinals, so a device without
		// a capability simply lacks those ids; the ids of the other options do not shift.
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequencyContinuous.ordinal(), 
			context.getText(R.string.continuous));
		// 15 and 30 sec come right after Continuous and before any minute-based period.
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeFastCellular)) {
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency15sec.ordinal(), context.getText(R.string._15_sec));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency30sec.ordinal(), context.getText(R.string._30_sec));
		}
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeRevisedFrequency)) {
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency1min.ordinal(), context.getText(R.string._1_min));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency2min.ordinal(), context.getText(R.string._2_min));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency3min.ordinal(), context.getText(R.string._3_min));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency4min.ordinal(), context.getText(R.string._4_min));
		}
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency5min.ordinal(), context.getText(R.string._5_min));
		// 6 and 8 min sit between 5 and 10 min and are added only with Contextual Reporting
		// support.
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeContextualReporting)) {
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency6min.ordinal(), context.getText(R.string._6_min));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency8min.ordinal(), context.getText(R.string._8_min));
		}
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency10min.ordinal(), context.getText(R.string._10_min));
		// The Contextual Reporting check is split in two so that 12 min falls between 10 and 15
		// min. Merging it with the 6/8 min check above would put 12 min before 10 min.
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeContextualReporting)) {
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency12min.ordinal(), context.getText(R.string._12_min));
		}
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency15min.ordinal(), context.getText(R.string._15_min));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency20min.ordinal(), context.getText(R.string._20_min));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency30min.ordinal(), context.getText(R.string._30_min));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency60min.ordinal(), context.getText(R.string._1_hour));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency90min.ordinal(), context.getText(R.string._90_min));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency120min.ordinal(), context.getText(R.string._2_hours));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency180min.ordinal(), context.getText(R.string._180_min));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency240min.ordinal(), context.getText(R.string._4_hours));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency360min.ordinal(), context.getText(R.string._6_hours));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency480min.ordinal(), context.getText(R.string._8_hours));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency720min.ordinal(), context.getText(R.string._12_hours));
		// 24 hours follows 12 hours, so the longest period still comes before Burst.
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeRevisedFrequency)) {
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency1440min.ordinal(), context.getText(R.string._24_hours));
		}
		// Burst is added on every device whatever its capabilities, and it is always the last
		// option.
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequencyBurst.ordinal(),
			context.getText(R.string.burst));
		parameters().add(parameter);
		satelliteContextParameters.add(parameter);
		
		// Fixes per transmission are the burst transmit period divided by this fix period. For
		// example, 20 min / 5 min gives 4, and 1 min / 5 sec gives 12.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterTrackingBurstFixPeriod.ordinal(),
			UUID.fromString("0220ca25-888e-42dc-9d31-59c1d648c95c"), 
			"Burst Position Fix Rate",
			"Burst mode allows multiple positions within the same transmission. " +
			"Select how often a position should be acquired. For example, selecting 5-minute position " +
			"fixes with a 20-minute transmission rate will cause each transmission to contain 4 position fixes.");		
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod5sec.ordinal(), context.getText(R.string._5_sec));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod10sec.ordinal(), context.getText(R.string._10_sec));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod15sec.ordinal(), context.getText(R.string._15_sec));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod20sec.ordinal(), context.getText(R.string._20_sec));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod30sec.ordinal(), context.getText(R.string._30_sec));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod1min.ordinal(), context.getText(R.string._1_min));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod2min.ordinal(), context.getText(R.string._2_min));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod5min.ordinal(), context.getText(R.string._5_min));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod10min.ordinal(), context.getText(R.string._10_min));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod15min.ordinal(), context.getText(R.string._15_min));
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeRevisedFrequency)) {
			// The 20 min fix period exists only with Revised Frequency support.
			parameter.addValueOption(
				R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod20min.ordinal(), context.getText(R.string._20_min));
		}
		parameters().add(parameter);
		satelliteContextParameters.add(parameter);

		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterTrackingBurstTransmitPeriod.ordinal(),
			UUID.fromString("d4a405a8-8af4-44c1-997d-f04ab29b4faf"), 
			"Burst Transmit Rate",
			"Burst mode allows multiple positions within the same transmission. " +
			"Select the rate of transmission");		
		// These labels are literal strings rather than resources, so unlike the fix rate options
		// above they stay the same in every locale.
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstTransmitPeriod.R7GenericDeviceValueTrackingBurstTransmitPeriod1min.ordinal(), "1 min");
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstTransmitPeriod.R7GenericDeviceValueTrackingBurstTransmitPeriod2min.ordinal(), "2 min");
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstTransmitPeriod.R7GenericDeviceValueTrackingBurstTransmitPeriod5min.ordinal(), "5 min");
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstTransmitPeriod.R7GenericDeviceValueTrackingBurstTransmitPeriod10min.ordinal(), "10 min");
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstTransmitPeriod.R7GenericDeviceValueTrackingBurstTransmitPeriod15min.ordinal(), "15 min");
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstTransmitPeriod.R7GenericDeviceValueTrackingBurstTransmitPeriod30min.ordinal(), "30 min");
		parameter.addValueOption(
			R7GenericDeviceValueTrackingBurstTransmitPeriod.R7GenericDeviceValueTrackingBurstTransmitPeriod60min.ordinal(), "60 min");
		parameters().add(parameter);
		satelliteContextParameters.add(parameter);
		
		// ---- Collision Alert Parameters ---- //

		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsCollisionStatus.ordinal(),
				UUID.fromString("7be1ee43-9987-4dde-8963-e98d876febb8"), 
				"Enabled",
				"Alerts generated due to collision");
	
		// Collision, geofence, power loss and temperature alerts are registered on every device,
		// without a capability check.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionStatus.R7GenericDeviceValueAlertsCollisionStatusOff.ordinal(),
				context.getText(R.string.off));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionStatus.R7GenericDeviceValueAlertsCollisionStatusOn.ordinal(),
				context.getText(R.string.on));
		parameters().add(parameter);
		collisionAlertParameters.add(parameter);
	
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsCollisionDuration.ordinal(),
				UUID.fromString("c0afcd64-feae-4176-9b76-5e5d74b925be"), 
				"Collision Duration",
				"A collision alert will be generated if a collision event exceeds the " +
					"configured acceleration for this duration");
	
		// Five durations from 1 ms to 20 ms; the alert needs both this duration and the threshold
		// below to be exceeded.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionDuration.R7GenericDeviceValueAlertsCollisionDuration1ms.ordinal(), context.getText(R.string._1_ms));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionDuration.R7GenericDeviceValueAlertsCollisionDuration2ms.ordinal(), context.getText(R.string._2_ms));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionDuration.R7GenericDeviceValueAlertsCollisionDuration5ms.ordinal(), context.getText(R.string._5_ms));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionDuration.R7GenericDeviceValueAlertsCollisionDuration10ms.ordinal(), context.getText(R.string._10_ms));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionDuration.R7GenericDeviceValueAlertsCollisionDuration20ms.ordinal(), context.getText(R.string._20_ms));
		parameters().add(parameter);
		collisionAlertParameters.add(parameter);
	
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsCollisionThreshold.ordinal(),
				UUID.fromString("61a0023b-ae58-423c-9d23-baf193cd3a7a"), 
				"Collision Threshold",
				"A collision alert will be generated if a collision event exceeds this " +
					"acceleration for the configured collision duration. Measured in 1/16s of 1G");
	
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionThreshold.R7GenericDeviceValueAlertsCollisionThreshold1g.ordinal(), context.getText(R.string._1g));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionThreshold.R7GenericDeviceValueAlertsCollisionThreshold2g.ordinal(), context.getText(R.string._2g));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionThreshold.R7GenericDeviceValueAlertsCollisionThreshold4g.ordinal(), context.getText(R.string._4g));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionThreshold.R7GenericDeviceValueAlertsCollisionThreshold8g.ordinal(), context.getText(R.string._8g));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionThreshold.R7GenericDeviceValueAlertsCollisionThreshold12g.ordinal(), context.getText(R.string._12g));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionThreshold.R7GenericDeviceValueAlertsCollisionThreshold16g.ordinal(), context.getText(R.string._16g));
		parameters().add(parameter);
		collisionAlertParameters.add(parameter);
		
		// ---- Geofence Alert Parameters ---- //
		
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterAlertsGeofenceStatus.ordinal(),
			UUID.fromString("73f2a956-e57c-4353-b3ae-41cb65f8bdbe"), 
			"Enabled",
			"Alerts generated due to travel exceeding a specified distance of a fixed centre point.");		
		parameter.addValueOption(
				R7GenericDeviceValueAlertsGeofenceStatus.R7GenericDeviceValueAlertsGeofenceStatusOff.ordinal(), 
				context.getText(R.string.off));
		// On is labelled as the simple geofence to set it apart from Polyfence, which is offered
		// only with the Polyfence capability.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsGeofenceStatus.R7GenericDeviceValueAlertsGeofenceStatusOn.ordinal(), 
				context.getText(R.string.simple));
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypePolyfence)) {
			parameter.addValueOption(
					R7GenericDeviceValueAlertsGeofenceStatus.R7GenericDeviceValueAlertsGeofenceStatusOnPolyfence.ordinal(), 
					context.getText(R.string.polyfence));
		}
		parameters().add(parameter);
		geofenceAlertParameters.add(parameter);
		
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterAlertsGeofenceDistance.ordinal(),
			UUID.fromString("8df1fbd9-0fd6-4835-a7e9-5efc4f1db1ff"), 
			"Distance",
			"A geofence alert will be generated if travel exceeds this distance from the centre point");		
		// Seven distances from 25 m to 3 km; there is no option between 250 m and 1 km.
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceDistance.R7GenericDeviceValueAlertsGeofenceDistance25m.ordinal(), context.getText(R.string._25_m));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceDistance.R7GenericDeviceValueAlertsGeofenceDistance50m.ordinal(), context.getText(R.string._50_m));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceDistance.R7GenericDeviceValueAlertsGeofenceDistance100m.ordinal(), context.getText(R.string._100_m));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceDistance.R7GenericDeviceValueAlertsGeofenceDistance250m.ordinal(), context.getText(R.string._250_m));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceDistance.R7GenericDeviceValueAlertsGeofenceDistance1km.ordinal(), context.getText(R.string._1_km));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceDistance.R7GenericDeviceValueAlertsGeofenceDistance2km.ordinal(), context.getText(R.string._2_km));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceDistance.R7GenericDeviceValueAlertsGeofenceDistance3km.ordinal(), context.getText(R.string._3_km));
		parameters().add(parameter);
		geofenceAlertParameters.add(parameter);
		
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterAlertsGeofenceCheckFrequency.ordinal(),
			UUID.fromString("fd2a51ee-1589-41c3-8694-c35c314b3fc1"), 
			"Check Rate",
			"A GPS position will be acquired and considered for a geofence alert at this rate.");		
		// The same seven check rates, 1 to 30 min, as the temperature check rate below.
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceCheckFrequency.R7GenericDeviceValueAlertsGeofenceCheckFrequency1min.ordinal(), context.getText(R.string._1_min));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceCheckFrequency.R7GenericDeviceValueAlertsGeofenceCheckFrequency2min.ordinal(), context.getText(R.string._2_min));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceCheckFrequency.R7GenericDeviceValueAlertsGeofenceCheckFrequency3min.ordinal(), context.getText(R.string._3_min));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceCheckFrequency.R7GenericDeviceValueAlertsGeofenceCheckFrequency5min.ordinal(), context.getText(R.string._5_min));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceCheckFrequency.R7GenericDeviceValueAlertsGeofenceCheckFrequency10min.ordinal(), context.getText(R.string._10_min));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceCheckFrequency.R7GenericDeviceValueAlertsGeofenceCheckFrequency15min.ordinal(), context.getText(R.string._15_min));
		parameter.addValueOption(
			R7GenericDeviceValueAlertsGeofenceCheckFrequency.R7GenericDeviceValueAlertsGeofenceCheckFrequency30min.ordinal(), context.getText(R.string._30_min));
		parameters().add(parameter);
		geofenceAlertParameters.add(parameter);
		
		// This parameter gets no value options, unlike every other parameter in this constructor.
		// It is still registered and grouped with the other geofence settings.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterAlertsGeofenceCentre.ordinal(),
			UUID.fromString("73f2a956-e57c-4353-0000-000000000000"), 
			"Set Centre",
			"Set the centre point of the geofence");		
		parameters().add(parameter);
		geofenceAlertParameters.add(parameter);


		// ---- Power Loss Alert Parameters ---- //

		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsPowerLossStatus.ordinal(),
				UUID.fromString("0bc89e74-5feb-4ab6-acbf-4e2e1b506893"), 
				"Enabled",
				"Alerts generated if external power is removed.");
	
		// Power loss alerts are registered even on devices without the External Power Mode
		// parameter.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsPowerLossStatus.R7GenericDeviceValueAlertsPowerLossStatusOff.ordinal(),
				context.getText(R.string.off));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsPowerLossStatus.R7GenericDeviceValueAlertsPowerLossStatusOn.ordinal(),
				context.getText(R.string.on));
		parameters().add(parameter);
		powerLossAlertParameters.add(parameter);
		
		// ---- Temperature Alert Parameters ---- //
		
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsTemperatureStatus.ordinal(),
				UUID.fromString("629fc918-d6fe-4193-b5c3-cff4a8121dd2"), 
				"Enabled",
				"Alerts generated if temperature is outside of defined limits");
	
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureStatus.R7GenericDeviceValueAlertsTemperatureStatusOff.ordinal(),
				context.getText(R.string.off));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureStatus.R7GenericDeviceValueAlertsTemperatureStatusOn.ordinal(),
				context.getText(R.string.on));
		parameters().add(parameter);
		temperatureAlertParameters.add(parameter);
		
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsTemperatureCheckFrequency.ordinal(),
				UUID.fromString("02206f9d-f501-41dd-b76f-7e85d3b5633c"), 
				"Check Rate",
				"A temperature measurement will be taken and evaluated at this rate");		
		// Seven rates from 1 min to 30 min.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureCheckFrequency.R7GenericDeviceValueAlertsTemperatureCheckFrequency1min.ordinal(), 
				context.getText(R.string._1_min));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureCheckFrequency.R7GenericDeviceValueAlertsTemperatureCheckFrequency2min.ordinal(), 
				context.getText(R.string._2_min));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureCheckFrequency.R7GenericDeviceValueAlertsTemperatureCheckFrequency3min.ordinal(), 
				context.getText(R.string._3_min));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureCheckFrequency.R7GenericDeviceValueAlertsTemperatureCheckFrequency5min.ordinal(), 
				context.getText(R.string._5_min));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureCheckFrequency.R7GenericDeviceValueAlertsTemperatureCheckFrequency10min.ordinal(), 
				context.getText(R.string._10_min));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureCheckFrequency.R7GenericDeviceValueAlertsTemperatureCheckFrequency15min.ordinal(), 
				context.getText(R.string._15_min));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureCheckFrequency.R7GenericDeviceValueAlertsTemperatureCheckFrequency30min.ordinal(), 
				context.getText(R.string._30_min));
		parameters().add(parameter);
		temperatureAlertParameters.add(parameter);
		
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsColdTemperature.ordinal(),
				UUID.fromString("ff86be94-0f05-429c-9e95-26c4369637b0"), 
				"Min Temperature",
				"A temperature alert will be generated if the measured temperature falls below this limit");		
		// Min and Max offer the same 19 steps, from -40 to +50 in steps of 5. This constructor
		// does not relate the two choices to each other.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperatureMinus40.ordinal(), 
				"-40");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperatureMinus35.ordinal(), 
				"-35");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperatureMinus30.ordinal(), 
				"-30");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperatureMinus25.ordinal(), 
				"-25");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperatureMinus20.ordinal(), 
				"-20");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperatureMinus15.ordinal(), 
				"-15");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperatureMinus10.ordinal(), 
				"-10");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperatureMinus5.ordinal(), 
				"-5");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperatureZero.ordinal(), 
				"0");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus5.ordinal(), 
				"+5");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus10.ordinal(), 
				"+10");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus15.ordinal(), 
				"+15");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus20.ordinal(), 
				"+20");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus25.ordinal(), 
				"+25");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus30.ordinal(), 
				"+30");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus35.ordinal(), 
				"+35");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus40.ordinal(), 
				"+40");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus45.ordinal(), 
				"+45");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsColdTemperature.R7GenericDeviceValueAlertsColdTemperaturePlus50.ordinal(), 
				"+50");
		parameters().add(parameter);
		temperatureAlertParameters.add(parameter);
		
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsHotTemperature.ordinal(),
				UUID.fromString("04d9e48b-80a4-45d4-bfc4-9d2b8f80a257"), 
				"Max Temperature",
				"A temperature alert will be generated if the measured temperature exceeds this limit");		
		// Same 19-step range as Min Temperature above.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperatureMinus40.ordinal(), 
				"-40");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperatureMinus35.ordinal(), 
				"-35");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperatureMinus30.ordinal(), 
				"-30");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperatureMinus25.ordinal(), 
				"-25");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperatureMinus20.ordinal(), 
				"-20");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperatureMinus15.ordinal(), 
				"-15");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperatureMinus10.ordinal(), 
				"-10");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperatureMinus5.ordinal(), 
				"-5");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperatureZero.ordinal(), 
				"0");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus5.ordinal(), 
				"+5");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus10.ordinal(), 
				"+10");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus15.ordinal(), 
				"+15");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus20.ordinal(), 
				"+20");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus25.ordinal(), 
				"+25");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus30.ordinal(), 
				"+30");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus35.ordinal(), 
				"+35");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus40.ordinal(), 
				"+40");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus45.ordinal(), 
				"+45");
		parameter.addValueOption(
				R7GenericDeviceValueAlertsHotTemperature.R7GenericDeviceValueAlertsHotTemperaturePlus50.ordinal(), 
				"+50");
		parameters().add(parameter);
		temperatureAlertParameters.add(parameter);

		// ---- External Power Parameters ---- //
		
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeExternalPowerAvailability)) {
			// This is registered only when the device supports External Power Availability;
			// without it, no external power parameter exists.
			parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterExternalPowerAvailability.ordinal(),
				UUID.fromString("77a0c07d-0e16-4f61-8b38-42d19e7aed7d"), 
				"External Power Mode",
				"Controls how power is managed when operating from external power");		
			parameter.addValueOption(
				R7GenericDeviceValueExternalPowerAvailiability.R7GenericDeviceValueExternalPowerAvailiabilityUnlimited.ordinal(),
				context.getText(R.string.unlimited));		
			parameter.addValueOption(
				R7GenericDeviceValueExternalPowerAvailiability.R7GenericDeviceValueExternalPowerAvailiabilityLimited.ordinal(),
				context.getText(R.string.limited));
			// Unlimited Activate needs both External Power Availability and Activation Mode
			// support.
			if (DeviceCapabilityChecker.isCapabilitySupported(this,
					DeviceCapabilityType.DeviceCapabilityTypeActivationMode)) {
				parameter.addValueOption(
					R7GenericDeviceValueExternalPowerAvailiability.R7GenericDeviceValueExternalPowerAvailiabilityUnlimitedActivate.ordinal(),
					context.getText(R.string.unlimitedactivate));
			}
			parameters().add(parameter);
			externalPowerParameters.add(parameter);
		}
		
		// ---- External Data Parameters ---- //

		if (!context.getPackageName().contains("iridium360")) {
			if (DeviceCapabilityChecker.isCapabilitySupported(this,
					DeviceCapabilityType.DeviceCapabilityTypeMobWatcher)) {
				parameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterExternalMobWatcher.ordinal(),
					UUID.fromString("2c000f67-6710-4ede-be23-3389b9ea3a8e"), 
					"MOB Watcher",
					"MOB Watcher can continuously monitor a NMEA source and generate an alert if a MOB message is seen");		
				parameter.addValueOption(
					R7GenericDeviceValueExternalMobWatcher.R7GenericDeviceValueExternalMobWatcherOff.ordinal(),
					context.getText(R.string.off)
				);		
				parameter.addValueOption(
					R7GenericDeviceValueExternalMobWatcher.R7GenericDeviceValueExternalMobWatcherOn.ordinal(),
					context.getText(R.string.on)
				);
				parameters().add(parameter);
				externalDataParameters.add(parameter);
			}

			// Serial Mode is offered only for these two device kinds. Sample Rate and Baud Rate
			// below are added for every device that passes the package check.
			if (DeviceCapabilityChecker.isTsDevice(this)
					|| DeviceCapabilityChecker.isGfDevice(this)) {
				parameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterExternalStatus.ordinal(),
					UUID.fromString("694edc49-8e35-48b0-84ad-ef2a20814589"), 
					"Serial Mode",
					"Additional data can be transmitted from external sources");		
	
				// Off, NMEA, Hydrosphere and Serial API are always offered once Serial Mode
				// exists; each option below depends on its own capability.
				parameter.addValueOption(
					R7GenericDeviceValueExternalStatus.R7GenericDeviceValueExternalStatusOff.ordinal(), 
					context.getText(R.string.off));
				parameter.addValueOption(
					R7GenericDeviceValueExternalStatus.R7GenericDeviceValueExternalStatusNMEA.ordinal(), 
					context.getText(R.string.nmea));
				parameter.addValueOption(
					R7GenericDeviceValueExternalStatus.R7GenericDeviceValueExternalStatusHydrosphere.ordinal(), 
					"Hydrosphere");
				parameter.addValueOption(
					R7GenericDeviceValueExternalStatus.R7GenericDeviceValueExternalStatusSerialApi.ordinal(), 
					context.getText(R.string.serial_api));
				if (DeviceCapabilityChecker.isCapabilitySupported(this,
						DeviceCapabilityType.DeviceCapabilityTypeMaximet)) {
					parameter.addValueOption(
						R7GenericDeviceValueExternalStatus.R7GenericDeviceValueExternalStatusMaximet.ordinal(),
						"Maximet");
				}
				if (DeviceCapabilityChecker.isCapabilitySupported(this,
						DeviceCapabilityType.DeviceCapabilityTypeMaximetGmx200)) {
					parameter.addValueOption(
						R7GenericDeviceValueExternalStatus.R7GenericDeviceValueExternalStatusMaximetGmx200.ordinal(),
						"MMGMX200");
				}
				if (DeviceCapabilityChecker.isCapabilitySupported(this,
						DeviceCapabilityType.DeviceCapabilityTypeWave)) {
					parameter.addValueOption(
						R7GenericDeviceValueExternalStatus.R7GenericDeviceValueExternalStatusWave.ordinal(),
						context.getText(R.string.wave));
				}
				if (DeviceCapabilityChecker.isCapabilitySupported(this,
						DeviceCapabilityType.DeviceCapabilityTypeVWTP3)) {
					parameter.addValueOption(
						R7GenericDeviceValueExternalStatus.R7GenericDeviceValueExternalStatusVWTP3.ordinal(),
						"V-WTP3"
					);
				}
				if (DeviceCapabilityChecker.isCapabilitySupported(this,
						DeviceCapabilityType.DeviceCapabilityTypeDaliaFPSO)) {
					parameter.addValueOption(
							DeviceCapabilityType.DeviceCapabilityTypeDaliaFPSO.ordinal(),
							"Dalia FPSO"
					);
				}
					
				parameters().add(parameter);
				externalDataParameters.add(parameter);
			}	
			// This is added whether or not Serial Mode was registered above.
			parameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterExternalSampleRate.ordinal(),
					UUID.fromString("671ea868-389f-406f-bae9-5a5f6fd8d858"), 
					"Sample Rate",
					"External data sample rate. This typically affects averaging in certain applications");		
			parameter.addValueOption(
				R7GenericDeviceValueExternalSampleRate.R7GenericDeviceValueExternalSampleRate5sec.ordinal(), context.getText(R.string._5_sec));
			parameter.addValueOption(
				R7GenericDeviceValueExternalSampleRate.R7GenericDeviceValueExternalSampleRate10sec.ordinal(), context.getText(R.string._10_sec));
			parameter.addValueOption(
				R7GenericDeviceValueExternalSampleRate.R7GenericDeviceValueExternalSampleRate20sec.ordinal(), context.getText(R.string._20_sec));
			parameter.addValueOption(
				R7GenericDeviceValueExternalSampleRate.R7GenericDeviceValueExternalSampleRate40sec.ordinal(), context.getText(R.string._40_sec));
			parameter.addValueOption(
				R7GenericDeviceValueExternalSampleRate.R7GenericDeviceValueExternalSampleRate60sec.ordinal(), context.getText(R.string._60_sec));
			parameters().add(parameter);
			externalDataParameters.add(parameter);
			
			parameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterExternalBaudRate.ordinal(),
					UUID.fromString("c231c3a2-dddf-4cc0-af13-f57d1e7deda4"), 
					"Baud Rate",
					"External serial baud rate");		
			// Six serial rates from 4800 to 115200.
			parameter.addValueOption(
				R7GenericDeviceValueExternalBaudRate.R7GenericDeviceValueExternalBaudRate4800.ordinal(), "4800");
			parameter.addValueOption(
				R7GenericDeviceValueExternalBaudRate.R7GenericDeviceValueExternalBaudRate9600.ordinal(), "9600");
			parameter.addValueOption(
				R7GenericDeviceValueExternalBaudRate.R7GenericDeviceValueExternalBaudRate19200.ordinal(), "19200");
			parameter.addValueOption(
				R7GenericDeviceValueExternalBaudRate.R7GenericDeviceValueExternalBaudRate38400.ordinal(), "38400");
			parameter.addValueOption(
				R7GenericDeviceValueExternalBaudRate.R7GenericDeviceValueExternalBaudRate57600.ordinal(), "57600");
			parameter.addValueOption(
				R7GenericDeviceValueExternalBaudRate.R7GenericDeviceValueExternalBaudRate115200.ordinal(), "115200");
			parameters().add(parameter);
			externalDataParameters.add(parameter);
			
			if (DeviceCapabilityChecker.isCapabilitySupported(this,
					DeviceCapabilityType.DeviceCapabilityTypeInputSensitivity)) {
				// This is registered only with Input Sensitivity support and inside the package
				// check.
				parameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterInputSensitivity.ordinal(),
					UUID.fromString("7a927293-6070-4c2c-a731-f34b57fdb7be"), 
					"Input Sensitivity",
					"Controls how sensitive the external switch inputs are to rapid changes in state.");		
				parameter.addValueOption(
					R7GenericDeviceValueInputSensitivity.R7GenericDeviceValueInputSensitivityFast0123.ordinal(),
					context.getText(R.string.all_fast));
				parameter.addValueOption(
					R7GenericDeviceValueInputSensitivity.R7GenericDeviceValueInputSensitivityFast012.ordinal(),
					context.getText(R.string._012_fast));
				parameter.addValueOption(
					R7GenericDeviceValueInputSensitivity.R7GenericDeviceValueInputSensitivityFast01.ordinal(),
					context.getText(R.string._01_fast));
				parameter.addValueOption(
					R7GenericDeviceValueInputSensitivity.R7GenericDeviceValueInputSensitivityFast0.ordinal(),
					context.getText(R.string._0_fast));
				parameter.addValueOption(
					R7GenericDeviceValueInputSensitivity.R7GenericDeviceValueInputSensitivityAllSlow.ordinal(),
					context.getText(R.string.all_slow));
				parameters().add(parameter);
				// This goes into the advanced settings group, not external data, even though it is
				// built in the external data block.
				advancedSettingsParameters.add(parameter);
			}
		}

		// ---- GPS Module Parameters ---- //
		
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterGPSEarlyWakeup.ordinal(),
				UUID.fromString("58d4761a-ebcf-417d-85c9-b2ba5b4fb1d4"), 
				"Early Wakeup",
				"Specifies the number of seconds before a scheduled " +
				"transmission time that the GPS is switched on for acquisition. " +
				"Extending this time may help with position accurary, " +
				"at the expense of power usage.");		
			// The GPS is powered up 20 to 240 seconds before a scheduled transmission; the longer
			// choices cost more power.
			parameter.addValueOption(
				R7GenericDeviceValueGPSEarlyWakeup.R7GenericDeviceValueGPSEarlyWakeup20sec.ordinal(),
				context.getText(R.string._20_sec));
			parameter.addValueOption(
				R7GenericDeviceValueGPSEarlyWakeup.R7GenericDeviceValueGPSEarlyWakeup40sec.ordinal(),
				context.getText(R.string._40_sec));
			parameter.addValueOption(
				R7GenericDeviceValueGPSEarlyWakeup.R7GenericDeviceValueGPSEarlyWakeup60sec.ordinal(),
				context.getText(R.string._60_sec));
			parameter.addValueOption(
				R7GenericDeviceValueGPSEarlyWakeup.R7GenericDeviceValueGPSEarlyWakeup120sec.ordinal(),
				context.getText(R.string._120_sec));
			parameter.addValueOption(
				R7GenericDeviceValueGPSEarlyWakeup.R7GenericDeviceValueGPSEarlyWakeup180sec.ordinal(),
				context.getText(R.string._180_sec));
			parameter.addValueOption(
				R7GenericDeviceValueGPSEarlyWakeup.R7GenericDeviceValueGPSEarlyWakeup240sec.ordinal(),
				context.getText(R.string._240_sec));
			parameters().add(parameter);
			gpsParameters.add(parameter);

		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterGPSMode.ordinal(),
			UUID.fromString("9cd89e19-3108-4cba-8b80-d7cfe100fe47"), 
			"Navigation Mode",
			"Choose whether 2D fixes are acceptable, or if 3D fixes are required");		
		// 2D accepts fixes without altitude, and 3D requires them.
		parameter.addValueOption(
			R7GenericDeviceValueGPSMode.R7GenericDeviceValueGPSMode2D.ordinal(), 
			context.getText(R.string._2d));
		parameter.addValueOption(
			R7GenericDeviceValueGPSMode.R7GenericDeviceValueGPSMode3D.ordinal(), 
			context.getText(R.string._3d));
		parameters().add(parameter);
		gpsParameters.add(parameter);
		
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterGPSFixesBeforeAccept.ordinal(),
				UUID.fromString("2ba1ee0c-1637-46cd-adee-5724eeb39fc2"), 
				"Fixes Before Accept",
				"The GPS must acquire and maintain a good position fix for a " +
				"number of seconds before the position is accepted.  Increasing " +
				"this can improve accuracy of SOG/COG in low-power applications.");		
			// Four choices: 1, 5, 10 or 20 fixes before a position is accepted.
			parameter.addValueOption(
				R7GenericDeviceValueGPSFixesbeforeaccept.R7GenericDeviceValueGPSFixesbeforeaccept1Fix.ordinal(),
				context.getText(R.string._1_fix));
			parameter.addValueOption(
				R7GenericDeviceValueGPSFixesbeforeaccept.R7GenericDeviceValueGPSFixesbeforeaccept5Fix.ordinal(),
				context.getText(R.string._5_fix));
			parameter.addValueOption(
				R7GenericDeviceValueGPSFixesbeforeaccept.R7GenericDeviceValueGPSFixesbeforeaccept10Fix.ordinal(),
				context.getText(R.string._10_fix));
			parameter.addValueOption(
				R7GenericDeviceValueGPSFixesbeforeaccept.R7GenericDeviceValueGPSFixesbeforeaccept20Fix.ordinal(),
				context.getText(R.string._20_fix));
			parameters().add(parameter);
			gpsParameters.add(parameter);
			
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterGPSHotStatus.ordinal(),
			UUID.fromString("bd7e15c7-4389-4834-9568-bf9997c6ccaa"), 
			"GPS Hot Enabled",
			"The GPS can be permanently switched on, which will improve " +
			"position accuracy and time-to-fix, but will consume much more power.");		
		// Hot keeps the GPS permanently on, trading power for time-to-fix.
		parameter.addValueOption(
			R7GenericDeviceValueGPSHotStatus.R7GenericDeviceValueGPSHotStatusOff.ordinal(), 
			context.getText(R.string.off));
		parameter.addValueOption(
			R7GenericDeviceValueGPSHotStatus.R7GenericDeviceValueGPSHotStatusOn.ordinal(), 
			context.getText(R.string.on));
		parameters().add(parameter);
		gpsParameters.add(parameter);

		// ---- GPX Logging Parameters ---- //

		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterGpxLoggingStatus.ordinal(),
				UUID.fromString("9524c783-5fed-415f-ba7a-bf29cba1aea1"), 
				"Position Log Enabled",
				"Position can be logged to internal memory");
	
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingStatus.R7GenericDeviceValueGpxLoggingStatusOff.ordinal(),
				context.getText(R.string.off));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingStatus.R7GenericDeviceValueGpxLoggingStatusOn.ordinal(),
				context.getText(R.string.on));
		parameters().add(parameter);
		gpxLoggingParameters.add(parameter);
		
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterGpxLoggingPeriod.ordinal(),
				UUID.fromString("9d1ef19c-4e96-4e1a-8e74-691eae8be429"), 
				"Position Log Rate",
				"Positions will be logged at this rate");
	
		// Eleven log rates from 1 sec to 60 min.
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod1Sec.ordinal(), context.getText(R.string._1_sec));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod5Sec.ordinal(), context.getText(R.string._5_sec));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod10Sec.ordinal(), context.getText(R.string._10_sec));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod30Sec.ordinal(), context.getText(R.string._30_sec));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod1Min.ordinal(), context.getText(R.string._1_min));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod5Min.ordinal(), context.getText(R.string._5_min));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod10Min.ordinal(), context.getText(R.string._10_min));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod15Min.ordinal(), context.getText(R.string._15_min));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod20Min.ordinal(), context.getText(R.string._20_min));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod30Min.ordinal(), context.getText(R.string._30_min));
		parameter.addValueOption(
				R7GenericDeviceValueGpxLoggingPeriod.R7GenericDeviceValueGpxLoggingPeriod60Min.ordinal(), context.getText(R.string._60_min));
		parameters().add(parameter);
		gpxLoggingParameters.add(parameter);
		
		// ---- Mailbox Parameters ---- //
		
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterMailboxCheckStatus.ordinal(),
			UUID.fromString("40a40e43-8ac5-42a4-ae1c-7f822194a671"), 
			"Enabled",
			"A mailbox check causes the device to communicate with the satellite network to " +
			"see if there are any MT messages waiting to download.");		
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckStatus.R7GenericDeviceValueMailboxCheckStatusOff.ordinal(), 
			context.getText(R.string.off));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckStatus.R7GenericDeviceValueMailboxCheckStatusOn.ordinal(), 
			context.getText(R.string.on));
		parameters().add(parameter);
		mailboxParameters.add(parameter);
		
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterMailboxCheckFrequency.ordinal(),
			UUID.fromString("679b8ff1-7c36-49b4-9d16-8b7703eed2bf"), 
			"Check Rate",
			"A mailbox check will occur at this rate");		
		// Thirteen check rates from 5 min to 720 min, the last being 12 hours.
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency5min.ordinal(), context.getText(R.string._5_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency10min.ordinal(), context.getText(R.string._10_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency15min.ordinal(), context.getText(R.string._15_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency20min.ordinal(), context.getText(R.string._20_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency30min.ordinal(), context.getText(R.string._30_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency60min.ordinal(), context.getText(R.string._60_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency90min.ordinal(), context.getText(R.string._90_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency120min.ordinal(), context.getText(R.string._120_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency180min.ordinal(), context.getText(R.string._180_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency240min.ordinal(), context.getText(R.string._240_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency360min.ordinal(), context.getText(R.string._360_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency480min.ordinal(), context.getText(R.string._480_min));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckFrequency.R7GenericDeviceValueMailboxCheckFrequency720min.ordinal(), context.getText(R.string._720_min));
		parameters().add(parameter);
		mailboxParameters.add(parameter);
		
		// ---- Extra Parameters ---- //
		
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeTransmissionFormat)) 
		{
			// Data Format exists only with Transmission Format support and is grouped with the
			// advanced settings.
			parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTransmissionFormat.ordinal(),
				UUID.fromString("03639c2c-291c-452b-a54a-07277a0fa95d"), 
				"Data Format",
				"Configures the data exchange format");		
			parameter.addValueOption(
				R7GenericDeviceValueTransmissionFormat.R7GenericDeviceValueTransmissionFormatStandard.ordinal(), 
				context.getText(R.string.standard));
			parameter.addValueOption(
				R7GenericDeviceValueTransmissionFormat.R7GenericDeviceValueTransmissionFormatCompact.ordinal(), 
				context.getText(R.string.compact));
			parameters().add(parameter);
			advancedSettingsParameters.add(parameter);
		}

		// These helpers run while context is still set and before indexing, so any parameters they
		// add are indexed and grouped with the rest.
		addNotifyParameter();
		addRateParameters();
		initGprsParameters();
		addCapabilityParameters();
		addHoverResumeParameters();

		// This runs after every parameters().add in this constructor and in the helper calls just
		// before it, so all of them are present when the index is built. A parameter added after
		// this call would be left out of the index.
		indexParametersByAttributeId();
		// This runs after indexing, so grouping works on the complete parameter set.
		createParameterGroups();
		// The context is cleared once construction ends. It can be used only by this constructor
		// and the helpers it calls above; any later method on this device that reads the field
		// gets null. Keep this as the last statement.
		context = null;
	}
	

	
}
