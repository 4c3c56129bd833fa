import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class g extends Canvas implements Runnable
{

	public g()
	{
		setFullScreenMode(true);
		try
		{
			fonts = new Image[4];
			fonts[0] = Image.createImage("/font1_0.png");
			fonts[1] = Image.createImage("/font1_1.png");
			fonts[2] = Image.createImage("/font1_2.png");
			fonts[3] = Image.createImage("/font1_3.png");
		}
		catch (Exception ex)
		{
		}
		instance = this;
		new Thread(this).start();
	}

	public final void showNotify()
	{
		if (!m_MZ)
		{
			m_LZ = false;
			m_bVI = m_fI;
		}
		m_eZ = true;
		m_aJ = m_fI;
		m_cZ = true;
		Thread.yield();
		paused = false;
		m_bI = -1;
		_gIV(5);
		if (m_aZ)
		{
			if ((getState() == 2 && m_ear_I == m_aar_I && m_nI == 0) || (getState() == 1 && m_vI == -2))
			{
				m_dZ = false;
				stopSound();
			}
		}
	}

	public final void hideNotify()
	{
		Thread.yield();
		pause();
	}

	public final void start()
	{
		Display.getDisplay(GloftLOST.getInstance()).setCurrent(this);
	}

	public static void pause()
	{
		paused = true;
		m_bI = -1;
		if (!m_aZ)
			m_aZ = _fIZ(6);
		stopSound();
		_gIV(3);
		m_nI = 0;
		switch (getState())
		{
			case 2:
			case 6:
			return;

			case 4:
			if (_cZ())
				m_eI = 2;
			break;

			default:
			break;
		}
	}

	public static void shutdown()
	{
		stopSound();
		if (m_CZ)
			if (m_DZ)
				persistState(true);
	}

	public final void run()
	{
		_hIV(0);
		while (!exiting) 
		{
			long loc_frameStart = System.currentTimeMillis();
			Thread.yield();
			if (!paused)
			{
				latchKeys();
				m_gZ = false;
				update();
				m_gZ = true;
				repaint();
				serviceRepaints();
				boolean wait = true;
				if (state == 21 || state == 10 || (state == 0 && m_gI != 1) || (state == 1 && m_vI != -2))
				{
					wait = false;
				}
				if (wait) {
					// hold each frame to at least 71 ms
					try 
					{
						long start = loc_frameStart;
						long now;
						for (now = System.currentTimeMillis(); now - loc_frameStart < 71L && now >= start; now = System.currentTimeMillis())
							Thread.sleep(0L);
					}
					catch (Exception e)
					{
					}
				}
				if (m_dI < 5 && m_bZI != 0)
				{
					// five-step key sequence, one key bit number per byte, first step in the highest byte
					long sequence = 0x1201090703L;
					long stepBit = (sequence >> ((5 - m_dI - 1) << 3));
					if (((m_bZI & (1 << (int) (stepBit & 0xffL)))) != 0)
					{
						m_dI++;
						continue;
					}
					m_dI = 0;
				}
			}
		}
		GloftLOST.getInstance().destroyApp(true);
	}

	public static final byte[] m_aar_B = new byte[0];
	public static final byte[] m_bar_B = {6, 7, 8, 10, 9, 11, 13, 14, 12, 15, 16, 17, 5, 0, 2, 3, 4, 1};
	public static final byte[] m_car_B = {6, 1, 7, 1, 8, 1, 10, 1, 9, 1, 11, 2, 13, 2, 14, 2, 12, 3, 15, 1, 16, 3, 17, 3, 5, 2, 0, 1, 2, 3, 3, 4, 4, 2, 1, 3};
	public static final int m_aI = g.m_aar_B.length;
	public static int m_bI;
	public static int m_cI;
	public static SpriteFont[] m_aar_ca;
	public static SpriteFont m_aca;
	public static SpriteFont m_bca;
	public static int m_dI;
	public static boolean m_aZ;
	public static String m_acString = "x.x.x";
	private static String m_ccString = "MIDlet-Version";
	private static String m_dcString = "Lost";
	public static g instance;
	public static boolean paused = false;
	public static int m_eI = -1;
	public static boolean m_cZ = false;
	public static boolean m_dZ = true;
	public static boolean m_eZ = false;
	public static long m_aJ = 0L;
	public static boolean exiting = false;
	public static boolean m_gZ;
	public static Image m_acImage;
	public static Graphics m_acGraphics;
	public static Graphics m_bcGraphics;
	public static int m_fI;
	public static int m_gI;
	public static int state;
	public static int[] m_aar_I = {38, 1, 131074, 69, 39, 3, 9, 4, 5, 38, 35};
	public static int[] m_bar_I = {38, 70, 71, 72, 73, 74, 75, 76, 77, 78, 34, 35};
	public static int[] m_car_I = {3, 6, 8, 34, 35};
	public static int[] m_dar_I = {38, 20, 30, 6, 9, 0, 5, 34, 35};
	public static int[] m_ear_I;
	public static int m_iI;
	public static byte[] m_dar_B = new byte[40];
	public static byte m_aB = 0;
	public static int m_jI;
	public static int m_kI;
	public static int m_lI;
	public static int m_mI;
	public static int m_nI = 0;
	public static int[] m_far_I = new int[8];
	public static int[][] m_aar_ar_I = new int[8][];
	public static int[] m_gar_I = new int[8];
	public static int m_oI = -1;
	public static boolean m_hZ;
	public static int m_pI;
	public static boolean m_iZ;
	public static int m_qI;
	public static int m_rI;
	public static int m_sI;
	public static int m_tI;
	public static int m_uI;
	public static long m_bJ;
	public static Image m_bcImage;
	public static boolean m_jZ = false;
	public static int m_vI = -1;
	public static int m_wI;
	public static final int[] m_har_I = {12874550, 14059314, 14917950, 15184732, 15385736, 15850940, 16777215, 16777215};
	public static int[] m_iar_I = new int[6];
	public static int m_xI = -1;
	public static final int[] m_jar_I = {-1, 2, 4, 3};
	public static final int[] m_kar_I;
	public static int m_yI;
	public static int m_zI;
	public static byte[] m_ear_B;
	public static byte[] m_far_B;
	public static byte[] m_gar_B;
	public static short[] m_aar_S;
	public static byte[] m_har_B;
	public static short[] m_bar_S;
	public static byte[] m_iar_B;
	public static short[] m_car_S;
	public static int m_AI;
	public static byte[] m_jar_B;
	public static short[][][] m_aar_ar_ar_S;
	public static int m_BI;
	public static int m_CI;
	public static int m_DI;
	public static int m_EI;
	public static byte[][] m_aar_ar_B;
	public static int m_FI;
	public static int m_GI;
	public static int m_HI;
	public static int m_II;
	public static int m_JI;
	public static int m_KI;
	public static int m_LI;
	public static int m_MI;
	public static byte[] m_kar_B;
	public static int m_NI;
	public static short[] m_dar_S;
	public static byte[] m_lar_B;
	public static int m_OI;
	public static short[] m_ear_S;
	public static byte[] m_mar_B;
	public static boolean[] m_aar_Z;
	public static int[] m_lar_I;
	public static byte[] m_nar_B;
	public static byte[] m_oar_B;
	public static int[] m_mar_I;
	public static int[] m_nar_I;
	public static int[] m_oar_I;
	public static int[] m_par_I;
	public static int[] m_qar_I;
	public static d[] m_aar_cd;
	public static d[] m_bar_cd;
	public static int m_PI;
	public static int m_QI;
	public static boolean m_kZ;
	public static d m_acd;
	public static int m_RI;
	public static int m_SI;
	public static short[] m_far_S;
	public static d m_bcd;
	public static int m_TI;
	public static boolean m_lZ;
	public static int m_UI;
	public static int m_VI;
	public static short[] m_gar_S;
	public static short[] m_har_S;
	public static short m_aS;
	public static int m_WI;
	public static int m_XI;
	public static int m_YI;
	public static int m_ZI;
	public static byte[] m_par_B;
	public static int[] m_rar_I;
	public static int m_aaI;
	public static int m_abI;
	public static boolean m_mZ;
	public static boolean m_nZ;
	public static int m_acI;
	public static byte m_bB;
	public static byte m_cB;
	public static byte[] m_qar_B;
	public static byte[] m_rar_B;
	public static byte[] m_sar_B;
	public static int m_adI;
	public static int m_aeI;
	public static int m_afI;
	public static final int[] m_sar_I;
	public static boolean m_oZ;
	public static int m_agI;
	public static d m_ccd;
	public static byte m_dB;
	public static int m_ahI;
	public static int m_aiI;
	public static boolean m_pZ;
	public static int m_ajI;
	public static int m_akI;
	public static int m_alI;
	public static int m_amI;
	public static d m_dcd;
	public static int m_anI;
	public static int m_aoI;
	public static boolean m_qZ;
	public static int m_apI;
	public static int m_aqI;
	public static int m_arI;
	public static int m_asI;
	public static int m_atI;
	public static int m_auI;
	public static d m_ecd;
	public static d m_fcd;
	public static int m_avI;
	public static int m_awI;
	public static int m_axI;
	public static int m_ayI;
	public static int m_azI;
	public static int m_aAI;
	public static byte[] m_tar_B;
	public static int m_aBI;
	public static int m_aCI;
	public static int m_aDI;
	public static int m_aEI;
	public static int m_aFI;
	public static int m_aGI;
	public static int m_aHI;
	public static int m_aII;
	public static int m_aJI;
	public static int m_aKI;
	public static final int[] m_tar_I;
	public static int m_aLI;
	public static int m_aMI;
	public static final int[] m_uar_I;
	public static int m_aNI;
	public static int m_aOI;
	public static final int[] m_var_I;
	public static int m_aPI;
	public static int m_aQI;
	public static int[] m_war_I;
	public static int[] m_xar_I;
	public static int m_aRI;
	public static int m_aSI;
	public static byte[] m_uar_B;
	public static int m_aTI;
	public static int m_aUI;
	public static int m_aVI;
	public static byte[] m_var_B;
	public static int m_aWI;
	public static byte[] m_war_B;
	public static int m_aXI;
	public static int m_aYI;
	public static int m_aZI;
	public static int m_baI;
	public static int m_bbI;
	public static int m_bcI;
	public static int m_bdI;
	public static boolean m_rZ;
	public static byte m_eB;
	public static byte m_fB;
	public static byte m_gB;
	public static int m_beI;
	public static int m_bfI;
	public static int m_bgI;
	public static int m_bhI;
	public static int m_biI;
	public static int m_bjI;
	public static boolean m_sZ;
	public static d m_gcd;
	public static byte[][][] m_aar_ar_ar_B;
	public static final int[] m_yar_I;
	public static final int[] m_zar_I;
	public static final int[] m_Aar_I;
	public static int m_bkI;
	public static byte[] m_xar_B;
	public static byte[] m_yar_B;
	public static byte[] m_zar_B;
	public static int m_blI;
	public static int m_bmI;
	public static int m_bnI;
	public static boolean m_tZ;
	public static int m_boI;
	public static int m_bpI;
	public static int m_bqI;
	public static boolean m_uZ;
	public static boolean m_vZ;
	public static boolean m_wZ;
	public static boolean m_xZ;
	public static int m_brI;
	public static byte[] m_Aar_B;
	public static byte[] m_Bar_B;
	public static long m_cJ;
	public static int m_bsI;
	public static boolean[] m_bar_Z;
	public static boolean m_yZ;
	public static int m_btI;
	public static boolean m_zZ;
	public static int[] m_Bar_I;
	public static d[] m_car_cd;
	public static int m_buI;
	public static d[] m_dar_cd;
	public static int m_bvI;
	public static int m_bwI;
	public static d[] m_ear_cd;
	public static d[] m_far_cd;
	public static d[] m_gar_cd;
	public static int m_bxI;
	public static d[] m_har_cd;
	public static int m_byI;
	public static d[] m_iar_cd;
	public static int m_bzI;
	public static d[] m_jar_cd;
	public static int m_bAI;
	public static d[] m_kar_cd;
	public static byte[] m_Car_B;
	public static int m_bBI;
	public static boolean m_AZ;
	public static d m_hcd;
	public static short m_bS;
	public static short m_cS;
	public static boolean m_BZ;
	public static int[] m_Car_I;
	public static int m_bCI;
	public static int m_bDI;
	public static byte[] m_Dar_B;
	public static byte[] m_Ear_B;
	public static byte[] m_Far_B;
	public static short[] m_iar_S;
	public static short[] m_jar_S;
	public static boolean[] m_car_Z;
	public static d[] m_lar_cd;
	public static short[] m_kar_S;
	public static short[] m_lar_S;
	public static int[] m_Dar_I;
	public static short[][] m_aar_ar_S;
	public static short[] m_mar_S;
	public static short[] m_nar_S;
	public static int m_bEI;
	public static int m_bFI;
	public static int m_bGI;
	public static int m_bHI;
	public static int m_bII;
	public static boolean m_CZ;
	public static boolean m_DZ;
	public static byte[] m_Gar_B;
	public static byte[] m_Har_B;
	public static byte[] m_Iar_B;
	public static byte[] m_Jar_B;
	public static byte m_hB;
	public static int[] m_Ear_I;
	public static int[] m_Far_I;
	public static int[] m_Gar_I;
	public static int[] m_Har_I;
	public static int[] m_Iar_I;
	public static int m_bJI;
	public static int m_bKI;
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
	public static boolean soundEnabled;
	public static boolean soundRequested;
	public static int currentSound;
	public static int soundLoopCount;
	public static ByteArrayInputStream[] m_aar_cByteArrayInputStream;
	public static Player[] m_aar_cPlayer;
	public static long m_dJ;
	public static Player m_acPlayer;
	public static boolean m_KZ;
	public static boolean m_LZ;
	public static int m_bVI;
	public static boolean m_MZ;
	public static byte[] m_Kar_B;
	public static String[] m_aar_cString;
	public static short[] m_par_S;
	public static byte[] m_Lar_B;
	public static int m_bWI;
	public static long m_eJ;
	public static long m_fJ;
	public static int m_bXI;
	public static int m_bYI;
	public static int m_bZI;
	public static int m_caI;
	public static int m_cbI;
	public static int m_ccI;
	public static int m_cdI;
	public static boolean m_NZ;
	private static int m_ciI;
	private static int m_cjI;
	public static int[] m_Par_I;
	public static int m_ceI;
	public static int m_cfI;
	public static byte[][] m_bar_ar_B;
	public static short[][] m_bar_ar_S;
	public static String m_bcString;
	public static int[] m_Qar_I;
	public static int m_cgI;
	public static byte[][] m_car_ar_B;
	public static byte[] m_Mar_B;
	public static byte[] m_Nar_B;
	public static int m_chI;
	public static Image[] fonts;

	static
	{
		int[] unusedTable = {-1, 9, 10, 11};
		m_kar_I = new int[]{-1, 48, 49, 50, 38, 58};
		m_yI = -1;
		m_ear_B = new byte[50];
		m_far_B = new byte[50];
		m_gar_B = new byte[50];
		m_aar_S = new short[50];
		m_har_B = new byte[50];
		m_bar_S = new short[50];
		m_iar_B = new byte[50];
		m_car_S = new short[50];
		m_jar_B = new byte[50];
		m_aar_ar_ar_S = new short[50][][];
		m_far_S = new short[128];
		m_UI = 0;
		m_gar_S = new short[20];
		m_har_S = new short[20];
		m_rar_I = new int[]{98, 99, 100};
		m_mZ = false;
		m_qar_B = new byte[]{4, 8, 15, 16, 23, 42};
		m_sar_I = new int[]{417, 417, 425, 429, 433, 435};
		unusedTable = new int[]{0, -7680, 7680, 0, -7680, 7680, -20480, -15360, -15360, 20480, 15360, 15360};
		unusedTable = new int[]{-20992, -15616, -15616, 20992, 15616, 15616, 0, -7680, 7680, 0, -7680, 7680};
		m_pZ = false;
		m_ajI = 0;
		m_akI = 0;
		m_alI = 0;
		m_amI = 0;
		m_dcd = null;
		m_anI = -1;
		m_aoI = -1;
		m_qZ = false;
		m_aqI = -1;
		m_asI = 1;
		m_atI = -1;
		m_auI = -1;
		m_avI = 0;
		m_tar_I = new int[]{262144, 128, 512, 8, 2, 262144};
		m_aLI = 0;
		m_aMI = 0;
		m_uar_I = new int[]{262144, 2, 8, 512, 128, 262144};
		m_aNI = 0;
		m_aOI = 0;
		m_var_I = new int[]{262144, 2, 8, 512, 128, 262144};
		m_aPI = 0;
		m_aQI = 0;
		m_war_I = new int[20];
		m_xar_I = new int[20];
		m_aRI = 0;
		m_aSI = -1;
		m_aWI = -1;
		m_aYI = 0;
		m_aZI = 0;
		m_baI = 0;
		m_bbI = 0;
		m_bcI = 0;
		m_bdI = 0;
		m_rZ = false;
		m_bfI = 0;
		m_bgI = 27;
		m_bhI = 240;
		m_biI = 246;
		m_aar_ar_ar_B = new byte[3][14][];
		m_yar_I = new int[]{7, 1, 6, 0, 8, 2, 7, 1, 7, 4, 6, 3, 8, 5, 7, 4};
		m_zar_I = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 3, 3, 3};
		m_Aar_I = new int[]{0, 8, 4, 5, 6, 19, 22, 18, 16};
		m_bkI = -1;
		m_tZ = false;
		m_uZ = false;
		m_vZ = false;
		m_bar_Z = new boolean[51];
		m_Bar_I = new int[450];
		m_car_cd = new d[450];
		m_buI = 0;
		m_dar_cd = new d[64];
		m_bvI = 0;
		m_bwI = 0;
		m_ear_cd = new d[112];
		m_far_cd = new d[514];
		m_gar_cd = new d[16];
		m_har_cd = new d[128];
		m_iar_cd = new d[96];
		m_jar_cd = new d[64];
		m_kar_cd = new d[32];
		m_Car_B = new byte[32];
		m_bBI = 0;
		m_Car_I = new int[450];
		m_Dar_B = new byte[368];
		m_Ear_B = new byte[368];
		m_Far_B = new byte[368];
		m_iar_S = new short[368];
		m_jar_S = new short[368];
		m_car_Z = new boolean[368];
		m_lar_cd = new d[50];
		m_Dar_I = new int[3];
		m_aar_ar_S = new short[3][100];
		m_mar_S = m_aar_ar_S[2];
		m_nar_S = m_aar_ar_S[1];
		m_bII = 3;
		m_CZ = false;
		m_DZ = true;
		m_hB = -1;
		m_bJI = 0;
		m_bKI = 0;
		m_iB = 0;
		m_jB = 0;
		m_EZ = false;
		m_FZ = false;
		m_bar_cImage = new Image[8];
		m_bRI = 0;
		m_GZ = false;
		m_HZ = false;
		m_acRandom = new Random();
		soundEnabled = true;
		soundRequested = false;
		currentSound = -2;
		m_dJ = 0L;
		m_KZ = true;
		m_LZ = false;
		m_bVI = 0;
		m_MZ = false;
		m_aar_cString = new String[]{"audio/x-tone-seq", "audio/x-wav", "audio/midi", "audio/mmf", "audio/amr"};
		m_cbI = 0;
		m_ccI = -1;
		m_NZ = false;
		m_Par_I = new int[32];
		m_ceI = 0;
		m_cfI = 0;
		m_bar_ar_B = new byte[2][];
		m_bar_ar_S = new short[2][];
	}

  private static synchronized void update() {
    try {
      m_fI++;
      m_gI++;
      if (m_eZ) {
        m_bI = -1;
        if ((long)m_fI > m_aJ + 40L) {
          m_eZ = false;
        }
      }
      if (m_KZ && m_fI - m_bVI > 20) {
        m_bVI = 0;
        m_LZ = true;
        m_MZ = false;
      }
      if (!m_dZ && m_LZ) {
        if (_eZ()) {
          m_LZ = false;
          m_dZ = true;
        } else {
          _fIV(6);
        }
      }
      switch (state) {
        case 0:
          _rV();
          break;
        case 1:
          _sV();
          break;
        case 2:
          _oV();
          break;
        case 4:
          updatePlay();
          break;
        case 5:
          _qV();
          break;
        case 6:
          _pV();
          break;
        case 10:
          _YV();
          break;
        case 21: {
          // map the pressed key to the navigation code understood by b
          byte nav = 0;
          if ((m_bZI & 0x8000) != 0) {
            nav = 26;
          } else if ((m_bZI & 0x10000) != 0) {
            nav = 25;
          } else if ((m_bZI & 0x4020) != 0) {
            nav = 25;
          } else if ((m_bZI & 0x404) != 0) {
            nav = 21;
          } else if ((m_bZI & 0x900) != 0) {
            nav = 32;
          } else if ((m_bZI & 0x1010) != 0) {
            nav = 23;
          } else if ((m_bZI & 0x2040) != 0) {
            nav = 24;
          }
          if (b.update(nav)) {
            popMenu();
          }
          break;
        }
        case 23:
          _JV();
          break;
        case 24:
          _SV();
          break;
        case 100:
          _acV();
          break;
        case 101:
          _tV();
      }
    } catch (Exception ex) {
    }
  }

  public final synchronized void paint(Graphics gr) {
    if (m_gZ) {
      m_gZ = false;
      m_bcGraphics = gr;
      try {
        switch (state) {
          case 0:
            _gcGraphicsV(gr);
            break;
          case 1:
            _hcGraphicsV(gr);
            break;
          case 2:
          case 6:
            _ecGraphicsV(gr);
            break;
          case 4:
            paintPlay(gr);
            break;
          case 5:
            _fcGraphicsV(gr);
            break;
          case 10:
            _AcGraphicsV(gr);
            break;
          case 21:
            MainCanvas.update();
            if (MainCanvas.state == 1) {
              System.out.println("I am back to MainMenu...");
              _hIV(2);
            } else {
              if (b.selectedValue != null) {
                try {
                  new PlatformRequestThread(this).start();
                } catch (Exception ignored) {
                }
              }
              b.paint(gr);
            }
            break;
          case 23:
            _rcGraphicsV(gr);
            break;
          case 24:
            _zcGraphicsV(gr);
            break;
          case 100:
            _CcGraphicsV(gr);
            break;
          case 101:
            _icGraphicsV(gr);
        }
      } catch (Exception ex) {
      }
      m_bcGraphics = null;
      try {
        Thread.sleep(5L);
      } catch (Exception ignored) {
      }
    }
  }

  private static void _hIV(int id) {
    state = id;
    m_gI = -1;
  }

  private static int getState() {
    return state;
  }

  private static void pushMenu() {
    ++m_oI;
    m_far_I[m_oI] = state;
    m_aar_ar_I[m_oI] = m_ear_I;
    m_gar_I[m_oI] = m_iI;
    m_iI = 1;
    m_gI = 0;
  }

  private static void popMenu() {
    state = m_far_I[m_oI];
    _aar_IIV(m_aar_ar_I[m_oI], m_gar_I[m_oI]);
    --m_oI;
    m_gI = 0;
  }

  private static void clearMenuStack() {
    m_oI = -1;
    m_gI = 0;
  }

  private static void _aar_IV(int[] list) {
    pushMenu();
    _aar_IIV(list, 1);
  }

  private static int _aar_III(int[] list, int id) {
    for (int i = 1; i < list.length - 2; ++i) {
      if ((list[i] & 65535) == id) {
        return i;
      }
    }
    return -1;
  }

  // Item flags: the low 16 bits hold the text id, 0x20000 hides an entry,
  // 0x80000 makes it unselectable. The last two entries are the soft keys.
  private static void _aar_IIV(int[] list, int startIdx) {
    m_aPI = 0;
    m_aQI = 0;
    m_hZ = false;
    int[] widths;
    int match;
    for (match = 0; match <= m_oI; ++match) {
      if (m_far_I[match] == 4) {
        m_hZ = true;
        break;
      }
    }
    if (list == m_car_I) {
      match = _aar_III(list, 8);
      if (match != -1 && m_asI < 2) {
        list[match] |= 0x90000;
      } else {
        list[match] &= ~0x90000;
      }
    }
    if (list == m_aar_I) {
      match = _aar_III(list, 2);
      if (match != -1) {
        if (m_hB == -1) {
          list[match] |= 0x20000;
        } else {
          list[match] &= ~0x20000;
          if (startIdx == 1) {
            startIdx = match;
          }
        }
      }
      match = _aar_III(list, 69);
      if (match != -1) {
        if (m_asI < 2) {
          list[match] |= 0x90000;
        } else {
          list[match] &= ~0x90000;
        }
      }
    }
    for (match = 0; match < m_dar_B.length; ++match) {
      m_dar_B[match] = 0;
    }
    m_aB = 0;
    widths = new int[40];
    m_ear_I = list;
    m_iI = startIdx;
    m_lI = 0;
    m_mI = 0;
    for (match = 1; match <= m_ear_I.length - 3; ++match) {
      if ((m_ear_I[match] & 0x20000) == 0) {
        ++m_lI;
        if ((m_ear_I[match] & 0x80000) == 0) {
          ++m_mI;
          byte[] data = _bIar_B(m_ear_I[match] & 0xFFFF);
          m_dar_B[match] = (byte)(m_dar_B[match - 1] + (SpriteFont.countLineBreaks(data, 0, data.length, 10, widths) - 1));
          m_aB = m_dar_B[match];
        }
      }
    }
    if (m_mI > 0) {
      while ((m_ear_I[m_iI] & 0xA0000) != 0) {
        ++m_iI;
        if (m_iI > m_ear_I.length - 3) {
          m_iI = 1;
        }
      }
    }
    m_kI = 11;
    _mV();
    m_qI = m_ear_I[m_ear_I.length - 2];
    m_rI = m_ear_I[m_ear_I.length - 1];
  }

  private static void _acGraphicsV(Graphics gr) {
    gr.setClip(0, 306, 240, 14);
    if (m_hZ) {
      gr.setColor(m_avI);
      gr.fillRect(0, 273, 240, 47);
    } else {
      _acGraphicsIZV(gr, 4, true);
    }
  }

  private static void _acGraphicsIIV(Graphics gr, int rightKey, int leftKey) {
    if (leftKey != 38) {
      if (state == 2) {
      }
      m_bca.setLayer(0);
      m_bca.drawBytes(gr, _aIar_B(leftKey), 3, 317, 36);
    }
    if (rightKey != 38) {
      m_bca.setLayer(0);
      m_bca.drawBytes(gr, _aIar_B(rightKey), 237, 317, 40);
    }
  }

  private static void _bcGraphicsV(Graphics gr) {
    m_aca.lineGap = 1;
    int h = (m_lI - 1) * 16 + m_aB * (m_aca.lineGap + (m_aca.frameHeight[0] & 255));
    if (m_lI > m_kI) {
      h = (m_kI - 1) * 16;
    }
    int y = 218 - h / 2 - 16;
    if (m_hZ) {
      y = m_bgI + m_biI / 2 - h / 2 - 16;
    }
    int start = 1;
    int end = m_ear_I.length - 3;
    int code;
    if (m_lI > m_kI) {
      // scroll arrows above and below the visible window
      m_aar_ca[6].drawFrame(gr, 60, 120, y + 16 - 3, 0);
      m_aar_ca[6].drawFrame(gr, 61, 120, y + 16 + h + 3, 0);
      m_pI = -1;
      start = m_jI;
      end = m_jI + m_kI - 1;
    }
    int row = 1;
    for (int i = start; i <= end; ++i) {
      if (((code = m_ear_I[i]) & 0x20000) != 0) {
        if (m_lI > m_kI) {
          ++end;
        }
        continue;
      }
      if ((code & 0x20000) != 0) continue;
      byte style = 0;
      if ((code & 0x10000) != 0) {
        style = 2;
      } else if ((code & 0xFFFF) == 39) {
        style = 3;
      }
      m_aca.setLayer(style);
      int deltaIndent;
      if ((deltaIndent = m_dar_B[i] - m_dar_B[i - 1]) == 0) {
        m_aca.drawBytes(gr, _bIar_B(code & 0xFFFF), 120, y + row * 16 + m_dar_B[i] * (m_aca.lineGap + m_aca.frameHeight[0] & 255), 3);
      } else {
        m_aca.drawBytesWrapped(gr, _bIar_B(code & 0xFFFF), 120, y + row * 16 + m_dar_B[i - 1] * (m_aca.lineGap + m_aca.frameHeight[0] & 255) + deltaIndent * (m_aca.lineGap + m_aca.frameHeight[0] & 255) / 2, 3);
      }
      if (code == 39) {
        m_pI = y + row * 16 + m_dar_B[i - 1] * (m_aca.lineGap + m_aca.frameHeight[0] & 255) + deltaIndent * (m_aca.lineGap + m_aca.frameHeight[0] & 255) / 2;
      }
      ++row;
    }
  }

  private static void _ccGraphicsV(Graphics gr) {
    if (m_mI > 0) {
      m_aca.lineGap = 1;
      int h = (m_lI - 1) * 16 + m_aB * (m_aca.lineGap + m_aca.frameHeight[0] & 255);
      if (m_lI > m_kI) {
        h = (m_kI - 1) * 16;
      }
      int y = 218 - h / 2 - 16;
      if (m_hZ) {
        y = m_bgI + m_biI / 2 - h / 2 - 16;
      }
      int code = m_ear_I[m_iI];
      int row = m_iI;
      int i;
      for (i = m_jI; i < m_iI; ++i) {
        if ((m_ear_I[i] & 0x20000) != 0) {
          --row;
        }
      }
      row -= m_jI - 1;
      i = m_dar_B[row] - m_dar_B[row - 1];
      boolean sel = false;
      int textY;
      if (i > 0) {
        textY = y + row * 16 + m_dar_B[row - 1] * (m_aca.lineGap + m_aca.frameHeight[0] & 255) + i * (m_aca.lineGap + m_aca.frameHeight[0] & 255) / 2;
      } else {
        textY = y + row * 16 + m_dar_B[row] * (m_aca.lineGap + m_aca.frameHeight[0] & 255);
      }
      byte[] text = _bIar_B(code & 0xFFFF);
      m_aca.measureText(text);
      byte style;
      if (m_nI > 0) {
        style = 2;
      } else if ((code & 0xFFFF) != 39 && (code & 0x10000) != 0) {
        style = 2;
      } else {
        style = 1;
      }
      m_aca.setLayer(style);
      if (i > 0) {
        m_aca.drawBytesWrapped(gr, text, 120, textY, 3);
      } else {
        m_aca.drawBytes(gr, text, 120, textY, 3);
      }
      if (m_ear_I == m_aar_I && !m_iZ) {
        if (b.hasItems && m_fI % 8 < 4 && m_pI != -1) {
          m_aca.measureText(_aIar_B(39));
          m_aar_ca[56].drawFrame(gr, 0, 120 + SpriteFont.textWidth / 2, m_pI, 0);
        }
      }
    }
  }

  private static byte[] _bIar_B(int code) {
    return code == 6 ? _aIar_B(soundEnabled ? code : code + 1) : _aIar_B(code);
  }

  private static void _dcGraphicsV(Graphics gr) {
    m_qI = m_ear_I[m_ear_I.length - 2];
    m_rI = m_ear_I[m_ear_I.length - 1];
    if ((m_ear_I[m_iI] & 0x10000) != 0) {
      if (m_qI == 35) {
        m_qI = 38;
      }
      if (m_rI == 35) {
        m_rI = 38;
      }
    }
    _acGraphicsV(gr);
    _acGraphicsIIV(gr, m_qI, m_rI);
  }

  // keeps the selected entry roughly centred in the visible window
  private static void _mV() {
    int half = m_kI / 2;
    if (m_lI > m_kI) {
      int count = 0;
      int from;
      for (from = m_iI - 1; from > 0 && count < half; --from) {
        if ((m_ear_I[from] & 0x20000) != 0) continue;
        ++count;
      }
      from = from + 1;
      count = 0;
      int to = m_iI + m_kI % 2;
      while (to <= m_ear_I.length - 3 && count < half) {
        if ((m_ear_I[to] & 0x20000) == 0) {
          ++count;
        }
        ++to;
      }
      if ((from -= half - count) != m_jI) {
        m_jI = from;
        m_cI = 1;
      }
    } else {
      m_jI = 1;
    }
  }

  private static void _nV() {
    // entering the whole key sequence of m_var_I raises m_asI and rebuilds the menu
    if ((m_bZI & m_var_I[m_aPI]) != 0) {
      ++m_aPI;
      if (m_aPI == m_var_I.length) {
        m_aQI = 10;
        m_aPI = 0;
        m_asI = 10;
        _aar_IIV(m_ear_I, m_iI);
        m_bI = -1;
        m_cI = -1;
      }
      m_aQI = 10;
    } else {
      --m_aQI;
      if (m_aQI <= 0) {
        m_aQI = 10;
        m_aPI = 0;
      }
      if (m_nI > 0) {
        --m_nI;
        if (m_nI == 0) {
          _iIV(m_ear_I[m_iI]);
        }
      } else {
        if (m_mI > 0) {
          if ((m_bZI & 0x404) != 0) {
            do {
              --m_iI;
              if (m_iI <= 0) {
                m_iI = m_ear_I.length - 3;
              }
            } while ((m_ear_I[m_iI] & 0xA0000) != 0);
            _mV();
          } else if ((m_bZI & 0x900) != 0) {
            do {
              ++m_iI;
              if (m_iI > m_ear_I.length - 3) {
                m_iI = 1;
              }
            } while ((m_ear_I[m_iI] & 0xA0000) != 0);
            _mV();
          }
        }
        if ((m_bZI & 0x408000) != 0) {
          if (m_qI != 38) {
            _iIV(m_qI);
            return;
          }
        } else if ((m_bZI & 0x810000) != 0) {
          if (m_rI != 38) {
            _iIV(m_rI);
            return;
          }
        } else if ((m_bZI & 0x4020) != 0 && (m_ear_I[m_iI] & 0x10000) == 0) {
          if (m_mI > 0) {
            m_nI = 3;
          }
        }
      }
    }
  }

  private static void _iIV(int code) {
    if ((code & 0x10000) == 0) {
      if ((code &= 0xFFFF) >= 70 && code <= 78) {
        m_brI = m_Aar_I[code - 70];
        if (m_hB == -1) {
          _pIV(m_Aar_I[code - 70]);
        } else {
          _bIIIV(17, 19, 18);
        }
      } else {
        int i;
        switch (code) {
          case 0:
          case 36:
            _bIIIV(24, 26, 25);
            break;
          case 1:
            if (m_hB == -1) {
              pushMenu();
              _VV();
            } else {
              _bIIIV(14, 16, 15);
            }
            break;
          case 2:
            pushMenu();
            m_atI = m_hB;
            m_uZ = true;
            m_vZ = false;
            _wV();
            _XV();
            m_bsI = -1;
            _hIV(10);
            m_bI = -1;
            m_cI = -1;
            break;
          case 3:
            _aar_IV(m_car_I);
            break;
          case 4:
            _cIIIV(1, 0, 4);
            break;
          case 5:
            stopSound();
            _bIIIV(21, 23, 22);
            break;
          case 6:
            soundEnabled = !soundEnabled;
            if (soundEnabled) {
              if (m_ear_I == m_car_I) {
                _fIV(6);
              } else {
                _fIV(12);
              }
            } else {
              stopSound();
            }
            m_gI = 0;
            break;
          case 8:
            stopSound();
            _bIIIV(10, 12, 11);
            break;
          case 9:
            _cIIIV(0, m_sar_I.length, 9);
            break;
          case 11:
            m_asI = 1;
            m_hB = -1;
            for (i = 0; i < m_far_S.length; ++i) {
              m_far_S[i] = 0;
            }
            _gIV(10);
            popMenu();
            _eIZV(13, true);
            break;
          case 12:
          case 23:
          case 34:
            if (m_ear_I == m_car_I) {
              persistState(true);
            }
            _gIV(2);
            popMenu();
            m_bI = -1;
            m_cI = -1;
            break;
          case 15:
            _VV();
            break;
          case 16:
          case 19:
          case 26:
          case 33:
            popMenu();
            m_bI = -1;
            m_cI = -1;
            _gIV(0);
            break;
          case 18:
            _pIV(m_brI);
            break;
          case 20:
            _gIV(0);
            popMenu();
            m_bI = -1;
            m_cI = -1;
            break;
          case 22:
            exiting = true;
            break;
          case 25:
            _aeV();
            while (m_oI >= 0) {
              popMenu();
            }
            break;
          case 28:
            soundEnabled = true;
            persistState(true);
            clearMenuStack();
            _hIV(1);
            break;
          case 29:
            soundEnabled = false;
            persistState(true);
            clearMenuStack();
            _hIV(1);
            break;
          case 30:
            _bIIIV(31, 33, 32);
            break;
          case 32:
            popMenu();
            popMenu();
            m_uZ = true;
            m_vZ = false;
            _wV();
            _XV();
            m_bsI = -1;
            _hIV(10);
            m_bI = -1;
            m_cI = -1;
            break;
          case 35:
            if (m_mI > 0) {
              m_nI = 3;
            }
            break;
          case 39:
            stopSound();
            pushMenu();
            _hIV(21);
            m_bI = -1;
            m_cI = -1;
            m_iZ = true;
            persistState(true);
            byte[] data = _aIar_B(42);
            MainCanvas.state = 2;
            b.setIntroText(_aar_BIIcString(data, 0, data.length));
            break;
          case 69:
            for (i = 1; i < m_bar_I.length - 2; ++i) {
              if (i < m_asI + 1) {
                m_bar_I[i] &= ~0x20000;
              } else {
                m_bar_I[i] |= 0x20000;
              }
            }
            _aar_IV(m_bar_I);
        }
      }
    }
  }
    
    private static void _pV() {
        _nV();
    }
    
    private static void _qV() {
        if ((g.m_bZI & 0x10000) != 0) {
            _iIV(g.m_tI);
        }
        else if ((g.m_bZI & 0x8000) != 0) {
            _iIV(g.m_uI);
        }
    }
    
    // Loading steps of the start-up sequence, one per value of m_gI.
    private static void _rV() {
        switch (g.m_gI) {
            case 0: {
                return;
            }
            case 1: {
                try {
                    g.m_bcImage = Image.createImage("/g");
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            }
            case 2: {
                try {
                    g.m_acImage = Image.createImage(272, 320);
                    g.m_acGraphics = g.m_acImage.getGraphics();
                    g.m_acGraphics.setClip(0, 0, 240, 320);
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            }
            case 3: {
                g.m_acGraphics.setColor(0);
                g.m_acGraphics.fillRect(0, 0, 240, 320);
                g.m_acGraphics.drawImage(g.m_bcImage, 120, 160, 3);
                g.m_bcImage = null;
                System.gc();
                g.m_bJ = System.currentTimeMillis();
                return;
            }
            case 4: {
                g.m_aar_ca = new SpriteFont[58];
                d.m_aar_ca = g.m_aar_ca;
                g.m_aar_ca[53] = new SpriteFont();
                _acStringZZ("/l", false);
                g.m_aar_ca[53].load(_dIar_B(0), 0);
                _avV();
                g.m_vI = 0;
                persistState(false);
                return;
            }
            case 5: {
                ++g.m_vI;
                _acStringZZ("/d12", false);
                for (int i = 0; i < 3; ++i) {
                    final byte[] size = _dIar_B(2 * i + 1);
                    g.m_blI = (size[0] & 0xFF);
                    g.m_bmI = (size[1] & 0xFF);
                    g.m_bnI = g.m_blI * g.m_bmI;
                    System.gc();
                    g.m_xar_B = _dIar_B(2 * i);
                    _nIV(i);
                }
                _avV();
                return;
            }
            case 6: {
                ++g.m_vI;
                myacStringZZ("/d1", true);
                g.m_aar_ca[51] = new SpriteFont();
                (g.m_aca = g.m_aar_ca[51]).load(mydIar_B(0), 0);
                g.m_aca.layerImages[0][0] = g.fonts[0];
                g.m_aca.layerImages[1][0] = g.fonts[2];
                g.m_aca.layerImages[2][0] = g.fonts[1];
                g.m_aca.layerImages[3][0] = g.fonts[3];
                g.m_aar_ca[52] = new SpriteFont();
                (g.m_bca = g.m_aar_ca[52]).load(mydIar_B(0), 0);
                g.m_bca.layerImages[0][0] = g.fonts[0];
                g.m_bca.layerImages[1][0] = g.fonts[1];
                g.m_bca.layerImages[2][0] = g.fonts[2];
                g.m_bca.layerImages[3][0] = g.fonts[3];
                g.m_aca.charIndex = mydIar_B(2);
                g.m_bca.charIndex = g.m_aca.charIndex;
                return;
            }
            case 7: {
                ++g.m_vI;
                g.m_oar_S = new short[181];
                int offset = 0;
                System.out.println(g.m_bcString);
                final byte[] data = mydIar_B(5);
                // little-endian 16-bit values
                for (int j = 0; j < 181; ++j) {
                    g.m_oar_S[j] = (short)((data[offset++] & 0xFF) + ((data[offset++] & 0xFF) << 8));
                }
                _avV();
                _acStringZZ("/d2", true);
                return;
            }
            case 8: {
                ++g.m_vI;
                g.m_aar_ca[54] = new SpriteFont();
                g.m_aar_ca[55] = new SpriteFont();
                g.m_aar_ca[54].load(_dIar_B(0), 0);
                g.m_aar_ca[55].load(_dIar_B(1), 0);
                if (_dIZ(54)) {
                    g.m_aar_ca[54].buildLayer(0, 0, -1, -1);
                    g.m_aar_ca[55].buildLayer(0, 0, -1, -1);
                    g.m_aar_ca[54].release();
                    g.m_aar_ca[55].release();
                }
                _avV();
                _aqV();
                return;
            }
            default: {
                final long currentTimeMillis;
                // wait at least 3 seconds on the splash screen (or until the clock goes back)
                if ((currentTimeMillis = System.currentTimeMillis()) < g.m_bJ || currentTimeMillis - g.m_bJ > 3000L) {
                    g.m_vI = -1;
                    myacStringZZ("/s", true);
                    _aIar_Bar_BV(0, mydIar_B(0), mydIar_B(1));
                    _avV();
                    _hIV(101);
                }
                return;
            }
        }
    }
    
    private static void _sV() {
        ++g.m_vI;
        switch (g.m_gI) {
            case 0: {
                g.m_acGraphics.setColor(0);
                g.m_acGraphics.fillRect(0, 0, 240, 320);
                return;
            }
            case 1: {
                g.m_acString = GloftLOST.getInstance().getAppProperty(g.m_ccString);
                b.init();
                if (!b.hasItems) {
                    for (int i = 0; i < g.m_aar_I.length; ++i) {
                        if (g.m_aar_I[i] == 39) {
                            g.m_aar_I[i] |= 0x20000;
                        }
                    }
                }
                _atV();
                return;
            }
            case 2: {
                g.m_bca.updateLineGap();
                g.m_bca.buildLayer(0, 0, -1, -1);
                return;
            }
            case 3: {
                _acStringZZ("/a", true);
                g.m_aar_ca[56] = new SpriteFont();
                g.m_aar_ca[56].load(_dIar_B(0), 0);
                _avV();
                return;
            }
            case 4: {
                _acStringZZ("/d3", true);
                (g.m_aar_ca[0] = new SpriteFont()).load(_dIar_B(0), 0);
                return;
            }
            case 5: {
                final byte[][] array = new byte[21][];
                for (int i = 0; i < 21; ++i) {
                    array[i] = _dIar_B(1 + i);
                }
                for (int i = 0; i < 21; ++i) {
                    g.m_aar_ca[0].setRemap(i + 1, array[i]);
                }
                if (_dIZ(0)) {
                    g.m_aar_ca[0].buildLayer(0, 0, -1, -1);
                }
                g.m_aar_ca[0].setRemap(0, (byte[])null);
                if (_dIZ(0)) {
                    g.m_aar_ca[0].release();
                    return;
                }
                break;
            }
            case 6: {
                _avV();
                _acStringZZ("/d5", false);
                g.m_aar_ca[15] = new SpriteFont();
                g.m_aar_ca[15].load(_dIar_B(7), 0);
                final byte[][] array2 = new byte[5][];
                for (int i = 0; i < 5; ++i) {
                    array2[i] = _dIar_B(8 + i);
                }
                if (_dIZ(15)) {
                    g.m_aar_ca[15].buildLayer(0, 0, -1, -1);
                }
                g.m_aar_ca[15].setRemap(0, (byte[])null);
                for (int i = 0; i < 5; ++i) {
                    g.m_aar_ca[15].setRemap(i + 1, array2[i]);
                }
                if (_dIZ(15)) {
                    g.m_aar_ca[15].release();
                }
                _avV();
                _acStringZZ("/d4", true);
                g.m_wI = 1;
                return;
            }
            case 7: {
                // load one sprite per step, staying on this step until all are loaded
                if (g.m_wI < 7) {
                    g.m_aar_ca[g.m_wI] = new SpriteFont();
                    g.m_aar_ca[g.m_wI].load(_dIar_B(g.m_wI - 1), 0);
                    ++g.m_wI;
                    --g.m_gI;
                    return;
                }
                _avV();
                g.m_wI = 1;
                return;
            }
            case 8: {
                if (g.m_aar_ca[3].layerCount < 2) {
                    g.m_aar_ca[3].layerCount = 2;
                    g.m_aar_ca[3].palettes[1] = SpriteFont.blendPixels(4, g.m_aar_ca[3].palettes[0]);
                    g.m_aar_ca[3].basePalettes[1] = SpriteFont.blendPixelsKeepAlpha(4, g.m_aar_ca[3].basePalettes[0]);
                }
                if (g.m_wI >= 8) {
                    break;
                }
                final SpriteFont sprite;
                if ((sprite = g.m_aar_ca[g.m_wI]) != null && _dIZ(g.m_wI)) {
                    if (g.m_wI == 5) {
                        sprite.buildLayer(0, 0, -1, -1);
                        sprite.buildLayer(1, 1, 1, -1);
                        sprite.buildLayer(2, 0, 0, -1);
                    }
                    else if (g.m_wI == 3) {
                        sprite.buildLayer(0, 0, -1, -1);
                        sprite.buildLayer(1, 0, 0, -1);
                    }
                    else {
                        for (int i = 0; i < sprite.layerCount; ++i) {
                            sprite.buildLayer(i, 0, -1, -1);
                        }
                    }
                    sprite.release();
                }
                ++g.m_wI;
                --g.m_gI;
                return;
            }
            case 9: {
                _wV();
                if (_dIZ(1)) {
                    g.m_aar_ca[1].buildLayer(0, 0, 0, -1);
                }
                g.m_fcd = new d();
                d.m_acd = g.m_fcd;
                g.m_ecd = new d((byte)3, new int[] {
                    0
                }, 0, 0, 0, -1);
                d.m_dcd = g.m_ecd;
                _acGraphicsIZV(g.m_acGraphics, 0, true);
                g.m_vI = -3;
                return;
            }
            case 10: {
                g.m_vI = -3;
                _fIV(6);
                return;
            }
            case 11: {
                g.m_vI = -2;
                if (g.m_bZI == 0) {
                    --g.m_gI;
                    return;
                }
                break;
            }
            case 12:
            case 13:
            case 14: {
                g.m_vI = -3;
                _acGraphicsIZV(g.m_acGraphics, g.m_gI - 10, true);
                return;
            }
            case 15: {
                g.m_vI = -3;
                g.m_jZ = true;
                _aar_IIV(g.m_aar_I, 1);
                _hIV(2);
                g.m_aar_ca[55] = null;
                break;
            }
            default: {
                break;
            }
        }
    }
    
    // Draws the mirrored colour gradient background, shifted up by step * 20 pixels.
    private static void _acGraphicsIZV(final Graphics graphics, final int step, final boolean drawTitle) {
        final int top = 0 - step * 20;
        final int bottom = 320 + top;
        for (int i = 0; i < 7; ++i) {
            final int fromColor = g.m_har_I[i];
            final int fromRed = (fromColor & 0xFF0000) >> 16;
            final int fromGreen = (fromColor & 0xFF00) >> 8;
            final int fromBlue = fromColor & 0xFF;
            final int toColor = g.m_har_I[i + 1];
            final int toRed = (toColor & 0xFF0000) >> 16;
            final int toGreen = (toColor & 0xFF00) >> 8;
            final int toBlue = toColor & 0xFF;
            final int start = i * 20;
            for (int j = 0, line = start; j < 20; ++j, ++line) {
                final int red = (toRed * j + fromRed * (20 - j)) / 20;
                final int green = (toGreen * j + fromGreen * (20 - j)) / 20;
                final int blue = (toBlue * j + fromBlue * (20 - j)) / 20;
                graphics.setColor(red << 16 | green << 8 | blue);
                graphics.fillRect(0, top + line, 240, 1);
                graphics.fillRect(0, bottom - line - 1, 240, 1);
            }
        }
        if (top > 0) {
            graphics.setColor(g.m_har_I[0]);
            graphics.fillRect(0, 0, 240, top);
        }
        if (bottom < 320) {
            graphics.setColor(g.m_har_I[0]);
            graphics.fillRect(0, bottom, 240, 320 - bottom);
        }
        if (bottom - top - 280 > 0) {
            graphics.setColor(g.m_har_I[7]);
            graphics.fillRect(0, top + 140, 240, bottom - top - 280);
        }
        g.m_bca.setLayer(0);
        g.m_bca.drawBytes(graphics, _aIar_B(46), 120, 308, 17);
        if (drawTitle) {
            if (g.m_aar_ca[55] != null) {
                g.m_aar_ca[55].drawFrame(graphics, 0, 120, 60 - step * 30, 0);
            }
            g.m_aar_ca[54].drawFrame(graphics, 0, 120, 119 - step * 20, 0);
            graphics.setColor(g.m_har_I[0]);
            graphics.fillRect(0, 119 - step * 20 - 1, 240, 1);
            graphics.fillRect(0, 119 - step * 20 + 83, 240, 1);
        }
    }
    
    // Draws a progress bar at the given y; nothing when progress is negative.
    private static void _acGraphicsIIIV(final Graphics graphics, final int y, final int progress, final int total) {
        if (progress < 0) {
            return;
        }
        graphics.setColor(-16777216);
        graphics.fillRect(39, y - 1, 162, 6);
        graphics.setColor(-12550000);
        graphics.drawRect(38, y - 2, 163, 7);
        int barWidth = 160 * progress / total;
        if (barWidth > 160) {
            barWidth = 160;
        }
        graphics.setColor(-1);
        graphics.fillRect(40, y, barWidth, 4);
    }
    
    private static void _hcGraphicsV(final Graphics graphics) {
        if (g.m_gI < 0) {
            return;
        }
        graphics.fillRect(0, 0, 240, 320);
        graphics.drawImage(g.m_acImage, 0, 0, 20);
        _acGraphicsIIIV(graphics, 300, g.m_vI, 21);
        if (g.m_vI == -2 && g.m_fI % 10 < 5) {
            g.m_aca.setLayer(0);
            _acacGraphicsIIIIV(g.m_aca, graphics, 41, 120, 261, 3);
        }
    }
    
    private static void _icGraphicsV(final Graphics graphics) {
        graphics.drawImage(g.m_acImage, 0, 0, 20);
    }
    
    private static void _tV() {
        if (g.m_gI == 0) {
            g.m_acGraphics.setColor(16777215);
            g.m_acGraphics.fillRect(0, 0, 240, 320);
            SpriteFont.setGraphics(g.m_acGraphics);
            g.m_aar_ca[53].renderFrame(0, 120, 160, 0);
            g.m_aar_ca[53] = null;
            System.gc();
        }
        if (g.m_gI == 40) {
            g.m_acGraphics.setColor(0);
            g.m_acGraphics.fillRect(0, 0, 240, 320);
            g.m_bca.setLayer(0);
            g.m_bca.lineGap = 4;
            final byte[] text = _aIar_B(45);
            final short[] lines = g.m_bca.wrapText(text, 238);
            g.m_bca.drawLineRange(text, lines, 120, 160, 0, -1, 3);
        }
        if (g.m_gI == 100) {
            _bIIIV(27, 29, 28);
            g.soundEnabled = false;
        }
    }
    
    // Returns false if the index is listed in m_aar_B.
    private static boolean _dIZ(final int index) {
        if (g.m_aI < 0) {
            return false;
        }
        for (int i = 0; i < g.m_aI; ++i) {
            if (index == g.m_aar_B[i]) {
                return false;
            }
        }
        return true;
    }
    
    private static void _ecGraphicsV(final Graphics graphics) {
        if (g.m_gI == -1) {
            g.m_gI = 0;
        }
        if (g.m_hZ) {
            graphics.setClip(0, 0, 240, 320);
            if ((g.m_bI & 0x40) != 0x0) {
                _vcGraphicsV(graphics);
                _DcGraphicsV(graphics);
                _lcGraphicsV(graphics);
                _tcGraphicsV(graphics);
                _EcGraphicsV(graphics);
                g.m_bI &= 0xFFFFFFBF;
                if (g.m_apI == 2) {
                    _ocGraphicsV(graphics);
                }
            }
            graphics.setClip(0, 0, 240, 320);
            graphics.setColor(g.m_avI);
            if (g.m_apI == 2) {
                graphics.fillRect(0, 0, 240, 40);
            }
            else {
                graphics.fillRect(0, 0, 240, 27);
            }
            graphics.fillRect(0, 273, 240, 47);
            final int boxY = g.m_bgI + (g.m_biI - 126) / 2;
            graphics.setColor(2117792);
            graphics.fillRect(52, boxY, 136, 126);
            graphics.setColor(16777215);
            graphics.drawRect(50, boxY - 1, 139, 127);
            graphics.drawRect(51, boxY - 2, 137, 129);
            _bcGraphicsV(graphics);
            _dcGraphicsV(graphics);
        }
        else {
            if (g.m_cI != 0 || g.m_gI == 0) {
                _aZV(true);
                _bcGraphicsV(g.m_acGraphics);
                _dcGraphicsV(g.m_acGraphics);
                g.m_cI = 0;
            }
            graphics.drawImage(g.m_acImage, 0, 0, 20);
        }
        graphics.setClip(0, 0, 240, 320);
        _ccGraphicsV(graphics);
    }
    
    private static void _bIIIV(final int messageId, final int rightLabelId, final int leftLabelId) {
        g.m_tI = leftLabelId;
        g.m_uI = rightLabelId;
        g.m_sI = messageId;
        pushMenu();
        _hIV(5);
        g.m_cI = (g.m_bI = -1);
    }
    
    private static void _fcGraphicsV(final Graphics graphics) {
        if (g.m_bI == 0) {
            return;
        }
        SpriteFont.setGraphics(graphics);
        graphics.setClip(0, 0, 240, 320);
        final int lineGap = g.m_aca.getLineHeight();
        graphics.setColor(0);
        graphics.fillRect(0, 0, 240, 320);
        final byte[] text = _aIar_B(g.m_sI);
        g.m_aca.setLayer(0);
        g.m_aca.lineGap = 1;
        final short[] lines = g.m_aca.wrapText(text, 240);
        final int boxHeight = (lines[0] + 3) * (g.m_aca.lineGap + lineGap);
        graphics.setColor(-11887170);
        graphics.fillRect(0, (320 - boxHeight) / 2, 240, boxHeight);
        graphics.setColor(-1);
        graphics.drawLine(0, (320 - boxHeight) / 2, 240, (320 - boxHeight) / 2);
        graphics.drawLine(0, (320 + boxHeight) / 2, 240, (320 + boxHeight) / 2);
        g.m_aca.drawLineRange(text, lines, 120, 160, 0, -1, 3);
        g.m_bca.drawTextLine(_aIar_B(g.m_tI), 3, 317, 36);
        g.m_bca.drawTextLine(_aIar_B(g.m_uI), 237, 317, 40);
        g.m_bI = 0;
    }
    
    private static void _gcGraphicsV(final Graphics graphics) {
        if (g.m_gI <= 2) {
            graphics.setColor(0);
            graphics.fillRect(0, 0, 240, 320);
            if (g.m_bcImage != null) {
                graphics.drawImage(g.m_bcImage, 120, 160, 3);
            }
            return;
        }
        _acGraphicsIIIV(g.m_acGraphics, 300, g.m_vI, 4);
        graphics.drawImage(g.m_acImage, 0, 0, 20);
    }
    
    private static void _aZV(final boolean drawTitle) {
        g.m_acGraphics.setClip(0, 0, 240, 320);
        _acGraphicsIZV(g.m_acGraphics, 4, drawTitle);
    }
    
    private static void _oV() {
        if (g.m_gI == 1 && g.m_ear_I == g.m_aar_I) {
            if (!g.m_jZ && _dI() != 6) {
                _fIV(6);
            }
            g.m_jZ = false;
        }
        _nV();
    }
    
    private static void _uV() {
        g.m_xI = -1;
        for (int i = 0; i < 6; ++i) {
            g.m_iar_I[i] = 0;
        }
    }
    
    public static void _aIZV(final int item, final boolean notify) {
        if (g.m_iar_I[item] <= 0 || item == 5 || item == 3) {
            ++g.m_iar_I[item];
            if (notify) {
                _mIV(g.m_kar_I[item]);
            }
            switch (item) {
                case 1: {
                    g.m_xI = item;
                    g.m_bI |= 4;
                    if (notify) {
                        _aIIIZV(60, 20, 9, true);
                        return;
                    }
                    break;
                }
                case 2: {
                    g.m_xI = item;
                    g.m_bI |= 4;
                    if (notify) {
                        _aIIIZV(62, 20, 10, true);
                    }
                    break;
                }
                case 3: {
                    g.m_xI = item;
                    return;
                }
                case 4: {
                    _aIIIZV(59, 20, 65, false);
                    return;
                }
                case 5: {
                    _aar_BIIZV(_aar_BcStringar_B(_aIar_B(57),
                            new StringBuffer().append(" ").append(g.m_iar_I[item]).append("/").append(3).toString()), 20,
                            12, true);
                    if (g.m_iar_I[item] == 3) {
                        _bIV(0);
                        return;
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
    
    // Returns the next of the first four items that is held, after the selected one, or -1.
    private static int _cI() {
        int index = g.m_xI;
        if (g.m_xI == -1) {
            index = 0;
        }
        final int start = index;
        do {
            if (++index >= 4) {
                index = 0;
            }
            if (g.m_iar_I[index] > 0) {
                return index;
            }
        } while (index != start);
        return -1;
    }
    
    public static void _aIIV(final int item, final int amount) {
        g.m_bI |= 4;
        g.m_iar_I[item] -= amount;
        if (g.m_iar_I[item] <= 0) {
            g.m_iar_I[item] = 0;
            if (item == g.m_xI) {
                g.m_xI = _cI();
            }
        }
    }

    private static void _aBV(byte id) {
        int i = 0;
        while (i < m_AI) {
            if (m_jar_B[i] == id) {
                return;
            }
            i++;
        }
        if (m_AI < 50) {
            m_jar_B[m_AI++] = id;
        }
    }

    private static void _vV() {
        int i = 0;
        while (i < 50) {
            m_ear_B[i] = 0;
            m_far_B[i] = 0;
            m_gar_B[i] = 0;
            m_aar_S[i] = 0;
            m_har_B[i] = 0;
            m_bar_S[i] = 0;
            m_iar_B[i] = 0;
            m_car_S[i] = 0;
            m_jar_B[i] = 0;
            i++;
        }
        m_yI = -1;
        m_AI = 0;
        m_zI = 0;
    }

    public static void _aIV(int index) {
        if (m_yI == index) {
            int i = 0;
            while (i < m_bBI) {
                m_kar_cd[i] = null;
                i++;
            }
            m_bBI = 0;
            _fV();
            m_yI = -1;
        }
        if (m_ear_B[index] < 100) {
            m_aKI = m_ear_B[index] + 1;
        }
        m_bI |= 2;
        m_far_B[index] = 2;
    }

    public static void _aBBSBSBSV(byte id, byte type, short data, byte flag, short value,
                                  byte extra, short parameters) {
        if (m_zI >= 50) {
            return;
        }
        if (id < 100) {
            m_aKI = id;
        }
        int i = 0;
        while (i < m_zI) {
            if (m_ear_B[i] == id) {
                return;
            }
            i++;
        }
        m_ear_B[m_zI] = id;
        m_far_B[m_zI] = 1;
        m_gar_B[m_zI] = type;
        m_aar_S[m_zI] = data;
        m_har_B[m_zI] = flag;
        m_bar_S[m_zI] = value;
        m_iar_B[m_zI] = extra;
        m_car_S[m_zI] = parameters;
        m_yI = m_zI;
        _acdIIV(_aIcd(m_yI), 0, 0);
        m_zI++;
        m_bI |= 2;
    }

    public static d _aIcd(int index) {
        if (index == -1) {
            return null;
        }
        switch (m_gar_B[index]) {
            case 3:
            case 5:
                if (m_har_B[index] == m_atI) {
                    int j = 0;
                    while (j < m_buI) {
                        if (m_car_cd[j].m_dS == m_bar_S[index]) {
                            return m_car_cd[j];
                        }
                        j++;
                    }
                    j = 0;
                    while (j < m_bvI) {
                        if (m_dar_cd[j].m_dS == m_bar_S[index]) {
                            return m_dar_cd[j];
                        }
                        j++;
                    }
                }
                break;
            case 4:
                if (m_har_B[index] == m_atI) {
                    int j = 0;
                    while (j < m_buI) {
                        if (m_car_cd[j].m_dS == m_bar_S[index]) {
                            int k = 0;
                            while (k < m_buI) {
                                if (m_car_cd[k] != null &&
                                    m_car_cd[k].m_dB == 50 &&
                                    m_car_cd[k].m_aS != 5 &&
                                    m_car_cd[k].m_aS != 6 &&
                                    d._aar_Iar_IZ(m_car_cd[k]._aar_I(), m_car_cd[j]._aar_I())) {
                                    return m_car_cd[k];
                                }
                                k++;
                            }
                            return m_car_cd[j];
                        }
                        j++;
                    }
                }
                break;
            default:
                break;
        }
        return null;
    }

    private static void _wV() {
        _acStringZZ("/d11", true);
        short[] buffer = new short[1024];
        int idx = 0;
        byte[] blockData;

        while (idx < m_cgI - 1) {
            blockData = _dIar_B(idx);
            int bufCount = 0;
            int lastKey = -1;
            int offset = 0 + 1;
            short blockType = readShort(blockData, 1);
            offset += 2;

            if (blockType == 0) {
                short slot = readShort(blockData, 3);
                offset += 2;
                m_aar_ar_ar_S[slot] = new short[25][];

                while (offset < blockData.length) {
                    offset++;
                    blockType = readShort(blockData, offset);
                    offset += 2;

                    if (blockType == 1) {
                        short newKey = readShort(blockData, offset);
                        offset += 2;
                        if (lastKey != -1) {
                            m_aar_ar_ar_S[slot][lastKey] = new short[bufCount];
                            System.arraycopy(buffer, 0, m_aar_ar_ar_S[slot][lastKey], 0, bufCount);
                            bufCount = 0;
                        }
                        lastKey = newKey;
                    } else if (blockType == 2) {
                        short mode = readShort(blockData, offset);
                        offset += 2;
                        short data = readShort(blockData, offset);
                        offset += 2;
                        // 0x1000: one-shot entry, 0x2000: spoken by the player object
                        if ((mode & 0x1) != 0) {
                            data = (short) (data | 0x1000);
                        }
                        if ((mode & 0x2) != 0) {
                            data = (short) (data | 0x2000);
                        }
                        buffer[bufCount++] = data;
                    } else if (blockType == 3) {
                        short mode = readShort(blockData, offset);
                        offset += 2;
                        short data = readShort(blockData, offset);
                        offset += 2;
                        // 0x4000 marks a follow-up action instead of a text entry
                        data = (short) (data | 0x4000);
                        if ((mode & 0x1) != 0) {
                            data = (short) (data | 0x1000);
                        }
                        buffer[bufCount++] = data;
                    }
                }

                if (lastKey != -1) {
                    m_aar_ar_ar_S[slot][lastKey] = new short[bufCount];
                    System.arraycopy(buffer, 0, m_aar_ar_ar_S[slot][lastKey], 0, bufCount);
                }
            }
            idx++;
        }
    }

    public static boolean _acdZ(d object) {
        boolean result = false;
        if (object.m_aI < 0) {
            return false;
        }
        if (object.m_aI > m_blI * 4096) {
            return false;
        }
        if (m_aar_ar_ar_S[m_aKI] == null) {
            return false;
        }
        int tileId = object.m_bar_I[2];
        if (tileId < 0) {
            return false;
        }
        if (m_aar_ar_ar_S[m_aKI][tileId] == null) {
            return false;
        }
        int i = 0;
        while (i < m_aar_ar_ar_S[m_aKI][tileId].length) {
            if (m_aar_ar_ar_S[m_aKI][tileId][i] != -1) {
                result = true;
            }
            i++;
        }
        return result;
    }

    private static void _xV() {
        m_arI++;

        if (m_GI < m_aar_ar_B.length) {
            if ((m_bZI & 0xc020) != 0) {
                // skip the typing animation and reveal all lines
                m_GI = m_aar_ar_B.length;
                m_bI = 24;

                int row = 0;
                while (row < m_GI) {
                    int col = 0;
                    while (col < m_aar_ar_B[row].length) {
                        if (m_aar_ar_B[row][col] == 1 && (m_aar_ar_B[row][col + 1] & 0xFF) != 255) {
                            m_aar_ar_B[row][col + 1] = 3;
                        }
                        col++;
                    }
                    row++;
                }
                return;
            }
        } else {
            if ((m_bZI & 0xc020) != 0) {
                m_DI++;
                m_bI = 24;

                if (m_DI >= m_CI) {
                    _kIV(0);
                    m_bI = -1;
                    _gIV(0);
                    return;
                }
                _yV();
            }
        }

        if ((m_bZI & 0x404) != 0) {
            if (m_HI > 0) {
                m_HI--;
                m_bI = 24;
            }
        }

        if ((m_bZI & 0x900) != 0) {
            if (m_HI + m_II < m_aar_ar_B.length) {
                m_HI++;
                m_bI = 24;
            }
        }

        if (m_GI < m_aar_ar_B.length) {
            m_bI |= 0x10;
            do {
                if (m_aar_ar_B[m_GI][m_FI] == 1 &&
                    (m_aar_ar_B[m_GI][m_FI + 1] & 0xFF) != 255) {
                    m_aar_ar_B[m_GI][m_FI + 1] = 3;
                }
                m_FI++;
                if (m_FI >= m_aar_ar_B[m_GI].length) {
                    m_FI = 0;
                    m_GI++;
                    m_bI |= 8;
                    return;
                }
            } while (m_aar_ar_B[m_GI][m_FI] != 32);
        }
    }

    private static void _yV() {
        byte[] textData = _aIar_B(m_BI + m_DI);

        while (textData == null) {
            m_DI++;
            if (m_DI >= m_CI) {
                _kIV(0);
                m_bI = -1;
                return;
            }
            textData = _aIar_B(m_BI + m_DI);
        }

        m_KI = 56;
        m_LI = 257;
        m_FI = 0;
        m_GI = 0;
        m_HI = 0;
        m_bca.lineGap = 3;
        m_JI = m_bca.lineGap + m_bca.getLineHeight();
        m_II = 37 / m_JI;

        short[] lines = m_bca.wrapText(textData, 173);
        short lineCount = lines[0];
        m_aar_ar_B = new byte[lineCount][];

        if (m_II > lineCount) {
            m_LI += ((m_II - lineCount) * m_JI) / 2;
            m_II = lineCount;
        }

        int i = 0;
        while (i < lineCount) {
            int startPos = i > 0 ? lines[(i - 1) * 2 + 1] : 0;
            int endPos = lines[i * 2 + 1] - 1;

            while (startPos < textData.length && textData[startPos] == 10) {
                startPos++;
            }
            while (endPos > startPos && textData[endPos] == 32) {
                endPos--;
            }

            m_aar_ar_B[i] = _aar_BIIar_B(textData, startPos, endPos);
            i++;
        }

        // carry the last colour code of a line over to the start of the next one
        i = 0;
        while (i < lineCount) {
            int color = 255;
            int j = 0;
            while (j < m_aar_ar_B[i].length) {
                if (m_aar_ar_B[i][j] == 1) {
                    j++;
                    color = m_aar_ar_B[i][j] & 0xFF;
                    if (color != 255) {
                        m_aar_ar_B[i][j] = 1;
                    }
                }
                j++;
            }

            if (color != 255 && i < lineCount - 1) {
                byte[] newLine = new byte[2];
                newLine[0] = 1;
                newLine[1] = (byte) color;
                m_aar_ar_B[i + 1] = _aar_Bar_Bar_B(newLine, m_aar_ar_B[i + 1]);
            }
            i++;
        }
    }

    private static void _jcGraphicsV(Graphics g) {
        m_bI |= 0x18;
        if (m_bI == 0) return;

        if ((m_bI & 1) != 0) {
            m_bI &= ~1;
            _vcGraphicsV(g);
            _DcGraphicsV(g);
            _lcGraphicsV(g);
            _tcGraphicsV(g);
        }

        if ((m_bI & 8) != 0) {
            m_bI &= ~8;
            int textBoxHeight = 63;

            g.setColor(m_avI);
            g.setClip(0, 0, 240, 320);
            if (textBoxHeight > 320 - m_bgI - m_biI) {
                g.fillRect(0, 257, 240, textBoxHeight);
            } else {
                g.fillRect(0, m_bgI + m_biI, 240, 320 - m_bgI - m_biI);
            }

            if (m_GI >= m_aar_ar_B.length) {
                _acGraphicsIIV(g, 37, 38);
            }

            if (m_II < m_aar_ar_B.length) {
                if (m_HI > 0) {
                    m_aar_ca[6].drawFrame(g, 60, m_KI + 86, m_LI + 1, 0);
                }
                if (m_HI + m_II < m_aar_ar_B.length) {
                    m_aar_ca[6].drawFrame(g, 61, m_KI + 86, m_LI + (textBoxHeight - 2), 0);
                }
            }

            if (m_EI >= 0) {
                m_aar_ca[3].drawFrame(g, m_EI, 0, 320, 0);
            } else if (m_EI == -2) {
                m_aar_ca[4].setLayer(1);
                m_aar_ca[4].drawFrame(g, 0, 0, 320, 0);
            } else if (m_EI == -1) {
                if (m_atI == 17) {
                    m_aar_ca[3].drawFrame(g, 1, 0, 320, 0);
                } else {
                    m_aar_ca[4].setLayer(0);
                    m_aar_ca[4].drawFrame(g, 0, 0, 320, 0);
                }
            }

            int yPos = m_LI + 13;
            int i = m_HI;
            while (i < m_HI + m_II) {
                byte[] lineData = m_aar_ar_B[i];
                if (m_GI > i) {
                    m_bca.setLayer(0);
                    m_bca.drawBytes(g, lineData, m_KI, yPos, 20);
                } else {
                    m_bca.setLayer(1);
                    m_bca.drawBytes(g, lineData, m_KI, yPos, 20);
                }
                yPos += m_JI;
                i++;
            }
        }

        if ((m_bI & 0x10) != 0) {
            m_bI &= ~0x10;
            if (m_GI >= m_HI && m_GI < m_HI + m_II) {
                int yPos = m_LI + 13 + (m_GI - m_HI) * m_JI;
                m_bca.setLayer(0);
                m_bca.drawBytes(g, _aar_BIIar_B(m_aar_ar_B[m_GI], 0, m_FI - 1), m_KI, yPos, 20);
            }
        }
    }

    public static void _acdV(d object) {
        m_UI = 0;
        m_VI = 0;
        m_MI = -1;

        int tileId = object.m_bar_I[2];
        int i = 0;

        while (i < m_aar_ar_ar_S[m_aKI][tileId].length) {
            if (m_aar_ar_ar_S[m_aKI][tileId][i] != -1) {
                short entry = m_aar_ar_ar_S[m_aKI][tileId][i];
                if ((entry & 0x1000) != 0) {
                    m_aar_ar_ar_S[m_aKI][tileId][i] = -1;
                }

                if ((entry & 0x4000) != 0) {
                    m_MI = entry & 0xFFF;
                } else {
                    if ((entry & 0x2000) != 0) {
                        m_gar_S[m_UI] = m_ecd.m_dS;
                    } else {
                        m_gar_S[m_UI] = object.m_dS;
                    }
                    m_har_S[m_UI] = (short) (entry & 0xFFF);
                    m_UI++;
                }
            }
            i++;
        }

        i = 0;
        while (i < m_zI) {
            if (m_far_B[i] == 1 && m_gar_B[i] == 5 && m_har_B[i] == m_atI) {
                if (m_bar_S[i] == object.m_dS) {
                    _aIV(i);
                }
            }
            i++;
        }

        if (m_UI == 0) {
            _kIV(0);
            if (m_MI != -1) {
                _bIZ(m_MI);
            }
            m_MI = -1;
        } else {
            _lIV(112);
            _BV();
        }
        m_bI = -1;
    }

    private static void _zV() {
        if (m_VI < m_UI) {
            if (m_BI == -1) {
                _BV();
            }
            _xV();
            if (m_apI != 112) {
                m_BI = -1;
                m_VI++;
                _kIV(112);
                _BV();
            }
        }
        if (m_VI >= m_UI) {
            _kIV(0);
            if (m_MI != -1) {
                _bIZ(m_MI);
            }
            m_MI = -1;
        }
    }

    private static void _kcGraphicsV(Graphics g) {
        if ((m_bI & 1) != 0) {
            _vcGraphicsV(g);
            _DcGraphicsV(g);
            int i = 0;
            while (i < m_buI) {
                if (m_aS != -1 && m_car_cd[i].m_dS == m_aS) {
                    m_car_cd[i]._acGraphicsIV(g, 6);
                }
                i++;
            }
            _lcGraphicsV(g);
            _tcGraphicsV(g);
        }
        m_bI &= ~1;
        _jcGraphicsV(g);
    }

    private static void _aar_BV(byte[] data) {
        m_OI = 0;
        short pos = 1;

        m_NI = data[0];
        m_dar_S = new short[m_NI];
        m_lar_B = new byte[m_NI];

        int i = 0;
        while (i < m_NI) {
            m_dar_S[i] = readShort(data, pos);
            pos += 2;
            m_lar_B[i] = data[pos++];
            m_OI += m_lar_B[i];
            i++;
        }

        m_ear_S = new short[m_OI + 1];
        m_aar_Z = new boolean[m_OI];
        m_lar_I = new int[m_OI];
        m_nar_B = new byte[m_OI];
        m_oar_B = new byte[m_OI];
        m_mar_I = new int[m_OI];
        m_nar_I = new int[m_OI];
        m_oar_I = new int[m_OI];
        m_par_I = new int[m_OI];
        m_qar_I = new int[m_OI];
        m_aar_cd = new d[m_OI];
        m_bar_cd = new d[m_OI];

        m_mar_B = data;
        int entryIndex = 0;

        // record the start offset of every entry, skipping over its commands
        i = 0;
        while (i < m_NI) {
            int j = 0;
            while (j < m_lar_B[i]) {
                m_ear_S[entryIndex] = pos;

                byte entryType = data[pos];
                m_nar_B[entryIndex] = entryType;
                m_oar_B[entryIndex] = data[pos + 1];
                pos += 2;

                if (entryType == 2 || entryType == 3) {
                    pos += 2;
                }

                short methodCount = readShort(data, pos);
                pos += 2;

                int k = 0;
                while (k < methodCount) {
                    pos += 2;
                    byte stepCount = data[pos++];

                    int l = 0;
                    while (l < stepCount) {
                        switch (data[pos++]) {
                            case 11:
                                pos += 4;
                                break;
                            case 12:
                                pos += 4;
                                break;
                            case 13:
                                pos += 5;
                                break;
                            case 21:
                                pos += 4;
                                break;
                            case 22:
                                pos++;
                                break;
                            case 23:
                                pos += 4;
                                break;
                            case 24:
                                pos += 4;
                                break;
                            case 31:
                                pos += 4;
                                break;
                            case 32:
                                pos += 2;
                                break;
                            case 34:
                                pos += 4;
                                break;
                            case 35:
                                pos += 6;
                                break;
                            case 36:
                                pos += 8;
                                break;
                            case 37:
                                pos += 2;
                                break;
                            case 38:
                                pos += 4;
                                break;
                            case 39:
                                pos += 6;
                                break;
                            case 41:
                                pos += 4;
                                break;
                            case 42:
                                pos++;
                                break;
                            case 43:
                                pos += 4;
                                break;
                            case 44:
                                pos += 4;
                                break;
                            case 100:
                                pos += 2;
                                break;
                            case 101:
                                pos += 2;
                                break;
                            case 102:
                                pos += 3;
                                break;
                            case 103:
                                pos += 6;
                                break;
                            case 104:
                                pos += 4;
                                break;
                            default:
                                break;
                        }
                        l++;
                    }
                    k++;
                }
                entryIndex++;
                j++;
            }
            i++;
        }
        m_ear_S[m_OI] = pos;
    }
	private static void _dIZV(int slot, boolean repeat) {
		int pc;
		short id;
		int i;
		g._jIV(slot);
		m_aar_Z[slot] = true;
		m_lar_I[slot] = -1;
		m_mar_I[slot] = -1;
		m_oar_I[slot] = m_ear_S[slot + 1];
		m_par_I[slot] = 0;
		m_qar_I[slot] = 0;
		pc = m_ear_S[slot] + 2;
		switch (m_nar_B[slot]) {
			case 2: {
				// bind an existing actor with the script's id to this slot
				id = g.readShort(m_mar_B, pc);
				pc += 2;
				i = 0;
				while (i < m_buI) {
					if (g.m_car_cd[i] != null && g.m_car_cd[i].m_dS == id) {
						g.m_aar_cd[slot] = g.m_car_cd[i];
						if (g.m_car_cd[i].m_dB != 50) {
							g.m_car_cd[i]._aIIIV(22, -1, -1);
						}
						if (g.m_car_cd[i].m_dB == 5 && g.m_car_cd[i].m_bar_I[0] == 15) {
							g.m_car_cd[i].m_bar_I[3] = 0;
							g.m_car_cd[i]._bIV(5);
						}
						if (g.m_car_cd[i].m_dB == 5 && g.m_car_cd[i].m_aS >= 0 && g.m_car_cd[i].m_aS <= 3) {
							g.m_car_cd[i].m_bar_I[2] = g.m_car_cd[i].m_aS - 0;
							g.m_car_cd[i]._bIV(10);
						}
					}
					++i;
				}
				i = 0;
				while (i < m_bDI) {
					if (m_lar_cd[i] != null && m_lar_cd[i].m_dS == id) {
						g.m_aar_cd[slot] = m_lar_cd[i];
						m_lar_cd[i]._aIIIV(22, -1, -1);
					}
					++i;
				}
				break;
			}
			case 3: {
				// create a new object owned by this slot
				id = g.readShort(m_mar_B, pc);
				pc += 2;
				m_bar_cd[slot] = new d((byte)1, new int[] {0}, (byte) id, 0, 0, -1);
				g.m_bar_cd[slot].m_gI |= 65536;
				if (id != 31) break;
				g.m_bar_cd[slot].m_cB = 2;
				break;
			}
		}
		pc += 2;
		m_nar_I[slot] = pc;
		if (repeat) {
			g.m_oar_B[slot] = (byte)(g.m_oar_B[slot] | 2);
			return;
		}
		g.m_oar_B[slot] &= -3;
	}
	private static void _jIV(int slot) {
		m_aar_Z[slot] = false;
		d actor = m_aar_cd[slot];
		if (actor != null) {
			actor._aIIIV(23, -1, -1);
			if (actor.m_dB == 80) {
				if (actor.m_aS == 1) {
					actor._fIV(9);
				} else if (actor.m_aS == 2) {
					actor._fIV(3);
				} else {
					actor._fIV(0);
				}
				actor._aV();
			}
			if (actor.m_dB == 3) {
				actor._dIV(0);
				d.m_CI = 0;
				d.m_DI = 0;
				actor._kV();
			}
			if (actor.m_dB == 6 && (actor.m_aS >= 24 && actor.m_aS <= 27)) {
				actor._bIV(15);
				actor.m_bar_I[2] = 1;
				actor.m_cB = 2;
			}
		}
		m_aar_cd[slot] = null;
		m_bar_cd[slot] = null;
	}
	public static void _dV() {
		if (m_apI == 110) {
			g._AV();
		}
		int slot = 0;
		while (slot < m_OI) {
			_jIV(slot);
			++slot;
		}
	}
	public static boolean _aIZ(int sceneId) {
		int i;
		int offset;
		int scene = 0;
		while (scene < m_NI) {
			if (g.m_dar_S[scene] == sceneId) {
				offset = 0;
				i = 0;
				while (i < scene) {
					offset += g.m_lar_B[i];
					++i;
				}
				i = 0;
				while (i < g.m_lar_B[scene]) {
					if (m_nar_B[offset + i] != 0) {
						return false;
					}
					++i;
				}
				return true;
			}
			++scene;
		}
		return false;
	}
	public static boolean _bIZ(int sceneId) {
		int scene = 0;
		while (scene < m_NI) {
			if (g.m_dar_S[scene] == sceneId) {
				_bIV(scene);
				return true;
			}
			++scene;
		}
		return false;
	}
	public static void _bIV(int scene) {
		int i;
		int offset;
		_kIV(110);
		_lIV(-1);
		int actorIndex = 0;
		while (actorIndex < m_buI) {
			d actor;
			if ((actor = g.m_car_cd[actorIndex]) != null && actor.m_dB == 4) {
				actor.m_bar_I[7] = 0;
			}
			++actorIndex;
		}
		d.m_EI = -1;
		g.m_kZ = false;
		// remember which scenes of the current world were already played
		int key = (m_atI << 8) + scene + 1;
		i = 0;
		while (i < 128 && g.m_far_S[i] != 0 && !m_kZ) {
			if (key == g.m_far_S[i]) {
				g.m_kZ = true;
			}
			++i;
		}
		if (!g.m_kZ) {
			i = 0;
			while (i < 128 && g.m_far_S[i] != 0) {
				++i;
			}
			if (i < 128) {
				g.m_far_S[i] = (short)key;
			}
		}
		m_aVI = 0;
		g.m_TI = 0;
		g.m_bgI = 27;
		g.m_biI = 246;
		g.m_aS = -1;
		m_bcd = m_ccd;
		m_ccd = null;
		g.m_acd = null;
		d.m_AI = 0;
		d.m_BI = 0;
		g.m_BI = -1;
		m_UI = 0;
		i = 0;
		while (i < 20) {
			m_gar_S[i] = -1;
			++i;
		}
		offset = 0;
		i = 0;
		while (i < scene) {
			offset += g.m_lar_B[i];
			++i;
		}
		g.m_QI = offset;
		g.m_PI = g.m_lar_B[scene];
		i = 0;
		while (i < g.m_PI) {
			g._dIZV(g.m_QI + i, false);
			++i;
		}
	}
	public static void _bIZV(int sceneId, boolean repeat) {
		int scene = 0;
		while (scene < m_NI) {
			if (g.m_dar_S[scene] == sceneId) {
				g._cIZV(scene, repeat);
				return;
			}
			++scene;
		}
	}
	public static void _cIZV(int scene, boolean repeat) {
		int offset = 0;
		int i = 0;
		while (i < scene) {
			offset += g.m_lar_B[i];
			++i;
		}
		i = 0;
		while (i < g.m_lar_B[scene]) {
			g._dIZV(offset + i, repeat);
			++i;
		}
	}
	private static void _AV() {
		int i;
		g.m_aS = -1;
		m_ecd._aIIIV(23, -1, -1);
		i = 0;
		while (i < g.m_PI) {
			g._jIV(g.m_QI + i);
			++i;
		}
		_kIV(111);
	}
	private static void _BV() {
		if (g.m_VI < g.m_UI) {
			g.m_aS = g.m_gar_S[g.m_VI];
			g.m_EI = -1;
			if (g.m_aS == m_ecd.m_dS) {
				g.m_EI = 0;
			} else {
				int i = 0;
				while (i < g.m_buI) {
					if (g.m_car_cd[i] != null) {
						if (g.m_car_cd[i].m_dB == 4 && g.m_car_cd[i].m_dS == g.m_aS) {
							g.m_EI = g.m_car_cd[i].m_bar_I[2];
						} else if (g.m_car_cd[i].m_dB == 5 && g.m_car_cd[i].m_dS == g.m_aS) {
							g.m_EI = -2;
						}
					}
					++i;
				}
			}
			if (g.m_EI > 6) {
				g.m_EI = -1;
			}
			g.m_BI = g.m_har_S[g.m_VI];
			g.m_CI = 1;
			g.m_DI = 0;
			_yV();
			g.m_KI = 56;
		}
	}
	private static boolean _eIZ(int slot) {
		if (m_aar_cd[slot] != null) {
			m_aar_cd[slot].animate();
			m_aar_cd[slot]._jV();
		}
		if (m_bar_cd[slot] != null) {
			m_bar_cd[slot].animate();
			m_bar_cd[slot]._jV();
		}
		if (m_nar_I[slot] == -1) {
			return true;
		}
		g.m_lar_I[slot]++;
		short keyFrame = g.readShort(m_mar_B, m_nar_I[slot]);
		if (m_lar_I[slot] == keyFrame) {
			// run all commands of this key frame
			int pc = m_nar_I[slot] + 2;
			int commandCount = g.m_mar_B[pc++] & 255;
			int command = 0;
			while (command < commandCount) {
				switch (g.m_mar_B[pc++] & 255) {
					case 11: {
						int x = g.readShort(m_mar_B, pc);
						pc += 2;
						int y = g.readShort(m_mar_B, pc);
						pc += 2;
						if (m_apI != 110) break;
						g.m_fcd.m_aI = -(x << 8);
						g.m_fcd.m_bI = -(y << 8);
						g.m_acd = null;
						break;
					}
					case 12: {
						int x = g.readShort(m_mar_B, pc);
						pc += 2;
						int y = g.readShort(m_mar_B, pc);
						pc += 2;
						if (m_apI != 110) break;
						int left = x - g.m_bhI / 2;
						int top = y - g.m_biI / 2;
						g.m_fcd.m_aI = -(left << 8);
						g.m_fcd.m_bI = -(top << 8);
						g.m_acd = null;
						break;
					}
					case 13: {
						pc++;
						g.m_RI = g.readShort(m_mar_B, pc);
						pc += 2;
						g.m_SI = g.readShort(m_mar_B, pc);
						pc += 2;
						break;
					}
					case 21: {
						int x = g.readShort(m_mar_B, pc);
						pc += 2;
						int y = g.readShort(m_mar_B, pc);
						pc += 2;
						g.m_aar_cd[slot].m_aI = x << 8;
						g.m_aar_cd[slot].m_bI = y << 8;
						g.m_aar_cd[slot].m_aZ = false;
						break;
					}
					case 31: {
						pc += 2;
						pc += 2;
						break;
					}
					case 32: {
						pc += 2;
						break;
					}
					case 22: {
						int value = g.m_mar_B[pc++] & 255;
						g.m_aar_cd[slot]._cIV(value);
						break;
					}
					case 24: {
						int flags = g.readInt(m_mar_B, pc);
						pc += 4;
						if ((flags & 8388608) != 0) {
							g.m_aar_cd[slot].m_gI &= -262145;
							if (g.m_aar_cd[slot].m_dB != 89) break;
							g.m_aar_cd[slot]._aV();
							break;
						}
						g.m_aar_cd[slot].m_gI &= ~flags;
						break;
					}
					case 23: {
						int flags = g.readInt(m_mar_B, pc);
						pc += 4;
						if ((flags & 8388608) != 0) {
							g.m_aar_cd[slot].m_gI |= 262144;
							if (g.m_aar_cd[slot].m_dB != 89) break;
							g.m_aar_cd[slot]._aV();
							break;
						}
						g.m_aar_cd[slot].m_gI |= flags;
						break;
					}
					case 41: {
						short x = g.readShort(m_mar_B, pc);
						pc += 2;
						short y = g.readShort(m_mar_B, pc);
						pc += 2;
						g.m_bar_cd[slot].m_aI = x << 8;
						g.m_bar_cd[slot].m_bI = y << 8;
						break;
					}
					case 42: {
						int value = g.m_mar_B[pc++] & 255;
						g.m_bar_cd[slot]._cIV(value);
						break;
					}
					case 44: {
						int flags = g.readInt(m_mar_B, pc);
						pc += 4;
						if ((flags & 8388608) != 0) {
							g.m_bar_cd[slot].m_gI &= -262145;
							break;
						}
						g.m_bar_cd[slot].m_gI &= ~flags;
						break;
					}
					case 43: {
						int flags = g.readInt(m_mar_B, pc);
						pc += 4;
						if ((flags & 8388608) != 0) {
							g.m_bar_cd[slot].m_gI |= 262144;
							break;
						}
						g.m_bar_cd[slot].m_gI |= flags;
						break;
					}
					case 37: {
						short arg1 = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIV(arg1, -1, -1);
						break;
					}
					case 38: {
						short arg1 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg2 = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIV(arg1, arg2, -1);
						break;
					}
					case 39: {
						short arg1 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg2 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg3 = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIV(arg1, arg2, arg3);
						break;
					}
					case 34: {
						short arg1 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg2 = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIIV(arg1, arg2, -1, -1);
						break;
					}
					case 35: {
						short arg1 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg2 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg3 = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIIV(arg1, arg2, arg3, -1);
						break;
					}
					case 36: {
						short arg1 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg2 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg3 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg4 = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIIV(arg1, arg2, arg3, arg4);
						break;
					}
					case 100: {
						short arg = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIV(2, arg, -1);
						break;
					}
					case 101: {
						short arg = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIV(0, arg, -1);
						break;
					}
					case 102: {
						short arg1 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg2 = (short)g.m_mar_B[pc++];
						g._aIIIV(31, arg1, arg2);
						break;
					}
					case 104: {
						short arg1 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg2 = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIV(160, arg1, arg2);
						break;
					}
					case 103: {
						short arg1 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg2 = g.readShort(m_mar_B, pc);
						pc += 2;
						short arg3 = g.readShort(m_mar_B, pc);
						pc += 2;
						g._aIIIIV(arg1, 40, arg2, arg3);
						break;
					}
				}
				++command;
			}
			g.m_par_I[slot] = 0;
			g.m_qar_I[slot] = 0;
			g.m_mar_I[slot] = g.m_nar_I[slot];
			if (pc >= g.m_oar_I[slot]) {
				g.m_nar_I[slot] = -1;
			} else {
				// compute per-frame steps towards the next key frame's position
				g.m_nar_I[slot] = pc;
				int frame = g.m_lar_I[slot];
				int nextFrame = g.readShort(m_mar_B, pc);
				switch (g.m_nar_B[slot]) {
					case 2: {
						if (g.m_mar_B[pc + 3] != 21) break;
						int x = g.readShort(m_mar_B, pc + 4) << 8;
						int y = g.readShort(m_mar_B, pc + 6) << 8;
						g.m_par_I[slot] = (x - g.m_aar_cd[slot].m_aI) / (nextFrame - frame);
						g.m_qar_I[slot] = (y - g.m_aar_cd[slot].m_bI) / (nextFrame - frame);
						break;
					}
					case 1: {
						if (g.m_acd != null) break;
						if (g.m_mar_B[pc + 3] == 11) {
							int x = g.readShort(m_mar_B, pc + 4) << 8;
							int y = g.readShort(m_mar_B, pc + 6) << 8;
							g.m_par_I[slot] = (-x - g.m_fcd.m_aI) / (nextFrame - frame);
							g.m_qar_I[slot] = (-y - g.m_fcd.m_bI) / (nextFrame - frame);
							break;
						}
						if (g.m_mar_B[pc + 3] != 12) break;
						int left = g.readShort(m_mar_B, pc + 4) - g.m_bhI / 2 << 8;
						int top = g.readShort(m_mar_B, pc + 6) - g.m_biI / 2 << 8;
						g.m_par_I[slot] = (-left - g.m_fcd.m_aI) / (nextFrame - frame);
						g.m_qar_I[slot] = (-top - g.m_fcd.m_bI) / (nextFrame - frame);
						break;
					}
					case 3: {
						if (g.m_mar_B[pc + 3] != 41) break;
						int x = g.readShort(m_mar_B, pc + 4) << 8;
						int y = g.readShort(m_mar_B, pc + 6) << 8;
						g.m_par_I[slot] = (x - g.m_bar_cd[slot].m_aI) / (nextFrame - frame);
						g.m_qar_I[slot] = (y - g.m_bar_cd[slot].m_bI) / (nextFrame - frame);
						break;
					}
				}
			}
		} else if ((g.m_oar_B[slot] & 1) != 0) {
			switch (g.m_nar_B[slot]) {
				case 2: {
					g.m_aar_cd[slot].m_aI = g.m_aar_cd[slot].m_aI + g.m_par_I[slot];
					g.m_aar_cd[slot].m_bI = g.m_aar_cd[slot].m_bI + g.m_qar_I[slot];
					g.m_aar_cd[slot].m_aZ = false;
					break;
				}
				case 1: {
					g.m_fcd.m_aI = g.m_fcd.m_aI + g.m_par_I[slot];
					g.m_fcd.m_bI = g.m_fcd.m_bI + g.m_qar_I[slot];
					break;
				}
				case 3: {
					g.m_bar_cd[slot].m_aI = g.m_bar_cd[slot].m_aI + g.m_par_I[slot];
					g.m_bar_cd[slot].m_bI = g.m_bar_cd[slot].m_bI + g.m_qar_I[slot];
					break;
				}
			}
		}
		return false;
	}
	private static boolean _aZ() {
		int i;
		g._adV();
		boolean finished = true;
		i = 0;
		while (i < g.m_PI) {
			finished &= g._eIZ(g.m_QI + i);
			++i;
		}
		if (g.m_acd != null) {
			g.m_fcd.m_aI = -g.m_acd.m_aI - g.m_RI;
			g.m_fcd.m_bI = -g.m_acd.m_bI - g.m_SI;
		}
		i = 0;
		while (i < g.m_buI) {
			g.m_car_cd[i]._jV();
			++i;
		}
		return finished;
	}
	private static void _CV() {
		int slot = 0;
		while (slot < m_OI) {
			if (g.m_aar_Z[slot] && g._eIZ(slot)) {
				if ((g.m_oar_B[slot] & 2) != 0) {
					g._dIZV(slot, true);
				} else {
					g._jIV(slot);
				}
			}
			++slot;
		}
	}
	private static void _lcGraphicsV(Graphics graphics) {
		int slot = 0;
		while (slot < m_OI) {
			d body;
			if ((body = g.m_bar_cd[slot]) != null && (body.m_aB != 18 || m_atI == 1)) {
				body.paint(graphics);
			}
			++slot;
		}
	}

		private static void _DV() {
				m_lZ = false;
				if ( m_kZ && ((m_bZI & 1) != 0) ) {
						m_lZ = true;
						while ( !_aZ() ) {
								m_UI = 0;
						}
						_AV();
						_EV();
						m_lZ = false;
				} else {
						if ( m_TI < 16 ) {
								m_TI += 2;
								m_aVI += 12;
								m_bgI = 27 + m_TI;
								if ( m_bgI < 27 ) {
										m_bgI = 27;
								}
								m_biI = 246 - 2 * m_TI;
								m_fcd.m_bI -= 512;
						}
						if ( (m_BI != -1) && (16 != m_TI) ) {
								int delta = 16 - m_TI;
								m_TI = 16;
								m_aVI = 96;
								m_bgI = 27 + m_TI;
								m_biI = 246 - 2 * m_TI;
								m_fcd.m_bI -= delta << 8;
								m_bI |= 1;
						}
						if ( m_VI < m_UI ) {
								if ( m_BI == -1 ) {
										_BV();
								}
								_xV();
								if ( m_apI != 110 ) {
										m_BI = -1;
										m_VI ++;
										_kIV( 110 );
										_BV();
								}
						} else {
								m_UI = 0;
								if ( _aZ() ) {
										_AV();
								}
						}
				}
		}
	

		private static void _acGraphicsZV(Graphics graphics, boolean highlight) {
				int i;
				for ( i = 0; i < m_OI; i ++ ) {
						d obj = m_bar_cd[i];
						if ( (obj != null) && (obj.m_aB != 18 || m_atI == 1) && obj.m_cB < 6 ) {
								obj.paint( graphics );
						}
				}
				_DcGraphicsV( graphics );
				if ( highlight ) {
						for ( i = 0; i < m_buI; i ++ ) {
								if ( (m_aS != -1) && (m_car_cd[i].m_dS == m_aS) ) {
										m_car_cd[i]._acGraphicsIV( graphics, 6 );
								}
						}
				}
				for ( i = 0; i < m_OI; i ++ ) {
						d obj = m_bar_cd[i];
						if ( (obj != null) && (obj.m_aB != 18 || m_atI == 1) && obj.m_cB >= 6 ) {
								obj.paint( graphics );
						}
				}
				_tcGraphicsV( graphics );
		}
	

		private static void _mcGraphicsV(Graphics graphics) {
				if ( m_BI != -1 ) {
						if ( (m_bI & 1) != 0 ) {
								_vcGraphicsV( graphics );
								_acGraphicsZV( graphics, true );
						}
						m_bI &= -2;
						graphics.setClip( 0, 0, 240, 320 );
						graphics.setColor( m_avI );
						graphics.fillRect( 0, 0, 240, m_bgI );
						graphics.setClip( 0, m_bgI, 240, m_biI );
						_jcGraphicsV( graphics );
				} else {
						_vcGraphicsV( graphics );
						graphics.setClip( 0, 0, 240, 320 );
						graphics.setColor( m_avI );
						graphics.fillRect( 0, 0, 240, m_bgI );
						graphics.fillRect( 0, m_bgI + m_biI, 240, 320 - m_bgI - m_biI );
						graphics.setClip( 0, m_bgI, 240, m_biI );
						_acGraphicsZV( graphics, false );
						graphics.setClip( 0, 0, 240, 320 );
				}
				if ( m_kZ && (m_aBI <= 0) ) {
						graphics.setClip( 0, 0, 240, 320 );
						m_bca.setLayer( 0 );
						m_bca.drawBytes( graphics, _aIar_B( 53 ), 120, m_bgI - 26, 17 );
				}
		}
	

		public static void _aIIIV(int command, int arg1, int arg2) {
				switch ( command ) {
				case -8: {
						_gV();
						break;
				}
				case -6: {
						m_eB = 15;
						if ( m_bkI == 2 ) {
								m_fB = 6;
						}
						break;
				}
				case -4: {
						releaseOverlay( false );
						break;
				}
				case -3: {
						initOverlay();
						break;
				}
				case -1: {
						_ZV();
						break;
				}
				case 0: {
						int i;
						for ( i = m_UI; i < 20; i ++ ) {
								m_gar_S[i] = (short)arg1;
						}
						break;
				}
				case 2: {
						m_har_S[m_UI] = (short)arg1;
						m_UI ++;
						m_VI = 0;
						break;
				}
				case 10: {
						_aBV( (byte)arg1 );
						break;
				}
				case 15: {
						int i;
						for ( i = 0; i < m_zI; i ++ ) {
								if ( m_ear_B[i] == arg1 ) {
										_aIV( i );
								}
						}
						break;
				}
				case 16: {
						int i;
						for ( i = 0; i < m_zI; i ++ ) {
								if ( m_ear_B[i] < m_aKI ) {
										_aIV( i );
								}
						}
						m_aKI = arg1;
						break;
				}
				case 30: {
						_fIIV( arg1, arg2 );
						break;
				}
				case 31: {
						byte sound = -1;
						switch ( arg2 ) {
								case 0: {
										sound = 64;
										break;
								}
								case 1: {
										sound = 65;
										break;
								}
								default: {
										break;
								}
						}
						_aIIIZV( arg1, 20, sound, false );
						break;
				}
				case 32: {
						_fV();
						break;
				}
				case 35: {
						int i;
						for ( i = 0; i < m_PI; i ++ ) {
								_jIV( m_QI + i );
						}
						for ( i = 0; i < m_NI; i ++ ) {
								if ( m_dar_S[i] == arg1 ) {
										m_aS = -1;
										m_BI = -1;
										m_UI = 0;
										int j;
										for ( j = 0; j < 20; j ++ ) {
												m_gar_S[j] = -1;
										}
										// start index is the sum of the sizes of all preceding groups
										int offset = 0;
										for ( j = 0; j < i; j ++ ) {
												offset += m_lar_B[j];
										}
										m_QI = offset;
										m_PI = m_lar_B[i];
										for ( j = 0; j < m_PI; j ++ ) {
												_dIZV( m_QI + j, false );
										}
								}
						}
						break;
				}
				case 70: {
						m_bOI = 16711680;
						m_FZ = true;
						m_bPI = 0;
						m_bQI = 0;
						m_EZ = true;
						break;
				}
				case 71: {
						m_FZ = false;
						m_bOI = 0;
						m_bPI = 0;
						m_bQI = 0;
						m_EZ = false;
						break;
				}
				case 75: {
						m_EZ = true;
						if ( arg2 == 0 ) {
								m_bPI = arg1 << 24;
								m_bOI = m_bPI;
								m_bQI = 0;
						} else {
								m_bOI = 0;
								m_bPI = 14680064;
								m_bQI = (m_bPI - m_bOI) / arg2;
						}
						break;
				}
				case 81: {
						int frame = 20;
						if ( 20 >= d.m_qI ) {
								frame = d.m_qI - 1;
						}
						m_ecd._eIV( frame );
						break;
				}
				case 100: {
						int i;
						for ( i = 0; i < m_buI; i ++ ) {
								d obj = m_car_cd[i];
								if ( (obj != null) && (obj.m_dB == 16) ) {
										obj._iV();
										break;
								}
						}
						break;
				}
				case 110: {
						m_awI = 0;
						m_axI = 4194304;
						m_ayI = 262144;
						break;
				}
				case 111: {
						m_awI = 0;
						m_axI = 4194304;
						m_ayI = 524288;
						break;
				}
				case 112: {
						m_awI = 0;
						m_axI = 0;
						m_ayI = 0;
						m_azI = -1;
						m_aAI = -1;
						break;
				}
				case 113: {
						m_awI = 0;
						m_axI = 4194304;
						m_ayI = 262144;
						m_azI = arg1 << 8;
						m_aAI = arg2 << 8;
						break;
				}
				case 120: {
						_aIZV( arg1, false );
						break;
				}
				case 121: {
					_aIIV( arg1, m_iar_I[arg1] );
					m_bI |= 4;
					break;
				}
				case 122: {
						if ( (arg1 < 4) && (m_iar_I[arg1] > 0) ) {
								m_xI = arg1;
						}
						m_bI |= 4;
						break;
				}
				case 150: {
						_lIV( 2 );
						break;
				}
				case 151: {
						if ( !m_lZ ) {
								_fIV( 4 );
						}
						break;
				}
				case 152: {
						if ( !m_lZ ) {
								_fIV( 5 );
						}
						break;
				}
				case 153: {
						if ( !m_lZ ) {
								_fIV( 3 );
						}
						break;
				}
				case 160: {
						_lIV( 10 );
						m_aFI = arg1;
						m_aGI = arg2;
						m_aHI = 0;
						m_aII = 0;
						break;
				}
				case 170: {
						if ( !m_mZ ) {
								m_mZ = true;
								m_acI = 900;
						}
						break;
				}
				case 171: {
						_lIV( 5 );
						break;
				}
				case 180: {
						if ( m_GZ ) {
								m_bSI = (byte)arg1;
						}
						break;
				}
				case 181: {
						m_GZ = false;
						break;
				}
				case 182: {
						m_HZ = true;
						break;
				}
				case 183: {
						m_HZ = false;
						break;
				}
				case 200: {
						_aaV();
						_aar_BIV( _aIar_B( 44 ), 20 );
						break;
				}
				default: {
						break;
				}
				}
		}
	

		private static void _EV() {
				_adV();
				m_TI = 0;
				m_aVI = 0;
				m_bgI = 27;
				m_biI = 246;
				m_fcd.m_bI -= 4096;
				m_bI = -1;
				m_ccd = m_bcd;
				_dcdV( m_bcd );
				_kIV( 0 );
		}
	

		private static void _ncGraphicsV(Graphics graphics) {
				_vcGraphicsV( graphics );
				graphics.setClip( 0, 0, 240, 320 );
				graphics.setColor( m_avI );
				graphics.fillRect( 0, 0, 240, m_bgI );
				graphics.fillRect( 0, m_bgI + m_biI, 240, 320 - m_bgI - m_biI );
				graphics.setClip( 0, m_bgI, 240, m_biI );
				_DcGraphicsV( graphics );
				_tcGraphicsV( graphics );
		}
	

		public static void _aIIIIV(int targetId, int action, int param1, int param2) {
				int i;
				for ( i = 0; i < m_buI; i ++ ) {
						if ( (m_car_cd[i] != null) && (m_car_cd[i].m_dS == targetId) ) {
								m_car_cd[i]._aIIIV( action, param1, param2 );
								return;
						}
				}
				for ( i = 0; i < m_bvI; i ++ ) {
						if ( m_dar_cd[i].m_dS == targetId ) {
								m_dar_cd[i]._aIIIV( action, param1, param2 );
								return;
						}
				}
				for ( i = 0; i < m_bDI; i ++ ) {
						if ( (m_lar_cd[i] != null) && (m_lar_cd[i].m_dS == targetId) ) {
								m_lar_cd[i]._aIIIV( action, param1, param2 );
								return;
						}
				}
				// otherwise the id names an area: forward the action to matching objects inside it
				for ( i = 0; i < d.m_iI; i ++ ) {
						if ( d.m_dar_I[i] == targetId ) {
								int j;
								for ( j = 0; j < m_buI; j ++ ) {
										d obj = m_car_cd[j];
										if ( (obj != null) && (obj.m_aI >= d.m_ear_I[i]) && (obj.m_aI <= d.m_gar_I[i]) && (obj.m_bI >= d.m_far_I[i]) && (obj.m_bI <= d.m_har_I[i]) ) {
												if ( obj.m_dB == 89 ) {
														if ( action == 60 ) {
																obj._aIIIV( 20, -1, -1 );
														} else if ( action == 61 ) {
																obj._aIIIV( 21, -1, -1 );
														} else if ( (action == 22) || (action == 23) ) {
																obj._aIIIV( action, param1, param2 );
														}
												}
												if ( obj.m_dB == 80 ) {
														if ( action == 62 ) {
																obj._aIIIV( 20, -1, -1 );
														} else if ( action == 63 ) {
																obj._aIIIV( 21, -1, -1 );
														} else if ( (action == 22) || (action == 23) ) {
																obj._aIIIV( action, param1, param2 );
														}
												}
										}
								}
								break;
						}
				}
		}
	

		private static void _FV() {
				m_abI = 50;
				m_ecd._dV();
				m_arI = 0;
				_kIV( 2 );
				m_WI = 10;
				m_XI = 120 + _cII( 60 );
				m_YI = 0;
				m_ZI = 0;
				m_aaI = 0;
				m_par_B = null;
		}
	

		private static void _GV() {
				if ( m_abI > 0 ) {
						m_abI --;
				}
				if ( (m_WI == m_XI) && (m_YI == 0) ) {
						m_arI ++;
						if ( m_arI > 20 ) {
								m_aaI ++;
								if ( m_aaI >= m_rar_I.length ) {
										int i;
										m_aaI = m_rar_I.length - 1;
										_kIV( 10 );
										m_aFI = 131;
										m_aGI = 40;
										m_aHI = 0;
										m_aII = 0;
										for ( i = 0; i < m_Aar_I.length; i ++ ) {
												if ( m_Aar_I[i] == m_atI ) {
														if ( m_asI < i + 1 ) {
																m_asI = i + 1;
																m_bsI = i;
														}
														break;
												}
										}
								}
								m_arI = 0;
						}
				} else {
						if ( m_YI != 0 ) {
								m_par_B = null;
						}
						if ( m_fI % 10 == 0 ) {
								m_par_B = null;
						}
						if ( Math.abs( m_WI - m_XI ) < 10 ) {
								m_WI += m_YI / 2;
								m_YI += m_ZI / 2;
						} else {
								m_WI += m_YI / 2;
								m_YI += m_ZI;
						}
						if ( m_WI < 1 ) {
								m_WI = 1;
								m_YI = 0;
								m_ZI = 0;
						}
						if ( m_WI > 238 ) {
								m_WI = 238;
								m_YI = 0;
								m_ZI = 0;
						}
						if ( (m_bZI & 4112) != 0 ) {
								m_YI = -2;
								m_ZI = 0;
						} else if ( (m_bZI & 8256) != 0 ) {
								m_YI = 2;
								m_ZI = 0;
						} else if ( (m_bYI & 4112) != 0 ) {
								m_ZI -= 4;
						} else if ( (m_bYI & 8256) != 0 ) {
								m_ZI += 4;
						} else {
								m_ZI = 4 * m_ZI / 5;
								m_YI = 4 * m_YI / 5;
						}
				}
		}
	

		private static void _ocGraphicsV(Graphics graphics) {
				graphics.setClip( 0, 0, 240, 320 );
				graphics.setColor( 0 );
				graphics.fillRect( 0, 0, 240, 40 );
				graphics.fillRect( 0, m_bgI + m_biI, 240, 320 - m_bgI - m_biI );
				graphics.fillRect( 0, 140, 240, 40 );
				if ( m_abI > 0 ) {
						int centerY = (320 + m_bgI + m_biI) / 2;
						int frameCount = m_aar_ca[6].getSeqLength( 15 );
						m_aar_ca[6].drawEntryGraphics( graphics, 15, m_abI % frameCount, 88, centerY, 0 );
						frameCount = m_aar_ca[6].getSeqLength( 16 );
						m_aar_ca[6].drawEntryGraphics( graphics, 16, m_abI % frameCount, 152, centerY, 0 );
				}
				m_bca.setLayer( 0 );
				graphics.setColor( 8421504 );
				int pos;
				for ( pos = 86; pos <= 106; pos += 2 ) {
						int x = 20 + 200 * (pos - 86) / 20;
						graphics.drawLine( x, 150, x, 155 );
						m_bca.drawString( graphics, Integer.toString( pos ), x, 150, 33 );
				}
				for ( pos = 55; pos <= 160; pos += 10 ) {
						int x = 5 + 230 * (pos - 55) / 105;
						graphics.drawLine( x, 170, x, 165 );
						m_bca.drawString( graphics, Integer.toString( pos ), x, 170, 17 );
				}
				m_aar_ca[41].drawFrame( graphics, 0, 120, 244, 0 );
				for ( pos = 0; pos < 36; pos += 2 ) {
						int dotX = 120 + 22 * _eII( pos * 10 ) / 256;
						int dotY = 240 + 22 * _dII( pos * 10 ) / 256;
						graphics.setColor( 16711680 );
						graphics.fillRect( dotX - 1, dotY - 1, 2, 2 );
						graphics.setColor( 0 );
						graphics.drawRect( dotX - 2, dotY - 2, 3, 3 );
				}
				pos = 120 + 8 * _eII( 2 * m_WI ) / 256;
				int needleY = 240 + 8 * _dII( 2 * m_WI ) / 256 + 4;
				graphics.setColor( 16711680 );
				graphics.fillRect( pos - 1, needleY - 1, 2, 2 );
				int barColor = 8323072;
				if ( m_WI == m_XI ) {
						barColor = 32512;
				}
				int distance = Math.abs( m_WI - m_XI );
				graphics.setColor( 2 * barColor );
				graphics.drawLine( m_WI, 141, m_WI, 178 );
				graphics.setColor( barColor );
				graphics.drawLine( m_WI - 1, 142, m_WI - 1, 177 );
				graphics.drawLine( m_WI + 1, 142, m_WI + 1, 177 );
				if ( distance == 0 ) {
						if ( m_fI % 6 < 3 ) {
								m_bca.measureText( _aIar_B( 101 ) );
								int boxWidth = SpriteFont.textWidth + 16;
								graphics.setColor( 16762368 );
								graphics.drawRect( (240 - boxWidth) / 2, 283, boxWidth, 15 );
								m_bca.setLayer( 0 );
								m_bca.drawBytes( graphics, _aIar_B( 101 ), 120, 290, 3 );
								m_abI = 0;
						}
						byte[] text = _aIar_B( m_rar_I[m_aaI] );
						short[] lineBreaks = m_bca.wrapText( text, 232 );
						m_bca.setLayer( 2 );
						m_bca.drawLineRange( text, lineBreaks, 120, 20, 0, -1, 3 );
				} else {
						if ( m_par_B == null ) {
								if ( distance < 10 ) {
										// close to the target: show one random word of the text between dots
										byte[] text = _aIar_B( 99 );
										int[] wordOffsets = new int[30];
										int wordCount = SpriteFont.countLineBreaks( text, 0, text.length, 32, wordOffsets );
										boolean flag = false;
										byte[] dots = "...".getBytes();
										m_par_B = dots;
										int i;
										for ( i = 0; i < 1; i ++ ) {
												int word;
												int start = wordOffsets[word = _cII( wordCount - 1 )];
												int end = wordOffsets[word + 1];
												m_par_B = _aar_Bar_Bar_B( m_par_B, _aar_BIIar_B( text, start, end ) );
												m_par_B = _aar_BcStringar_B( m_par_B, "..." );
										}
								} else {
										// far from the target: surround the text with a random number of dots
										byte[] buffer;
										byte[] prefix = buffer = new byte[_cII( 20 ) + 1];
										int i;
										for ( i = 0; i < buffer.length; i ++ ) {
												buffer[i] = 46;
										}
										byte[] suffix = buffer = new byte[_cII( 20 ) + 1];
										for ( i = 0; i < buffer.length; i ++ ) {
												buffer[i] = 46;
										}
										m_par_B = _aar_Bar_Bar_B( prefix, _aIar_B( 97 ) );
										_fIV( 2 );
										m_par_B = _aar_Bar_Bar_B( m_par_B, suffix );
								}
						}
						short[] lineBreaks = m_bca.wrapText( m_par_B, 232 );
						if ( distance < 10 ) {
								m_bca.setLayer( 2 );
						} else {
								m_bca.setLayer( 0 );
						}
						m_bca.drawLineRange( m_par_B, lineBreaks, 120, 20, 0, -1, 3 );
				}
				if ( _cZ() ) {
						graphics.setColor( 5219815 );
						int i;
						for ( i = 0; i < 4; i ++ ) {
								graphics.fillRect( 230 + i, 313 + i, 7 - 2 * i, 1 );
						}
				}
		}
	

		private static void _HV() {
				if ( m_mZ ) {
						m_ecd._dV();
						m_arI = 0;
						_kIV( 5 );
						m_rar_B = new byte[6];
						m_bB = 0;
						m_cB = -1;
						m_nZ = false;
						m_bZI = 0;
				}
		}

    private static void _IV() {
        m_arI++;
        if (m_nZ) {
            if (m_arI > 25) {
                m_bI = -1;
                _kIV(0);
                m_mZ = false;
                m_nZ = false;
                m_arI = 0;
                _bIV(0);
                return;
            }
        } else {
            byte digit = -1;
            if ((m_bZI & 1023) != 0) {
                // the highest set bit among the ten digit keys gives the digit
                for (int i = 1; i <= 10; i++) {
                    if ((m_bZI >> i) == 0) {
                        digit = (byte) (i - 1);
                        break;
                    }
                }
            } else {
                if ((m_bZI & 32768) != 0) {
                    if (m_bB == 0) {
                        m_bI = -1;
                        _kIV(0);
                        m_rar_B = null;
                        return;
                    }
                    if (m_cB == -1) {
                        m_bB--;
                        if (m_rar_B[m_bB] > 10) {
                            m_cB = (byte) (m_rar_B[m_bB] / 10);
                            m_rar_B[m_bB] = m_cB;
                            return;
                        }
                    }
                    m_cB = -1;
                    m_rar_B[m_bB] = 0;
                    return;
                }
                if ((m_bZI & 65536) != 0 && m_bB >= 6) {
                    if (_bZ()) {
                        m_nZ = true;
                        m_arI = 0;
                        return;
                    }
                    m_bB = 0;
                    m_cB = -1;
                    m_nZ = false;
                    for (int i = 0; i < 6; i++) {
                        m_rar_B[i] = 0;
                    }
                    return;
                }
            }
            if (digit != -1 && m_bB < 6) {
                m_cB = digit;
                m_rar_B[m_bB] = (byte) (m_rar_B[m_bB] * 10 + digit);
                if (m_bB < 2 || m_rar_B[m_bB] > 10) {
                    m_bB++;
                    m_cB = -1;
                }
            }
        }
    }

    private static void _pcGraphicsV(Graphics graphics) {
        graphics.setClip(0, 0, 240, 320);
        graphics.setColor(0);
        graphics.fillRect(0, 0, 240, 320);
        m_bca.setLayer(2);
        int y = 40;
        m_bca.drawString(graphics, ">:", 10, 40, 20);
        int x = 18;
        for (int i = 0; i < m_bB; i++) {
            m_bca.drawString(graphics, Integer.toString(m_rar_B[i]), x, 40, 20);
            x += 8;
            if (i > 1) {
                x += 4;
            }
        }
        if (m_cB != -1) {
            m_bca.drawString(graphics, Integer.toString(m_cB), x, 40, 20);
            x += 4;
        }
        if (m_nZ) {
            y = 40 + m_bca.lineGap + (m_bca.frameHeight[0] & 255);
            m_bca.drawString(graphics, ">:", 10, y, 20);
            x = 18;
        }
        if (m_fI % 8 < 4) {
            graphics.setColor(65280);
            graphics.fillRect(x, y, 4, 7);
        }
        if (m_bB == 0) {
            _acGraphicsIIV(graphics, 34, 38);
        } else if (m_bB < 6) {
            _acGraphicsIIV(graphics, 103, 38);
        } else {
            _acGraphicsIIV(graphics, 103, 102);
        }
    }

    private static void _qcGraphicsV(Graphics graphics) {
        int totalSeconds = m_acI / 10;
        if (m_nZ) {
            if (m_arI < 15) {
                totalSeconds = _cII(10000);
            } else {
                totalSeconds = 6480;
            }
        }
        int minutes = totalSeconds / 60;
        int secs = totalSeconds % 60;
        String text = "";
        if (minutes < 10) {
            text = text + "00";
        } else if (minutes < 100) {
            text = text + "0";
        }
        text = text + Integer.toString(minutes) + ":";
        if (secs < 10) {
            text = text + "0";
        }
        text = text + Integer.toString(secs);
        if (totalSeconds > 10) {
            m_aca.setLayer(0);
        } else {
            m_aca.setLayer(1);
        }
        int clipX = graphics.getClipX();
        int clipY = graphics.getClipY();
        int clipW = graphics.getClipWidth();
        int clipH = graphics.getClipHeight();
        if (m_apI == 5) {
            graphics.setColor(0);
        } else {
            graphics.setColor(m_avI);
        }
        graphics.fillRect(101, 277, 38, 12);
        graphics.setClip(0, 0, 240, 283);
        m_aca.drawString(graphics, text, 120, 282, 3);
        graphics.setClip(0, 284, 240, 36);
        m_aca.drawString(graphics, text, 120, 284, 3);
        graphics.setClip(clipX, clipY, clipW, clipH);
    }

    private static boolean _bZ() {
        for (int i = 0; i < 6; i++) {
            if (m_qar_B[i] != m_rar_B[i]) {
                return false;
            }
        }
        return true;
    }

    public static int _aIII(int px, int py) {
        int col = (px >> 8) / 16;
        int row = (py >> 8) / 16;
        if (col < 0) {
            col = 0;
        }
        if (col >= m_blI) {
            col = m_blI - 1;
        }
        if (row < 0) {
            row = 0;
        }
        if (row >= m_bmI) {
            row = m_bmI - 1;
        }
        return col + row * m_blI;
    }

    public static int _bIII(int px, int py) {
        int col = (px >> 8) / 16;
        int row = (py >> 8) / 16;
        return col >= 0 && col < m_blI
                ? row >= 0 && row < m_bmI ? (m_yar_B[col + row * m_blI] & 255) >> 4 : -1
                : -1;
    }

    public static int _aII(int index) {
        return index >= 0 && index < m_bnI ? (m_yar_B[index] & 255) >> 4 : -1;
    }

    public static boolean _cIZ(int type) {
        return type == 4 || type == 3 || type == 5;
    }

    public static boolean _aIIZ(int x, int y) {
        return _cIZ(_bIII(x, y));
    }

    // positions are 8.8 fixed point; radius is in whole units
    private static boolean _bIIIIIZ(int x1, int y1, int x2, int y2, int radius) {
        int dx = Math.abs(x1 - x2);
        int dy = Math.abs(y1 - y2);
        return (int) _aJJ((long) dx * dx + (long) dy * dy >> 16) < radius;
    }

    public static boolean _aIIIIIZ(int x1, int y1, int x2, int y2, int radius) {
        return Math.abs(x1 - x2) < radius << 8 && Math.abs(y1 - y2) < radius << 8;
    }

    public static boolean _acdcdIZ(d p1, d p2, int radius) {
        return _bIIIIIZ(p1.m_aI, p1.m_bI, p2.m_aI, p2.m_bI, radius);
    }

    public static boolean _bcdcdIZ(d p1, d p2, int radius) {
        return _aIIIIIZ(p1.m_aI, p1.m_bI, p2.m_aI, p2.m_bI, radius);
    }

    public static int _acdcdI(d from, d to) {
        return Math.abs(to.m_aI - from.m_aI) >= Math.abs(to.m_bI - from.m_bI) ? (to.m_aI - from.m_aI >= 0 ? 3 : 2) : (to.m_bI - from.m_bI >= 0 ? 1 : 0);
    }

    private static void _cIIIV(int screen, int selected, int extra) {
        pushMenu();
        m_bI = -1;
        m_cI = -1;
        _hIV(23);
        m_adI = 0;
        m_aeI = selected;
        m_afI = screen;
        if (screen == 1) {
            m_aeI = 1;
            for (int i = 0; i < 87; i++) {
                byte[] entry;
                if ((entry = _aIar_B(438 + i)) != null && entry.length == 1 && entry[0] == 42) {
                    m_aeI++;
                }
            }
        }
        if (screen == 0 && m_aar_ca[15] == null) {
            _acStringZZ("/d5", false);
            m_aar_ca[15] = new SpriteFont();
            m_aar_ca[15].load(_dIar_B(7), 0);
            byte[][] labels = new byte[5][];
            int i;
            for (i = 0; i < 5; i++) {
                labels[i] = _dIar_B(8 + i);
            }
            m_aar_ca[15].buildLayer(0, 0, -1, -1);
            m_aar_ca[15].setRemap(0, (byte[]) null);
            for (i = 0; i < 5; i++) {
                m_aar_ca[15].setRemap(i + 1, labels[i]);
            }
            m_aar_ca[15].release();
            _avV();
        }
    }

    private static void _JV() {
        if ((m_bZI & 4112) != 0) {
            m_bI = -1;
            m_cI = -1;
            m_adI--;
            if (m_adI < 0) {
                m_adI = m_aeI - 1;
            }
        }
        if ((m_bZI & 8256) != 0) {
            m_bI = -1;
            m_cI = -1;
            m_adI++;
            if (m_adI >= m_aeI) {
                m_adI = 0;
            }
        }
        if ((m_bZI & 4227072) != 0) {
            m_bI = -1;
            m_cI = -1;
            m_rZ = true;
            popMenu();
        }
        if (m_afI == 0) {
            m_bI = -1;
        }
    }

    private static void _rcGraphicsV(Graphics graphics) {
        if (m_cI != 0) {
            m_cI = 0;
            m_acGraphics.setClip(0, 0, 240, 320);
            _acGraphicsIZV(m_acGraphics, 0, false);
            _acGraphicsIIV(m_acGraphics, 34, 38);
            m_aca.lineGap = 2;
            m_aca.setLayer(0);
            switch (m_afI) {
                case 0:
                    _KV();
                    break;
                case 1:
                    {
                        m_aca.lineGap = 3;
                        int start = 0;
                        boolean matched = false;
                        int count = 0;
                        // entries consisting of a single '*' separate the pages
                        if (m_adI != 0) {
                            for (int i = 0; i < 87; i++) {
                                byte[] line;
                                if ((line = _aIar_B(438 + i)) != null && line.length == 1 && line[0] == 42) {
                                    count++;
                                    if (count == m_adI) {
                                        start = i + 1;
                                        break;
                                    }
                                }
                            }
                        }
                        int end = 87;
                        for (int i = start + 1; i < 87; i++) {
                            byte[] line;
                            if ((line = _aIar_B(438 + i)) != null && line.length == 1 && line[0] == 42) {
                                end = i;
                                break;
                            }
                        }
                        String text = "";
                        byte[] data = text.getBytes();
                        for (int i = start; i < end; i++) {
                            data = _aar_Bar_Bar_B(data, _aIar_B(438 + i));
                            if (i == 2) {
                                data = _aar_BcStringar_B(data, m_acString);
                            }
                            if (i != end - 1) {
                                data = _aar_BcStringar_B(data, "\n");
                            }
                            data = _aar_BcStringar_B(data, "  ");
                            data[data.length - 2] = 1;
                            data[data.length - 1] = -1;
                        }
                        short[] breaks = m_aca.wrapText(data, 220);
                        m_aca.drawLineRange(data, breaks, 120, 160, 0, -1, 3);
                        break;
                    }
            }
            m_acGraphics.setColor(8437952);
            m_acGraphics.fillTriangle(1, 160, 4, 163, 4, 157);
            m_acGraphics.fillTriangle(235, 157, 235, 163, 238, 160);
        }
        if (m_bI != 0) {
            m_bI = 0;
            graphics.drawImage(m_acImage, 0, 0, 20);
            if (m_afI == 0 && m_sar_I[m_adI] == 435) {
                int count = m_aar_ca[6].getSeqLength(18);
                m_aar_ca[6].drawEntryGraphics(graphics, 18, m_fI % count, 120, m_agI, 0);
            }
        }
    }

    private static int _cIII(int entryIndex, int y) {
        byte[] data = _aIar_B(entryIndex);
        short[] lines = m_aca.wrapText(data, 220);
        if (m_oZ) {
            m_aca.drawLineRange(data, lines, 120, y, 0, -1, 17);
        }
        return lines[0] * m_aca.getLineHeight() + (lines[0] - 1) * m_aca.lineGap;
    }

    private static int _fII(int y) {
        switch (m_adI) {
            case 0:
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(31, 84, y, 0);
                    m_aar_ca[6].renderFrame(32, 108, y, 0);
                    m_aar_ca[6].renderFrame(33, 132, y, 0);
                    m_aar_ca[6].renderFrame(34, 156, y, 0);
                }
                y += 11;
                y += _cIII(418, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(66, 84, y, 0);
                    m_aar_ca[6].renderFrame(67, 108, y, 0);
                    m_aar_ca[6].renderFrame(68, 132, y, 0);
                    m_aar_ca[6].renderFrame(69, 156, y, 0);
                }
                y += 11;
                y += _cIII(419, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(35, 120, y, 0);
                }
                y += 11;
                y += _cIII(420, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(37, 120, y, 0);
                }
                y += 11;
                y += _cIII(421, y);
                break;
            case 1:
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(70, 120, y, 0);
                }
                y += 11;
                y += _cIII(422, y);
                y += 12;
                y += _cIII(423, y);
                y += 12;
                y += _cIII(424, y);
                break;
            case 2:
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(10, 120, y, 0);
                }
                y += 11;
                y += _cIII(426, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(9, 120, y, 0);
                }
                y += 11;
                y += _cIII(427, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(11, 120, y, 0);
                }
                y += 11;
                y += _cIII(428, y);
                break;
            case 3:
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(14, 120, y, 0);
                }
                y += 11;
                y += _cIII(430, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].renderFrame(13, 120, y, 0);
                }
                y += 11;
                y += _cIII(431, y);
                y += 12;
                y += _cIII(432, y);
                break;
            case 4:
                y += 22;
                if (m_oZ) {
                    m_aar_ca[15].remapIndex = 0;
                    m_aar_ca[15].drawEntry(0, 0, 120, y, 0);
                }
                y += 11;
                y += _cIII(434, y);
                break;
            case 5:
                y += 22;
                m_aar_ca[15].remapIndex = 0;
                m_agI = y;
                y += 11;
                y += _cIII(436, y);
                break;
        }
        return y;
    }

    private static void _KV() {
        m_aca.lineGap = 2;
        m_aca.setLayer(0);
        SpriteFont.setGraphics(m_acGraphics);
        m_aca.drawBytesWrapped(_aIar_B(m_sar_I[m_adI]), 120, 20, 17);
        // first pass only measures the height, second pass draws centered
        m_oZ = false;
        int height = _fII(0);
        m_oZ = true;
        _fII(160 - height / 2);
    }

    private static void _LV() {
        if (m_dcd != null) {
            m_fcd.m_aI = -m_dcd.m_aI + 30720;
            m_fcd.m_bI = -m_dcd.m_bI + 35584;
            m_dcd = null;
        } else if (m_ccd != null && m_pZ) {
            m_ajI = 120 - (m_fcd.m_aI + m_ccd.m_aI >> 8);
            m_akI = 123 - (m_fcd.m_bI + m_ccd.m_bI >> 8) + 16;
            boolean slowed = false;
            if (d.m_jI == 115 || d.m_jI == 114 || d.m_jI == 30) {
                slowed = true;
            }
            if (m_ajI < m_alI) {
                if (slowed || d.m_mI != 2) {
                    m_ajI += 8;
                    if (m_ajI > m_alI) {
                        m_ajI = m_alI;
                    }
                }
            } else if (m_ajI > m_alI) {
                if (slowed || d.m_mI != 3) {
                    m_ajI -= 8;
                    if (m_ajI < m_alI) {
                        m_ajI = m_alI;
                    }
                }
            }
            if (m_akI < m_amI) {
                if (slowed || d.m_mI != 0) {
                    m_akI += 8;
                    if (m_akI > m_amI) {
                        m_akI = m_amI;
                    }
                }
            } else if (m_akI > m_amI) {
                if (slowed || d.m_mI != 1) {
                    m_akI -= 8;
                    if (m_akI < m_amI) {
                        m_akI = m_amI;
                    }
                }
            }
            m_fcd.m_aI = -m_ccd.m_aI + (120 - m_ajI << 8);
            m_fcd.m_bI = -m_ccd.m_bI + (123 - m_akI + 16 << 8);
        }
    }

    private static void _MV() {
        if (m_ccd != null) {
            int targetX = -m_ccd.m_aI + 30720;
            int targetY = -m_ccd.m_bI + 31488 + 4096;
            int curX = -m_fcd.m_aI;
            int curY = -m_fcd.m_bI;
            if (m_ccd != null) {
                curX = m_ccd.m_aI - 0;
                curY = m_ccd.m_bI - 8192;
            }
            int sectionX = curX / 49152 * 49152;
            int sectionY = curY / 40960 * 40960;
            if (m_anI != sectionX || m_aoI != sectionY) {
                m_anI = sectionX;
                m_aoI = sectionY;
                m_rZ = true;
                _dIIV(sectionX >> 8, sectionY >> 8);
                m_fcd.m_aI = targetX;
                m_fcd.m_bI = targetY;
            }
            if (d.m_jI == 0) {
                m_fcd.m_aI = (7 * m_fcd.m_aI + targetX) >> 3;
                m_fcd.m_bI = (7 * m_fcd.m_bI + targetY) >> 3;
            } else {
                m_fcd.m_aI = (3 * m_fcd.m_aI + targetX) >> 2;
                m_fcd.m_bI = (3 * m_fcd.m_bI + targetY) >> 2;
            }
            if (-m_fcd.m_aI < sectionX) {
                m_fcd.m_aI = -sectionX;
            }
            if (-m_fcd.m_aI + 61440 > sectionX + 49152) {
                m_fcd.m_aI = -sectionX - 49152 + 61440;
            }
        }
    }

    private static void _NV() {
        int targetX;
        int targetY;
        if (m_ccd == null) {
            targetX = -m_ahI + 120 << 8;
            targetY = -m_aiI + 123 << 8;
        } else {
            targetX = -m_ccd.m_aI + 30720;
            targetY = -m_ccd.m_bI + 31488;
            targetX -= m_ahI << 8;
            targetY -= m_aiI << 8;
        }
        m_fcd.m_aI = targetX + m_fcd.m_aI >> 1;
        m_fcd.m_bI = targetY + m_fcd.m_bI >> 1;
    }

    private static void _OV() {
        if (m_apI != 110 && m_apI != 111) {
            switch (m_dB) {
                case 0:
                    _LV();
                    break;
                case 1:
                    _MV();
                    break;
                case 2:
                    m_dB = 0;
                    _NV();
                    m_ccd = m_ecd;
                    break;
                case 3:
                    _NV();
                    break;
                default:
                    break;
            }
            if (m_atI == 23 && m_gB == 0 && m_fI % 20 == 0 && _cII(2) == 0) {
                m_gB = (byte) (20 + _cII(10));
                m_beI = 0;
            }
            // Camera shake: alternate the offset and undo the total when it ends
            if (m_gB > 0) {
                m_gB--;
                int shake = m_fI % 4 < 2 ? 256 : -256;
                m_fcd.m_aI += shake;
                m_beI += shake;
                if (m_gB <= 0) {
                    m_fcd.m_aI -= m_beI;
                }
            }
            if (m_eB > 0) {
                m_fcd.m_aI += m_eB % 2 == 0 ? m_eB << 7 : -(m_eB << 7);
                m_eB--;
                if (m_fB > 0) {
                    m_fB--;
                    int spawnX = (m_ecd.m_aI >> 8) - 80 + _cII(160);
                    int spawnY = (m_ecd.m_bI >> 8) - 106 + _cII(213);
                    _bcdV(new d((byte) 1, new int[]{_cII(2)}, 12, spawnX, spawnY, -1));
                }
                if (m_eB == 11) {
                    int roll = _cII(100);
                    if (d._aZ()) {
                        if (roll < 5) {
                            m_ecd._dIV(60);
                        } else {
                            m_ecd._dIV(70);
                        }
                        d.m_bcd = null;
                    }
                }
            }
            // Keep the camera inside the map bounds
            int minX = -(m_blI * 16 - m_bhI << 8);
            int minY = -(m_bmI * 16 - m_biI << 8);
            if (m_fcd.m_aI > 0) {
                m_fcd.m_aI = 0;
            }
            if (m_fcd.m_aI < minX) {
                m_fcd.m_aI = minX;
            }
            if (m_fcd.m_bI > 0) {
                m_fcd.m_bI = 0;
            }
            if (m_fcd.m_bI < minY) {
                m_fcd.m_bI = minY;
            }
        }
    }

    private static void _dcdV(d target) {
        m_fcd.m_aI = -target.m_aI + 30720;
        m_fcd.m_bI = -target.m_bI + 35584;
    }

    private static void _kIV(int state) {
        m_apI = state;
    }

    private static void _lIV(int nextState) {
        m_aqI = nextState;
    }

    private static boolean _cZ() {
        return state != 4 ? false
                : m_apI != 1 && m_apI != 112 && m_apI != 110 && m_apI != 10 && m_apI != 111 && m_apI != 5 && m_apI != 11
                ? m_apI == 2 ? true : m_apI == 0 && m_aBI <= 0 : false;
    }

    private static boolean _dZ() {
        if (!_cZ()) {
            return false;
        }
        stopSound();
        System.gc();
        pushMenu();
        _aar_IIV(m_dar_I, 1);
        _hIV(6);
        return true;
    }

    private static void _dIIIV(int level, int x, int y) {
        m_aLI = 0;
        m_aMI = 0;
        m_aNI = 0;
        m_aOI = 0;
        m_aWI = -1;
        m_var_B = null;
        if (m_atI == level) {
            m_ecd.m_aI = x << 8;
            m_ecd.m_bI = y << 8;
            _dcdV(m_ecd);
            m_ecd._dIV(0);
        } else {
            _bIIIIV(level, x, y, 1);
        }
    }

    // Tracks two key sequences; completing the first toggles d.m_dZ,
    // completing the second runs the action selected by m_aWI.
    private static void _PV() {
        if ((m_bZI & m_tar_I[m_aLI]) != 0) {
            m_aLI++;
            if (m_aLI == m_tar_I.length) {
                d.m_dZ = !d.m_dZ;
                m_aLI = 0;
            }
            m_aMI = 10;
        } else {
            m_aMI--;
            if (m_aMI <= 0) {
                m_aMI = 10;
                m_aLI = 0;
            }
        }
        if ((m_bZI & m_uar_I[m_aNI]) == 0) {
            m_aOI--;
            if (m_aOI <= 0) {
                m_aOI = 10;
                m_aNI = 0;
            }
        } else {
            m_aNI++;
            if (m_aNI == m_uar_I.length) {
                if (m_apI == 2) {
                    m_aLI = 0;
                    m_aMI = 0;
                    m_aNI = 0;
                    m_aOI = 0;
                    m_WI = m_XI;
                    m_YI = 0;
                    return;
                }
                int i;
                switch (m_aWI) {
                    case 81:
                        _dIIIV(8, 466, 227);
                        break;
                    case 82:
                        _dIIIV(8, 170, 576);
                        for (i = 0; i < m_buI; i++) {
                            d obj;
                            if ((obj = m_car_cd[i]) != null && obj.m_dB == 6) {
                                obj.m_aI = 46080;
                                obj.m_bI = 135680;
                            }
                        }
                        return;
                    case 83:
                        _dIIIV(9, 928, 320);
                        return;
                    case 84:
                        _dIIIV(6, 600, 58);
                        m_aWI = -1;
                        m_var_B = null;
                        break;
                    case 86:
                        if (m_hcd != null && m_hcd.m_dB == 24) {
                            _aIZV(2, false);
                            m_xI = 2;
                            for (i = 0; i < 5; i++) {
                                m_hcd._eIV(100);
                            }
                        }
                        m_aWI = -1;
                        m_var_B = null;
                        break;
                    case 87:
                        _dIIIV(22, 603, 182);
                        break;
                    case 88:
                        if (m_atI == 22 || m_atI == 13 || m_atI == 7) {
                            _bIIIIV(7, 608, 47, 1);
                        }
                        if (m_atI == 18) {
                            _bIIIIV(16, 32, 664, 1);
                        }
                        m_aWI = -1;
                        m_var_B = null;
                        break;
                    case 89:
                        m_mZ = true;
                        m_acI = 900;
                        _dIIIV(23, 600, 220);
                        break;
                    case 90:
                        _kIV(0);
                        m_mZ = false;
                        m_nZ = false;
                        m_arI = 0;
                        _bIV(0);
                        m_aWI = -1;
                        m_var_B = null;
                        break;
                    case 91:
                        _dIIIV(23, 369, 765);
                        break;
                    case 92:
                        _dIIIV(24, 568, 677);
                        d.m_mI = 3;
                        break;
                    case 93:
                        _dIIIV(17, 160, 300);
                        break;
                    case 94:
                        for (int j = 0; j < m_buI; j++) {
                            d obj;
                            if ((obj = m_car_cd[j]) != null && obj.m_dB == 10 && obj.m_bar_I[0] == 2) {
                                obj._eIV(100);
                                obj._eIV(100);
                                obj._eIV(100);
                            }
                        }
                        m_aWI = -1;
                        m_var_B = null;
                        break;
                    case 95:
                        _dIIIV(17, 180, 668);
                        break;
                    case 353:
                        _dIIIV(16, 364, 495);
                        break;
                    case 358:
                        _dIIIV(16, 80, 130);
                        break;
                    default:
                        break;
                }
                m_aNI = 0;
            }
            m_aOI = 10;
        }
    }

    private static void updatePlay() {
        if (m_eI >= 0) {
            m_eI--;
        }
        if ((m_bZI & 0x8000) == 0 && m_eI != 0 || !_dZ()) {
            if (m_aXI > 0) {
                m_aXI--;
                if (m_aXI == 0) {
                    m_war_B = null;
                }
            }
            // Pulse speed of the bar color depends on the distance to a point
            if (m_azI != -1) {
                int dx = m_ecd.m_aI - m_azI >> 8;
                int dy = m_ecd.m_bI - m_aAI >> 8;
                int distSq = dx * dx + dy * dy;
                int maxDistSq = 409600;
                int speed;
                if (distSq > maxDistSq) {
                    speed = 4;
                } else if (distSq == 0) {
                    speed = 8;
                } else {
                    speed = 8 - 4 * distSq / maxDistSq;
                }
                if (m_ayI < 0) {
                    m_ayI = -speed << 16;
                } else {
                    m_ayI = speed << 16;
                }
            }
            m_avI += m_ayI;
            if (m_avI >= m_axI) {
                m_avI = m_axI;
                m_ayI = -m_ayI;
            }
            if (m_avI <= m_awI) {
                m_avI = m_awI;
                m_ayI = -m_ayI;
            }
            if (m_aBI > 0) {
                m_aBI--;
                if (m_aBI <= 0) {
                    m_bI |= 6;
                }
            } else {
                switch (m_apI) {
                    case 0:
                        if (m_mZ && !m_nZ) {
                            m_acI--;
                            if (m_acI < 0) {
                                _dIV(40);
                            }
                        }
                        if (d.m_jI != 5 && d.m_jI != 6 && (m_bZI & 0x40000) != 0) {
                            m_xI = _cI();
                            m_bI |= 4;
                        }
                        _adV();
                        _CV();
                        if (m_aqI != -1) {
                            if (m_aqI == 2) {
                                _FV();
                            } else if (m_aqI == 5) {
                                _HV();
                            } else {
                                m_apI = m_aqI;
                            }
                            m_aqI = 0;
                        }
                        _apV();
                        _PV();
                        break;
                    case 1:
                        _xV();
                        break;
                    case 2:
                        _GV();
                        _PV();
                        break;
                    case 5:
                        if (m_mZ && !m_nZ) {
                            m_acI--;
                            if (m_acI < 0) {
                                _dIV(40);
                            }
                        }
                        _IV();
                        _PV();
                        break;
                    case 10:
                        _RV();
                        break;
                    case 11:
                        _abV();
                        return;
                    case 110:
                        _DV();
                        break;
                    case 111:
                        _EV();
                        break;
                    case 112:
                        _zV();
                        return;
                    default:
                        break;
                }
                _OV();
            }
        }
    }

    // Queues a pickup notice, counting repeats of the same id
    private static void _mIV(int id) {
        for (int i = 0; i < m_aRI; i++) {
            if (m_war_I[i] == id) {
                m_xar_I[i]++;
                return;
            }
        }
        if (m_aRI != m_war_I.length - 1) {
            m_war_I[m_aRI] = id;
            m_xar_I[m_aRI] = 1;
            m_aRI++;
        }
    }

    private static void _scGraphicsV(Graphics g) {
        m_bI |= 6;
        g.setClip(0, 0, 240, 320);
        SpriteFont.setGraphics(g);
        if ((m_bI & 2) != 0) {
            boolean specialState = false;
            if (m_ecd.m_aS >= 63 && m_ecd.m_aS <= 68) {
                specialState = true;
            }
            if (d.m_jI == 123 || d.m_jI == 101) {
                specialState = true;
            }
            if (m_apI != 110) {
                g.setColor(m_avI);
                g.fillRect(0, 0, 240, 27);
            }
            if (m_war_B != null) {
                if (m_aXI % 4 < 2) {
                    m_bca.setLayer(3);
                    m_bca.drawTextLine(m_war_B, 3, 5, 20);
                }
            } else {
                if (m_var_B != null && m_aWI != 94 && !specialState && m_apI == 0 && m_aBI <= 0) {
                    m_bca.setLayer(0);
                    m_bca.drawTextLine(m_var_B, 3, 12, 6);
                }
                m_bI &= ~2;
            }
            if (specialState) {
                byte[] text = _aIar_B(67);
                m_bca.setLayer(0);
                m_bca.measureText(text);
                m_bca.drawTextLine(text, 120, m_bgI / 2, 3);
            }
            if (m_atI == 10) {
                byte[] text = _aar_BcStringar_B(_aIar_B(68),
                        new StringBuffer().append(" ").append(m_iar_I[5]).append("/").append(3).toString());
                m_bca.lineGap = 2;
                m_bca.setLayer(0);
                m_bca.drawTextLine(text, 220, 13, 10);
            }
            if (m_aWI == 94) {
                m_bca.measureText(_aIar_B(96));
                int barX = 7 + SpriteFont.textWidth;
                int barWidth = 240 - barX - 6;
                m_bca.setLayer(0);
                m_bca.drawTextLine(_aIar_B(96), 3, 12, 6);
                g.setColor(16777215);
                g.drawRect(barX, 10, barWidth + 1, 5);
                g.setColor(16711680);
                int fill = barWidth * d.m_fcd.m_bar_I[3] / 3;
                g.fillRect(barX + 1, 11, fill, 4);
                m_bI &= ~2;
            }
        }
        if (m_atI == 10) {
            m_aar_ca[6].renderFrame(12, 229, 14, 0);
        }
        if ((m_bI & 4) != 0) {
            if (m_apI != 110) {
                g.setColor(m_avI);
                g.fillRect(0, 273, 240, 47);
            }
            boolean showItem = true;
            if (d.m_eZ) {
                showItem = false;
            }
            if ((m_ecd.m_gI & 0x80000) != 0) {
                showItem = false;
            }
            if (d.m_jI >= 120 && d.m_jI <= 123) {
                showItem = false;
            }
            if (showItem) {
                if (m_xI != -1 && m_iar_I[m_xI] > 0) {
                    m_aar_ca[1].renderFrame(m_jar_I[m_xI], 187 + 2 * m_aVI, 297, 0);
                    if (m_iar_I[m_xI] > 1) {
                        String countText = new StringBuffer().append("x").append(Integer.toString(m_iar_I[m_xI])).toString();
                        m_bca.setLayer(0);
                        m_bca.drawTextLine(countText.getBytes(), 203 + 2 * m_aVI, 287, 3);
                    }
                }
                int nextItem;
                if ((nextItem = _cI()) != -1 && nextItem != m_xI) {
                    m_aar_ca[1].renderFrame(6, 216 + m_aVI, 290, 0);
                    m_aar_ca[1].renderFrame(1, 215 + m_aVI, 302, 0);
                }
            }
            if (_cZ()) {
                g.setColor(5219815);
                for (int i = 0; i < 4; i++) {
                    g.fillRect(230 + i, 313 + i, 7 - 2 * i, 1);
                }
            }
            m_bI &= ~4;
            m_bI |= 0x20;
        }
        if ((m_bI & 0x20) != 0) {
            g.setColor(-9600847);
            g.drawRect(44, 285 + m_aVI, 5, 33);
            g.setColor(-10334915);
            g.fillRect(45, 286 + m_aVI, 4, 32);
            // Flash white for one frame when the value changes
            if (d.m_qI != m_aSI && m_fI % 2 == 0) {
                m_aSI = d.m_qI;
                g.setColor(-1);
            } else {
                if (d.m_bZ) {
                    g.setColor(-6291296);
                } else {
                    g.setColor(-589787);
                }
                m_bI &= ~0x20;
            }
            if (d.m_qI > 0) {
                int height = 1 + d.m_qI * 31 / 100;
                g.fillRect(45, 286 + m_aVI + 32 - height, 4, height);
            }
        }
        if (d.m_uI > 0) {
            m_aar_ca[3].setLayer(1);
        }
        m_aar_ca[3].renderFrame(0, 0 - m_aVI, 320, 0);
        m_aar_ca[3].setLayer(0);
        if (m_aUI == 0 && m_aRI > 0) {
            if (m_xar_I[0] == 1) {
                m_uar_B = _acStringar_Bar_B("+ ", _aIar_B(m_war_I[0]));
            } else {
                m_uar_B = _acStringar_Bar_B(new StringBuffer().append("+ ").append(m_xar_I[0]).append("x").toString(),
                        _aIar_B(m_war_I[0]));
            }
            m_aTI = 20;
            m_aUI = 10;
            m_aRI--;
            for (int i = 0; i < m_aRI; i++) {
                m_war_I[i] = m_war_I[i + 1];
                m_xar_I[i] = m_xar_I[i + 1];
            }
        }
        if (m_aUI > 0) {
            if (m_aTI > 0) {
                m_aTI--;
            } else {
                m_aUI--;
            }
            m_bca.setLayer(0);
            m_bca.measureText(m_uar_B);
            g.setColor(m_avI);
            g.fillRect(61, 320 + m_aVI - m_aUI - 2, SpriteFont.textWidth + 4, m_aUI + 2);
            if (m_aUI > 0) {
                m_bca.drawTextLine(m_uar_B, 63, 320 + m_aVI - m_aUI, 20);
            }
        }
    }

    private static void _tcGraphicsV(Graphics g) {
        _FcGraphicsV(g);
        _GcGraphicsV(g);
        _amV();
        updateOverlay();
    }

    private static void paintPlay(Graphics g) {
        SpriteFont.renderMode = 0;
        if (m_cI != 0) {
            m_bI = -1;
        }
        if (m_cI != 0) {
            m_rZ = true;
        }
        switch (m_apI) {
            case 0:
                _vcGraphicsV(g);
                _bcGraphicsZV(g, true);
                _DcGraphicsV(g);
                _lcGraphicsV(g);
                _bcGraphicsZV(g, false);
                _tcGraphicsV(g);
                _EcGraphicsV(g);
                _scGraphicsV(g);
                if (m_mZ) {
                    _qcGraphicsV(g);
                }
                break;
            case 1:
                _jcGraphicsV(g);
                break;
            case 2:
                if ((m_bI & ~0) != 0) {
                    _vcGraphicsV(g);
                    _DcGraphicsV(g);
                    _lcGraphicsV(g);
                    _tcGraphicsV(g);
                    m_bI &= 0;
                }
                _ocGraphicsV(g);
                break;
            case 5:
                _pcGraphicsV(g);
                _qcGraphicsV(g);
                break;
            case 10:
                _ycGraphicsV(g);
                break;
            case 11:
                _scGraphicsV(g);
                _BcGraphicsV(g);
                break;
            case 110:
                _mcGraphicsV(g);
                _EcGraphicsV(g);
                if (m_BI == -1) {
                    m_bI &= ~2;
                    _scGraphicsV(g);
                }
                break;
            case 111:
                _ncGraphicsV(g);
                _tcGraphicsV(g);
                _scGraphicsV(g);
                break;
            case 112:
                _kcGraphicsV(g);
                break;
            default:
                break;
        }
        if (m_aBI > 0) {
            _xcGraphicsV(g);
        }
        m_cI = 0;
    }

	/** Scrolls the 17x20 tile ring buffer so that it covers the view at (viewX, viewY). */
	private static void _dIIV(int viewX, int viewY) {
		boolean redrawAll = m_rZ;
		if (!m_rZ) {
			int deltaX;
			if ((deltaX = viewX - (m_baI << 4)) < 0) {
				int cols;
				if ((cols = -deltaX + 15 >> 4) >= 17) {
					redrawAll = true;
				} else {
					m_baI -= cols;
					m_bcI -= cols;
					if (m_bcI < 0) {
						m_bcI += 17;
					}
					_cIIIIV(m_baI, m_bbI, cols, 20);
				}
			} else if (deltaX > 32) {
				int cols;
				if ((cols = deltaX - 17 >> 4) >= 17) {
					redrawAll = true;
				} else {
					m_baI += cols;
					m_bcI += cols;
					if (m_bcI >= 17) {
						m_bcI -= 17;
					}
					_cIIIIV(m_baI + 17 - cols, m_bbI, cols, 20);
				}
			}
		}
		if (!redrawAll) {
			int deltaY;
			if ((deltaY = viewY - (m_bbI << 4)) < 0) {
				int rows;
				if ((rows = -deltaY + 15 >> 4) >= 20) {
					redrawAll = true;
				} else {
					m_bbI -= rows;
					m_bdI -= rows;
					if (m_bdI < 0) {
						m_bdI += 20;
					}
					_cIIIIV(m_baI, m_bbI, 17, rows);
				}
			} else if (deltaY > 74) {
				int rows;
				if ((rows = deltaY - 49 >> 4) >= 20) {
					redrawAll = true;
				} else {
					m_bbI += rows;
					m_bdI += rows;
					if (m_bdI >= 20) {
						m_bdI -= 20;
					}
					_cIIIIV(m_baI, m_bbI + 20 - rows, 17, rows);
				}
			}
		}
		if (redrawAll) {
			m_baI = viewX >> 4;
			m_bbI = viewY >> 4;
			m_bcI = 0;
			m_bdI = 0;
			if (m_baI > m_blI - 17) {
				m_bcI = m_baI - (m_blI - 17);
				m_baI = m_blI - 17;
			}
			if (m_bbI > m_bmI - 20) {
				m_bdI = m_bbI - (m_bmI - 20);
				m_bbI = m_bmI - 20;
			}
			_cIIIIV(m_baI, m_bbI, 17, 20);
		}
		m_acGraphics.setClip(0, 0, 272, 320);
		m_rZ = false;
		m_aYI = viewX;
		m_aZI = viewY;
	}

	/** Redraws a rectangle of map tiles (in tile units) into the ring buffer, then the objects over it. */
	private static void _cIIIIV(int tileX, int tileY, int width, int height) {
		if (!m_qZ) {
			for (int i = 0; i < m_Dar_I[2]; i++) {
				m_car_Z[m_mar_S[i]] = false;
			}
			m_Dar_I[2] = 0;
			_bIIIIIV(2, tileX / 4, tileY / 4, (width + 4 - 1) / 4, (height + 4 - 1) / 4);
		}
		int endX = tileX + width;
		int endY = tileY + height;
		if (tileX < m_baI) {
			tileX = m_baI;
		}
		if (endX > m_baI + 17) {
			endX = m_baI + 17;
		}
		if (tileY < m_bbI) {
			tileY = m_bbI;
		}
		if (endY > m_bbI + 20) {
			endY = m_bbI + 20;
		}
		if (tileX < endX && tileY < endY) {
			m_acGraphics.setClip(0, 0, 272, 320);
			SpriteFont.setGraphics(m_acGraphics);
			int rowOffset = tileY * m_blI;
			int bufX = (tileX + (m_bcI - m_baI)) % 17 << 4;
			int bufY = (tileY + (m_bdI - m_bbI)) % 20 << 4;
			if (width == 1) {
				int drawY = bufY;
				for (int row = tileY; row < endY; row++) {
					if (drawY >= 320) {
						drawY -= 320;
					}
					_eIIIV(tileX + rowOffset, bufX, drawY);
					rowOffset += m_blI;
					drawY += 16;
				}
			} else if (height == 1) {
				int drawX = bufX;
				for (int col = tileX; col < endX; col++) {
					if (drawX >= 272) {
						drawX -= 272;
					}
					_eIIIV(col + rowOffset, drawX, bufY);
					drawX += 16;
				}
			} else {
				int drawX = bufX;
				for (int col = tileX; col < endX; col++) {
					if (drawX >= 272) {
						drawX -= 272;
					}
					int cell = rowOffset;
					int drawY = bufY;
					for (int row = tileY; row < endY; row++) {
						if (drawY >= 320) {
							drawY -= 320;
						}
						_eIIIV(col + cell, drawX, drawY);
						cell += m_blI;
						drawY += 16;
					}
					drawX += 16;
				}
			}
			int firstCol = (tileX + m_bcI - m_baI) % 17;
			int lastCol = (endX - 1 + m_bcI - m_baI) % 17 + 1;
			int firstRow = (tileY + m_bdI - m_bbI) % 20;
			int lastRow = (endY - 1 + m_bdI - m_bbI) % 20 + 1;
			// The region may wrap around the buffer edges, so it is drawn in up to four pieces
			if (firstCol < lastCol) {
				if (firstRow < lastRow) {
					_dIIIIV(firstCol, firstRow, lastCol - firstCol, lastRow - firstRow);
				} else {
					_dIIIIV(firstCol, firstRow, lastCol - firstCol, 20 - firstRow);
					_dIIIIV(firstCol, 0, lastCol - firstCol, lastRow);
				}
			} else if (firstRow < lastRow) {
				_dIIIIV(firstCol, firstRow, 17 - firstCol, lastRow - firstRow);
				_dIIIIV(0, firstRow, lastCol, lastRow - firstRow);
			} else {
				_dIIIIV(firstCol, firstRow, 17 - firstCol, 20 - firstRow);
				_dIIIIV(firstCol, 0, 17 - firstCol, lastRow);
				_dIIIIV(0, firstRow, lastCol, 20 - firstRow);
				_dIIIIV(0, 0, lastCol, lastRow);
			}
		}
	}

	/** Draws the listed map objects clipped to a rectangle of the ring buffer (in tile units). */
	private static void _dIIIIV(int col, int row, int cols, int rows) {
		int shiftX = m_bcI - m_baI;
		if (col < m_bcI) {
			shiftX -= 17;
		}
		int shiftY = m_bdI - m_bbI;
		if (row < m_bdI) {
			shiftY -= 20;
		}
		m_acGraphics.setClip(col << 4, row << 4, cols << 4, rows << 4);
		int originX = ((shiftX << 4 << 8) - 0 >> 8) + 0;
		int originY = ((shiftY << 4 << 8) - 6912 >> 8) + 27;
		int count = m_Dar_I[2];
		for (int i = 0; i < count; i++) {
			short index = m_mar_S[i];
			m_aar_ca[m_Dar_B[index]].renderFrame(m_Ear_B[index], originX + m_iar_S[index], originY + m_jar_S[index], 0);
		}
	}

	/** Draws one 16x16 map tile into the ring buffer. */
	private static void _eIIIV(int cell, int x, int y) {
		if (cell >= 0 && cell < m_bnI) {
			int tile = m_xar_B[cell] & 0xff;
			m_acGraphics.setClip(x, y, 16, 16);
			m_aar_ca[57].renderFrame(tile, x, y, 0);
		}
	}

	private static void _vcGraphicsV(Graphics graphics) {
		m_fcd.m_aI = m_fcd.m_aI * 1 / 1;
		m_fcd.m_aI &= ~0xff;
		m_fcd.m_aI = m_fcd.m_aI * 1 / 1;
		m_fcd.m_bI = m_fcd.m_bI * 1 / 1;
		m_fcd.m_bI &= ~0xff;
		m_fcd.m_bI = m_fcd.m_bI * 1 / 1;
		int minX = -(m_blI * 16 - m_bhI << 8);
		int minY = -(m_bmI * 16 - m_biI << 8);
		if (m_fcd.m_aI > 0) {
			m_fcd.m_aI = 0;
		}
		if (m_fcd.m_aI < minX) {
			m_fcd.m_aI = minX;
		}
		if (m_fcd.m_bI > 0) {
			m_fcd.m_bI = 0;
		}
		if (m_fcd.m_bI < minY) {
			m_fcd.m_bI = minY;
		}
		int viewX = -(m_fcd.m_aI >> 8);
		int viewY = -(m_fcd.m_bI >> 8);
		int blockX = viewX / 64;
		int blockY = viewY / 64;
		if (blockX != m_bEI || blockY != m_bFI) {
			m_bEI = blockX;
			m_bFI = blockY;
			_bIIIIIV(0, blockX, blockY, 4, 4);
			_bIIIIIV(1, blockX, blockY, 4, 4);
			if (m_qZ) {
				for (int i = 0; i < m_Dar_I[2]; i++) {
					m_car_Z[m_mar_S[i]] = false;
				}
				m_Dar_I[2] = 0;
				_bIIIIIV(2, blockX, blockY, 4, 4);
			}
		}
		for (int i = 0; i < m_buI; i++) {
			m_car_cd[i]._jV();
		}
		try {
			_dIIV(viewX, viewY);
			_wcGraphicsV(graphics);
		} catch (Exception e) {}
		_akV();
		graphics.setClip(m_bfI, m_bgI, m_bhI, m_biI);
	}

	/** Copies the ring buffer to the screen, in up to four pieces where it wraps. */
	private static void _wcGraphicsV(Graphics graphics) {
		int bufStartX = m_bcI << 4;
		int bufStartY = m_bdI << 4;
		int srcX = (m_bcI - m_baI << 4) + m_aYI;
		int srcY = (m_bdI - m_bbI << 4) + m_aZI;
		if (srcX > 272) {
			srcX -= 272;
		}
		if (srcY > 320) {
			srcY -= 320;
		}
		boolean fitsX = srcX < bufStartX || srcX <= 272 - m_bhI;
		boolean fitsY = srcY < bufStartY || srcY <= 320 - m_biI;
		if (fitsX) {
			if (fitsY) {
				_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI, m_bhI, m_biI, m_bfI - srcX, m_bgI - srcY);
			} else {
				int splitY = 320 - srcY;
				_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI, m_bhI, splitY, m_bfI - srcX, m_bgI - srcY);
				_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI + splitY, m_bhI, m_biI - splitY, m_bfI - srcX, m_bgI + splitY);
			}
		} else if (fitsY) {
			int splitX = 272 - srcX;
			_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI, splitX, m_biI, m_bfI - srcX, m_bgI - srcY);
			_acGraphicsIIIIIIV(graphics, m_bfI + splitX, m_bgI, m_bhI - splitX, m_biI, m_bfI + splitX, m_bgI - srcY);
		} else {
			int splitX = 272 - srcX;
			int splitY = 320 - srcY;
			_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI, splitX, splitY, m_bfI - srcX, m_bgI - srcY);
			_acGraphicsIIIIIIV(graphics, m_bfI + splitX, m_bgI, m_bhI - splitX, splitY, m_bfI + splitX, m_bgI - srcY);
			_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI + splitY, splitX, m_biI - splitY, m_bfI - srcX, m_bgI + splitY);
			_acGraphicsIIIIIIV(graphics, m_bfI + splitX, m_bgI + splitY, m_bhI - splitX, m_biI - splitY, m_bfI + splitX, m_bgI + splitY);
		}
	}

	private static void _acGraphicsIIIIIIV(Graphics graphics, int clipX, int clipY, int clipW, int clipH, int drawX, int drawY) {
		graphics.setClip(clipX, clipY, clipW, clipH);
		graphics.drawImage(m_acImage, drawX, drawY, 0);
	}

	public static void _cIV(int id) {
		int i;
		for (i = 0; i < m_buI; i++) {
			if (m_car_cd[i].m_dS == id) {
				_acdIIV(m_car_cd[i], 0, 0);
				return;
			}
		}
		for (i = 0; i < m_bvI; i++) {
			if (m_dar_cd[i].m_dS == id) {
				_acdIIV(m_dar_cd[i], 0, 0);
				return;
			}
		}
	}

	public static void _acaIIV(SpriteFont sprite, int frame, int cell) {
		int y = cell / m_blI << 4;
		int x = cell % m_blI << 4;
		_acaIIIV(sprite, frame, x, y);
	}

	private static void _acaIIIV(SpriteFont sprite, int frame, int x, int y) {
		int startCol = -(m_fcd.m_aI >> 8 >> 4);
		int startRow = -(m_fcd.m_bI >> 8 >> 4);
		int endCol = startCol + 15;
		int endRow = startRow + 15;
		if (startCol < m_baI) {
			startCol = m_baI;
		}
		if (endCol > m_baI + 17) {
			endCol = m_baI + 17;
		}
		if (startRow < m_bbI) {
			startRow = m_bbI;
		}
		if (endRow > m_bbI + 20) {
			endRow = m_bbI + 20;
		}
		if (startCol < endCol && startRow < endRow) {
			m_acGraphics.setClip(0, 0, 272, 320);
			int firstCol = (startCol + m_bcI - m_baI) % 17;
			int lastCol = (endCol - 1 + m_bcI - m_baI) % 17 + 1;
			int firstRow = (startRow + m_bdI - m_bbI) % 20;
			int lastRow = (endRow - 1 + m_bdI - m_bbI) % 20 + 1;
			if (firstCol < lastCol) {
				if (firstRow < lastRow) {
					_acaIIIIIIIV(sprite, frame, x, y, firstCol, firstRow, lastCol - firstCol, lastRow - firstRow);
				} else {
					_acaIIIIIIIV(sprite, frame, x, y, firstCol, firstRow, lastCol - firstCol, 20 - firstRow);
					_acaIIIIIIIV(sprite, frame, x, y, firstCol, 0, lastCol - firstCol, lastRow);
				}
			} else if (firstRow < lastRow) {
				_acaIIIIIIIV(sprite, frame, x, y, firstCol, firstRow, 17 - firstCol, lastRow - firstRow);
				_acaIIIIIIIV(sprite, frame, x, y, 0, firstRow, lastCol, lastRow - firstRow);
			} else {
				_acaIIIIIIIV(sprite, frame, x, y, firstCol, firstRow, 17 - firstCol, 20 - firstRow);
				_acaIIIIIIIV(sprite, frame, x, y, firstCol, 0, 17 - firstCol, lastRow);
				_acaIIIIIIIV(sprite, frame, x, y, 0, firstRow, lastCol, 20 - firstRow);
				_acaIIIIIIIV(sprite, frame, x, y, 0, 0, lastCol, lastRow);
			}
		}
	}

	private static void _acaIIIIIIIV(SpriteFont sprite, int frame, int x, int y, int col, int row, int cols, int rows) {
		int shiftX = m_bcI - m_baI;
		if (col < m_bcI) {
			shiftX -= 17;
		}
		int shiftY = m_bdI - m_bbI;
		if (row < m_bdI) {
			shiftY -= 20;
		}
		m_acGraphics.setClip(col << 4, row << 4, cols << 4, rows << 4);
		int originX = ((shiftX << 4 << 8) - 0 >> 8) + 0;
		int originY = ((shiftY << 4 << 8) - 6912 >> 8) + 27;
		sprite.drawFrame(m_acGraphics, frame, originX + x, originY + y, 0);
	}

	private static void _aar_BIV(byte[] data, int value) {
		m_war_B = data;
		m_aXI = value;
		m_bI |= 2;
	}

	private static void _aar_BIIZV(byte[] text, int offset, int icon, boolean slideIn) {
		m_tar_B = text;
		m_aBI = offset;
		m_aCI = icon;
		if (slideIn) {
			m_aEI = 10;
			m_aDI = m_aEI * (offset / 2);
		} else {
			m_aDI = 0;
			m_aEI = 0;
		}
	}

	public static void _aIIIZV(int textId, int offset, int icon, boolean slideIn) {
		m_tar_B = _aIar_B(textId);
		m_aBI = offset;
		m_aCI = icon;
		if (slideIn) {
			m_aEI = 10;
			m_aDI = m_aEI * (offset / 2);
		} else {
			m_aDI = 0;
			m_aEI = 0;
		}
		if (icon == 64) {
			m_tar_B = _aar_BcStringar_B(_aIar_B(47), "\n");
			m_tar_B = _aar_Bar_Bar_B(m_tar_B, _aIar_B(textId));
			m_aWI = textId;
			m_var_B = _aIar_B(textId);
			m_bI |= 2;
			if (offset != -1) {
				_fIV(9);
				return;
			}
		} else if (icon == 65) {
			if (textId == 80) {
				m_tar_B = _aIar_B(textId);
			} else {
				m_tar_B = _aar_BcStringar_B(_aIar_B(80), "\n");
				m_tar_B = _aar_Bar_Bar_B(m_tar_B, _aIar_B(textId));
			}
			m_var_B = null;
			m_aWI = -1;
			_fIV(10);
		}
	}

	/** Draws the message box with its text and optional icon, sliding it in when requested. */
	private static void _xcGraphicsV(Graphics graphics) {
		SpriteFont.setGraphics(graphics);
		graphics.setColor(0);
		m_bca.lineGap = 4;
		int maxWidth = 232;
		if (m_aCI != -1) {
			maxWidth -= 16;
		}
		short[] lines = m_bca.wrapText(m_tar_B, maxWidth);
		int centerX = 120;
		if (m_aCI != -1) {
			centerX += 8;
		}
		int boxHeight = lines[0] * m_bca.getLineHeight() + (lines[0] - 1) * m_bca.lineGap + 10;
		int boxY = m_bgI + (m_biI - boxHeight) / 2;
		graphics.fillRect(0, boxY, 240, boxHeight);
		m_bca.setLayer(0);
		m_bca.drawLineRange(m_tar_B, lines, centerX + m_aDI, boxY + boxHeight / 2 + 0, 0, -1, 3);
		if (m_aCI != -1) {
			short widest = 0;
			int line = 0;
			int index = 2;
			while (line < lines[0]) {
				if (lines[index] > widest) {
					widest = lines[index];
				}
				line++;
				index += 2;
			}
			int iconX;
			if ((iconX = centerX - widest / 2 - 16 + m_aDI) < 8) {
				iconX = 10;
			}
			m_aar_ca[6].renderFrame(m_aCI, iconX, boxY + boxHeight / 2, 0);
		}
		m_aDI -= m_aEI;
		if (m_aDI <= 0) {
			m_aDI = 0;
			m_aEI = 0;
		}
	}

	private static void _RV() {
		switch (m_aHI) {
			case 0:
				m_aII++;
				if (m_aII >= 4) {
					m_aHI = 1;
					m_aJI = 15;
					return;
				}
				break;
			case 1:
				if (m_aGI > 0) {
					m_aGI--;
				}
				if (m_aJI > 0) {
					m_aJI--;
				}
				if (m_aGI == 0 && (m_bZI & 0xc020) != 0) {
					m_aHI = 2;
					m_aII = 0;
					return;
				}
				break;
			case 2:
				m_aII += 8;
				if (m_aII >= 160) {
					_kIV(m_aqI);
					m_aqI = -1;
					m_bI |= 6;
				}
				break;
			default:
				break;
		}
	}

    private static void _ycGraphicsV(Graphics g) {
        byte[] data = _aIar_B(m_aFI);
        short[] pixels = m_aca.wrapText(data, 236);
        switch (m_aHI) {
            case 0: {
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                break;
            }
            case 1: {
                g.setClip(0, 0, 240, 320);
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                m_aca.setLayer(0);
                m_aca.drawLines(g, data, pixels, 120, 160, 0, -1, 3);
                m_aII = 0;
                if (m_aJI > 0) {
                    int i;
                    g.setClip(0, 0, 240, 320);
                    i = m_aJI * 16;
                    int j;
                    // fade level taken from the top three bits of the low byte
                    m_bRI = (i << 24 | 0) >> 29 & 7;
                    if (m_bRI == 7) {
                        g.fillRect(0, 0, 240, 320);
                    }
                    else if (m_bRI > 0) {
                        for (i = 0; i < 240; i = i + 24) {
                            for (j = 0; j < 320; j = j + 24) {
                                g.drawImage(m_bar_cImage[m_bRI], i, j, 0);
                            }
                        }
                    }
                }
                if (m_aGI <= 0) {
                    _acGraphicsIIV(g, 37, 38);
                }
                break;
            }
            case 2: {
                _vcGraphicsV(g);
                _bcGraphicsZV(g, true);
                _DcGraphicsV(g);
                _lcGraphicsV(g);
                _tcGraphicsV(g);
                _bcGraphicsZV(g, false);
                _scGraphicsV(g);
                // black bars closing in from top and bottom
                int i = 160 - m_aII;
                g.setColor(0);
                g.setClip(0, 0, 240, i);
                g.fillRect(0, 0, 240, i);
                g.setClip(0, 320 - i, 240, i);
                g.fillRect(0, 320 - i, 240, i);
                break;
            }
        }
    }

    private static void _eIZV(int level, boolean wait) {
        pushMenu();
        m_bjI = level;
        m_sZ = wait;
        _hIV(24);
        m_cI = -1;
    }

    private static void _zcGraphicsV(Graphics g) {
        if (m_cI != 0) {
            m_cI = 0;
            m_acGraphics.setClip(0, 0, 240, 320);
            m_acGraphics.setColor(0);
            m_acGraphics.fillRect(0, 0, 240, 320);
            short[] pixels = m_aca.wrapText(_aIar_B(m_bjI), 236);
            m_aca.setLayer(0);
            m_aca.lineGap = 1;
            m_aca.drawLines(m_acGraphics, _aIar_B(m_bjI), pixels, 120, 160, 0, -1, 3);
            if (m_gI >= 5) {
                m_bca.setLayer(0);
                _acacGraphicsIIIIV(m_bca, m_acGraphics, 41, 120, 261, 3);
            }
        }
        g.drawImage(m_acImage, 0, 0, 0);
    }

    private static void _SV() {
        if (m_gI == 1 && m_sZ) {
            m_sZ = false;
            persistState(true);
        }
        if (m_gI >= 5) {
            if (m_gI == 5) {
                m_cI = -1;
            }
            if (m_bZI != 0 || m_gI > 60) {
                m_cI = -1;
                popMenu();
            }
        }
    }

    public static boolean _acdcdIIZ(d from, d to, int direction, int width) {
        int dx = Math.abs(from.m_aI - to.m_aI);
        int dy = Math.abs(from.m_bI - to.m_bI);
        if (dx < 4096 && dy < 4096) {
            return true;
        }
        switch (direction) {
            case 0:
                if (to.m_bI < from.m_bI && from.m_bI - to.m_bI > dx && dy < width << 8) {
                    return true;
                }
                break;
            case 1:
                if (to.m_bI > from.m_bI && to.m_bI - from.m_bI > dx && dy < width << 8) {
                    return true;
                }
                break;
            case 2:
                if (to.m_aI < from.m_aI && from.m_aI - to.m_aI > dy && dx < width << 8) {
                    return true;
                }
                break;
            case 3:
                if (to.m_aI > from.m_aI && to.m_aI - from.m_aI > dy && dx < width << 8) {
                    return true;
                }
                break;
        }
        return false;
    }

    private static boolean _bcdZ(d target) {
        if (target == null) {
            return false;
        }
        int dx = m_ecd.m_aI - target.m_aI >> 8;
        int dy = m_ecd.m_bI - target.m_bI >> 8;
        if (dx * dx + dy * dy > 14400) {
            return false;
        }
        if (target.m_dB == 6 && target.m_bar_I[0] != 15 && target.m_bar_I[0] != 13 && target._aIZ(1)) {
            return true;
        }
        if (target.m_dB == 13 && target.m_bar_I[0] != 3 && target._aIZ(1)) {
            return true;
        }
        if (target.m_dB == 8 && target.m_bar_I[0] <= 3 && target._aIZ(1) && _bIII(target.m_aI, target.m_bI) != 6) {
            return true;
        }
        if (target.m_dB == 27
                && target.m_bar_I[0] != 2
                && (_acdcdI(m_ecd, target) ^ d.m_mI) != 1
                && target._aIZ(1)) {
            return true;
        }
        return target.m_dB == 28 && target.m_bar_I[0] == 0 && target._aIZ(1);
    }

    public static boolean _acdcdZZ(d from, d to, boolean blockOnSpecial) {
        int fx = from.m_aI >> 8 >> 4;
        int fy = from.m_bI >> 8 >> 4;
        int tx = to.m_aI >> 8 >> 4;
        int ty = to.m_bI >> 8 >> 4;
        int dx = Math.abs(fx - tx);
        int dy = Math.abs(fy - ty);
        int steps = dx > dy ? dx : dy;
        if (steps == 0) {
            return true;
        }
        dx = (to.m_aI - from.m_aI) / steps;
        dy = (to.m_bI - from.m_bI) / steps;
        int cx = from.m_aI;
        int cy = from.m_bI;
        for (int i = 0; i <= steps; i++) {
            int tile = _bIII(cx, cy);
            if (blockOnSpecial && tile == 4) {
                return false;
            }
            if (tile == 3) {
                return false;
            }
            cx += dx;
            cy += dy;
        }
        return true;
    }

    public static void _eV() {
        int bestDist = 0;
        int i;
        d.m_bcd = null;
        i = 0;
        while (i < m_buI) {
            d enemy = m_car_cd[i];
            if (enemy != null && _bcdZ(enemy)) {
                int dx = m_ecd.m_aI - enemy.m_aI;
                int dy = m_ecd.m_bI - enemy.m_bI;
                if (Math.abs(dx) < 61440 && Math.abs(dy) < 62976 && _acdcdZZ(m_ecd, enemy, false)) {
                    int dist = dx * dx + dy * dy;
                    if (d.m_bcd == null) {
                        d.m_bcd = enemy;
                        bestDist = dist;
                    }
                    else if (dist < bestDist) {
                        d.m_bcd = enemy;
                        bestDist = dist;
                    }
                }
            }
            i++;
        }
        i = m_ecd._acdI(d.m_bcd);
        if (i != -1) {
            d.m_mI = i;
        }
    }

    private static byte[] _cIar_B(int row) {
        int start;
        int end;
        int fill;
        byte[] row_;
        int length;
        row_ = null;
        start = row * m_blI;
        fill = m_xar_B[0] & 0xFF;
        end = start + m_blI - 1;
        // trim trailing entries equal to the fill value
        while (end > start && (m_xar_B[end] & 0xFF) == fill) {
            end--;
        }
        length = end - start + 1;
        if (length > 0) {
            row_ = new byte[length];
            System.arraycopy(m_xar_B, start, row_, 0, length);
        }
        return row_;
    }

    private static void _nIV(int set) {
        for (int i = 0; i < 14; i++) {
            m_aar_ar_ar_B[set][i] = _cIar_B(i + 1);
        }
    }

    private static void _eIIV(int index, int variant) {
        byte[] options = m_aar_ar_ar_B[m_bkI][variant];
        m_xar_B[index] = options[_cII(options.length)];
        _cIIV(index, m_sar_B[m_xar_B[index] & 0xFF]);
        _cIIIIV(index % m_blI, index / m_blI, 1, 1);
    }

    private static void _oIV(int index) {
        if (index < 0 || index >= m_bnI) {
            return;
        }
        if (_aII(index) != 6) {
            return;
        }
        // neighbour mask: 8 = up, 4 = left, 2 = right, 1 = down
        int mask = 0;
        if (_aII(index - m_blI) == 6) {
            mask = 8;
        }
        if (_aII(index - 1) == 6) {
            mask |= 4;
        }
        if (_aII(index + 1) == 6) {
            mask |= 2;
        }
        if (_aII(index + m_blI) == 6) {
            mask |= 1;
        }
        switch (mask) {
            case 0:
            case 6:
            case 8:
            case 14:
                _eIIV(index + m_blI, 10);
                break;
            case 2:
            case 10:
                _eIIV(index + m_blI, 9);
                break;
            case 4:
            case 12:
                _eIIV(index + m_blI, 11);
                break;
        }
        int variant = m_yar_I[mask];
        if (!_bIIZ(index, variant)) {
            _eIIV(index, variant);
        }
    }

    private static boolean _bIIZ(int index, int variant) {
        byte current = m_xar_B[index];
        byte[] options = m_aar_ar_ar_B[m_bkI][variant];
        for (int i = 0; i < options.length; i++) {
            if (current == options[i]) {
                return true;
            }
        }
        return false;
    }

    public static void _bIIV(int index, int variant) {
        if (index < 0 || index >= m_bnI) {
            return;
        }
        if (_aII(index) != 6) {
            return;
        }
        _eIIV(index, variant);
        if (_aII(index + m_blI) == 7) {
            _eIIV(index + m_blI, variant);
        }
        _oIV(index - m_blI);
        _oIV(index + m_blI);
        _oIV(index - 1);
        _oIV(index + 1);
        _oIV(index - m_blI - 1);
        _oIV(index - m_blI + 1);
        _oIV(index + m_blI - 1);
        _oIV(index + m_blI + 1);
        _oIV(index - m_blI - m_blI);
        _oIV(index - m_blI - m_blI - 1);
        _oIV(index - m_blI - m_blI + 1);
        _oIV(index + m_blI + m_blI);
        _oIV(index + m_blI + m_blI - 1);
        _oIV(index + m_blI + m_blI + 1);
    }

    private static void _TV() {
        byte[] header;
        header = _dIar_B(m_atI + 25);
        m_blI = header[0] & 0xFF;
        m_bmI = header[1] & 0xFF;
        m_bnI = m_blI * m_bmI;
        System.gc();
        m_xar_B = _dIar_B(m_atI + 0);
        m_yar_B = new byte[m_bnI];
        m_zar_B = _dIar_B(m_atI + 50);
        m_kar_B = _dIar_B(m_atI + 75);
    }

    private static void _UV() {
        m_aLI = 0;
        m_aMI = 0;
        m_aNI = 0;
        m_aOI = 0;
        m_rZ = true;
        _alV();
        _aar_BV(m_kar_B);
        for (int i = 0; i < m_bnI; i++) {
            _cIIV(i, m_sar_B[m_xar_B[i] & 0xFF]);
        }
        _ZV();
        _aIIIV(112, -1, -1);
    }

    public static void _cIIV(int index, int state) {
        m_yar_B[index] = (byte) (m_yar_B[index] & 15 | (state & 15) << 4);
    }

    public static void _bIIIIV(int target, int x, int y, int facing) {
        m_auI = m_atI;
        boolean found = false;
        if (m_auI != 5) {
            m_bsI = -1;
        }
        for (int i = 0; i < m_Aar_I.length; i++) {
            if (m_Aar_I[i] == target && target != 5) {
                found = true;
                if (m_asI < i + 1) {
                    m_asI = i + 1;
                    m_bsI = i;
                }
                break;
            }
        }
        if (found) {
            d.m_qI = 100;
            m_aSI = d.m_qI;
        }
        if (m_atI != target) {
            d.m_bZ = false;
        }
        persistState(true);
        if (target == 1000) {
            m_hB = -1;
            clearMenuStack();
            _hIV(100);
            m_zZ = false;
            m_bI = -1;
            m_cI = -1;
        }
        else {
            m_atI = target;
            m_boI = x / 16 * 16 << 8;
            m_bpI = y / 16 * 16 << 8;
            m_bqI = facing;
            _XV();
            _hIV(10);
            m_vZ = true;
            m_uZ = false;
            m_tZ = true;
            m_bI = -1;
        }
    }

    private static void _VV() {
        resetAll();
        m_auI = -1;
        m_atI = 0;
        m_mZ = false;
        d.m_bZ = false;
        d.m_qI = 100;
        m_aSI = d.m_qI;
        m_vZ = true;
        m_uZ = false;
        m_var_B = null;
        m_aWI = -1;
        _WV();
    }

    private static void _WV() {
        m_bI = -1;
        m_cI = -1;
        m_rZ = true;
        m_ccd = m_ecd;
        m_dB = 0;
        m_ahI = 0;
        m_aiI = 0;
        m_aBI = 0;
        _XV();
        m_bsI = -1;
        _hIV(10);
        m_tZ = false;
    }

    private static void _pIV(int target) {
        m_wZ = false;
        m_xZ = false;
        if (target == 6 || target == 19 || target == 15 || target == 22) {
            m_wZ = true;
        }
        if (target == 22 || target == 19 || target == 18) {
            m_xZ = true;
        }
        m_aWI = -1;
        m_mZ = false;
        while (m_oI >= 1) {
            popMenu();
        }
        pushMenu();
        resetAll();
        m_auI = -1;
        m_atI = target;
        m_vZ = true;
        m_uZ = false;
        d.m_qI = 100;
        m_aSI = d.m_qI;
        d.m_bZ = false;
        _WV();
        m_var_B = null;
        m_aWI = -1;
    }

    private static void _XV() {
        int index = _cII(13);
        m_Aar_B = _aIar_B(104 + 2 * index);
        m_Bar_B = _aIar_B(104 + 2 * index + 1);
    }

    private static void _AcGraphicsV(Graphics g) {
        g.setColor(0);
        g.setClip(0, 0, 240, 320);
        g.fillRect(0, 0, 240, 320);
        m_bca.setLayer(0);
        m_bca.lineGap = 3;
        short top = 106;
        if (m_bsI != -1) {
            byte[] banner = _aar_Bar_Bar_B(_aIar_B(79), _aIar_B(70 + m_bsI));
            m_aca.setLayer(0);
            m_aca.lineGap = 3;
            short[] bannerPixels = m_aca.wrapText(banner, 232);
            m_aca.drawLines(g, banner, bannerPixels, 120, 10, 0, -1, 17);
            top = 160;
        }
        short[] pixels;
        pixels = m_bca.wrapText(m_Aar_B, 232);
        int titleHeight = pixels[0] * (m_bca.getLineHeight() + m_bca.lineGap);
        m_bca.drawLines(g, m_Aar_B, pixels, 120, top, 0, -1, 3);
        if (m_Bar_B != null) {
            pixels = m_bca.wrapText(m_Bar_B, 232);
            m_bca.drawLines(g, m_Bar_B, pixels, 236, top + titleHeight / 2 + 16, 0, -1, 24);
        }
        m_bca.setLayer(0);
        _acacGraphicsIIIIV(m_bca, g, 42, 120, 288, 3);
        _acGraphicsIIIV(g, 304, m_gI, 12);
    }

    private static void _YV() {
        int i;
        switch (m_gI) {
            case 0: {
                m_cJ = System.currentTimeMillis();
                g.stopSound();
                for (i = 0; i < 51; ++i) {
                    g.m_bar_Z[i] = false;
                }
                g.m_yZ = false;
                g.m_bar_Z[1] = true;
                g.m_bar_Z[0] = true;
                g.m_bar_Z[5] = true;
                g.m_bar_Z[6] = true;
                if (m_atI != 8 && m_atI != 9) {
                    g.m_bar_Z[10] = true;
                    g.m_bar_Z[11] = true;
                }
                g.m_bar_Z[3] = true;
                g.m_bar_Z[4] = true;
                g.m_bar_Z[26] = true;
                g.m_bar_Z[12] = true;
                g.m_bar_Z[39] = true;
                g.m_bar_Z[15] = true;
                if (m_zar_I[m_atI] == 2) {
                    g.m_bar_Z[31] = true;
                }
                g._asV();
                if (m_atI == 22 || m_atI == 24) {
                    g.m_bar_Z[50] = true;
                    g._arV();
                }
                if (m_atI == 16 || m_atI == 17) {
                    d.buildViewConeImages();
                }
                if (m_atI == 18) {
                    g.m_bar_Z[47] = true;
                }
                if (m_atI == 5) {
                    g.m_bar_Z[41] = true;
                }
                if (m_zar_I[m_atI] == m_bkI && m_aar_ca[57] != null) {
                    return;
                }
                g._acStringZZ("/d10", true);
                m_aar_ca[57] = new SpriteFont();
                m_aar_ca[57].load(g._dIar_B(2 * m_zar_I[m_atI]), 0);
                m_sar_B = g._dIar_B(2 * m_zar_I[m_atI] + 1);
                g._avV();
                break;
            }
            case 1: {
                g._acStringZZ("/d13", false);
                break;
            }
            case 2: {
                g._TV();
                break;
            }
            case 3: {
                g._avV();
                if (m_atI != 16 && m_atI != 17 && d.m_aar_cImage[0] != null) {
                    d.m_aar_cImage[0] = null;
                    d.m_aar_cImage[1] = null;
                    d.m_acImage = null;
                }
                int n = 0;
                int[] arrn = new int[14];
                while (n < m_zar_B.length) {
                    int n2 = m_zar_B[n++] & 255;
                    short s = (short)((m_zar_B[n++] & 255) + ((m_zar_B[n++] & 255) << 8));
                    n += 6;
                    for (int i2 = 0; i2 < n2 - 4; ++i2) {
                        arrn[i2] = (short)((m_zar_B[n++] & 255) + ((m_zar_B[n++] & 255) << 8));
                    }
                    short s2 = (short)((m_zar_B[n++] & 255) + ((m_zar_B[n++] & 255) << 8));
                    n += s2 * 6;
                    switch (s) {
                        case 0: {
                            g.m_bar_Z[arrn[1]] = true;
                            if (arrn[1] == 8) {
                                g.m_bar_Z[9] = true;
                            }
                            if (arrn[1] == 45) {
                                g.m_bar_Z[48] = true;
                            }
                            if (arrn[1] != 21) break;
                            g.m_bar_Z[49] = true;
                            break;
                        }
                        case 1: {
                            g.m_bar_Z[arrn[1]] = true;
                            break;
                        }
                        case 2: {
                            g.m_bar_Z[19] = true;
                            break;
                        }
                        case 50: {
                            g.m_bar_Z[8] = true;
                            g.m_yZ = true;
                            break;
                        }
                        case 39: {
                            g.m_bar_Z[2] = true;
                            break;
                        }
                        case 6: {
                            g.m_bar_Z[8] = true;
                            break;
                        }
                        case 38: {
                            g.m_bar_Z[10] = true;
                            break;
                        }
                        case 3: {
                            g.m_bar_Z[18] = true;
                            break;
                        }
                        case 22: {
                            g.m_bar_Z[7] = true;
                            break;
                        }
                        case 23: {
                            g.m_bar_Z[22] = true;
                            break;
                        }
                        case 24: {
                            g.m_bar_Z[30] = true;
                            break;
                        }
                        case 25: {
                            g.m_bar_Z[23] = true;
                            break;
                        }
                        case 8: {
                            g.m_bar_Z[38] = true;
                            break;
                        }
                        case 51: {
                            g.m_bar_Z[15] = true;
                            break;
                        }
                        case 44: {
                            g.m_bar_Z[42] = true;
                            break;
                        }
                        case 5: {
                            g.m_bar_Z[44] = true;
                            break;
                        }
                        case 29: {
                            if (m_atI != 9) break;
                            g.m_bar_Z[27] = true;
                            break;
                        }
                        case 27: {
                            g.m_bar_Z[24] = true;
                            break;
                        }
                        case 70: {
                            boolean bl = false;
                            boolean bl2 = false;
                            switch (arrn[4]) {
                                case 1: 
                                case 3: {
                                    bl = true;
                                    break;
                                }
                                case 2: {
                                    bl2 = true;
                                    break;
                                }
                                case -1: {
                                    bl = true;
                                }
                            }
                            if (bl) {
                                g.m_bar_Z[22] = true;
                            }
                            if (bl2) {
                                g.m_bar_Z[27] = true;
                            }
                            g.m_bar_Z[14] = true;
                            break;
                        }
                        case 7: {
                            g.m_bar_Z[37] = true;
                            break;
                        }
                        case 15: {
                            g.m_bar_Z[28] = true;
                            break;
                        }
                        case 37: {
                            g.m_bar_Z[35] = true;
                            break;
                        }
                        case 36: {
                            g.m_bar_Z[34] = true;
                            break;
                        }
                        case 46: {
                            g.m_bar_Z[33] = true;
                            break;
                        }
                        case 4: {
                            g.m_bar_Z[16] = true;
                            g.m_bar_Z[17] = true;
                            break;
                        }
                        case 43: {
                            g.m_bar_Z[43] = true;
                        }
                    }
                }
                for (i = 0; i < 51; ++i) {
                    if (g.m_bar_Z[i]) continue;
                    m_aar_ca[i] = null;
                }
                m_aar_ca[9] = null;
                m_aar_ca[8] = null;
                m_aar_ca[16] = null;
                System.gc();
                break;
            }
            case 4: {
                g._acStringZZ("/d4", false);
                for (int i3 = 0; i3 < 7; ++i3) {
                    if (!g.m_bar_Z[1 + i3] || m_aar_ca[1 + i3] != null) continue;
                    m_aar_ca[1 + i3] = new SpriteFont();
                    m_aar_ca[1 + i3].load(g._dIar_B(i3), 0);
                }
                g._avV();
                break;
            }
            case 5: {
                g._acStringZZ("/d5", false);
                for (int i4 = 0; i4 < 8; ++i4) {
                    if (!g.m_bar_Z[8 + i4] || m_aar_ca[8 + i4] != null) continue;
                    m_aar_ca[8 + i4] = new SpriteFont();
                    m_aar_ca[8 + i4].load(g._dIar_B(i4), 0);
                }
                break;
            }
            case 6: {
                if (g.m_bar_Z[15]) {
                    byte[][] arrby = new byte[5][];
                    for (int i5 = 0; i5 < 5; ++i5) {
                        arrby[i5] = g._dIar_B(8 + i5);
                    }
                    if (g._dIZ(15)) {
                        m_aar_ca[15].buildLayer(0, 0, -1, -1);
                    }
                    m_aar_ca[15].setRemap(0, (byte[]) null);
                    for (int i6 = 0; i6 < 5; ++i6) {
                        m_aar_ca[15].setRemap(i6 + 1, arrby[i6]);
                    }
                    if (g._dIZ(15)) {
                        m_aar_ca[15].release();
                    }
                }
                g._avV();
                break;
            }
            case 7: {
                g._acStringZZ("/d6", false);
                for (i = 0; i < 6; ++i) {
                    if (!g.m_bar_Z[16 + i] || m_aar_ca[16 + i] != null) continue;
                    m_aar_ca[16 + i] = new SpriteFont();
                    m_aar_ca[16 + i].load(g._dIar_B(i), 0);
                }
                g._avV();
                break;
            }
            case 8: {
                g._acStringZZ("/d7", false);
                for (i = 0; i < 9; ++i) {
                    if (!g.m_bar_Z[22 + i] || m_aar_ca[22 + i] != null) continue;
                    m_aar_ca[22 + i] = new SpriteFont();
                    m_aar_ca[22 + i].load(g._dIar_B(i), 0);
                }
                g._avV();
                break;
            }
            case 9: {
                g._acStringZZ("/d8", false);
                for (i = 0; i < 5; ++i) {
                    if (!g.m_bar_Z[31 + i] || m_aar_ca[31 + i] != null) continue;
                    m_aar_ca[31 + i] = new SpriteFont();
                    m_aar_ca[31 + i].load(g._dIar_B(i), 0);
                }
                g._avV();
                break;
            }
            case 10: {
                g._acStringZZ("/d9", false);
                for (i = 0; i < 15; ++i) {
                    if (!g.m_bar_Z[36 + i] || m_aar_ca[36 + i] != null) continue;
                    m_aar_ca[36 + i] = new SpriteFont();
                    m_aar_ca[36 + i].load(g._dIar_B(i), 0);
                }
                if (g.m_bar_Z[38]) {
                    byte[][] arrby = new byte[1][];
                    for (int i7 = 0; i7 < 1; ++i7) {
                        arrby[i7] = g._dIar_B(15);
                    }
                    if (g._dIZ(38)) {
                        m_aar_ca[38].buildLayer(0, 0, -1, -1);
                    }
                    m_aar_ca[38].setRemap(0, (byte[]) null);
                    for (int i8 = 0; i8 < 1; ++i8) {
                        m_aar_ca[38].setRemap(i8 + 1, arrby[i8]);
                    }
                    if (g._dIZ(38)) {
                        m_aar_ca[38].release();
                    }
                }
                g._avV();
                break;
            }
            case 11: {
                for (i = 1; i < 51; ++i) {
                    if (m_aar_ca[i] == null || m_aar_ca[i].pixelData == null || !g._dIZ(i)) continue;
                    if (i == 9) {
                        if (m_zar_I[m_atI] == 1) {
                            m_aar_ca[i].buildLayer(1, 0, -1, -1);
                            m_aar_ca[i].buildLayer(0, 0, -1, 1);
                        } else {
                            m_aar_ca[i].buildLayer(0, 0, -1, -1);
                        }
                    } else if (i == 8) {
                        m_aar_ca[i].buildLayer(0, 0, -1, -1);
                        if (m_yZ) {
                            m_aar_ca[i].frameDirty = new byte[m_aar_ca[i].frameCount];
                            SpriteFont.renderMode = 3;
                            for (int i9 = 6; i9 <= 14; ++i9) {
                                int n = m_aar_ca[i].getSeqLength(i9);
                                for (int i10 = 0; i10 < n; ++i10) {
                                    m_aar_ca[i].drawEntry(i9, i10, 0, 0, 0);
                                }
                            }
                            SpriteFont.renderMode = 0;
                            m_aar_ca[i].buildLayer(1, 0, -1, -1);
                            m_aar_ca[i].frameDirty = null;
                            System.gc();
                        }
                    } else if (i == 16) {
                        m_aar_ca[i].frameDirty = new byte[m_aar_ca[i].frameCount];
                        SpriteFont.renderMode = 3;
                        if (m_atI == 0) {
                            m_aar_ca[i].renderFrame(0, 0, 0, 0);
                            m_aar_ca[i].renderFrame(15, 0, 0, 0);
                        } else if (m_atI == 1) {
                            m_aar_ca[i].renderFrame(1, 0, 0, 0);
                            m_aar_ca[i].renderFrame(15, 0, 0, 0);
                        } else {
                            for (int i11 = 2; i11 <= 12; ++i11) {
                                m_aar_ca[i].renderFrame(i11, 0, 0, 0);
                            }
                        }
                        SpriteFont.renderMode = 0;
                        m_aar_ca[i].buildLayer(0, 0, -1, -1);
                        m_aar_ca[i].frameDirty = null;
                        System.gc();
                    } else {
                        if (i == 3) continue;
                        for (int i12 = 0; i12 < m_aar_ca[i].layerCount; ++i12) {
                            m_aar_ca[i].buildLayer(i12, 0, -1, -1);
                        }
                    }
                    m_aar_ca[i].release();
                }
                System.gc();
                break;
            }
            case 12: {
                if (m_zar_I[m_atI] != m_bkI) {
                    if (g._dIZ(57)) {
                        m_aar_ca[57].buildLayer(0, 0, -1, -1);
                        m_aar_ca[57].release();
                    }
                    m_bkI = m_zar_I[m_atI];
                }
                System.gc();
                break;
            }
            case 13: {
                g._UV();
                break;
            }
            case 14: {
                long l = System.currentTimeMillis() - m_cJ;
                if (m_bZI == 0 && l > 0 && l < 6000) {
                    --m_gI;
                    return;
                }
                g.stopSound();
                if (m_auI < 0 || m_zar_I[m_auI] != m_zar_I[m_atI]) {
                    g._fIV(7);
                }
                g._gIV(4);
                g._hIV(4);
                g._kIV(0);
                g._adV();
                if (m_apI == 110) {
                    while (m_TI < 16) {
                        g._DV();
                    }
                } else {
                    g._CV();
                }
                if (m_atI != m_auI) {
                    if (m_atI == 0) {
                        m_aqI = m_apI;
                        g._kIV(10);
                        m_aFI = 130;
                        m_aGI = 40;
                        m_aHI = 0;
                        m_aII = 0;
                    } else if (m_atI == 19) {
                        m_aqI = m_apI;
                        g._kIV(10);
                        m_aFI = 133;
                        m_aGI = 40;
                        m_aHI = 0;
                        m_aII = 0;
                    } else if (m_atI == 22) {
                        m_aqI = m_apI;
                        g._kIV(10);
                        m_aFI = 134;
                        m_aGI = 40;
                        m_aHI = 0;
                        m_aII = 0;
                    }
                    m_auI = m_atI;
                    break;
                }
            }
        }
    }

    private static void _ZV() {
        _gIV(4);
        _aoV();
        releaseOverlay(true);
        m_bgI = 27;
        m_biI = 246;
        d.m_ccd = null;
        d.m_bcd = null;
        m_aVI = 0;
        m_BZ = false;
        m_aS = (short)-1;
        m_bxI = m_byI = m_bzI = 0;
        d.m_eZ = false;
        d.m_LI = 0;
        int pos = 0;
        m_gcd = null;
        int[] params = new int[14];
        int[] path = new int[60];

        _aeV();
        d.m_iI = 0;
        // each record: length, type, id, x, y, parameters, path point count, path points (16-bit little endian values)
        while(pos < m_zar_B.length) {
            int length = m_zar_B[pos++] & 255;
            short type = (short)((m_zar_B[pos++] & 255) | ((m_zar_B[pos++] & 255) << 8));
            short id = (short)((m_zar_B[pos++] & 255) | ((m_zar_B[pos++] & 255) << 8));
            short x = (short)((m_zar_B[pos++] & 255) | ((m_zar_B[pos++] & 255) << 8));
            short y = (short)((m_zar_B[pos++] & 255) | ((m_zar_B[pos++] & 255) << 8));

            int i;
            for(i = 0; i < length - 4; ++i) {
                params[i] = (short)((m_zar_B[pos++] & 255) | ((m_zar_B[pos++] & 255) << 8));
            }

            while(i < 14) {
                params[i++] = 0;
            }

            short pathCount = (short)((m_zar_B[pos++] & 255) | ((m_zar_B[pos++] & 255) << 8));

            for(i = 0; i < pathCount * 3; ++i) {
                path[i] = (short)((m_zar_B[pos++] & 255) | ((m_zar_B[pos++] & 255) << 8));
            }

            d cd;
            switch(type) {
                case 0:
                    if(params[2] >= 0) {
                        _aIIIIIV(params[0], params[1], params[2], x, y);
                    }
                    break;
                case 1:
                    _aIIIar_IV(x, y, id, params);
                    break;
                case 2:
                    _bcdV(new d((byte)50, params, 19, x, y, id));
                    break;
                case 3:
                    _acdBV(new d((byte)51, params, 18, x, y, id), (byte)2);
                    break;
                case 4:
                    _acdBV(new d((byte)52, params, 16, x, y, id), (byte)7);
                    break;
                case 5:
                    _acdBV(new d((byte)55, params, 44, x, y, id), (byte)2);
                    break;
                case 6:
                    _acdBV(new d((byte)24, params, 8, x, y, id), (byte)2);
                    break;
                case 7:
                    _bcdV(new d((byte)4, params, 37, x, y, id));
                    break;
                case 8:
                    _bcdV(new d((byte)26, params, 38, x, y, id));
                    break;
                case 9:
                    _ecdV(new d((byte)41, params, -1, x, y, id));
                    break;
                case 10:
                    _ecdV(new d((byte)30, params, -1, x, y, id));
                    break;
                case 11:
                    _ecdV(new d((byte)31, params, -1, x, y, id));
                    break;
                case 12:
                    _ecdV(new d((byte)32, params, -1, x, y, id));
                    break;
                case 13:
                    m_gcd = cd = new d((byte)33, params, 6, x, y, id);
                    _ecdV(cd);
                    break;
                case 14:
                    m_gcd = cd = new d((byte)34, params, -1, x, y, id);
                    _ecdV(cd);
                    break;
                case 15:
                    _ecdV(new d((byte)35, params, -1, x, y, id));
                    break;
                case 16:
                    _ecdV(new d((byte)36, params, -1, x, y, id));
                    break;
                case 17:
                    _ecdV(new d((byte)37, params, -1, x, y, id));
                    break;
                case 18:
                    _ecdV(new d((byte)38, params, -1, x, y, id));
                    break;
                case 19:
                    _ecdV(new d((byte)39, params, -1, x, y, id));
                    break;
                case 20:
                    m_ecd.m_aI = x << 8;
                    m_ecd.m_bI = y << 8;
                    m_ecd.m_eB = 0;
                    d.m_mI = params[0];
                    m_ecd._dIV(0);
                    m_ecd.m_dS = id;
                    _bcdV(m_ecd);
                    m_ecd._kV();
                    _dcdV(m_ecd);
                    break;
                case 21: {
                    cd = new d((byte)4, params, 0, x, y, id);
                    if(params[0] <= 21) {
                        cd.m_eB = (byte)params[0];
                    }

                    byte layer = 6;
                    if(params[1] == 10) {
                        layer = 2;
                    }

                    _acdBV(cd, layer);
                    break;
                }
                case 22:
                    cd = new d((byte)5, params, 0, x, y, id);
                    if(pathCount != 0) {
                        cd._aIar_IV(pathCount, path);
                        if(pathCount > 1) {
                            cd._bIV(5);
                        }
                    } else {
                        cd._bIV(0);
                    }

                    _bcdV(cd);
                    break;
                case 23:
                    cd = new d((byte)6, params, 22, x, y, id);
                    m_gar_cd[m_bxI++] = cd;
                    _bcdV(cd);
                    break;
                case 24:
                    _bcdV(new d((byte)7, params, 30, x, y, id));
                    break;
                case 25:
                    _bcdV(new d((byte)8, params, 23, x, y, id));
                    break;
                case 26:
                    cd = new d((byte)9, params, 11, x, y, id);
                    if(params[0] == 0) {
                        cd._bIV(6);
                        _acdBV(cd, (byte)2);
                    } else {
                        _bcdV(cd);
                    }
                    break;
                case 27:
                    _acdBV(new d((byte)10, params, 24, x, y, id), (byte)2);
                    break;
                case 28:
                    _bcdV(new d((byte)11, params, 6, x, y, id));
                    break;
                case 29:
                    _bcdV(new d((byte)13, params, 27, x, y, id));
                    break;
                case 36:
                    _acdBV(new d((byte)87, params, 34, x, y, id), (byte)2);
                    break;
                case 37:
                    _acdBV(new d((byte)88, params, 35, x, y, id), (byte)7);
                    break;
                case 38:
                    _bcdV(new d((byte)89, params, 10, x, y, id));
                    break;
                case 39:
                    _bcdV(new d((byte)4, params, 2, x, y, id));
                    break;
                case 43:
                    _acdBV(new d((byte)29, params, 43, x, y, id), (byte)4);
                    break;
                case 44:
                    _ecdV(new d((byte)40, params, -1, x, y, id));
                    break;
                case 45:
                    _ecdV(new d((byte)42, params, -1, x, y, id));
                    break;
                case 46:
                    _bcdV(new d((byte)27, params, 33, x, y, id));
                    break;
                case 47:
                    _bcdV(new d((byte)47, params, -1, x, y, id));
                    break;
                case 48:
                    _ecdV(new d((byte)44, params, -1, x, y, id));
                    break;
                case 49:
                    _ecdV(new d((byte)43, params, -1, x, y, id));
                    break;
                case 50:
                    _bcdV(new d((byte)70, params, 8, x, y, id));
                    break;
                case 51:
                    cd = new d((byte)80, params, 15, x, y, id);
                    _acdBV(cd, cd.m_cB);
                    if(params[0] == 3 || params[0] == 4) {
                        m_iar_cd[m_bzI++] = cd;
                    } else {
                        m_har_cd[m_byI++] = cd;
                    }
                    break;
                case 60:
                    d.m_dar_I[d.m_iI] = id;
                    d.m_ear_I[d.m_iI] = x << 8;
                    d.m_far_I[d.m_iI] = y << 8;
                    d.m_gar_I[d.m_iI] = x + params[0] << 8;
                    d.m_har_I[d.m_iI] = y + params[1] << 8;
                    ++d.m_iI;
                    break;
                case 61:
                    _acdBV(new d((byte)21, params, 6, x, y, id), (byte)7);
                    break;
                case 70:
                    _acdBV(new d((byte)90, params, 14, x, y, id), (byte)2);
                    break;
                case 82:
                    _bcdV(new d((byte)60, params, -1, x, y, id));
            }
        }

        if(m_atI == 18) {
            _anV();
            m_EZ = false;
        }

        if(m_uZ) {
            applyItemData(m_Gar_B);
            applySelectionBytes(m_Har_B);
            applyGameBytes(m_Iar_B);
            m_tZ = false;
        }

        for(int i = 0; i < 514; ++i) {
            d obj;
            if((obj = m_far_cd[i]) != null) {
                obj._aV();
                if(obj.m_dB == 80) {
                    if(obj.m_bar_I[0] == 9) {
                        _cIIV(_aIII(obj.m_aI, obj.m_bI), 0);
                    }
                }
            }
        }

        _afV();
        if(m_uZ) {
            applyCellBytes(m_Jar_B);
        }

        m_uZ = false;
        if(m_mZ) {
            if(m_acI < 300) {
                m_acI = 300;
            }
        }

        m_ecd._eV();
        _dcdV(m_ecd);
        _acdIIV(_aIcd(m_yI), 0, 0);
        if(m_wZ) {
            _aIZV(2, false);
            m_wZ = false;
        }

        if(m_xZ) {
            _aIZV(1, false);
            m_xZ = false;
        }

        if(m_tZ) {
            m_ecd.m_aI = m_boI;
            m_ecd.m_bI = m_bpI;
            d.m_mI = m_bqI;
            m_tZ = false;
            m_ecd._kV();
            _dcdV(m_ecd);
        }

        if(m_vZ) {
            _aaV();
            m_vZ = false;
        }

        m_ccd = m_ecd;
        m_dB = 0;
        m_ahI = 0;
        m_aiI = 0;
    }

    private static void _aaV() {
        m_hB = (byte)m_atI;
        m_Gar_B = buildItemData();
        m_Jar_B = buildCellBytes();
        m_Har_B = buildSelectionBytes();
        m_Iar_B = buildGameBytes();
    }

    public static void _dIV(int iI) {
        m_btI = iI;
        _hIV(4);
        m_aqI = -1;
        _kIV(11);
        m_arI = 0;
        m_bI = m_cI = -1;
    }

    private static void _abV() {
        ++m_arI;
        if(m_arI == 5) {
            stopSound();
            _fIV(8);
        }

        if(m_arI > 6 && m_bZI != 0) {
            m_uZ = true;
            m_vZ = false;
            _XV();
            m_bsI = -1;
            _hIV(10);
            m_bI = m_cI = -1;
        }
    }

    private static void _BcGraphicsV(Graphics g) {
        m_cZ = false;
        g.setClip(0, 0, 240, 320);
        if(m_cI != 0) {
            m_cI = 0;
            m_acGraphics.setClip(0, 0, 240, 320);
            m_acGraphics.setColor(0);
            m_acGraphics.fillRect(0, 0, 240, 320);
            m_acGraphics.setColor(0);
            m_acGraphics.fillRect(0, 135, 240, 50);
            SpriteFont.setGraphics(m_acGraphics);
            m_aca.setLayer(0);
            m_aca.drawBytesWrapped(_aIar_B(m_btI), 120, 150, 3);
        }

        if(m_cZ) {
            g.setColor(0);
            g.fillRect(0, 0, 240, 320);
            m_aca.setLayer(0);
            m_aca.drawBytesWrapped(_aIar_B(m_btI), 120, 150, 3);
        } else {
            g.drawImage(m_acImage, 0, 0, 0);
        }

        SpriteFont.setGraphics(g);
        int blinkFrame = m_fI % 8 < 4 ? 0 : 1;
        m_bca.setLayer(blinkFrame);
        m_bca.drawTextLine(_aIar_B(41), 120, 170, 3);
    }

    private static void _CcGraphicsV(Graphics g) {
        if(m_cI != 0) {
            m_acGraphics.setColor(0);
            m_acGraphics.fillRect(0, 0, 240, 320);
            byte[] text;
            if(m_zZ) {
                text = _aIar_B(437);
            } else {
                text = _aIar_B(43);
            }

            short[] lines = m_aca.wrapText(text, 240);
            m_aca.setLayer(0);
            m_aca.drawLines(m_acGraphics, text, lines, 120, 160, 0, -1, 3);

            if(m_arI >= 30) {
                m_bca.setLayer(0);
                _acacGraphicsIIIIV(m_bca, m_acGraphics, 41, 120, 261, 3);
            }
        }

        g.drawImage(m_acImage, 0, 0, 0);
    }

    private static void _acV() {
        ++m_arI;
        if(m_arI == 30) {
            m_cI = -1;
        }

        if(m_arI >= 30 && m_bZI != 0) {
            if(!m_zZ) {
                m_zZ = true;
                m_arI = 0;
                m_cI = -1;
            } else {
                _aar_IIV(m_aar_I, 1);
                _hIV(2);
                if(b.hasItems) {
                    _iIV(39);
                }
            }
        }
    }

    public static int _bII(int id) {
        for(int i = 0; i < 514; ++i) {
            if(m_far_cd[i] != null) {
                if(m_far_cd[i].m_dS == id) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static void _bcdV(d cd) {
        _acdBV(cd, (byte)6);
    }

    public static void _acdBV(d cd, byte iB) {
        int pos;
        cd.m_cB = iB;
        if(m_BZ) {
            // objects added while updating are queued and added afterwards
            if(m_bwI != 112) {
                m_ear_cd[m_bwI++] = cd;
            }

            return;
        }

        if(m_buI == 450) {
            return;
        }

        for(pos = 0; pos < 514; ++pos) {
            if(m_far_cd[pos] == null) {
                m_far_cd[pos] = cd;
                break;
            }
        }

        // keep the draw list sorted by layer
        for(pos = m_buI; pos > 0; --pos) {
            if(m_car_cd[pos - 1].m_cB <= iB) {
                break;
            }
        }

        for(int i = m_buI; i > pos; --i) {
            m_car_cd[i] = m_car_cd[i - 1];
        }

        m_car_cd[pos] = cd;
        ++m_buI;
        pos = 0;

        while(pos < m_buI) {
            m_Car_I[pos] = pos++;
        }

        if(cd.m_dB != 5) {
            if(cd.m_dB != 4) {
                return;
            }
        }

        _fcdV(cd);
    }

    private static void _ecdV(d cd) {
        if(m_bvI != 64) {
            for(int i = 0; i < 514; ++i) {
                if(m_far_cd[i] == null) {
                    m_far_cd[i] = cd;
                    break;
                }
            }

            m_dar_cd[m_bvI] = cd;
            ++m_bvI;
        }
    }

    private static void _fcdV(d cd) {
        if(m_bAI != 64) {
            m_jar_cd[m_bAI] = cd;
            ++m_bAI;
        }
    }

    private static void _adV() {
        int removed = 0;
        m_BZ = true;

        int i;
        for(i = 0; i < m_buI; ++i) {
            d cd;
            if((cd = m_car_cd[i]) != m_ecd) {
                if(cd != null) {
                    if(cd.m_dB == 0) {
                        for(int j = 0; j < 514; ++j) {
                            if(m_far_cd[j] == cd) {
                                m_far_cd[j] = null;
                                break;
                            }
                        }

                        m_car_cd[i] = null;
                        ++removed;
                    } else {
                        cd.update();
                    }
                }
            }
        }

        for(i = 0; i < m_bDI; ++i) {
            m_lar_cd[i].update();
        }

        m_ecd.m_cI = m_ecd.m_aI;
        m_ecd.m_dI = m_ecd.m_bI;
        m_ecd.updatePlayer();
        if(m_bxI > 1) {
            d._hV();
        }

        int j;
        if(removed > 0) {
            // close the gaps left by removed objects
            int next = 0;

            for(j = 0; j < m_buI; ++j) {
                if(m_car_cd[j] == null) {
                    if(next <= j) {
                        next = j + 1;
                    }

                    while(next < m_buI) {
                        if(m_car_cd[next] != null) {
                            break;
                        }

                        ++next;
                    }

                    if(next == m_buI) {
                        break;
                    }

                    m_car_cd[j] = m_car_cd[next];
                    m_car_cd[next] = null;
                }
            }

            m_buI -= removed;
            j = 0;

            while(j < m_buI) {
                m_Car_I[j] = j++;
            }
        }

        for(i = 0; i < m_bvI; ++i) {
            m_dar_cd[i].update();
        }

        for(j = 0; j < m_bBI; ++j) {
            if(m_Car_B[j] == 2) {
                if(m_kar_cd[j].m_dB == 4) {
                    int dx = m_ecd.m_aI - m_kar_cd[j].m_aI >> 8;
                    int dy = m_ecd.m_bI - m_kar_cd[j].m_bI >> 8;
                    if(dx * dx + dy * dy > 230400) {
                        _dIV(51);
                        return;
                    }
                }
            }
        }

        m_BZ = false;

        for(j = 0; j < m_bwI; ++j) {
            _acdBV(m_ear_cd[j], m_ear_cd[j].m_cB);
        }

        m_bwI = 0;
    }

    private static void _DcGraphicsV(Graphics graphics) {
        int i;
        for (i = 0; i < m_buI; i++) m_Car_I[i] = i;
        for (i = 0; i < m_buI; i++) m_Bar_I[i] = (m_car_cd[i].m_cB << 28) + (m_car_cd[i].m_bI >> 8 << 18) + (m_car_cd[i].m_aI >> 8 << 8) + (m_car_cd[i].m_dS & 0xFF);
        _gIIV(0, m_buI - 1);
        for (i = 0; i < m_bvI; i++) if (m_dar_cd[i].m_dB != 30) m_dar_cd[i].paint(graphics);
        for (i = 0; i < m_buI; i++) if (m_car_cd[i] != null && m_car_cd[i].m_dB == 5 && m_car_cd[i]._aIZ(1) && (m_car_cd[i].m_gI & 0x40000) == 0) m_car_cd[i]._bcGraphicsV(graphics);
        for (i = 0; i < m_bDI; i++) if (m_lar_cd[i].m_cB <= 2) m_lar_cd[i].paint(graphics);
        short[] visible = m_aar_ar_S[0];
        int visibleCount = m_Dar_I[0];
        int next = 0;
        for (i = 0; i < m_buI; i++) {
            int index = m_Car_I[i];
            d entity = m_car_cd[index];
            for (; next < visibleCount && m_jar_S[visible[next]] << 8 <= entity.m_bI && entity.m_cB == 6; next++) _acGraphicsIV(graphics, visible[next]);
            if (entity._aIZ(1)) entity.paint(graphics);
        }
        for (; next < visibleCount; next++) _acGraphicsIV(graphics, visible[next]);
        int overlayCount = m_Dar_I[1];
        for (i = 0; i < overlayCount; i++) {
            short item = m_nar_S[i];
            _acGraphicsIV(graphics, item);
        }
        for (i = 0; i < m_bvI; i++) if (m_dar_cd[i].m_dB == 30) m_dar_cd[i].paint(graphics);
        if (d.m_bcd != null) {
            int[] bounds = d.m_bcd._aar_I();
            int x = (m_fcd.m_aI + d.m_bcd.m_aI >> 8) + m_bfI;
            int y = (m_fcd.m_bI + (bounds[1] + bounds[3]) / 2 >> 8) + m_bgI;
            int color = 0xff0000;
            if (d.m_bcd.m_dB == 28) y -= 16;
            else if (d.m_bcd.m_dB == 6 || d.m_bcd.m_dB == 5) {
                int value;
                if ((value = d.m_bcd.m_bar_I[1]) == 100) color = 0xff00;
                else if (value > 40) color = 0xff8000;
            }
            if (d.m_bcd.m_dB != 27) d._acGraphicsIIIZV(graphics, x, y, color, d.m_jI == 6);
        }
    }

    private static void _EcGraphicsV(Graphics graphics) {
        m_bca.lineGap = 2;
        for (int i = 0; i < m_buI; i++) {
            d entity;
            if ((entity = m_car_cd[i]) != null) {
                if (entity.m_dB == 4) {
                    if (entity.m_bar_I[7] > 0) entity._acGraphicsIIIV(graphics, entity.m_bar_I[6], entity.m_bar_I[8], entity.m_bar_I[9]);
                    else if (entity.m_bar_I[10] == 1) entity._acGraphicsIV(graphics, -1);
                }
                if (entity.m_dB == 5 && entity.m_bar_I[8] > 0) entity._acGraphicsIIIV(graphics, entity.m_bar_I[7], entity.m_bar_I[9], entity.m_bar_I[10]);
            }
        }
        if (d.m_EI > 0) m_ecd._acGraphicsIIIV(graphics, d.m_FI, d.m_GI, d.m_HI);
    }

    private static void _aeV() {
        int i;
        for (i = 0; i < m_buI; i++) m_car_cd[i] = null;
        for (i = 0; i < 450; i++) m_Car_I[i] = i;
        for (i = 0; i < m_bvI; i++) m_dar_cd[i] = null;
        for (i = 0; i < m_bBI; i++) m_kar_cd[i] = null;
        for (i = 0; i < m_bAI; i++) m_jar_cd[i] = null;
        for (i = 0; i < 514; i++) m_far_cd[i] = null;
        for (i = 0; i < m_bDI; i++) m_lar_cd[i] = null;
        for (i = 0; i < m_bwI; i++) m_ear_cd[i] = null;
        m_bwI = 0;
        m_buI = 0;
        m_bvI = 0;
        m_bBI = 0;
        m_bAI = 0;
        m_bCI = 0;
        m_bDI = 0;
        for (i = 0; i < 3; i++) m_Dar_I[i] = 0;
        m_AZ = false;
    }

    public static void _acdIIV(d target, int x, int y) {
        if (target != null) {
            m_AZ = true;
            m_hcd = target;
            if (target.m_dB >= 30 && target.m_dB <= 38) {
                int[] bounds = target._aar_I();
                x += bounds[2] - bounds[0] >> 9;
                y += bounds[3] - bounds[1] >> 9;
            }
            m_bS = (short) x;
            m_cS = (short) y;
        }
    }

    private static void _fIIV(int x, int y) {
        m_AZ = true;
        m_hcd = null;
        m_bS = (short) x;
        m_cS = (short) y;
    }

    public static void _fV() {
        m_AZ = false;
    }

    public static void _ccdV(d target) {
        if (m_hcd == target) m_AZ = false;
    }

    // Draws the marker on screen, or an arrow at the screen edge when the marked point is off screen.
    private static void _bcGraphicsZV(Graphics graphics, boolean onScreen) {
        if (m_AZ) {
            int x = (m_fcd.m_aI >> 8) + m_bS;
            int y = (m_fcd.m_bI >> 8) + m_cS;
            if (m_hcd != null) {
                x += m_hcd.m_aI >> 8;
                y += m_hcd.m_bI >> 8;
            }
            if (x >= 8 && y >= 8 && x <= m_bhI - 1 - 8 && y <= m_biI - 1 - 8) {
                if (onScreen) {
                    x += m_bfI;
                    y += m_bgI;
                    if (m_hcd == null || m_hcd.m_dB != 33) {
                        m_aar_ca[6].drawEntryGraphics(graphics, 29, m_fI % m_aar_ca[6].getSeqLength(29), x, y, 0);
                    }
                }
            } else if (!onScreen) {
                byte direction = 0;
                if (x < 8) {
                    x = 8;
                    direction = 2;
                }
                if (y < 8) {
                    y = 8;
                    direction = 0;
                }
                if (x > m_bhI - 1 - 8) {
                    x = m_bhI - 1 - 8;
                    direction = 3;
                }
                if (y > m_biI - 1 - 8) {
                    y = m_biI - 1 - 8;
                    direction = 1;
                }
                if (x < 16) {
                    if (y < 16) direction = 4;
                    else if (y > m_biI - 1 - 16) direction = 6;
                } else if (x > m_bhI - 1 - 16) {
                    if (y < 16) direction = 5;
                    else if (y > m_biI - 1 - 16) direction = 7;
                }
                x += m_bfI;
                y += m_bgI;
                m_aar_ca[6].drawEntryGraphics(graphics, 21 + direction, m_fI % m_aar_ca[6].getSeqLength(21 + direction), x, y, 0);
            }
        }
    }

    // Quicksort of the indices in m_Car_I by their keys in m_Bar_I.
    private static void _gIIV(int low, int high) {
        int left = low;
        int right = high;
        int pivot = m_Bar_I[m_Car_I[(low + high) / 2]];
        do {
            for (; left < high && m_Bar_I[m_Car_I[left]] < pivot; left++) ;
            for (; right > low && pivot < m_Bar_I[m_Car_I[right]]; right--) ;
            if (left <= right) {
                int swap = m_Car_I[left];
                m_Car_I[left] = m_Car_I[right];
                m_Car_I[right] = swap;
                left++;
                right--;
            }
        } while (left <= right);
        if (low < right) _gIIV(low, right);
        if (left < high) _gIIV(left, high);
    }

    private static void _aIIIIIV(int layer, int sprite, int frame, int x, int y) {
        if (m_bCI != 368) {
            if (layer == 0 && m_aar_ca[sprite].getPartCount(frame) == 2) {
                int part = m_aar_ca[sprite].entryPartStart[frame] + 0;
                int firstFlags = m_aar_ca[sprite].partFlags[part] & 0xff;
                int firstId = m_aar_ca[sprite].partFrame[part] & 0xff;
                part = m_aar_ca[sprite].entryPartStart[frame] + 1;
                int secondFlags = m_aar_ca[sprite].partFlags[part] & 0xff;
                int secondId = m_aar_ca[sprite].partFrame[part] & 0xff;
                if ((firstFlags & 0x10) != 0 && (secondFlags & 0x10) != 0 && firstId >= 131) {
                    _aIIIIIV(2, 9, firstId - 131, x, y);
                    _aIIIIIV(0, sprite, secondId, x, y);
                    return;
                }
            }
            if (layer == 0 && sprite == 45) _aIIIIIV(2, 48, frame, x, y);
            if (layer == 0 && sprite == 21 && m_aar_ca[sprite].getPartCount(frame) > 0) _aIIIIIV(2, 49, frame, x, y);
            if (m_bCI == 368) return;
            m_Dar_B[m_bCI] = (byte) sprite;
            m_Ear_B[m_bCI] = (byte) frame;
            m_iar_S[m_bCI] = (short) x;
            m_jar_S[m_bCI] = (short) y;
            m_Far_B[m_bCI] = (byte) layer;
            m_bCI++;
        }
    }

    private static void _aIIIar_IV(int x, int y, int z, int[] params) {
        if (m_bCI != 368 && m_bDI != 50) {
            m_lar_cd[m_bDI] = new d((byte) 1, new int[] {
                params[2]
            }, params[1], x, y, z);
            m_lar_cd[m_bDI].m_gI |= 0x10000;
            m_lar_cd[m_bDI]._aIV(params[3]);
            if (params[4] == 0) m_lar_cd[m_bDI].m_gI |= 0x40000;
            m_Dar_B[m_bCI] = -1;
            m_Ear_B[m_bCI] = (byte) m_bDI;
            m_iar_S[m_bCI] = (short) x;
            m_jar_S[m_bCI] = (short) y;
            switch (params[0]) {
                case 0:
                    m_lar_cd[m_bDI].m_cB = 6;
                    m_Far_B[m_bCI] = 0;
                    break;

                case 1:
                    m_lar_cd[m_bDI].m_cB = 7;
                    m_Far_B[m_bCI] = 1;
                    break;

                case 2:
                    m_lar_cd[m_bDI].m_cB = 2;
                    m_Far_B[m_bCI] = 0;
                    break;
            }
            m_bDI++;
            m_bCI++;
        }
    }

    // Quicksort of the item indices by row, then by column.
    private static void _aIIar_Sar_Sar_SV(int low, int high, short[] items, short[] rows, short[] columns) {
        int left = low;
        int right = high;
        int pivot = (rows[items[(low + high) / 2]] << 16) + (columns[items[(low + high) / 2]] & 0xffff);
        do {
            for (; left < high && (rows[items[left]] << 16) + (columns[items[left]] & 0xffff) < pivot; left++) ;
            for (; right > low && pivot < (rows[items[right]] << 16) + (columns[items[right]] & 0xffff); right--) ;
            if (left <= right) {
                short swap = items[left];
                items[left] = items[right];
                items[right] = swap;
                left++;
                right--;
            }
        } while (left <= right);
        if (low < right) _aIIar_Sar_Sar_SV(low, right, items, rows, columns);
        if (left < high) _aIIar_Sar_Sar_SV(left, high, items, rows, columns);
    }

    // Builds the grid of 64-pixel cells that lists the items overlapping each cell.
    private static void _afV() {
        m_bEI = -1;
        m_bFI = -1;
        m_bGI = (m_blI * 16 + 64 - 1) / 64;
        m_bHI = (m_bmI * 16 + 64 - 1) / 64;
        m_lar_S = new short[m_bGI * m_bHI + 1];
        if (m_bCI != 0) {
            short[] cellHeads = new short[m_bGI * m_bHI];
            int[] bounds = new int[4];
            int total = 0;
            for (short i = 0; i < m_bCI; i++) {
                if (m_Dar_B[i] >= 0) {
                    m_aar_ca[m_Dar_B[i]].getFrameBounds(bounds, m_Ear_B[i], m_iar_S[i], m_jar_S[i], 0);
                } else {
                    int[] entityBounds = m_lar_cd[m_Ear_B[i]]._aar_I();
                    for (int k = 0; k < 4; k++) bounds[k] = entityBounds[k] >> 8;
                }
                int left = bounds[0] / 64;
                int top = bounds[1] / 64;
                if (left < 0) left = 0;
                if (top < 0) top = 0;
                int right = bounds[2] / 64;
                int bottom = bounds[3] / 64;
                if (right >= m_bGI) right = m_bGI - 1;
                if (bottom >= m_bHI) bottom = m_bHI - 1;
                if (right >= left) total += (right - left + 1) * (bottom - top + 1);
            }
            short[] links = new short[2 * total + 100];
            short nextLink = 1;
            System.currentTimeMillis();
            int linkCount = 0;
            for (short i = 0; i < m_bCI; i++) {
                int left;
                int top;
                int right;
                int bottom;
                if (m_Dar_B[i] >= 0) {
                    m_aar_ca[m_Dar_B[i]].getFrameBounds(bounds, m_Ear_B[i], m_iar_S[i], m_jar_S[i], 0);
                    left = bounds[0] / 64;
                    top = bounds[1] / 64;
                    right = bounds[2] / 64;
                    bottom = bounds[3] / 64;
                } else {
                    int[] entityBounds = m_lar_cd[m_Ear_B[i]]._aar_I();
                    left = (entityBounds[0] >> 8) / 64;
                    top = (entityBounds[1] >> 8) / 64;
                    right = (entityBounds[2] >> 8) / 64;
                    bottom = (entityBounds[3] >> 8) / 64;
                }
                if (left < 0) left = 0;
                if (top < 0) top = 0;
                if (right >= m_bGI) right = m_bGI - 1;
                if (bottom >= m_bHI) bottom = m_bHI - 1;
                if (right >= left) {
                    for (int row = top; row <= bottom; row++) {
                        short cell = (short) (left + row * m_bGI);
                        for (int col = left; col <= right; col++) {
                            links[nextLink] = i;
                            links[nextLink + 1] = cellHeads[cell];
                            cellHeads[cell] = nextLink;
                            nextLink += 2;
                            linkCount++;
                            cell++;
                        }
                    }
                }
            }
            System.currentTimeMillis();
            short listEnd = 0;
            short cell = 0;
            m_kar_S = new short[linkCount];
            for (int row = 0; row < m_bHI; row++) {
                for (int col = 0; col < m_bGI; col++) {
                    m_lar_S[cell] = listEnd;
                    for (short link = cellHeads[cell]; link != 0; link = links[link + 1]) m_kar_S[listEnd++] = links[link];
                    _aIIar_Sar_Sar_SV(m_lar_S[cell], listEnd - 1, m_kar_S, m_jar_S, m_iar_S);
                    cell++;
                }
            }
            System.currentTimeMillis();
            m_lar_S[cell] = listEnd;
            int i;
            for (i = 0; i < 3; i++) m_Dar_I[i] = 0;
            for (i = 0; i < 368; i++) m_car_Z[i] = false;
        }
    }

    private static void _bIIIIIV(int layer, int left, int top, int width, int height) {
        if (left < 0) left = 0;
        if (top < 0) top = 0;
        if (left + width >= m_bGI) width = m_bGI - left - 1;
        if (top + height >= m_bHI) height = m_bHI - top - 1;
        short[] visible = m_aar_ar_S[layer];
        int count;
        for (count = 0; count < m_Dar_I[layer]; count++) m_car_Z[visible[count]] = false;
        count = 0;
        for (int row = 0; row <= height; row++) {
            int cell = left + (top + row) * m_bGI;
            for (int col = 0; col <= width; col++) {
                short start = m_lar_S[cell];
                short end = m_lar_S[cell + 1];
                for (int k = start; k < end; k++) {
                    short item = m_kar_S[k];
                    if (m_Far_B[item] == layer && !m_car_Z[item]) {
                        m_car_Z[item] = true;
                        visible[count++] = item;
                    }
                }
                cell++;
            }
        }
        m_Dar_I[layer] = count;
        _aIIar_Sar_Sar_SV(0, m_Dar_I[layer] - 1, visible, m_jar_S, m_iar_S);
    }

    private static void _acGraphicsIV(Graphics graphics, int item) {
        int x = (m_fcd.m_aI >> 8) + m_iar_S[item] + m_bfI;
        int y = (m_fcd.m_bI >> 8) + m_jar_S[item] + m_bgI;
        if (m_Dar_B[item] >= 0) m_aar_ca[m_Dar_B[item]].drawFrame(graphics, m_Ear_B[item], x, y, 0);
        else {
            d entity;
            if ((entity = m_lar_cd[m_Ear_B[item]]).m_cB > 2) entity.paint(graphics);
        }
        if (m_Dar_B[item] == 8 && m_Ear_B[item] == 60 && Math.abs(m_iar_S[item] - (m_ecd.m_aI >> 8)) < 32 && Math.abs(m_jar_S[item] - (m_ecd.m_bI >> 8)) < 24) m_aar_ca[6].drawEntryGraphics(graphics, 1, m_fI / 4 % 2, x, y - 48, 0);
    }

    public static int _aar_BISI(byte[] buffer, int offset, short value) {
        buffer[offset++] = (byte)(value & 0xff);
        buffer[offset++] = (byte)(value >>> 8 & 0xff);
        return offset;
    }

    // =========================================================
    // Byte buffer I/O (little-endian)
    // =========================================================
    public static int writeInt(byte[] out, int offset, int value) {
        out[offset++] = (byte) value;
        out[offset++] = (byte) (value >>> 8);
        out[offset++] = (byte) (value >>> 16);
        out[offset++] = (byte) (value >>> 24);
        return offset;
    }

    private static int writeByteArray(byte[] out, int offset, byte[] arr) {
        if (arr == null) return _aar_BISI(out, offset, (short) 0);
        int len = arr.length;
        offset = _aar_BISI(out, offset, (short) len);
        System.arraycopy(arr, 0, out, offset, len);
        return offset + len;
    }

    public static short readShort(byte[] data, int offset) {
        return (short) ((data[offset++] & 255) | ((data[offset] & 255) << 8));
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset++] & 255)
                | ((data[offset++] & 255) << 8)
                | ((data[offset++] & 255) << 16)
                | ((data[offset] & 255) << 24);
    }

    private static byte[] readByteArray(byte[] data, int offset) {
        short len = readShort(data, offset);
        offset += 2;
        if (len == 0) return null;
        byte[] arr = new byte[len];
        System.arraycopy(data, offset, arr, 0, len);
        return arr;
    }

    // =========================================================
    // RMS persistence — persistState(isSave)
    // =========================================================
    private static void persistState(boolean toStore) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(m_dcString, true);
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            int recordId;
            if (toStore) {
                int size = m_bII + 256 + 1;
                if (m_hB != -1) {
                    size += 2 + (m_Gar_B != null ? m_Gar_B.length : 0)
                            + 2 + (m_Jar_B != null ? m_Jar_B.length : 0)
                            + 2 + (m_Har_B != null ? m_Har_B.length : 0)
                            + 2 + (m_Iar_B != null ? m_Iar_B.length : 0);
                }
                byte[] buf = new byte[size];
                int o = 0;
                buf[o++] = (byte) 2;
                buf[o++] = (byte) m_asI;
                buf[o++] = (byte) (m_iZ ? 1 : 0);
                for (int i = 0; i < 128; i++) {
                    o = _aar_BISI(buf, o, m_far_S[i]);
                }
                buf[o++] = m_hB;
                if (m_hB != -1) {
                    o = writeByteArray(buf, o, m_Gar_B);
                    o = writeByteArray(buf, o, m_Jar_B);
                    o = writeByteArray(buf, o, m_Har_B);
                    writeByteArray(buf, o, m_Iar_B);
                }
                if (re.hasNextElement()) {
                    recordId = re.nextRecordId();
                    rs.setRecord(recordId, buf, 0, buf.length);
                } else {
                    rs.addRecord(buf, 0, buf.length);
                }
            } else {
                m_CZ = true;
                if (re.hasNextElement()) {
                    m_CZ = false;
                    recordId = re.nextRecordId();
                    byte[] data = rs.getRecord(recordId);
                    int o = 0;
                    byte version = data[o++];
                    if (version == 2) {
                        m_asI = data[o++];
                        m_iZ = data[o++] == 1;
                        for (int i = 0; i < 128; i++) {
                            m_far_S[i] = readShort(data, o);
                            o += 2;
                        }
                        m_hB = data[o++];
                        if (m_hB != -1) {
                            m_Gar_B = readByteArray(data, o);
                            o += 2;
                            if (m_Gar_B != null) {
                                o += m_Gar_B.length;
                            }
                            m_Jar_B = readByteArray(data, o);
                            o += 2;
                            if (m_Jar_B != null) {
                                o += m_Jar_B.length;
                            }
                            m_Har_B = readByteArray(data, o);
                            o += 2;
                            if (m_Har_B != null) {
                                o += m_Har_B.length;
                            }
                            m_Iar_B = readByteArray(data, o);
                        }
                    }
                    m_CZ = true;
                }
            }
            re.destroy();
        } catch (Exception e) {
        }
        try {
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (Exception e2) {
        }
    }

    // =========================================================
    // Reset helpers
    // =========================================================
    private static void resetAll() {
        _vV();
        m_aKI = 0;
        _wV();
        _uV();
    }


    // =========================================================
    // Item serialization
    // =========================================================
    private static byte[] buildItemData() {
        int size = 0;
        byte[] tmp = new byte[256];
        int i;
        for (i = 0; i < m_buI; i++) {
            size += m_car_cd[i]._aar_BII(tmp, 0);
        }
        for (i = 0; i < m_bvI; i++) {
            size += m_dar_cd[i]._aar_BII(tmp, 0);
        }
        byte[] out = new byte[size];
        int o = 0;
        for (i = 0; i < m_buI; i++) {
            o += m_car_cd[i]._aar_BII(out, o);
        }
        for (i = 0; i < m_bvI; i++) {
            o += m_dar_cd[i]._aar_BII(out, o);
        }
        return out;
    }

    private static void applyItemData(byte[] data) {
        if (data == null) {
            return;
        }
        int o = 0;
        int i;
        // Negated values mark items not found in the data
        for (i = 0; i < m_buI; i++) {
            m_car_cd[i].m_dB = (byte) (-m_car_cd[i].m_dB);
        }
        while (o < data.length) {
            short id = readShort(data, o);
            o += 2;
            byte fmt = data[o++];
            boolean done = false;
            int j;
            for (j = 0; j < m_buI; j++) {
                if (m_car_cd[j].m_dS == id) {
                    m_car_cd[j].m_dB = (byte) (-m_car_cd[j].m_dB);
                    o += m_car_cd[j]._bar_BII(data, o);
                    done = true;
                    j = m_buI;
                }
            }
            if (!done) {
                for (j = 0; j < m_bvI; j++) {
                    if (m_dar_cd[j].m_dS == id) {
                        o += m_dar_cd[j]._bar_BII(data, o);
                        done = true;
                        j = m_bvI;
                    }
                }
            }
            if (!done) {
                // Unknown id: read into a throwaway item to skip its data
                d newItem = new d(fmt, new int[10], 6, 0, 0, -1);
                o += newItem._bar_BII(data, o);
            }
        }
        for (i = 0; i < m_buI; i++) {
            if (m_car_cd[i].m_dB < 0) {
                m_car_cd[i].m_dB = 0;
            }
        }
    }

    // =========================================================
    // Cell serialization
    // =========================================================
    private static byte[] buildCellBytes() {
        byte[] blob = new byte[m_bnI];
        for (int i = 0; i < m_bnI; i++) {
            blob[i] = (byte) _aII(i);
        }
        return blob;
    }

    private static void applyCellBytes(byte[] blob) {
        for (int i = 0; i < blob.length; i++) {
            int v = _aII(i);
            if ((v == 6 || v == 7)
                    && (blob[i] == 0 || blob[i] == 7)) {
                _bIIV(i, 12);
            } else {
                _cIIV(i, blob[i]);
            }
        }
    }

    // =========================================================
    // Selection serialization
    // =========================================================
    private static byte[] buildSelectionBytes() {
        byte[] blob = new byte[1 + 6];
        int o = 0;
        blob[o++] = (byte) m_xI;
        for (int i = 0; i < 6; i++) {
            blob[o++] = (byte) m_iar_I[i];
        }
        return blob;
    }

    private static void applySelectionBytes(byte[] blob) {
        if (blob == null) {
            return;
        }
        int o = 0;
        m_xI = blob[o++];
        for (int i = 0; i < 6; i++) {
            m_iar_I[i] = blob[o++];
        }
    }

    // =========================================================
    // Game/world — buildGameBytes (flags/world/level), applyGameBytes
    // =========================================================
    private static byte[] buildGameBytes() {
        int extra = 0;
        if (m_yI >= 0 && m_aar_ar_ar_S[m_ear_B[m_yI]] != null) {
            for (int i = 0; i < 25; i++) {
                if (m_aar_ar_ar_S[m_ear_B[m_yI]][i] != null) {
                    extra += m_aar_ar_ar_S[m_ear_B[m_yI]][i].length;
                }
            }
        }
        byte[] blob = new byte[1 + 4 + 4 + 4 + 2 + 1 + 2 + 2 + 2 + 2 + 1 + 1 + 1 + 50 * (1 + 1 + 1 + 1 + 2 + 1 + 2 + 1 + 2) + extra];
        int o = 0;
        blob[o++] = m_EZ ? (byte) 1 : (byte) 0;
        o = writeInt(blob, o, m_bOI);
        o = writeInt(blob, o, m_bPI);
        o = writeInt(blob, o, m_bQI);
        o = _aar_BISI(blob, o, (short) m_aWI);
        blob[o++] = m_AZ ? (byte) 1 : (byte) 0;
        o = _aar_BISI(blob, o, m_hcd == null ? (short) 0 : m_hcd.m_dS);
        o = _aar_BISI(blob, o, m_bS);
        o = _aar_BISI(blob, o, m_cS);
        if (!m_mZ) {
            m_acI = -1;
        }
        o = _aar_BISI(blob, o, (short) m_acI);
        blob[o++] = (byte) m_zI;
        blob[o++] = (byte) m_yI;
        blob[o++] = (byte) m_aKI;
        for (int i2 = 0; i2 < 50; i2++) {
            blob[o++] = m_ear_B[i2];
            blob[o++] = m_jar_B[i2];
            blob[o++] = m_far_B[i2];
            blob[o++] = m_gar_B[i2];
            o = _aar_BISI(blob, o, m_aar_S[i2]);
            blob[o++] = m_har_B[i2];
            o = _aar_BISI(blob, o, m_bar_S[i2]);
            blob[o++] = m_iar_B[i2];
            o = _aar_BISI(blob, o, m_car_S[i2]);
        }
        // One byte per object of the current world: 1 if removed
        if (m_yI >= 0 && m_aar_ar_ar_S[m_ear_B[m_yI]] != null) {
            for (int i3 = 0; i3 < 25; i3++) {
                if (m_aar_ar_ar_S[m_ear_B[m_yI]][i3] != null) {
                    for (int j = 0; j < m_aar_ar_ar_S[m_ear_B[m_yI]][i3].length; j++) {
                        if (m_aar_ar_ar_S[m_ear_B[m_yI]][i3][j] == -1) {
                            blob[o] = 1;
                        } else {
                            blob[o] = 0;
                        }
                        o++;
                    }
                }
            }
        }
        return blob;
    }

    private static void applyGameBytes(byte[] blob) {
        if (blob == null) {
            return;
        }
        int o = 0;
        m_EZ = blob[o++] == 1;
        m_bOI = readInt(blob, o);
        o += 4;
        m_bPI = readInt(blob, o);
        o += 4;
        m_bQI = readInt(blob, o);
        o += 4;
        m_aWI = readShort(blob, o);
        o += 2;
        if (m_aWI == -1) {
            m_var_B = null;
        } else {
            _aIIIZV(m_aWI, -1, 64, false);
        }
        m_AZ = blob[o++] == 1;
        short key = readShort(blob, o);
        o += 2;
        m_bS = readShort(blob, o);
        o += 2;
        m_cS = readShort(blob, o);
        o += 2;
        m_acI = readShort(blob, o);
        o += 2;
        m_mZ = m_acI != -1;
        int idx = _bII(key);
        if (idx == -1) {
            m_hcd = null;
        } else {
            m_hcd = m_far_cd[idx];
        }
        m_zI = blob[o++];
        m_yI = blob[o++];
        m_aKI = blob[o++];
        for (int i = 0; i < 50; i++) {
            m_ear_B[i] = blob[o++];
            m_jar_B[i] = blob[o++];
            m_far_B[i] = blob[o++];
            m_gar_B[i] = blob[o++];
            m_aar_S[i] = readShort(blob, o);
            o += 2;
            m_har_B[i] = blob[o++];
            m_bar_S[i] = readShort(blob, o);
            o += 2;
            m_iar_B[i] = blob[o++];
            m_car_S[i] = readShort(blob, o);
            o += 2;
        }
        if (m_yI < 0) {
            return;
        }
        _wV();
        if (m_aar_ar_ar_S[m_ear_B[m_yI]] == null) {
            return;
        }
        for (int i2 = 0; i2 < 25; i2++) {
            if (m_aar_ar_ar_S[m_ear_B[m_yI]][i2] != null) {
                for (int j = 0; j < m_aar_ar_ar_S[m_ear_B[m_yI]][i2].length; j++) {
                    if (blob[o] == 1) {
                        m_aar_ar_ar_S[m_ear_B[m_yI]][i2][j] = -1;
                    }
                    o++;
                }
            }
        }
    }

    // =========================================================
    // Overlay / vignette
    // =========================================================
    public static Image createVignetteImage(int size, int r, int band) {
        int[] rgb = new int[size * size];
        int r2 = r * r;
        int outer = band * band;
        int i = 0;
        for (int dy = -size; dy < 0; dy++) {
            for (int dx = -size; dx < 0; dx++) {
                int d2 = dx * dx + dy * dy;
                int alpha = d2 < r2 ? 0 : (d2 < outer ? ((d2 - r2) * 224) / (outer - r2) : 255);
                rgb[i++] = alpha << 24;
            }
        }
        return Image.createRGBImage(rgb, size, size, true);
    }

    private static void initOverlay() {

        m_Ear_I = new int[10];
        m_Far_I = new int[10];
        m_Gar_I = new int[10];

        m_Har_I = new int[200];
        m_Iar_I = new int[200];
        m_bKI = 80;

        for (int i = 0; i < 10; i++) {
            m_Ear_I[i] = -m_bhI;
            m_Far_I[i] = -m_biI;
            m_Gar_I[i] = _cII(2);
        }

        for (int i = 0; i < 200; i++) {
            m_Har_I[i] = m_bfI + _cII(m_bhI * 2);
            m_Iar_I[i] = m_bgI + _cII(m_biI);
        }
    }

    private static void releaseOverlay(boolean fullRelease) {
        m_bKI = 0;
        if (fullRelease) {
            m_bJI = 0;

            m_Ear_I = null;
            m_Far_I = null;
            m_Gar_I = null;
            m_Har_I = null;
            m_Iar_I = null;
        }
    }

    private static void updateOverlay() {
        int r;
        int g;
        // Move the overlay level toward its target by 4 per frame
        if (m_bJI < m_bKI) {
            m_bJI += 4;
            if (m_bJI > m_bKI) {
                m_bJI = m_bKI;
            }
        }
        if (m_bJI > m_bKI) {
            m_bJI -= 4;
            if (m_bJI < m_bKI) {
                m_bJI = m_bKI;
            }
            if (m_bJI == 0) {
                releaseOverlay(true);
            }
        }
        if (m_bJI == 0) {
            return;
        }
        r = ((m_bJI * 255) + ((256 - m_bJI) * 0)) >> 8;
        r &= 255;
        g = ((m_bJI * 0) + ((256 - m_bJI) * 170)) >> 8;
        g &= 255;
        m_bcGraphics.setClip(m_bfI, m_bgI, m_bhI, m_biI);
        m_bRI = (((r << 24) | g) >> 29) & 7;
        if (m_bRI > 0) {
            for (int x = m_bfI; x < m_bfI + m_bhI; x += 24) {
                for (int y = m_bgI; y < m_bgI + m_biI; y += 24) {
                    m_bcGraphics.drawImage(m_bar_cImage[m_bRI], x, y, 0);
                }
            }
        }
        if (m_bRI == 2) {
            m_bRI = 3;
        }
        drawRain();
    }

    private static void drawRain() {
        if (m_bJI >= 64) {
            m_bcGraphics.setClip(m_bfI, m_bgI, m_bhI, m_biI);

            m_bcGraphics.setColor(9408399);
            for (int i = 0; i < 100; i++) {
                m_bcGraphics.drawLine(m_Har_I[i], m_Iar_I[i], m_Har_I[i] - 1, m_Iar_I[i] + 3);
            }

            m_bcGraphics.setColor(7500402);
            for (int i2 = 0; i2 < 100; i2++) {
                m_bcGraphics.drawLine(m_Har_I[i2] - 1, m_Iar_I[i2] + 3, m_Har_I[i2] - 2, m_Iar_I[i2] + 6);
            }

            m_bcGraphics.setColor(11119017);
            for (int i3 = 100; i3 < 200; i3++) {
                m_bcGraphics.drawLine(m_Har_I[i3], m_Iar_I[i3], m_Har_I[i3] - 2, m_Iar_I[i3] + 6);
            }

            m_bcGraphics.setColor(9868950);
            for (int i4 = 100; i4 < 200; i4++) {
                m_bcGraphics.drawLine(m_Har_I[i4] - 2, m_Iar_I[i4] + 6, m_Har_I[i4] - 4, m_Iar_I[i4] + 12);
            }

            // Move drops and respawn those that left the view
            for (int j = 0; j < 200; j++) {
                m_Har_I[j] = m_Har_I[j] - 5;
                m_Iar_I[j] = m_Iar_I[j] + 18;
                if (m_Har_I[j] < 0 || m_Iar_I[j] > m_bgI + m_biI) {
                    m_Har_I[j] = m_bfI + _cII(m_bhI * 2);
                    m_Iar_I[j] = (m_bgI + _cII(16)) - 16;
                }
            }

            m_bcGraphics.setClip(0, 0, 240, 320);
        }
    }
	
	private static void _akV() {
		if (m_bJI >= 64) {
			m_bcGraphics.setClip(m_bfI, m_bgI, m_bhI, m_biI);
			m_aar_ca[26].setLayer(1);
			for (int i = 0; i < 10; i++) {
				int x = m_Ear_I[i];
				int y = m_Far_I[i];
				int frame = m_Gar_I[i];
				int tileX = (x - m_bfI - (m_fcd.m_aI >> 8)) >> 4;
				int tileY = (y - m_bgI - (m_fcd.m_bI >> 8)) >> 4;
				if (_aII(tileX + tileY * m_blI) != 3)
					m_aar_ca[26].drawEntryGraphics(m_bcGraphics, 0, frame, x, y, 0);
				if (++frame == 2) {
					m_Ear_I[i] = m_bfI + _cII(m_bhI);
					m_Far_I[i] = m_bgI + _cII(m_biI);
					m_Gar_I[i] = 0;
				} else {
					m_Gar_I[i] = frame;
				}
			}
			m_aar_ca[26].setLayer(0);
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
		if (state == 4) {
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
		m_aar_cImage[0] = createVignetteImage(24, 12, 24);
		m_aar_cImage[1] = createVignetteImage(24, 8, 23);
		m_aar_cImage[2] = createVignetteImage(56, 28, 56);
		m_aar_cImage[3] = createVignetteImage(56, 20, 54);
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
				g.setClip(m_bfI, m_bgI, m_bhI, m_biI);
				g.fillRect(m_bfI, m_bgI, m_bhI, m_biI);
			}
		}
		if (m_HZ) {
			g.setClip(m_bfI, m_bgI, m_bhI, m_biI);
			m_aar_ca[50].drawFrame(g, d.m_mI, x, y, 0);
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
		if (m_acPlayer != null && soundIndex == currentSound) {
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
			return currentSound;
		} else {
			return -2;
		}
	}

	public static void _fIV(int soundIndex) {
		_hIIV(soundIndex, 1);
	}

	private static void _hIIV(int soundIndex, int loopCount) {
		if (soundIndex == -1) {
			return;
		}
		if (!soundEnabled) {
			return;
		}
		if (soundIndex < 0 || m_aar_cByteArrayInputStream == null) {
			return;
		}
		if (_eZ()) {
			if (soundIndex == currentSound) {
				return;
			}
			if (currentSound >= 0 && m_Kar_B[currentSound] <= m_Kar_B[soundIndex]) {
				return;
			}
		}
		soundLoopCount = loopCount;
		currentSound = soundIndex;
		soundRequested = true;
	}

	public static void stopSound() {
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

    // LZMA-style decoder: byte 0 holds the lc/lp/pb properties, bytes 5..8 the
    // unpacked size, the range coder data starts at byte 13
    private static byte[] _aar_Bar_B(byte buf[]) {
        int size = 0;
        if (buf == null)
            return null;
        m_Lar_B = buf;
        int k = 0;
        for (int pos = 0; pos < 4; pos++)
            size += (m_Lar_B[k + 5 + pos] & 0xff) << (pos << 3);

        k = m_Lar_B[0] & 0xff;
        int lc = k % 9;
        k /= 9;
        int numPosBits = k / 5;
        int numLiteralPosBits = k % 5;
        if (m_par_S == null)
            m_par_S = new short[0x9400];
        byte outWindow[] = new byte[size];
        int totalProbs = 1846 + (768 << (lc + numLiteralPosBits));
        for (int i = 0; i < totalProbs; i++)
            m_par_S[i] = 1024;

        int rep0 = 1;
        int rep1 = 1;
        int rep2 = 1;
        int rep3 = 1;
        int state = 0;
        int posState = 0;
        byte prevByte = 0;
        int outPos = 0;
        int posStateMask = (1 << numPosBits) - 1;
        int literalPosMask = (1 << numLiteralPosBits) - 1;
        boolean isPrevMatch = false;
        int len;
        int distance;

        m_bWI = 13;
        m_eJ = 0L;
        m_fJ = 0xffffffffL;
        for (int i = 0; i < 5; i++)
            m_eJ = (m_eJ << 8) | (m_Lar_B[m_bWI++] & 0xff);

        while (outPos < size) {
            posState = outPos & posStateMask;
            if (_gII(0 + (state << 4) + posState) == 0) {
                int subCoder = ((outPos & literalPosMask) << lc)
                        + ((prevByte & 0xff) >> (8 - lc));
                int probIdx = 1846 + 768 * subCoder;
                if (state < 4)
                    state = 0;
                else if (state < 10)
                    state -= 3;
                else
                    state -= 6;
                if (isPrevMatch) {
                    int pos = 1;
                    int matchByte = outWindow[outPos - rep0] & 0xff;
                    do {
                        int matchBit = (matchByte >> 7) & 1;
                        matchByte <<= 1;
                        int bit = _gII(probIdx + (1 + matchBit << 8) + pos);
                        pos = pos << 1 | bit;
                        if (matchBit != bit) {
                            for (; pos < 256; pos = pos << 1 | _gII(probIdx
                                    + pos))
                                ;
                            break;
                        }
                    } while (pos < 256);
                    prevByte = (byte) pos;
                    isPrevMatch = false;
                } else {
                    int ii = 1;
                    do
                        ii = ii << 1 | _gII(probIdx + ii);
                    while (ii < 256);
                    prevByte = (byte) ii;
                }
                outWindow[outPos++] = prevByte;
                continue;
            }
            isPrevMatch = true;
            if (_gII(192 + state) == 1) {
                if (_gII(204 + state) == 0) {
                    if (_gII(240 + (state << 4) + posState) == 0) {
                        state = state < 7 ? 9 : 11;
                        prevByte = outWindow[outPos - rep0];
                        outWindow[outPos++] = prevByte;
                        continue;
                    }
                } else {
                    if (_gII(216 + state) == 0)
                        distance = rep1;
                    else {
                        if (_gII(228 + state) == 0)
                            distance = rep2;
                        else {
                            distance = rep3;
                            rep3 = rep2;
                        }
                        rep2 = rep1;
                    }
                    rep1 = rep0;
                    rep0 = distance;
                }
                len = _fIII(1332, posState);
                state = state < 7 ? 8 : 11;
            } else {
                rep3 = rep2;
                rep2 = rep1;
                rep1 = rep0;
                len = _fIII(818, posState);
                state = state < 7 ? 7 : 10;
                int posSlot = _dIII(
                        432 + ((len < 4 ? len : 3) << 6), 6);
                if (posSlot >= 4) {
                    int numDirectBits = (posSlot >> 1) - 1;
                    rep0 = (2 | (posSlot & 1)) << numDirectBits;
                    if (posSlot < 14)
                        rep0 += _eIII(
                                688 + rep0 - posSlot - 1, numDirectBits);
                    else {
                        rep0 += (int) (_aIJ(numDirectBits - 4) << 4);
                        rep0 += _eIII(802, 4);
                    }
                } else
                    rep0 = posSlot;
                rep0++;
            }
            if (rep0 == 0)
                break;
            len += 2;
            do {
                prevByte = outWindow[outPos - rep0];
                outWindow[outPos++] = prevByte;
            } while (--len > 0 && outPos < size);
        }
        return outWindow;
    }

    public static void _gIV(int ticks) {
        m_bXI = ticks;
        m_bYI = 0;
        m_bZI = 0;
        m_caI = 0;
        m_ciI = 0;
        m_cjI = 0;
        m_ceI = m_cfI = 0;
        m_ccI = -1;
        m_NZ = false;
    }

    public final void keyPressed(int i) {
        if (state == 21) {
            MainCanvas.pendingKey = MainCanvas.keyToAction(i);
            System.out.println("hai......");
            return;
        }
        if (m_bXI > 0)
            return;
        int j = _hII(i);
        m_ciI |= j;
        m_Par_I[m_ceI] = j;
        m_ceI = (m_ceI + 1) & 0x1f;
        if (m_cfI < 32)
            m_cfI++;
    }

    public final void keyRepeated(int i) {
        if (m_bXI > 0)
            return;
        else {
            int j = _hII(i);
            m_ciI |= j;
            return;
        }
    }

    public final void keyReleased(int i) {
        int j = _hII(i);
        m_cjI |= j;
        m_cbI = 0;
    }

    private static int _hII(int i) {
        if (i < 0)
            i = -i;
        switch (i) {
            case 48:
                return 0x00001;

            case 49:
                return 0x00002;

            case 50:
                return 0x00004;

            case 51:
                return 0x00008;

            case 52:
                return 0x00010;

            case 53:
                return 0x00020;

            case 54:
                return 0x00040;

            case 55:
                return 0x00080;

            case 56:
                return 0x00100;

            case 57:
                return 0x00200;

            case 255:
                return 0x20000;

            case 35:
                return 0x80000;

            case -11:
                return 0x400000;

            case 1:
                return 0x00400;

            case 6:
                return 0x10000;

            case 2:
                return 0x00800;

            case 3:
                return 0x01000;

            case 4:
                return 0x02000;

            case 5:
                return 0x04000;

            case 10:
                return 0x100000;

            case 11:
                return 0x200000;

            case 7:
                return 0x08000;

            case -8:
                return 0x800000;

            case 42:
                return 0x40000;
        }
        return 0;
    }

    private static void latchKeys() {
        if (m_bXI > 0)
            m_bXI--;
        m_bYI &= ~m_cjI;
        m_bYI |= m_ciI;
        m_cjI &= m_ciI;
        m_ciI = 0;
        m_bZI = m_bYI & ~m_caI;
        m_caI = m_bYI;
        if (m_bYI != 0)
            m_cbI++;
        if (m_ccI >= 0) {
            m_ccI--;
            if (m_bZI == m_cdI) {
                m_NZ = true;
                return;
            }
        } else {
            m_NZ = false;
            if (m_bZI != 0) {
                m_ccI = 4;
                m_cdI = m_bZI;
            }
        }
    }

    private static void _aIar_Bar_BV(int index, byte buffer[], byte offsets[]) {
        m_bar_ar_B[index] = buffer;
        if (offsets != null) {
            int count = (offsets[0] & 0xff) | ((offsets[1] & 0xff) << 8);
            m_bar_ar_S[index] = new short[count];
            for (int i = 0; i < count; i++)
                m_bar_ar_S[index][i] = (short) ((offsets[2 + i * 2] & 0xff) + ((offsets[2 + i * 2 + 1] & 0xff) << 8));

        } else
            _qIV(index);
    }

    private static void _qIV(int index) {
        int len = m_bar_ar_B[index].length;
        int count = 0;
        for (int i = 0; i < len; i++) {
            byte b;
            if ((b = m_bar_ar_B[index][i]) == 1 || b == 2) {
                i++;
                continue;
            }
            if (b == 0)
                count++;
        }

        m_bar_ar_S[index] = new short[count];
        int j = 0;
        for (int i = 0; i < len; i++) {
            byte b;
            if ((b = m_bar_ar_B[index][i]) == 1 || b == 2) {
                i++;
                continue;
            }
            if (b == 0)
                m_bar_ar_S[index][j++] = (short) (i + 1);
        }

    }

    private static byte[] _aar_Bar_Bar_B(byte a[], byte b[]) {
        int aLen = 0;
        int bLen = 0;
        if (a != null)
            aLen = a.length;
        if (b != null)
            bLen = b.length;
        byte c[] = new byte[aLen + bLen];
        if (a != null)
            System.arraycopy(a, 0, c, 0, aLen);
        if (b != null)
            System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    private static byte[] _acStringar_Bar_B(String a, byte b[]) {
        return _aar_Bar_Bar_B(a.getBytes(), b);
    }

    private static byte[] _aar_BcStringar_B(byte a[], String b) {
        return _aar_Bar_Bar_B(a, b.getBytes());
    }

    private static byte[] _aar_BIIar_B(byte a[], int start, int end) {
        if (start < 0)
            start = 0;
        if (end >= a.length)
            end = a.length - 1;
        byte b[] = new byte[(end - start) + 1];
        System.arraycopy(a, start, b, 0, b.length);
        return b;
    }

    public static byte[] _aIar_B(int index) {
        if (m_bar_ar_B[0] != null
                && index >= 0
                && index < m_bar_ar_S[0].length) {
            int startOff = index != 0 ? m_bar_ar_S[0][index - 1] & 0xffff : 0;
            int len = (m_bar_ar_S[0][index] & 0xffff) - startOff - 1;
            if (len == 0)
                return null;
            byte buf[] = new byte[len];
            System.arraycopy(m_bar_ar_B[0], startOff, buf, 0, len);
            return buf;
        }
        byte buf[] = new byte[1];
        buf[0] = 32;
        return buf;
    }

    private static String _aar_BIIcString(byte a[], int start, int length) {
        StringBuffer sb = new StringBuffer(length);
        for (int i = start; i < start + length; i++)
            sb.append((char) (a[i] & 0xff));
        return sb.toString();
    }

    private static void _acacGraphicsIIIIV(SpriteFont cb, Graphics g, int id,
            int x, int y, int flags) {
        if (m_bar_ar_B[0] != null
                && id >= 0
                && id < m_bar_ar_S[0].length) {
            int startOff = id != 0 ? m_bar_ar_S[0][id - 1] & 0xffff : 0;
            int len = (m_bar_ar_S[0][id] & 0xffff) - startOff - 1;
            if (len == 0)
                return;
            SpriteFont.textStart = startOff;
            SpriteFont.textEnd = startOff + len;
            cb.drawBytes(g, m_bar_ar_B[0], x, y,
                    flags);
            SpriteFont.textStart = -1;
            SpriteFont.textEnd = -1;
        }
    }

    private static boolean myacStringZZ(String s, boolean flag) {
        try {
            _avV();
            m_bcString = s;
            int i = 0;
            DataInputStream ds = new DataInputStream("a".getClass()
                    .getResourceAsStream(s));
            m_car_ar_B = new byte[ds.readInt()][];
            System.out.println(123);
            for (i = 0; i < m_car_ar_B.length; i++) {
            	int q=ds.readInt()& 0xffffffff;
            	System.out.println(q);
                m_car_ar_B[i] = new byte[q];
                ds.readFully(m_car_ar_B[i]);
            }

            ds.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean _acStringZZ(String s, boolean flag) {
        _avV();
        m_bcString = s;
        try {
            System.gc();
            InputStream is = "a".getClass().getResourceAsStream(s);
            System.gc();
            DataInputStream ds = new DataInputStream(is);
            m_Mar_B = new byte[is.available()];
            ds.readFully(m_Mar_B, 0, m_Mar_B.length);
            m_Nar_B = _aar_Bar_B(m_Mar_B);
            m_Mar_B = null;
            m_chI = 0;
            m_cgI = m_Nar_B[m_chI] & 0xff;
            m_chI++;
            m_cgI += (m_Nar_B[m_chI] & 0xff) << 8;
            m_chI++;
            m_Qar_I = new int[m_cgI];
            for (int i = 0; i < m_cgI; i++) {
                m_Qar_I[i] = m_Nar_B[m_chI] & 0xff;
                m_chI++;
                m_Qar_I[i] += (m_Nar_B[m_chI] & 0xff) << 8;
                m_chI++;
                m_Qar_I[i] += (m_Nar_B[m_chI] & 0xff) << 16;
                m_chI++;
                m_Qar_I[i] += (m_Nar_B[m_chI] & 0xff) << 24;
                m_chI++;
            }
            if (flag) {
                m_car_ar_B = new byte[m_cgI][];
                for (int i = 0; i < m_cgI - 1; i++) {
                    int size = m_Qar_I[i + 1] - m_Qar_I[i];
                    if (size > 0) {
                        m_car_ar_B[i] = new byte[size];
                        System.arraycopy(m_Nar_B, m_chI, m_car_ar_B[i], 0, size);
                        m_chI += size;
                    }
                }

            }
            ds.close();
            m_chI = 0;
            m_Nar_B = null;
            System.gc();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    private static void _avV() {
        m_bcString = null;
        m_Qar_I = null;
        m_car_ar_B = null;
        m_cgI = 0;
        System.gc();
    }

    private static byte[] mydIar_B(int entryIdx) {
        byte buffer[] = null;
        if (m_car_ar_B == null) {
            try {
                InputStream is = null;
                is = "a".getClass().getResourceAsStream(m_bcString);
                DataInputStream ds = new DataInputStream(is);
                int count = ds.readInt();
                if (count <= entryIdx)
                    return null;
                for (int i = 0; i < entryIdx; i++)
                    ds.skipBytes(ds.readInt());

                buffer = new byte[ds.readInt()];
                ds.readFully(buffer);
                ds.close();
                is.close();
            } catch (Exception e) {
            }
            System.gc();
            return buffer;
        }
        buffer = m_car_ar_B[entryIdx];
        return buffer;
    }

    private static byte[] _dIar_B(int entryIdx) {
    	if (entryIdx < 0 || entryIdx >= m_cgI - 1)
            return null;

        byte buffer[] = null;
        int size = m_Qar_I[entryIdx + 1] - m_Qar_I[entryIdx];
        if (size == 0)
            return null;
        if (m_car_ar_B != null) {
            buffer = m_car_ar_B[entryIdx];
            return buffer;
        }
        try {
            InputStream is = null;
            is = "a".getClass().getResourceAsStream(m_bcString);
            DataInputStream ds = new DataInputStream(is);
            m_Mar_B = new byte[is.available()];
            ds.readFully(m_Mar_B, 0, m_Mar_B.length);
            m_Nar_B = _aar_Bar_B(m_Mar_B);
            m_Mar_B = null;
            m_chI = 2 + m_cgI * 4;
            m_chI += m_Qar_I[entryIdx];
            buffer = new byte[size];
            System.arraycopy(m_Nar_B, m_chI, buffer, 0, size);
            is.close();
            m_Nar_B = null;
            m_chI = 0;
        } catch (Exception e) {
        }
        System.gc();
        return buffer;
    }
}
