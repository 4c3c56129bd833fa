import javax.microedition.lcdui.Graphics;

public final class d {

    public int m_aI;

    public int m_bI;

    public int m_cI;

    public int m_dI;

    public int m_eI;

    public int m_fI;

    public int m_gI;

    public static a[] m_aar_ca;

    public byte m_aB = -1;

    public short m_aS;

    public short m_bS;

    public short m_cS;

    public boolean m_aZ;

    public int[] m_aar_I;

    public byte m_cB;

    public byte m_dB;

    public int[] m_bar_I;

    public short m_dS;
    public static d m_acd;
    public static d m_ccd;
    public static d m_dcd;
    public static int m_jI;
    public static int m_mI;
    public static int m_zI;
    public static int m_AI;
    public static int m_CI;
    public static int m_DI;

    public static boolean m_cZ;

    public static boolean m_eZ;
    public static int m_KI;
    public static int m_LI;
    public static int m_OI;
    public static final int[] m_iar_I = new int[] { 0, 0, -1, 1 };
    public static final int[] m_jar_I = new int[] { -1, 1, 0, 0 };
    public static final byte[] m_gar_B = new byte[] { 0, 5, 9, 13, 21, 25, 29, 37, 57 };
    public int m_TI;

    private static void _pIV(int tile) {
        if(tile >= 0 && tile < g.m_bnI && (g.m_yar_B[tile] & 8) == 0) {
            int x = tile % g.m_blI * 16 + 8;
            int y = tile / g.m_blI * 16 + 8;
            int kind;
            if((kind = g._aII(tile)) == 6 || kind == 7) {
                g._bcdV(new d((byte)12, (int[])null, 10, x, y, -1));
            }

        }
    }

    private void _SV() {
        this._lV();
        ++this.m_bar_I[0];
        if(this.m_bar_I[0] == 35) {
            if(this.m_bar_I[1] == 1) {
                int centerTile = g._aIII(this.m_aI, this.m_bI);
                _pIV(centerTile - 1);
                _pIV(centerTile + 1);
                _pIV(centerTile + g.m_blI);
                if(g._aII(centerTile - g.m_blI) == 6) {
                    _pIV(centerTile - g.m_blI);
                }
            }
        } else if(this.m_bar_I[0] == 40) {
            g._bIIV(g._aIII(this.m_aI, this.m_bI), 13);
        }

        int ownTile = g._aIII(this.m_aI, this.m_bI);
        if(g.m_fI % 5 == 0) {
            for(int i = 0; i < g.m_buI; ++i) {
                d other = g.m_car_cd[i];
                if(other != null && (other.m_dB == 3 || other.m_dB == 8 || other.m_dB == 4 || other.m_dB == 13 || other.m_dB == 5)) {
                    int otherTile = g._aIII(other.m_aI, other.m_bI);
                    if(ownTile == otherTile) {
                        g.m_car_cd[i]._eIV(40);
                    }
                }
            }
        }

    }

    private boolean _eIIZ(int x, int y) {
        if(this.m_aS == 6) {
            return false;
        } else if((this.m_gI & 262144) != 0) {
            return false;
        } else if(m_jI >= 30 && m_jI <= 34 || m_jI == 127) {
            return false;
        } else {
            int tile = g._aIII(this.m_aI, this.m_bI);
            int column = tile % g.m_blI;
            int row = tile / g.m_blI;
            int[] area = new int[]{column * 16 << 8, row * 16 << 8, (column * 16 << 8) + 8192, (row * 16 << 8) + 4096};
            return _aIIar_IZ(x, y, area);
        }
    }

    private void _TV() {
        this._lV();
        if(this._bZ() && this.m_aS == 5) {
            this.m_cB = 2;
            this._cIV(6);
        }

        if((m_jI < 30 || m_jI > 34) && m_jI != 127) {
            int[] box = this._aar_I();
            int[] range = new int[4];
            this.m_bar_I[0] = 0;
            if(this.m_aS == 0) {
                range[0] = box[0] - 8 * 256;
                range[1] = box[1] - 8 * 256;
                range[2] = box[2] + 8 * 256;
                range[3] = box[3] + 8 * 256;
                if(_aIIar_IZ(m_dcd.m_aI, m_dcd.m_bI, range)) {
                    this.m_bar_I[0] = 1;
                }
            }

        }
    }

