/*
 * Codes for midMain.Display: GAME shows a new Scene, and any other value shows the menu.
 */
package MyGame;

public final class Screens {
	public static final int MENU = 0, GAME = 1;
}
