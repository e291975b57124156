/*
 * Builds, in one constructor pass, every parameter this device type exposes: each gets an
 * enum-ordinal identifier, a fixed UUID and usually a list of options keyed by further enum
 * ordinals. Capability checks decide which parameters and which options exist, and an Android
 * context held only during construction supplies the localised labels. Each parameter joins the
 * inherited parameters() list and, unless read-only, one topic list. The topic lists then become a
 * tree of titled groups, and attribute ids above 0xff are indexed in a map. Afterwards the public
 * methods only map enum identifiers or attribute ids onto inherited base-class calls and cache raw
 * values that arrive for a UUID.
 */
package uk.vallaren.connect.device;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import com.google.common.collect.Lists;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.R;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceGprsParameter;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceParameter;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAirborneVRotate;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAirborneVStall;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsColdTemperature;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsCollisionDuration;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsCollisionStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsCollisionThreshold;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsGeofenceCheckFrequency;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsGeofenceDistance;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsGeofenceStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsHotTemperature;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsNotify;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsPowerLossStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsTemperatureCheckFrequency;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsTemperatureStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAscentAlertThreshold;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAscentAlertTimePeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAscentDescentAlertMode;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAutoResumeDistance;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAutoResumeStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueCellularBurstFixPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueCellularBurstTransmitPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueCellularFrequency;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueContext;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDebugLogging;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDescentAlertThreshold;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDescentAlertTimePeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDistressBurstFixPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDistressBurstTransmitPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDistressFrequency;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalBaudRate;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalMobWatcher;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalPowerAvailiability;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalSampleRate;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueExternalStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGPSEarlyWakeup;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGPSFixesbeforeaccept;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGPSHotStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGPSMode;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGprsStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGprsStrategy;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGpsDynamicPlatformModel;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGpxLoggingPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGpxLoggingStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueHoverAlertStatus;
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
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueWatchMeState;

import unnamed.DeviceCapabilityChecker;
import unnamed.DeviceCapabilityType;

/**
 * A ConnectDevice whose parameter catalogue is fixed once the constructor returns; no method in
 * this class adds or removes a parameter after that. Beyond the inherited list it keeps seventeen
 * per-topic lists that exist only to feed createParameterGroups, an attribute-id map, and an
 * accessory that stays null unless initGprsParameters builds it. Every choice is driven by
 * DeviceCapabilityChecker queries against this instance, so two instances reporting different
 * capabilities can hold different parameters, or different options, under the same identifier.
 */
public class R7GenericDevice extends ConnectDevice {

	/* Supported device accessories */
	private DeviceAccessory accessory = null;
	
	/**
	 * Filled once by indexParametersByAttributeId after the last builder has run, and read by
	 * parameterForAttributeId. Of the attribute ids visible in this class, the explicit 256 to 271
	 * passed to the five-argument DeviceParameter constructor qualify, for example 264 for Auto
	 * Resume Distance. Each of those numbers is used by exactly one parameter, so no entry
	 * overwrites another when the map is filled.
	 */
	private HashMap<Integer, DeviceParameter> parametersByAttributeId = 
			new HashMap<Integer, DeviceParameter>();
	
	/**
	 * Receives only the routine tracking Enabled switch. createParameterGroups passes it as the
	 * Tracking group's own parameter list, next to that group's subgroups, so anything added here
	 * appears directly under Tracking rather than in a Tracking subgroup.
	 */
	private ArrayList<DeviceParameter> deviceParameters = 
			Lists.newArrayList();
	/**
	 * Filled by addRateParameters only when contextual reporting is supported and GPRS is attached
	 * at that moment. The Cellular Context subgroup is attached under the same two checks, so when
	 * either fails this list stays empty and its subgroup is left out of the tree.
	 */
	private ArrayList<DeviceParameter> cellularContextParameters = 
			Lists.newArrayList();
	/**
	 * Always receives three parameters from the constructor: the satellite transmit rate, its
	 * burst fix rate and its burst transmit rate. Its subgroup is always the first entry among the
	 * tracking subgroups.
	 */
	private ArrayList<DeviceParameter> satelliteContextParameters = 
			Lists.newArrayList();	
	/**
	 * Holds two parameters (mode and bump threshold) when the activity-sense capability is
	 * reported, otherwise three (on/off switch plus low and high acceleration thresholds). Its
	 * subgroup is attached in either case, so it is never shown empty.
	 */
	private ArrayList<DeviceParameter> activitySenseParameters =
			Lists.newArrayList();
	/**
	 * Filled by addRateParameters with the distress transmit rate, burst fix rate and burst
	 * transmit rate when contextual reporting is supported. Its subgroup is attached under that
	 * same check.
	 */
	private ArrayList<DeviceParameter> distressContextParameters = 
			Lists.newArrayList();
	/**
	 * Receives the two auto-resume parameters from addHoverResumeParameters. The Tracking >
	 * Advanced subgroup is attached only under the same hover-resume check, so this list is never
	 * shown while empty.
	 */
	private ArrayList<DeviceParameter> advancedTrackingParameters = 
			Lists.newArrayList();
	/**
	 * Despite its name this list is the Settings group's own parameter list, so it also collects
	 * the Notification Style parameter and the GPRS Strategy parameter besides External Power
	 * Mode. All three are conditional, so it may hold anywhere from none to three entries.
	 */
	private ArrayList<DeviceParameter> externalPowerParameters = 
			Lists.newArrayList();
	/**
	 * Always receives four GPS options from the constructor (early wakeup, navigation mode, fixes
	 * before accept, GPS hot), plus the Dynamic Model parameter that addCapabilityParameters adds
	 * for airborne devices.
	 */
	private ArrayList<DeviceParameter> gpsParameters = 
			Lists.newArrayList();
	/**
	 * Collects Input Sensitivity, Data Format and Debug Log Mode, each behind its own condition,
	 * so the Settings > Advanced subgroup is attached even when it ends up with no parameters.
	 */
	private ArrayList<DeviceParameter> advancedSettingsParameters = 
			Lists.newArrayList();
	/**
	 * Always receives the mailbox Enabled switch and its check rate, in that order.
	 */
	private ArrayList<DeviceParameter> mailboxParameters = 
			Lists.newArrayList();
	/**
	 * Always receives the position log switch and its logging rate, in that order.
	 */
	private ArrayList<DeviceParameter> gpxLoggingParameters = 
			Lists.newArrayList();
	/**
	 * Stays empty whenever the application's package name contains "iridium360", because the whole
	 * external data block is then skipped; the External Data group is still placed in the tree,
	 * with no parameters. Otherwise it holds Sample Rate and Baud Rate plus up to two conditional
	 * entries.
	 */
	private ArrayList<DeviceParameter> externalDataParameters = 
			Lists.newArrayList();
	/**
	 * Always receives four entries: the switch, the check rate, the minimum and the maximum
	 * temperature.
	 */
	private ArrayList<DeviceParameter> temperatureAlertParameters = 
			Lists.newArrayList();
	/**
	 * Always receives a single entry, the power loss Enabled switch.
	 */
	private ArrayList<DeviceParameter> powerLossAlertParameters = 
			Lists.newArrayList();
	/**
	 * Always receives four entries: status, distance, check rate and the option-less Set Centre
	 * parameter.
	 */
	private ArrayList<DeviceParameter> geofenceAlertParameters = 
			Lists.newArrayList();	
	/**
	 * Always receives the collision switch, duration and threshold, in that order.
	 */
	private ArrayList<DeviceParameter> collisionAlertParameters = 
			Lists.newArrayList();
	/**
	 * Holds the altitude-rate, ascent, descent and flight status parameters when the airborne
	 * capability is reported, plus V-Rotate and V-Stall when that capability is reported. It stays
	 * empty if neither check passes.
	 */
	private ArrayList<DeviceParameter> airborneAlertParameters = 
			Lists.newArrayList();

	/**
	 * Non-null only during construction; the constructor clears it as its last step. It supplies
	 * every option label through getText, so initGprsParameters and the other builders must run
	 * while it is set; if it is null, the first label lookup throws NullPointerException.
	 */
	private Context context;

