import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class g extends Canvas implements Runnable {
    public static int m_bI;
    public static int m_cI;
    public static a m_aca;
    public static a m_bca;
    public static boolean m_cZ = false;
    public static Image m_acImage;
    public static Graphics m_acGraphics;
    public static int m_fI;       // frame counter, also used to blink the prompt text
    public static int[] m_aar_I = {38, 1, 131074, 69, 39, 3, 9, 4, 5, 38, 35};
    public static int m_yI;
    public static short m_aS;
    public static boolean m_mZ;
    public static int m_acI;
    public static d m_ccd;
    public static byte m_dB;
    public static int m_ahI;
    public static int m_aiI;
    public static int m_aqI;
    public static int m_arI;      // ticks spent on the current transition screen
    public static int m_atI;
    public static d m_ecd;
    public static int m_aVI;
    public static int m_bgI;
    public static int m_biI;
    public static d m_gcd;
    public static byte[] m_zar_B;
    public static boolean m_tZ;
    public static int m_boI;
    public static int m_bpI;
    public static int m_bqI;
    public static boolean m_uZ;
    public static boolean m_vZ;
    public static boolean m_wZ;
    public static boolean m_xZ;
    public static int m_bsI;
    public static int m_btI;
    public static boolean m_zZ;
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
    public static boolean m_BZ;
    public static int[] m_Car_I;
    public static int m_bDI;
    public static d[] m_lar_cd;
    public static byte[] m_Gar_B;
    public static byte[] m_Har_B;
    public static byte[] m_Iar_B;
    public static byte[] m_Jar_B;
    public static byte m_hB;
    public static boolean m_EZ;
    public static int m_bZI;

    private static void _ZV() {
        _gIV(4);
        _aoV();
        _cZV(true);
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
            _bar_BV(m_Gar_B);
            _dar_BV(m_Har_B);
            _ear_BV(m_Iar_B);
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
            _car_BV(m_Jar_B);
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
        m_Gar_B = _aar_B();
        m_Jar_B = _bar_B();
        m_Har_B = _car_B();
        m_Iar_B = _dar_B();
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
            _hV();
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
            a._acGraphicsV(m_acGraphics);
            m_aca._aIV(0);
            m_aca._bar_BIIIV(_aIar_B(m_btI), 120, 150, 3);
        }

        if(m_cZ) {
            g.setColor(0);
            g.fillRect(0, 0, 240, 320);
            m_aca._aIV(0);
            m_aca._bar_BIIIV(_aIar_B(m_btI), 120, 150, 3);
        } else {
            g.drawImage(m_acImage, 0, 0, 0);
        }

        a._acGraphicsV(g);
        int blinkFrame = m_fI % 8 < 4 ? 0 : 1;
        m_bca._aIV(blinkFrame);
        m_bca._aar_BIIIV(_aIar_B(41), 120, 170, 3);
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

            short[] lines = m_aca._aar_BIar_S(text, 240);
            m_aca._aIV(0);
            m_aca._acGraphicsar_Bar_SIIIIIV(m_acGraphics, text, lines, 120, 160, 0, -1, 3);

            if(m_arI >= 30) {
                m_bca._aIV(0);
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
                if(b.m_eZ) {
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
                        cd._bV();
                    }
                }
            }
        }

        for(i = 0; i < m_bDI; ++i) {
            m_lar_cd[i]._bV();
        }

        m_ecd.m_cI = m_ecd.m_aI;
        m_ecd.m_dI = m_ecd.m_bI;
        m_ecd._fV();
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
            m_dar_cd[i]._bV();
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
}
