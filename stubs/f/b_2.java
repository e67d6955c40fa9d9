// Stand-in for a future's completion listener.
package f;

public interface b_2 {
	void onSuccess(Object value);

	void onFailure(Throwable error);
}
