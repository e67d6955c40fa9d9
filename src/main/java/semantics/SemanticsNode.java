/*
 * Has no members, so as a map key it compares by object identity.
 */
package semantics;

public class SemanticsNode {
}
