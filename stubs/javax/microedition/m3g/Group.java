// Stand-in for the phone's 3D renderer (JSR-184), which no registry serves: draws no models.
package javax.microedition.m3g;

import java.util.Vector;

public class Group extends Node {
	private Vector children = new Vector();

	/**
	 * No checks here; JSR-184 throws if the child is null or already has a parent.
	 */
	public void addChild(Node child) {
		children.addElement(child);
	}

	public void removeChild(Node child) {
		children.removeElement(child);
	}

	public int getChildCount() {
		return children.size();
	}

	public Node getChild(int index) {
		return (Node) children.elementAt(index);
	}

	public Node find(int userID) {
		Node found = super.find(userID);
		for (int i = 0; found == null && i < getChildCount(); i++) {
			found = getChild(i).find(userID);
		}
		return found;
	}

	public Node duplicate() {
		Group copy = (Group) super.duplicate();
		copy.children = new Vector();
		for (int i = 0; i < getChildCount(); i++) {
			copy.addChild(getChild(i).duplicate());
		}
		return copy;
	}
}
