import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class g extends Canvas implements Runnable{
	public static int m_BI;
	public static int m_CI;
	public static int m_DI;
	public static int m_EI;
	public static int m_KI;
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
	public static int m_UI;
	public static int m_VI;
	public static short[] m_gar_S;
	public static short[] m_har_S;
	public static short m_aS;
	public static d m_ccd;
	public static int m_apI;
	public static int m_atI;
	public static d m_ecd;
	public static d m_fcd;
	public static int m_aVI;
	public static int m_bgI;
	public static int m_bhI;
	public static int m_biI;
	public static d[] m_car_cd;
	public static int m_buI;
	public static int m_bDI;
	public static d[] m_lar_cd;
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
				id = g._aar_BIS(m_mar_B, pc);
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
						if (g.m_car_cd[i].m_dB == 5 && g.m_car_cd[i].m_aS >= 0 && g.m_car_cd[i].m_aS >= 3) {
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
				id = g._aar_BIS(m_mar_B, pc);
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
			m_aar_cd[slot]._cV();
			m_aar_cd[slot]._jV();
		}
		if (m_bar_cd[slot] != null) {
			m_bar_cd[slot]._cV();
			m_bar_cd[slot]._jV();
		}
		if (m_nar_I[slot] == -1) {
			return true;
		}
		g.m_lar_I[slot]++;
		short keyFrame = g._aar_BIS(m_mar_B, m_nar_I[slot]);
		if (m_lar_I[slot] == keyFrame) {
			// run all commands of this key frame
			int pc = m_nar_I[slot] + 2;
			int commandCount = g.m_mar_B[pc++] & 255;
			int command = 0;
			while (command < commandCount) {
				switch (g.m_mar_B[pc++] & 255) {
					case 11: {
						int x = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						int y = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						if (m_apI != 110) break;
						g.m_fcd.m_aI = -(x << 8);
						g.m_fcd.m_bI = -(y << 8);
						g.m_acd = null;
						break;
					}
					case 12: {
						int x = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						int y = g._aar_BIS(m_mar_B, pc);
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
						g.m_RI = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g.m_SI = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						break;
					}
					case 21: {
						int x = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						int y = g._aar_BIS(m_mar_B, pc);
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
						int flags = g._aar_BII(m_mar_B, pc);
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
						int flags = g._aar_BII(m_mar_B, pc);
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
						short x = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short y = g._aar_BIS(m_mar_B, pc);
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
						int flags = g._aar_BII(m_mar_B, pc);
						pc += 4;
						if ((flags & 8388608) != 0) {
							g.m_bar_cd[slot].m_gI &= -262145;
							break;
						}
						g.m_bar_cd[slot].m_gI &= ~flags;
						break;
					}
					case 43: {
						int flags = g._aar_BII(m_mar_B, pc);
						pc += 4;
						if ((flags & 8388608) != 0) {
							g.m_bar_cd[slot].m_gI |= 262144;
							break;
						}
						g.m_bar_cd[slot].m_gI |= flags;
						break;
					}
					case 37: {
						short arg1 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g._aIIIV(arg1, -1, -1);
						break;
					}
					case 38: {
						short arg1 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg2 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g._aIIIV(arg1, arg2, -1);
						break;
					}
					case 39: {
						short arg1 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg2 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg3 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g._aIIIV(arg1, arg2, arg3);
						break;
					}
					case 34: {
						short arg1 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg2 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g._aIIIIV(arg1, arg2, -1, -1);
						break;
					}
					case 35: {
						short arg1 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg2 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg3 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g._aIIIIV(arg1, arg2, arg3, -1);
						break;
					}
					case 36: {
						short arg1 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg2 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg3 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg4 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g._aIIIIV(arg1, arg2, arg3, arg4);
						break;
					}
					case 100: {
						short arg = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g._aIIIV(2, arg, -1);
						break;
					}
					case 101: {
						short arg = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g._aIIIV(0, arg, -1);
						break;
					}
					case 102: {
						short arg1 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg2 = (short)g.m_mar_B[pc++];
						g._aIIIV(31, arg1, arg2);
						break;
					}
					case 104: {
						short arg1 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg2 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						g._aIIIV(160, arg1, arg2);
						break;
					}
					case 103: {
						short arg1 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg2 = g._aar_BIS(m_mar_B, pc);
						pc += 2;
						short arg3 = g._aar_BIS(m_mar_B, pc);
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
				int nextFrame = g._aar_BIS(m_mar_B, pc);
				switch (g.m_nar_B[slot]) {
					case 2: {
						if (g.m_mar_B[pc + 3] != 21) break;
						int x = g._aar_BIS(m_mar_B, pc + 4) << 8;
						int y = g._aar_BIS(m_mar_B, pc + 6) << 8;
						g.m_par_I[slot] = (x - g.m_aar_cd[slot].m_aI) / (nextFrame - frame);
						g.m_qar_I[slot] = (y - g.m_aar_cd[slot].m_bI) / (nextFrame - frame);
						break;
					}
					case 1: {
						if (g.m_acd != null) break;
						if (g.m_mar_B[pc + 3] == 11) {
							int x = g._aar_BIS(m_mar_B, pc + 4) << 8;
							int y = g._aar_BIS(m_mar_B, pc + 6) << 8;
							g.m_par_I[slot] = (-x - g.m_fcd.m_aI) / (nextFrame - frame);
							g.m_qar_I[slot] = (-y - g.m_fcd.m_bI) / (nextFrame - frame);
							break;
						}
						if (g.m_mar_B[pc + 3] != 12) break;
						int left = g._aar_BIS(m_mar_B, pc + 4) - g.m_bhI / 2 << 8;
						int top = g._aar_BIS(m_mar_B, pc + 6) - g.m_biI / 2 << 8;
						g.m_par_I[slot] = (-left - g.m_fcd.m_aI) / (nextFrame - frame);
						g.m_qar_I[slot] = (-top - g.m_fcd.m_bI) / (nextFrame - frame);
						break;
					}
					case 3: {
						if (g.m_mar_B[pc + 3] != 41) break;
						int x = g._aar_BIS(m_mar_B, pc + 4) << 8;
						int y = g._aar_BIS(m_mar_B, pc + 6) << 8;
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
				body._acGraphicsV(graphics);
			}
			++slot;
		}
	}
}
