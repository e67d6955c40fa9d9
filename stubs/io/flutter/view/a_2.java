// Stand-in for the Flutter embedding's accessibility message handler, holding its bridge.
package io.flutter.view;

public class a_2 {
	public final l_2 a;

	public a_2(l_2 bridge) {
		a = bridge;
	}
}
