import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class d {
    public int m_aI;
    public int m_bI;
    public int m_eI;
    public int m_fI;
    public short m_aS;
    public short m_bS;
    public int[] m_bar_I;
    public int[] m_car_I;
    public static d m_acd;
    public static d m_dcd;
    public static int m_jI;
    public static final int[] m_iar_I = {0, 0, -1, 1};
    public static final int[] m_jar_I = {-1, 1, 0, 0};
    public static final int[] m_lar_I = {0, 5, 3, 7, 1, 6, 2, 4};
    public static Image[] m_aar_cImage = new Image[2];
    public static Image m_acImage;

    private void _dIIIV(int baseFrame, int moveFrame, int range) {
        boolean active = this.m_bS >= 4;
        if (this.m_aS >= 0 && this.m_aS <= 3) {
            active = true;
        }
        if (active) {
            int targetTile;
            if (m_jI == 0 && ((targetTile = g._bIII(m_dcd.m_aI, m_dcd.m_bI)) == 6 || targetTile == 7)) {
                _cIV(baseFrame + this.m_bar_I[2]);
                _bIV(9);
                this.m_bar_I[3] = 16;
            } else if (g._bcdcdIZ(this, m_dcd, range)) {
                this.m_bar_I[2] = g._acdcdI(this, m_dcd);
                if (g._bcdcdIZ(this, m_dcd, 16)) {
                    _bIV(14);
                    _cIV(136 + this.m_bar_I[2]);
                    m_dcd._aIIV(100, 100);
                } else {
                    int aheadX = this.m_aI + m_iar_I[this.m_bar_I[2]] * 4096;
                    int aheadY = this.m_bI + m_jar_I[this.m_bar_I[2]] * 4096;
                    int aheadTile = g._bIII(aheadX, aheadY);
                    if (!g._aIIZ(aheadX, aheadY) && aheadTile != 10) {
                        _cIV(moveFrame + this.m_bar_I[2]);
                    } else {
                        this.m_bar_I[2] = _aII(this.m_bar_I[2]);
                        _cIV(baseFrame + this.m_bar_I[2]);
                    }
                }
            } else {
                for (int dir = 0; dir < 4; dir++) {
                    if (g._acdcdIIZ(this, m_dcd, dir, range)) {
                        dir = _aII(dir);
                        int aheadX = this.m_aI + m_iar_I[dir] * 4096;
                        int aheadY = this.m_bI + m_jar_I[dir] * 4096;
                        int aheadTile = g._bIII(aheadX, aheadY);
                        if (!g._aIIZ(aheadX, aheadY) && aheadTile != 10) {
                            this.m_bar_I[2] = dir;
                            _cIV(moveFrame + this.m_bar_I[2]);
                            return;
                        }
                        // blocked ahead: pick a random direction
                        this.m_bar_I[2] = g._cII(4);
                        _cIV(baseFrame + this.m_bar_I[2]);
                        return;
                    }
                }
                _cIV(baseFrame + this.m_bar_I[2]);
                _bIV(9);
                this.m_bar_I[3] = 16;
            }
        }
    }

    private boolean _eZ() {
        int targetTile;
        if (m_jI == 0 && ((targetTile = g._bIII(m_dcd.m_aI, m_dcd.m_bI)) == 6 || targetTile == 7)) {
            return false;
        }
        int dir;
        if ((dir = g._acdcdI(this, m_dcd)) == this.m_bar_I[2] && g._bcdcdIZ(this, m_dcd, 64) && _bIZ(2)) {
            this.m_bar_I[2] = dir;
            _bIV(8);
            this.m_bar_I[3] = 10;
            _cIV(0 + this.m_bar_I[2]);
            return true;
        }
        return false;
    }

    private void _sV() {
        if (this.m_bar_I[8] > 0) {
            this.m_bar_I[8]--;
        }
        if (this.m_bar_I[6] > 0) {
            this.m_bar_I[6]--;
        }
        if (this.m_bar_I[0] != 4) {
            int oldX = this.m_aI;
            int oldY = this.m_bI;
            boolean animDone = _bZ();
            _cV();
            _pV();
            if (!_aIIIZ(this.m_aI, this.m_bI, -1)) {
                this.m_aI = oldX;
                this.m_bI = oldY;
            }
            byte chaseFrame = 4;
            byte walkFrame = 12;
            if (g._bIII(this.m_aI, this.m_bI) == 6) {
                chaseFrame = 8;
                walkFrame = 8;
            }
            int waypointCount;
            int targetX;
            int targetY;
            int index;
            switch (this.m_bar_I[0]) {
                case 2:
                    if (!animDone) {
                        return;
                    }
                    break;
                case 3:
                    if (animDone) {
                        g._ccdV(this);
                        _bIV(4);
                    }
                    return;
                case 5:
                    if (_eZ()) {
                        return;
                    }
                    waypointCount = this.m_car_I.length / 3;
                    targetX = this.m_car_I[this.m_bar_I[4] * 3];
                    targetY = this.m_car_I[(this.m_bar_I[4] * 3) + 1];
                    index = this.m_car_I[(this.m_bar_I[4] * 3) + 2];
                    // waypoint reached: snap to it and advance to the next one
                    if (Math.abs(this.m_aI - targetX) < 2048 && Math.abs(this.m_bI - targetY) < 2048) {
                        this.m_bar_I[4]++;
                        if (this.m_bar_I[4] == waypointCount) {
                            this.m_bar_I[4] = 0;
                        }
                        this.m_aI = targetX;
                        this.m_bI = targetY;
                        this.m_bar_I[3] = index;
                        _bIV(6);
                        _cIV(0 + this.m_bar_I[2]);
                        return;
                    }
                    targetX = this.m_car_I[this.m_bar_I[4] * 3];
                    targetY = this.m_car_I[(this.m_bar_I[4] * 3) + 1];
                    if (this.m_aI == targetX) {
                        if (targetY < this.m_bI) {
                            this.m_bar_I[2] = 0;
                        } else {
                            this.m_bar_I[2] = 1;
                        }
                    } else if (this.m_bI == targetY) {
                        if (targetX < this.m_aI) {
                            this.m_bar_I[2] = 2;
                        } else {
                            this.m_bar_I[2] = 3;
                        }
                    }
                    _cIV(walkFrame + this.m_bar_I[2]);
                    return;
                case 6:
                    if (_eZ()) {
                        return;
                    }
                    this.m_bar_I[3]--;
                    if (this.m_bar_I[3] <= 0) {
                        this.m_bar_I[11] = 0;
                        if (this.m_car_I.length > 3) {
                            targetX = this.m_car_I[this.m_bar_I[4] * 3];
                            byte turnDir;
                            if ((targetY = this.m_car_I[(this.m_bar_I[4] * 3) + 1]) < this.m_bI) {
                                turnDir = 0;
                            } else if (targetY > this.m_bI) {
                                turnDir = 1;
                            } else if (targetX < this.m_aI) {
                                turnDir = 2;
                            } else {
                                turnDir = 3;
                            }
                            // count the rotation steps towards the next waypoint
                            for (index = 0; m_lar_I[index] != this.m_bar_I[2]; index++) {}
                            int step;
                            for (step = 0; step <= 4; step++) {
                                if (m_lar_I[(index + step) % 8] == turnDir) {
                                    this.m_bar_I[11] = step;
                                }
                            }
                            for (step = 0; step > -4; step--) {
                                if (m_lar_I[(8 + index + step) % 8] == turnDir) {
                                    this.m_bar_I[11] = step;
                                }
                            }
                        }
                        if (this.m_bar_I[11] == 0) {
                            _bIV(5);
                            return;
                        }
                        _bIV(20);
                        this.m_bar_I[3] = 5;
                        return;
                    }
                    break;
                case 7:
                    if (g.m_apI == 110) {
                        _bIV(10);
                        return;
                    }
                    _dIIIV(0, chaseFrame, 64);
                    return;
                case 8:
                    this.m_bar_I[3]--;
                    if (this.m_bar_I[3] <= 0) {
                        _bIV(7);
                        _cIV(chaseFrame + this.m_bar_I[2]);
                    }
                    return;
                case 9:
                    this.m_bar_I[3]--;
                    if (this.m_bar_I[3] == 0) {
                        _bIV(10);
                    }
                    return;
                case 10:
                    {
                        if (_eZ()) {
                            return;
                        }
                        int returnX = this.m_car_I[this.m_bar_I[4] * 3];
                        int returnY = this.m_car_I[(this.m_bar_I[4] * 3) + 1];
                        if (Math.abs(this.m_aI - returnX) < 4096) {
                            this.m_aI = returnX;
                        }
                        if (Math.abs(this.m_bI - returnY) < 4096) {
                            this.m_bI = returnY;
                        }
                        if (this.m_aI == returnX && this.m_bI == returnY) {
                            _bIV(5);
                            return;
                        }
                        if (returnY < this.m_bI) {
                            this.m_bar_I[2] = 0;
                        } else if (returnY > this.m_bI) {
                            this.m_bar_I[2] = 1;
                        } else if (returnX < this.m_aI) {
                            this.m_bar_I[2] = 2;
                        } else if (returnX > this.m_aI) {
                            this.m_bar_I[2] = 3;
                        }
                        int aheadX = this.m_aI + m_iar_I[this.m_bar_I[2]] * 4096;
                        int aheadY = this.m_bI + m_jar_I[this.m_bar_I[2]] * 4096;
                        int aheadTile;
                        if (!g._cIZ(aheadTile = g._bIII(aheadX, aheadY)) && aheadTile != 10) {
                            _cIV(walkFrame + this.m_bar_I[2]);
                            return;
                        }
                        this.m_bar_I[2] = _aII(this.m_bar_I[2]);
                        _cIV(0 + this.m_bar_I[2]);
                        return;
                    }
                case 12:
                    if (g._bIII(this.m_aI, this.m_bI) == 13) {
                        _kV();
                        _eIV(1002);
                    }
                    return;
                case 14:
                    if (animDone) {
                        _cIV(0 + this.m_bar_I[2]);
                        return;
                    }
                    break;
                case 15:
                    _cIV(132 + this.m_bar_I[2]);
                    this.m_bar_I[3]--;
                    if (this.m_bar_I[3] <= 0) {
                        _bIV(5);
                    }
                    break;
                case 16:
                    {
                        int dir;
                        if ((dir = _acdI(m_dcd)) != -1) {
                            this.m_bar_I[2] = dir;
                        }
                        this.m_bar_I[3]--;
                        if (this.m_bar_I[3] < 0) {
                            this.m_bar_I[3] = 20 + g._cII(10);
                            _cIV(29 + this.m_aS - 17);
                            _bIV(17);
                            g._fIV(11);
                            return;
                        }
                        break;
                    }
                case 17:
                    if (animDone) {
                        if (g.m_iar_I[1] > 0 && g._cII(3) == 0) {
                            m_dcd._eIV(20);
                        } else {
                            g._bcdV(new d((byte) 1, new int[]{2}, 12, m_dcd.m_aI >> 8, m_dcd.m_bI >> 8, -1));
                        }
                        _bIV(16);
                        _cIV(17 + this.m_aS - 29);
                        return;
                    }
                    break;
                case 18:
                    if (animDone) {
                        g._ccdV(this);
                        _bIV(4);
                        g._bIV(0);
                    }
                    return;
                case 20:
                    if (this.m_bar_I[3] > 0) {
                        this.m_bar_I[3]--;
                        return;
                    }
                    this.m_bar_I[3] = 5;
                    if (this.m_bar_I[11] == 0) {
                        _bIV(5);
                        return;
                    }
                    // rotate one step towards the remaining turn
                    for (index = 0; m_lar_I[index] != this.m_bar_I[2]; index++) {}
                    if (this.m_bar_I[11] < 0) {
                        index = (index + 8 - 1) % 8;
                        this.m_bar_I[11]++;
                    } else {
                        index = (index + 1) % 8;
                        this.m_bar_I[11]--;
                    }
                    this.m_bar_I[2] = m_lar_I[index];
                    if (this.m_bar_I[2] <= 3) {
                        _cIV(0 + this.m_bar_I[2]);
                        _eZ();
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void _hcGraphicsV(Graphics graphics) {
        int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        if (this.m_bar_I[0] == 17 || this.m_bar_I[0] == 16) {
            _acGraphicsIIIIIIIV(graphics, screenX - 10, screenY, 4, 20, this.m_bar_I[1], 100, 16711680);
        }
        _fcGraphicsV(graphics);
        _acGraphicsZV(graphics, this.m_bar_I[6] % 2 == 1);
        byte icon = -1;
        if (this.m_bar_I[0] == 8) {
            icon = 0;
        } else if (this.m_bar_I[0] == 7) {
            icon = 1;
        } else if (this.m_bar_I[0] == 15) {
            icon = 3;
        } else if (this.m_bar_I[0] == 13 || this.m_bar_I[0] == 21) {
            icon = 4;
        }
        if (icon != -1) {
            screenY -= 32;
            int frameCount = g.m_aar_ca[7]._aII(icon);
            g.m_aar_ca[7]._acGraphicsIIIIIV(graphics, icon, g.m_fI % frameCount, screenX, screenY, 0);
        }
    }

    public final void _bcGraphicsV(Graphics graphics) {
        if (g.m_apI != 110
                && (this.m_bar_I[0] == 8 || this.m_bar_I[0] == 5 || this.m_bar_I[0] == 10 || this.m_bar_I[0] == 20 || this.m_bar_I[0] == 6)) {
            int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
            int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
            int color = this.m_bar_I[0] == 8 ? 16711680 : 65280;
            int coneY = screenY;
            if (g._bIII(this.m_aI, this.m_bI) == 6) {
                coneY = screenY - 12;
            }
            _acGraphicsIIIIV(graphics, screenX, coneY, this.m_bar_I[2], color);
        }
    }

    public static void _gV() {
        char green = '\uff00';
        int red = 16711680;
        int[][] pixels = new int[2][6160];
        int row;
        for (row = 0; row < 6160; row++) {
            pixels[0][row] = 0;
        }
        // triangular view cones fading out with distance, one green and one red
        for (row = 3; row < 80; row++) {
            int alpha = 128 * (80 - row) / 80;
            int color = green | alpha << 24;
            int col;
            for (col = 80 - row; col < 80; col++) {
                pixels[0][(row - 3) * 80 + col] = color;
            }
            color = red | alpha << 24;
            for (col = 80 - row; col < 80; col++) {
                pixels[1][(row - 3) * 80 + col] = color;
            }
        }
        m_aar_cImage[0] = Image.createRGBImage(pixels[0], 80, 77, true);
        m_aar_cImage[1] = Image.createRGBImage(pixels[1], 80, 77, true);
        System.gc();
        int[] diagonalPixels = new int[6400];
        Image createImage;
        Graphics graphics2;
        (graphics2 = (createImage = Image.createImage(80, 80)).getGraphics()).setColor(-1);
        graphics2.fillRect(0, 0, 80, 80);
        createImage.getRGB(diagonalPixels, 0, 80, 0, 0, 80, 80);
        int background = diagonalPixels[0];
        int i;
        for (i = 0; i < 80; i++) {
            int alpha = 128 * i / 80;
            int color = 0xff | alpha << 16;
            graphics2.setColor(color);
            graphics2.drawLine(i, 0, 80, 80 - i);
        }
        createImage.getRGB(diagonalPixels, 0, 80, 0, 0, 80, 80);
        // untouched pixels become transparent, drawn ones are shifted into alpha/green
        for (i = 0; i < 6400; i++) {
            if (diagonalPixels[i] == background) {
                diagonalPixels[i] = 0;
            } else {
                diagonalPixels[i] <<= 8;
            }
        }
        m_acImage = Image.createRGBImage(diagonalPixels, 80, 80, true);
    }

    private static void _acGraphicsIIIIV(Graphics graphics, int x, int y, int dir, int color) {
        int imageIndex = color == 16711680 ? 1 : 0;
        switch (dir) {
            case 0:
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 3, x, y - 80, 0);
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 1, x - 80, y - 80, 0);
                return;
            case 1:
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 0, x - 80, y, 0);
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 2, x, y, 0);
                return;
            case 2:
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 5, x - 80, y - 80, 0);
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 7, x - 80, y, 0);
                return;
            case 3:
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 6, x, y, 0);
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 4, x, y - 80, 0);
                return;
            case 4:
                graphics.drawRegion(m_acImage, 0, 0, 80, 80, 1, x - 80, y - 80, 0);
                return;
            case 5:
                graphics.drawRegion(m_acImage, 0, 0, 80, 80, 4, x, y - 80, 0);
                return;
            case 6:
                graphics.drawRegion(m_acImage, 0, 0, 80, 80, 0, x - 80, y, 0);
                return;
            case 7:
                graphics.drawRegion(m_acImage, 0, 0, 80, 80, 2, x, y, 0);
                break;
            default:
                break;
        }
    }
}
