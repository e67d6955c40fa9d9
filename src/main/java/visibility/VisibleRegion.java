/*
 * Holds the mutable set of node ids that currently count as visible.
 */
package visibility;

import java.util.HashSet;
import java.util.Set;

public class VisibleRegion {
	public final Set<Integer> visibleIds = new HashSet<>();
}
