/*
 * Plain mutable fields with no defaults beyond Java's zeros and nulls.
 */
package scan;

import java.util.ArrayList;

/** Heatmap options. */
public class ScanConfig {
	public int radius;
	public Object callback;
	public double opacity;
	public ArrayList points;
	public double scale;
}
