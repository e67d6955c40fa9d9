package fragments;

/** A hosted fragment; it keeps the results delivered to it until it reads them. */
public class HostedFragment {
	public int requestCode;
	public int resultCode;
	public Object data;
	public String[] permissions;
	public int[] grantResults;

	public void deliverResult(int requestCode, int resultCode, Object data) {
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		this.requestCode = requestCode;
		this.permissions = permissions;
		this.grantResults = grantResults;
	}
}
