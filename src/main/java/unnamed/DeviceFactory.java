/*
 * Builds every device as an R7GenericDevice, whatever name or version is passed in.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.device.ConnectDevice;
import uk.vallaren.connect.device.R7GenericDevice;

public class DeviceFactory {
	
	public static ConnectDevice create(String name, String version, ConnectComms connectComms){
		return new R7GenericDevice(connectComms, name, version);
	}
}
