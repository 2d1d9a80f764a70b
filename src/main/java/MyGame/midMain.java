/*
 * The MIDlet entry point: Display puts a LoadingCanvas up, copies the screen size from it and
 * starts a thread. That thread loads Resources and then shows either a new Scene or the PLAY/EXIT
 * list, as LoadingCanvas.pendingState says. Picking PLAY takes that path to the game; any other
 * pick ends the MIDlet.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public final class midMain extends MIDlet implements CommandListener, Runnable {
	public Sound sound = new Sound();
	private List menu = new List("MyGame", List.IMPLICIT, new String[] {"PLAY", "EXIT"}, null);
	/**
	 * MIDP may call startApp again after a pause, so the setup runs only once.
	 */
	private boolean started;

	protected final void startApp() {
		if (!started) {
			started = true;
			menu.setCommandListener(this);
			Display(Resources.defaultMode, Screens.MENU);
		}
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
	}

	// Leaving the scene stops it: once hidden, its thread ends.
	public final void Display(int mode, int screen) {
		LoadingCanvas.mode = mode;
		LoadingCanvas.pendingState = screen;
		LoadingCanvas loading = new LoadingCanvas(this);
		// Taken before load, which scales the background to this size; View's camera aspect reads
		// it too.
		Resources.screenWidth = loading.getWidth();
		Resources.screenHeight = loading.getHeight();
		Display.getDisplay(this).setCurrent(loading);
		new Thread(this).start();
	}

	public final void run() {
		try {
			Resources.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Display.getDisplay(this).setCurrent(LoadingCanvas.pendingState == Screens.GAME ? new Scene(this) : menu);
	}

	public final void commandAction(Command command, Displayable displayable) {
		// Only the selected index counts, not which command fired.
		if (menu.getSelectedIndex() == 0) {
			Display(0, Screens.GAME);
		} else {
			notifyDestroyed();
		}
	}

	public final void Advertisement() {
		try {
			platformRequest(getAppProperty("Ad-URL"));
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}
}
