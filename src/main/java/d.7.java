import javax.microedition.lcdui.Graphics;

public final class d {
    public int m_aI;
    public int m_bI;
    public int m_eI;
    public int m_fI;
    public int m_gI;
    public byte m_aB = -1;
    public byte m_cB;
    public byte m_dB;
    public byte m_eB;
    public short m_aS;
    public short m_bS;
    public int[] m_bar_I;
    public static a[] m_aar_ca;
    public static d m_acd;
    public static d m_ccd;
    public static d m_dcd;
    public static int m_jI;
    public static int m_mI;
    public static boolean m_eZ;
    public static int m_KI;
    public static final int[] m_iar_I;
    public static final int[] m_jar_I;

    private void _tV() {
        if (this.m_bar_I[0] == 15) {
            return;
        }
        if (g._bIII(this.m_aI, this.m_bI) == 5 && this.m_bar_I[0] != 13 && this.m_bar_I[0] != 14) {
            this._eIV(100);
            return;
        }
        boolean finished = this._bZ();
        this._cV();
        this._uV();
        if (this.m_bar_I[14] == 1 && this.m_bar_I[0] < 13) {
            return;
        }
        update: do {
            if (this.m_bar_I[0] != 10 && this.m_bar_I[0] != 4 && this.m_bar_I[0] != 7 && g._bcdcdIZ(this, m_dcd, 16)) {
                if (m_jI == 71 && m_dcd.m_bS == 2) {
                    this._eIV(19);
                } else if ((m_jI < 110 || m_jI > 118) && !g._aIIIIIZ(m_dcd.m_cI, m_dcd.m_dI, this.m_aI, this.m_bI, 16)) {
                    m_dcd.m_aI = m_dcd.m_cI;
                    m_dcd.m_bI = m_dcd.m_dI;
                }
            }
            switch (this.m_bar_I[0]) {
                case 0: {
                    this._cIV(0 + this.m_bar_I[2]);
                    if (!finished || !this._gZ()) break update;
                    this._wV();
                    return;
                }
                case 2: {
                    this._cIV(4 + this.m_bar_I[2]);
                    if (!finished) break update;
                    this.m_bar_I[10] = 0;
                    this.m_bar_I[13] = 20;
                    this._bIV(3);
                    return;
                }
                case 3: {
                    this._cIV(8 + this.m_bar_I[2]);
                    this.m_bar_I[10]++;
                    if (this.m_bar_I[10] <= this.m_bar_I[13] || m_jI == 60) break update;
                    this._wV();
                    this.m_bar_I[10] = 0;
                    this._bIV(4);
                    if (!this._aIZ(1)) break update;
                    g._fIV(13);
                    return;
                }
                case 4: {
                    this._cIV(12 + this.m_bar_I[2]);
                    this.m_bar_I[10]++;
                    if (this._fZ() && this.m_bar_I[12] == 0) {
                        this.m_bar_I[12]++;
                    }
                    if (this.m_bar_I[12] > 5) {
                        this.m_bar_I[12] = 0;
                        if (this.m_bar_I[10] > 16) {
                            this.m_bar_I[10] = 2048;
                        } else {
                            this.m_bar_I[10] = (this.m_bar_I[10] << 8) / 2;
                        }
                        this._bIV(5);
                        return;
                    }
                    if (this.m_bar_I[12] <= 0) break update;
                    this.m_bar_I[12]++;
                    break update;
                }
                case 5: {
                    this._cIV(16 + this.m_bar_I[2]);
                    this._fZ();
                    this.m_bar_I[10] -= 153;
                    if (this.m_bar_I[10] > 0) break update;
                    this.m_bar_I[10] = 0;
                    this._bIV(6);
                    return;
                }
                case 6: {
                    this._cIV(20 + this.m_bar_I[2]);
                    if (!finished) break update;
                    this._vV();
                    return;
                }
                case 7: {
                    if (m_eZ) {
                        if (m_ccd == null) {
                            return;
                        }
                        this.m_aI = m_ccd.m_aI + m_iar_I[m_mI] * 6912;
                        this.m_bI = m_ccd.m_bI + m_jar_I[m_mI] * 6912;
                        if (g.m_fI % 4 == 0) {
                            --m_KI;
                        }
                        g.m_dcd = m_dcd;
                        return;
                    }
                    this._bIV(0);
                    return;
                }
                case 8: 
                case 9: {
                    this._cIV(12 + this.m_bar_I[2]);
                    if (d._aIIcd(this.m_aI, this.m_bI) != null) {
                        this._xV();
                        this.m_dB = 0;
                        return;
                    }
                    boolean farEnough = true;
                    switch (this.m_bar_I[2]) {
                        case 0: {
                            farEnough = this.m_bar_I[8] - this.m_bI > 4096;
                            break;
                        }
                        case 1: {
                            farEnough = this.m_bI - this.m_bar_I[8] > 4096;
                            break;
                        }
                        case 2: {
                            farEnough = this.m_bar_I[8] - this.m_aI > 4096;
                            break;
                        }
                        case 3: {
                            farEnough = this.m_aI - this.m_bar_I[8] > 4096;
                            break;
                        }
                    }
                    if (!farEnough || !this._aIIIZ(this.m_aI, this.m_bI, -1)) break update;
                    if (this.m_bar_I[0] == 8) {
                        this.m_bar_I[10] = 0;
                        this.m_bar_I[13] = 20;
                        this._bIV(3);
                        return;
                    }
                    this._bIV(10);
                    return;
                }
                case 10: {
                    this._cIV(12 + this.m_bar_I[2]);
                    this._fZ();
                    int aheadX = this.m_aI + m_iar_I[this.m_bar_I[2]] * 4096;
                    int aheadY = this.m_bI + m_jar_I[this.m_bar_I[2]] * 4096;
                    int tile = g._bIII(aheadX, aheadY);
                    if (tile == 5) {
                        this.m_bar_I[2] ^= 1;
                        return;
                    }
                    if (tile == 0 || tile == 6 || tile == 13 || tile == 7 || tile == 11) break update;
                    this._bIV(11);
                    switch (this.m_bar_I[2]) {
                        case 0: {
                            this.m_bar_I[8] = aheadY - 4096;
                            return;
                        }
                        case 1: {
                            this.m_bar_I[8] = aheadY + 1024;
                            return;
                        }
                        case 2: {
                            this.m_bar_I[8] = aheadX - 2048;
                            return;
                        }
                        case 3: {
                            this.m_bar_I[8] = aheadX + 2048;
                            return;
                        }
                    }
                    break;
                }
                case 11: {
                    this._cIV(12 + this.m_bar_I[2]);
                    boolean passed = false;
                    switch (this.m_bar_I[2]) {
                        case 0: {
                            passed = this.m_bar_I[8] - this.m_bI > 4096;
                            break;
                        }
                        case 1: {
                            passed = this.m_bI - this.m_bar_I[8] > 4096;
                            break;
                        }
                        case 2: {
                            passed = this.m_bar_I[8] - this.m_aI > 4096;
                            break;
                        }
                        case 3: {
                            passed = this.m_aI - this.m_bar_I[8] > 4096;
                            break;
                        }
                    }
                    if (!passed) break update;
                    this._xV();
                    this.m_dB = 0;
                    return;
                }
                case 13: 
                case 14: {
                    this.m_cB = 5;
                    this._cIV(24);
                    this.m_bar_I[2] = 0;
                    if (!this._bZ()) break;
                    g._ccdV(this);
                    if (this.m_bar_I[0] == 14) {
                        this._xV();
                        this.m_dB = 0;
                    }
                    this._bIV(15);
                    break;
                }
            }
            break;
        } while (true);
    }

