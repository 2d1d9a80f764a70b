/*
 * Holds screen size, fonts and images as static state for the game's screens. load needs the
 * screen size set first, because it stretches the background to that size with scaleImage's
 * nearest-neighbour sampling.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class Resources {
	public static int screenWidth, screenHeight, logoY, defaultMode = 0;
	public static Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	public static Font labelFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	public static Image background, logo, adPlaceholder;

	static final void load() throws IOException {
		// logo is set last, so once a load has completed, later calls return here.
		if (logo != null) {
			return;
		}
		background = scaleImage(Image.createImage("/reusable/background.png"), screenWidth, screenHeight);
		adPlaceholder = Image.createImage("/reusable/ad.png");
		logo = Image.createImage("/reusable/logo.png");
		// puts PauseMenu's selected image, drawn below the logo, where it is hit-tested: centred
		int selected = (int) ((screenHeight > screenWidth ? screenWidth : screenHeight) * 0.5);
		// On 240x320 with a 40-pixel logo, selected is 120 and its top is at 100, so logoY = (100
		// - 40) / 2 = 30, which centres the logo in the gap above.
		logoY = ((screenHeight - selected) / 2 - logo.getHeight()) / 2;
	}

	public static Image scaleImage(Image image, int width, int height) {
		int sourceWidth = image.getWidth(), sourceHeight = image.getHeight();
		int[] source = new int[sourceWidth * sourceHeight];
		int[] scaled = new int[width * height];
		image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Scaling from 100 to 200 pixels wide, target x 5 reads source x 5 * 100 / 200 =
				// 2.
				scaled[y * width + x] = source[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(scaled, width, height, true);
	}
}
