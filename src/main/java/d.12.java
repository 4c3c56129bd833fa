import javax.microedition.lcdui.Graphics;

public final class d {

	public static final int[] m_iar_I = {
		0, 0, -1, 1
	};

	public static final int[] m_jar_I = {
		-1, 1, 0, 0
	};

	private void _abV() {
		if (m_aS != -1 && !m_eZ) {
			_cV();
		}
		switch (m_bar_I[0]) {
		case 3:
			if (g._bIII(m_aI, m_bI) == 13) {
				m_dB = 0;
				return;
			}
			break;

		case 4:
			if (_bZ()) {
				_eIV(100);
				return;
			}
			break;

		case 5:
			if (_bZ()) {
				_eIV(100);
				return;
			}
			break;

		case 6: {
			int playerCell = g._aIII(m_dcd.m_aI, m_dcd.m_bI);
			int ownCell = g._aIII(m_aI, m_bI);
			if (playerCell == ownCell) {
				_fIV(7);
				m_bar_I[3] = 20;
				return;
			}
			break;
		}

		case 7:
			m_bar_I[3]--;
			if (m_bar_I[3] <= 0) {
				m_dB = 0;
				g._cIIV(g._aIII(m_aI, m_bI), m_bar_I[2]);
				return;
			}
			break;

		case 8: {
			if (g._bcdcdIZ(this, m_dcd, 15) && m_jI != 60 && m_jI != 19) {
				if (g._acdcdI(this, m_dcd) == m_bar_I[4]) {
					if (m_jI >= 110 && m_jI <= 117 && m_ccd != null) {
						while (!m_ccd._bZ()) {
							m_ccd._lV();
						}
						m_ccd._kV();
						m_ccd._fIV(0);
						m_ccd = null;
					}
					m_mI = m_bar_I[4];
					m_oI = -1;
					m_CI = 0;
					m_DI = 0;
					m_dcd._dIV(3);
					_jIV(3);
					// tile right in front of the player in the push direction
					int aheadX = m_dcd.m_aI + 4096 * m_iar_I[m_mI];
					int aheadY = m_dcd.m_bI + 4096 * m_jar_I[m_mI];
					int aheadTile = g._bIII(aheadX, aheadY);
					if (g._cIZ(aheadTile) || aheadTile == 13 || aheadTile == 12) {
						m_dcd._aIIV(512, 100);
					}
				} else {
					m_dcd.m_aI = m_dcd.m_cI;
					m_dcd.m_bI = m_dcd.m_dI;
					if (g._aIIZ(m_dcd.m_cI, m_dcd.m_dI)) {
						m_dcd._aIIV(512, 100);
					}
				}
			}
			if (g._bIII(m_aI, m_bI) == 13) {
				_kV();
				_adV();
				return;
			}
			int nextX = m_aI + (m_bar_I[5] << 8) * m_iar_I[m_bar_I[4]];
			int nextY = m_bI + (m_bar_I[5] << 8) * m_jar_I[m_bar_I[4]];
			int frontX = m_aI + (m_bar_I[5] + 8 << 8) * m_iar_I[m_bar_I[4]];
			int frontY = m_bI + (m_bar_I[5] + 8 << 8) * m_jar_I[m_bar_I[4]];
			int frontTile = g._bIII(frontX, frontY);
			if (g._bIII(m_aI, m_bI) != 5 && frontTile != 5) {
				if (g._cIZ(frontTile)) {
					_fIV(0);
					g._cIIV(g._aIII(m_aI, m_bI), 4);
					_kV();
					return;
				}
				m_aZ = false;
				m_aI = nextX;
				m_bI = nextY;
				if (frontTile == 12) {
					_acV();
				}
				break;
			}
			m_aI = frontX - 4096 * m_iar_I[m_bar_I[4]];
			m_bI = frontY - 4096 * m_jar_I[m_bar_I[4]];
			if (g._bIII(m_aI, m_bI) == 5) {
				m_aI += 4096 * m_iar_I[m_bar_I[4]];
				m_bI += 4096 * m_jar_I[m_bar_I[4]];
				return;
			}
			_kV();
			_fIV(0);
			g._cIIV(g._aIII(m_aI, m_bI), 4);
			return;
		}

		case 9:
			if (_bZ()) {
				if (m_bar_I[2] == 15) {
					_fIV(6);
					return;
				}
				_fIV(10);
				return;
			}
			break;

		case 10:
			if (m_bS == 5 && _aIZ(1) && g.m_fI % 50 == m_dS % 50) {
				g._acdBV(new d((byte) 1, new int[] { 2 }, 26, m_aI >> 8, m_bI >> 8, -1), (byte) 4);
				return;
			}
			break;

		default:
			break;
		}
	}

