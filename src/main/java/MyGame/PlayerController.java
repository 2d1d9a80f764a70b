/*
 * Moves the player model between three lanes and through jumps. Static queue methods and drag
 * gestures set one pendingAction; update advances it one step per call and applyTransform copies
 * the offsets to the node. attachPlayer replaces the template with user ID 41 by a copy with ID
 * 2000, and must run before applyTransform.
 */
package MyGame;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;

public final class PlayerController {

	private Scene owner;
	private Group player;
	public float xOffset = 0;
	private float yOffset = 120.0f;
	private float zOffset = -130.0f;
	private static int ACTION_RIGHT = 1,ACTION_LEFT = 2,ACTION_DOWN = 4,ACTION_NONE = 0;
	public static int ACTION_UP = 3,pendingAction;

	private int touchX, touchY;
	private int steps=0;

	public PlayerController(Scene owner){
		this.owner = owner;
	}

	public final void attachPlayer() {
		Node template = (Node) owner.view.root.find(41);
		player = (Group) template.duplicate();
		player.setRenderingEnable(true);
		player.setUserID(2000);
		owner.view.root.addChild(player);
		owner.view.root.removeChild(template);
	}

	public final void detachPlayer() {
		player = null;
	}

	public final void reset() {
		steps = 0;
		xOffset = 0.0f;
		yOffset = 80.0f;
		zOffset = -150.0f;
		pendingAction = ACTION_NONE;
	}

	public final void applyTransform() {
		player.setScale(1.5f, 0.7f, 1);
		player.setTranslation(xOffset, yOffset, zOffset);
	}

	public static void queueUp() {
		// A new action is taken only when none is pending, so input during a move is dropped.
		if (pendingAction == ACTION_NONE) {
			pendingAction = ACTION_UP;
		}
	}

	public static void queueRight() {
		if (pendingAction == ACTION_NONE) {
			pendingAction = ACTION_RIGHT;
		}
	}

	public static void queueLeft() {
		if (pendingAction == ACTION_NONE) {
			pendingAction = ACTION_LEFT;
		}
	}

	public final void setTouchStart(int x, int y) {
		touchX = x;
		touchY = y;
	}

	public final void handleDrag(int x, int y) {
		// Horizontal moves over 10 pixels win over vertical ones; only upward drags queue a jump.
		if (x - touchX > 10) {
			if (pendingAction == ACTION_NONE) {
				pendingAction = ACTION_RIGHT;
			}
		} else if (x - touchX < -10) {
			if (pendingAction == ACTION_NONE) {
				pendingAction = ACTION_LEFT;
			}
		} else if (y - touchY < -10) {
			if (pendingAction == ACTION_NONE) {
				pendingAction = ACTION_UP;
			}
		}
	}

	public final void update() {
		int maxSteps;
		// A lane change takes 2 steps and a jump 6, and the following call clears the action.
		if (pendingAction == ACTION_UP || pendingAction == ACTION_DOWN) {
			maxSteps = 6;
		} else {
			maxSteps = 2;
		}

		// From x 0, right gives 30 then 60; x stays within -60 to 60.
		if (steps < maxSteps && pendingAction != ACTION_NONE) {
			if (pendingAction == ACTION_LEFT && xOffset > -60) {
				xOffset -= 30;
			}
			if (pendingAction == ACTION_RIGHT && xOffset < 60) {
				xOffset += 30;
			}
			// rise while jumping, then fall back once the peak is reached
			if (pendingAction == ACTION_UP && zOffset < -50) {
				zOffset += 60;
			} else {
				if ((pendingAction == ACTION_UP|| pendingAction == ACTION_DOWN)&& zOffset > -150) {
					pendingAction = ACTION_DOWN;
					zOffset -= 60;
				}
			}
			steps++;
		} else {
			steps = 0;
			pendingAction = ACTION_NONE;
		}
	}
}
