/*
 * Keeps one Volley request queue for the whole app and offers two GET request builders, one
 * yielding JSON and one raw bytes. Both configure the request the same way, queue it at once and
 * return it to the caller.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class RequestManager {
	private static RequestManager instance;
	private RequestQueue requestQueue;
	
	private RequestManager(Context context) {
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance; the application
	 * context is kept, and contexts passed on later calls are ignored.
	 */
	public static synchronized RequestManager getInstance(Context context) {
		if(instance == null) {
			instance = new RequestManager(context);
		}
		return instance;
	}
	
	public JsonObjectRequest createJsonRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener);
		request.setTag("CONNECT");
		request.setShouldCache(false);
		// 50-second timeout and one retry, so at most two attempts; setShouldCache(false) keeps
		// responses out of Volley's cache.
		request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(50), 1, 1.0f));
		requestQueue.add(request);
		
		return request;
	}
	
	public ByteArrayRequest createByteRequest(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
		ByteArrayRequest request = new ByteArrayRequest(Request.Method.GET, url, listener, errorListener);
		request.setTag("CONNECT");
		request.setShouldCache(false);
		request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(50), 1, 1.0f));
		requestQueue.add(request);
		
		return request;
	}
}
