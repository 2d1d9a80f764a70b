/*
 * Fills the full-screen canvas with black and draws a white "Loading Assets.." caption centred in
 * it, using sizes and fonts from Resources; the constructor also resets the shared static mode.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class LoadingCanvas extends Canvas{
	midMain game;
	public static int mode,pendingState;
	int margin = 10;
	public LoadingCanvas(midMain game){
		this.game = game;
		setFullScreenMode(true);
		mode = Resources.defaultMode;
	}
	public final void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, Resources.screenWidth,Resources.screenHeight);
		g.setColor(255, 255, 255);
		g.setFont(Resources.titleFont);
		// Centres by subtracting text width and font height from the screen size and halving; on a
		// 240-wide screen, 100-pixel text starts at x 70.
		g.drawString("Loading Assets..",(Resources.screenWidth - Resources.titleFont.stringWidth("Loading Assets..")) / 2,(Resources.screenHeight - Resources.titleFont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
	}
}
