// Stand-in for an ad network's client library, which no registry serves: no ad is ever fetched,
// so image stays null and the pause menu shows its own placeholder.
package unnamed;

import javax.microedition.lcdui.Image;

public final class Ads {
	public static Image image;
}