    private void _wcGraphicsV(Graphics graphics) {
        int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        this._acGraphicsIIV(graphics, screenX, screenY);
        if(this.m_bar_I[0] == 1) {
            int frame = g.m_fI % 2;
            g.m_aar_ca[6]._acGraphicsIIIIIV(graphics, 20, frame, screenX, screenY - 32, 0);
        }

    }

    private void _UV() {
        if((this.m_gI & 16384) == 0) {
            this.m_gI |= 16384;
            if((this.m_gI & 8192) != 0) {
                this.m_gI &= -4097;
            }

            switch(this.m_bar_I[0]) {
            case 30:
                if(m_jI != 19) {
                    if(m_jI >= 20 && m_jI <= 23 && g.m_atI != 17) {
                        this.m_gI &= -16385;
                        return;
                    }

                    g._dV();
                    g._bIIIIV(this.m_bar_I[1], this.m_bar_I[2], this.m_bar_I[3], this.m_bar_I[4]);
                    return;
                }
                break;
            case 31:
                switch(this.m_bar_I[1]) {
                case -10:
                    for(int i = 0; i < g.m_zI; ++i) {
                        if(g.m_far_B[i] == 1 && g.m_gar_B[i] == 3 && g.m_har_B[i] == g.m_atI && g.m_bar_S[i] == this.m_dS) {
                            g._aIV(i);
                            break;
                        }
                    }

                    return;
                case -2:
                    int left = (this.m_aar_I[0] >> 8) / 16;
                    int top = (this.m_aar_I[1] >> 8) / 16;
                    int right = (this.m_aar_I[2] >> 8) / 16;
                    int bottom = (this.m_aar_I[3] >> 8) / 16;

                    for(int column = left; column <= right; ++column) {
                        for(int row = top; row <= bottom; ++row) {
                            int kind = g._aII(column + g.m_blI * row);
                            if(kind == 6 || kind == 7) {
                                g._bcdV(new d((byte)12, (int[])null, 10, column * 16 + 8, row * 16 + 8, -1));
                            }
                        }
                    }

                    return;
                case -1:
                    m_dcd._eIV(1000);
                    return;
                default:
                    g._aIIIV(this.m_bar_I[1], -1, -1);
                    return;
                }
            case 32:
                for(int i = 0; i < g.m_bvI; ++i) {
                    if(g.m_dar_cd[i].m_dS == this.m_bar_I[1]) {
                        g.m_dar_cd[i].m_gI |= 4096;
                        return;
                    }
                }

                g._cIV(this.m_bar_I[1]);
                return;
            case 33:
                if(m_jI != 22 && m_jI != 21) {
                    break;
                }

                if(m_dcd.m_aI > this.m_aI) {
                    m_dcd.m_aI = this.m_aI;
                    m_ccd.m_aI = this.m_aI;
                }

                m_dcd._dIV(23);
                m_ccd._bIV(9);
                m_ccd.m_gI |= 131072;
                g._ccdV(g.m_gcd);
                return;
            case 34:
                if(this.m_bar_I[1] <= 0) {
                    g._aIIIV(this.m_bar_I[2], this.m_bar_I[3], this.m_bar_I[4]);
                }

                g._aIIIIV(this.m_bar_I[1], this.m_bar_I[2], this.m_bar_I[3], this.m_bar_I[4]);
                return;
            case 35:
                if(this.m_bar_I[1] > 120) {
                    int centerX = m_dcd.m_aI >> 8;
                    int centerY = m_dcd.m_bI >> 8;
                    int angle = g._cII(361);
                    int offsetX = g._eII(angle) * 70 / 256;
                    int offsetY = g._dII(angle) * 70 / 256;
                    g._bcdV(new d((byte)15, (int[])null, 28, centerX + offsetX, centerY + offsetY, -1));
                    this.m_bar_I[1] = 0;
                    return;
                }
                break;
            case 36:
                boolean found = false;

                for(int i = 0; i < g.m_AI; ++i) {
                    if(g.m_jar_B[i] == this.m_bar_I[1]) {
                        found = true;
                        break;
                    }
                }

                if(found) {
                    g._aBBSBSBSV((byte)this.m_bar_I[1], (byte)this.m_bar_I[2], (short)this.m_bar_I[3], (byte)this.m_bar_I[4], (short)this.m_bar_I[5], (byte)this.m_bar_I[6], (short)this.m_bar_I[7]);
                    this.m_gI &= -4097;
                    return;
                }
                break;
            case 37:
                if(this.m_bar_I[3] == 0) {
                    g._bIZ(this.m_bar_I[1]);
                    return;
                }

                g._bIZV(this.m_bar_I[1], false);
                return;
            case 38:
                m_dcd.m_aI = m_dcd.m_cI;
                m_dcd.m_bI = m_dcd.m_dI;
                this.m_gI &= -16385;
                if(this.m_bar_I[1] == 2) {
                    m_dcd._eIV(100);
                    return;
                }

                if(this.m_bar_I[1] == 1) {
                    if(m_jI >= 20 && m_jI <= 23) {
                        m_dcd._gIV(8);
                        m_dcd._dIV(22);
                        m_ccd._bIV(8);
                        m_ccd._bV();
                    } else {
                        m_dcd._dIV(86);
                    }

                    m_dcd._eIV(10);
                    return;
                }
                break;
            case 39:
                int focusIndex = g._bII(this.m_bar_I[2]);
                if(focusIndex == -1) {
                    g.m_ccd = null;
                } else {
                    g.m_ccd = g.m_far_cd[focusIndex];
                }

                g.m_dB = (byte)this.m_bar_I[1];
                g.m_ahI = this.m_bar_I[3];
                g.m_aiI = this.m_bar_I[4];
                this.m_gI &= -16385;
                return;
            case 40:
                int spawnX = (this.m_aI >> 8) + this.m_bar_I[1] * 16;
                int spawnY = (this.m_bI >> 8) + this.m_bar_I[2] * 16;
                g._bcdV(new d((byte)28, new int[]{this.m_bar_I[3]}, 42, spawnX, spawnY, -1));
                break;
            case 41:
                g.m_bLI = this.m_aI;
                g.m_bMI = this.m_bI;
                g._gV();
                g._fIV(17);
                g.m_Jar_I[20] = this.m_bar_I[1];
                g.m_Kar_I[20] = this.m_bar_I[2];

                for(int i = 0; i < 20; ++i) {
                    switch(this.m_bar_I[3]) {
                    case 0:
                        g.m_Lar_I[i] = 135 + g._cII(1);
                        break;
                    case 1:
                        g.m_Lar_I[i] = 136 + g._cII(3);
                        break;
                    case 2:
                        g.m_Lar_I[i] = 139 + g._cII(4);
                        break;
                    case 3:
                        g.m_Lar_I[i] = 143 + g._cII(3);
                        break;
                    case 4:
                        g.m_Lar_I[i] = 146 + g._cII(1);
                        break;
                    case 5:
                        g.m_Lar_I[i] = 147 + g._cII(1);
                    }
                }

                g.m_Lar_I[20] = 135;
                return;
            case 42:
                for(int i = 0; i < g.m_bxI; ++i) {
                    d other = g.m_gar_cd[i];
                    if(other != null && other.m_dS == this.m_bar_I[1]) {
                        if(other.m_bar_I[0] <= 13) {
                            other._wV();
                            other.m_bar_I[10] = 0;
                            other.m_bar_I[14] = 0;
                            other._cIV(12 + g.m_gar_cd[i].m_bar_I[2]);
                            other._bIV(7);
                            m_eZ = true;
                            m_KI = 0;
                            m_LI = 0;
                            m_dcd.m_aI = this.m_aI;
                            m_dcd.m_bI = this.m_bI;
                            m_dcd._kV();
                            m_mI = g._acdcdI(m_dcd, other);
                            m_CI = 0;
                            m_DI = 0;
                            m_dcd._dIV(111);
                            m_ccd = _aIIcd(this.m_aI + (16 * m_iar_I[m_mI] << 8), this.m_bI + (16 * m_jar_I[m_mI] << 8));
                        }
                        break;
                    }
                }

                return;
            case 43:
                if(m_jI != 123 && m_jI != 120 && m_dcd.m_aS != 129) {
                    int targetIndex = g._bII(this.m_bar_I[2]);
                    if(targetIndex == -1) {
                        break;
                    }

                    m_OI = this.m_bar_I[3];
                    m_ccd = g.m_far_cd[targetIndex];
                    if(this.m_bar_I[1] == 0) {
                        m_dcd.m_aI = (this.m_aar_I[0] + this.m_aar_I[2]) / 2;
                        m_dcd.m_bI = (this.m_aar_I[1] + this.m_aar_I[3]) / 2;
                        m_ccd.m_aI = m_dcd.m_aI - 16 * 256;
                        m_ccd.m_bI = m_dcd.m_bI + 256;
                        m_dcd._nV();
                    } else {
                        m_ccd.m_aI = m_dcd.m_aI - 16 * 256;
                        m_ccd.m_bI = m_dcd.m_bI;
                        m_dcd._oV();
                    }

                    return;
                }

                this.m_gI &= -16385;
                this.m_gI |= 4096;
                return;
            case 44:
                int endMode;
                if((endMode = this.m_bar_I[3]) == -1) {
                    this.m_gI &= -16385;
                    this.m_gI |= 4096;
                    endMode = 2;
                } else if(endMode == -2) {
                    if(m_cZ) {
                        return;
                    }

                    this.m_gI &= -16385;
                    this.m_gI |= 4096;
                    endMode = 2;
                }

                g._aIIIIV(this.m_bar_I[1], 40, this.m_bar_I[2], endMode);
                return;
            }

        }
    }

