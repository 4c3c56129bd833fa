import java.io.ByteArrayInputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class g extends Canvas implements Runnable{

	public static final byte[] m_bar_B = {6, 7, 8, 10, 9, 11, 13, 14, 12, 15, 16, 17, 5, 0, 2, 3, 4, 1};
	// Pairs of (sound index, priority level).
	public static final byte[] m_car_B = {6, 1, 7, 1, 8, 1, 10, 1, 9, 1, 11, 2, 13, 2, 14, 2, 12, 3, 15, 1, 16, 3, 17, 3, 5, 2, 0, 1, 2, 3, 3, 4, 4, 2, 1, 3};
	public static a[] m_aar_ca;
	
	public static Graphics m_bcGraphics;
	public static int m_hI;
	public static d m_ecd;
	public static d m_fcd;
	public static int m_bfI;
	public static int m_bgI;
	public static int m_bhI;
	public static int m_biI;
	public static int m_blI;
	public static int[] m_Ear_I;
	public static int[] m_Far_I;
	public static int[] m_Gar_I;
	public static int m_bJI;
	public static int m_bLI;
	public static int m_bMI;
	public static int[] m_Jar_I;
	public static int[] m_Kar_I;
	public static int[] m_Lar_I;
	public static int[] m_Mar_I;
	public static byte m_iB;
	public static byte m_jB;
	public static int[] m_Nar_I;
	public static int m_bNI;
	public static Image[] m_aar_cImage;
	public static boolean m_EZ;
	public static int m_bOI;
	public static int m_bPI;
	public static int m_bQI;
	public static boolean m_FZ;
	public static int[] m_Oar_I;
	public static Image[] m_bar_cImage;
	public static int m_bRI;
	public static boolean m_GZ;
	public static boolean m_HZ;
	public static int m_bSI;
	public static Random m_acRandom;
	public static short[] m_oar_S;
	public static boolean m_IZ;
	public static boolean m_JZ;
	public static int m_bTI;
	public static int m_bUI;
	public static ByteArrayInputStream[] m_aar_cByteArrayInputStream;
	public static Player[] m_aar_cPlayer;
	public static long m_dJ;
	public static Player m_acPlayer;
	public static boolean m_LZ;
	public static byte[] m_Kar_B;
	public static String[] m_aar_cString;
	public static short[] m_par_S;
	public static byte[] m_Lar_B;
	public static int m_bWI;
	public static long m_eJ;
	public static long m_fJ;
	
	private static void _akV() {
		if (m_bJI >= 64) {
			m_bcGraphics.setClip(m_bfI, m_bgI, m_bhI, m_biI);
			m_aar_ca[26]._aIV(1);
			for (int i = 0; i < 10; i++) {
				int x = m_Ear_I[i];
				int y = m_Far_I[i];
				int frame = m_Gar_I[i];
				int tileX = (x - m_bfI - (m_fcd.m_aI >> 8)) >> 4;
				int tileY = (y - m_bgI - (m_fcd.m_bI >> 8)) >> 4;
				if (_aII(tileX + tileY * m_blI) != 3)
					m_aar_ca[26]._acGraphicsIIIIIV(m_bcGraphics, 0, frame, x, y, 0);
				if (++frame == 2) {
					m_Ear_I[i] = m_bfI + _cII(m_bhI);
					m_Far_I[i] = m_bgI + _cII(m_biI);
					m_Gar_I[i] = 0;
				} else {
					m_Gar_I[i] = frame;
				}
			}
			m_aar_ca[26]._aIV(0);
			m_bcGraphics.setClip(0, 0, 240, 320);
		}
	}

	private static void _alV() {
		m_jB = 0;
		m_iB = 0;
		m_Jar_I = null;
		m_Kar_I = null;
		m_Lar_I = null;
		m_Mar_I = null;
	}

	public static void _gV() {
		m_Jar_I = new int[21];
		m_Kar_I = new int[21];
		m_Lar_I = new int[21];
		m_Mar_I = new int[21];
		int offset = 0;
		for (int i = 0; i < 20; i++) {
			int angle = _cII(18) + offset;
			offset += 18;
			m_Jar_I[i] = m_bLI + (_eII(angle) * 50 / 256 << 8) + (_cII(30) - 15 << 8);
			m_Kar_I[i] = m_bMI + (_dII(angle) * 50 / 256 << 8) + (_cII(30) - 15 << 8);
		}
		// Shuffle the positions.
		for (int i = 0; i < 15; i++) {
			int randX = _cII(20);
			int randY = _cII(20);
			if (randX != randY) {
				int tempX = m_Jar_I[randX];
				m_Jar_I[randX] = m_Jar_I[randY];
				m_Jar_I[randY] = tempX;
				int tempY = m_Kar_I[randX];
				m_Kar_I[randX] = m_Kar_I[randY];
				m_Kar_I[randY] = tempY;
			}
		}
		m_iB = 1;
	}

	private static void _amV() {
		if (m_iB == 0) {
			return;
		}
		boolean allLanded = true;
		m_bcGraphics.setClip(m_bfI, m_bgI, m_bhI, m_biI);
		for (int i = 0; i < 21; i++) {
			if (m_Mar_I[i] - i <= 0 || m_Mar_I[i] - i > 20) {
				continue;
			}
			m_iB = 2;
			allLanded = false;
			int px = (m_Jar_I[i] + m_fcd.m_aI >> 8) + m_bfI;
			int py = (m_Kar_I[i] + m_fcd.m_bI >> 8) + m_bgI;
			m_bcGraphics.setColor(0xffffff);
			Font font = Font.getFont(0, 0, Font.SIZE_SMALL);
			if (i == 20) {
				m_bcGraphics.setColor(0xffff);
				font = Font.getFont(0, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
			}
			m_bcGraphics.setFont(font);
			byte[] message = _aIar_B(m_Lar_I[i]);
			String lineStr = _aar_BIIcString(message, 0, message.length);
			m_bcGraphics.drawString(lineStr, px, py - (m_Mar_I[i] - i), 0);
		}
		m_bcGraphics.setClip(0, 0, 240, 320);
		if (m_hI == 4) {
			m_jB++;
			for (int i = 0; i < 21; i++) {
				if (m_jB > ((i * 20) / m_jB) * 2) {
					m_Mar_I[i]++;
				}
			}
			if (allLanded && m_iB == 2) {
				m_jB = 0;
				m_iB = 0;
				m_Jar_I = null;
				m_Kar_I = null;
				m_Lar_I = null;
				m_Mar_I = null;
			}
		}
	}

	public static int _aI() {
		for (int i = 0; i < m_bNI; i++) {
			int left = m_Nar_I[(i << 2) + 0];
			int right = m_Nar_I[(i << 2) + 2];
			if (left >= right) {
				return i;
			}
		}
		m_bNI++;
		return m_bNI - 1;
	}

	public static void _eIV(int slot) {
		m_Nar_I[(slot << 2) + 0] = 0;
		m_Nar_I[(slot << 2) + 2] = 0;
		if (slot != m_bNI - 1) {
			return;
		}
		for (int i = m_bNI - 1; i >= 0; i--) {
			int left = m_Nar_I[(i << 2) + 0];
			int right = m_Nar_I[(i << 2) + 2];
			if (left < right) {
				return;
			}
			m_bNI--;
		}
	}

	// Fills the given rectangle minus all registered rectangles.
	private static void _eIIIIV(int rectLeft, int rectTop, int rectRight, int rectBottom) {
		if (rectLeft >= rectRight || rectTop >= rectBottom) {
			return;
		}
		int k = 0;
		for (int i = 0; i < m_bNI; i++) {
			int dLeft = m_Nar_I[k++];
			int dTop = m_Nar_I[k++];
			int dRight = m_Nar_I[k++];
			int dBottom = m_Nar_I[k++];
			if (dLeft >= rectRight || dTop >= rectBottom || dRight <= rectLeft || dBottom <= rectTop) {
				continue;
			}
			if (dLeft < rectLeft) {
				dLeft = rectLeft;
			}
			if (dRight > rectRight) {
				dRight = rectRight;
			}
			if (dTop < rectTop) {
				dTop = rectTop;
			}
			if (dBottom > rectBottom) {
				dBottom = rectBottom;
			}
			_eIIIIV(rectLeft, rectTop, rectRight, dTop);
			_eIIIIV(rectLeft, dTop, dLeft, dBottom);
			_eIIIIV(dRight, dTop, rectRight, dBottom);
			_eIIIIV(rectLeft, dBottom, rectRight, rectBottom);
			return;
		}
		_acGraphicsIIIIV(m_bcGraphics, rectLeft, rectTop, rectRight - rectLeft, rectBottom - rectTop);
	}

	private static void _anV() {
		m_aar_cImage = new Image[4];
		m_aar_cImage[0] = _aIIIcImage(24, 12, 24);
		m_aar_cImage[1] = _aIIIcImage(24, 8, 23);
		m_aar_cImage[2] = _aIIIcImage(56, 28, 56);
		m_aar_cImage[3] = _aIIIcImage(56, 20, 54);
		m_Nar_I = new int[64];
		m_bNI = 0;
		m_bOI = 0xff0000;
		m_bPI = 0;
		m_bQI = 0;
		m_EZ = true;
	}

	private static void _aoV() {
		if (!m_EZ) {
			return;
		}
		m_aar_cImage = null;
		m_Nar_I = null;
		m_bNI = 0;
		System.gc();
		m_EZ = false;
	}

	private static void _apV() {
		if (m_bQI > 0) {
			m_bOI += m_bQI;
			if (m_bOI > m_bPI) {
				m_bOI = m_bPI;
				m_bQI = 0;
			}
		} else if (m_bQI < 0) {
			m_bOI += m_bQI;
			if (m_bOI < m_bPI) {
				m_bOI = m_bPI;
				m_bQI = 0;
			}
		}
	}

	private static void _FcGraphicsV(Graphics g) {
		if (!m_EZ) {
			return;
		}
		m_bRI = (m_bOI & 0xff0000) << 8 >> 29 & 7;
		if (m_bRI == 7 && !m_FZ) {
			m_bRI = 6;
		}
		_eIIIIV(m_bfI, m_bgI, m_bfI + m_bhI, m_bgI + m_biI);
		g.setClip(m_bfI, m_bgI, m_bhI, m_biI);
		int k = 0;
		for (int i = 0; i < m_bNI; i++) {
			int left = m_Nar_I[k++];
			int top = m_Nar_I[k++];
			int right = m_Nar_I[k++];
			k++;
			if (left >= right) {
				continue;
			}
			int tmp = (right - left) / 2;
			int j = _cII(2);
			Image img = m_aar_cImage[((tmp == 24) ? 0 : 2) + j];
			g.drawRegion(img, 0, 0, tmp, tmp, 0, left, top, 0);
			g.drawRegion(img, 0, 0, tmp, tmp, 2, left + tmp, top, 0);
			g.drawRegion(img, 0, 0, tmp, tmp, 1, left, top + tmp, 0);
			g.drawRegion(img, 0, 0, tmp, tmp, 3, left + tmp, top + tmp, 0);
		}
		g.setClip(0, 0, 240, 320);
	}

	private static void _acGraphicsIIIIV(Graphics g, int x, int y, int width, int height) {
		int bottom, right, px, py;
		g.setClip(x, y, width, height);
		if (m_bRI == 0) {
			return;
		}
		if (m_bRI == 7) {
			g.setColor(0);
			g.fillRect(x, y, width, height);
		} else {
			right = x + width;
			bottom = y + height;
			for (px = x; px < right; px += 24) {
				for (py = y; py < bottom; py += 24) {
					g.drawImage(m_bar_cImage[m_bRI], px, py, 0);
				}
			}
		}
	}

	// Builds the translucent black 24x24 tiles for shade levels 1 to 6.
	private static void _aqV() {
		m_Oar_I = new int[576];
		for (int level = 1; level < 7; level++) {
			int color = (level * 36 & 0xff) << 24;
			for (int i = 0; i < 24; i++) {
				m_Oar_I[i] = color;
			}
			for (int row = 1; row < 24; row++) {
				System.arraycopy(m_Oar_I, 0, m_Oar_I, row * 24, 24);
			}
			m_bar_cImage[level] = Image.createImage(24, 24);
			m_bar_cImage[level] = Image.createRGBImage(m_Oar_I, 24, 24, true);
		}
		m_Oar_I = null;
		System.gc();
	}

	private static void _arV() {
		m_Nar_I = new int[4];
		m_bNI = 1;
		m_GZ = true;
		m_HZ = true;
	}

	private static void _asV() {
		if (!m_GZ) {
			return;
		}
		m_Nar_I = null;
		m_bNI = 0;
		System.gc();
		m_GZ = false;
		m_bSI = 0;
	}

	// Darkens everything except a window around the player, oriented by direction.
	private static void _GcGraphicsV(Graphics g) {
		if (!m_GZ) {
			return;
		}
		int x = (m_ecd.m_aI + m_fcd.m_aI - m_ecd.m_eI >> 8) + m_bfI;
		int y = (m_ecd.m_bI + m_fcd.m_bI - m_ecd.m_fI >> 8) + m_bgI;
		switch (d.m_mI) {
			case 0:
				m_Nar_I[0] = x - 66;
				m_Nar_I[1] = y - 96;
				m_Nar_I[2] = x + 66;
				m_Nar_I[3] = y + 32;
				break;
			case 1:
				m_Nar_I[0] = x - 66;
				m_Nar_I[1] = y - 32;
				m_Nar_I[2] = x + 66;
				m_Nar_I[3] = y + 96;
				break;
			case 2:
				m_Nar_I[0] = x - 96;
				m_Nar_I[1] = y - 66;
				m_Nar_I[2] = x + 32;
				m_Nar_I[3] = y + 66;
				break;
			case 3:
				m_Nar_I[0] = x - 32;
				m_Nar_I[1] = y - 66;
				m_Nar_I[2] = x + 96;
				m_Nar_I[3] = y + 66;
				break;
			default:
				break;
		}
		m_bRI = 7;
		_eIIIIV(m_bfI, m_bgI, m_bfI + m_bhI, m_bgI + m_biI);
		if (m_bSI > 0) {
			m_bSI--;
			if (m_bSI % (_cII(4) + 1) < 1) {
				g.setColor(0);
				g.fillRect(m_bfI, m_bgI, m_bfI + m_bhI, m_bgI + m_biI);
			}
		}
		if (m_HZ) {
			g.setClip(m_bfI, m_bgI, m_bhI, m_biI);
			m_aar_ca[50]._acGraphicsIIIIV(g, d.m_mI, x, y, 0);
			g.setClip(0, 0, 240, 320);
		}
	}
		
	public static final int _cII(int bound) {
    	return Math.abs(m_acRandom.nextInt()) % bound;
	}

	// Table lookup by angle in degrees; the table covers 0..180 and is mirrored above.
	public static int _dII(int angle) {
		if ((angle %= 360) < 0) {
			angle += 360;
		}
		return angle <= 180 ? (int) m_oar_S[angle] : (int) m_oar_S[360 - angle];
	}

	public static int _eII(int angle) {
		return _dII(90 - angle);
	}

	// Integer square root.
	public static long _aJJ(long value) {
		long root = 0L;
		long bit = 32768L;
		long shift = 15L;
		do {
			long trial = ((root << 1) + bit) << (int) shift;
			shift--;
			if (value >= trial) {
				root += bit;
				value -= trial;
			}
		} while ((bit >>= 1) != 0L);
		return root;
	}

	private static void _atV() {
		m_Kar_B = new byte[18];
		_acStringZZ("/snd", true);
		m_aar_cByteArrayInputStream = new ByteArrayInputStream[18];
		m_aar_cPlayer = new Player[18];
		for (int i = 0; i < 18; i++) {
			for (int j = 0; j < m_car_B.length; j += 2) {
				if (m_car_B[j] == i) {
					m_Kar_B[i] = m_car_B[j + 1];
				}
			}
			try {
				byte[] sound = _dIar_B(i);
				m_aar_cByteArrayInputStream[i] = new ByteArrayInputStream(sound);
				boolean looping = false;
				for (int k = 0; k < m_bar_B.length; k++) {
					if (m_bar_B[k] == i) {
						looping = true;
					}
				}
				if (looping) {
					byte type = 2;
					if (i >= 18) {
						type = 3;
					} else if (i >= 6) {
						type = 2;
					} else if (i >= 6) {
						type = 1;
					} else if (i >= 6) {
						type = 0;
					} else if (i >= 0) {
						type = 4;
					}
					m_aar_cPlayer[i] = Manager.createPlayer(m_aar_cByteArrayInputStream[i], m_aar_cString[type]);
					m_aar_cPlayer[i].realize();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				System.out.println("Error with index = " + i);
			}
			System.gc();
		}
		_avV();
	}

	private static boolean _fIZ(int soundIndex) {
		if (m_acPlayer != null && soundIndex == m_bTI) {
			try {
				if (System.currentTimeMillis() - m_dJ <= 22000L && m_dJ != -1L) {
					return true;
				} else {
					return false;
				}
			} catch (Exception ex) {
				return false;
			}
		} else {
			return false;
		}
	}

	private static boolean _eZ() {
		if (m_acPlayer == null) {
			return false;
		}
		try {
			if (m_acPlayer.getState() == 400) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex2) {
			return false;
		}
	}

	private static int _dI() {
		if (_eZ()) {
			return m_bTI;
		} else {
			return -2;
		}
	}

	public static void _fIV(int soundIndex) {
		_hIIV(soundIndex, 1);
	}

	private static void _hIIV(int soundIndex, int priority) {
		if (soundIndex == -1) {
			return;
		}
		if (!m_IZ) {
			return;
		}
		if (soundIndex < 0 || m_aar_cByteArrayInputStream == null) {
			return;
		}
		if (_eZ()) {
			if (soundIndex == m_bTI) {
				return;
			}
			if (m_bTI >= 0 && m_Kar_B[m_bTI] <= m_Kar_B[soundIndex]) {
				return;
			}
		}
		m_bUI = priority;
		m_bTI = soundIndex;
		m_JZ = true;
	}

	public static void _hV() {
		m_dJ = -1L;
		if (!m_LZ || m_acPlayer == null) {
			return;
		}
		try {
			m_acPlayer.stop();
			m_acPlayer.setMediaTime(0L);
			m_acPlayer = null;
		} catch (Exception ex) {
			return;
		}
	}

	// Range decoder: reads bits with fixed probability.
	private static long _aIJ(int bits) {
		long result = 0L;
		for (int i = bits; i > 0; i--) {
			m_fJ >>= 1;
			result <<= 1;
			if (m_eJ >= m_fJ) {
				m_eJ -= m_fJ;
				result |= 1L;
			}
			if (m_fJ < 0x1000000L) {
				m_fJ <<= 8;
				m_eJ = (m_eJ << 8) | (m_Lar_B[m_bWI++] & 0xffL);
			}
		}
		return result;
	}

	// Range decoder: reads one bit with an adaptive probability.
	private static int _gII(int index) {
		int prob = m_par_S[index] & 0xffff;
		long bound = (m_fJ >> 11) * prob;
		byte bit = 0;
		if (m_eJ < bound) {
			m_fJ = bound;
			prob += (2048 - prob) >> 5;
		} else {
			m_fJ -= bound;
			m_eJ -= bound;
			prob -= prob >> 5;
			bit = 1;
		}
		if (m_fJ < 0x1000000L) {
			m_eJ = (m_eJ << 8) | (m_Lar_B[m_bWI++] & 0xffL);
			m_fJ <<= 8;
		}
		m_par_S[index] = (short) prob;
		return bit;
	}

	private static int _dIII(int startIndex, int numBits) {
		int index = 1;
		for (int i = numBits; i > 0; i--) {
			index = (index + index) + _gII(startIndex + index);
		}
		return index - (1 << numBits);
	}

	private static int _eIII(int startIndex, int numBits) {
		int index = 1;
		int result = 0;
		for (int k = 0; k < numBits; k++) {
			int bit = _gII(startIndex + index);
			index = (index + index) + bit;
			result |= bit << k;
		}
		return result;
	}

	private static int _fIII(int state, int blockIndex) {
		if (_gII(state + 0) == 0) {
			return _dIII(state + 2 + (blockIndex << 3), 3);
		}
		if (_gII(state + 1) == 0) {
			return 8 + _dIII(state + 130 + (blockIndex << 3), 3);
		}
		return 16 + _dIII(state + 258, 8);
	}
}
