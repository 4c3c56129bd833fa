import javax.microedition.lcdui.Image;

public final class d
{

    public static final byte m_aar_B[] = {
        -1, -4, 4, 3, -3, 7, -13, -10, -10, 13,
        10, 10
    };
    public static final byte m_bar_B[] = {
        -33, -29, -29, -15, -15, -15, -24, -27, -19, -24,
        -27, -19
    };
    public int m_aI;
    public int m_bI;
    public int m_cI;
    public int m_dI;
    public int m_eI;
    public int m_fI;
    public int m_gI;
    public static a m_aar_ca[];
    public byte m_aB = -1;
    public short m_aS;
    public short m_bS;
    public short m_cS;
    public boolean m_aZ;
    public int m_aar_I[];
    public byte m_bB;
    public byte m_cB;
    public byte m_dB;
    public int m_bar_I[];
    public int m_car_I[];
    public short m_dS;
    public byte m_eB;
    public static d m_acd;
    public static d m_bcd;
    public static d m_ccd;
    public static d m_dcd;
    public static int m_hI = 32767;
    public static int m_iI = 0;
    public static int m_dar_I[] = new int[32];
    public static int m_ear_I[] = new int[32];
    public static int m_far_I[] = new int[32];
    public static int m_gar_I[] = new int[32];
    public static int m_har_I[] = new int[32];
    public static int m_jI;
    public static int m_kI;
    public static int m_lI;
    public static int m_mI;
    public static int m_nI;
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
    public static int m_xI;
    public static int m_yI;
    public static int m_zI;
    public static int m_AI;
    public static int m_BI;
    public static int m_CI;
    public static int m_DI;
    public static int m_EI;
    public static int m_FI;
    public static int m_GI;
    public static int m_HI;
    public static int m_II;
    public static int m_JI;
    public static boolean m_cZ;
    public static boolean m_dZ = false;
    public static boolean m_eZ;
    public static boolean m_fZ;
    public static int m_KI;
    public static int m_LI;
    public static int m_MI;
    public static int m_NI;
    public static int m_OI;
    public static final int m_iar_I[] = {
        0, 0, -1, 1
    };
    public static final int m_jar_I[] = {
        -1, 1, 0, 0
    };
    public static short m_eS = 0;
    public static short m_fS = 0;
    public int m_PI;
    public int m_QI;
    public static final int m_kar_I[] = {
        1028, 2304, 4112, 8256
    };
    public static int m_RI;
    public static int m_SI;
    public static final int m_lar_I[] = {
        0, 5, 3, 7, 1, 6, 2, 4
    };
    public static Image m_aar_cImage[] = new Image[2];
    public static Image m_acImage;
    public static d m_ecd;
    public static d m_fcd;
    public static final byte m_car_B[] = {
        0, 0, 1, 0, -1, -1, 1, 1, -1, 0,
        2, 0, -2, -1, 1, 2, 2, 1, -1, -2,
        -2, 0, 3, 0, -3, -2, 2, 2, -2, -1,
        1, 3, 3, 1, -1, -3, -3, -2, 2, 3,
        3, 2, -2, -3, -3, -1, 0, 1, 4, 4,
        4, 1, 0, -1, -4, -4, -4
    };
    public static final byte m_dar_B[] = {
        0, -1, 0, 1, 0, -1, -1, 1, 1, -2,
        0, 2, 0, -2, -2, -1, 1, 2, 2, 1,
        -1, -3, 0, 3, 0, -2, -2, 2, 2, -3,
        -3, -1, 1, 3, 3, 1, -1, -3, -3, -2,
        2, 3, 3, 2, -2, -4, -4, -4, -1, 0,
        1, 4, 4, 4, 1, 0, -1
    };
    public static final byte m_ear_B[] = {
        0, 0, 0, 0, 0, 1, 1, 3, 3, 1,
        2, 3, 4, 1, 1, 2, 2, 3, 3, 4,
        4, 9, 10, 11, 12, 20, 14, 16, 18, 13,
        14, 15, 16, 17, 18, 19, 20, 25, 26, 26,
        27, 27, 28, 28, 25, 29, 21, 30, 31, 22,
        32, 33, 23, 34, 35, 24, 36
    };
    public static final byte m_far_B[] = {
        0, 0, 0, 0, 0, 4, 2, 2, 4, 1,
        2, 3, 4, 5, 6, 6, 7, 7, 8, 8,
        5, 9, 10, 11, 12, 13, 15, 17, 19, 9,
        9, 10, 10, 11, 11, 12, 12, 13, 14, 15,
        16, 17, 18, 19, 20, 29, 21, 30, 31, 22,
        32, 33, 23, 34, 35, 24, 36
    };
    public static final byte m_gar_B[] = {
        0, 5, 9, 13, 21, 25, 29, 37, 57
    };
    public int m_TI;
    public static int m_UI;
    public static int m_VI;
    public static boolean m_gZ;
    public static boolean m_hZ;
    public static int m_WI;
    public static int m_XI;

