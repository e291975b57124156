/*
 * Volley listener that passes the backend's credit figure to ConnectComms.updateCreditBalanceOf.
 */
package unnamed;

import org.json.JSONObject;

import com.android.volley.Response;

import uk.vallaren.connect.ConnectComms;

/**
 * The backend's credit balance of the activated account: {"credit": n}.
 */
public class CreditBalanceResponse implements Response.Listener<JSONObject> {
	final ConnectComms comms;

	public CreditBalanceResponse(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void onResponse(JSONObject response) {
		// Without this check, optInt would return 0 for a missing "credit" and wipe the balance.
		if (response.has("credit")) {
			ConnectComms.updateCreditBalanceOf(comms, response.optInt("credit"));
		}
	}
}
