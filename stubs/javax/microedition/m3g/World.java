// Stand-in for the phone's 3D renderer (JSR-184), which no registry serves: draws no models.
package javax.microedition.m3g;

public class World extends Group {
	private Camera activeCamera;

	public void setActiveCamera(Camera camera) {
		activeCamera = camera;
	}
}
