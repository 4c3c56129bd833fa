public final class d {
	public int[] m_bar_I;
	public byte m_dB;
	public int m_gI;
	public int m_aI, m_bI;
	public short m_aS;
	public short m_dS;
	public static d m_bcd;
	public static d m_dcd;
	public static d m_ccd;
	public static int m_jI;
	public static int m_mI;
	public static int m_qI;
	public static boolean m_bZ;
	public static int m_sI;
	public static int m_xI;
	public static int m_II;
	public static boolean m_cZ;
	public static final int m_iar_I[] = { 0, 0, -1, 1 };

	private boolean _dZ() {
		d best = null;
		d car_c;
		int n = 0;
		int i;
		// find the nearest object that can be interacted with
		// and then handle that object
		for (i = 0; i < g.m_buI; i++) {
			car_c = g.m_car_cd[i];
			boolean bNearCar = false;
			if (car_c == null || (car_c.m_gI & 0x40000) != 0) {
				continue;
			}

			if (car_c.m_dB == 5) {
				if (car_c.m_bar_I[2] == g._acdcdI(this, car_c) && car_c.m_bar_I[0] != 15 && car_c.m_bar_I[0] != 3 && car_c.m_bar_I[0] != 4 && g._bcdcdIZ(this, car_c, 24)) {
					bNearCar = true;
				}
			}
			if (car_c.m_dB == 47 && car_c.m_bar_I[1] == 1) {
				bNearCar = true;
			}
			if (car_c.m_dB == 4 && m_jI == 0 && Math.abs(m_aI - car_c.m_aI) < 8192 && Math.abs(m_bI - car_c.m_bI) < 6144 && g._acdZ(car_c)) {
				bNearCar = true;
			}
			if (car_c.m_dB == 27 && car_c.m_bar_I[0] == 0 && g._bcdcdIZ(this, car_c, 32)) {
				bNearCar = true;
			}
			if (car_c.m_dB == 50) {
				if (m_jI == 0 && car_c.m_bar_I[0] == 1) {
					bNearCar = true;
				}
			}
			if (car_c.m_dB == 4 && m_jI == 0 && car_c.m_bar_I[0] == 5 && Math.abs(m_aI - car_c.m_aI) < 10240 && Math.abs(m_bI - car_c.m_bI) < 5120) {
				if (car_c == g.m_hcd) {
					boolean bNear = false;
					for (int j = 0; j < g.m_buI; j++) {
						if (g.m_car_cd[j] != null && g.m_car_cd[j].m_dB == 50 && g.m_car_cd[j].m_aS != 6 && _aar_Iar_IZ(g.m_car_cd[j]._aar_I(), car_c._aar_I())) {
							bNear = true;
							j = g.m_buI;
						}
					}
					if (!bNear) {
						bNearCar = true;
					}
				}
			}
			if (car_c.m_dB == 70 && m_jI == 0 && car_c.m_bar_I[0] == 0) {
				bNearCar = true;
			}

			if (bNearCar) {
				int dx = m_aI - car_c.m_aI;
				int dy = m_bI - car_c.m_bI;
				dx = dx * dx + dy * dy;
				if (best == null || dx < n) {
					best = car_c;
					n = dx;
				}
			}
		}

		if (best != null) {
			switch (best.m_dB) {
			case 47:
				g._aIIIV(best.m_bar_I[0], -1, -1);
				return true;
			case 5:
				m_mI = g._acdcdI(this, best);
				_dIV(72);
				if (best.m_bar_I[0] == 21) {
					for (i = 0; i < g.m_buI; i++) {
						car_c = g.m_car_cd[i];
						if (car_c != null && car_c.m_dB == 21 && g._bcdcdIZ(best, car_c, 32)) {
							car_c.m_gI |= 0x40000;
						}
					}
				}
				best._bIV(15);
				best.m_bar_I[3] = 100;
				return true;
			case 50:
				m_ccd = best;
				_dIV(30);
				m_sI = 0;
				m_aI = m_ccd.m_aI;
				m_bI = m_ccd.m_bI + 256;
				return true;
			case 27:
				best._bIV(1);
				g._fIV(12);
				return true;
			case 70:
				m_ccd = best;
				m_ccd._agV();
				return true;
			case 4:
				if (g._acdZ(best)) {
					g._acdV(best);
					return true;
				}
				best.m_bar_I[1] = m_mI;
				best._bIV(6);
				if (best.m_bar_I[4] != 0) {
					for (i = 0; i < g.m_bvI; i++) {
						if (g.m_dar_cd[i].m_dS == best.m_bar_I[4]) {
							g.m_gcd = g.m_dar_cd[i];
							g._bIZV(g.m_gcd.m_bar_I[3], false);
							g.m_gcd.m_bar_I[3] = -1;
							g.m_gcd.m_gI &= ~0x40000;
						}
					}
				}
				best.m_gI |= 0x20000;
				m_ccd = best;
				best.m_bar_I[7] = 0;
				m_mI = 3;
				m_ccd.m_bar_I[1] = 3;
				_dIV(20);
				m_aI = best.m_aI - 2048;
				m_bI = best.m_bI;
				g._acdIIV(g.m_gcd, 0, 0);
				return true;
			default:
				break;
			}
		}

		if (g.m_hcd != null && g.m_AZ && g.m_hcd.m_dB == 24 && g.m_iar_I[2] != 0 && Math.abs(m_aI - g.m_hcd.m_aI) < 8192 && Math.abs(m_bI - g.m_hcd.m_bI) < 8192) {
			g.m_xI = 2;
			g.m_bI |= 4;
		}

		for (i = 0; i < g.m_Dar_I[0]; i++) {
			short n9 = g.m_aar_ar_S[0][i];
			if (g.m_Dar_B[n9] == 8 && g.m_Ear_B[n9] == 60 && Math.abs(g.m_iar_S[n9] - (m_dcd.m_aI >> 8)) < 32 && Math.abs(g.m_jar_S[n9] - (m_dcd.m_bI >> 8)) < 24) {
				if (m_qI >= 100) {
					_dIIV(56, 20);
					g.m_aSI = 99;
				}
				m_qI += 50;
				if (m_qI > 100) {
					m_qI = 100;
				}
				m_bZ = false;
				g.m_bI |= '\u0020';
				return false;
			}
		}

		if (g.m_apI != 0 || g.m_aqI == 112 || g.m_xI == -1) {
			return false;
		}
		switch (g.m_xI) {
		default:
			break;
		case 1:
			m_II = 10;
			g._eV();
			_dIV(5);
			if (m_bcd != null) {
				m_bcd._eIV(40 + g._cII(15));
			}
			_dIV(6);
			g._fIV(11);
			return true;
		case 2:
			g._fIV(1);
			_dIV(71);
			return true;
		case 3:
			i = 8 + (m_aI >> 8) / 16 * 16;
			n = 8 + (m_bI >> 8) / 16 * 16;
			final d car_c2;
			(car_c2 = new d((byte)9, null, 11, i, n, -1))._nIV(3);
			g._bcdV(car_c2);
			m_cZ = true;
			g._aIIV(3, 1);
			_dIV(0);
			return true;
		}
		return false;
	}

	private static int _aIII(final int n, final int n2) {
		int n3;
		if ((n3 = g._bIII(n, n2)) == 11) {
			return 512;
		}
		if (n3 == 10) {
			return 1536;
		}
		return 0;
	}

	private boolean _aIIZ(final int n, final int n2) {
		if (n < 0) {
			return false;
		}
		if (n2 < 0) {
			return false;
		}
		if (n >= g.m_blI * '\u0010' << 8) {
			return false;
		}
		if (n2 >= g.m_bmI * '\u0010' << 8) {
			return false;
		}
		if (this == m_dcd) {
			if (m_jI >= 102 && m_jI <= 103) {
				return true;
			}
			if (m_jI >= 110 && m_jI <= 118) {
				return true;
			}
		}
		final int n3;
		if ((n3 = g._bIII(n, n2)) == 4 || n3 == 3 || n3 == 5 || n3 == 10 || n3 == 12 || n3 == 1 || n3 == 13) {
			return false;
		}
		d obj;
		int i;
		for (i = 0; i < g.m_buI; i++) {
			obj = g.m_car_cd[i];
			if (obj != null && obj.m_dB == 50) {
				if (obj._eIIZ(n, n2)) {
					return false;
				}
			}
		}

		for (i = 0; i < g.m_bvI; i++) {
			obj = g.m_dar_cd[i];
			if (obj != null) {
				if (obj.m_dB == 38) {
					if (obj.m_bar_I[1] == 0) {
						if ((obj.m_gI & 4096) != 0) {
							if (_aIIar_IZ(n, n2, obj._aar_I())) {
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}
}