	private void _acV() {
		int cell = g._aIII(m_aI, m_bI);
		g._cIIV(cell, 0);
		for (int i = 0; i < g.m_buI; i++) {
			d other = g.m_car_cd[i];
			if (other != null && other.m_dB == 89 && (other.m_gI & 0x40000) == 0
					&& cell == g._aIII(other.m_aI, other.m_bI)) {
				other.m_dB = 0;
				return;
			}
		}
	}

	private void _adV() {
		_fIV(9);
		_aaV();
		g._cIIV(g._aIII(m_aI, m_bI), 0);
	}

	private void _zcGraphicsV(Graphics graphics) {
		int clipX = graphics.getClipX();
		int clipY = graphics.getClipY();
		int clipW = graphics.getClipWidth();
		int clipH = graphics.getClipHeight();

		if (m_bar_I[1] > 5) {
			m_eB = 0;
		} else {
			m_eB = (byte) m_bar_I[1];
		}
		m_aar_ca[m_aB].m_hI = m_eB;

		int dstPosX = (m_aI + m_acd.m_aI - m_eI >> 8) + g.m_bfI;
		int dstPosY = (m_bI + m_acd.m_bI - m_fI >> 8) + g.m_bgI;

		if (m_bar_I[1] == 5 && m_aS != 8 && m_aS != 2 && m_aS != 1) {
			if (m_bar_I[1] == 5) {
				g.m_aar_ca[15]._acGraphicsIIIIV(graphics, 3, dstPosX, dstPosY, 0);
			} else {
				g.m_aar_ca[15]._acGraphicsIIIIV(graphics, 4, dstPosX, dstPosY, 0);
			}
		} else {
			if (m_bar_I[0] == 7) {
				int ai[] = _aar_I();
				int iGrdSize = (20 - m_bar_I[3]) / 5;
				int iGrdY = (ai[3] + m_acd.m_bI >> 8) + g.m_bgI - iGrdSize;
				if (iGrdY > g.m_bgI + g.m_biI) {
					iGrdY = g.m_bgI + g.m_biI;
				}
				dstPosY += iGrdSize;
				graphics.setClip(g.m_bfI, g.m_bgI, g.m_bhI, iGrdY - g.m_bgI);
			} else {
				boolean flag = false;
				if (m_bar_I[0] == 0 || m_bar_I[0] == 8 || m_bar_I[0] == 1) {
					flag = true;
				}
				if (m_aS == 2 || m_aS == 8) {
					flag = false;
				}
				if (flag) {
					int shadowX = dstPosX + (m_eI >> 8);
					int shadowY = dstPosY + (m_fI >> 8);
					boolean bShowJumping = m_bar_I[0] == 1;
					int cTile = 0;
					cTile = g._bIII(m_aI, m_bI + 4096);
					if (cTile != 5 || bShowJumping) {
						if (cTile != 3) {
							g.m_aar_ca[5]._acGraphicsIIIIV(graphics, 13, shadowX, shadowY, 0);
						}
					}
					cTile = g._bIII(m_aI + 4096, m_bI);
					if (cTile != 5 || bShowJumping) {
						if (cTile != 3) {
							g.m_aar_ca[5]._acGraphicsIIIIV(graphics, 14, shadowX, shadowY, 0);
						}
					}
					cTile = g._bIII(m_aI + 4096, m_bI + 4096);
					if (cTile != 5 || bShowJumping) {
						if (cTile != 3) {
							g.m_aar_ca[5]._acGraphicsIIIIV(graphics, 15, shadowX, shadowY, 0);
						}
					}
				}
				if (m_aS == 1 || m_bS == 1) {
					int iGrdY = ((m_bI >> 8 >> 4) + 1 << 4) - 1;
					iGrdY += (m_acd.m_bI - m_fI >> 8) + g.m_bgI;
					if (iGrdY > g.m_bgI + g.m_biI) {
						iGrdY = g.m_bgI + g.m_biI;
					}
					graphics.setClip(clipX, clipY, clipW, iGrdY - clipY);
				}
			}
			_acGraphicsIIV(graphics, dstPosX, dstPosY);
		}
		graphics.setClip(clipX, clipY, clipW, clipH);
	}