    private void _mIV(int damage) {
        if (this.m_bar_I[1] > 0) {
            this.m_bar_I[1] = this.m_bar_I[1] - damage;
            if (this.m_bar_I[1] <= 0) {
                if (damage == 1002) {
                    if (this.m_bar_I[0] == 7) {
                        m_eZ = false;
                    }
                    this._bIV(14);
                } else {
                    this._bIV(13);
                }
            } else {
                this.m_bar_I[9] = 4;
                if (g.m_xI == 1 && this.m_bar_I[14] == 0) {
                    this._wV();
                    this.m_bar_I[10] = 0;
                    this.m_bar_I[13] = 20;
                    this._bIV(3);
                }
            }
        }
    }

    private void _uV() {
        if (g._bIII(this.m_aI, this.m_bI) == 13) {
            this._kV();
            this._eIV(1002);
        } else if (this.m_bar_I[0] != 4) {
            if (this.m_bar_I[0] == 5) {
                int stepX = m_iar_I[this.m_bar_I[2]] * this.m_bar_I[10];
                int stepY = m_jar_I[this.m_bar_I[2]] * this.m_bar_I[10];
                int nextX = this.m_aI + stepX;
                int nextY = this.m_bI + stepY;
                if (this._aIIIZ(nextX, nextY, this.m_bar_I[7])) {
                    this.m_aI = nextX;
                    this.m_bI = nextY;
                } else {
                    this.m_bar_I[10] = 0;
                }
            } else if (this.m_bar_I[0] >= 8 && this.m_bar_I[0] <= 11) {
                this.m_aI = this.m_aI + (m_iar_I[this.m_bar_I[2]] * 8 << 8);
                this.m_bI = this.m_bI + (m_jar_I[this.m_bar_I[2]] * 8 << 8);
            }
        } else {
            int nextX = this.m_aI + this.m_bar_I[5];
            int nextY = this.m_bI + this.m_bar_I[6];
            if (this._bIZ(1) && this.m_bar_I[2] != g._acdcdI(this, m_dcd)) {
                this.m_bar_I[12]++;
            }
            if (this._aIIIZ(nextX, nextY, this.m_bar_I[7])) {
                this.m_aI = nextX;
                this.m_bI = nextY;
                this.m_bar_I[11] = 0;
            } else if (this._aIIIZ(nextX, this.m_bI, this.m_bar_I[7])) {
                if (this.m_bar_I[11] >= 0) {
                    this.m_bar_I[11] = 1;
                    this.m_aI = nextX;
                    this.m_bar_I[6] = 0;
                    if (this.m_bar_I[5] < 0) {
                        this.m_bar_I[2] = 2;
                        this.m_bar_I[5] = -2048;
                    } else {
                        this.m_bar_I[2] = 3;
                        this.m_bar_I[5] = 2048;
                    }
                } else {
                    this.m_bar_I[11] = 0;
                    this.m_bar_I[10] = 0;
                    this.m_bar_I[13] = 20;
                    this._bIV(3);
                }
            } else if (this._aIIIZ(this.m_aI, nextY, this.m_bar_I[7])) {
                if (this.m_bar_I[11] <= 0) {
                    this.m_bar_I[11] = -1;
                    this.m_bI = nextY;
                    this.m_bar_I[5] = 0;
                    if (this.m_bar_I[6] < 0) {
                        this.m_bar_I[2] = 0;
                        this.m_bar_I[6] = -2048;
                    } else {
                        this.m_bar_I[2] = 1;
                        this.m_bar_I[6] = 2048;
                    }
                } else {
                    this.m_bar_I[11] = 0;
                    this.m_bar_I[10] = 0;
                    this.m_bar_I[13] = 20;
                    this._bIV(3);
                }
            } else {
                for (int dir = 0; dir < 4; ++dir) {
                    if (!this._fIIZ(dir, this.m_bar_I[7])) continue;
                    this.m_bar_I[2] = dir;
                    this.m_bar_I[5] = 2048 * m_iar_I[dir];
                    this.m_bar_I[6] = 2048 * m_jar_I[dir];
                    this.m_bar_I[10] = 0;
                    break;
                }
                this.m_bar_I[11] = 0;
            }
        }
    }

