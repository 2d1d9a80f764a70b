/*
 * Plays /sound/<id>.wav through the Mobile Media API, printing any failure's stack trace rather
 * than throwing it.
 */
package MyGame;

import javax.microedition.media.Manager;

public final class Sound {
	public final void play(int id) {
		try {
			Manager.createPlayer(getClass().getResourceAsStream("/sound/" + id + ".wav"), "audio/x-wav").start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
