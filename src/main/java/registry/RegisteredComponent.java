package registry;

/** A component the registry holds one instance of. */
public class RegisteredComponent {
}
