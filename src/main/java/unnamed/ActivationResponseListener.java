package unnamed;

import org.json.JSONObject;

import com.android.volley.Response;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.enums.R7ActivationState;

/**
 * The backend's answer to an activation over the Internet: {"key", "account", "organisation",
 * "credit"} when activated, an answer without "key" when refused.
 */
public class ActivationResponseListener implements Response.Listener<JSONObject> {
	final ConnectComms comms;

	public ActivationResponseListener(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void onResponse(JSONObject response) {
		if (response.has("key")) {
			String account = response.optString("account");
			ConnectComms.saveActivationStateOf(comms, R7ActivationState.R7ActivationStateActivated, response.optString("key"), account);
			ConnectComms.updateCreditBalanceOf(comms, response.optInt("credit"));
			ConnectComms.getMainHandler().post(new NotifyActivationSucceeded(comms, response.optString("organisation"), account));
		} else {
			ConnectComms.getMainHandler().post(new NotifyActivationFailed(comms));
		}
	}
}
