import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class g extends Canvas implements Runnable {
    public static int m_bI;
    public static int m_cI;
    public static a[] m_aar_ca;
    public static a m_bca;
    public static int m_eI = -1;
    public static int m_fI;
    public static int m_hI;
    public static int[] m_dar_I = {38, 20, 30, 6, 9, 0, 5, 34, 35};
    public static int[] m_iar_I = new int[6];
    public static int m_xI = -1;
    public static final int[] m_jar_I = {-1, 2, 4, 3};
    public static int m_BI;
    public static int m_WI;
    public static int m_XI;
    public static int m_YI;
    public static boolean m_mZ;
    public static boolean m_nZ;
    public static int m_acI;
    public static d m_ccd;
    public static byte m_dB;
    public static int m_apI;
    public static int m_aqI;
    public static int m_arI;
    public static int m_atI;
    public static d m_ecd;
    public static d m_fcd;
    public static int m_avI;
    public static int m_awI;
    public static int m_axI;
    public static int m_ayI;
    public static int m_azI;
    public static int m_aAI;
    public static int m_aBI;
    public static final int[] m_tar_I;
    public static int m_aLI;
    public static int m_aMI;
    public static final int[] m_uar_I;
    public static int m_aNI;
    public static int m_aOI;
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
    public static boolean m_rZ;
    public static byte m_eB;
    public static byte m_fB;
    public static byte m_gB;
    public static int m_beI;
    public static int m_bgI;
    public static int m_bhI;
    public static int m_biI;
    public static int m_blI;
    public static int m_bmI;
    public static d[] m_car_cd;
    public static int m_buI;
    public static d m_hcd;
    public static int m_bZI;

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
        return m_hI != 4 ? false
                : m_apI != 1 && m_apI != 112 && m_apI != 110 && m_apI != 10 && m_apI != 111 && m_apI != 5 && m_apI != 11
                ? m_apI == 2 ? true : m_apI == 0 && m_aBI <= 0 : false;
    }

    private static boolean _dZ() {
        if (!_cZ()) {
            return false;
        }
        _hV();
        System.gc();
        _jV();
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

    private static void _QV() {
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
        a._acGraphicsV(g);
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
                    m_bca._aIV(3);
                    m_bca._aar_BIIIV(m_war_B, 3, 5, 20);
                }
            } else {
                if (m_var_B != null && m_aWI != 94 && !specialState && m_apI == 0 && m_aBI <= 0) {
                    m_bca._aIV(0);
                    m_bca._aar_BIIIV(m_var_B, 3, 12, 6);
                }
                m_bI &= ~2;
            }
            if (specialState) {
                byte[] text = _aIar_B(67);
                m_bca._aIV(0);
                m_bca._aar_BV(text);
                m_bca._aar_BIIIV(text, 120, m_bgI / 2, 3);
            }
            if (m_atI == 10) {
                byte[] text = _aar_BcStringar_B(_aIar_B(68),
                        new StringBuffer().append(" ").append(m_iar_I[5]).append("/").append(3).toString());
                m_bca.m_cI = 2;
                m_bca._aIV(0);
                m_bca._aar_BIIIV(text, 220, 13, 10);
            }
            if (m_aWI == 94) {
                m_bca._aar_BV(_aIar_B(96));
                int barX = 7 + a.m_aI;
                int barWidth = 240 - barX - 6;
                m_bca._aIV(0);
                m_bca._aar_BIIIV(_aIar_B(96), 3, 12, 6);
                g.setColor(16777215);
                g.drawRect(barX, 10, barWidth + 1, 5);
                g.setColor(16711680);
                int fill = barWidth * d.m_fcd.m_bar_I[3] / 3;
                g.fillRect(barX + 1, 11, fill, 4);
                m_bI &= ~2;
            }
        }
        if (m_atI == 10) {
            m_aar_ca[6]._bIIIIV(12, 229, 14, 0);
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
                    m_aar_ca[1]._bIIIIV(m_jar_I[m_xI], 187 + 2 * m_aVI, 297, 0);
                    if (m_iar_I[m_xI] > 1) {
                        String countText = new StringBuffer().append("x").append(Integer.toString(m_iar_I[m_xI])).toString();
                        m_bca._aIV(0);
                        m_bca._aar_BIIIV(countText.getBytes(), 203 + 2 * m_aVI, 287, 3);
                    }
                }
                int nextItem;
                if ((nextItem = _cI()) != -1 && nextItem != m_xI) {
                    m_aar_ca[1]._bIIIIV(6, 216 + m_aVI, 290, 0);
                    m_aar_ca[1]._bIIIIV(1, 215 + m_aVI, 302, 0);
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
            m_aar_ca[3]._aIV(1);
        }
        m_aar_ca[3]._bIIIIV(0, 0 - m_aVI, 320, 0);
        m_aar_ca[3]._aIV(0);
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
            m_bca._aIV(0);
            m_bca._aar_BV(m_uar_B);
            g.setColor(m_avI);
            g.fillRect(61, 320 + m_aVI - m_aUI - 2, a.m_aI + 4, m_aUI + 2);
            if (m_aUI > 0) {
                m_bca._aar_BIIIV(m_uar_B, 63, 320 + m_aVI - m_aUI, 20);
            }
        }
    }

    private static void _tcGraphicsV(Graphics g) {
        _FcGraphicsV(g);
        _GcGraphicsV(g);
        _amV();
        _aiV();
    }

    private static void _ucGraphicsV(Graphics g) {
        a.m_oI = 0;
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
}
