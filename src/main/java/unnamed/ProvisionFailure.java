/*
 * Volley error listener for the factory setup request; it logs the error under the CONNECT tag and
 * does nothing else.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import uk.vallaren.connect.ConnectComms;

public class ProvisionFailure implements Response.ErrorListener {
	final ConnectComms comms;

	public ProvisionFailure(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("CONNECT", "Factory setup failed: " + error);
	}
}
