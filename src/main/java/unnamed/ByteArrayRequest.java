/*
 * Fetches a URL through Volley and hands the response body to the caller as raw bytes, not as text
 * or JSON. Volley first calls parseNetworkResponse, which wraps the body with a cache entry built
 * from the headers. It then calls deliverResponse, which passes that same array to the listener
 * through notifyListener.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class ByteArrayRequest extends Request<byte[]> {
	
    private final Response.Listener<byte[]> listener;
	
	public ByteArrayRequest(
							int method, 
							String url, 
							Response.Listener<byte[]> listener,
							Response.ErrorListener errorListener) {
		
		super(method, url, errorListener);

		this.listener = listener;
	}

	@Override
	protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
		return Response.success(
				response.data, 
				HttpHeaderParser.parseCacheHeaders(response));
	}

	protected void notifyListener(byte[] response) {
		listener.onResponse(response);
	}
	
	@Override
	protected void deliverResponse(byte[] response) {
		notifyListener(response);
	}
}