    private boolean _fZ() {
        int[] box = new int[4];
        box[0] = this.m_aI - 2048;
        box[1] = this.m_bI - 2048;
        box[2] = box[0] + 4096;
        box[3] = box[1] + 4096;
        if (this.m_bar_I[2] <= 1) {
            box[1] = box[1] - 2048;
            box[3] = box[3] + 2048;
        } else {
            box[0] = box[0] - 2048;
            box[2] = box[2] + 2048;
        }
        if (d._aIIar_IZ(m_dcd.m_aI, m_dcd.m_bI, box) && m_jI != 60 && m_jI != 19) {
            m_dcd._aIIV(15, 40);
            return true;
        }
        return false;
    }

    private boolean _gZ() {
        if (!g._acdcdIZ(this, m_dcd, 112)) {
            return false;
        }
        if (m_jI == 60) {
        }
        this.m_bar_I[13] = 20;
        int tile = g._bIII(m_dcd.m_aI, m_dcd.m_bI);
        if (tile == 6 || tile == 7) {
            return false;
        }
        this._bIV(2);
        return true;
    }

    private void _vV() {
        if (this._gZ()) {
            this._wV();
            this.m_bar_I[10] = 0;
            this.m_bar_I[13] = 20;
            this._bIV(3);
        } else {
            this._bIV(0);
        }
    }

