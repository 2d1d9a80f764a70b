/*
 * A full-screen canvas that runs the game: while it is shown, a thread steps the player or the
 * pause menu every 50 ms according to the static state, then repaints. paint draws the 3D view
 * and, when paused, the menu over it. Input goes to the pause menu while paused and to the player
 * otherwise, where a soft key pauses. Once the canvas is hidden, the loop ends and calls
 * pauseMenu.unloadImages and player.detachPlayer.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class Scene extends Canvas implements Runnable {
	public static final int gameState = 0, pauseState = 1;
	public static int state;
	private static final int cloneCount = 5;
	public midMain game;
	public View view = new View();
	private PlayerController player = new PlayerController(this);
	PauseMenu pauseMenu;
	/**
	 * volatile because show and hide write it on the event thread while the loop thread reads it.
	 */
	private volatile boolean running;

	public Scene(midMain game) {
		this.game = game;
		setFullScreenMode(true);
		pauseMenu = new PauseMenu(this);
		player.attachPlayer();
		pauseMenu.loadImages();
		changeState(gameState);
	}

	// gameState starts play anew: the player goes back and the cloned models are laid again.
	public final void changeState(int newState) {
		if (newState == gameState) {
			player.reset();
			// Cleared first, so a restart doesn't add to the old clones.
			while (view.clones.getChildCount() > 0) {
				view.clones.removeChild(view.clones.getChild(0));
			}
			for (int i = 0; i < cloneCount; i++) {
				// cloneCount / 2 is 2, so for i = 4 the values are -150 - 400 = -550, (4 - 2) * 60
				// = 120 and user ID 104; the offsets of the five clones run from -120 to 120.
				NodeCloner.addClonedNode(view.cloneTemplate, -150 - i * 100, (i - cloneCount / 2) * 60, 0, 100 + i, view.clones);
			}
		} else {
			pauseMenu.reset();
		}
		state = newState;
	}

	protected final void showNotify() {
		running = true;
		new Thread(this).start();
	}

	protected final void hideNotify() {
		running = false;
	}

	public final void run() {
		while (running) {
			if (state == gameState) {
				player.update();
				player.applyTransform();
			} else {
				pauseMenu.updateHighlight();
			}
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
		pauseMenu.unloadImages();
		player.detachPlayer();
	}

	protected final void paint(Graphics graphics) {
		view.render(graphics);
		if (state == pauseState) {
			pauseMenu.paint(graphics);
		}
	}

	// device key codes: -1 up, -3 left, -4 right, -6 and -7 the soft keys
	protected final void keyPressed(int key) {
		if (state == pauseState) {
			pauseMenu.handleKey(key);
		} else if (key == -3) {
			PlayerController.queueLeft();
		} else if (key == -4) {
			PlayerController.queueRight();
		} else if (key == -1) {
			PlayerController.queueUp();
		} else if (key == -6 || key == -7) {
			changeState(pauseState);
		}
	}

	protected final void pointerPressed(int x, int y) {
		if (state == pauseState) {
			pauseMenu.handlePointer(x, y);
		} else {
			player.setTouchStart(x, y);
		}
	}

	protected final void pointerDragged(int x, int y) {
		if (state == gameState) {
			player.handleDrag(x, y);
		}
	}
}
