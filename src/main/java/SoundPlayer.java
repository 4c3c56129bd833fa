/*
 * Background thread that polls g.soundRequested. When it is set, the thread takes the index
 * g.currentSound and loop count g.soundLoopCount and clears the flag. If g.soundEnabled is true and
 * the index is non-negative, it plays that sound at volume 40, either on a cached player from
 * g.m_aar_cPlayer or on a new one built from the matching byte stream. With no request it only
 * yields, so it spins until stop clears running.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer implements Runnable, PlayerListener {
	public static volatile boolean running;

	public SoundPlayer() {
		Thread t = new Thread(this);

		t.start();
	}

	public static void stop() {
		running = false;
	}

	public final void playerUpdate(Player player, String status, Object data) {
		// On device loss three g flags are set. On recovery, g.m_fI is copied into g.m_bVI and
		// g.m_KZ is set again.
		if (status == DEVICE_UNAVAILABLE) {
			g.m_KZ = false;
			g.m_LZ = false;
			g.m_MZ = true;
		}
		if (status == DEVICE_AVAILABLE) {
			g.m_bVI = g.m_fI;
			g.m_KZ = true;
		}
	}

	public final void run() {
		running = true;
		do {
			if (g.soundRequested) {
				int soundIndex = g.currentSound;
				int loopCount = g.soundLoopCount;

				g.soundRequested = false;
				if (g.soundEnabled && soundIndex >= 0) {
					g.stopSound();
					try {
						int sndtype = 2;

						// Example: index 20 gives type 3, 10 gives type 2, and 3 gives type 4. The
						// type selects the content type string from g.m_aar_cString.
						if (soundIndex >= 18)
							sndtype = 3;
						else if (soundIndex >= 6)
							sndtype = 2;
						else if (soundIndex >= 6)
							sndtype = 1;
						else if (soundIndex >= 6)
							sndtype = 0;
						else if (soundIndex >= 0)
							sndtype = 4;

						// reuse a cached player if there is one
						if (g.m_aar_cPlayer[soundIndex] != null) {
							g.m_acPlayer = g.m_aar_cPlayer[soundIndex];
							((VolumeControl) g.m_acPlayer
									.getControl("VolumeControl")).setLevel(40);
							g.m_acPlayer.setLoopCount(loopCount);
							if (soundIndex == 6) {
								g.m_acPlayer.removePlayerListener(this);
								g.m_acPlayer.addPlayerListener(this);
								g.m_dJ = System.currentTimeMillis();
								g.m_aZ = false;
							}
							g.m_acPlayer.start();
							continue;
						}
						// Rewinds the shared stream so that a repeated play reads the sound from
						// its start.
						g.m_aar_cByteArrayInputStream[soundIndex].reset();
						g.m_acPlayer = Manager
								.createPlayer(
										g.m_aar_cByteArrayInputStream[soundIndex],
										g.m_aar_cString[sndtype]);
						g.m_acPlayer.addPlayerListener(this);
						g.m_acPlayer.realize();
						Thread.yield();
						g.m_acPlayer.prefetch();
						Thread.yield();
						if (soundIndex == 6) {
							g.m_dJ = System.currentTimeMillis();
						}

						((VolumeControl) g.m_acPlayer
								.getControl("VolumeControl")).setLevel(40);
						g.m_acPlayer.setLoopCount(loopCount);
						Thread.yield();
						g.m_acPlayer.start();
						if (soundIndex == 6)
							g.m_aZ = false;
						continue;
					} catch (Exception ex) {
					}
					continue;
				}
			} else {
				Thread.yield();
			}
		} while (running);
	}
}
