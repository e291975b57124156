/*
 * Names nine GPRS text settings: the access point name, its username and password, then three
 * endpoint address and port pairs numbered 1 to 3.
 */
package uk.vallaren.connect.device.r7generic;

public enum R7GenericDeviceGprsParameter {
    R7GenericDeviceGprsParameterApnName,
    R7GenericDeviceGprsParameterApnUsername,
    R7GenericDeviceGprsParameterApnPassword,
    R7GenericDeviceGprsParameterEndpointAddress1,
    R7GenericDeviceGprsParameterEndpointPort1,
    R7GenericDeviceGprsParameterEndpointAddress2,
    R7GenericDeviceGprsParameterEndpointPort2,
    R7GenericDeviceGprsParameterEndpointAddress3,
    R7GenericDeviceGprsParameterEndpointPort3
}
