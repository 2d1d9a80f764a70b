// Stand-in for the phone's 3D renderer (JSR-184), which no registry serves: draws no models.
package javax.microedition.m3g;

public abstract class Node implements Cloneable {
	private int userID;
	private float[] translation = {0, 0, 0}, scale = {1, 1, 1};
	private boolean renderingEnabled = true;

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public Node find(int userID) {
		return this.userID == userID ? this : null;
	}

	public Node duplicate() {
		try {
			return (Node) clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e.toString());
		}
	}

	public void setTranslation(float tx, float ty, float tz) {
		translation = new float[] {tx, ty, tz};
	}

	/**
	 * A shorter array gives ArrayIndexOutOfBoundsException here, where JSR-184 throws
	 * IllegalArgumentException.
	 */
	public void getTranslation(float[] xyz) {
		System.arraycopy(translation, 0, xyz, 0, 3);
	}

	public void setScale(float sx, float sy, float sz) {
		scale = new float[] {sx, sy, sz};
	}

	public void setRenderingEnable(boolean enable) {
		renderingEnabled = enable;
	}
}
