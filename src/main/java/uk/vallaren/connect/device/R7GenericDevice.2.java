package uk.vallaren.connect.device;

import android.content.Context;

import java.util.ArrayList;
import java.util.UUID;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.R;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceParameter;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueAlertsNotify;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueCellularBurstFixPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueCellularBurstTransmitPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueCellularFrequency;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDistressBurstFixPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDistressBurstTransmitPeriod;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDistressFrequency;

import unnamed.DeviceCapabilityChecker;
import unnamed.DeviceCapabilityType;
import unnamed.ListUtil;

/**
 * Builds the configurable parameters for this device. Each parameter goes into the general
 * parameters() list and into one of three group lists. Both lists hold the same object, so a
 * change made through either one is seen through the other.
 */
public class R7GenericDevice extends ConnectDevice {

	/**
	 * Supplies every option label through getText, so it must be set before either builder runs.
	 * If it is null, the first label lookup throws NullPointerException.
	 */
	private Context context;
	/**
	 * Holds the cellular-context rate parameters. It stays empty unless contextual reporting is
	 * supported and GPRS is attached when addRateParameters runs.
	 */
	private ArrayList<DeviceParameter> cellularContextParameters = ListUtil.newArrayList();
	/**
	 * Holds the distress-context rate parameters. It stays empty unless contextual reporting is
	 * supported.
	 */
	private ArrayList<DeviceParameter> distressContextParameters = ListUtil.newArrayList();
	/**
	 * Holds the notification parameter when the Notify capability is present.
	 */
	private ArrayList<DeviceParameter> externalPowerParameters = ListUtil.newArrayList();
	
	
	/**
	 * Adds the notification style parameter only when the device reports the Notify capability.
	 * Otherwise nothing is added to either list.
	 */
	private void addNotifyParameter() {
		if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeNotify)) {
			// The numeric id comes from ordinal(), so reordering or inserting constants in
			// R7GenericDeviceParameter changes the id of this and every later parameter. The UUID
			// is a fixed literal that UUID.fromString accepts, so it does not throw here.
			DeviceParameter notifyParameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterNotify.ordinal(),
					UUID.fromString("e4ea5871-3ed2-4988-9bbb-6934238bdbe5"),
					"Notification Style",
					"Notifications of alerts, messages etc can be audible or visual");
			// Each option value is an enum ordinal, so constants in
			// R7GenericDeviceValueAlertsNotify must keep their position for a stored or sent value
			// to keep its meaning.
			notifyParameter.addValueOption(
					R7GenericDeviceValueAlertsNotify.R7GenericDeviceValueAlertsNotifyNone.ordinal(),
					this.context.getText(R.string.none));
			notifyParameter.addValueOption(
					R7GenericDeviceValueAlertsNotify.R7GenericDeviceValueAlertsNotifyAudible.ordinal(),
					this.context.getText(R.string.audible));
			// Visual and Both are offered only on Yb3 devices. Other devices get only None and
			// Audible.
			if (DeviceCapabilityChecker.isYb3Device(this)) {
			    notifyParameter.addValueOption(
					R7GenericDeviceValueAlertsNotify.R7GenericDeviceValueAlertsNotifyVisual.ordinal(),
					this.context.getText(R.string.visual));
			    notifyParameter.addValueOption(
					R7GenericDeviceValueAlertsNotify.R7GenericDeviceValueAlertsNotifyBoth.ordinal(),
					this.context.getText(R.string.both));
			}
			// Registered in the general list and in the external power group, and in no context
			// group.
			this.parameters().add(notifyParameter);
			this.externalPowerParameters.add(notifyParameter);
		}
	}
	
	/**
	 * Adds the rate parameters in two sets of three. There is always a distress set when
	 * contextual reporting is supported, and a cellular set only when GPRS is also attached. Each
	 * set is transmit rate, burst fix rate, then burst transmit rate.
	 */
	private void addRateParameters() {
		// Used only for the GPRS check below.
		ConnectComms comms = ConnectComms.getConnectComms();

		// Without contextual reporting, this method adds no parameters at all, the cellular ones
		// included.
		if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeContextualReporting)) {
			// Same display name as the cellular transmit rate. The UUID and parameter ordinal are
			// what tell the two apart.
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
				// Sub-minute rates are offered only with the FastCellular capability, and that
				// applies to this distress parameter as well.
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
					this.context.getText(R.string._3_hours));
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
			
			// The transmit rate goes into both lists before the burst parameters, so it comes
			// first in each.
			this.parameters().add(transmitPeriodParameter);
			this.distressContextParameters.add(transmitPeriodParameter);
			
			
			// Worked example from the description: 5-minute fixes with a 20-minute transmit rate
			// give 20 / 5 = 4 fixes per transmission. A 30-second fix with a 10-minute burst
			// transmit rate gives 600 / 30 = 20.
			DeviceParameter fixPeriodParameter = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterDistressBurstFixPeriod.ordinal(),
					UUID.fromString("250926a5-d2de-45ea-802d-51c330255e60"),
					"Burst Position Fix Rate",
					"Burst mode allows multiple positions within the same transmission. Select how often a position should be acquired. For example, selecting 5-minute position fixes with a 20-minute transmission rate will cause each transmission to contain 4 position fixes.");
			
			// Fix periods run from 5 seconds to 20 minutes. Each option id is the ordinal of its
			// R7GenericDeviceValueDistressBurstFixPeriod constant.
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
			
			
			// Burst transmit periods run from 1 to 60 minutes.
			DeviceParameter burstRate = new DeviceParameter(
					R7GenericDeviceParameter.R7GenericDeviceParameterDistressBurstTransmitPeriod.ordinal(),
					UUID.fromString("22d5dca5-344d-4297-a373-1c7065a38bc8"),
					"Burst Transmit Rate",
					"Burst mode allows multiple positions within the same transmission. Select the rate of transmission");
			
			// These labels are literal strings rather than context resources, unlike the other
			// option labels.
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod1min.ordinal(), "1 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod2min.ordinal(), "2 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod5min.ordinal(), "5 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod10min.ordinal(), "10 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod15min.ordinal(), "15 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod30min.ordinal(), "30 min");
			burstRate.addValueOption(R7GenericDeviceValueDistressBurstTransmitPeriod.R7GenericDeviceValueDistressBurstTransmitPeriod60min.ordinal(), "60 min");
			
			this.parameters().add(burstRate);
			this.distressContextParameters.add(burstRate);
			
			
			// The GPRS state is read once, while the parameters are built. If it is not attached
			// at that moment, no cellular parameters are created in this call, even if it attaches
			// later.
			if (comms.isGprsAttached()) {
				// The distress parameter was already added to both lists, so reusing this variable
				// only changes what later lines refer to. The distress parameter stays registered,
				// and the cellular one is added as a separate object.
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
					// Same FastCellular rule as for the distress transmit rate.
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
						this.context.getText(R.string._3_hours));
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

				// Cellular parameters go into the general list and the cellular group, never into
				// the distress group.
				this.parameters().add(transmitPeriodParameter);
				this.cellularContextParameters.add(transmitPeriodParameter);

				
				
				// Uses the cellular fix-period enum and its own UUID. The option set matches the
				// distress one, but the values are ordinals of a different enum.
				fixPeriodParameter = new DeviceParameter(
						R7GenericDeviceParameter.R7GenericDeviceParameterCellularBurstFixPeriod.ordinal(),
						UUID.fromString("be021d8d-45ab-4b41-9dc0-4a6610d0884a"),
						"Burst Position Fix Rate",
						"Burst mode allows multiple positions within the same transmission. Select how often a position should be acquired. For example, selecting 5-minute position fixes with a 20-minute transmission rate will cause each transmission to contain 4 position fixes.");
				
				// Each option id is the ordinal of its R7GenericDeviceValueCellularBurstFixPeriod
				// constant, so those constants must keep their order.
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

				
				// Cellular counterpart of the distress burst transmit rate, with its own UUID and
				// enum.
				burstRate = new DeviceParameter(
						R7GenericDeviceParameter.R7GenericDeviceParameterCellularBurstTransmitPeriod.ordinal(),
						UUID.fromString("68b17606-00e2-4e58-affe-d6f4970d59ea"),
						"Burst Transmit Rate",
						"Burst mode allows multiple positions within the same transmission. Select the rate of transmission");
				
				// These labels are literal strings, as in the distress burst transmit rate.
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod1min.ordinal(), "1 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod2min.ordinal(), "2 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod5min.ordinal(), "5 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod10min.ordinal(), "10 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod15min.ordinal(), "15 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod30min.ordinal(), "30 min");
				burstRate.addValueOption(R7GenericDeviceValueCellularBurstTransmitPeriod.R7GenericDeviceValueCellularBurstTransmitPeriod60min.ordinal(), "60 min");
				
				// This is the last parameter added, so when all six are built, the cellular burst
				// transmit rate is last in parameters().
				this.parameters().add(burstRate);
				this.cellularContextParameters.add(burstRate);
				
			}
		}
	}


}
