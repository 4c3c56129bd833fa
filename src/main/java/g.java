import java.io.ByteArrayInputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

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
		m_acg = this;
		Display.getDisplay(GloftLOST._acGloftLOST()).setCurrent(this);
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
		m_bZ = false;
		m_bI = -1;
		_gIV(5);
		if (m_aZ)
		{
			if ((_bI() == 2 && m_ear_I == m_aar_I && m_nI == 0) || (_bI() == 1 && m_vI == -2))
			{
				m_dZ = false;
				_hV();
			}
		}
	}

	public final void hideNotify()
	{
		Thread.yield();
		_bV();
	}

	public final void _aV()
	{
		Display.getDisplay(GloftLOST._acGloftLOST()).setCurrent(this);
	}

	public static void _bV()
	{
		m_bZ = true;
		m_bI = -1;
		if (!m_aZ)
			m_aZ = _fIZ(6);
		_hV();
		_gIV(3);
		m_nI = 0;
		switch (_bI())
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

	public static void _cV()
	{
		_hV();
		if (m_CZ)
			if (m_DZ)
				_bZV(true);
	}

	public final void run()
	{
		_hIV(0);
		while (!m_fZ) 
		{
			long loc_frameStart = System.currentTimeMillis();
			Thread.yield();
			if (!m_bZ)
			{
				_auV();
				m_gZ = false;
				_iV();
				m_gZ = true;
				repaint();
				serviceRepaints();
				boolean wait = true;
				if (m_hI == 21 || m_hI == 10 || (m_hI == 0 && m_gI != 1) || (m_hI == 1 && m_vI != -2))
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
		GloftLOST._acGloftLOST().destroyApp(true);
	}

	public static final byte[] m_aar_B = new byte[0];
	public static final byte[] m_bar_B = {6, 7, 8, 10, 9, 11, 13, 14, 12, 15, 16, 17, 5, 0, 2, 3, 4, 1};
	public static final byte[] m_car_B = {6, 1, 7, 1, 8, 1, 10, 1, 9, 1, 11, 2, 13, 2, 14, 2, 12, 3, 15, 1, 16, 3, 17, 3, 5, 2, 0, 1, 2, 3, 3, 4, 4, 2, 1, 3};
	public static final int m_aI = g.m_aar_B.length;
	public static int m_bI;
	public static int m_cI;
	public static a[] m_aar_ca;
	public static a m_aca;
	public static a m_bca;
	public static int m_dI;
	public static boolean m_aZ;
	public static String m_acString = "x.x.x";
	private static String m_ccString = "MIDlet-Version";
	private static String m_dcString = "Lost";
	public static g m_acg;
	public static boolean m_bZ = false;
	public static int m_eI = -1;
	public static boolean m_cZ = false;
	public static boolean m_dZ = true;
	public static boolean m_eZ = false;
	public static long m_aJ = 0L;
	public static boolean m_fZ = false;
	public static boolean m_gZ;
	public static Image m_acImage;
	public static Graphics m_acGraphics;
	public static Graphics m_bcGraphics;
	public static int m_fI;
	public static int m_gI;
	public static int m_hI;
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
	public static boolean m_IZ;
	public static boolean m_JZ;
	public static int m_bTI;
	public static int m_bUI;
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
		m_IZ = true;
		m_JZ = false;
		m_bTI = -2;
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
}
