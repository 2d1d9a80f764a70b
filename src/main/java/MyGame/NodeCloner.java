/*
 * Adds a visible copy of a scene-graph node to a group, placed at a given position with a fixed
 * flattened scale and a user ID.
 */
package MyGame;

import java.util.Random;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;

public final class NodeCloner {
	private static Random random = new Random();

	static {
		random.setSeed(System.currentTimeMillis());
	}

	/**
	 * The first coordinate parameter is z, then x and y, which are passed to setTranslation in x,
	 * y, z order.
	 */
	public static void addClonedNode(Node node, float z, float x, float y,int id, Group group) {
		Node clonedNode = (Node) node.duplicate();
		clonedNode.setRenderingEnable(true);
		clonedNode.setTranslation(x, y, z);
		clonedNode.setScale(.7f, .2f, .8f);
		clonedNode.setUserID(id);
		group.addChild(clonedNode);
	}
}
