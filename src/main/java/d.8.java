import javax.microedition.lcdui.Graphics;

public final class d {
    public int m_aI;
    public int m_bI;
    public int m_eI;
    public int m_fI;
    public static a[] m_aar_ca;
    public byte m_aB = -1;
    public short m_bS;
    public byte m_cB;
    public byte m_dB;
    public int[] m_bar_I;
    public static d m_acd;
    public static d m_dcd;
    public static int m_hI = 32767;
    public static int m_jI;
    public static int m_mI;
    public static boolean m_dZ = false;
    public static final int[] m_iar_I = {0, 0, -1, 1};
    public static final int[] m_jar_I = {-1, 1, 0, 0};
    public static d m_ecd;
    public static d m_fcd;

    private void _CV() {
        _lV();
        if (m_bar_I[0] != 4) {
            switch (m_bar_I[0]) {
                case 0:
                    _cIV(0);
                    if (g._bcdcdIZ(this, m_dcd, 9)) {
                        _bIV(1);
                        return;
                    }
                    break;

                case 1:
                    _cIV(1);
                    if (m_bar_I[4] < m_bar_I[1]) {
                        m_bar_I[4]++;
                        return;
                    }
                    if (m_bar_I[3] != 0) {
                        _bIV(0);
                        return;
                    }
                    m_cB = 6;
                    _bIV(2);
                    if (g._bcdcdIZ(this, m_dcd, 9)) {
                        m_dcd._aIIV(15, 100);
                        return;
                    }
                    break;

                case 2: {
                    _cIV(2);
                    int nextX = m_aI + 3584 * m_iar_I[m_bar_I[2]];
                    int nextY = m_bI + 3584 * m_jar_I[m_bar_I[2]];
                    if (g._aIIZ(nextX, nextY)) {
                        _bIV(3);
                        _kV();
                        return;
                    }
                    if (g._bcdcdIZ(this, m_dcd, 9) && m_mI != 60) {
                        m_dcd._aIIV(15, 100);
                    }
                    m_aI = nextX;
                    m_bI = nextY;
                    return;
                }

                case 3:
                    if (m_bar_I[2] == 2) {
                        _cIV(3);
                    } else {
                        _cIV(4);
                    }
                    if (_bZ()) {
                        m_cB = 2;
                        _bIV(4);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void _mcGraphicsV(Graphics graphics) {
        _ccGraphicsV(graphics);
    }

    private void _DV() {
        if (_aIIar_IZ(m_dcd.m_aI, m_dcd.m_bI, _aar_I())) {
            m_bar_I[1] = 1;
        } else {
            m_bar_I[1] = 0;
        }
    }

    private void _EV() {
        if (m_bar_I[1] == 1 && g.m_apI != 110 && g.m_mZ) {
            int screenX = (m_aI + m_acd.m_aI - m_eI >> 8) + g.m_bfI;
            int screenY = (m_bI + m_acd.m_bI - m_fI >> 8) + g.m_bgI;
            int[] bounds = _aar_I();
            int centerX = screenX + (bounds[2] - bounds[0] >> 8) / 2;
            int markerY = screenY - 32;
            g.m_aar_ca[6]._aIIIIIV(18, g.m_fI % 4, centerX, markerY, 0);
        }
    }

    private void _ncGraphicsV(Graphics graphics) {
        if (m_bar_I[0] == 0) {
            m_aar_ca[m_aB]._aIV(0);
        } else {
            m_aar_ca[m_aB]._aIV(1);
        }
        _dcGraphicsV(graphics);
    }

    private void _FV() {
        m_bar_I[2] += m_bar_I[0];
        m_bar_I[3] += m_bar_I[1];
        m_bar_I[1] += 256;
        // horizontal speed decays towards zero
        if (m_mI != 1 && m_mI != 2) {
            if (m_bar_I[0] < 0) {
                m_bar_I[0] += 64;
            }
        } else if (m_bar_I[0] > 0) {
            m_bar_I[0] -= 64;
        }
        if (m_bar_I[3] > m_dcd.m_bI) {
            m_dB = 0;
        }
    }

    private void _ocGraphicsV(Graphics graphics) {
        int screenX = (m_bar_I[2] + m_acd.m_aI >> 8) + g.m_bfI;
        int screenY = (m_bar_I[3] + m_acd.m_bI >> 8) + g.m_bgI;
        graphics.setColor(16765440);
        if (m_mI < 2) {
            graphics.fillRect(screenX, screenY, 1, 2);
        } else {
            graphics.fillRect(screenX, screenY, 2, 1);
        }
    }

    private void _GV() {
        if (g._bIII(m_aI, m_bI) == 5) {
            m_dB = 0;
        } else {
            _lV();
            int roll = g._cII(100);
            switch (m_bar_I[0]) {
                case 0:
                    _cIV(0 + m_bar_I[1]);
                    if (_bZ() && roll < 80) {
                        if (_fIIZ(m_bar_I[1], m_bar_I[2])) {
                            _bIV(1);
                            return;
                        }
                        m_bar_I[1] = g._cII(4);
                        return;
                    }
                    break;

                case 1:
                    _cIV(4 + m_bar_I[1]);
                    if (_bZ()) {
                        if (roll < 20) {
                            _bIV(0);
                        } else if (roll < 60) {
                            m_bar_I[1] = g._cII(4);
                        }
                        if (!_fIIZ(m_bar_I[1], m_bar_I[2])) {
                            _bIV(0);
                            return;
                        }
                    }
                    break;

                case 2:
                    _cIV(5);
                    if (m_bI - m_bar_I[3] > 8192) {
                        _bIV(0);
                        return;
                    }
                    break;

                case 3:
                    _cIV(8);
                    if (_bZ()) {
                        m_dB = 0;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void _pcGraphicsV(Graphics graphics) {
        if (m_bar_I[0] == 2) {
            int top = (m_bar_I[3] + m_acd.m_bI >> 8) + g.m_bgI;
            int clipX = graphics.getClipX();
            int clipY = graphics.getClipY();
            int clipWidth = graphics.getClipWidth();
            int clipHeight = graphics.getClipHeight();
            if (top < g.m_bgI) {
                top = g.m_bgI;
            }
            if (top < g.m_bgI + g.m_biI) {
                graphics.setClip(clipX, top, clipWidth, g.m_bgI + g.m_biI - top);
                _ccGraphicsV(graphics);
                graphics.setClip(clipX, clipY, clipWidth, clipHeight);
                return;
            }
        } else {
            _bcGraphicsIV(graphics, 0);
            _acGraphicsZV(graphics, false);
        }
    }

    private void _HV() {
        if (g.m_apI == 110) {
            m_dB = 0;
        } else {
            switch (m_bar_I[0]) {
                case 0:
                    _IV();
                    m_bar_I[2]++;
                    if (g._bcdcdIZ(this, m_dcd, 10) && m_bar_I[2] > 10) {
                        _cIV(0);
                        _bIV(1);
                        g._fIV(3);
                        return;
                    }
                    if (m_bar_I[2] >= 100) {
                        m_dB = 0;
                        return;
                    }
                    break;

                case 1:
                    if (_bZ()) {
                        m_dB = 0;
                        return;
                    }
                    _lV();
                    if (m_bS == 6 && g._bcdcdIZ(this, m_dcd, 10)) {
                        m_dcd._aIIV(10, 100);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void _qcGraphicsV(Graphics graphics) {
        int screenX = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
        int screenY = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;
        if (m_bar_I[0] == 0) {
            g.m_aar_ca[5]._acGraphicsIIIIV(graphics, 5 + m_bar_I[1], screenX, screenY, 0);
        } else if (m_bar_I[0] == 1) {
            g.m_aar_ca[5]._acGraphicsIIIIV(graphics, 12, screenX, screenY, 0);
            _ccGraphicsV(graphics);
        }
    }

    private void _IV() {
        int dx = m_dcd.m_aI - m_aI;
        int dy = m_dcd.m_bI - m_bI;
        int dist;
        if ((dist = (int) g._aJJ((long) dx * dx + (long) dy * dy >> 16)) >= 5) {
            m_aI += dx / (dist / 5);
            m_bI += dy / (dist / 5);
        } else {
            m_aI += dx;
            m_bI += dy;
        }
        m_bar_I[1] = g._acdcdI(this, m_dcd);
    }

    private void _JV() {
        if (m_bar_I[4] > 0) {
            m_bar_I[4]--;
        }
        if (g._aIIIIIZ(m_aI, m_bI, m_dcd.m_aI, m_dcd.m_bI, 16)) {
            if (m_jI != 50 && !m_dZ) {
                m_dcd._dIV(50);
            }
            g._hV();
        } else {
            boolean tick = g.m_fI % 10 == 0;
            switch (m_bar_I[0]) {
                case 0:
                    if (g._bcdcdIZ(this, m_dcd, 112)) {
                        _bIV(2);
                        if (m_bar_I[4] == 0) {
                            m_bar_I[4] = 30;
                            g._fIV(4);
                        }
                        return;
                    }
                    if (g._cII(2) == 0) {
                        m_bar_I[1] = g._cII(4);
                        if (_cIIZ(m_bar_I[3], m_bar_I[3])) {
                            _bIV(1);
                            return;
                        }
                    }
                    break;

                case 1: {
                    if (g._bcdcdIZ(this, m_dcd, 112)) {
                        _bIV(2);
                        if (m_bar_I[4] == 0) {
                            m_bar_I[4] = 30;
                            g._fIV(4);
                        }
                        return;
                    }
                    int nextX = m_aI + m_bar_I[3] * m_iar_I[m_bar_I[1]];
                    int nextY = m_bI + m_bar_I[3] * m_jar_I[m_bar_I[1]];
                    if (tick) {
                        if (g._cII(10) == 0) {
                            _bIV(0);
                        } else {
                            m_bar_I[1] = g._cII(4);
                            if (!_aIIIZ(nextX, nextY, m_bar_I[2])) {
                                _bIV(0);
                                return;
                            }
                        }
                    }
                    if (!_cIIZ(m_bar_I[3], m_bar_I[3])) {
                        _bIV(0);
                        return;
                    }
                    break;
                }

                case 2: {
                    // flee from the target, speed split by direction
                    int dx = m_aI - m_dcd.m_aI >> 8;
                    int dy = m_bI - m_dcd.m_bI >> 8;
                    int distSq;
                    if ((distSq = dx * dx + dy * dy) == 0) {
                        distSq = 1;
                    }
                    int stepX = m_bar_I[3] * dx * dx / distSq;
                    int stepY = m_bar_I[3] * dy * dy / distSq;
                    if (dx > 0) {
                        stepX = -stepX;
                    }
                    if (dy > 0) {
                        stepY = -stepY;
                    }
                    if (!_cIIZ(stepX, stepY)) {
                        _bIV(1);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    private boolean _cIIZ(int stepX, int stepY) {
        int moveX = stepX;
        int moveY = stepY;
        // the plain speed in both means: move in the current direction
        if (stepX == m_bar_I[3] && stepY == m_bar_I[3]) {
            moveX = stepX * m_iar_I[m_bar_I[1]];
            moveY = stepY * m_jar_I[m_bar_I[1]];
        }
        int nextX = m_aI + moveX;
        int nextY = m_bI + moveY;
        if (_aIIIZ(nextX, nextY, m_bar_I[2])) {
            m_aI = nextX;
            m_bI = nextY;
            return true;
        }
        if (_aIIIZ(nextX, m_bI, m_bar_I[2])) {
            m_aI = nextX;
            return true;
        }
        if (_aIIIZ(m_aI, nextY, m_bar_I[2])) {
            m_bI = nextY;
            return true;
        }
        return false;
    }

    private void _KV() {
        if (g.m_hI == 4 && g.m_fI % 2 == 0) {
            boolean savedFlag = g.m_BZ;
            g.m_BZ = true;
            int jitterX = g._cII(5) - 2;
            int jitterY = g._cII(5) - 2;
            g._bcdV(new d((byte) 1, new int[]{0}, 30, (m_aI >> 8) + jitterX, (m_bI >> 8) + jitterY, -1));
            g.m_BZ = savedFlag;
        }
    }

    public final void _iV() {
        for (int i = 0; i < g.m_buI; i++) {
            d other;
            if ((other = g.m_car_cd[i]) != null) {
                if (other.m_dB == 4 && other.m_bar_I[2] == 2) {
                    m_ecd = other;
                    m_ecd._bIV(2);
                    m_ecd._cIV(145);
                    m_fcd = this;
                }
                if (other.m_dB == 9) {
                    m_bar_I[4] = other.m_aI;
                    m_bar_I[5] = other.m_bI;
                    m_bar_I[6] = (other.m_aI + 2 * m_aI) / 3;
                    m_bar_I[7] = (other.m_bI + 2 * m_bI) / 3;
                }
            }
        }
        m_bar_I[8] = 0;
        _bIV(3);
    }

    private void _LV() {
        if (m_bar_I[9] > 0) {
            m_bar_I[9]--;
        }
        for (int i = 0; i < 20; i++) {
            if (g._aIIIIIZ(m_bar_I[1] + m_bar_I[10 + 2 * i], m_bar_I[2] + m_bar_I[10 + 2 * i + 1], m_dcd.m_aI,
                    m_dcd.m_bI, 8)) {
                if (m_jI != 50 && !m_dZ) {
                    m_dcd._dIV(50);
                }
                g._hV();
                return;
            }
        }
        int dx;
        int dy;
        int distSq;
        int stepX;
        int stepY;
        switch (m_bar_I[0]) {
            case 0:
                if (g._bcdcdIZ(this, m_dcd, 112)) {
                    _bIV(1);
                    if (m_bar_I[9] == 0) {
                        m_bar_I[9] = 30;
                        g._fIV(4);
                    }
                    return;
                }
                break;

            case 1:
                if (m_fcd != null) {
                    m_bar_I[1] = m_fcd.m_aI;
                    m_bar_I[2] = m_fcd.m_bI;
                }
                dx = m_aI - m_dcd.m_aI >> 8;
                dy = m_bI - m_dcd.m_bI >> 8;
                if ((distSq = dx * dx + dy * dy) == 0) {
                    distSq = 1;
                }
                stepX = (1027 - m_bar_I[3]) * dx * dx / distSq;
                stepY = (1027 - m_bar_I[3]) * dy * dy / distSq;
                if (dx > 0) {
                    stepX = -stepX;
                }
                if (dy > 0) {
                    stepY = -stepY;
                }
                m_aI += stepX;
                m_bI += stepY;
                _MV();
                break;

            case 3:
                // move back and forth between two waypoints
                if (m_bar_I[8] == 0) {
                    dx = m_aI - m_bar_I[4] >> 8;
                    dy = m_bI - m_bar_I[5] >> 8;
                } else {
                    dx = m_aI - m_bar_I[6] >> 8;
                    dy = m_bI - m_bar_I[7] >> 8;
                }
                if ((distSq = dx * dx + dy * dy) == 0) {
                    distSq = 1;
                }
                if (distSq < 256) {
                    m_bar_I[8] = 1 - m_bar_I[8];
                }
                stepX = 460 * dx * dx / distSq;
                stepY = 460 * dy * dy / distSq;
                if (dx > 0) {
                    stepX = -stepX;
                }
                if (dy > 0) {
                    stepY = -stepY;
                }
                m_aI += stepX;
                m_bI += stepY;
                _MV();
                m_ecd.m_aI = m_aI;
                m_ecd.m_bI = m_bI;
                return;

            default:
                break;
        }
    }

    private void _rcGraphicsV(Graphics graphics) {
        for (int i = 0; i < 20; i++) {
            int screenX = (m_bar_I[1] + m_bar_I[10 + 2 * i] + m_acd.m_aI - m_eI >> 8) + g.m_bfI;
            int screenY = (m_bar_I[2] + m_bar_I[10 + 2 * i + 1] + m_acd.m_bI - m_fI >> 8) + g.m_bgI;
            byte frameSet = 0;
            if (m_bar_I[0] == 3) {
                frameSet = 2;
            }
            m_aar_ca[30]._acGraphicsIIIIIV(graphics, frameSet, g.m_fI % (1 + g._cII(4)), screenX, screenY, 0);
        }
    }

    private void _MV() {
        m_bar_I[48] = m_aI - m_bar_I[1];
        m_bar_I[49] = m_bI - m_bar_I[2];
        int dx = m_aI - m_bar_I[1] >> 8;
        int dy = m_bI - m_bar_I[2] >> 8;
        int dist = (int) g._aJJ(dx * dx + dy * dy);
        int headX = m_aI;
        int headY = m_bI;
        // keep the head within 112 pixels of the anchor
        if (dist > 112) {
            headX = m_bar_I[1] + (dx * 112 / dist << 8);
            headY = m_bar_I[2] + (dy * 112 / dist << 8);
            m_aI = headX;
            m_bI = headY;
        }
        // pull each chain link towards its place on the line from anchor to head
        for (int link = 18; link > 0; link--) {
            int goalX = link * (headX - m_bar_I[1]) / 18;
            int goalY = link * (headY - m_bar_I[2]) / 18;
            int pull = link * 1024 / 18;
            pull = link * pull / 18;
            int offX = goalX - m_bar_I[10 + 2 * link] >> 8;
            int offY = goalY - m_bar_I[10 + 2 * link + 1] >> 8;
            int offDist;
            if ((offDist = (int) g._aJJ(offX * offX + offY * offY)) != 0) {
                int moveX = pull * offX / offDist;
                int moveY = pull * offY / offDist;
                m_bar_I[10 + 2 * link] += moveX;
                m_bar_I[10 + 2 * link + 1] += moveY;
            }
        }
    }
}
