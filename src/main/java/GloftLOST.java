/*
 * MIDlet entry point: the constructor records the static instance and creates a g and a
 * SoundPlayer, whose constructor starts its thread. Lifecycle calls are forwarded to g, and
 * shutdown may first open exitUrl.
 */
import javax.microedition.midlet.MIDlet;

public class GloftLOST extends MIDlet {
	public final static long ID = -1L;

	private g game;
	private SoundPlayer soundPlayer;
	public static GloftLOST instance;
	public static String exitUrl;

    public static GloftLOST getInstance() {
        return instance;
    }

	public GloftLOST() {
		instance = this;

		game = new g();
		soundPlayer = new SoundPlayer();
	}

	public void startApp() {
		game.start();
	}

	public void pauseApp() {
		g.pause();
	}

	public void destroyApp(boolean forceDestroy) {
        // Values of two characters or fewer are skipped, and a failed request does not stop
        // shutdown.
        if(exitUrl != null && exitUrl.length() > 2) {
    	    try {
    	        platformRequest(exitUrl);
    	    }
    	    catch (Exception exit) {}
        }

	    g.shutdown();
		SoundPlayer.stop();
		notifyDestroyed();
	}
}
