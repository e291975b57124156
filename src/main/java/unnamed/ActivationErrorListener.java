package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import uk.vallaren.connect.ConnectComms;

/**
 * An activation over the Internet that got no answer has failed.
 */
public class ActivationErrorListener implements Response.ErrorListener {
	final ConnectComms comms;

	public ActivationErrorListener(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ConnectComms.getMainHandler().post(new NotifyActivationFailed(comms));
	}
}
