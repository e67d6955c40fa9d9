/*
 * A single-method interface that answers whether a given semantics node is visible.
 */
package visibility;

import semantics.SemanticsNode;

public interface VisibilityChecker {
	boolean isVisible(SemanticsNode node);
}
