/**
 * Takes the pending URL from b.m_ccString, clears it, and hands it to platformRequest.
 */
class PlatformRequestThread extends Thread {
	private final g game;

	PlatformRequestThread(g game) {
		this.game = game;
	}

	public final void run() {
		try {
			String url = b.selectedValue;

			b.selectedValue = null;
			GloftLOST.getInstance().platformRequest(url);
		} catch (Throwable ex) {
		}
	}
}
