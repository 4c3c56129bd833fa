import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class g extends Canvas implements Runnable {
    public static int m_bI;
    public static int m_cI;
    public static a m_aca;
    public static a m_bca;
    public static Image m_acImage;
    public static Graphics m_acGraphics;
    public static int m_gI;
    public static int m_oI = -1;
    public static byte[] m_kar_B;
    public static boolean m_mZ;
    public static byte[] m_sar_B;
    public static d m_ccd;
    public static byte m_dB;
    public static int m_ahI;
    public static int m_aiI;
    public static int m_asI;
    public static int m_atI;
    public static int m_auI;
    public static d m_ecd;
    public static int m_aBI;
    public static int m_aFI;
    public static int m_aGI;
    public static int m_aHI;
    public static int m_aII;
    public static int m_aJI;
    public static int m_aLI;
    public static int m_aMI;
    public static int m_aNI;
    public static int m_aOI;
    public static int m_aSI;
    public static byte[] m_var_B;
    public static int m_aWI;
    public static boolean m_rZ;
    public static int m_bjI;
    public static boolean m_sZ;
    public static byte[][][] m_aar_ar_ar_B;
    public static final int[] m_yar_I;
    public static final int[] m_Aar_I;
    public static int m_bkI;
    public static byte[] m_xar_B;
    public static byte[] m_yar_B;
    public static byte[] m_zar_B;
    public static int m_blI;
    public static int m_bmI;
    public static int m_bnI;
    public static boolean m_tZ;
    public static int m_boI;
    public static int m_bpI;
    public static int m_bqI;
    public static boolean m_uZ;
    public static boolean m_vZ;
    public static boolean m_wZ;
    public static boolean m_xZ;
    public static byte[] m_Aar_B;
    public static byte[] m_Bar_B;
    public static int m_bsI;
    public static boolean m_zZ;
    public static d[] m_car_cd;
    public static int m_buI;
    public static byte m_hB;
    public static Image[] m_bar_cImage;
    public static int m_bRI;
    public static int m_bZI;

    private static void _ycGraphicsV(Graphics g) {
        byte[] data = _aIar_B(m_aFI);
        short[] pixels = m_aca._aar_BIar_S(data, 236);
        switch (m_aHI) {
            case 0: {
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                break;
            }
            case 1: {
                g.setClip(0, 0, 240, 320);
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                m_aca._aIV(0);
                m_aca._acGraphicsar_Bar_SIIIIIV(g, data, pixels, 120, 160, 0, -1, 3);
                m_aII = 0;
                if (m_aJI > 0) {
                    int i;
                    g.setClip(0, 0, 240, 320);
                    i = m_aJI * 16;
                    int j;
                    // fade level taken from the top three bits of the low byte
                    m_bRI = (i << 24 | 0) >> 29 & 7;
                    if (m_bRI == 7) {
                        g.fillRect(0, 0, 240, 320);
                    }
                    else if (m_bRI > 0) {
                        for (i = 0; i < 240; i = i + 24) {
                            for (j = 0; j < 320; j = j + 24) {
                                g.drawImage(m_bar_cImage[m_bRI], i, j, 0);
                            }
                        }
                    }
                }
                if (m_aGI <= 0) {
                    _acGraphicsIIV(g, 37, 38);
                }
                break;
            }
            case 2: {
                _vcGraphicsV(g);
                _bcGraphicsZV(g, true);
                _DcGraphicsV(g);
                _lcGraphicsV(g);
                _tcGraphicsV(g);
                _bcGraphicsZV(g, false);
                _scGraphicsV(g);
                // black bars closing in from top and bottom
                int i = 160 - m_aII;
                g.setColor(0);
                g.setClip(0, 0, 240, i);
                g.fillRect(0, 0, 240, i);
                g.setClip(0, 320 - i, 240, i);
                g.fillRect(0, 320 - i, 240, i);
                break;
            }
        }
    }

    private static void _eIZV(int level, boolean wait) {
        _jV();
        m_bjI = level;
        m_sZ = wait;
        _hIV(24);
        m_cI = -1;
    }

    private static void _zcGraphicsV(Graphics g) {
        if (m_cI != 0) {
            m_cI = 0;
            m_acGraphics.setClip(0, 0, 240, 320);
            m_acGraphics.setColor(0);
            m_acGraphics.fillRect(0, 0, 240, 320);
            short[] pixels = m_aca._aar_BIar_S(_aIar_B(m_bjI), 236);
            m_aca._aIV(0);
            m_aca.m_cI = 1;
            m_aca._acGraphicsar_Bar_SIIIIIV(m_acGraphics, _aIar_B(m_bjI), pixels, 120, 160, 0, -1, 3);
            if (m_gI >= 5) {
                m_bca._aIV(0);
                _acacGraphicsIIIIV(m_bca, m_acGraphics, 41, 120, 261, 3);
            }
        }
        g.drawImage(m_acImage, 0, 0, 0);
    }

    private static void _SV() {
        if (m_gI == 1 && m_sZ) {
            m_sZ = false;
            _bZV(true);
        }
        if (m_gI >= 5) {
            if (m_gI == 5) {
                m_cI = -1;
            }
            if (m_bZI != 0 || m_gI > 60) {
                m_cI = -1;
                _kV();
            }
        }
    }

    public static boolean _acdcdIIZ(d from, d to, int direction, int width) {
        int dx = Math.abs(from.m_aI - to.m_aI);
        int dy = Math.abs(from.m_bI - to.m_bI);
        if (dx < 4096 && dy < 4096) {
            return true;
        }
        switch (direction) {
            case 0:
                if (to.m_bI < from.m_bI && from.m_bI - to.m_bI > dx && dy < width << 8) {
                    return true;
                }
                break;
            case 1:
                if (to.m_bI > from.m_bI && to.m_bI - from.m_bI > dx && dy < width << 8) {
                    return true;
                }
                break;
            case 2:
                if (to.m_aI < from.m_aI && from.m_aI - to.m_aI > dy && dx < width << 8) {
                    return true;
                }
                break;
            case 3:
                if (to.m_aI > from.m_aI && to.m_aI - from.m_aI > dy && dx < width << 8) {
                    return true;
                }
                break;
        }
        return false;
    }

    private static boolean _bcdZ(d target) {
        if (target == null) {
            return false;
        }
        int dx = m_ecd.m_aI - target.m_aI >> 8;
        int dy = m_ecd.m_bI - target.m_bI >> 8;
        if (dx * dx + dy * dy > 14400) {
            return false;
        }
        if (target.m_dB == 6 && target.m_bar_I[0] != 15 && target.m_bar_I[0] != 13 && target._aIZ(1)) {
            return true;
        }
        if (target.m_dB == 13 && target.m_bar_I[0] != 3 && target._aIZ(1)) {
            return true;
        }
        if (target.m_dB == 8 && target.m_bar_I[0] <= 3 && target._aIZ(1) && _bIII(target.m_aI, target.m_bI) != 6) {
            return true;
        }
        if (target.m_dB == 27
                && target.m_bar_I[0] != 2
                && (_acdcdI(m_ecd, target) ^ d.m_mI) != 1
                && target._aIZ(1)) {
            return true;
        }
        return target.m_dB == 28 && target.m_bar_I[0] == 0 && target._aIZ(1);
    }

    public static boolean _acdcdZZ(d from, d to, boolean blockOnSpecial) {
        int fx = from.m_aI >> 8 >> 4;
        int fy = from.m_bI >> 8 >> 4;
        int tx = to.m_aI >> 8 >> 4;
        int ty = to.m_bI >> 8 >> 4;
        int dx = Math.abs(fx - tx);
        int dy = Math.abs(fy - ty);
        int steps = dx > dy ? dx : dy;
        if (steps == 0) {
            return true;
        }
        dx = (to.m_aI - from.m_aI) / steps;
        dy = (to.m_bI - from.m_bI) / steps;
        int cx = from.m_aI;
        int cy = from.m_bI;
        for (int i = 0; i <= steps; i++) {
            int tile = _bIII(cx, cy);
            if (blockOnSpecial && tile == 4) {
                return false;
            }
            if (tile == 3) {
                return false;
            }
            cx += dx;
            cy += dy;
        }
        return true;
    }

    public static void _eV() {
        int bestDist = 0;
        int i;
        d.m_bcd = null;
        i = 0;
        while (i < m_buI) {
            d enemy = m_car_cd[i];
            if (enemy != null && _bcdZ(enemy)) {
                int dx = m_ecd.m_aI - enemy.m_aI;
                int dy = m_ecd.m_bI - enemy.m_bI;
                if (Math.abs(dx) < 61440 && Math.abs(dy) < 62976 && _acdcdZZ(m_ecd, enemy, false)) {
                    int dist = dx * dx + dy * dy;
                    if (d.m_bcd == null) {
                        d.m_bcd = enemy;
                        bestDist = dist;
                    }
                    else if (dist < bestDist) {
                        d.m_bcd = enemy;
                        bestDist = dist;
                    }
                }
            }
            i++;
        }
        i = m_ecd._acdI(d.m_bcd);
        if (i != -1) {
            d.m_mI = i;
        }
    }

    private static byte[] _cIar_B(int row) {
        int start;
        int end;
        int fill;
        byte[] row_;
        int length;
        row_ = null;
        start = row * m_blI;
        fill = m_xar_B[0] & 0xFF;
        end = start + m_blI - 1;
        // trim trailing entries equal to the fill value
        while (end > start && (m_xar_B[end] & 0xFF) == fill) {
            end--;
        }
        length = end - start + 1;
        if (length > 0) {
            row_ = new byte[length];
            System.arraycopy(m_xar_B, start, row_, 0, length);
        }
        return row_;
    }

    private static void _nIV(int set) {
        for (int i = 0; i < 14; i++) {
            m_aar_ar_ar_B[set][i] = _cIar_B(i + 1);
        }
    }

    private static void _eIIV(int index, int variant) {
        byte[] options = m_aar_ar_ar_B[m_bkI][variant];
        m_xar_B[index] = options[_cII(options.length)];
        _cIIV(index, m_sar_B[m_xar_B[index] & 0xFF]);
        _cIIIIV(index % m_blI, index / m_blI, 1, 1);
    }

    private static void _oIV(int index) {
        if (index < 0 || index >= m_bnI) {
            return;
        }
        if (_aII(index) != 6) {
            return;
        }
        // neighbour mask: 8 = up, 4 = left, 2 = right, 1 = down
        int mask = 0;
        if (_aII(index - m_blI) == 6) {
            mask = 8;
        }
        if (_aII(index - 1) == 6) {
            mask |= 4;
        }
        if (_aII(index + 1) == 6) {
            mask |= 2;
        }
        if (_aII(index + m_blI) == 6) {
            mask |= 1;
        }
        switch (mask) {
            case 0:
            case 6:
            case 8:
            case 14:
                _eIIV(index + m_blI, 10);
                break;
            case 2:
            case 10:
                _eIIV(index + m_blI, 9);
                break;
            case 4:
            case 12:
                _eIIV(index + m_blI, 11);
                break;
        }
        int variant = m_yar_I[mask];
        if (!_bIIZ(index, variant)) {
            _eIIV(index, variant);
        }
    }

    private static boolean _bIIZ(int index, int variant) {
        byte current = m_xar_B[index];
        byte[] options = m_aar_ar_ar_B[m_bkI][variant];
        for (int i = 0; i < options.length; i++) {
            if (current == options[i]) {
                return true;
            }
        }
        return false;
    }

    public static void _bIIV(int index, int variant) {
        if (index < 0 || index >= m_bnI) {
            return;
        }
        if (_aII(index) != 6) {
            return;
        }
        _eIIV(index, variant);
        if (_aII(index + m_blI) == 7) {
            _eIIV(index + m_blI, variant);
        }
        _oIV(index - m_blI);
        _oIV(index + m_blI);
        _oIV(index - 1);
        _oIV(index + 1);
        _oIV(index - m_blI - 1);
        _oIV(index - m_blI + 1);
        _oIV(index + m_blI - 1);
        _oIV(index + m_blI + 1);
        _oIV(index - m_blI - m_blI);
        _oIV(index - m_blI - m_blI - 1);
        _oIV(index - m_blI - m_blI + 1);
        _oIV(index + m_blI + m_blI);
        _oIV(index + m_blI + m_blI - 1);
        _oIV(index + m_blI + m_blI + 1);
    }

    private static void _TV() {
        byte[] header;
        header = _dIar_B(m_atI + 25);
        m_blI = header[0] & 0xFF;
        m_bmI = header[1] & 0xFF;
        m_bnI = m_blI * m_bmI;
        System.gc();
        m_xar_B = _dIar_B(m_atI + 0);
        m_yar_B = new byte[m_bnI];
        m_zar_B = _dIar_B(m_atI + 50);
        m_kar_B = _dIar_B(m_atI + 75);
    }

    private static void _UV() {
        m_aLI = 0;
        m_aMI = 0;
        m_aNI = 0;
        m_aOI = 0;
        m_rZ = true;
        _alV();
        _aar_BV(m_kar_B);
        for (int i = 0; i < m_bnI; i++) {
            _cIIV(i, m_sar_B[m_xar_B[i] & 0xFF]);
        }
        _ZV();
        _aIIIV(112, -1, -1);
    }

    public static void _cIIV(int index, int state) {
        m_yar_B[index] = (byte) (m_yar_B[index] & 15 | (state & 15) << 4);
    }

    public static void _bIIIIV(int target, int x, int y, int facing) {
        m_auI = m_atI;
        boolean found = false;
        if (m_auI != 5) {
            m_bsI = -1;
        }
        for (int i = 0; i < m_Aar_I.length; i++) {
            if (m_Aar_I[i] == target && target != 5) {
                found = true;
                if (m_asI < i + 1) {
                    m_asI = i + 1;
                    m_bsI = i;
                }
                break;
            }
        }
        if (found) {
            d.m_qI = 100;
            m_aSI = d.m_qI;
        }
        if (m_atI != target) {
            d.m_bZ = false;
        }
        _bZV(true);
        if (target == 1000) {
            m_hB = -1;
            _lV();
            _hIV(100);
            m_zZ = false;
            m_bI = -1;
            m_cI = -1;
        }
        else {
            m_atI = target;
            m_boI = x / 16 * 16 << 8;
            m_bpI = y / 16 * 16 << 8;
            m_bqI = facing;
            _XV();
            _hIV(10);
            m_vZ = true;
            m_uZ = false;
            m_tZ = true;
            m_bI = -1;
        }
    }

    private static void _VV() {
        _agV();
        m_auI = -1;
        m_atI = 0;
        m_mZ = false;
        d.m_bZ = false;
        d.m_qI = 100;
        m_aSI = d.m_qI;
        m_vZ = true;
        m_uZ = false;
        m_var_B = null;
        m_aWI = -1;
        _WV();
    }

    private static void _WV() {
        m_bI = -1;
        m_cI = -1;
        m_rZ = true;
        m_ccd = m_ecd;
        m_dB = 0;
        m_ahI = 0;
        m_aiI = 0;
        m_aBI = 0;
        _XV();
        m_bsI = -1;
        _hIV(10);
        m_tZ = false;
    }

    private static void _pIV(int target) {
        m_wZ = false;
        m_xZ = false;
        if (target == 6 || target == 19 || target == 15 || target == 22) {
            m_wZ = true;
        }
        if (target == 22 || target == 19 || target == 18) {
            m_xZ = true;
        }
        m_aWI = -1;
        m_mZ = false;
        while (m_oI >= 1) {
            _kV();
        }
        _jV();
        _agV();
        m_auI = -1;
        m_atI = target;
        m_vZ = true;
        m_uZ = false;
        d.m_qI = 100;
        m_aSI = d.m_qI;
        d.m_bZ = false;
        _WV();
        m_var_B = null;
        m_aWI = -1;
    }

    private static void _XV() {
        int index = _cII(13);
        m_Aar_B = _aIar_B(104 + 2 * index);
        m_Bar_B = _aIar_B(104 + 2 * index + 1);
    }

    private static void _AcGraphicsV(Graphics g) {
        g.setColor(0);
        g.setClip(0, 0, 240, 320);
        g.fillRect(0, 0, 240, 320);
        m_bca._aIV(0);
        m_bca.m_cI = 3;
        short top = 106;
        if (m_bsI != -1) {
            byte[] banner = _aar_Bar_Bar_B(_aIar_B(79), _aIar_B(70 + m_bsI));
            m_aca._aIV(0);
            m_aca.m_cI = 3;
            short[] bannerPixels = m_aca._aar_BIar_S(banner, 232);
            m_aca._acGraphicsar_Bar_SIIIIIV(g, banner, bannerPixels, 120, 10, 0, -1, 17);
            top = 160;
        }
        short[] pixels;
        pixels = m_bca._aar_BIar_S(m_Aar_B, 232);
        int titleHeight = pixels[0] * (m_bca._aI() + m_bca.m_cI);
        m_bca._acGraphicsar_Bar_SIIIIIV(g, m_Aar_B, pixels, 120, top, 0, -1, 3);
        if (m_Bar_B != null) {
            pixels = m_bca._aar_BIar_S(m_Bar_B, 232);
            m_bca._acGraphicsar_Bar_SIIIIIV(g, m_Bar_B, pixels, 236, top + titleHeight / 2 + 16, 0, -1, 24);
        }
        m_bca._aIV(0);
        _acacGraphicsIIIIV(m_bca, g, 42, 120, 288, 3);
        _acGraphicsIIIV(g, 304, m_gI, 12);
    }
}
