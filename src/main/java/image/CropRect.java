/*
 * An immutable record of an image size, a crop rectangle and a rotation in degrees.
 */
package image;

import android.graphics.Rect;
import android.util.Size;

public record CropRect(Size size, Rect rect, int rotationDegrees) {
}
