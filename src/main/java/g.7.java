import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class g extends Canvas implements Runnable {
    // screen redraw state (-1 forces a redraw)
    public static int m_bI;
    // back buffer redraw state (-1 forces a redraw)
    public static int m_cI;
    public static Menu[] m_aar_ca;
    public static Menu m_aca;
    public static Menu m_bca;
    public static String m_acString = "x.x.x";
    // back buffer image and its graphics
    public static Image m_acImage;
    public static Graphics m_acGraphics;
    public static int m_fI;
    public static boolean m_mZ;
    // true after a correct code was entered
    public static boolean m_nZ;
    // time counter shown by the clock (divided by 10 for seconds)
    public static int m_acI;
    // number of completed code groups and the digit pending in the current group
    public static byte m_bB;
    public static byte m_cB;
    // expected code and entered code
    public static byte[] m_qar_B;
    public static byte[] m_rar_B;
    // selected page, page count and page type
    public static int m_adI;
    public static int m_aeI;
    public static int m_afI;
    public static final int[] m_sar_I;
    // false while only measuring the page layout
    public static boolean m_oZ;
    public static int m_agI;
    // object the camera follows
    public static Point m_ccd;
    public static int m_ahI;
    public static int m_aiI;
    public static boolean m_pZ;
    public static int m_ajI;
    public static int m_akI;
    public static int m_alI;
    public static int m_amI;
    public static Point m_dcd;
    // origin of the currently loaded map section
    public static int m_anI;
    public static int m_aoI;
    public static int m_apI;
    public static int m_arI;
    // camera offset
    public static Point m_fcd;
    public static int m_avI;
    public static boolean m_rZ;
    // tile map: high nibble of each byte is the tile type
    public static byte[] m_yar_B;
    public static int m_blI;
    public static int m_bmI;
    public static int m_bnI;
    // key state bits
    public static int m_bZI;

    private static void _IV() {
        m_arI++;
        if (m_nZ) {
            if (m_arI > 25) {
                m_bI = -1;
                _kIV(0);
                m_mZ = false;
                m_nZ = false;
                m_arI = 0;
                _bIV(0);
                return;
            }
        } else {
            byte digit = -1;
            if ((m_bZI & 1023) != 0) {
                // the highest set bit among the ten digit keys gives the digit
                for (int i = 1; i <= 10; i++) {
                    if ((m_bZI >> i) == 0) {
                        digit = (byte) (i - 1);
                        break;
                    }
                }
            } else {
                if ((m_bZI & 32768) != 0) {
                    if (m_bB == 0) {
                        m_bI = -1;
                        _kIV(0);
                        m_rar_B = null;
                        return;
                    }
                    if (m_cB == -1) {
                        m_bB--;
                        if (m_rar_B[m_bB] > 10) {
                            m_cB = (byte) (m_rar_B[m_bB] / 10);
                            m_rar_B[m_bB] = m_cB;
                            return;
                        }
                    }
                    m_cB = -1;
                    m_rar_B[m_bB] = 0;
                    return;
                }
                if ((m_bZI & 65536) != 0 && m_bB >= 6) {
                    if (_bZ()) {
                        m_nZ = true;
                        m_arI = 0;
                        return;
                    }
                    m_bB = 0;
                    m_cB = -1;
                    m_nZ = false;
                    for (int i = 0; i < 6; i++) {
                        m_rar_B[i] = 0;
                    }
                    return;
                }
            }
            if (digit != -1 && m_bB < 6) {
                m_cB = digit;
                m_rar_B[m_bB] = (byte) (m_rar_B[m_bB] * 10 + digit);
                if (m_bB < 2 || m_rar_B[m_bB] > 10) {
                    m_bB++;
                    m_cB = -1;
                }
            }
        }
    }

    private static void _pcGraphicsV(Graphics graphics) {
        graphics.setClip(0, 0, 240, 320);
        graphics.setColor(0);
        graphics.fillRect(0, 0, 240, 320);
        m_bca.setStyle(2);
        int y = 40;
        m_bca.drawString(graphics, ">:", 10, 40, 20);
        int x = 18;
        for (int i = 0; i < m_bB; i++) {
            m_bca.drawString(graphics, Integer.toString(m_rar_B[i]), x, 40, 20);
            x += 8;
            if (i > 1) {
                x += 4;
            }
        }
        if (m_cB != -1) {
            m_bca.drawString(graphics, Integer.toString(m_cB), x, 40, 20);
            x += 4;
        }
        if (m_nZ) {
            y = 40 + m_bca.lineSpacing + (m_bca.cursorWidths[0] & 255);
            m_bca.drawString(graphics, ">:", 10, y, 20);
            x = 18;
        }
        if (m_fI % 8 < 4) {
            graphics.setColor(65280);
            graphics.fillRect(x, y, 4, 7);
        }
        if (m_bB == 0) {
            _acGraphicsIIV(graphics, 34, 38);
        } else if (m_bB < 6) {
            _acGraphicsIIV(graphics, 103, 38);
        } else {
            _acGraphicsIIV(graphics, 103, 102);
        }
    }

    private static void _qcGraphicsV(Graphics graphics) {
        int totalSeconds = m_acI / 10;
        if (m_nZ) {
            if (m_arI < 15) {
                totalSeconds = _cII(10000);
            } else {
                totalSeconds = 6480;
            }
        }
        int minutes = totalSeconds / 60;
        int secs = totalSeconds % 60;
        String text = "";
        if (minutes < 10) {
            text = text + "00";
        } else if (minutes < 100) {
            text = text + "0";
        }
        text = text + Integer.toString(minutes) + ":";
        if (secs < 10) {
            text = text + "0";
        }
        text = text + Integer.toString(secs);
        if (totalSeconds > 10) {
            m_aca.setStyle(0);
        } else {
            m_aca.setStyle(1);
        }
        int clipX = graphics.getClipX();
        int clipY = graphics.getClipY();
        int clipW = graphics.getClipWidth();
        int clipH = graphics.getClipHeight();
        if (m_apI == 5) {
            graphics.setColor(0);
        } else {
            graphics.setColor(m_avI);
        }
        graphics.fillRect(101, 277, 38, 12);
        graphics.setClip(0, 0, 240, 283);
        m_aca.drawString(graphics, text, 120, 282, 3);
        graphics.setClip(0, 284, 240, 36);
        m_aca.drawString(graphics, text, 120, 284, 3);
        graphics.setClip(clipX, clipY, clipW, clipH);
    }

    private static boolean _bZ() {
        for (int i = 0; i < 6; i++) {
            if (m_qar_B[i] != m_rar_B[i]) {
                return false;
            }
        }
        return true;
    }

    public static int _aIII(int px, int py) {
        int col = (px >> 8) / 16;
        int row = (py >> 8) / 16;
        if (col < 0) {
            col = 0;
        }
        if (col >= m_blI) {
            col = m_blI - 1;
        }
        if (row < 0) {
            row = 0;
        }
        if (row >= m_bmI) {
            row = m_bmI - 1;
        }
        return col + row * m_blI;
    }

    public static int _bIII(int px, int py) {
        int col = (px >> 8) / 16;
        int row = (py >> 8) / 16;
        return col >= 0 && col < m_blI
                ? row >= 0 && row < m_bmI ? (m_yar_B[col + row * m_blI] & 255) >> 4 : -1
                : -1;
    }

    public static int _aII(int index) {
        return index >= 0 && index < m_bnI ? (m_yar_B[index] & 255) >> 4 : -1;
    }

    public static boolean _cIZ(int type) {
        return type == 4 || type == 3 || type == 5;
    }

    public static boolean _aIIZ(int x, int y) {
        return _cIZ(_bIII(x, y));
    }

    // positions are 8.8 fixed point; radius is in whole units
    private static boolean _bIIIIIZ(int x1, int y1, int x2, int y2, int radius) {
        int dx = Math.abs(x1 - x2);
        int dy = Math.abs(y1 - y2);
        return (int) _aJJ((long) dx * dx + (long) dy * dy >> 16) < radius;
    }

    public static boolean _aIIIIIZ(int x1, int y1, int x2, int y2, int radius) {
        return Math.abs(x1 - x2) < radius << 8 && Math.abs(y1 - y2) < radius << 8;
    }

    public static boolean _acdcdIZ(Point p1, Point p2, int radius) {
        return _bIIIIIZ(p1.x, p1.y, p2.x, p2.y, radius);
    }

    public static boolean _bcdcdIZ(Point p1, Point p2, int radius) {
        return _aIIIIIZ(p1.x, p1.y, p2.x, p2.y, radius);
    }

    public static int _acdcdI(Point from, Point to) {
        return Math.abs(to.x - from.x) >= Math.abs(to.y - from.y) ? (to.x - from.x >= 0 ? 3 : 2) : (to.y - from.y >= 0 ? 1 : 0);
    }

    private static void _cIIIV(int screen, int selected, int extra) {
        _jV();
        m_bI = -1;
        m_cI = -1;
        _hIV(23);
        m_adI = 0;
        m_aeI = selected;
        m_afI = screen;
        if (screen == 1) {
            m_aeI = 1;
            for (int i = 0; i < 87; i++) {
                byte[] entry;
                if ((entry = _aIar_B(438 + i)) != null && entry.length == 1 && entry[0] == 42) {
                    m_aeI++;
                }
            }
        }
        if (screen == 0 && m_aar_ca[15] == null) {
            _acStringZZ("/d5", false);
            m_aar_ca[15] = new Menu();
            m_aar_ca[15].init(_dIar_B(7), 0);
            byte[][] labels = new byte[5][];
            int i;
            for (i = 0; i < 5; i++) {
                labels[i] = _dIar_B(8 + i);
            }
            m_aar_ca[15].setBounds(0, 0, -1, -1);
            m_aar_ca[15].setLine(0, (byte[]) null);
            for (i = 0; i < 5; i++) {
                m_aar_ca[15].setLine(i + 1, labels[i]);
            }
            m_aar_ca[15].finish();
            _avV();
        }
    }

    private static void _JV() {
        if ((m_bZI & 4112) != 0) {
            m_bI = -1;
            m_cI = -1;
            m_adI--;
            if (m_adI < 0) {
                m_adI = m_aeI - 1;
            }
        }
        if ((m_bZI & 8256) != 0) {
            m_bI = -1;
            m_cI = -1;
            m_adI++;
            if (m_adI >= m_aeI) {
                m_adI = 0;
            }
        }
        if ((m_bZI & 4227072) != 0) {
            m_bI = -1;
            m_cI = -1;
            m_rZ = true;
            _kV();
        }
        if (m_afI == 0) {
            m_bI = -1;
        }
    }

    private static void _rcGraphicsV(Graphics graphics) {
        if (m_cI != 0) {
            m_cI = 0;
            m_acGraphics.setClip(0, 0, 240, 320);
            _acGraphicsIZV(m_acGraphics, 0, false);
            _acGraphicsIIV(m_acGraphics, 34, 38);
            m_aca.lineSpacing = 2;
            m_aca.setStyle(0);
            switch (m_afI) {
                case 0:
                    _KV();
                    break;
                case 1:
                    {
                        m_aca.lineSpacing = 3;
                        int start = 0;
                        boolean matched = false;
                        int count = 0;
                        // entries consisting of a single '*' separate the pages
                        if (m_adI != 0) {
                            for (int i = 0; i < 87; i++) {
                                byte[] line;
                                if ((line = _aIar_B(438 + i)) != null && line.length == 1 && line[0] == 42) {
                                    count++;
                                    if (count == m_adI) {
                                        start = i + 1;
                                        break;
                                    }
                                }
                            }
                        }
                        int end = 87;
                        for (int i = start + 1; i < 87; i++) {
                            byte[] line;
                            if ((line = _aIar_B(438 + i)) != null && line.length == 1 && line[0] == 42) {
                                end = i;
                                break;
                            }
                        }
                        String text = "";
                        byte[] data = text.getBytes();
                        for (int i = start; i < end; i++) {
                            data = _aar_Bar_Bar_B(data, _aIar_B(438 + i));
                            if (i == 2) {
                                data = _aar_BcStringar_B(data, m_acString);
                            }
                            if (i != end - 1) {
                                data = _aar_BcStringar_B(data, "\n");
                            }
                            data = _aar_BcStringar_B(data, "  ");
                            data[data.length - 2] = 1;
                            data[data.length - 1] = -1;
                        }
                        short[] breaks = m_aca.wrapText(data, 220);
                        m_aca.drawText(data, breaks, 120, 160, 0, -1, 3);
                        break;
                    }
            }
            m_acGraphics.setColor(8437952);
            m_acGraphics.fillTriangle(1, 160, 4, 163, 4, 157);
            m_acGraphics.fillTriangle(235, 157, 235, 163, 238, 160);
        }
        if (m_bI != 0) {
            m_bI = 0;
            graphics.drawImage(m_acImage, 0, 0, 20);
            if (m_afI == 0 && m_sar_I[m_adI] == 435) {
                int count = m_aar_ca[6].spriteWidth(18);
                m_aar_ca[6].drawSprite(graphics, 18, m_fI % count, 120, m_agI, 0);
            }
        }
    }

    private static int _cIII(int entryIndex, int y) {
        byte[] data = _aIar_B(entryIndex);
        short[] lines = m_aca.wrapText(data, 220);
        if (m_oZ) {
            m_aca.drawText(data, lines, 120, y, 0, -1, 17);
        }
        return lines[0] * m_aca.lineHeight() + (lines[0] - 1) * m_aca.lineSpacing;
    }

    private static int _fII(int y) {
        switch (m_adI) {
            case 0:
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(31, 84, y, 0);
                    m_aar_ca[6].drawGlyph(32, 108, y, 0);
                    m_aar_ca[6].drawGlyph(33, 132, y, 0);
                    m_aar_ca[6].drawGlyph(34, 156, y, 0);
                }
                y += 11;
                y += _cIII(418, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(66, 84, y, 0);
                    m_aar_ca[6].drawGlyph(67, 108, y, 0);
                    m_aar_ca[6].drawGlyph(68, 132, y, 0);
                    m_aar_ca[6].drawGlyph(69, 156, y, 0);
                }
                y += 11;
                y += _cIII(419, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(35, 120, y, 0);
                }
                y += 11;
                y += _cIII(420, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(37, 120, y, 0);
                }
                y += 11;
                y += _cIII(421, y);
                break;
            case 1:
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(70, 120, y, 0);
                }
                y += 11;
                y += _cIII(422, y);
                y += 12;
                y += _cIII(423, y);
                y += 12;
                y += _cIII(424, y);
                break;
            case 2:
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(10, 120, y, 0);
                }
                y += 11;
                y += _cIII(426, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(9, 120, y, 0);
                }
                y += 11;
                y += _cIII(427, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(11, 120, y, 0);
                }
                y += 11;
                y += _cIII(428, y);
                break;
            case 3:
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(14, 120, y, 0);
                }
                y += 11;
                y += _cIII(430, y);
                y += 12;
                if (m_oZ) {
                    m_aar_ca[6].drawGlyph(13, 120, y, 0);
                }
                y += 11;
                y += _cIII(431, y);
                y += 12;
                y += _cIII(432, y);
                break;
            case 4:
                y += 22;
                if (m_oZ) {
                    m_aar_ca[15].anchorY = 0;
                    m_aar_ca[15].drawIcon(0, 0, 120, y, 0);
                }
                y += 11;
                y += _cIII(434, y);
                break;
            case 5:
                y += 22;
                m_aar_ca[15].anchorY = 0;
                m_agI = y;
                y += 11;
                y += _cIII(436, y);
                break;
        }
        return y;
    }

    private static void _KV() {
        m_aca.lineSpacing = 2;
        m_aca.setStyle(0);
        Menu.drawBackdrop(m_acGraphics);
        m_aca.drawCentered(_aIar_B(m_sar_I[m_adI]), 120, 20, 17);
        // first pass only measures the height, second pass draws centered
        m_oZ = false;
        int height = _fII(0);
        m_oZ = true;
        _fII(160 - height / 2);
    }

    private static void _LV() {
        if (m_dcd != null) {
            m_fcd.x = -m_dcd.x + 30720;
            m_fcd.y = -m_dcd.y + 35584;
            m_dcd = null;
        } else if (m_ccd != null && m_pZ) {
            m_ajI = 120 - (m_fcd.x + m_ccd.x >> 8);
            m_akI = 123 - (m_fcd.y + m_ccd.y >> 8) + 16;
            boolean slowed = false;
            if (Point.currentAction == 115 || Point.currentAction == 114 || Point.currentAction == 30) {
                slowed = true;
            }
            if (m_ajI < m_alI) {
                if (slowed || Point.facing != 2) {
                    m_ajI += 8;
                    if (m_ajI > m_alI) {
                        m_ajI = m_alI;
                    }
                }
            } else if (m_ajI > m_alI) {
                if (slowed || Point.facing != 3) {
                    m_ajI -= 8;
                    if (m_ajI < m_alI) {
                        m_ajI = m_alI;
                    }
                }
            }
            if (m_akI < m_amI) {
                if (slowed || Point.facing != 0) {
                    m_akI += 8;
                    if (m_akI > m_amI) {
                        m_akI = m_amI;
                    }
                }
            } else if (m_akI > m_amI) {
                if (slowed || Point.facing != 1) {
                    m_akI -= 8;
                    if (m_akI < m_amI) {
                        m_akI = m_amI;
                    }
                }
            }
            m_fcd.x = -m_ccd.x + (120 - m_ajI << 8);
            m_fcd.y = -m_ccd.y + (123 - m_akI + 16 << 8);
        }
    }

    private static void _MV() {
        if (m_ccd != null) {
            int targetX = -m_ccd.x + 30720;
            int targetY = -m_ccd.y + 31488 + 4096;
            int curX = -m_fcd.x;
            int curY = -m_fcd.y;
            if (m_ccd != null) {
                curX = m_ccd.x - 0;
                curY = m_ccd.y - 8192;
            }
            int sectionX = curX / 49152 * 49152;
            int sectionY = curY / 40960 * 40960;
            if (m_anI != sectionX || m_aoI != sectionY) {
                m_anI = sectionX;
                m_aoI = sectionY;
                m_rZ = true;
                _dIIV(sectionX >> 8, sectionY >> 8);
                m_fcd.x = targetX;
                m_fcd.y = targetY;
            }
            if (Point.currentAction == 0) {
                m_fcd.x = (7 * m_fcd.x + targetX) >> 3;
                m_fcd.y = (7 * m_fcd.y + targetY) >> 3;
            } else {
                m_fcd.x = (3 * m_fcd.x + targetX) >> 2;
                m_fcd.y = (3 * m_fcd.y + targetY) >> 2;
            }
            if (-m_fcd.x < sectionX) {
                m_fcd.x = -sectionX;
            }
            if (-m_fcd.x + 61440 > sectionX + 49152) {
                m_fcd.x = -sectionX - 49152 + 61440;
            }
        }
    }

    private static void _NV() {
        int targetX;
        int targetY;
        if (m_ccd == null) {
            targetX = -m_ahI + 120 << 8;
            targetY = -m_aiI + 123 << 8;
        } else {
            targetX = -m_ccd.x + 30720;
            targetY = -m_ccd.y + 31488;
            targetX -= m_ahI << 8;
            targetY -= m_aiI << 8;
        }
        m_fcd.x = targetX + m_fcd.x >> 1;
        m_fcd.y = targetY + m_fcd.y >> 1;
    }
}
