package unnamed;

public class ByteArrayRequest extends s<byte[]> {
	
    private final aa<byte[]> listener;
	
	public ByteArrayRequest(
							int method, 
							String url, 
							aa<byte[]> listener,
							z errorListener) {
		
		super(method, url, errorListener);

		this.listener = listener;
	}

	@Override
	protected y<byte[]> a(p response) {
		return y.a(
				response.b, 
				at.a(response));
	}

	protected void notifyListener(byte[] response) {
		listener.onResponse(response);
	}
	
	/**
	 * Casts the result to byte[]; a result of any other type throws ClassCastException.
	 */
	@Override
	protected void b(Object response) {
		notifyListener((byte[]) response);
	}
}
