import javax.microedition.lcdui.Graphics;

public final class d {
	public static a[] m_aar_ca;
	public byte m_aB = -1;
	public byte m_dB;
	public byte m_eB;
	public int[] m_bar_I;
	public int m_aI;
	public int m_bI;
	public int m_cI;
	public int m_dI;
	public short m_aS;
	public short m_bS;
	public int m_eI;
	public int m_fI;
	public int m_gI;
	public boolean m_aZ;
	public static d m_acd;
	public static d m_bcd;
	public static d m_ccd;
	public static d m_dcd;
	public static int m_jI;
	public static int m_kI;
	public static int m_lI;
	public static int m_mI;
	public static int m_oI;
	public static int m_pI;
	public static int m_qI;
	public static boolean m_bZ;
	public static int m_rI;
	public static int m_sI;
	public static int m_tI;
	public static int m_uI;
	public static int m_vI;
	public static int m_wI;
	public static int m_yI;
	public static int m_zI;
	public static int m_AI;
	public static int m_BI;
	public static int m_CI;
	public static int m_DI;
	public static int m_EI;
	public static boolean m_dZ = false;
	public static boolean m_eZ;
	public static int m_KI;
	public static int m_NI;
	public static final int[] m_iar_I = {0, 0, -1, 1};
	public static final int[] m_jar_I = {-1, 1, 0, 0};
	public static short m_eS = 0;
	public static short m_fS = 0;
	
	private void _aIIV(int iDam, int iChance) {
		if (_aZ()) _dIV(60);
		if (g._cII(100) < iChance) _hIV(iDam);
		m_bcd = null;
	}
	
	private void _bIIIV(int iSpd, int iTX, int iTY) {
		if (m_jI >= 110 && m_jI <= 118) return;
		int iDX = m_aI - iTX, iDY = m_bI - iTY, iDist;
		if ((iDist = (int)g._aJJ((iDX * iDX + iDY * iDY) >> 16)) == 0)
			_gIV(iSpd);
		else {
			int iNewX = m_aI + iDX * iSpd / iDist;
			int iNewY = m_bI + iDY * iSpd / iDist;
			if (_aIIZ(iNewX, iNewY)) {
				m_aI = iNewX;
				m_bI = iNewY;
			}
		}
		m_aZ = false;
	}
	
	private void _gIV(int iSpd) {
		if (m_jI >= 110 && m_jI <= 118) return;
		int iDX, iDY;
		if (m_oI == -1) {
			iDX = iSpd * m_iar_I[m_mI];
			iDY = iSpd * m_jar_I[m_mI];
		} else {
			iDX = iSpd * (m_iar_I[m_mI] + m_iar_I[m_oI]);
			iDY = iSpd * (m_jar_I[m_mI] + m_jar_I[m_oI]);
		}
		int iNewX = m_aI - (iDX << 8);
		int iNewY = m_bI - (iDY << 8);
		if (_aIIZ(iNewX, iNewY)) {
			m_aI = iNewX;
			m_bI = iNewY;
			if (m_ccd != null && m_ccd.m_dB == 4) {
				m_ccd.m_aI = iNewX;
				m_ccd.m_bI = iNewY;
			}
		}
		m_aZ = false;
	}
	
	private void _hIV(int iDam) {
		g.m_bI |= 0x20;
		if (m_uI <= 0) {
			m_uI = 6;
			
			g._fIV(0);
		
			if (m_dZ == true && iDam <= 100) iDam = 0;
			switch (iDam) {
			case 1001:
				m_qI -= (25);
				break;
			default:
				m_qI -= iDam;
			}
			if (m_qI <= 0) {
				m_qI = 0;
				if (m_jI == 103)
					g._dIV(40);
				else
					m_dcd._dIV(19);
			} else if (iDam == 1001 && _aZ()) {
				_dIV(60);
			}
		}
	}

