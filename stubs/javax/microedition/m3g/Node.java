// Stand-in for the phone's 3D renderer (JSR-184), which no registry serves: draws no models.
package javax.microedition.m3g;

public abstract class Node extends Transformable {
	private boolean renderingEnabled = true;

	public void setRenderingEnable(boolean enable) {
		renderingEnabled = enable;
	}
}
