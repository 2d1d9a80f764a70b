// Stand-in for the phone's 3D renderer (JSR-184), which no registry serves: draws no models.
package javax.microedition.m3g;

public class Camera extends Node {
	public void setPerspective(float fovy, float aspectRatio, float near, float far) {
	}
}