	public final int _acdI(d dTarget) {
		if (dTarget == null) return -1;
		int iDir = g._acdcdI(this, dTarget);
		int iDstX = dTarget.m_aI, iDstY = dTarget.m_bI;
		if (Math.abs(m_aI - iDstX) < 256 || Math.abs(m_bI - iDstY) < 256) return iDir;
		
		int iA = 17 + 3 * iDir;
		switch (iDir) {
		case 0:
		case 1:
			if (iDstX < m_aI && m_aI - iDstX << 2 > Math.abs(m_bI - iDstY)) {
				iA++;
				break;
			}
			if (iDstX > m_aI && iDstX - m_aI << 2 > Math.abs(m_bI - iDstY)) 
				iA += 2;
			break;
		case 2:
		case 3:
			if (iDstY < m_bI && m_bI - iDstY << 2 > Math.abs(m_aI - iDstX)) {
				iA++;
				break;
			}
			if (iDstY > m_bI && iDstY - m_bI << 2 > Math.abs(m_aI - iDstX)) 
				iA += 2;
			break;
		}
		_cIV(iA);
		return iDir;
	}
	
	public final void _dIV(int iNewJ) {
		int iOldJ = m_jI;
		int iA = -1;
		if (iNewJ != m_lI) m_lI = iNewJ;
		m_jI = iNewJ;
		switch (iNewJ) {
		case 0: {
			iA = 0 + m_mI;
			int iTile;
			if ((g.m_atI == 16 || g.m_atI == 17) 
					&& ((iTile = g._bIII(m_aI, m_bI)) == 6 || iTile == 7)) 
				iA = 71 + m_mI;
			_kV();
			m_CI = m_DI = 0;
			break;
		}
		case 1:
			iA = 12 + m_mI;
			break;
		case 2:
			iA = 12 + m_mI;
			break;
		case 3:
			iA = 4 + m_mI;
			break;
		case 5:
			iA = 17 + 3 * m_mI;
			break;
		case 6:
			iA = m_aS - 17 + 29;
			break;
		case 7:
			iA = 8 + m_mI;
			break;
		case 19:
			iA = 41;
			if (iOldJ >= 20 && iOldJ <= 23 && m_ccd != null) m_ccd._bIV(5);
			break;
		case 20:
			iA = 43;
			break;
		case 21:
			iA = 47 + m_mI;
			break;
		case 22:
			iA = 55 + m_mI;
			break;
		case 23:
			iA = 44;
			m_mI = 3;
			break;
		case 30:
			iA = 63;
			break;
		case 31:
			iA = 64;
			break;
		case 32:
			iA = 66;
			break;
		case 33:
			iA = 68;
			break;
		case 34:
			iA = 69;
			break;
		case 50: {
			iA = 0 + m_mI;
			m_rI = 0;
			break;
		}
		case 60:
			iA = 101;
			break;
		case 70:
			iA = 89 + m_mI;
			break;
		case 71:
			iA = 93 + m_mI;
			break;
		case 72:
			iA = 136 + m_mI;
			break;
		case 80: {
			iA = 0 + m_mI;
			break;
		}
		case 86:
			iA = 109 + m_mI;
			break;
		case 87:
			iA = 109 + m_mI;
			break;
		case 101:
			iA = 75;
			break;
		case 102:
			iA = 117;
			if ((m_gI & 1) != 0)
				m_AI = -2 << 8;
			else
				m_AI = 2 << 8;
			m_BI = 0;
			break;
		case 103:
			iA = 76;
			break;
		case 110:
			iA = 77 + m_mI;
			g.m_arI = 0;
			break;
		case 111:
			iA = 81 + m_mI;
			g.m_arI = 0;
			break;
		case 112:
			iA = 81 + m_mI;
			break;
		case 113:
			iA = 146 + m_mI;
			g.m_arI = 0;
			break;
		case 114:
			iA = 140 + m_mI;
			g.m_arI = 0;
			break;
		case 115:
			iA = 140 + m_mI;
			break;
		case 116:
			iA = 81 + m_mI;
			break;
		case 117:
			iA = 140 + m_mI;
			break;
		case 118:
			iA = 85 + m_mI;
			break;
		case 120:
			iA = 144;
			break;
		case 122:
			iA = 150;
			break;
		case 123:
			iA = 84;
		}
		if (iNewJ != 1 && iNewJ != 7 && iNewJ != 2 && iNewJ != 3 
				&& iNewJ != 102 && iNewJ != 21)
			m_AI = m_BI = 0;
		if (iA != -1) {
			short iSS = m_bS;
			_cIV(iA);
			if (iOldJ == 2 && iNewJ == 3) m_bS = iSS;
			if (iNewJ == 7 && iA == m_fS) m_bS = m_eS;
		}
	}
	
