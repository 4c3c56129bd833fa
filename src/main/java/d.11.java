import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class d {
    public int m_aI;
    public int m_bI;
    public int m_eI;
    public int m_fI;
    public int m_gI;
    public static a[] m_aar_ca;
    public byte m_aB = -1;
    public short m_aS;
    public short m_bS;
    public short m_cS;
    public byte m_cB;
    public byte m_dB;
    public int[] m_bar_I;
    public short m_dS;
    public byte m_eB;
    public static d m_acd;
    public static d m_ccd;
    public static d m_dcd;
    public static int m_iI = 0;
    public static int[] m_dar_I = new int[32];
    public static int[] m_ear_I = new int[32];
    public static int[] m_far_I = new int[32];
    public static int[] m_gar_I = new int[32];
    public static int[] m_har_I = new int[32];
    public static int m_jI;
    public static int m_xI;
    // Direction offsets: up, down, left, right
    public static final int[] m_iar_I = { 0, 0, -1, 1 };
    public static final int[] m_jar_I = { -1, 1, 0, 0 };
    public static Image[] m_aar_cImage = new Image[2];
    public static d m_ecd;
    public static d m_fcd;

    public final void _eIV(final int code) {
        switch (this.m_dB) {
            case 3: {
                this._hIV(code);
                return;
            }
            case 4: {
                this._bIV(11);
                if ((this.m_gI & 0x80000) != 0x0) {
                    g._dIV(51);
                    return;
                }
                break;
            }
            case 5: {
                this._lIV(code);
                return;
            }
            case 6: {
                this._mIV(code);
                return;
            }
            case 8: {
                if (this.m_bar_I[0] != 4 && this.m_bar_I[0] != 5) {
                    this.m_bar_I[4] = 4;
                    this._bIV(4);
                    return;
                }
                break;
            }
            case 9: {
                if (this.m_bar_I[0] != 4 && this.m_bar_I[0] != 3 && this.m_bar_I[0] != 6) {
                    this._bIV(3);
                    g._fIV(5);
                    this.m_bar_I[1] = 0;
                    return;
                }
                break;
            }
            case 10: {
                if (this.m_bar_I[0] == 2) {
                    boolean finished = false;
                    for (int j = 0; j < g.m_buI; ++j) {
                        d other;
                        if ((other = g.m_car_cd[j]) != null && other.m_dB == 16) {
                            other.m_aI = this.m_aI;
                            other.m_bI = this.m_bI;
                            for (int k = 0; k < 40; ++k) {
                                other.m_bar_I[10 + k] = 0;
                            }
                            --other.m_bar_I[3];
                            if (other.m_bar_I[3] == 0) {
                                finished = true;
                                other.m_dB = 0;
                                d.m_fcd = null;
                            }
                            g.m_bI |= 0x2;
                            g._acdIIV(this, 16 + g._cII(16), g._cII(32) - 16);
                        }
                    }
                    if (finished) {
                        d.m_ecd._bIV(5);
                        g._cIZV(0, false);
                        return;
                    }
                }
                break;
            }
            case 13: {
                this._bIV(3);
                return;
            }
            case 24: {
                if (this != g.m_hcd) {
                    return;
                }
                if (g.m_xI == 2 && this.m_bar_I[0] < 4) {
                    ++this.m_bar_I[0];
                    this._cIV(this.m_bar_I[0]);
                    if (this.m_bar_I[0] == 4) {
                        this._aV();
                        g._aIIIZV(86, 10, 65, false);
                        g._fV();
                        return;
                    }
                }
                break;
            }
            case 26: {
                this.m_dB = 0;
                return;
            }
            case 27: {
                if (this.m_bar_I[0] == 0) {
                    this._bIV(1);
                    return;
                }
                break;
            }
            case 28: {
                this._bIV(1);
                return;
            }
            case 55: {
                if (this.m_bar_I[0] == 0) {
                    g._acdIIV(this, 0, 0);
                    this.m_bar_I[0] = 1;
                    for (int i = 0; i < g.m_bvI; ++i) {
                        final d target;
                        if ((target = g.m_dar_cd[i]).m_dS == this.m_bar_I[1]) {
                            target.m_gI |= 0x1000;
                        }
                    }
                }
                break;
            }
            case 60: {
                this.m_dB = 0;
                if (g.m_hcd == this) {
                    g._fV();
                    return;
                }
                break;
            }
            case 70: {
                if (this.m_bar_I[0] != 4) {
                    this._bIV(3);
                    return;
                }
                break;
            }
            case 80: {
                if (this.m_bar_I[0] == 3) {
                    return;
                }
                if (this.m_bar_I[0] != 0 && d.m_ccd == this && d.m_jI >= 110 && d.m_jI <= 118) {
                    d.m_dcd._dIV(0);
                }
                if (this.m_bar_I[0] != 0 && this.m_bar_I[0] != 4 && this.m_bar_I[0] != 1 && this.m_bar_I[0] != 5) {
                    break;
                }
                this._fIV(3);
                g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                if (g.m_bkI == 2) {
                    if (this.m_eB == 3) {
                        this.m_dB = 0;
                        final d spawned;
                        (spawned = new d((byte) 9, null, 11, this.m_aI >> 8, this.m_bI >> 8, -1)).m_bar_I[7] = 3;
                        spawned._bIV(3);
                        g._fIV(5);
                        spawned._cIV(2);
                        spawned.m_bar_I[1] = 0;
                        g._bcdV(spawned);
                        return;
                    }
                    final int roll;
                    if ((roll = g._cII(100)) < 5) {
                        this._oIV((roll == 0) ? 101 : 100);
                    }
                }
                break;
            }
            case 87: {
                if (code == 1000) {
                    this.m_dB = 0;
                    if (this.m_bar_I[0] == 0) {
                        g._cIIV(g._aIII(this.m_aI, this.m_bI) - 1, 0);
                        return;
                    }
                    g._cIIV(g._aIII(this.m_aI, this.m_bI) + 1, 0);
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    public final void _aIIIV(final int message, final int arg1, final int arg2) {
        switch (this.m_dB) {
            case 3: {
                if (message == 40) {
                    _dIIV(arg1, arg2);
                }
                break;
            }
            case 4: {
                if (message == 0) {
                    this._bIV(0);
                    this._cIV(0);
                    return;
                }
                if (message == 40) {
                    this._eIIV(arg1, arg2);
                    break;
                }
                if (message == 41) {
                    this._bIV(arg1);
                    if (arg1 == 0) {
                        this._cIV(0);
                    }
                }
                break;
            }
            case 5: {
                if (message == 40) {
                    this._gIIV(arg1, arg2);
                    break;
                }
                if (message == 80) {
                    this._bIV(16);
                }
                break;
            }
            case 6: {
                if (message == 50 && this.m_bar_I[0] == 0) {
                    _dIIV(54, 20);
                }
                break;
            }
            case 29: {
                if (message == 5) {
                    this._bIV(1);
                }
                break;
            }
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 42:
            case 43:
            case 44: {
                switch (message) {
                    case 5: {
                        this.m_gI &= 0xFFFFBFFF;
                        this._UV();
                        return;
                    }
                    case 11: {
                        this.m_gI |= 0x1000;
                        this.m_gI &= 0xFFFFBFFF;
                        return;
                    }
                    case 12: {
                        this.m_gI &= 0xFFFFEFFF;
                        return;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 80: {
                switch (message) {
                    case 5: {
                        this._eIV(100);
                        return;
                    }
                    case 10:
                    case 11:
                    case 12:
                    case 13: {
                        this.m_bar_I[0] = 0;
                        this.m_cB = 6;
                        final int tile = g._aIII(this.m_aI, this.m_bI);
                        g._acaIIV(g.m_aar_ca[5], (message == 10 || message == 11) ? 17 : 16, tile);
                        g._cIIV(tile, 0);
                        return;
                    }
                    case 14: {
                        this._fIV(9);
                        while (!this._bZ()) {
                            this._cV();
                        }
                        g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                        return;
                    }
                    case 16: {
                        g._cIIV(g._aIII(this.m_aI, this.m_bI), 5);
                        return;
                    }
                    case 17: {
                        g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                        return;
                    }
                    case 18: {
                        if (this.m_bar_I[0] != 3) {
                            this.m_bar_I[4] = arg1;
                            this.m_bar_I[5] = arg2;
                            if (this.m_bar_I[5] == 0) {
                                this.m_bar_I[5] = 8;
                            }
                            this.m_bar_I[0] = 8;
                            g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                            return;
                        }
                        break;
                    }
                    case 20: {
                        this.m_gI &= 0xFFFBFFFF;
                        this._aV();
                        break;
                    }
                    case 21: {
                        this.m_gI |= 0x40000;
                        g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 89: {
                if (message == 20) {
                    this.m_gI &= 0xFFFBFFFF;
                    final int tile2;
                    if (g._aII(tile2 = g._aIII(this.m_aI, this.m_bI)) == 5) {
                        this.m_dB = 0;
                        return;
                    }
                    g._cIIV(tile2, 12);
                    return;
                }
                if (message == 21) {
                    this.m_gI |= 0x40000;
                    g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
        // Messages handled the same way for every entity type
        switch (message) {
            case 20: {
                this.m_gI &= 0xFFFBFFFF;
                return;
            }
            case 21: {
                this.m_gI |= 0x40000;
                return;
            }
            case 22: {
                this.m_gI |= 0x80000;
                if (this.m_dB == 3 && d.m_jI >= 110 && d.m_jI <= 116 && d.m_ccd != null && d.m_ccd.m_dB == 80) {
                    while (!d.m_ccd._bZ()) {
                        d.m_ccd._cV();
                    }
                    d.m_ccd._fIV(0);
                    return;
                }
                break;
            }
            case 23: {
                this.m_gI &= 0xFFF7FFFF;
                return;
            }
            case 25: {
                this.m_dB = 0;
                return;
            }
            case 26: {
                this.m_cB = (byte) arg1;
                return;
            }
            case 30: {
                g._acdIIV(this, arg1, arg2);
                return;
            }
            case 72: {
                if (arg1 == 0) {
                    final d effect;
                    (effect = new d((byte) 23, null, -1, 0, 0, -1)).m_bar_I[6] = 24;
                    effect._acdIIV(this, 0, -12);
                    g._bcdV(effect);
                    return;
                }
                if (arg1 == 1) {
                    final d effect2;
                    (effect2 = new d((byte) 23, null, -1, 0, 0, -1)).m_bar_I[6] = 56;
                    effect2._acdIIV(this, 0, -12);
                    g._bcdV(effect2);
                    return;
                }
                for (int l = 0; l < g.m_Nar_I.length; ++l) {
                    g.m_Nar_I[l] = 0;
                }
                g.m_bNI = 0;
                for (int l = 0; l < g.m_buI; ++l) {
                    if (g.m_car_cd[l] != null && g.m_car_cd[l].m_dB == 23) {
                        g.m_car_cd[l].m_dB = 0;
                    }
                }
                g.m_aar_cImage[0] = null;
                g.m_aar_cImage[1] = null;
                g.m_aar_cImage[2] = g._aIIIcImage(80, 40, 80);
                g.m_aar_cImage[3] = g._aIIIcImage(80, 32, 78);
                final d effect3;
                (effect3 = new d((byte) 23, null, -1, 0, 0, -1)).m_bar_I[6] = 80;
                effect3._acdIIV(this, 0, -12);
                g._bcdV(effect3);
                effect3._bV();
                return;
            }
            case 73: {
                for (int l = 0; l < g.m_buI; ++l) {
                    final d effect;
                    if ((effect = g.m_car_cd[l]) != null && effect.m_dB == 23 && effect.m_bar_I[2] == this.m_dS) {
                        effect._bIV(1);
                        effect._bV();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void _bcGraphicsIV(final Graphics graphics, final int frameIndex) {
        final int terrain;
        if ((terrain = g._bIII(this.m_aI, this.m_bI)) != 6 && terrain != 7) {
            final int index = d.m_aar_ca[this.m_aB].m_car_S[this.m_aS] + this.m_bS;
            int dx = (d.m_aar_ca[this.m_aB].m_oar_B[index] << 8) * 1 / 1;
            if ((this.m_gI & 0x1) != 0x0) {
                dx = -dx;
            }
            int dy = (d.m_aar_ca[this.m_aB].m_par_B[index] << 8) * 1 / 1;
            if ((this.m_gI & 0x2) != 0x0) {
                dy = -dy;
            }
            final int screenX = (this.m_aI + d.m_acd.m_aI + dx - this.m_eI >> 8) + g.m_bfI;
            final int screenY = (this.m_bI + d.m_acd.m_bI + dy - this.m_fI >> 8) + g.m_bgI;
            g.m_aar_ca[5]._acGraphicsIIIIV(graphics, frameIndex, screenX, screenY, 0);
        }
    }

    // Draws the entity as a darkened silhouette, pixel by pixel
    private void _ycGraphicsV(final Graphics graphics) {
        final int screenX = (this.m_aI + d.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        final int screenY = (this.m_bI + d.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        final int[] bounds = this._aar_I();
        final int width = bounds[2] - bounds[0] >> 8;
        final int height = bounds[3] - bounds[1] >> 8;
        final int localX = this.m_aI - bounds[0] >> 8;
        final int localY = this.m_bI - bounds[1] >> 8;
        final Image image = Image.createImage(width, height);
        final Graphics graphics2 = image.getGraphics();
        graphics2.setColor(16711935);
        graphics2.fillRect(0, 0, width, height);
        final int[] array = new int[width * height];
        image.getRGB(array, 0, width, 0, 0, width, height);
        final int background = array[0];
        this._acGraphicsIIV(graphics2, localX, localY);
        image.getRGB(array, 0, width, 0, 0, width, height);
        for (int i = 0; i < array.length; ++i) {
            if (array[i] != background) {
                final int color = (array[i] & ~0x10101) >> 1 | 0xff800000;
                graphics.setColor(color);
                graphics.fillRect(screenX - localX + i % width, screenY - localY + i / width, 1, 1);
            }
        }
    }

    // Draws the entity, clipping the parts hidden by tiles of type 6 or 7
    private void _acGraphicsZV(final Graphics graphics, final boolean silhouette) {
        final int screenX = (this.m_aI + d.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        final int screenY = (this.m_bI + d.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        final int tileX = (this.m_aI >> 8) / 16;
        final int tileY;
        if ((tileY = (this.m_bI >> 8) / 16) >= 0 && tileY < g.m_bmI && tileX >= 0 && tileX < g.m_blI) {
            d.m_aar_ca[this.m_aB].m_hI = this.m_eB;
            final int terrain;
            if ((terrain = g._aII(tileX + tileY * g.m_blI)) != 6 && terrain != 7) {
                if (silhouette) {
                    this._ycGraphicsV(graphics);
                } else {
                    d.m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & 0xFFFEFFFF);
                }
            } else {
                final int clipX = graphics.getClipX();
                final int clipY = graphics.getClipY();
                final int clipWidth = graphics.getClipWidth();
                final int clipHeight = graphics.getClipHeight();
                int edgeY = this.m_bI - 2560;
                if (g._bIII(this.m_aI, edgeY) != 6) {
                    edgeY = (this.m_bI >> 8) / 16 * 16 << 8;
                }
                int clipBottom;
                if ((clipBottom = (edgeY + d.m_acd.m_bI >> 8) + g.m_bgI) > g.m_bgI + g.m_biI) {
                    clipBottom = g.m_bgI + g.m_biI;
                }
                graphics.setClip(clipX, clipY, clipWidth, clipBottom - clipY);
                if (silhouette) {
                    this._ycGraphicsV(graphics);
                } else {
                    d.m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & 0xFFFEFFFF);
                }
                if (g._aII(tileX + tileY * g.m_blI - 1) != 6) {
                    final int edgeX = tileX * 16 + (d.m_acd.m_aI >> 8) + g.m_bfI;
                    graphics.setClip(clipX, clipY, edgeX, clipHeight);
                    if (silhouette) {
                        this._ycGraphicsV(graphics);
                    } else {
                        d.m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & 0xFFFEFFFF);
                    }
                }
                if (g._aII(tileX + tileY * g.m_blI + 1) != 6) {
                    final int edgeX2 = (tileX + 1) * 16 + (d.m_acd.m_aI >> 8) + g.m_bfI;
                    graphics.setClip(edgeX2, clipY, clipWidth - edgeX2 + clipX, clipHeight);
                    if (silhouette) {
                        this._ycGraphicsV(graphics);
                    } else {
                        d.m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & 0xFFFEFFFF);
                    }
                }
                graphics.setClip(clipX, clipY, clipWidth, clipHeight);
            }
            d.m_aar_ca[this.m_aB].m_hI = 0;
        }
    }

    public static void _acGraphicsIIIZV(final Graphics graphics, final int x, final int y, int color, final boolean small) {
        byte radius = 4;
        if (small) {
            radius = 2;
        }
        final int half = 100 * radius / 141;
        graphics.setColor(color);
        graphics.drawLine(x - half, y - half, x + half, y + half);
        graphics.drawLine(x - half, y + half, x + half, y - half);
        // Blink the circle on every other frame
        if (g.m_fI % 2 == 0) {
            color &= 0x707070;
        }
        graphics.setColor(color);
        graphics.drawArc(x - radius, y - radius, 2 * radius, 2 * radius, 0, 360);
    }

    private void _WV() {
        this.m_aI = (this.m_aI >> 8) / 16 * 16 + 8 << 8;
    }

    private void _XV() {
        this.m_bI = (this.m_bI >> 8) / 16 * 16 + 8 << 8;
    }

    public final void _kV() {
        final int x = this.m_aI >> 8;
        final int y = this.m_bI >> 8;
        this.m_aI = x / 16 * 16 + 8 << 8;
        this.m_bI = y / 16 * 16 + 8 << 8;
    }

    private void _YV() {
        this.m_aI = (this.m_aI >> 8) / 16 * 16 + 16 - 1 << 8;
    }

    private void _ZV() {
        this.m_aI = (this.m_aI >> 8) / 16 * 16 << 8;
    }

    private boolean _cIZ(final int area) {
        return area != -1 && this.m_aI >= d.m_ear_I[area] && this.m_aI <= d.m_gar_I[area] && this.m_bI >= d.m_far_I[area] && this.m_bI <= d.m_har_I[area];
    }

    private boolean _fIIZ(final int direction, final int area) {
        return this._aIIIZ(this.m_aI + d.m_iar_I[direction] * 4096, this.m_bI + d.m_jar_I[direction] * 4096, area);
    }

    private boolean _aIIIZ(final int x, final int y, final int area) {
        if (area != -1) {
            if (x < d.m_ear_I[area]) {
                return false;
            }
            if (x > d.m_gar_I[area]) {
                return false;
            }
            if (y < d.m_far_I[area]) {
                return false;
            }
            if (y > d.m_har_I[area]) {
                return false;
            }
        }
        final int tileX = (x >> 8) / 16;
        final int tileY = (y >> 8) / 16;
        if (tileX >= 0 && tileX < g.m_blI) {
            if (tileY >= 0 && tileY < g.m_bmI) {
                if (this.m_dB == 7) {
                    return true;
                }
                int terrain;
                if ((terrain = g._aII(tileX + tileY * g.m_blI)) != 3 && terrain != 4 && terrain != 10 && terrain != 12 && terrain != 15 && terrain != 5) {
                    if (this.m_dB == 6) {
                        if (terrain == 6 || terrain == 7) {
                            return false;
                        }
                        for (int i = 0; i < 4; ++i) {
                            if ((terrain = g._bIII(x + d.m_iar_I[i] * 1024, y + d.m_jar_I[i] * 1024)) == 3 || terrain == 4 || terrain == 10 || terrain == 12 || terrain == 15 || terrain == 6 || terrain == 7 || terrain == 5) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    // Replaces the stored id by its index in the id table
    private void _qIV(final int slot) {
        if (this.m_bar_I[slot] != -1) {
            for (int i = 0; i < d.m_iI; ++i) {
                if (d.m_dar_I[i] == this.m_bar_I[slot]) {
                    this.m_bar_I[slot] = i;
                    return;
                }
            }
        }
    }

    private static void _acGraphicsIIIIIIIV(final Graphics graphics, final int x, int y, final int width, final int height, int value, final int max, final int color) {
        if (value < 0) {
            value = 0;
        }
        if (value > max) {
            value = max;
        }
        y -= height;
        graphics.setColor(16777215);
        graphics.fillRect(x - width / 2 - 1, y - 1, width + 2, height + 2);
        graphics.setColor(0);
        graphics.drawRect(x - width / 2 - 1, y - 1, width + 1, height + 1);
        final int filled = height * value / max;
        graphics.setColor(color);
        graphics.fillRect(x - width / 2, y + height - filled, width, filled);
    }

    private boolean _gIIZ(final int x, final int y) {
        return _dIZ(g._aIII(x, y));
    }

    private static boolean _dIZ(final int tile) {
        for (int i = 0; i < g.m_bAI; ++i) {
            final d other;
            if ((other = g.m_jar_cd[i]) != null && (other.m_gI & 0x40000) == 0x0 && g._aIII(other.m_aI, other.m_bI) == tile) {
                return true;
            }
        }
        return false;
    }

    private void _aaV() {
        int terrain;
        if ((terrain = g._bIII(this.m_aI, this.m_bI)) == 1) {
            terrain = 0;
        }
        if (terrain != 5) {
            this.m_bar_I[2] = terrain;
        }
    }

    public final void _fIV(final int newState) {
        this.m_bar_I[0] = newState;
        switch (newState) {
            case 0: {
                if (this.m_aS != 9) {
                    this._cIV(0);
                }
                final int terrain;
                if ((terrain = g._bIII(this.m_aI, this.m_bI)) != 13 && terrain != 15 && terrain != 10) {
                    break;
                }
                this._adV();
                return;
            }
            case 3: {
                this._cIV(2);
                this.m_cB = 4;
                return;
            }
            case 5: {
                this._cIV(8);
                return;
            }
            case 6: {
                this.m_aS = -1;
                this.m_cS = -1;
                this.m_bS = 5;
                this.m_cB = 4;
                return;
            }
            case 7: {
                this.m_aS = -1;
                this.m_cS = -1;
                this.m_bS = 5;
                this.m_cB = 4;
                break;
            }
            case 9: {
                if (g.m_hI == 4) {
                    g._fIV(15);
                }
                this._cIV(1);
                this.m_cB = 4;
                return;
            }
            case 10: {
                this.m_cB = 4;
                this.m_aS = -1;
                this.m_cS = -1;
                if (this.m_bar_I[2] != 15 && this.m_bar_I[2] != 10) {
                    this.m_bS = 1;
                    return;
                }
                this.m_bS = 5;
                return;
            }
            default: {
                break;
            }
        }
    }
}
