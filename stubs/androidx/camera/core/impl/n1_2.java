// Stand-in for CameraX's use-case config type.
package androidx.camera.core.impl;

public interface n1_2 {
}
