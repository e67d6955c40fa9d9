// Stand-in for a listener interface of the Flutter embedding's text editing; none of its members is called here.
package io.flutter.plugin.editing;

public interface a_2 {
}