	private void _iIV(int iNewK) { 
		if (m_jI == 0) {
			_dIV(iNewK);
			m_kI = -1;
		} else
			m_kI = iNewK;
	}

	private void _ecGraphicsV(Graphics gfx) {
		if (m_uI > 0) m_uI--;
		int iScX = (m_aI + m_acd.m_aI - m_eI >> 8) + g.m_bfI;
		int iScY = (m_bI + m_acd.m_bI - m_fI >> 8) + g.m_bgI;
		boolean boo = m_jI >= 20 && m_jI <= 23;
		int iUH = m_tI >> 8;
		if (!(m_jI == 50 && m_rI > 30) && iUH <= 30) {
			if (m_jI != 102 && m_jI != 103 && iUH <= 24) {
				if (m_jI == 6) {
					g.m_aar_ca[5]._aIV(1);
				}
				_fcGraphicsV(gfx);
				g.m_aar_ca[5]._aIV(0);
			} else
				_bcGraphicsIV(gfx, 0);
		}
		if (boo) m_ccd._bcGraphicsIV(gfx, 1);
		if (m_jI == 50) iUH = m_rI;
		if (iUH > 0) {
			m_aar_ca[m_aB].m_hI = m_eB;
			int iBCX = gfx.getClipX(), iBCY = gfx.getClipY(), 
			iBCW = gfx.getClipWidth(), iBCH = gfx.getClipHeight();
			gfx.setClip(
					g.m_bfI, 
					g.m_bgI, 
					g.m_bhI, 
					iScY - g.m_bgI);
			if (m_uI % 2 == 1) {
				int iOldBI = m_bI;
				m_bI += iUH << 8;
				_ycGraphicsV(gfx);
				m_bI = iOldBI;
			} else
				m_aar_ca[m_aB]._acGraphicsIIIIIV(gfx, 
						m_aS, 
						m_bS, 
						iScX, 
						iScY + iUH, 
						m_gI & ~0x10000);
			gfx.setClip(iBCX, iBCY, iBCW, iBCH);
			m_aar_ca[m_aB].m_hI = 0;
		}
		else {
			if (m_aS == 82 || m_aS == 78 
					|| m_aS == 141 
					|| m_aS == 147) {
				if (m_uI % 2 == 1) 
					_ycGraphicsV(gfx);
				else
					_dcGraphicsV(gfx);
			} else 
				_acGraphicsZV(gfx, m_uI % 2 == 1);
		}
		
		if (boo) m_ccd._acGraphicsZV(gfx, false);
		if (m_bZ) {
			int iID = g.m_fI / 4 % 2;
			int iInd = m_aar_ca[m_aB].m_car_S[m_aS] + m_bS;
			int iOX = (m_aar_ca[m_aB].m_oar_B[iInd] << 8) * 1 / 1;
			if ((m_gI & 1) != 0) iOX = -iOX;
			int iOY = (m_aar_ca[m_aB].
					m_par_B[iInd] << 8) * 1 / 1;
			if ((m_gI & 2) != 0) iOY = -iOY;
			int iBX = (m_aI + m_acd.m_aI + iOX - m_eI >> 8) 
				+ g.m_bfI;
			int iBY = (m_bI + m_acd.m_bI + iOY - m_fI >> 8) 
				+ g.m_bgI;
			g.m_aar_ca[6]._acGraphicsIIIIIV(gfx, 
					2,
					iID, 
					iBX,
					iBY - 48,
					0
					);
		}
		
		
		
		if (m_jI == 102) {
			int X = iScX, Y = iScY - 40, iW = 35;
			int[] iar = {15348490, 15356162, 15297024, 14384899, 13142023, 11702540,
					9608212, 5942818, 3586347};
			gfx.setColor(0xffffff);
			gfx.drawRect(X - iW - 2, Y - 2, iW * 2 + 3, 7);
			gfx.setColor(0x107010);
			gfx.drawRect(X - iW - 1, Y - 1, iW * 2 + 1, 5);
			for (int i = 0; i < 9; i++) {
				gfx.setColor(iar[i]);
				gfx.fillRect(X - iW + i * 3, Y, iW * 2 - i * 3 * 2, 4);
			}
			int iD = (m_zI >> 8) * 35 / 64;
			if (Math.abs(m_zI) < 8192)
				gfx.setColor(0x00ff00);
			else
				gfx.setColor(0x00);
			gfx.fillRect(X + iD - 1, Y - 3, 3, 10);
			if (m_zI > 0 && m_yI > 0)
				g.m_aar_ca[6]._aIIIIIV(
						15, 
						g.m_fI % 4, 
						X, 
						Y - 20, 
						0);
			else if (m_zI < 0 && m_yI < 0)
				g.m_aar_ca[6]._aIIIIIV(
						16, 
						g.m_fI % 4, 
						X, 
						Y - 20, 
						0);
		}
		
		if (m_eZ) {
			int X = iScX + m_iar_I[m_mI] * 18;
			int Y = iScY - 30;
			_acGraphicsIIIIIIIV(gfx, 
					iScX + 16, 
					iScY, 
					4, 
					27, 
					0 + m_KI, 
					5, 
					0xff00);
			g.m_aar_ca[6]._aIIIIIV(18, g.m_fI % 4, X, Y, 0);
		}
		
		if (m_aS >= 63 && m_aS < 69)
			_acGraphicsIIIIIIIV(gfx, iScX - 16, iScY + 4, 4, 27, m_sI, 20, 0xff00);
		if (m_EI == 0) {
			if (m_wI > 0 && (m_wI > 10 || g.m_fI % 2 == 0))
				m_aar_ca[6]._acGraphicsIIIIV(gfx, 
						m_vI, 
						iScX, 
						iScY - 48, 
						0);
		}
		
		if (m_jI == 123) {
			m_aar_ca[6]._acGraphicsIIIIIV(gfx, 
					20, 
					g.m_fI % 2, 
					iScX, 
					iScY - 32,
					0);
			_acGraphicsIIIIIIIV(gfx, 
					iScX + 16, 
					iScY, 
					4, 
					27, 
					m_NI / 128, 
					16, 
					0xff00);
		}
		
		if (m_jI == 120 && m_ccd.m_bS <= 11)
			m_aar_ca[6]. 
			_acGraphicsIIIIIV(gfx, 
					20,
					g.m_fI % 2,
					iScX,
					iScY - 32,
					0
					);
	}

