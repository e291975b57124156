package unnamed;

import org.json.JSONObject;

import com.android.volley.Response;
import com.google.common.io.BaseEncoding;

import uk.vallaren.connect.ConnectComms;

/**
 * The factory setup service's answer: {"command": the 17-byte setup command in hex}, which is sent
 * to the device.
 */
public class ProvisionSuccess implements Response.Listener<JSONObject> {
	final ConnectComms comms;

	public ProvisionSuccess(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void onResponse(JSONObject response) {
		ConnectComms.sendBinaryCommandOf(comms, BaseEncoding.base16().decode(response.optString("command").toUpperCase()));
	}
}
