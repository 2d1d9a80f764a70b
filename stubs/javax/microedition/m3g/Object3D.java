// Stand-in for the phone's 3D renderer (JSR-184), which no registry serves: draws no models.
package javax.microedition.m3g;

public abstract class Object3D implements Cloneable {
	private int userID;

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public Object3D find(int userID) {
		return this.userID == userID ? this : null;
	}

	public Object3D duplicate() {
		try {
			return (Object3D) clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e.toString());
		}
	}
}
