// Stand-in for a CameraX interface whose members are not called here.
package androidx.camera.core.impl;

public interface y0_2 {
}
