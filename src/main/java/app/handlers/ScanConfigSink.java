/*
 * Callers pass each heatmap option through its own setter; points arrives as a raw ArrayList.
 */
package app.handlers;

import java.util.ArrayList;

/** Receives the heatmap options. */
public interface ScanConfigSink {
	void setCallback(SensitiveContentApi callback);

	void setPoints(ArrayList points);

	void setScale(double scale);

	void setOpacity(double opacity);

	void setRadius(int radius);
}