	private static d _aIIcd(int i, int j) {
		if (g._bIII(i, j) == 5) {
			int k = g._aIII(i, j);
			for (int l = 0; l < g.m_byI; l++) {
				d cd = g.m_har_cd[l];
				if (cd != null && (cd.m_bar_I[0] == 0 || cd.m_bar_I[0] == 1) && k == g._aIII(cd.m_aI, cd.m_bI)) {
					return cd;
				}
			}

		}
		return null;
	}

	private void _aeV() {
		_lV();
		switch (m_bar_I[0]) {
		case 0:
			if (m_bar_I[5] > 0) {
				m_bar_I[5]--;
			} else {
				_cIV(0 + m_bar_I[10]);
			}
			if (m_bar_I[6] == 0) {
				int ai[] = new int[4];
				ai[0] = m_aI + (m_bar_I[1] << 8);
				ai[1] = m_bI + (m_bar_I[2] << 8);
				ai[2] = ai[0] + (m_bar_I[3] << 8);
				ai[3] = ai[1] + (m_bar_I[4] << 8);
				if (_aIIar_IZ(m_dcd.m_aI, m_dcd.m_bI, ai)) {
					_bIV(1);
					m_bar_I[5] = 15 + m_bar_I[14];
				}
			} else if (m_bar_I[6] > 0) {
				m_bar_I[6]--;
			}
			break;

		case 1:
			_cIV(4 + m_bar_I[10]);
			if (m_bar_I[5] > 0) {
				m_bar_I[5]--;
				break;
			}
			m_bar_I[11]--;
			if (m_bar_I[11] > 0) {
				_bIV(0);
				m_bar_I[6] = m_bar_I[13];
				break;
			}
			m_bar_I[11] = m_bar_I[12];
			boolean flag = true;
			int i = 0;
			do {
				if (i >= g.m_buI) {
					break;
				}
				d cd = g.m_car_cd[i];
				if (cd == null || cd.m_dS == -1 || cd.m_dS != m_bar_I[7]) {
					i++;
				} else {
					if (cd.m_dB == 6 && cd.m_bar_I[0] == 15) {
						cd._bIV(14);
					} else {
						flag = false;
					}
					break;
				}
			} while (true);
			byte byte0;
			if (m_bar_I[9] == -1) {
				byte0 = (byte) g._cII(4);
			} else {
				byte0 = (byte) m_bar_I[9];
			}
			if (!flag) {
				byte0 = 0;
			}
			int j = m_aI >> 8;
			int k = m_bI >> 8;
			int l = -1;
			int i1 = m_bar_I[8];
			for (int j1 = 0; j1 < m_iI; j1++) {
				if (m_dar_I[j1] == i1) {
					l = i1;
					i1 = -1;
				}
			}

			if (i1 == -1) {
				i1 = m_hI--;
			} else if (flag) {
				for (int k1 = 0; k1 < g.m_buI; k1++) {
					if (g.m_car_cd[k1].m_dS == i1) {
						g.m_car_cd[k1]._xV();
						g.m_car_cd[k1].m_dB = 0;
						g.m_car_cd[k1].m_dS = -1;
					}
				}

			}
			switch (byte0) {
			case 1:
			case 3:
				int l1 = 0;
				int i2 = j;
				int j2 = k;
				switch (m_bar_I[10]) {
				case 0:
					j2 += 32;
					l1 = m_bI + 1024;
					break;

				case 1:
					j2 -= 32;
					l1 = m_bI - 4096;
					break;

				case 2:
					i2 += 32;
					l1 = m_aI + 2048;
					break;

				case 3:
					i2 -= 32;
					l1 = m_aI - 2048;
					break;
				}
				byte byte1 = 0;
				if (byte0 == 3) {
					byte1 = 1;
				}
				d cd1 = new d((byte) 6, new int[] { -1, l, byte1, 0, 0 }, 22, i2, j2, i1);
				cd1._aV();
				g.m_gar_cd[g.m_bxI++] = cd1;
				if (byte0 == 1) {
					cd1._bIV(8);
				} else {
					cd1._bIV(9);
				}
				cd1.m_bar_I[8] = l1;
				cd1.m_bar_I[2] = m_bar_I[10];
				m_bar_I[7] = cd1.m_dS;
				g._bcdV(cd1);
				break;

			case 2:
				if (g._bIII(m_aI, m_bI) != 5) {
					d cd2 = new d((byte) 13, new int[] { 0, -1 }, 27, j, k - 16, i1);
					cd2._bIV(2);
					m_bar_I[7] = cd2.m_dS;
					cd2.m_bar_I[3] = m_bI - 2048;
					g._bcdV(cd2);
				}
				break;
			}
			_bIV(0);
			m_bar_I[6] = m_bar_I[13];
			if (byte0 != 0) {
				m_bar_I[5] = 10;
				_cIV(8 + m_bar_I[10]);
			}
			break;
		}
	}

