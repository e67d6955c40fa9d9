// Stand-in for a future's completion listener: b takes the value, x the failure.
package f;

public interface b_2 {
	void b(Object value);

	void x(Throwable error);
}