	private boolean _cZ() {
		if (m_aI < 0) m_aI = m_cI;
		if (m_bI < 0) m_bI = m_dI;
		if (m_aI >= g.m_blI * 16 << 8) m_aI = m_cI;
		if (m_bI >= g.m_bmI * 16 << 8) m_bI = m_dI;
		int iTL = g._bIII(m_aI, m_bI);
		if (g._cIZ(iTL) || iTL == 10 || iTL == 13 || iTL == 12) {
			m_aI = m_cI;
			m_bI = m_dI;
			if (iTL == 12) {
				_eIV(1);
			}
			return true;
		} else
			return false;
	}

	private void _bIIV(int iNewI, int iNewJ) {
		m_mI = iNewI;
		_dIV(iNewJ);
		m_pI = iNewI;
		_iIV(iNewJ);
		_jIV(iNewJ);
	}

	private void _pV() {
		int iJX = 0, iJY = 0;
		if (m_aS >= 4 && m_aS <= 7) {
			iJX = 6 * m_iar_I[m_aS - 4];
			iJY = 6 * m_jar_I[m_aS - 4];
		} else if (m_aS >= 12 && m_aS <= 15) {
			iJX = 4 * m_iar_I[m_aS - 12];
			iJY = 4 * m_jar_I[m_aS - 12];
		} else if (m_aS >= 8 && m_aS <= 11) {
			iJX = 4 * m_iar_I[m_aS - 8];
			iJY = 4 * m_jar_I[m_aS - 8];
		} else if (m_aS >= 47 && m_aS <= 50) {
			iJX = 2 * m_iar_I[m_aS - 47];
			iJY = 2 * m_jar_I[m_aS - 47];
		} else if (m_aS == 117) {
			iJX = 2;
		}
		if (m_dB == 5 && m_bar_I[0] == 7) {
			m_aI += 5 * iJX << 6;
			m_bI += 5 * iJY << 6;
		} else {
			m_aI += iJX << 8;
			m_bI += iJY << 8;
		}
	}
}
