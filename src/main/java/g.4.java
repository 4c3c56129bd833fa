import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class g extends Canvas implements Runnable {
    public static int m_bI;
    public static a[] m_aar_ca;
    public static a m_bca;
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
    public static int m_UI;
    public static int m_VI;
    public static short[] m_gar_S;
    public static short[] m_har_S;
    public static short m_aS;
    public static int m_apI;
    public static int m_arI;
    public static int m_atI;
    public static d m_ecd;
    public static int m_avI;
    public static int m_aKI;
    public static int m_bgI;
    public static int m_biI;
    public static int m_blI;
    public static d[] m_car_cd;
    public static int m_buI;
    public static d[] m_dar_cd;
    public static int m_bvI;
    public static d[] m_kar_cd;
    public static int m_bBI;
    public static int m_bZI;
    public static int m_cgI;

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
            short blockType = _aar_BIS(blockData, 1);
            offset += 2;

            if (blockType == 0) {
                short slot = _aar_BIS(blockData, 3);
                offset += 2;
                m_aar_ar_ar_S[slot] = new short[25][];

                while (offset < blockData.length) {
                    offset++;
                    blockType = _aar_BIS(blockData, offset);
                    offset += 2;

                    if (blockType == 1) {
                        short newKey = _aar_BIS(blockData, offset);
                        offset += 2;
                        if (lastKey != -1) {
                            m_aar_ar_ar_S[slot][lastKey] = new short[bufCount];
                            System.arraycopy(buffer, 0, m_aar_ar_ar_S[slot][lastKey], 0, bufCount);
                            bufCount = 0;
                        }
                        lastKey = newKey;
                    } else if (blockType == 2) {
                        short mode = _aar_BIS(blockData, offset);
                        offset += 2;
                        short data = _aar_BIS(blockData, offset);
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
                        short mode = _aar_BIS(blockData, offset);
                        offset += 2;
                        short data = _aar_BIS(blockData, offset);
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
                _yV();

                if (m_DI >= m_CI) {
                    _kIV(0);
                    m_bI = -1;
                    _gIV(0);
                    return;
                }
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
        m_bca.m_cI = 3;
        m_JI = m_bca.m_cI + m_bca._aI();
        m_II = 37 / m_JI;

        short[] lines = m_bca._aar_BIar_S(textData, 173);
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
                    m_aar_ca[6]._acGraphicsIIIIV(g, 60, m_KI + 86, m_LI + 1, 0);
                }
                if (m_HI + m_II < m_aar_ar_B.length) {
                    m_aar_ca[6]._acGraphicsIIIIV(g, 61, m_KI + 86, m_LI + (textBoxHeight - 2), 0);
                }
            }

            if (m_EI >= 0) {
                m_aar_ca[3]._acGraphicsIIIIV(g, m_EI, 0, 320, 0);
            } else if (m_EI == -2) {
                m_aar_ca[4]._aIV(1);
                m_aar_ca[4]._acGraphicsIIIIV(g, 0, 0, 320, 0);
            } else if (m_EI == -1) {
                if (m_atI == 17) {
                    m_aar_ca[3]._acGraphicsIIIIV(g, 1, 0, 320, 0);
                } else {
                    m_aar_ca[4]._aIV(0);
                    m_aar_ca[4]._acGraphicsIIIIV(g, 0, 0, 320, 0);
                }
            }

            int yPos = m_LI + 13;
            int i = m_HI;
            while (i < m_HI + m_II) {
                byte[] lineData = m_aar_ar_B[i];
                if (m_GI > i) {
                    m_bca._aIV(0);
                    m_bca._acGraphicsar_BIIIV(g, lineData, m_KI, yPos, 20);
                } else {
                    m_bca._aIV(1);
                    m_bca._acGraphicsar_BIIIV(g, lineData, m_KI, yPos, 20);
                }
                yPos += m_JI;
                i++;
            }
        }

        if ((m_bI & 0x10) != 0) {
            m_bI &= ~0x10;
            if (m_GI >= m_HI && m_GI < m_HI + m_II) {
                int yPos = m_LI + 13 + (m_GI - m_HI) * m_JI;
                m_bca._aIV(0);
                m_bca._acGraphicsar_BIIIV(g, _aar_BIIar_B(m_aar_ar_B[m_GI], 0, m_FI - 1), m_KI, yPos, 20);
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
            m_dar_S[i] = _aar_BIS(data, pos);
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

                short methodCount = _aar_BIS(data, pos);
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

}