    private void _VV() {
        if(this.m_dB == 33) {
            this._lV();
            this.m_aZ = true;
        }

        if(this.m_dB == 35) {
            ++this.m_bar_I[1];
        }

        if((this.m_gI & 4096) != 0) {
            int checkX = m_dcd.m_aI;
            int checkY = m_dcd.m_bI;
            if(this.m_dB == 37) {
                if(this.m_bar_I[4] == -1 || g.m_far_cd[this.m_bar_I[4]] == null || g.m_far_cd[this.m_bar_I[4]].m_dS != this.m_bar_I[2]) {
                    this.m_bar_I[4] = g._bII(this.m_bar_I[2]);
                }

                if(this.m_bar_I[4] == -1) {
                    return;
                }

                checkX = g.m_far_cd[this.m_bar_I[4]].m_aI;
                checkY = g.m_far_cd[this.m_bar_I[4]].m_bI;
            }

            if(checkX < this.m_aar_I[0]) {
                this.m_gI &= -16385;
            } else if(checkX > this.m_aar_I[2]) {
                this.m_gI &= -16385;
            } else if(checkY < this.m_aar_I[1]) {
                this.m_gI &= -16385;
            } else if(checkY > this.m_aar_I[3]) {
                this.m_gI &= -16385;
            } else {
                this._UV();
            }
        }

    }

