/*
 * Builds the world that Scene draws: hidden templates for the player (user ID 41) and for the
 * clones, the group that holds the clones, and an active perspective camera. render must bind,
 * render and release in that order on each paint.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.World;

/** The scene's 3D world; blank nodes stand in for its missing art, the templates of the models. */
public final class View {
	public World root = new World();
	public Group clones = new Group();
	public Group cloneTemplate = new Group();

	public View() {
		Group playerTemplate = new Group();
		playerTemplate.setUserID(41);
		playerTemplate.setRenderingEnable(false);
		cloneTemplate.setRenderingEnable(false);
		Camera camera = new Camera();
		// Resources' screen size must be set before this runs; if both values were 0, the aspect
		// would be NaN.
		camera.setPerspective(60, (float) Resources.screenWidth / Resources.screenHeight, 1, 1000);
		root.addChild(playerTemplate);
		root.addChild(cloneTemplate);
		root.addChild(clones);
		root.addChild(camera);
		root.setActiveCamera(camera);
	}

	public final void render(Graphics graphics) {
		Graphics3D graphics3D = Graphics3D.getInstance();
		graphics3D.bindTarget(graphics);
		graphics3D.render(root);
		graphics3D.releaseTarget();
	}
}