	/**
	 * Builds everything in a fixed order: status parameters, then the inline sections, then five
	 * helper builders, then the index and the groups. That order is load-bearing in three ways:
	 * context must be assigned before the first label lookup, the attribute-id index only sees
	 * parameters added before it runs, and the groups read topic lists that must already be
	 * complete. The insertion order into parameters() follows this same build order.
	 */
	public R7GenericDevice(ConnectComms connectComms,
			String deviceName, String version) {
		// Java runs the superclass constructor first; this class's list and map fields are
		// initialised right after it returns, so they already exist when the capability checks
		// below are handed this half-built object.
		super(connectComms, deviceName, version);
		
		// The context comes from the comms object passed in, whereas addRateParameters,
		// initGprsParameters and getBrand reach ConnectComms through the static getConnectComms()
		// accessor instead.
		context = connectComms.getContext();

		// Status parameters are added before any configurable one, so they lead the parameters()
		// list; none of them is placed in a topic list.
		addStatusParameters();

		// ---- Activity Sense Characteristics ---- //
		
		if (DeviceCapabilityChecker.isCapabilitySupported(this, 
				DeviceCapabilityType.DeviceCapabilityTypeActivitySense)) 
		{
			// With the activity-sense capability this identifier and UUID become a five-way mode
			// selector; the else branch builds the same identifier and UUID as a plain two-way
			// switch, so exactly one of the two forms exists on any instance.
			DeviceParameter parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTrackingActivitySenseStatus.ordinal(),
				UUID.fromString("22d272a2-17e8-4d92-8ce4-fd8ba8265a33"), 
				"Activity Sense Mode",
				"Select the method that RockAIR will use to detect activity");		
			// The first argument of every addValueOption call is an enum ordinal, not the option's
			// position in the list, so skipping or reordering options never changes the key an
			// option carries. Reordering or inserting constants in the enum itself, however,
			// shifts every ordinal after the change.
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusOff.ordinal(), 
				context.getText(R.string.off));
			// In this mode the On constant is labelled with the power string, whereas the two-way
			// switch in the else branch labels the same constant with the on string.
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusOn.ordinal(), 
				context.getText(R.string.power));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusBump.ordinal(), 
				context.getText(R.string.bump));
			// SOG and Bump + SOG are passed as literal text rather than looked up through the
			// context, so they stay the same in every locale.
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusSog.ordinal(), 
				"SOG");
			parameter.addValueOption(
				R7GenericDeviceValueTrackingActivitySenseStatus.R7GenericDeviceValueTrackingActivitySenseStatusBumpAndSog.ordinal(), 
				"Bump + SOG");
			// Each configurable parameter is added twice: to the inherited parameters() list,
			// which indexParametersByAttributeId walks, and to a topic list, which only decides
			// the group it is displayed under.
			parameters().add(parameter);
			activitySenseParameters.add(parameter);

			// Offers 37 thresholds, 18 through 54 in steps of one, each keyed by its own enum
			// constant's ordinal. It shares its UUID with the high-threshold parameter of the else
			// branch, but the two branches are exclusive, so only one of them is ever built.
			parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTrackingActivitySenseThreshold.ordinal(),
				UUID.fromString("8d1ef3d1-1d99-4145-bf63-06d1a2f9c8d4"), 
				"Bump Threshold",
				"Select a sensitivity value for Activity Sense Bump Mode");		
			// The label is the threshold number itself, and the ordinal supplies the key, so the
			// key and the displayed number need not be equal.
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
			// Without the activity-sense capability the status is a two-way switch with Off and On
			// labels from resources, followed by separate low and high acceleration thresholds.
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
			
			// Offers 33 values, 0 through 32; the first constant is the one ending in Z and is
			// shown as "0".
			parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTrackingActivitySenseLowThreshold.ordinal(),
				UUID.fromString("afe410ab-9478-4ef7-b4c9-119421894ec1"), 
				"Acceleration Threshold (Low)",
				"The lower acceleration threshold that causes a switch to burst mode.");		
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
			
			// Uses the same 0 to 32 range as the low threshold; each list is filled independently,
			// and nothing in this class relates the high choice to the low one.
			parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterTrackingActivitySenseHighThreshold.ordinal(),
				UUID.fromString("8d1ef3d1-1d99-4145-bf63-06d1a2f9c8d4"), 
				"Acceleration Threshold (High)",
				"The upper acceleration threshold that causes a switch to burst mode.");		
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
		// The routine tracking switch has only Off and On, with both labels taken from resources.
		parameter.addValueOption(
			R7GenericDeviceValueTrackingStatus.R7GenericDeviceValueTrackingStatusOff.ordinal(), 
			context.getText(R.string.off));
		parameter.addValueOption(
			R7GenericDeviceValueTrackingStatus.R7GenericDeviceValueTrackingStatusOn.ordinal(), 
			context.getText(R.string.on));
		parameters().add(parameter);
		// This is the only parameter ever added to deviceParameters, making it the sole entry of
		// the Tracking group's own list.
		deviceParameters.add(parameter);
		
		// Options are appended in ascending period order with the conditional ones slotted into
		// place. With no extra capability the list has 15 entries (Continuous, 5, 10, 15, 20, 30
		// min, eight longer periods up to 12 hours, Burst); FastCellular alone gives 17;
		// FastCellular, RevisedFrequency and ContextualReporting together give 25.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterTrackingFrequency.ordinal(),
			UUID.fromString("42d1b719-d17e-41e4-9023-ef6e502f8be7"), 
			"Transmit Rate",
			"The rate at which routine positions are transmitted, whilst in satellite context");		
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequencyContinuous.ordinal(), 
			context.getText(R.string.continuous));
		// FastCellular inserts the 15 and 30 second rates straight after Continuous.
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeFastCellular)) {
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency15sec.ordinal(), context.getText(R.string._15_sec));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency30sec.ordinal(), context.getText(R.string._30_sec));
		}
		// RevisedFrequency adds the 1 to 4 minute rates here and the 24 hour rate just before
		// Burst.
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
		// ContextualReporting is checked twice so that 6 and 8 minutes land before 10 minutes and
		// 12 minutes lands after it, keeping the ascending order.
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeContextualReporting)) {
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency6min.ordinal(), context.getText(R.string._6_min));
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency8min.ordinal(), context.getText(R.string._8_min));
		}
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency10min.ordinal(), context.getText(R.string._10_min));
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
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypeRevisedFrequency)) {
			parameter.addValueOption(
				R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequency1440min.ordinal(), context.getText(R.string._24_hours));
		}
		// Burst is always the final option, whichever conditional entries were added before it.
		parameter.addValueOption(
			R7GenericDeviceValueTrackingFrequency.R7GenericDeviceValueTrackingFrequencyBurst.ordinal(),
			context.getText(R.string.burst));
		parameters().add(parameter);
		// Satellite context is the only context whose rate parameters are built unconditionally;
		// the distress and cellular counterparts come from addRateParameters.
		satelliteContextParameters.add(parameter);
		
		// Ten periods from 5 seconds to 15 minutes are always offered; 20 minutes is added only
		// with RevisedFrequency, so a device without it offers exactly 10 options.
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
			parameter.addValueOption(
				R7GenericDeviceValueTrackingBurstFixPeriod.R7GenericDeviceValueTrackingBurstFixPeriod20min.ordinal(), context.getText(R.string._20_min));
		}
		parameters().add(parameter);
		satelliteContextParameters.add(parameter);

		// All seven transmit periods, 1 to 60 minutes, are unconditional and labelled with literal
		// text instead of resource strings.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterTrackingBurstTransmitPeriod.ordinal(),
			UUID.fromString("d4a405a8-8af4-44c1-997d-f04ab29b4faf"), 
			"Burst Transmit Rate",
			"Burst mode allows multiple positions within the same transmission. " +
			"Select the rate of transmission");		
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
	
		// Collision alerts start with a plain Off/On switch whose labels come from resources.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionStatus.R7GenericDeviceValueAlertsCollisionStatusOff.ordinal(),
				context.getText(R.string.off));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsCollisionStatus.R7GenericDeviceValueAlertsCollisionStatusOn.ordinal(),
				context.getText(R.string.on));
		parameters().add(parameter);
		collisionAlertParameters.add(parameter);
	
		// Five durations from 1 ms to 20 ms, keyed by ordinal, are offered with no capability
		// condition.
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsCollisionDuration.ordinal(),
				UUID.fromString("c0afcd64-feae-4176-9b76-5e5d74b925be"), 
				"Collision Duration",
				"A collision alert will be generated if a collision event exceeds the " +
					"configured acceleration for this duration");
	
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
	
		// Six thresholds, 1g to 16g, are offered with no capability condition and labelled from
		// resources.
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
		// The On constant is labelled with the simple string here, distinguishing it from the
		// polyfence mode that may follow.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsGeofenceStatus.R7GenericDeviceValueAlertsGeofenceStatusOff.ordinal(), 
				context.getText(R.string.off));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsGeofenceStatus.R7GenericDeviceValueAlertsGeofenceStatusOn.ordinal(), 
				context.getText(R.string.simple));
		// Polyfence support adds a third status option; without it the geofence status has only
		// Off and the simple mode.
		if (DeviceCapabilityChecker.isCapabilitySupported(this,
				DeviceCapabilityType.DeviceCapabilityTypePolyfence)) {
			parameter.addValueOption(
					R7GenericDeviceValueAlertsGeofenceStatus.R7GenericDeviceValueAlertsGeofenceStatusOnPolyfence.ordinal(), 
					context.getText(R.string.polyfence));
		}
		parameters().add(parameter);
		geofenceAlertParameters.add(parameter);
		
		// Seven distances from 25 m to 3 km are offered unconditionally.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterAlertsGeofenceDistance.ordinal(),
			UUID.fromString("8df1fbd9-0fd6-4835-a7e9-5efc4f1db1ff"), 
			"Distance",
			"A geofence alert will be generated if travel exceeds this distance from the centre point");		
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
		
		// Seven check rates from 1 to 30 minutes are offered unconditionally, matching the
		// temperature check rate list below.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterAlertsGeofenceCheckFrequency.ordinal(),
			UUID.fromString("fd2a51ee-1589-41c3-8694-c35c314b3fc1"), 
			"Check Rate",
			"A GPS position will be acquired and considered for a geofence alert at this rate.");		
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
		
		// No addValueOption call follows, so this parameter carries no option list at all; it is
		// still added to parameters() and to the geofence list like any configurable entry.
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
	
		// The power loss alert has only this one parameter, an Off/On switch.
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
	
		// Temperature alerts start with an Off/On switch; the check rate and the two limits
		// follow.
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureStatus.R7GenericDeviceValueAlertsTemperatureStatusOff.ordinal(),
				context.getText(R.string.off));
		parameter.addValueOption(
				R7GenericDeviceValueAlertsTemperatureStatus.R7GenericDeviceValueAlertsTemperatureStatusOn.ordinal(),
				context.getText(R.string.on));
		parameters().add(parameter);
		temperatureAlertParameters.add(parameter);
		
		// Seven check rates, 1 to 30 minutes, all unconditional.
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsTemperatureCheckFrequency.ordinal(),
				UUID.fromString("02206f9d-f501-41dd-b76f-7e85d3b5633c"), 
				"Check Rate",
				"A temperature measurement will be taken and evaluated at this rate");		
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
		
		// Offers 19 limits from -40 to +50 in steps of 5, with the zero constant shown as "0" and
		// positive values prefixed with a plus sign.
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsColdTemperature.ordinal(),
				UUID.fromString("ff86be94-0f05-429c-9e95-26c4369637b0"), 
				"Min Temperature",
				"A temperature alert will be generated if the measured temperature falls below this limit");		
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
		
		// Uses the same 19-value range as the minimum; the two lists are built independently, and
		// no code here keeps the chosen maximum above the chosen minimum.
		parameter = new DeviceParameter(
				R7GenericDeviceParameter.R7GenericDeviceParameterAlertsHotTemperature.ordinal(),
				UUID.fromString("04d9e48b-80a4-45d4-bfc4-9d2b8f80a257"), 
				"Max Temperature",
				"A temperature alert will be generated if the measured temperature exceeds this limit");		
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
			// Built only when external power availability is reported; if it is not, nothing else
			// in this section runs and External Power Mode is absent from Settings.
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
			// The third mode, unlimited with activation, needs the activation-mode capability as
			// well, so the parameter has either two or three options.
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
			// MOB Watcher is the first external data entry when its capability is reported; it is
			// a plain Off/On switch.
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

			// Serial Mode exists only when the checker classifies the device as Ts or Gf. It
			// always offers Off, NMEA, Hydrosphere and Serial API, and each further capability
			// check below appends one more mode.
			if (DeviceCapabilityChecker.isTsDevice(this)
					|| DeviceCapabilityChecker.isGfDevice(this)) {
				parameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterExternalStatus.ordinal(),
					UUID.fromString("694edc49-8e35-48b0-84ad-ef2a20814589"), 
					"Serial Mode",
					"Additional data can be transmitted from external sources");		
	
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
				// Each extra serial mode has its own independent capability check, so a device can
				// offer any combination of them after the four base modes.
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
					
				// Serial Mode is added only inside the device-type check, so Ts and Gf devices get
				// it and all others do not.
				parameters().add(parameter);
				externalDataParameters.add(parameter);
			}	
			// Sample Rate and Baud Rate are built for every device once the package-name check
			// passes, so a non-iridium360 build always has at least these two external data
			// entries.
			parameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterExternalSampleRate.ordinal(),
					UUID.fromString("671ea868-389f-406f-bae9-5a5f6fd8d858"), 
					"Sample Rate",
					"External data sample rate. This typically affects averaging in certain applications");		
			// Five sample rates, 5 to 60 seconds, all unconditional.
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
			// Baud rate labels are the numeric rates as text; the six keys are enum ordinals, not
			// the rates themselves.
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
			
			// Input Sensitivity sits inside the package-name check, so an iridium360 build never
			// offers it even if the capability is reported; when built it goes to the advanced
			// settings list, not the external data list.
			if (DeviceCapabilityChecker.isCapabilitySupported(this,
					DeviceCapabilityType.DeviceCapabilityTypeInputSensitivity)) {
				parameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterInputSensitivity.ordinal(),
					UUID.fromString("7a927293-6070-4c2c-a731-f34b57fdb7be"), 
					"Input Sensitivity",
					"Controls how sensitive the external switch inputs are to rapid changes in state.");		
				// Five sensitivities run from all inputs fast, through progressively fewer fast
				// inputs, to all inputs slow.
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
			// Despite the deeper indentation these options are not inside any condition; the early
			// wakeup parameter is built for every device with all six periods from 20 to 240
			// seconds.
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

		// Navigation mode offers 2D and 3D, both labelled from resources.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterGPSMode.ordinal(),
			UUID.fromString("9cd89e19-3108-4cba-8b80-d7cfe100fe47"), 
			"Navigation Mode",
			"Choose whether 2D fixes are acceptable, or if 3D fixes are required");		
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
			// Also unconditional despite the indentation: four choices of 1, 5, 10 or 20 fixes.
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
			
		// GPS Hot is an Off/On switch and is the fourth GPS parameter added for every device.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterGPSHotStatus.ordinal(),
			UUID.fromString("bd7e15c7-4389-4834-9568-bf9997c6ccaa"), 
			"GPS Hot Enabled",
			"The GPS can be permanently switched on, which will improve " +
			"position accuracy and time-to-fix, but will consume much more power.");		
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
	
		// Position logging starts with an Off/On switch; the rate follows.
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
	
		// Eleven logging periods from 1 second to 60 minutes, all unconditional.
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
		// The mailbox switch is an Off/On pair built for every device.
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckStatus.R7GenericDeviceValueMailboxCheckStatusOff.ordinal(), 
			context.getText(R.string.off));
		parameter.addValueOption(
			R7GenericDeviceValueMailboxCheckStatus.R7GenericDeviceValueMailboxCheckStatusOn.ordinal(), 
			context.getText(R.string.on));
		parameters().add(parameter);
		mailboxParameters.add(parameter);
		
		// Thirteen check rates from 5 to 720 minutes, all unconditional and labelled from
		// resources.
		parameter = new DeviceParameter(
			R7GenericDeviceParameter.R7GenericDeviceParameterMailboxCheckFrequency.ordinal(),
			UUID.fromString("679b8ff1-7c36-49b4-9d16-8b7703eed2bf"), 
			"Check Rate",
			"A mailbox check will occur at this rate");		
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
			// Data Format, with Standard and Compact, exists only when the transmission format
			// capability is reported, and it is filed under advanced settings.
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

		// The helpers run after all inline sections, so their parameters follow in parameters().
		// The first three read the context field, which is still set at this point; the airborne
		// and hover-resume builders use only literal labels.
		addNotifyParameter();
		addRateParameters();
		initGprsParameters();
		addCapabilityParameters();
		addHoverResumeParameters();

		// Indexing is a single walk over parameters(), so it has to come after the last builder; a
		// parameter added after this call would never reach the attribute-id map.
		indexParametersByAttributeId();
		// Groups are assembled from the topic lists as they stand now, which is why this runs
		// after every builder.
		createParameterGroups();
		// Dropping the reference means the built object no longer holds the Android context;
		// getBrand still works afterwards because it fetches a context of its own.
		context = null;
	}

	/**
	 * Adds Notification Style only when the notify capability is reported. None and Audible are
	 * offered to every such device; Visual and Both only when the checker classifies it as YB3.
	 * The parameter is filed under externalPowerParameters, so it appears in the Settings group.
	 */
	private void addNotifyParameter() {
		if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeNotify)) {
			DeviceParameter notifyParameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterNotify.ordinal(),
					UUID.fromString("e4ea5871-3ed2-4988-9bbb-6934238bdbe5"),
					"Notification Style",
					"Notifications of alerts, messages etc can be audible or visual");
			notifyParameter.addValueOption(
					R7GenericDeviceValueAlertsNotify.R7GenericDeviceValueAlertsNotifyNone.ordinal(),
					this.context.getText(R.string.none));
			notifyParameter.addValueOption(
					R7GenericDeviceValueAlertsNotify.R7GenericDeviceValueAlertsNotifyAudible.ordinal(),
					this.context.getText(R.string.audible));
			// For a non-YB3 device the list stops at two options, so the Visual and Both ordinals
			// are never offered to it.
			if (DeviceCapabilityChecker.isYb3Device(this)) {
			    notifyParameter.addValueOption(
					R7GenericDeviceValueAlertsNotify.R7GenericDeviceValueAlertsNotifyVisual.ordinal(),
					this.context.getText(R.string.visual));
			    notifyParameter.addValueOption(
					R7GenericDeviceValueAlertsNotify.R7GenericDeviceValueAlertsNotifyBoth.ordinal(),
					this.context.getText(R.string.both));
			}
			this.parameters().add(notifyParameter);
			this.externalPowerParameters.add(notifyParameter);
		}
	}
	
	/**
	 * Builds the distress-context rate parameters when contextual reporting is supported and, only
	 * if GPRS is also attached at that moment, the matching cellular-context set. Both sets mirror
	 * the satellite ones, but here 1 to 4, 6, 8 and 12 minutes and 24 hours are unconditional, so
	 * only 15 and 30 seconds depend on FastCellular: 23 transmit rates without it, 25 with it.
	 */
	private void addRateParameters() {
		// Fetched once here and consulted only for the cellular block; createParameterGroups asks
		// isGprsAttached again on its own when it decides whether to show the cellular subgroup.
		ConnectComms comms = ConnectComms.getConnectComms();

		if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeContextualReporting)) {
			// Every option here is keyed by an R7GenericDeviceValueDistressFrequency ordinal,
			// separate from the satellite enum, so the two contexts can number their rates
			// independently.
			DeviceParameter transmitPeriodParameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterDistressFrequency.ordinal(),
					UUID.fromString("f36ecb94-0926-4add-ae8d-bdefa87cadab"),
					"Transmit Rate",
					"The rate at which routine positions are transmitted, whilst in distress context");
			
			/* Continuous */
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequencyContinuous.ordinal(),
					this.context.getText(R.string.continuous));
			
			/* 15 & 30 secs */
			if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeFastCellular)) {
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency15sec.ordinal(),
						this.context.getText(R.string._15_sec));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency30sec.ordinal(),
						this.context.getText(R.string._30_sec));
			}

			/* 1, 2, 3, 4, 5 & 6 minutes */
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency1min.ordinal(),
					this.context.getText(R.string._1_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency2min.ordinal(),
					this.context.getText(R.string._2_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency3min.ordinal(),
					this.context.getText(R.string._3_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency4min.ordinal(),
					this.context.getText(R.string._4_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency5min.ordinal(),
					this.context.getText(R.string._5_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency6min.ordinal(),
					this.context.getText(R.string._6_min));
			
			/* 8, 10, 12, 15, 20 & 30 minutes */
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency8min.ordinal(),
					this.context.getText(R.string._8_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency10min.ordinal(),
					this.context.getText(R.string._10_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency12min.ordinal(),
					this.context.getText(R.string._12_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency15min.ordinal(),
					this.context.getText(R.string._15_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency20min.ordinal(),
					this.context.getText(R.string._20_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency30min.ordinal(),
					this.context.getText(R.string._30_min));
			
			/* 60 to 720 minutes */
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency60min.ordinal(),
					this.context.getText(R.string._1_hour));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency90min.ordinal(),
					this.context.getText(R.string._90_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency120min.ordinal(),
					this.context.getText(R.string._2_hours));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency180min.ordinal(),
					this.context.getText(R.string._180_min));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency240min.ordinal(),
					this.context.getText(R.string._4_hours));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency360min.ordinal(),
					this.context.getText(R.string._6_hours));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency480min.ordinal(),
					this.context.getText(R.string._8_hours));
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency720min.ordinal(),
					this.context.getText(R.string._12_hours));

			/* 24 hours */
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency1440min.ordinal(),
					this.context.getText(R.string._24_hours));
			
			/* Burst */
			transmitPeriodParameter.addValueOption(
					R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequencyBurst.ordinal(),
					this.context.getText(R.string.burst));
			
			this.parameters().add(transmitPeriodParameter);
			this.distressContextParameters.add(transmitPeriodParameter);
			
			
			// All eleven fix periods, including 20 minutes, are unconditional here, whereas the
			// satellite version offers 20 minutes only with RevisedFrequency.
			DeviceParameter fixPeriodParameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterDistressBurstFixPeriod.ordinal(),
					UUID.fromString("250926a5-d2de-45ea-802d-51c330255e60"),
					"Burst Position Fix Rate",
					"Burst mode allows multiple positions within the same transmission. Select how often a position should be acquired. For example, selecting 5-minute position fixes with a 20-minute transmission rate will cause each transmission to contain 4 position fixes.");
			
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod5sec.ordinal(), this.context.getText(R.string._5_sec));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod10sec.ordinal(), this.context.getText(R.string._10_sec));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod15sec.ordinal(), this.context.getText(R.string._15_sec));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod20sec.ordinal(), this.context.getText(R.string._20_sec));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod30sec.ordinal(), this.context.getText(R.string._30_sec));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod1min.ordinal(), this.context.getText(R.string._1_min));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod2min.ordinal(), this.context.getText(R.string._2_min));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod5min.ordinal(), this.context.getText(R.string._5_min));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod10min.ordinal(), this.context.getText(R.string._10_min));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod15min.ordinal(), this.context.getText(R.string._15_min));
			fixPeriodParameter.addValueOption(R7GenericDeviceValueDistressBurstFixPeriod.R7GenericDeviceValueDistressBurstFixPeriod20min.ordinal(), this.context.getText(R.string._20_min));
			
			this.parameters().add(fixPeriodParameter);
			this.distressContextParameters.add(fixPeriodParameter);
			
			
			// Seven transmit periods from 1 to 60 minutes with literal labels, identical in shape
			// to the satellite burst transmit rate.
			DeviceParameter burstRate = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterDistressBurstTransmitPeriod.ordinal(),
					UUID.fromString("22d5dca5-344d-4297-a373-1c7065a38bc8"),
					"Burst Transmit Rate",
					"Burst mode allows multiple positions within the same transmission. Select the rate of transmission");
			
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod1min.ordinal(), "1 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod2min.ordinal(), "2 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod5min.ordinal(), "5 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod10min.ordinal(), "10 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod15min.ordinal(), "15 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod30min.ordinal(), "30 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod60min.ordinal(), "60 min");
			
			this.parameters().add(burstRate);
			this.distressContextParameters.add(burstRate);
			
			
			// The cellular set is nested inside the contextual-reporting check, so an attached
			// GPRS unit alone does not create it.
			if (comms.isGprsAttached()) {
				// Reusing the local variables is harmless because the distress objects are already
				// stored in both lists; reassignment only changes which object the next calls
				// configure.
				transmitPeriodParameter = new DeviceParameter(
						R7GenericDeviceParameter.R7GenericDeviceParameterCellularFrequency.ordinal(),
						UUID.fromString("6c0d60e3-0be7-4363-9f29-f33f4f40603d"),
						"Transmit Rate",
						"The rate at which routine positions are transmitted, whilst in cellular context");
				
				/* Continuous */
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequencyContinuous.ordinal(),
						this.context.getText(R.string.continuous));
				
				/* 15 & 30 secs */
				if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeFastCellular)) {
					transmitPeriodParameter.addValueOption(
							R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency15sec.ordinal(),
							this.context.getText(R.string._15_sec));
					transmitPeriodParameter.addValueOption(
							R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency30sec.ordinal(),
							this.context.getText(R.string._30_sec));
				}

				/* 1, 2, 3, 4, 5, 6 minutes */
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency1min.ordinal(),
						this.context.getText(R.string._1_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency2min.ordinal(),
						this.context.getText(R.string._2_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency3min.ordinal(),
						this.context.getText(R.string._3_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency4min.ordinal(),
						this.context.getText(R.string._4_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency5min.ordinal(),
						this.context.getText(R.string._5_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency6min.ordinal(),
						this.context.getText(R.string._6_min));
				
				/* 8, 10, 12, 15, 20, 30 minutes */
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency8min.ordinal(),
						this.context.getText(R.string._8_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency10min.ordinal(),
						this.context.getText(R.string._10_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency12min.ordinal(),
						this.context.getText(R.string._12_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency15min.ordinal(),
						this.context.getText(R.string._15_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency20min.ordinal(),
						this.context.getText(R.string._20_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency30min.ordinal(),
						this.context.getText(R.string._30_min));
				
				/* 60 to 720 minutes */
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency60min.ordinal(),
						this.context.getText(R.string._1_hour));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency90min.ordinal(),
						this.context.getText(R.string._90_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency120min.ordinal(),
						this.context.getText(R.string._2_hours));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency180min.ordinal(),
						this.context.getText(R.string._180_min));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency240min.ordinal(),
						this.context.getText(R.string._4_hours));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency360min.ordinal(),
						this.context.getText(R.string._6_hours));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency480min.ordinal(),
						this.context.getText(R.string._8_hours));
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency720min.ordinal(),
						this.context.getText(R.string._12_hours));

				/* 24 hours */
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency1440min.ordinal(),
						this.context.getText(R.string._24_hours));

				/* Burst */
				transmitPeriodParameter.addValueOption(
						R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequencyBurst.ordinal(),
						this.context.getText(R.string.burst));

				// Cellular parameters go to their own list, feeding the Tracking > Cellular
				// Context subgroup.
				this.parameters().add(transmitPeriodParameter);
				this.cellularContextParameters.add(transmitPeriodParameter);

				
				
				// Same eleven unconditional fix periods as distress, keyed by the cellular enum's
				// ordinals.
				fixPeriodParameter = new DeviceParameter(
						R7GenericDeviceParameter.R7GenericDeviceParameterCellularBurstFixPeriod.ordinal(),
						UUID.fromString("be021d8d-45ab-4b41-9dc0-4a6610d0884a"),
						"Burst Position Fix Rate",
						"Burst mode allows multiple positions within the same transmission. Select how often a position should be acquired. For example, selecting 5-minute position fixes with a 20-minute transmission rate will cause each transmission to contain 4 position fixes.");
				
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod5sec.ordinal(), this.context.getText(R.string._5_sec));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod10sec.ordinal(), this.context.getText(R.string._10_sec));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod15sec.ordinal(), this.context.getText(R.string._15_sec));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod20sec.ordinal(), this.context.getText(R.string._20_sec));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod30sec.ordinal(), this.context.getText(R.string._30_sec));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod1min.ordinal(), this.context.getText(R.string._1_min));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod2min.ordinal(), this.context.getText(R.string._2_min));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod5min.ordinal(), this.context.getText(R.string._5_min));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod10min.ordinal(), this.context.getText(R.string._10_min));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod15min.ordinal(), this.context.getText(R.string._15_min));
				fixPeriodParameter.addValueOption(R7GenericDeviceValueCellularBurstFixPeriod.R7GenericDeviceValueCellularBurstFixPeriod20min.ordinal(), this.context.getText(R.string._20_min));
				
				this.parameters().add(fixPeriodParameter);
				this.cellularContextParameters.add(fixPeriodParameter);

				
				// Seven literal-labelled transmit periods, matching the other two contexts.
				burstRate = new DeviceParameter(
						R7GenericDeviceParameter.R7GenericDeviceParameterCellularBurstTransmitPeriod.ordinal(),
						UUID.fromString("68b17606-00e2-4e58-affe-d6f4970d59ea"),
						"Burst Transmit Rate",
						"Burst mode allows multiple positions within the same transmission. Select the rate of transmission");
				
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod1min.ordinal(), "1 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod2min.ordinal(), "2 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod5min.ordinal(), "5 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod10min.ordinal(), "10 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod15min.ordinal(), "15 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod30min.ordinal(), "30 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod60min.ordinal(), "60 min");
				
				this.parameters().add(burstRate);
				this.cellularContextParameters.add(burstRate);
				
			}
		}
	}


    /**
     * Adds the GPRS parameters and the GPRS configuration accessory
     */
    private void initGprsParameters() {
        // Fetched once; each of the two blocks below asks isGprsAttached separately, so they can
        // differ only if the answer changes between the calls.
        ConnectComms connectComms = ConnectComms.getConnectComms();

        // GPRS Strategy parameter
        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeGprs) && connectComms.isGprsAttached()) {
            // Needs both the GPRS capability and an attached GPRS unit. Only this strategy
            // parameter is editable and only it joins a topic list; the five read-only entries
            // that follow live solely in parameters() and are reached through the fixed ids in
            // parameterForAttributeId.
            DeviceParameter parameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsStrategy.ordinal(), UUID.fromString("afe410ab-9478-4ef7-b4c9-119421894ec1"), "GPRS Strategy", "The device can choose to transmit via Iridium Satellite or Cellular (GPRS) network");
            // Three strategies, Never, Always and Preferred, keyed by ordinal with resource
            // labels.
            parameter.addValueOption(R7GenericDeviceValueGprsStrategy.R7GenericDeviceValueGprsStrategyNever.ordinal(), context.getText(R.string.never));
            parameter.addValueOption(R7GenericDeviceValueGprsStrategy.R7GenericDeviceValueGprsStrategyAlways.ordinal(), context.getText(R.string.always));
            parameter.addValueOption(R7GenericDeviceValueGprsStrategy.R7GenericDeviceValueGprsStrategyPreferred.ordinal(), context.getText(R.string.preferred));
            // Filing it under externalPowerParameters puts GPRS Strategy into the Settings group
            // next to the power and notification entries.
            this.parameters().add(parameter);

            // Keep reference
            this.externalPowerParameters.add(parameter);

            // GPRS MSISDN
            DeviceParameter msisdnParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsMsisdn.ordinal(), UUID.fromString("edb28027-b017-41b9-b5e1-67ce7fa94c0c"), context.getText(R.string.msisdn), "");
            // Read-only, with an empty description and no value options; its title is a resource
            // string rather than a literal. SIM, signal and location below follow the same
            // pattern.
            msisdnParameter.setReadonly(true);
            this.parameters().add(msisdnParameter);

            // GPRS SIM
            DeviceParameter simParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsSim.ordinal(), UUID.fromString("05ee3364-3c87-4890-97eb-bb2ab1b90a93"), context.getText(R.string.sim), "");
            simParameter.setReadonly(true);
            this.parameters().add(simParameter);

            // GPRS Signal
            DeviceParameter signalParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsSignal.ordinal(), UUID.fromString("1db4e95c-e99e-4d73-9336-01d86def270a"), context.getText(R.string.signal_strength), "");
            signalParameter.setReadonly(true);
            this.parameters().add(signalParameter);

            // GPRS Status parameter
            parameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsStatus.ordinal(), UUID.fromString("64f40917-ae1d-42e8-95da-86688aab5d42"), context.getText(R.string.status), "");
            // Although read-only, the status keeps eight options, so a reported ordinal can be
            // shown as a network type name such as LTE.
            parameter.setReadonly(true);
            parameter.addValueOption(R7GenericDeviceValueGprsStatus.R7GenericDeviceValueGprsStatusGsm.ordinal(), "GSM");
            parameter.addValueOption(R7GenericDeviceValueGprsStatus.R7GenericDeviceValueGprsStatusGsmCompact.ordinal(), "GSM COMPACT");
            parameter.addValueOption(R7GenericDeviceValueGprsStatus.R7GenericDeviceValueGprsStatusUmts.ordinal(), "UMTS");
            parameter.addValueOption(R7GenericDeviceValueGprsStatus.R7GenericDeviceValueGprsStatusGsmEdge.ordinal(), "GSM/EDGE");
            parameter.addValueOption(R7GenericDeviceValueGprsStatus.R7GenericDeviceValueGprsStatusUmtsHsdpa.ordinal(), "UMTS/HSDPA");
            parameter.addValueOption(R7GenericDeviceValueGprsStatus.R7GenericDeviceValueGprsStatusUmtsHsupa.ordinal(), "UMTS/HSUPA");
            parameter.addValueOption(R7GenericDeviceValueGprsStatus.R7GenericDeviceValueGprsStatusUmtsHsdpaHsupa.ordinal(), "UMTS/HSDPA/HSUPA");
            parameter.addValueOption(R7GenericDeviceValueGprsStatus.R7GenericDeviceValueGprsStatusLte.ordinal(), "LTE");
            this.parameters().add(parameter);

            // GPRS Location parameter
            DeviceParameter locationParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsLocation.ordinal(), UUID.fromString("56450e84-01aa-4958-adfb-50a159c07588"), context.getText(R.string.network), "");
            locationParameter.setReadonly(true);
            this.parameters().add(locationParameter);
        }

        // GPRS configuration accessory (access point and endpoints)
        if (connectComms.isGprsAttached() && DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeGprsConfig)) {
            // Needs GPRS attached and the separate GPRS-config capability, independently of the
            // GPRS capability above, so the accessory and the strategy parameter can each exist
            // without the other. When this check fails, accessory keeps its initial null.
            ArrayList<DeviceAccessoryParameter> deviceParameterList = Lists.newArrayList();
            // Nine accessory parameters in fixed order: access point name, username and password,
            // then primary, secondary and tertiary address/port pairs; the port entries have empty
            // descriptions.
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterApnName.ordinal(), this.context.getText(R.string.access_point_name), this.context.getText(R.string.for_gprs_gateway)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterApnUsername.ordinal(), "Username", this.context.getText(R.string.for_access_point)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterApnPassword.ordinal(), this.context.getText(R.string.password), this.context.getText(R.string.for_access_point)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointAddress1.ordinal(), this.context.getText(R.string.primary_address), this.context.getText(R.string.ip_addresshostname)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointPort1.ordinal(), this.context.getText(R.string.primary_port), ""));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointAddress2.ordinal(), this.context.getText(R.string.secondary_address), this.context.getText(R.string.ip_addresshostname)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointPort2.ordinal(), this.context.getText(R.string.secondary_port), ""));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointAddress3.ordinal(), this.context.getText(R.string.tertiary_address), this.context.getText(R.string.ip_addresshostname)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointPort3.ordinal(), this.context.getText(R.string.tertiary_port), ""));

            // The accessory is built once here and never replaced; getAccessory hands out this
            // same object.
            this.accessory = new DeviceAccessory(deviceParameterList);
        }
    }

    /**
     * Adds airborne parameters under two independent capability checks. Unlike the rest of the
     * class, each gets an explicit attribute id from 256 up, and the last four hex digits of its
     * UUID equal that id: 256 is 0x0100, giving a UUID ending 880100. All labels are literals, so
     * this method never reads context.
     */
    private void addCapabilityParameters() {

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeAirborne)) {

            // Attribute id 256. Four modes select which of ascent and descent trigger an alert;
            // the labels are literal text.
            DeviceParameter ascentDescentAlertModeParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterAscentDescentAlertMode.ordinal(), 256, UUID.fromString("00008888-8888-8888-8888-888888880100"), "Altitude Rate Enabled", "Alerts generated by excessive rate of ascent or descent");
            ascentDescentAlertModeParameter.addValueOption(R7GenericDeviceValueAscentDescentAlertMode.R7GenericDeviceValueAscentDescentAlertModeOff.ordinal(), "Off");
            ascentDescentAlertModeParameter.addValueOption(R7GenericDeviceValueAscentDescentAlertMode.R7GenericDeviceValueAscentDescentAlertModeDesent.ordinal(), "Desent");
            ascentDescentAlertModeParameter.addValueOption(R7GenericDeviceValueAscentDescentAlertMode.R7GenericDeviceValueAscentDescentAlertModeAsent.ordinal(), "Asent");
            ascentDescentAlertModeParameter.addValueOption(R7GenericDeviceValueAscentDescentAlertMode.R7GenericDeviceValueAscentDescentAlertModeBoth.ordinal(), "Both");
            parameters().add(ascentDescentAlertModeParameter);
            airborneAlertParameters.add(ascentDescentAlertModeParameter);

            // Attribute id 257. Five rates from 1000 to 3000 feet per minute in steps of 500.
            DeviceParameter ascentAlertThresholdParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterAscentAlertThreshold.ordinal(), 257, UUID.fromString("00008888-8888-8888-8888-888888880101"), "Ascent Rate", "Maximum acceptable ascent rate. An alert will be generated if this rate is exceeded continuously for the ascent time period");
            ascentAlertThresholdParameter.addValueOption(R7GenericDeviceValueAscentAlertThreshold.R7GenericDeviceValueAscentAlertThreshold1000.ordinal(), "1000 fpm");
            ascentAlertThresholdParameter.addValueOption(R7GenericDeviceValueAscentAlertThreshold.R7GenericDeviceValueAscentAlertThreshold1500.ordinal(), "1500 fpm");
            ascentAlertThresholdParameter.addValueOption(R7GenericDeviceValueAscentAlertThreshold.R7GenericDeviceValueAscentAlertThreshold2000.ordinal(), "2000 fpm");
            ascentAlertThresholdParameter.addValueOption(R7GenericDeviceValueAscentAlertThreshold.R7GenericDeviceValueAscentAlertThreshold2500.ordinal(), "2500 fpm");
            ascentAlertThresholdParameter.addValueOption(R7GenericDeviceValueAscentAlertThreshold.R7GenericDeviceValueAscentAlertThreshold3000.ordinal(), "3000 fpm");
            parameters().add(ascentAlertThresholdParameter);
            airborneAlertParameters.add(ascentAlertThresholdParameter);

            // Attribute id 259, while the descent rate added next is 258; the map is keyed by id,
            // so creation order does not need to follow id order.
            DeviceParameter ascentTimeParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterAscentAlertTimePeriod.ordinal(), 259, UUID.fromString("00008888-8888-8888-8888-888888880103"), "Ascent Time", "An altitude rate alert will be generated if the maximum ascent rate is continuously exceeded for the entire duration of this time period");
            ascentTimeParameter.addValueOption(R7GenericDeviceValueAscentAlertTimePeriod.R7GenericDeviceValueAscentAlertTimePeriod5sec.ordinal(), "5 sec");
            ascentTimeParameter.addValueOption(R7GenericDeviceValueAscentAlertTimePeriod.R7GenericDeviceValueAscentAlertTimePeriod10sec.ordinal(), "10 sec");
            ascentTimeParameter.addValueOption(R7GenericDeviceValueAscentAlertTimePeriod.R7GenericDeviceValueAscentAlertTimePeriod15sec.ordinal(), "15 sec");
            ascentTimeParameter.addValueOption(R7GenericDeviceValueAscentAlertTimePeriod.R7GenericDeviceValueAscentAlertTimePeriod20sec.ordinal(), "20 sec");
            ascentTimeParameter.addValueOption(R7GenericDeviceValueAscentAlertTimePeriod.R7GenericDeviceValueAscentAlertTimePeriod25sec.ordinal(), "25 sec");
            ascentTimeParameter.addValueOption(R7GenericDeviceValueAscentAlertTimePeriod.R7GenericDeviceValueAscentAlertTimePeriod30sec.ordinal(), "30 sec");
            parameters().add(ascentTimeParameter);
            airborneAlertParameters.add(ascentTimeParameter);

            // Attribute id 258. Same five rates as the ascent threshold, keyed by the descent
            // enum's ordinals.
            DeviceParameter descentAlertThresholdParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterDescentAlertThreshold.ordinal(), 258, UUID.fromString("00008888-8888-8888-8888-888888880102"), "Descent Rate", "Maximum acceptable descent rate.  An alert will be generated if this rate is exceeded continuously for the descent time period");
            descentAlertThresholdParameter.addValueOption(R7GenericDeviceValueDescentAlertThreshold.R7GenericDeviceValueDescentAlertThreshold1000.ordinal(), "1000 fpm");
            descentAlertThresholdParameter.addValueOption(R7GenericDeviceValueDescentAlertThreshold.R7GenericDeviceValueDescentAlertThreshold1500.ordinal(), "1500 fpm");
            descentAlertThresholdParameter.addValueOption(R7GenericDeviceValueDescentAlertThreshold.R7GenericDeviceValueDescentAlertThreshold2000.ordinal(), "2000 fpm");
            descentAlertThresholdParameter.addValueOption(R7GenericDeviceValueDescentAlertThreshold.R7GenericDeviceValueDescentAlertThreshold2500.ordinal(), "2500 fpm");
            descentAlertThresholdParameter.addValueOption(R7GenericDeviceValueDescentAlertThreshold.R7GenericDeviceValueDescentAlertThreshold3000.ordinal(), "3000 fpm");
            parameters().add(descentAlertThresholdParameter);
            airborneAlertParameters.add(descentAlertThresholdParameter);

            // Attribute id 260. Six periods from 5 to 30 seconds, matching the ascent time list.
            DeviceParameter descentTimeParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterDescentAlertTimePeriod.ordinal(), 260, UUID.fromString("00008888-8888-8888-8888-888888880104"), "Descent Time", "An altitude rate alert will be generated if the maximum descent rate is continuously exceeded for the entire duration of this time period");
            descentTimeParameter.addValueOption(R7GenericDeviceValueDescentAlertTimePeriod.R7GenericDeviceValueDescentAlertTimePeriod5sec.ordinal(), "5 sec");
            descentTimeParameter.addValueOption(R7GenericDeviceValueDescentAlertTimePeriod.R7GenericDeviceValueDescentAlertTimePeriod10sec.ordinal(), "10 sec");
            descentTimeParameter.addValueOption(R7GenericDeviceValueDescentAlertTimePeriod.R7GenericDeviceValueDescentAlertTimePeriod15sec.ordinal(), "15 sec");
            descentTimeParameter.addValueOption(R7GenericDeviceValueDescentAlertTimePeriod.R7GenericDeviceValueDescentAlertTimePeriod20sec.ordinal(), "20 sec");
            descentTimeParameter.addValueOption(R7GenericDeviceValueDescentAlertTimePeriod.R7GenericDeviceValueDescentAlertTimePeriod25sec.ordinal(), "25 sec");
            descentTimeParameter.addValueOption(R7GenericDeviceValueDescentAlertTimePeriod.R7GenericDeviceValueDescentAlertTimePeriod30sec.ordinal(), "30 sec");
            parameters().add(descentTimeParameter);
            airborneAlertParameters.add(descentTimeParameter);

            // Three modes: off, hover, and fixed-wing. Its number is 265 = 0x0109.
            DeviceParameter hoverAlertStatusParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterHoverAlertStatus.ordinal(), 265, UUID.fromString("00008888-8888-8888-8888-888888880109"), "Flight Status Mode", "Alerts can be generated for hover events, or takeoff/landing events ");
            hoverAlertStatusParameter.addValueOption(R7GenericDeviceValueHoverAlertStatus.R7GenericDeviceValueHoverAlertStatusOff.ordinal(), "Off");
            hoverAlertStatusParameter.addValueOption(R7GenericDeviceValueHoverAlertStatus.R7GenericDeviceValueHoverAlertStatusHover.ordinal(), "Hover");
            hoverAlertStatusParameter.addValueOption(R7GenericDeviceValueHoverAlertStatus.R7GenericDeviceValueHoverAlertStatusFixedWing.ordinal(), "Fixed-Wing");
            parameters().add(hoverAlertStatusParameter);
            airborneAlertParameters.add(hoverAlertStatusParameter);

            // Attribute id 261. Although created in the airborne block, it goes to gpsParameters,
            // so it appears under Settings > GPS rather than in the airborne alert subgroup.
            DeviceParameter platformModelParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGpsDynamicPlatformModel.ordinal(), 261, UUID.fromString("00008888-8888-8888-8888-888888880105"), "Dynamic Model", "Configure the Dynamic Platform Model used by the GPS to assist acquisition");
            platformModelParameter.addValueOption(R7GenericDeviceValueGpsDynamicPlatformModel.R7GenericDeviceValueGpsDynamicPlatformModelPortable.ordinal(), "Portable");
            platformModelParameter.addValueOption(R7GenericDeviceValueGpsDynamicPlatformModel.R7GenericDeviceValueGpsDynamicPlatformModelAutomotive.ordinal(), "Automotive");
            platformModelParameter.addValueOption(R7GenericDeviceValueGpsDynamicPlatformModel.R7GenericDeviceValueGpsDynamicPlatformModelMarine.ordinal(), "Marine");
            platformModelParameter.addValueOption(R7GenericDeviceValueGpsDynamicPlatformModel.R7GenericDeviceValueGpsDynamicPlatformModelAirborne.ordinal(), "Airborne");
            parameters().add(platformModelParameter);
            gpsParameters.add(platformModelParameter);


        }

        // Independent of the airborne check, so a device reporting only this capability still gets
        // both speed thresholds in airborneAlertParameters, with none of the six airborne entries
        // above.
        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeVRotateVStall)) {

            // Attribute id 266, ending 010A in the UUID. Offers 127 thresholds, 0 to 252 knots in
            // steps of two, each keyed by its own constant's ordinal.
            DeviceParameter verticalRotateParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterAirborneVRotate.ordinal(), 266, UUID.fromString("00008888-8888-8888-8888-88888888010A"), "V-Rotate", "Speed threshold (knots) that causes a takeoff event");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate0.ordinal(), "0");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate2.ordinal(), "2");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate4.ordinal(), "4");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate6.ordinal(), "6");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate8.ordinal(), "8");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate10.ordinal(), "10");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate12.ordinal(), "12");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate14.ordinal(), "14");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate16.ordinal(), "16");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate18.ordinal(), "18");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate20.ordinal(), "20");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate22.ordinal(), "22");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate24.ordinal(), "24");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate26.ordinal(), "26");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate28.ordinal(), "28");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate30.ordinal(), "30");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate32.ordinal(), "32");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate34.ordinal(), "34");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate36.ordinal(), "36");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate38.ordinal(), "38");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate40.ordinal(), "40");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate42.ordinal(), "42");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate44.ordinal(), "44");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate46.ordinal(), "46");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate48.ordinal(), "48");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate50.ordinal(), "50");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate52.ordinal(), "52");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate54.ordinal(), "54");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate56.ordinal(), "56");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate58.ordinal(), "58");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate60.ordinal(), "60");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate62.ordinal(), "62");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate64.ordinal(), "64");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate66.ordinal(), "66");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate68.ordinal(), "68");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate70.ordinal(), "70");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate72.ordinal(), "72");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate74.ordinal(), "74");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate76.ordinal(), "76");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate78.ordinal(), "78");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate80.ordinal(), "80");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate82.ordinal(), "82");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate84.ordinal(), "84");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate86.ordinal(), "86");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate88.ordinal(), "88");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate90.ordinal(), "90");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate92.ordinal(), "92");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate94.ordinal(), "94");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate96.ordinal(), "96");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate98.ordinal(), "98");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate100.ordinal(), "100");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate102.ordinal(), "102");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate104.ordinal(), "104");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate106.ordinal(), "106");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate108.ordinal(), "108");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate110.ordinal(), "110");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate112.ordinal(), "112");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate114.ordinal(), "114");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate116.ordinal(), "116");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate118.ordinal(), "118");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate120.ordinal(), "120");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate122.ordinal(), "122");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate124.ordinal(), "124");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate126.ordinal(), "126");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate128.ordinal(), "128");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate130.ordinal(), "130");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate132.ordinal(), "132");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate134.ordinal(), "134");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate136.ordinal(), "136");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate138.ordinal(), "138");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate140.ordinal(), "140");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate142.ordinal(), "142");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate144.ordinal(), "144");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate146.ordinal(), "146");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate148.ordinal(), "148");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate150.ordinal(), "150");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate152.ordinal(), "152");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate154.ordinal(), "154");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate156.ordinal(), "156");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate158.ordinal(), "158");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate160.ordinal(), "160");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate162.ordinal(), "162");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate164.ordinal(), "164");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate166.ordinal(), "166");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate168.ordinal(), "168");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate170.ordinal(), "170");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate172.ordinal(), "172");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate174.ordinal(), "174");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate176.ordinal(), "176");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate178.ordinal(), "178");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate180.ordinal(), "180");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate182.ordinal(), "182");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate184.ordinal(), "184");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate186.ordinal(), "186");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate188.ordinal(), "188");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate190.ordinal(), "190");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate192.ordinal(), "192");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate194.ordinal(), "194");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate196.ordinal(), "196");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate198.ordinal(), "198");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate200.ordinal(), "200");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate202.ordinal(), "202");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate204.ordinal(), "204");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate206.ordinal(), "206");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate208.ordinal(), "208");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate210.ordinal(), "210");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate212.ordinal(), "212");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate214.ordinal(), "214");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate216.ordinal(), "216");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate218.ordinal(), "218");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate220.ordinal(), "220");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate222.ordinal(), "222");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate224.ordinal(), "224");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate226.ordinal(), "226");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate228.ordinal(), "228");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate230.ordinal(), "230");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate232.ordinal(), "232");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate234.ordinal(), "234");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate236.ordinal(), "236");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate238.ordinal(), "238");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate240.ordinal(), "240");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate242.ordinal(), "242");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate244.ordinal(), "244");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate246.ordinal(), "246");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate248.ordinal(), "248");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate250.ordinal(), "250");
            verticalRotateParameter.addValueOption(R7GenericDeviceValueAirborneVRotate.R7GenericDeviceValueAirborneVRotate252.ordinal(), "252");
            parameters().add(verticalRotateParameter);
            airborneAlertParameters.add(verticalRotateParameter);

            // Attribute id 267, ending 010B. Offers 63 thresholds, 0 to 124 knots in steps of two.
            DeviceParameter verticalStallParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterAirborneVStall.ordinal(), 267, UUID.fromString("00008888-8888-8888-8888-88888888010B"), "V-Stall", "Speed threshold (knots) that causes a landing event");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall0.ordinal(), "0");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall2.ordinal(), "2");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall4.ordinal(), "4");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall6.ordinal(), "6");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall8.ordinal(), "8");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall10.ordinal(), "10");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall12.ordinal(), "12");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall14.ordinal(), "14");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall16.ordinal(), "16");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall18.ordinal(), "18");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall20.ordinal(), "20");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall22.ordinal(), "22");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall24.ordinal(), "24");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall26.ordinal(), "26");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall28.ordinal(), "28");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall30.ordinal(), "30");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall32.ordinal(), "32");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall34.ordinal(), "34");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall36.ordinal(), "36");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall38.ordinal(), "38");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall40.ordinal(), "40");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall42.ordinal(), "42");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall44.ordinal(), "44");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall46.ordinal(), "46");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall48.ordinal(), "48");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall50.ordinal(), "50");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall52.ordinal(), "52");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall54.ordinal(), "54");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall56.ordinal(), "56");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall58.ordinal(), "58");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall60.ordinal(), "60");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall62.ordinal(), "62");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall64.ordinal(), "64");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall66.ordinal(), "66");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall68.ordinal(), "68");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall70.ordinal(), "70");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall72.ordinal(), "72");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall74.ordinal(), "74");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall76.ordinal(), "76");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall78.ordinal(), "78");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall80.ordinal(), "80");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall82.ordinal(), "82");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall84.ordinal(), "84");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall86.ordinal(), "86");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall88.ordinal(), "88");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall90.ordinal(), "90");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall92.ordinal(), "92");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall94.ordinal(), "94");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall96.ordinal(), "96");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall98.ordinal(), "98");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall100.ordinal(), "100");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall102.ordinal(), "102");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall104.ordinal(), "104");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall106.ordinal(), "106");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall108.ordinal(), "108");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall110.ordinal(), "110");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall112.ordinal(), "112");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall114.ordinal(), "114");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall116.ordinal(), "116");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall118.ordinal(), "118");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall120.ordinal(), "120");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall122.ordinal(), "122");
            verticalStallParameter.addValueOption(R7GenericDeviceValueAirborneVStall.R7GenericDeviceValueAirborneVStall124.ordinal(), "124");
            parameters().add(verticalStallParameter);
            airborneAlertParameters.add(verticalStallParameter);

        }
    }

    /**
     * Adds three parameters when hover resume is reported: Auto Resume Enabled (263) and Auto
     * Resume Distance (264) for advanced tracking, and Debug Log Mode (262) for advanced settings.
     * These calls add through the inherited parameters field directly rather than through the
     * parameters() accessor used elsewhere.
     */
    private void addHoverResumeParameters() {

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeHoverResume)) {

            // Attribute id 263, UUID ending 0107; an Off/On switch with literal labels.
            DeviceParameter autoResumeStatus = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterAutoResumeStatus.ordinal(), 263, UUID.fromString("00008888-8888-8888-8888-888888880107"), "Auto Resume Enabled", "If suspended, tracking will automatically resume if the device travels a certain distance");

            autoResumeStatus.addValueOption(R7GenericDeviceValueAutoResumeStatus.R7GenericDeviceValueAutoResumeStatusOff.ordinal(), "Off");
            autoResumeStatus.addValueOption(R7GenericDeviceValueAutoResumeStatus.R7GenericDeviceValueAutoResumeStatusOn.ordinal(), "On");

            this.parameters.add(autoResumeStatus);
            advancedTrackingParameters.add(autoResumeStatus);


            // Attribute id 264, UUID ending 0108; four distances of 2, 3, 5 and 10 km.
            DeviceParameter autoResumeDistance = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterAutoResumeDistance.ordinal(), 264, UUID.fromString("00008888-8888-8888-8888-888888880108"), "Auto Resume Distance", "The distance at which auto-resume will be triggered");

            autoResumeDistance.addValueOption(R7GenericDeviceValueAutoResumeDistance.R7GenericDeviceValueAutoResumeDistance2km.ordinal(), "2km");
            autoResumeDistance.addValueOption(R7GenericDeviceValueAutoResumeDistance.R7GenericDeviceValueAutoResumeDistance3km.ordinal(), "3km");
            autoResumeDistance.addValueOption(R7GenericDeviceValueAutoResumeDistance.R7GenericDeviceValueAutoResumeDistance5km.ordinal(), "5km");
            autoResumeDistance.addValueOption(R7GenericDeviceValueAutoResumeDistance.R7GenericDeviceValueAutoResumeDistance10km.ordinal(), "10km");

            this.parameters.add(autoResumeDistance);
            advancedTrackingParameters.add(autoResumeDistance);


            // Attribute id 262, UUID ending 0106. Its three modes are None, Internal and External,
            // and it goes to the advanced settings list, not the advanced tracking one.
            DeviceParameter debugLogging = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterDebugLogging.ordinal(), 262, UUID.fromString("00008888-8888-8888-8888-888888880106"), "Debug Log Mode", "Logz data can be output or stored for debug purposes");

            debugLogging.addValueOption(R7GenericDeviceValueDebugLogging.R7GenericDeviceValueDebugLoggingNone.ordinal(), "None");
            debugLogging.addValueOption(R7GenericDeviceValueDebugLogging.R7GenericDeviceValueDebugLoggingInternal.ordinal(), "Internal");
            debugLogging.addValueOption(R7GenericDeviceValueDebugLogging.R7GenericDeviceValueDebugLoggingExternal.ordinal(), "External");

            this.parameters.add(debugLogging);
            advancedSettingsParameters.add(debugLogging);

        }
    }



    /**
     * Adds read-only status parameters. GPS, Iridium and Power are always created with no options
     * and no explicit attribute id; Context, Watch Me State and Self Test Result carry ids 269 to
     * 271 and each depends on a capability. None of them is placed in a topic list, so none
     * appears in any group.
     */
    private void addStatusParameters() {

        // GPS and Iridium are the two parameters initialConnection requests, and both are created
        // here unconditionally, so they exist on every instance.
        DeviceParameter gpsStatus = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGpsStatus.ordinal(), UUID.fromString("9c6edb37-11e7-4055-9fc7-ee27d10d6848"), "GPS", "");
        gpsStatus.setReadonly(true);
        parameters().add(gpsStatus);

        DeviceParameter iridiumStatus = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterIridiumStatus.ordinal(), UUID.fromString("0063046d-51f7-4c5b-be3a-37fce82a5500"), "Iridium", "");
        iridiumStatus.setReadonly(true);
        parameters().add(iridiumStatus);

        DeviceParameter powerStatus = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterPowerStatus.ordinal(), UUID.fromString("811ce202-883e-4aea-af13-420353c05f7e"), "Power", "");
        powerStatus.setReadonly(true);
        parameters().add(powerStatus);

        // This is the ContextReporting capability, a different constant from the
        // ContextualReporting check that gates the distress and cellular rate parameters.
        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeContextReporting)) {

            // This local variable named context shadows the Android context field inside the
            // block; it uses only literal labels, so the field is not touched. Attribute id 269
            // with four states: Off, Distress, Cellular and Satellite.
            DeviceParameter context = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterContext.ordinal(), 269, UUID.fromString("00008888-8888-8888-8888-88888888010D"), "Context", "");
            context.setReadonly(true);
            context.addValueOption(R7GenericDeviceValueContext.R7GenericDeviceValueContextOff.ordinal(), "Off");
            context.addValueOption(R7GenericDeviceValueContext.R7GenericDeviceValueContextDistress.ordinal(), "Distress");
            context.addValueOption(R7GenericDeviceValueContext.R7GenericDeviceValueContextCellular.ordinal(), "Cellular");
            context.addValueOption(R7GenericDeviceValueContext.R7GenericDeviceValueContextSatellite.ordinal(), "Satellite");
            parameters().add(context);

        }

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeWatchMe)) {

            // Attribute id 270. Four states, including the two pending ones for a request sent but
            // not yet confirmed.
            DeviceParameter watchState = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterWatchState.ordinal(), 270, UUID.fromString("00008888-8888-8888-8888-88888888010E"), "Watch Me State", "");
            watchState.setReadonly(true);
            watchState.addValueOption(R7GenericDeviceValueWatchMeState.R7GenericDeviceValueWatchMeStateOff.ordinal(), "Off");
            watchState.addValueOption(R7GenericDeviceValueWatchMeState.R7GenericDeviceValueWatchMeStateOn.ordinal(), "On");
            watchState.addValueOption(R7GenericDeviceValueWatchMeState.R7GenericDeviceValueWatchMeStateOnRequestSent.ordinal(), "On (Pending)");
            watchState.addValueOption(R7GenericDeviceValueWatchMeState.R7GenericDeviceValueWatchMeStateOffRequestSent.ordinal(), "Off (Pending)");
            parameters().add(watchState);

        }

        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeSelfTest)) {

            // Attribute id 271. No value options are attached, so the result is stored without an
            // option list to label it.
            DeviceParameter selfTestResult = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterSelfTest.ordinal(), 271, UUID.fromString("00008888-8888-8888-8888-88888888010F"), "Self Test Result", "");
            selfTestResult.setReadonly(true);

            parameters().add(selfTestResult);
        }
    }

    /**
     * Copies into the map every parameter whose attribute id exceeds 0xff, in parameters() order.
     * It runs once, so parameters added later are not indexed.
     */
    private void indexParametersByAttributeId() {
        for (DeviceParameter parameter : parameters()) {
            // For example, Ascent Rate with id 257 is indexed under 257; an id of 255 or less is
            // skipped and can only be reached through the fixed cases in parameterForAttributeId.
            if (parameter.getAttributeId() > 0xff) {
                parametersByAttributeId.put(parameter.getAttributeId(), parameter);
            }

        }
    }


    /**
     * Turns the topic lists into the group tree assigned to groups. Top-level order is Tracking,
     * Alerts, Mailbox, External Data, Settings, Logging; some subgroups are attached only under
     * the same capability checks that filled their lists.
     */
    private void createParameterGroups() {

        // Computed once and spliced into several descriptions; for a device the checker classifies
        // as Ts in a package containing "ybconnect", the satellite subgroup reads "YB3i will use
        // these settings...".
        final String brand = getBrand();

        // One empty list object is passed as the subgroup list of every leaf group below, and a
        // separate empty list is used as the Alerts group's own parameters.
        final ArrayList<DeviceParameterGroup> NO_SUBGROUPS = Lists.newArrayList();
        final ArrayList<DeviceParameter> NO_ALERT_PARAMETERS = Lists.newArrayList();

        // All five tracking subgroups are built unconditionally, but only satellite and activity
        // sense are always attached; the others are attached under the checks below or simply
        // dropped.
        DeviceParameterGroup cellularGroup = new DeviceParameterGroup("Tracking > Cellular Context", brand + " will use these settings for routine position reporting when in Cellular context", cellularContextParameters, NO_SUBGROUPS);
        DeviceParameterGroup satelliteGroup = new DeviceParameterGroup("Tracking > Satellite Context", brand + " will use these settings for routine position reporting when in satellite context", satelliteContextParameters, NO_SUBGROUPS);
        DeviceParameterGroup activitySenseGroup = new DeviceParameterGroup("Tracking > ActivitySense", brand + " can automatically switch from normal routine tracking rate, to burst mode rate when activity is detected", activitySenseParameters, NO_SUBGROUPS);
        DeviceParameterGroup distressGroup = new DeviceParameterGroup("Tracking > Distress Context", brand + " will use these settings for routine position reporting when in Distress context", distressContextParameters, NO_SUBGROUPS);
        DeviceParameterGroup advancedGroup = new DeviceParameterGroup("Tracking > Advanced", "", advancedTrackingParameters, NO_SUBGROUPS);

        ArrayList<DeviceParameterGroup> trackingSubgroups = Lists.newArrayList();

        // Satellite is added first, so it is always the first tracking subgroup.
        trackingSubgroups.add(satelliteGroup);

        // Contextual reporting adds cellular, when GPRS is attached, and then distress, after
        // satellite.
        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeContextualReporting)) {

            // A fresh GPRS check; it matches the one in addRateParameters as long as the attach
            // state has not changed since, which keeps an empty cellular subgroup out of the tree.
            if (ConnectComms.getConnectComms().isGprsAttached()) {
                trackingSubgroups.add(cellularGroup);
            }

            trackingSubgroups.add(distressGroup);

        }

        // Activity sense follows the context subgroups on every device, with either its two or its
        // three parameters.
        trackingSubgroups.add(activitySenseGroup);

        // Tracking > Advanced is attached only with hover resume, the same check that filled its
        // list.
        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeHoverResume)) {
            trackingSubgroups.add(advancedGroup);
        }

        DeviceParameterGroup trackingGroup = new DeviceParameterGroup("Tracking", "", deviceParameters, trackingSubgroups);
        // Tracking is the only group this method marks visible.
        trackingGroup.setVisible(true);



        DeviceParameterGroup gpsGroup = new DeviceParameterGroup("Settings > GPS", "Advanced GPS settings", gpsParameters, NO_SUBGROUPS);
        DeviceParameterGroup advancedSettingsGroup = new DeviceParameterGroup("Settings > Advanced", "", advancedSettingsParameters, NO_SUBGROUPS);
        // Settings always has GPS and Advanced as subgroups, in that order, even when the advanced
        // list is empty; its own list is externalPowerParameters.
        DeviceParameterGroup settingsGroup = new DeviceParameterGroup("Settings", "", externalPowerParameters, Lists.newArrayList(new DeviceParameterGroup[]{gpsGroup, advancedSettingsGroup}));
        DeviceParameterGroup mailboxGroup = new DeviceParameterGroup("Mailbox", "", mailboxParameters, NO_SUBGROUPS);
        DeviceParameterGroup logGroup = new DeviceParameterGroup("Logging", "", gpxLoggingParameters, NO_SUBGROUPS);
        DeviceParameterGroup externalDataGroup = new DeviceParameterGroup("External Data", "", externalDataParameters, NO_SUBGROUPS);


        DeviceParameterGroup temperatureGroup = new DeviceParameterGroup("Alerts > Temperature", "An alert can be transmitted if the temperature is above or below defined thresholds", temperatureAlertParameters, NO_SUBGROUPS);
        DeviceParameterGroup powerGroup = new DeviceParameterGroup("Alerts > Power Loss", "An alert can be transmitted if the external power supply is removed", powerLossAlertParameters, NO_SUBGROUPS);
        DeviceParameterGroup geofenceGroup = new DeviceParameterGroup("Alerts > Geofence", "An alert can be transmitted if " + brand + " travels further than a specified distance from a fixed point, or transitions a pre-programmed polyfence", geofenceAlertParameters, NO_SUBGROUPS);
        DeviceParameterGroup collisionGroup = new DeviceParameterGroup("Alerts > Collision", "An alert can be transmitted if a collision is detected", collisionAlertParameters, NO_SUBGROUPS);
        // Built for every device, but attached below only under the hover-resume check.
        DeviceParameterGroup airborneGroup = new DeviceParameterGroup("Alerts > Airbourne", "Alerts for airborne-specific features", airborneAlertParameters, NO_SUBGROUPS);

        Lists.newArrayList();

        ArrayList<DeviceParameterGroup> alertSubgroups;

        // The airborne subgroup's presence depends on hover resume, while its contents depend on
        // the airborne and V-Rotate/V-Stall checks; with hover resume and neither of those it is
        // attached empty, and without hover resume airborne entries sit in no alert subgroup.
        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeHoverResume)) {
            alertSubgroups = Lists.newArrayList(new DeviceParameterGroup[]{collisionGroup, airborneGroup, geofenceGroup, powerGroup, temperatureGroup});
        } else {
            alertSubgroups = Lists.newArrayList(new DeviceParameterGroup[]{collisionGroup, geofenceGroup, powerGroup, temperatureGroup});
        }

        // Alerts has no parameters of its own; everything shown under it comes from its subgroups.
        DeviceParameterGroup alertsGroup = new DeviceParameterGroup("Alerts", "", NO_ALERT_PARAMETERS, alertSubgroups);

        // This final assignment replaces whatever the inherited groups field held before; the
        // groups built above are reachable only through it.
        this.groups = Lists.newArrayList(new DeviceParameterGroup[]{trackingGroup, alertsGroup, mailboxGroup,
                externalDataGroup, settingsGroup, logGroup});

    }

    /**
     * Returns null unless the GPRS-config block of initGprsParameters ran during construction;
     * callers should be ready for that.
     */
    public DeviceAccessory getAccessory() {
        return accessory;
    }


    /**
     * Picks a display name from the checker's classification: Gf first, then Ts, then YB3, else
     * "Device". For Ts and YB3 the name also depends on whether the package name contains
     * "ybconnect". A device the checker reports as both Gf and Ts gets "RockAIR", since that check
     * is made first.
     */
    public String getBrand() {
        // Uses the context from the static ConnectComms accessor on every call, not the field, so
        // this keeps working after the constructor has cleared that field.
        final Boolean isYbConnect = ConnectComms.getConnectComms().getContext().getPackageName().contains("ybconnect");

        // This check comes first, so any device classified as Gf is named "RockAIR" whatever the
        // package name.
        if (DeviceCapabilityChecker.isGfDevice(this)) {
            return "RockAIR";
        }

        // For Ts devices the package name chooses between the two names; this runs only when the
        // Gf check failed.
        if (DeviceCapabilityChecker.isTsDevice(this)) {
            return isYbConnect ? "YB3i" : "RockFLEET";
        }

        // Reached only when neither the Gf nor the Ts check matched.
        if (DeviceCapabilityChecker.isYb3Device(this)) {
            return isYbConnect ? "YB3" : "RockSTAR";
        }

        // Generic fallback if device not recognised
        return "Device";

    }


    @Override
    public void initialConnection() {
        // request the initial GPS and Iridium status
        requestParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGpsStatus);
        // Each request goes through requestParameter, which forwards the enum's ordinal to the
        // base class.
        requestParameter(R7GenericDeviceParameter.R7GenericDeviceParameterIridiumStatus);
    }


    /**
     * Forwards the identifier's ordinal, so the base class receives the same number the parameter
     * was built with.
     */
    public void notifyParameter(R7GenericDeviceParameter identifier, boolean enabled) {
        checkParameter(identifier.ordinal(), enabled);
    }

    /**
     * Resolves an attribute id in two stages. Five fixed ids at or below 0xff map to the GPRS
     * read-only parameters through parameterForIdentifier; ids above 0xff come from the map. For
     * example 221 yields GPRS Status, 264 yields Auto Resume Distance when hover resume was
     * reported, and 100 yields null.
     */
    @Override
    public DeviceParameter parameterForAttributeId(int attributeId) {

        // These five ids are all at or below 0xff, so the map cannot hold them and they are
        // resolved by identifier instead.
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


        // An id above 0xff with no entry, such as 268, returns null because HashMap.get returns
        // null for an absent key.
        if (attributeId > 0xff) {
            return parametersByAttributeId.get(attributeId);
        }

        // Every other id at or below 0xff, including zero and negative values, returns null.
        return null;
    }


    /**
     * Converts the enum to its ordinal, the identifier each parameter was created with, and lets
     * the base class request the value.
     */
    public void requestParameter(R7GenericDeviceParameter identifier) {
        requestParameterValue(identifier.ordinal());
    }


    /**
     * The int is passed to the base class unchanged; only the identifier is converted, to its
     * ordinal.
     */
    public void updateParameter(R7GenericDeviceParameter identifier, int value) {
        setParameterValue(identifier.ordinal(), value);
    }


    /**
     * Routes raw bytes received for a UUID to the matching parameter's cached value; no decoding
     * happens in this class.
     */
    @Override
    public void valueUpdated(UUID characteristic, byte[] updated) {

        // The lookup is by the UUID each parameter was created with, so the raw bytes reach
        // whichever parameter was registered under that UUID.
        DeviceParameter parameter = parameterForCharacteristic(characteristic);

        // Updates for a UUID with no matching parameter are ignored without any error.
        if (parameter != null) {
            parameter.updateCachedValue(updated);
        }

    }


}
