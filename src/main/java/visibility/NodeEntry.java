/*
 * Holds one immutable integer id for a tracked node.
 */
package visibility;

public class NodeEntry {
	public final int id;

	public NodeEntry(int id) {
		this.id = id;
	}
}
