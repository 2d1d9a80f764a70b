/*
 * Starts the MIDlet once under MicroEmulator's headless runner and plays it through the display
 * with keys, taps and drags, then checks screen pixels, the scene graph and the static state. All
 * tests share that one MIDlet and run in name order, so t13, which ends it, comes last. Every wait
 * fails after five seconds, and track samples the node with user ID 2000 from a thread of its own.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.m3g.Node;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

/** Drives the game in MicroEmulator, started once for all the tests, as a player would. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
	static midMain game;
	static DisplayAccess display;
	static Vector<String> log = new Vector<String>();
	/**
	 * button is the pause menu's button spacing that selected assumes, a third of the shorter
	 * side; on 240x320 it is 80, with x and y both 160.
	 */
	static int button, x, y; // x, y: where the pause menu's highlight comes to rest

	@BeforeClass
	public static void start() {
		Logger.addAppender(event -> log.add(event.getMessage()));
		Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", "MyGame.jad", "MyGame.midMain"});
		game = (midMain) MIDletBridge.getCurrentMIDlet();
		display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		// The list appears only after Resources.load, so the screen size is set by then.
		waitFor(() -> display.getCurrent() instanceof List);
		button = Math.min(Resources.screenWidth, Resources.screenHeight) / 3;
		x = Resources.screenWidth * 2 / 3;
		y = Resources.screenHeight / 2;
	}

	static void waitFor(BooleanSupplier condition) {
		for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); LockSupport.parkNanos(100000)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
		}
	}

	/** Input and painting go through the emulator's event thread: this runs after all put before. */
	static void onEventThread(Runnable then) {
		boolean[] done = {false};
		display.getDisplay().callSerially(() -> {
			then.run();
			done[0] = true;
		});
		waitFor(() -> done[0]);
	}

	static void key(int code) {
		display.keyPressed(code);
		onEventThread(() -> {});
	}

	static void tap(int x, int y) {
		display.pointerPressed(x, y);
		onEventThread(() -> {});
	}

	static void drag(int toX, int toY) {
		// Every drag starts at (50, 100), so (70, 100) swipes right, (30, 90) left, (52, 80) up
		// and (50, 130) down.
		display.pointerPressed(50, 100);
		display.pointerDragged(toX, toY);
		onEventThread(() -> {});
	}

	static Scene play() {
		Object previous = display.getCurrent();
		game.Display(0, Screens.GAME);
		waitFor(() -> display.getCurrent() instanceof Scene && display.getCurrent() != previous);
		return (Scene) display.getCurrent();
	}

	static Scene pause() {
		Scene scene = play();
		key(-6);
		assertEquals(Scene.pauseState, Scene.state);
		return scene;
	}

	/** Runs an input and lists the player's x (axis 0) or z (2), each time it changes, for a second. */
	static String track(Scene scene, Runnable input, int axis) {
		StringBuffer values = new StringBuffer();
		Thread recorder = new Thread(() -> {
			float[] xyz = new float[3];
			for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; LockSupport.parkNanos(100000)) {
				scene.view.root.find(2000).getTranslation(xyz);
				// Appends only on a change, so a two-step move right from lane 0 reads 0 30 60.
				if (!values.toString().endsWith(" " + (int) xyz[axis])) {
					values.append(" " + (int) xyz[axis]);
				}
			}
		});
		recorder.start();
		waitFor(() -> values.length() > 0);
		input.run();
		waitFor(() -> !recorder.isAlive());
		return values.toString().trim();
	}

	static int pixel(Scene scene, int x, int y) {
		// Read back as ARGB, so an opaque colour has alpha FF, as in 0xFFC82828.
		Image image = Image.createImage(Resources.screenWidth, Resources.screenHeight);
		onEventThread(() -> scene.paint(image.getGraphics()));
		int[] pixel = new int[1];
		image.getRGB(pixel, 0, 1, x, y, 1, 1);
		return pixel[0];
	}

	/** The pause menu's selection as drawn: the button left unfaded, or 3 (MORE FUN) for none. */
	static int selected(Scene scene) {
		int i = 0;
		// A pixel counts as faded when no channel reaches 128; with button 80 and y 160, the
		// buttons are sampled at (40, 80), (40, 160) and (40, 240).
		while (i < 3 && (pixel(scene, button / 2, y - button + button * i) & 0x808080) == 0) {
			i++;
		}
		return i;
	}

	@Test
	public void t01startShowsLoadingScreenThenMenuWhosePlayShowsScene() throws Exception {
		// The loading screen may be up for less than a millisecond: a thread of its own watches.
		Thread watcher = new Thread(() -> {
			while (!(display.getCurrent() instanceof LoadingCanvas)) {
				Thread.yield();
			}
		});
		watcher.setDaemon(true);
		watcher.start();
		for (int i = 0; i < 50 && watcher.isAlive(); i++) {
			game.Display(0, Screens.MENU);
			watcher.join(100);
		}
		assertFalse(watcher.isAlive());
		waitFor(() -> display.getCurrent() instanceof List);
		List menu = (List) display.getCurrent();
		assertEquals("PLAY", menu.getString(0));
		display.commandAction(List.SELECT_COMMAND, menu);
		waitFor(() -> display.getCurrent() instanceof Scene);
		assertNull(((Scene) display.getCurrent()).view.root.find(41));
	}

	@Test
	public void t03keysMovePlayerBetweenLanesAndJump() {
		Scene scene = play();
		assertEquals("0 30 60", track(scene, () -> key(-4), 0));
		assertEquals("60", track(scene, () -> key(-4), 0));
		assertEquals("60 30 0", track(scene, () -> key(-3), 0));
		assertEquals("0 -30 -60", track(scene, () -> key(-3), 0));
		// A jump rises on z from -150 to -30 in steps of 60 and then falls back.
		assertEquals("-150 -90 -30 -90 -150", track(scene, () -> key(-1), 2));
		// a key pressed during a move is dropped
		assertEquals("-60 -30 0", track(scene, () -> {
			key(-4);
			key(-3);
		}, 0));
	}

	@Test
	public void t04dragsMovePlayerAndDownDoesNothing() {
		Scene scene = play();
		assertEquals("0 30 60", track(scene, () -> drag(70, 100), 0));
		assertEquals("60 30 0", track(scene, () -> drag(30, 90), 0));
		assertEquals("-150 -90 -30 -90 -150", track(scene, () -> drag(52, 80), 2));
		assertEquals("0", track(scene, () -> drag(50, 130), 0));
	}

	@Test
	public void t06softKeySlidesPauseMenuIn() {
		Scene scene = pause();
		waitFor(() -> pixel(scene, x, y) == 0xFFC82828);
	}

	@Test
	public void t07pauseMenuKeysWrapAtBothEnds() {
		Scene scene = pause();
		String selected = "" + selected(scene);
		for (int key : new int[] {-1, -1, -1, -1, -2, -2, -2, -2}) {
			key(key);
			selected += selected(scene);
		}
		// Starting from 0, four ups give 3 2 1 0 and four downs give 1 2 3 0, so the four
		// positions wrap both ways.
		assertEquals("032101230", selected);
	}

	@Test
	public void t08resumeGoesOnAndPlaysSound() {
		Scene scene = play();
		track(scene, () -> key(-4), 0);
		key(-7);
		PrintStream err = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		// Sound prints its failures to System.err, so an empty capture shows that activating
		// resume raised no sound error.
		System.setErr(new PrintStream(errors));
		try {
			key(-5);
		} finally {
			System.setErr(err);
		}
		assertEquals("", errors.toString());
		assertEquals("60 30", track(scene, () -> key(-3), 0).substring(0, 5));
	}

	@Test
	public void t09restartStartsPlayAnewWithNewClones() {
		Scene scene = play();
		Node clone = scene.view.clones.getChild(4);
		assertEquals(104, clone.getUserID());
		float[] xyz = new float[3];
		clone.getTranslation(xyz);
		// Clone 4 sits at x = (4 - 2) * 60 = 120 and z = -150 - 4 * 100 = -550.
		assertEquals("[120.0, 0.0, -550.0]", Arrays.toString(xyz));
		track(scene, () -> key(-4), 0);
		// Pause, move down to the second button and activate it: the player goes back to lane 0.
		assertEquals("60 0", track(scene, () -> {
			key(-6);
			key(-2);
			key(-5);
		}, 0));
		assertEquals(5, scene.view.clones.getChildCount());
		assertNotSame(clone, scene.view.clones.getChild(4));
	}

	@Test
	public void t11moreFunAndAdTapHandOnLink() {
		pause();
		log.clear();
		// A tap in the top-right corner, then MORE FUN chosen by one up from 0, each add one log
		// entry, and the second must name the ad link.
		tap(Resources.screenWidth - 2, 2);
		waitFor(() -> log.size() == 1);
		key(-1);
		key(-5);
		waitFor(() -> log.size() == 2);
		assertTrue(log.get(1), log.get(1).endsWith("the following URL: http://localhost/ad"));
	}

	@Test
	public void t12pauseMenuTapSelectsThenActivates() {
		Scene scene = pause();
		// At x button / 2 and at y, this taps button 1.
		tap(button / 2, y);
		// the highlight starts off screen again, so a tap where it comes to rest activates nothing yet
		tap(x, y);
		assertEquals(Scene.pauseState, Scene.state);
		// Once the highlight has come to rest, showing green at (x, y), a tap there resumes play.
		waitFor(() -> pixel(scene, x, y) == 0xFF28A028);
		tap(x, y);
		assertEquals(Scene.gameState, Scene.state);
	}

	@Test
	public void t13exitShowsMenuAndLetsSceneGoThenMenuExitEndsMidlet() {
		Scene scene = pause();
		// Two downs from button 0 reach button 2; activating it shows the list, and the hidden
		// Scene's loop ends and unloads its images.
		key(-2);
		key(-2);
		key(-5);
		waitFor(() -> display.getCurrent() instanceof List && scene.pauseMenu.fadeImage == null);
		assertNull(scene.pauseMenu.buttonImages[0]);
		List menu = (List) display.getCurrent();
		menu.setSelectedIndex(1, true);
		display.commandAction(List.SELECT_COMMAND, menu);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != game);
	}
}
