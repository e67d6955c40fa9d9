package tracking;

import java.util.HashMap;
import java.util.Map;
import semantics.SemanticsNode;
import visibility.NodeEntry;
import visibility.VisibleRegion;

/** Tracks semantics nodes: region is what is visible, index holds the entries by node. */
public class NodeTracker {
	public VisibleRegion region;
	public NodeTracker index = this;
	public final Map<SemanticsNode, NodeEntry> entries = new HashMap<>();
}