    private void _xcGraphicsV(Graphics graphics) {
        if(m_jI < 20 || m_jI > 23 || g.m_atI == 17) {
            int midX = (this.m_aar_I[0] + this.m_aar_I[2]) / 2;
            int midY = (this.m_aar_I[1] + this.m_aar_I[3]) / 2;
            int screenX = (midX + m_acd.m_aI >> 8) + g.m_bfI;
            int screenY = (midY + m_acd.m_bI >> 8) + g.m_bgI;
            int frame = g.m_fI % g.m_aar_ca[6]._aII(31);
            g.m_aar_ca[6]._acGraphicsIIIIIV(graphics, 31 + this.m_bar_I[5], frame, screenX, screenY, 0);
        }
    }
    public final int[] _aar_I() {
        if(this.m_aZ) {
            return this.m_aar_I;
        } else {
            if(this.m_aar_I == null) {
                this.m_aar_I = new int[4];
            }

            if(this.m_aB != -1) {
                if(this.m_cS >= 0) {
                    m_aar_ca[this.m_aB].
                            _aar_IIIIIIV(this.m_aar_I, this.m_aS, this.m_bS, this.m_aI >> 8, this.m_bI >> 8, this.m_gI & -65537);
                } else if(this.m_aS >= 0) {
                    m_aar_ca[this.m_aB].
                            _aar_IIIIIV(this.m_aar_I, this.m_aS, this.m_aI >> 8, this.m_bI >> 8, this.m_gI & -65537);
                } else if(this.m_bS >= 0) {
                    m_aar_ca[this.m_aB].
                            _bar_IIIIIV(this.m_aar_I, this.m_bS, this.m_aI >> 8, this.m_bI >> 8, this.m_gI & -65537);
                }

                this.m_aar_I[0] = (this.m_aar_I[0] << 8) - this.m_eI;
                this.m_aar_I[1] = (this.m_aar_I[1] << 8) - this.m_fI;
                this.m_aar_I[2] = (this.m_aar_I[2] << 8) - this.m_eI;
                this.m_aar_I[3] = (this.m_aar_I[3] << 8) - this.m_fI;
                this.m_aZ = true;
            }

            return this.m_aar_I;
        }
    }
    public static boolean _aar_Iar_IZ(int[] first, int[] second) {
        return first[0] > second[2]?false:(first[2] < second[0]?false:(first[1] > second[3]?false:first[3] >= second[1]));
    }
    private static boolean _aIIar_IZ(int x, int y, int[] box) {
        return x < box[0]?false:(x > box[2]?false:(y < box[1]?false:y <= box[3]));
    }
    public final void _jV() {
        if((this.m_gI & 1048576) != 0) {
            this.m_TI = 15;
        } else if(this.m_dB != 0) {
            boolean visibleX = false;
            boolean visibleY = false;
            int offsetX = 0 + m_acd.m_aI;
            int offsetY = 0 + m_acd.m_bI;
            int[] box = this._aar_I();
            this.m_TI = 0;
            if(box[0] + offsetX - (g.m_bhI << 8) < 0 && box[2] + offsetX >= 0 && box[1] + offsetY - (g.m_biI << 8) < 0 && box[3] + offsetY >= 0) {
                this.m_TI = 15;
            } else if(this.m_dB == 80) {
                if(box[2] + offsetX < -8 * 256 || box[3] + offsetY < -8 * 256) {
                    return;
                }

                this.m_TI = 15;
            } else if(this.m_dB == 5) {
                if(box[0] + offsetX - (g.m_bhI << 8) >= 16 * 256 || box[2] + offsetX < -16 * 256 || box[1] + offsetY - (g.m_biI << 8) >= 16 * 256 || box[3] + offsetY < -16 * 256) {
                    return;
                }

                this.m_TI = 15;
            } else if(this.m_dB == 70) {
                int[] extraBox = new int[4];
                m_aar_ca[this.m_aB].
                        _aar_IIIIIIV(extraBox, 6, 0, this.m_aI >> 8, this.m_bI >> 8, this.m_gI & -65537);
                extraBox[0] = (extraBox[0] << 8) - this.m_eI;
                extraBox[1] = (extraBox[1] << 8) - this.m_fI;
                extraBox[2] = (extraBox[2] << 8) - this.m_eI;
                extraBox[3] = (extraBox[3] << 8) - this.m_fI;
                if(extraBox[0] + offsetX - (g.m_bhI << 8) < 0 && extraBox[2] + offsetX >= 0 && extraBox[1] + offsetY - (g.m_biI << 8) < 0 && extraBox[3] + offsetY >= 0) {
                    this.m_TI = 15;
                }
            }
        }

    }
    public final boolean _aIZ(int mask) {
        return (this.m_TI & mask) != 0;
    }
}
