import javax.microedition.lcdui.Canvas;

public final class g extends Canvas implements Runnable {
    public static a[] m_aar_ca;
    public static int m_gI;
    public static int m_TI;
    public static byte[] m_sar_B;
    public static int m_apI;
    public static int m_aqI;
    public static int m_atI;
    public static int m_auI;
    public static int m_aFI;
    public static int m_aGI;
    public static int m_aHI;
    public static int m_aII;
    public static final int[] m_zar_I;
    public static int m_bkI;
    public static byte[] m_zar_B;
    public static long m_cJ;
    public static boolean[] m_bar_Z;
    public static boolean m_yZ;
    public static int m_bZI;

    private static void _YV() {
        int i;
        switch (m_gI) {
            case 0: {
                m_cJ = System.currentTimeMillis();
                g._hV();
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
                    d._gV();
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
                m_aar_ca[57] = new a();
                m_aar_ca[57]._aar_BIV(g._dIar_B(2 * m_zar_I[m_atI]), 0);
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
                    m_aar_ca[1 + i3] = new a();
                    m_aar_ca[1 + i3]._aar_BIV(g._dIar_B(i3), 0);
                }
                g._avV();
                break;
            }
            case 5: {
                g._acStringZZ("/d5", false);
                for (int i4 = 0; i4 < 8; ++i4) {
                    if (!g.m_bar_Z[8 + i4] || m_aar_ca[8 + i4] != null) continue;
                    m_aar_ca[8 + i4] = new a();
                    m_aar_ca[8 + i4]._aar_BIV(g._dIar_B(i4), 0);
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
                        m_aar_ca[15]._aIIIIV(0, 0, -1, -1);
                    }
                    m_aar_ca[15]._aIar_BV(0, (byte[]) null);
                    for (int i6 = 0; i6 < 5; ++i6) {
                        m_aar_ca[15]._aIar_BV(i6 + 1, arrby[i6]);
                    }
                    if (g._dIZ(15)) {
                        m_aar_ca[15]._aV();
                    }
                }
                g._avV();
                break;
            }
            case 7: {
                g._acStringZZ("/d6", false);
                for (i = 0; i < 6; ++i) {
                    if (!g.m_bar_Z[16 + i] || m_aar_ca[16 + i] != null) continue;
                    m_aar_ca[16 + i] = new a();
                    m_aar_ca[16 + i]._aar_BIV(g._dIar_B(i), 0);
                }
                g._avV();
                break;
            }
            case 8: {
                g._acStringZZ("/d7", false);
                for (i = 0; i < 9; ++i) {
                    if (!g.m_bar_Z[22 + i] || m_aar_ca[22 + i] != null) continue;
                    m_aar_ca[22 + i] = new a();
                    m_aar_ca[22 + i]._aar_BIV(g._dIar_B(i), 0);
                }
                g._avV();
                break;
            }
            case 9: {
                g._acStringZZ("/d8", false);
                for (i = 0; i < 5; ++i) {
                    if (!g.m_bar_Z[31 + i] || m_aar_ca[31 + i] != null) continue;
                    m_aar_ca[31 + i] = new a();
                    m_aar_ca[31 + i]._aar_BIV(g._dIar_B(i), 0);
                }
                g._avV();
                break;
            }
            case 10: {
                g._acStringZZ("/d9", false);
                for (i = 0; i < 15; ++i) {
                    if (!g.m_bar_Z[36 + i] || m_aar_ca[36 + i] != null) continue;
                    m_aar_ca[36 + i] = new a();
                    m_aar_ca[36 + i]._aar_BIV(g._dIar_B(i), 0);
                }
                if (g.m_bar_Z[38]) {
                    byte[][] arrby = new byte[1][];
                    for (int i7 = 0; i7 < 1; ++i7) {
                        arrby[i7] = g._dIar_B(15);
                    }
                    if (g._dIZ(38)) {
                        m_aar_ca[38]._aIIIIV(0, 0, -1, -1);
                    }
                    m_aar_ca[38]._aIar_BV(0, (byte[]) null);
                    for (int i8 = 0; i8 < 1; ++i8) {
                        m_aar_ca[38]._aIar_BV(i8 + 1, arrby[i8]);
                    }
                    if (g._dIZ(38)) {
                        m_aar_ca[38]._aV();
                    }
                }
                g._avV();
                break;
            }
            case 11: {
                for (i = 1; i < 51; ++i) {
                    if (m_aar_ca[i] == null || m_aar_ca[i].m_rar_B == null || !g._dIZ(i)) continue;
                    if (i == 9) {
                        if (m_zar_I[m_atI] == 1) {
                            m_aar_ca[i]._aIIIIV(1, 0, -1, -1);
                            m_aar_ca[i]._aIIIIV(0, 0, -1, 1);
                        } else {
                            m_aar_ca[i]._aIIIIV(0, 0, -1, -1);
                        }
                    } else if (i == 8) {
                        m_aar_ca[i]._aIIIIV(0, 0, -1, -1);
                        if (m_yZ) {
                            m_aar_ca[i].m_far_B = new byte[m_aar_ca[i].m_gI];
                            a.m_oI = 3;
                            for (int i9 = 6; i9 <= 14; ++i9) {
                                int n = m_aar_ca[i]._aII(i9);
                                for (int i10 = 0; i10 < n; ++i10) {
                                    m_aar_ca[i]._aIIIIIV(i9, i10, 0, 0, 0);
                                }
                            }
                            a.m_oI = 0;
                            m_aar_ca[i]._aIIIIV(1, 0, -1, -1);
                            m_aar_ca[i].m_far_B = null;
                            System.gc();
                        }
                    } else if (i == 16) {
                        m_aar_ca[i].m_far_B = new byte[m_aar_ca[i].m_gI];
                        a.m_oI = 3;
                        if (m_atI == 0) {
                            m_aar_ca[i]._bIIIIV(0, 0, 0, 0);
                            m_aar_ca[i]._bIIIIV(15, 0, 0, 0);
                        } else if (m_atI == 1) {
                            m_aar_ca[i]._bIIIIV(1, 0, 0, 0);
                            m_aar_ca[i]._bIIIIV(15, 0, 0, 0);
                        } else {
                            for (int i11 = 2; i11 <= 12; ++i11) {
                                m_aar_ca[i]._bIIIIV(i11, 0, 0, 0);
                            }
                        }
                        a.m_oI = 0;
                        m_aar_ca[i]._aIIIIV(0, 0, -1, -1);
                        m_aar_ca[i].m_far_B = null;
                        System.gc();
                    } else {
                        if (i == 3) continue;
                        for (int i12 = 0; i12 < m_aar_ca[i].m_jI; ++i12) {
                            m_aar_ca[i]._aIIIIV(i12, 0, -1, -1);
                        }
                    }
                    m_aar_ca[i]._aV();
                }
                System.gc();
                break;
            }
            case 12: {
                if (m_zar_I[m_atI] != m_bkI) {
                    if (g._dIZ(57)) {
                        m_aar_ca[57]._aIIIIV(0, 0, -1, -1);
                        m_aar_ca[57]._aV();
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
                g._hV();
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

}
