package camera;

/** The class a use-case config targets. */
public class CameraTarget {
}
