/*
 * Runs a pause screen with three square buttons stacked on the left edge and a fourth "MORE FUN"
 * choice reachable only by keys. The chosen entry's large image, the logo and its label slide in
 * from the right edge each time the selection changes; updateHighlight moves them one step per
 * call. Keys and taps change selectedIndex, and activate turns it into resume, restart, exit to
 * menu or an advertisement. An ad image or placeholder sits right of the buttons. loadImages must
 * run before reset, paint or handlePointer, since these read the images.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Ads;

public final class PauseMenu {
	
	private midMain game;
	private Scene owner;
	private int selectedIndex =0,buttonCount = 3,highlightX ;
	public Image[] buttonImages;
	public Image fadeImage;
	public Image[] selectedImages;
	private static String[] labels={"RESUME","RESTART","EXIT","MORE FUN"};
	
	public PauseMenu(Scene owner){
		buttonImages = new Image[buttonCount];
		selectedImages = new Image[buttonCount];
		this.owner = owner;
		this.game = owner.game;
	}
	
	public final void loadImages() {
		try {
			// Sizes come from the shorter screen side: on 240x320, buttons are 80x80 and the
			// selected images 120x120.
			int size=Resources.screenHeight > Resources.screenWidth ? Resources.screenWidth	: Resources.screenHeight;
			for (int i = 0; i < buttonCount; i++) {
				buttonImages[i] = Resources.scaleImage(Image.createImage("/page3/pause/square" + i + ".png"), size / buttonCount, size/ buttonCount);
				selectedImages[i] = Resources.scaleImage(Image.createImage("/page3/pause/square" + i + ".png"), (int)(size * 0.5),(int)(size * 0.5));
			}
			fadeImage = Resources.scaleImage(Image.createImage("/reusable/fade.png"),size / buttonCount, size/ buttonCount);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public final void unloadImages() {
		for (int i = 0; i < buttonCount; i++) {
			buttonImages[i] = null;
			selectedImages[i] = null;
		}
		fadeImage = null;
	}

	public final void reset() {
		selectedIndex = 0;
		// Starts the highlight half an image past the right edge so it slides in; with width 240
		// and a 120-wide image, highlightX is 300.
		highlightX = Resources.screenWidth + (selectedImages[0].getWidth() / 2);
	}

	protected final void paint(Graphics graphics) {
		graphics.drawImage(Resources.background, Resources.screenWidth / 2,Resources.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
		graphics.setColor(0x00FFFFFF);
		// buttons are stacked vertically, centred on the screen
        int y = ((Resources.screenHeight / 2) - ((buttonCount / 2) * buttonImages[0].getHeight()));
        // With height 320, three 80-pixel buttons start at 160 - 80 - 40 = 40 and end at 280.
        if((buttonCount % 2) != 0){
            y -= buttonImages[0].getHeight() / 2;
        }
		for (int i = 0; i < buttonCount; i++) {
			graphics.drawImage(buttonImages[i],0, y,Graphics.LEFT | Graphics.TOP);
			if (selectedIndex != i) {
				graphics.drawImage(fadeImage,0,y, Graphics.LEFT | Graphics.TOP);
			}
			y += buttonImages[0].getHeight();
		}
		// Index 3 has no selected image, so only the logo and label are drawn and all three
		// buttons stay faded.
		if (selectedIndex != buttonCount) {
			graphics.drawImage(selectedImages[selectedIndex],highlightX, 2 * Resources.logoY + Resources.logo.getHeight(),Graphics.TOP | Graphics.HCENTER);
		}
		graphics.drawImage(Resources.logo, highlightX, 2 * Resources.logoY,Graphics.TOP | Graphics.HCENTER);
		graphics.setColor(0x00000000);
		graphics.setFont(Resources.labelFont);
		graphics.drawString(labels[selectedIndex], highlightX- Resources.labelFont.stringWidth(labels[selectedIndex]) / 2,2 * Resources.logoY + Resources.logo.getHeight() / 2- Resources.labelFont.getHeight() / 2,Graphics.LEFT | Graphics.TOP);
		// The ad is drawn at the top, or centred vertically when "MORE FUN" is selected and no
		// large image is drawn.
		if (Ads.image != null) {
			if (selectedIndex != buttonCount) {
				graphics.drawImage(Ads.image, buttonImages[0].getWidth(),0, Graphics.LEFT | Graphics.TOP);
			} else {
				graphics.drawImage(Ads.image,buttonImages[0].getWidth(), Resources.screenHeight / 2,Graphics.LEFT | Graphics.VCENTER);
			}
		} else {
			if (selectedIndex != buttonCount) {
				graphics.drawImage(Resources.adPlaceholder,buttonImages[0].getWidth(), 0,Graphics.LEFT | Graphics.TOP);
			} else {
				graphics.drawImage(Resources.adPlaceholder,buttonImages[0].getWidth(),Resources.screenHeight / 2, Graphics.LEFT | Graphics.VCENTER);
			}
		}
	}

	// device key codes: -1 up, -2 down, -5 select
	public final void handleKey(int key) {
		switch (key) {
		// Down steps 0, 1, 2, 3, then wraps to 0; up wraps from 0 to 3.
		case -2:
			moveSelection(buttonCount, 0, 1);
			break;
		case -1:
			moveSelection(0, buttonCount, -1);
			break;
		case -5:
			activate();
			break;
		}
	}

	private void activate() {
		if (selectedIndex == 0) {
			Scene.state = Scene.gameState;
			game.sound.play(1);

		} else if (selectedIndex == 1) {
			owner.changeState(Scene.gameState);
		} else if (selectedIndex == 2) {
			owner.game.Display(0, Screens.MENU);
		} else if (selectedIndex == 3) {
			game.Advertisement();
		}
	}

	/**
	 * Repeats paint's column layout so hit rows match the drawn buttons; the bounds are strict, so
	 * a tap exactly on an edge misses.
	 */
	protected final void handlePointer(int x, int y) {
		int top = ((Resources.screenHeight / 2) - ((buttonCount / 2) * buttonImages[0].getHeight()));
		if ((buttonCount % 2) != 0) {
			top -= buttonImages[0].getHeight() / 2;
		}
		for (int i = 0; i < buttonCount; i++) {
			if ((x < buttonImages[0].getWidth()) && (top < y) && (top+ buttonImages[0].getHeight() > y)) {
				selectedIndex = i;
				// Moving the highlight off screen means the same tap can never also fall in the
				// activation box below.
				highlightX = Resources.screenWidth+ (selectedImages[0].getWidth() / 2);
			}
			top = top + buttonImages[0].getHeight();
		}
		// The activation box is centred on highlightX and on the screen's vertical middle, and is
		// sized like the selected image.
		if ((x > highlightX - selectedImages[0].getWidth() / 2)&& (x < highlightX + selectedImages[0].getWidth() / 2)&& (y > (Resources.screenHeight - selectedImages[0].getHeight()) / 2)&& (y < (Resources.screenHeight + selectedImages[0].getHeight()) / 2)) {
			activate();
			return;
		}
		if (Ads.image != null) {
			if ((x > buttonImages[0].getWidth()) && (y < Ads.image.getHeight())) {
				game.Advertisement();
			}
		} else {
			if ((x > buttonImages[0].getWidth()) && (y < Resources.adPlaceholder.getHeight())) {
				game.Advertisement();
			}
		}
	}

	private void moveSelection(int compareValue, int newIndex, int direction) {
		if (selectedIndex == compareValue) {
			selectedIndex = newIndex;
		} else {
			selectedIndex += direction;
		}
		highlightX = Resources.screenWidth + (selectedImages[0].getWidth() / 2);
	}

	/**
	 * Stops at the centre of the area right of the buttons: width 240 and 80-pixel buttons give
	 * 160, reached from 300 in 35 steps of 4.
	 */
	public final void updateHighlight() {
		if (highlightX > buttonImages[0].getWidth()+ (Resources.screenWidth - buttonImages[0].getWidth()) / 2) {
			highlightX -= (int) (Resources.screenWidth * 0.02);
		}
	}
}
