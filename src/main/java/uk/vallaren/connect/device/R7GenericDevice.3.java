package uk.vallaren.connect.device;

import android.content.Context;

import java.util.ArrayList;
import java.util.UUID;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.R;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceGprsParameter;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceParameter;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGprsStatus;
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueGprsStrategy;

import unnamed.DeviceCapabilityChecker;
import unnamed.DeviceCapabilityType;
import unnamed.ListUtils;

public class R7GenericDevice extends ConnectDevice {

    /**
     * initGprsParameters dereferences this field, so it must be set before that method runs.
     */
    private Context context;

    /* Supported device accessories */
    private DeviceAccessory accessory = null;

    private ArrayList<DeviceParameter> deviceParameters = ListUtils.newArrayList();

    /**
     * This holds only the GPRS strategy parameter, which is added here as well as to parameters().
     */
    private ArrayList<DeviceParameter> externalPowerParameters = ListUtils.newArrayList();

    /**
     * Adds the GPRS parameters and the GPRS configuration accessory
     */
    private void initGprsParameters() {
        // Both blocks below check GPRS attachment on this same instance.
        ConnectComms connectComms = ConnectComms.getConnectComms();

        // GPRS Strategy parameter
        if (DeviceCapabilityChecker.isCapabilitySupported(this, DeviceCapabilityType.DeviceCapabilityTypeGprs) && connectComms.isGprsAttached()) {
            // Parameter ids are enum ordinals, so reordering R7GenericDeviceParameter changes the
            // id each parameter carries.
            DeviceParameter parameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsStrategy.ordinal(), UUID.fromString("afe410ab-9478-4ef7-b4c9-119421894ec1"), "GPRS Strategy", "The device can choose to transmit via Iridium Satellite or Cellular (GPRS) network");
            // Option values are ordinals of R7GenericDeviceValueGprsStrategy, so that enum's order
            // must match the values the device uses.
            parameter.addValueOption(R7GenericDeviceValueGprsStrategy.R7GenericDeviceValueGprsStrategyNever.ordinal(), context.getText(R.string.never));
            parameter.addValueOption(R7GenericDeviceValueGprsStrategy.R7GenericDeviceValueGprsStrategyAlways.ordinal(), context.getText(R.string.always));
            parameter.addValueOption(R7GenericDeviceValueGprsStrategy.R7GenericDeviceValueGprsStrategyPreferred.ordinal(), context.getText(R.string.preferred));
            // The same object goes into parameters() and externalPowerParameters, so a change made
            // through either list is seen by both.
            this.parameters().add(parameter);

            // Keep reference
            this.externalPowerParameters.add(parameter);

            // GPRS MSISDN
            DeviceParameter MSISDNParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsMsisdn.ordinal(), UUID.fromString("edb28027-b017-41b9-b5e1-67ce7fa94c0c"), context.getText(R.string.msisdn), "");
            // Read-only entries like this one carry an empty description.
            MSISDNParameter.setReadonly(true);
            this.parameters().add(MSISDNParameter);

            // GPRS SIM
            DeviceParameter IMSIParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsSim.ordinal(), UUID.fromString("05ee3364-3c87-4890-97eb-bb2ab1b90a93"), context.getText(R.string.sim), "");
            IMSIParameter.setReadonly(true);
            this.parameters().add(IMSIParameter);

            // GPRS Signal
            DeviceParameter SignalParameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsSignal.ordinal(), UUID.fromString("1db4e95c-e99e-4d73-9336-01d86def270a"), context.getText(R.string.signal_strength), "");
            SignalParameter.setReadonly(true);
            this.parameters().add(SignalParameter);

            // GPRS Status parameter
            parameter = new DeviceParameter(R7GenericDeviceParameter.R7GenericDeviceParameterGprsStatus.ordinal(), UUID.fromString("64f40917-ae1d-42e8-95da-86688aab5d42"), context.getText(R.string.status), "");
            parameter.setReadonly(true);
            // These status labels are literal strings and are not looked up from resources.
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
            // Each entry's id is a R7GenericDeviceGprsParameter ordinal, and entries are added in
            // that enum's order.
            ArrayList<DeviceAccessoryParameter> deviceParameterList = ListUtils.newArrayList();
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterApnName.ordinal(), this.context.getText(R.string.access_point_name), this.context.getText(R.string.for_gprs_gateway)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterApnUsername.ordinal(), "Username", this.context.getText(R.string.for_access_point)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterApnPassword.ordinal(), this.context.getText(R.string.password), this.context.getText(R.string.for_access_point)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointAddress1.ordinal(), this.context.getText(R.string.primary_address), this.context.getText(R.string.ip_addresshostname)));
            // The port entries have an empty description, unlike the address entries.
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointPort1.ordinal(), this.context.getText(R.string.primary_port), ""));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointAddress2.ordinal(), this.context.getText(R.string.secondary_address), this.context.getText(R.string.ip_addresshostname)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointPort2.ordinal(), this.context.getText(R.string.secondary_port), ""));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointAddress3.ordinal(), this.context.getText(R.string.tertiary_address), this.context.getText(R.string.ip_addresshostname)));
            deviceParameterList.add(new DeviceAccessoryParameter(R7GenericDeviceGprsParameter.R7GenericDeviceGprsParameterEndpointPort3.ordinal(), this.context.getText(R.string.tertiary_port), ""));

            // Parameters are appended rather than replaced, so running this method again adds a
            // second copy of each parameter and swaps in a new accessory.
            this.accessory = new DeviceAccessory(deviceParameterList);
        }
    }

}