	private void _AcGraphicsV(Graphics g1) {
		_ccGraphicsV(g1);
	}

	private void _BcGraphicsV(Graphics graphics) {
		int iX = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
		int iY = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;
		if (m_bar_I[0] == 0) {
			m_aar_ca[m_aB]._acGraphicsIIIIV(graphics, 0, iX, iY, 0);
		} else {
			m_aar_ca[m_aB]._acGraphicsIIIIV(graphics, 1, iX, iY, 0);
		}
	}

	private void _CcGraphicsV(Graphics graphics) {
		int iX = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
		int iY = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;

		m_aar_ca[m_aB]._acGraphicsIIIIV(graphics, m_bar_I[0], iX, iY, 0);
	}

	// drawn only while the player stands inside the trigger area with the given index
	private void _DcGraphicsV(Graphics graphics) {
		if (g.m_apI != 0) {
			return;
		}
		if (m_dcd.m_aI >= m_ear_I[m_bar_I[0]] && m_dcd.m_aI <= m_gar_I[m_bar_I[0]]
				&& m_dcd.m_bI >= m_far_I[m_bar_I[0]]
				&& m_dcd.m_bI <= m_har_I[m_bar_I[0]]) {
			_ccGraphicsV(graphics);
		}
	}

	private void _EcGraphicsV(Graphics graphics) {
		int iX = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
		int iY = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;

		int r = m_aar_ca[m_aB].m_lI;
		m_aar_ca[m_aB]._aIV(1);
		m_aar_ca[m_aB]._acGraphicsIIIIIV(graphics, 6, 0, iX, iY, 0);
		_ccGraphicsV(graphics);

		m_aar_ca[m_aB]._aIV(r);
		if (m_bar_I[0] == 2) {
			int g_x = iX - 16;
			_acGraphicsIIIIIIIV(graphics, g_x, iY, 4, 40, m_UI, 32, 0xff00);
		}
		if (m_bar_I[0] == 0) {
			int aspw = m_aar_ca[6]._aII(20);
			m_aar_ca[6]._acGraphicsIIIIIV(graphics, 20,
					g.m_fI % aspw, iX, iY - 30, 0);
		}
	}

	private void _afV() {
		switch (m_bar_I[0]) {
			case 0:
			case 1:
				_cV();
				_cIV(m_bar_I[1] + 0);
				if (g._bcdcdIZ(this, m_dcd, 32)) {
					_bIV(0);
				} else {
					_bIV(1);
				}
				break;
	
			case 2:
				m_WI = 4 - m_VI;
				m_XI = m_WI + 4 - m_VI;
				if (m_XI > 4) {
					m_XI = 4;
				}
				if (m_gZ) {
					if (m_bS >= 4 + m_VI) {
						m_gZ = false;
					} else {
						m_bS++;
					}
				} else {
					if (m_bS <= 4 - m_VI) {
						m_gZ = true;
					} else {
						m_bS--;
					}
				}
				if (m_bS >= 8 && m_hZ) {
					_cIV(m_bar_I[1] + 2);
					_bIV(3);
					m_dcd.m_gI &= -2;
					m_dcd._dIV(0);
					break;
				}
				break;
	
			case 3:
				_cV();
				_cIV(m_bar_I[1] + 2);
				if (_bZ()) {
					_bIV(4);
				}
				break;
	
			case 4:
				_cV();
				_cIV(m_bar_I[1] + 3);
				if (m_jI >= 110 && m_jI <= 118) {
					return;
				}
				if (Math.abs(m_bI - m_dcd.m_bI) < 2048) {
					int curDir = 1;
					if (m_bar_I[1] == 11) {
						curDir = -1;
					}
					int startX = m_aI + curDir * 4096;
					int endX = m_aI + curDir * 4096 * 7;
					int dx2 = startX + curDir * 4096;
					int dx3 = endX - curDir * 4096;
					if (Math.abs(dx2 - m_dcd.m_aI) <= 6144) {
						_bIV(5);
						if (startX > endX) {
							m_mI = 2;
							m_dcd.m_gI |= 1;
						} else {
							m_mI = 3;
						}
						m_dcd.m_aI = startX;
						m_dcd.m_bI = m_bI + 256;
					} else if (Math.abs(dx3 - m_dcd.m_aI) <= 6144) {
						_bIV(5);
						if (endX > startX) {
							m_mI = 2;
							m_dcd.m_gI |= 1;
						} else {
							m_mI = 3;
						}
						m_dcd.m_aI = endX;
						m_dcd.m_bI = m_bI + 256;
					}
					if (m_bar_I[0] == 5) {
						g.m_arI = 0;
						m_EI = 0;
						m_zI = 0;
						m_xI = (g._cII(2) == 1 ? 384 : -384);
						m_yI = m_xI / 4;
						m_dcd._dIV(102);
						m_ccd = this;
					}
				}
				break;
	
			default:
				break;
		}
	}

