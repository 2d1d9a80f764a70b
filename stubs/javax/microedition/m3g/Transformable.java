// Stand-in for the phone's 3D renderer (JSR-184), which no registry serves: draws no models.
package javax.microedition.m3g;

public abstract class Transformable extends Object3D {
	private float[] translation = {0, 0, 0}, scale = {1, 1, 1};

	public void setTranslation(float tx, float ty, float tz) {
		translation = new float[] {tx, ty, tz};
	}

	public void getTranslation(float[] xyz) {
		System.arraycopy(translation, 0, xyz, 0, 3);
	}

	public void setScale(float sx, float sy, float sz) {
		scale = new float[] {sx, sy, sz};
	}
}