    private void _icGraphicsV(Graphics graphics) {
        if (this.m_bar_I[9] > 0) {
            this.m_bar_I[9]--;
        }
        int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        if (this.m_bar_I[0] == 9 || this.m_bar_I[0] == 8 || this.m_bar_I[0] == 11) {
            int edgeX = (this.m_bar_I[8] + m_acd.m_aI >> 8) + g.m_bfI;
            int edgeY = (this.m_bar_I[8] + m_acd.m_bI >> 8) + g.m_bgI;
            int clipX = graphics.getClipX();
            int clipY = graphics.getClipY();
            int clipWidth = graphics.getClipWidth();
            int clipHeight = graphics.getClipHeight();
            int side = this.m_bar_I[2];
            if (this.m_bar_I[0] == 11) {
                side ^= 1;
            }
            // Only the part of the sprite on the far side of the edge is drawn
            switch (side) {
                case 0: {
                    graphics.clipRect(g.m_bfI, g.m_bgI, g.m_bhI, edgeY - g.m_bgI);
                    break;
                }
                case 1: {
                    graphics.clipRect(g.m_bfI, edgeY, g.m_bhI, g.m_bgI + g.m_biI - edgeY);
                    break;
                }
                case 2: {
                    graphics.clipRect(g.m_bfI, g.m_bgI, edgeX - g.m_bfI, g.m_biI);
                    break;
                }
                case 3: {
                    graphics.clipRect(edgeX, g.m_bgI, g.m_bfI + g.m_bhI - edgeX, g.m_biI);
                    break;
                }
            }
            this._ccGraphicsV(graphics);
            graphics.setClip(clipX, clipY, clipWidth, clipHeight);
        } else {
            this._bcGraphicsIV(graphics, this.m_bar_I[2] <= 1 ? 4 : 3);
            boolean unusedA = false;
            boolean unusedB = false;
            boolean unusedC = false;
            if (this.m_bar_I[9] % 2 == 1) {
                this._ycGraphicsV(graphics);
            } else {
                m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & -65537);
            }
        }
    }

    private void _wV() {
        int dx = m_dcd.m_aI - this.m_aI >> 8;
        int dy = m_dcd.m_bI - this.m_bI >> 8;
        int dist = (int)g._aJJ(dx * dx + dy * dy);
        if (dist == 0) {
            if (this.m_bar_I[10] > 16) {
                this.m_bar_I[10] = 2048;
            } else {
                this.m_bar_I[10] = (this.m_bar_I[10] << 8) / 2;
            }
            this._bIV(5);
        } else {
            this.m_bar_I[5] = (8 * dx << 8) / dist;
            this.m_bar_I[6] = (8 * dy << 8) / dist;
            this.m_bar_I[2] = g._acdcdI(this, m_dcd);
        }
    }

    // Units that run into each other head-on both take damage
    public static void _hV() {
        for (int i = 0; i < g.m_bxI; ++i) {
            d first = g.m_gar_cd[i];
            if (first == null) {
                return;
            }
            if (!first._aIZ(1)) continue;
            if (first.m_bar_I[0] != 8 && first.m_bar_I[0] != 9 && first.m_bar_I[0] != 11) {
                for (int j = i + 1; j < g.m_bxI; ++j) {
                    d second = g.m_gar_cd[j];
                    if (second == null) {
                        break;
                    }
                    if (!second._aIZ(1)) continue;
                    if (second.m_bar_I[0] == 8 || second.m_bar_I[0] == 9 || second.m_bar_I[0] == 11) continue;
                    if (Math.abs(first.m_aI - second.m_aI) < 1536 && Math.abs(first.m_bI - second.m_bI) < 4096 || Math.abs(first.m_bI - second.m_bI) < 1536 && Math.abs(first.m_aI - second.m_aI) < 4096) {
                        if (first.m_bar_I[2] == (second.m_bar_I[2] ^ 1) && first.m_bar_I[0] < 13 && second.m_bar_I[0] < 13 && g._acdcdZZ(first, second, true)) {
                            first._mIV(10000);
                            second._mIV(10000);
                        }
                    }
                }
                continue;
            }
        }
    }

    // Walks a Bresenham line towards the target and fails once more than maxBlocked blocking tiles are crossed
    private boolean _bIZ(int maxBlocked) {
        int tile;
        int step;
        int error;
        int targetX = m_dcd.m_aI;
        int targetY = m_dcd.m_bI;
        byte stepX = 0;
        byte stepY = 0;
        int blocked = 0;
        int cellX = this.m_aI >> 8;
        int cellY = this.m_bI >> 8;
        int dx = (targetX >> 8) - (this.m_aI >> 8);
        int dy = (targetY >> 8) - (this.m_bI >> 8);
        if (dx >= 0) {
            stepX = (byte)1;
        }
        if (dx < 0) {
            stepX = (byte)-1;
            dx = Math.abs(dx);
        }
        if (dy >= 0) {
            stepY = (byte)1;
        }
        if (dy < 0) {
            stepY = -1;
            dy = Math.abs(dy);
        }
        int twoDx = dx * 2;
        int twoDy = dy * 2;
        if (dx > dy) {
            error = twoDy - dx;
            for (step = 0; step <= dx; ++step) {
                if (error >= 0) {
                    error -= twoDx;
                    cellY += stepY;
                }
                error += twoDy;
                cellX += stepX;
                tile = g._bIII(cellX << 8, cellY << 8);
                if (tile == 4 || tile == 10 || tile == 11) {
                    ++blocked;
                }
                if (blocked > maxBlocked) {
                    return false;
                }
            }
        } else {
            error = twoDx - dy;
            for (step = 0; step <= dy; ++step) {
                if (error >= 0) {
                    error -= twoDy;
                    cellX += stepX;
                }
                error += twoDx;
                cellY += stepY;
                tile = g._bIII(cellX << 8, cellY << 8);
                if (tile == 4) {
                    ++blocked;
                }
                if (blocked <= maxBlocked) continue;
                return false;
            }
        }
        return true;
    }

    private void _xV() {
        if (this.m_dB == 6) {
            for (int i = 0; i < g.m_bxI; ++i) {
                if (g.m_gar_cd[i] != this) continue;
                --g.m_bxI;
                g.m_gar_cd[i] = g.m_gar_cd[g.m_bxI];
                g.m_gar_cd[g.m_bxI] = null;
                return;
            }
        }
    }

    private void _yV() {
        this._lV();
        switch (this.m_bar_I[0]) {
            case 0: {
                this._cIV(0);
                this.m_bar_I[3]--;
                if (this.m_bar_I[3] > 0) break;
                this._bIV(1);
                this.m_bar_I[4] = this.m_bar_I[2];
                break;
            }
            case 1: {
                this._cIV(1);
                this.m_bar_I[4]--;
                if (this.m_bar_I[4] > 0) break;
                this._bIV(2);
                if (this.m_bar_I[5] == 2) {
                    this.m_gI &= -2;
                } else {
                    this.m_gI |= 1;
                }
                this._zV();
                break;
            }
            case 2: {
                this._zV();
                this._cIV(2);
                if (!g._bcdcdIZ(this, m_dcd, 9)) break;
                m_dcd._aIIV(10, 100);
                break;
            }
            case 3: {
                this._cIV(3);
                if (!this._bZ()) break;
                this.m_bar_I[5] = this.m_bar_I[5] % 2 == 0 ? 3 : 2;
                this._bIV(0);
                this.m_bar_I[3] = this.m_bar_I[1];
            }
        }
    }

    private void _jcGraphicsV(Graphics graphics) {
        g.m_aar_ca[this.m_aB].m_hI = this.m_eB;
        this._ccGraphicsV(graphics);
    }

    private void _zV() {
        int nextX;
        if (g._aIIZ(this.m_aI, this.m_bI)) {
            this._bIV(0);
            this.m_bar_I[3] = this.m_bar_I[1];
            if ((this.m_gI & 1) != 0) {
                this._YV();
                if (this.m_eB == 1) {
                    this.m_aI -= 2048;
                }
            } else {
                this._ZV();
            }
        } else if (g._aIIZ(nextX = this.m_aI + m_iar_I[this.m_bar_I[5]] * 4096, this.m_bI)) {
            this._bIV(3);
            if ((this.m_gI & 1) == 0) {
                this._ZV();
            } else {
                this._YV();
                if (this.m_eB == 1) {
                    this.m_aI -= 2048;
                }
            }
        } else {
            this.m_aI = nextX;
        }
    }

    private void _AV() {
        this._lV();
        switch (this.m_bar_I[0]) {
            case 1: {
                d target;
                this._cIV(1);
                for (int i = 0; i < g.m_bzI; ++i) {
                    target = g.m_iar_cd[i];
                    if (target == null || !target._cIZ(this.m_bar_I[1])) continue;
                    target._aIIIV(18, this.m_bar_I[2], this.m_bar_I[3]);
                }
                this._bIV(2);
                break;
            }
            case 2: {
                this._cIV(3);
                break;
            }
        }
    }

    private void _kcGraphicsV(Graphics graphics) {
        int screenY;
        int screenX;
        this._ccGraphicsV(graphics);
        if (this.m_bar_I[0] == 0) {
            screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
            screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
            byte offsetX = -8;
            if ((this.m_gI & 1) != 0) {
                offsetX = 8;
            }
            d._acGraphicsIIIZV(graphics, screenX + offsetX, screenY - 14, 0xFF0000, false);
        }
    }

    private void _BV() {
        int nextY;
        int nextX;
        this._lV();
        switch (this.m_bar_I[0]) {
            case 0: {
                nextX = this.m_aI + 1536 * m_iar_I[this.m_bar_I[1]];
                nextY = this.m_bI + 1536 * m_jar_I[this.m_bar_I[1]];
                if (g._aIIZ(nextX, nextY)) {
                    this._bIV(1);
                    return;
                }
                if (g._bcdcdIZ(this, m_dcd, 9)) {
                    m_dcd._aIIV(10, 100);
                    this._bIV(1);
                    return;
                }
                this.m_aI = nextX;
                this.m_bI = nextY;
                return;
            }
            case 1: {
                this._cIV(1);
                if (!this._bZ()) break;
                this.m_dB = 0;
            }
        }
    }

    private void _lcGraphicsV(Graphics graphics) {
        if (this.m_bar_I[0] == 0) {
            this._bcGraphicsIV(graphics, 0);
        }
        int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, this.m_aS, g.m_fI % 3, screenX, screenY - 16, this.m_gI & -65537);
    }

    static {
        m_ccd = null;
        m_dcd = null;
        m_iar_I = new int[]{0, 0, -1, 1};
        m_jar_I = new int[]{-1, 1, 0, 0};
    }
}