	private void _agV() {
		_bIV(2);
		_cIV(m_bar_I[1] + 1);
		m_bS = 4;
		m_VI = 0;
		m_gZ = true;
		m_hZ = false;
		m_XI = -1;
		m_UI = 0;
		if (m_bar_I[1] == 11) {
			m_mI = 2;
			m_dcd.m_gI |= 1;
			m_dcd.m_aI = m_aI + 3072;
		} else {
			m_mI = 3;
			m_dcd.m_aI = m_aI - 3072;
		}
		m_dcd.m_bI = m_bI + 512;
		m_dcd._dIV(101);
	}

	private void _ahV() {
		if (m_bar_I[3] == -1) {
			m_bar_I[3] = g._bII(m_bar_I[2]);
		}
		if (m_bar_I[3] == -1) {
			g._eIV(m_bar_I[1]);
			m_dB = 0;
			return;
		}
		int iFlg = m_bar_I[1] << 2;
		if (m_bar_I[0] != 0) {
			g._eIV(m_bar_I[1]);
			m_dB = 0;
			return;
		}
		d cd = g.m_far_cd[m_bar_I[3]];
		m_aI = cd.m_aI + m_bar_I[4];
		m_bI = cd.m_bI + m_bar_I[5];
		int nx = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
		int ny = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;
		g.m_Nar_I[iFlg + 0] = nx - m_bar_I[6];
		g.m_Nar_I[iFlg + 1] = ny - m_bar_I[6];
		g.m_Nar_I[iFlg + 2] = nx + m_bar_I[6];
		g.m_Nar_I[iFlg + 3] = ny + m_bar_I[6];
	}

	private void _acdIIV(d cd, int x, int y) {
		m_bar_I[2] = cd.m_dS;
		m_bar_I[4] = x << 8;
		m_bar_I[5] = y << 8;
	}

	public static a[] m_aar_ca;

	public int m_aI; 
	
	public int m_bI;
	
	public int m_cI;
	
	public int m_dI;
	
	public int m_eI;

	public int m_fI;
	
	public int m_gI;

	public static int m_hI = 32767; 
	
	public static int m_iI = 0; 

	public static int[] m_dar_I = new int[32]; 
	
	public static int[] m_ear_I = new int[32];
	
	public static int[] m_far_I = new int[32]; 
	
	public static int[] m_gar_I = new int[32]; 
	
	public static int[] m_har_I = new int[32]; 
	
	public static int m_jI;
	
	public static int m_mI;
	
	public static int m_oI;
	
	public static int m_xI; 
	
	public static int m_yI; 
	
	public static int m_zI; 
	
	public static int m_CI; 
	public static int m_DI;
	
	public static int m_EI;

	public static boolean m_eZ; 

	public static d m_acd; 
	
	public static d m_ccd; 
	
	public static d m_dcd; 
	
	public static int m_UI; 
	
	public static int m_VI; 
	
	public static boolean m_gZ; 
	
	public static boolean m_hZ; 
	
	public static int m_WI; 
	
	public static int m_XI; 
	
	
	public byte m_aB = -1; 
	
	public short m_aS; 
	
	public short m_bS; 
	
	public boolean m_aZ; 
	
	public byte m_dB; 

	public int[] m_bar_I;
	
	public short m_dS;

	public byte m_eB; 
	
}
