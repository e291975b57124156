package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RequestManager {
	private static RequestManager instance;
	private w requestQueue;
	
	/**
	 * Keeps the application context, so the queue does not hold on to the Activity or Service that
	 * called it.
	 */
	private RequestManager(Context context) {
		requestQueue = bc.a(context.getApplicationContext());
	}
	
	/**
	 * Only the first caller's context is used. Later contexts passed in are ignored.
	 */
	public static synchronized RequestManager getInstance(Context context) {
		if(instance == null) {
			instance = new RequestManager(context);
		}
		return instance;
	}
	
	public az createJsonRequest(String url, aa<JSONObject> l, z el) {
		az request = new az(0, url, null, l, el);
		request.a((Object) "CONNECT");
		request.a(false);
		// 50 seconds becomes 50000 ms, cast to int for the constructor.
		request.a(new h((int) TimeUnit.SECONDS.toMillis(50), 1, 1.0f));
		requestQueue.a(request);
		
		return request;
	}
	
	public ByteArrayRequest createByteRequest(String url, aa<byte[]> l, z el) {
		ByteArrayRequest request = new ByteArrayRequest(0, url, l, el);
		request.a((Object) "CONNECT");
		request.a(false);
		request.a(new h((int) TimeUnit.SECONDS.toMillis(50), 1, 1.0f));
		requestQueue.a(request);
		
		return request;
	}
}