    public d()
    {
    }

    // Positions are stored in fixed point with 8 fractional bits
    private d(int templateId, int x, int y, int data)
    {
        m_aI = x << 8;
        m_bI = y << 8;
        m_aB = (byte)templateId;
        m_aar_I = new int[4];
        m_dS = (short)data;
    }

    public final void _aIV(int value)
    {
        m_bB = (byte)value;
    }

    public d(byte kind, int params[], int templateId, int x, int y, int data)
    {
        this(templateId, x, y, data);
        m_dB = kind;
        int count;
        switch(m_dB)
        {
        case 1:
        case 110:
            _cIV(params[0]);
            return;

        case 3:
            _eV();
            return;

        case 4:
            m_bar_I = new int[11];
            m_bar_I[1] = 1;
            if(m_aB == 37)
            {
                m_bar_I[2] = 4;
                m_bar_I[3] = 1;
                _bIV(2);
                _cIV(params[0]);
                return;
            }
            if(m_aB == 2)
            {
                m_bar_I[2] = 1;
                if(params[0] == -1)
                {
                    m_bar_I[3] = 21;
                    _bIV(1);
                    _cIV(0);
                    return;
                }
                m_bar_I[3] = 1;
                _bIV(2);
                _cIV(params[0]);
                return;
            }
            m_bar_I[2] = params[0];
            m_bar_I[3] = params[1];
            m_bar_I[4] = params[2];
            switch(m_bar_I[3])
            {
            case 0:
                _bIV(3);
                break;

            case 1:
                _bIV(2);
                _cIV(params[4]);
                break;

            case 10:
                _bIV(5);
                break;

            case 21:
                _bIV(1);
                break;

            default:
                _bIV(0);
                _cIV(0);
                break;
            }
            if(params[3] == 0)
            {
                m_gI |= 0x40000;
                return;
            }
            break;

        case 5:
            m_bar_I = new int[12];
            if(params[0] == 0)
                _bIV(5);
            else
            if(params[0] == 1)
                _bIV(13);
            else
                _bIV(21);
            m_bar_I[2] = params[1];
            m_bar_I[1] = 100;
            _cIV(0 + m_bar_I[2]);
            m_bar_I[5] = g._cII(6);
            m_eB = 20;
            return;

        case 6:
            m_bar_I = new int[15];
            _bIV(0);
            m_bar_I[7] = params[1];
            m_bar_I[14] = params[3];
            if(params[4] < 0)
                m_bar_I[2] = g._cII(4);
            else
                m_bar_I[2] = params[4];
            m_bar_I[1] = 100;
            m_bar_I[4] = 0;
            if(params[2] == 1)
                m_bar_I[4] = 1;
            // snap to the centre of the 16 pixel tile
            m_aI = (m_aI & ~0xfff) + 0x800;
            m_bI = (m_bI & ~0xfff) + 0x800;
            _cIV(0 + m_bar_I[2]);
            return;

        case 7:
            m_bar_I = new int[5];
            m_bar_I[1] = g._cII(4);
            m_bar_I[2] = params[1];
            m_bar_I[3] = params[3] << 8;
            _cIV(1);
            _bIV(0);
            m_eB = 0;
            m_gI |= 0x110000;
            return;

        case 8:
            m_bar_I = new int[10];
            m_bar_I[1] = 1;
            if(params[0] != 1)
                m_bar_I[1] = 0;
            m_bar_I[5] = params[1];
            m_bar_I[9] = params[2];
            m_bar_I[3] = g._cII(4);
            m_bar_I[6] = g._cII(50);
            m_bar_I[8] = 20 + g._cII(10);
            if(m_bar_I[9] != -1)
            {
                _bIV(1);
            } else
            {
                _bIV(0);
                _kV();
                m_bI -= 256;
            }
            m_gI |= 0x10000;
            return;

        case 9:
            m_bar_I = new int[66];
            _bIV(0);
            _kV();
            m_bI += 256;
            m_gI |= 0x10000;
            return;

        case 10:
            m_bar_I = new int[1];
            _kV();
            m_bar_I[0] = params[0];
            m_cS = -1;
            m_aS = -1;
            m_bS = 0;
            m_gI |= 0x10000;
            return;

        case 11:
            m_bar_I = new int[4];
            m_bar_I[1] = params[0];
            _kV();
            m_bI -= 512;
            m_bar_I[2] = g._aIII(m_aI, m_bI);
            return;

        case 12:
            m_bar_I = new int[2];
            m_bar_I[0] = 0;
            _cIV(0);
            if(g._bIII(m_aI, m_bI) == 6)
                m_bar_I[1] = 1;
            else
                m_bar_I[1] = 0;
            g.m_yar_B[g._aIII(m_aI, m_bI)] |= 8;
            return;

        case 13:
            m_bar_I = new int[4];
            _bIV(0);
            m_bar_I[1] = g._cII(4);
            m_bar_I[2] = params[1];
            m_gI |= 0x30000;
            _kV();
            return;

        case 15:
            m_bar_I = new int[3];
            _bIV(0);
            m_gI |= 0x100000;
            return;

        case 16:
            m_bar_I = new int[50];
            m_bar_I[1] = m_aI;
            m_bar_I[2] = m_bI;
            m_bar_I[3] = 3;
            m_ecd = null;
            for(count = 0; count < 40; count++)
                m_bar_I[10 + count] = 0;

            _bIV(0);
            m_gI |= 0x110000;
            return;

        case 21:
            m_bar_I = new int[1];
            m_bar_I[0] = params[1];
            _cIV(params[0]);
            m_gI |= 0x110000;
            return;

        case 23:
            m_bar_I = new int[7];
            _bIV(0);
            m_bar_I[1] = g._aI();
            m_bar_I[2] = -1;
            m_bar_I[3] = -1;
            m_bar_I[6] = 32;
            return;

        case 24:
            m_bar_I = new int[2];
            m_bar_I[0] = 0;
            m_bar_I[1] = params[0];
            _cIV(0);
            m_gI |= 0x10000;
            m_aI = (m_aI >> 8) / 16 * 16 << 8;
            m_bI = (m_bI >> 8) / 16 * 16 + 8 << 8;
            return;

        case 26:
            m_bar_I = new int[6];
            m_bar_I[1] = params[0];
            m_bar_I[2] = params[1];
            m_bar_I[5] = g._cII(2) + 2;
            m_eB = (byte)params[2];
            _XV();
            m_bI -= 256;
            _cIV(0);
            m_gI |= 0x10000;
            return;

        case 27:
            m_bar_I = new int[4];
            m_bar_I[1] = params[0];
            if(params[1] != 0)
                m_gI |= 1;
            m_bar_I[2] = params[2];
            m_bar_I[3] = params[3];
            m_bar_I[0] = 0;
            _cIV(0);
            m_gI |= 0x10000;
            return;

        case 28:
            m_bar_I = new int[2];
            m_bar_I[0] = 0;
            m_bar_I[1] = params[0];
            _kV();
            _cIV(0);
            m_gI |= 0x10000;
            return;

        case 29:
            m_bar_I = new int[5];
            m_bar_I[2] = params[0];
            m_bar_I[1] = params[1];
            m_bar_I[3] = params[2];
            _cIV(0);
            m_gI |= 0x10000;
            return;

        case 30:
        case 31:
        case 32:
        case 34:
        case 35:
        case 36:
        case 37:
        case 38:
        case 39:
        case 40:
        case 41:
        case 42:
        case 44:
            count = params.length - 2;
            if(m_dB == 37 || m_dB == 30)
                count++;
            m_bar_I = new int[count];
            m_bar_I[0] = m_dB;
            m_gI = params[0] << 12;
            System.arraycopy(params, 3, m_bar_I, 1, params.length - 3);
            if(m_dB == 35)
                m_bar_I[1] = 120;
            if(m_dB == 42)
            {
                int tileX = m_aI >> 8;
                int tileY = m_bI >> 8;
                m_aI = tileX / 16 * 16 << 8;
                m_bI = tileY / 16 * 16 << 8;
            }
            // trigger area: left, top, right, bottom
            m_aar_I = new int[4];
            m_aar_I[0] = m_aI;
            m_aar_I[1] = m_bI;
            if(m_dB == 42)
            {
                m_aar_I[2] = m_aI + 0x1000;
                m_aar_I[3] = m_bI + 0x1000;
            } else
            {
                m_aar_I[2] = m_aI + (params[1] << 8);
                m_aar_I[3] = m_bI + (params[2] << 8);
            }
            m_aZ = true;
            if(m_dB == 30)
            {
                // pick the map edge closest to the area's centre
                int centerX = (m_aar_I[0] + m_aar_I[2]) / 2 >> 8;
                int centerY = (m_aar_I[1] + m_aar_I[3]) / 2 >> 8;
                int distRight = g.m_blI * 16 - centerX;
                int distBottom = g.m_bmI * 16 - centerY;
                byte side = 2;
                int minDist = centerX;
                if(distRight < centerX)
                {
                    side = 3;
                    minDist = distRight;
                }
                if(centerY < minDist)
                {
                    side = 0;
                    minDist = centerY;
                }
                if(distBottom < minDist)
                    side = 1;
                m_bar_I[5] = side;
                return;
            }
            if(m_dB == 41)
            {
                m_aar_I = new int[4];
                m_aar_I[0] = m_aI + (params[1] << 8);
                m_aar_I[1] = m_bI + (params[2] << 8);
                m_aar_I[2] = m_aar_I[0] + (params[3] << 8);
                m_aar_I[3] = m_aar_I[1] + (params[4] << 8);
                m_aZ = true;
                m_bar_I[1] = m_aI + (params[5] << 8);
                m_bar_I[2] = m_bI + (params[6] << 8);
                m_bar_I[3] = params[7];
                return;
            }
            if(m_dB == 42)
            {
                m_bar_I[1] = params[1];
                return;
            }
            break;

        case 33:
            m_bar_I = new int[params.length];
            m_bar_I[0] = m_dB;
            m_gI = params[0] << 12;
            System.arraycopy(params, 1, m_bar_I, 1, params.length - 1);
            if(m_dB == 35)
                m_bar_I[1] = 120;
            m_aar_I = new int[4];
            m_aar_I[0] = m_aI - 6826;
            m_aar_I[1] = m_bI - 5120;
            m_aar_I[2] = m_aI + 6826;
            m_aar_I[3] = m_bI + 5120;
            m_aZ = true;
            m_gI |= 0x50000;
            m_bS = 0;
            m_cS = 0;
            m_aS = 29;
            return;

        case 43:
        {
            m_gI = params[0] << 12;
            m_bar_I = new int[params.length];
            m_bar_I[0] = kind;
            m_bar_I[1] = params[1];
            m_bar_I[2] = params[2];
            m_bar_I[3] = params[3];
            int tileX = m_aI >> 8;
            int tileY = m_bI >> 8;
            m_aI = tileX / 16 * 16 << 8;
            m_bI = tileY / 16 * 16 << 8;
            m_aZ = true;
            m_aar_I = new int[4];
            m_aar_I[0] = m_aI;
            m_aar_I[1] = m_bI;
            m_aar_I[2] = m_aI + 0x1000;
            m_aar_I[3] = m_bI + 0x1000;
            return;
        }

        case 45:
            m_bar_I = new int[4];
            if(m_mI != 1 && m_mI != 2)
                m_bar_I[0] = -512;
            else
                m_bar_I[0] = 512;
            m_bar_I[1] = -512;
            if(m_mI >= 2)
                m_bar_I[0] >>= 1;
            m_bar_I[2] = m_aI + (params[0] << 8);
            m_bar_I[3] = m_bI + (params[1] << 8);
            m_gI |= 0x100000;
            break;

        case 47:
            m_bar_I = new int[2];
            m_bar_I[0] = params[2];
            m_bar_I[1] = 0;
            m_aar_I = new int[4];
            m_aar_I[0] = m_aI;
            m_aar_I[1] = m_bI;
            m_aar_I[2] = m_aI + (params[0] << 8);
            m_aar_I[3] = m_bI + (params[1] << 8);
            m_aZ = true;
            return;

        case 50:
            m_bar_I = new int[1];
            m_bar_I[0] = 0;
            if(params[0] == 0)
                _cIV(0);
            else
                _cIV(7);
            m_gI |= 0x30000;
            return;

        case 51:
            _cIV(0);
            m_gI |= 0x10000;
            return;

        case 52:
            _cIV(1);
            m_gI |= 0x110000;
            return;

        case 55:
            m_bar_I = new int[2];
            m_bar_I[0] = params[0];
            m_bar_I[1] = params[1];
            m_aS = -1;
            m_cS = -1;
            m_bS = 0;
            return;

        case 60:
            return;

        case 70:
            m_bar_I = new int[3];
            if((params[0] & 1) == 0)
                m_bar_I[1] = 11;
            else
                m_bar_I[1] = 7;
            if((params[0] & 2) == 0)
                _bIV(1);
            else
            {
                _bIV(4);
                _cIV(m_bar_I[1] + 2);
                while(!_bZ())
                    _lV();
            }
            m_bar_I[2] = 2 + params[1];
            _kV();
            m_bI -= 256;
            return;

        case 80:
            m_bar_I = new int[6];
            m_bar_I[2] = 0;
            m_bar_I[1] = params[1];
            if(params[0] == 3)
                m_bar_I[1] = 5;
            else
            if(params[0] == 4)
                m_bar_I[1] = 4;
            if(params[0] == 1)
                _fIV(9);
            else
                _fIV(0);
            _kV();
            m_gI |= 0x30000;
            return;

        case 87:
            m_bar_I = new int[1];
            m_bar_I[0] = params[0];
            m_cS = -1;
            m_aS = -1;
            m_bS = (short)params[0];
            if(m_bar_I[0] == 0)
            {
                g._cIIV(g._aIII(m_aI, m_bI) - 1, 3);
                return;
            }
            g._cIIV(g._aIII(m_aI, m_bI) + 1, 3);
            return;

        case 88:
            m_bar_I = new int[1];
            m_bar_I[0] = params[0];
            m_cS = -1;
            m_aS = -1;
            return;

        case 89:
            _cIV(2);
            m_bS = (short)g._cII(m_aar_ca[m_aB]._aII(m_aS));
            m_gI |= 0x10000;
            _kV();
            return;

        case 90:
            m_bar_I = new int[15];
            m_bar_I[1] = params[0];
            m_bar_I[2] = params[1];
            m_bar_I[3] = params[2];
            m_bar_I[4] = params[3];
            m_bar_I[9] = params[4];
            m_bar_I[8] = params[5];
            m_bar_I[10] = params[6];
            m_bar_I[12] = params[7];
            m_bar_I[11] = params[7];
            m_bar_I[13] = params[8];
            m_bar_I[14] = params[9];
            m_bar_I[7] = -1;
            m_gI |= 0x10000;
            _kV();
            _bIV(0);
            return;

        case 120:
            m_bar_I = new int[1];
            m_cS = -1;
            m_aS = -1;
            m_bS = (short)params[1];
            return;

        case 121:
            m_bar_I = new int[1];
            m_cS = -1;
            m_aS = -1;
            m_bS = (short)params[1];
            return;

        default:
            break;
        }
    }

    // Stores count points as (x, y, value) triples, x and y relative to this entity
    public final void _aIar_IV(int count, int offsets[])
    {
        m_car_I = new int[3 * count];
        int pos = 0;
        for(int i = 0; i < count; i++)
        {
            m_car_I[pos] = m_aI + (offsets[pos] << 8);
            pos++;
            m_car_I[pos] = m_bI + (offsets[pos] << 8);
            pos++;
            m_car_I[pos] = offsets[pos];
            pos++;
        }
    }
}
