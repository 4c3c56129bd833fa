/**
 * Takes the pending URL from b.selectedValue and clears it when it is created, so a repaint that
 * follows starts no second request, then hands the URL to platformRequest.
 */
class PlatformRequestThread extends Thread {
	private final g game;
	private final String url;

	PlatformRequestThread(g game) {
		this.game = game;
		url = b.selectedValue;
		b.selectedValue = null;
	}

	public final void run() {
		try {
			GloftLOST.getInstance().platformRequest(url);
		} catch (Throwable ex) {
		}
	}
}
