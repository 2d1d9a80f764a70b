// Stand-in for the phone's 3D renderer (JSR-184), which no registry serves: draws no models.
package javax.microedition.m3g;

import javax.microedition.lcdui.Graphics;

public final class Graphics3D {
	private static final Graphics3D instance = new Graphics3D();
	private Graphics target;

	public static Graphics3D getInstance() {
		return instance;
	}

	public void bindTarget(Object target) {
		this.target = (Graphics) target;
	}

	// A world without a Background is cleared to black.
	public void render(World world) {
		target.setColor(0x000000);
		target.fillRect(target.getClipX(), target.getClipY(), target.getClipWidth(), target.getClipHeight());
	}

	public void releaseTarget() {
		target = null;
	}
}
