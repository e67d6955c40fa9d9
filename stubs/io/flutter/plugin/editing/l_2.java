// Stand-in for the Flutter embedding's text input target: its type and id.
package io.flutter.plugin.editing;

public class l_2 {
	public final k_2 b;
	public final int a;

	public l_2(k_2 type, int id) {
		b = type;
		a = id;
	}
}
