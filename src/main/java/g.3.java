import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class g extends Canvas implements Runnable {
    public static final byte[] m_aar_B = new byte[0];
    public static final int m_aI = m_aar_B.length;
    
    public static int m_bI;
    public static int m_cI;
    public static a[] m_aar_ca;
    public static a m_aca;
    public static a m_bca;
    public static String m_acString = "x.x.x";
    
    private static String m_ccString = "MIDlet-Version";
    
    public static Image m_acImage;
    public static Graphics m_acGraphics;
    
    public static int m_fI;
    public static int m_gI;
    public static int[] m_aar_I = new int[] {
    		38, 1, 131074, 69, 39, 3, 9, 4, 5, 38, 35 
    };
    
    public static int[] m_ear_I;
    public static boolean m_hZ;
    public static int m_sI;
    public static int m_tI;
    public static int m_uI;
    public static long m_bJ;
    
    public static Image m_bcImage;
    public static boolean m_jZ = false;
    public static int m_vI = -1;
    public static int m_wI;
    public static final int[] m_har_I = new int[] {
    	12874550, 14059314, 14917950, 15184732, 15385736,
    	15850940, 16777215, 16777215
    };
    
    public static int[] m_iar_I = new int[6];
    public static int m_xI = -1;
    public static final int[] m_kar_I;
    
    public static int m_apI;
    public static d m_ecd;
    public static d m_fcd;
    
    public static int m_avI;
    public static int m_bgI;
    public static int m_biI;
    
    public static byte[] m_xar_B;
    public static int m_blI;
    public static int m_bmI;
    public static int m_bnI;
    
    public static short[] m_oar_S;
    public static boolean m_IZ;
    public static int m_bZI;
    
    public static String m_bcString;
    public static Image[] fonts;
    
    private static void _pV() {
        _nV();
    }
    
    private static void _qV() {
        if ((g.m_bZI & 0x10000) != 0) {
            _iIV(g.m_tI);
        }
        else if ((g.m_bZI & 0x8000) != 0) {
            _iIV(g.m_uI);
        }
    }
    
    // Loading steps of the start-up sequence, one per value of m_gI.
    private static void _rV() {
        switch (g.m_gI) {
            case 0: {
                return;
            }
            case 1: {
                try {
                    g.m_bcImage = Image.createImage("/g");
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            }
            case 2: {
                try {
                    g.m_acImage = Image.createImage(272, 320);
                    g.m_acGraphics = g.m_acImage.getGraphics();
                    g.m_acGraphics.setClip(0, 0, 240, 320);
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            }
            case 3: {
                g.m_acGraphics.setColor(0);
                g.m_acGraphics.fillRect(0, 0, 240, 320);
                g.m_acGraphics.drawImage(g.m_bcImage, 120, 160, 3);
                g.m_bcImage = null;
                System.gc();
                g.m_bJ = System.currentTimeMillis();
                return;
            }
            case 4: {
                g.m_aar_ca = new a[58];
                d.m_aar_ca = g.m_aar_ca;
                g.m_aar_ca[53] = new a();
                _acStringZZ("/l", false);
                g.m_aar_ca[53]._aar_BIV(_dIar_B(0), 0);
                _avV();
                g.m_vI = 0;
                _bZV(false);
                return;
            }
            case 5: {
                ++g.m_vI;
                _acStringZZ("/d12", false);
                for (int i = 0; i < 3; ++i) {
                    final byte[] size = _dIar_B(2 * i + 1);
                    g.m_blI = (size[0] & 0xFF);
                    g.m_bmI = (size[1] & 0xFF);
                    g.m_bnI = g.m_blI * g.m_bmI;
                    System.gc();
                    g.m_xar_B = _dIar_B(2 * i);
                    _nIV(i);
                }
                _avV();
                return;
            }
            case 6: {
                ++g.m_vI;
                myacStringZZ("/d1", true);
                g.m_aar_ca[51] = new a();
                (g.m_aca = g.m_aar_ca[51])._aar_BIV(mydIar_B(0), 0);
                g.m_aca.m_aar_ar_cImage[0][0] = g.fonts[0];
                g.m_aca.m_aar_ar_cImage[1][0] = g.fonts[2];
                g.m_aca.m_aar_ar_cImage[2][0] = g.fonts[1];
                g.m_aca.m_aar_ar_cImage[3][0] = g.fonts[3];
                g.m_aar_ca[52] = new a();
                (g.m_bca = g.m_aar_ca[52])._aar_BIV(mydIar_B(0), 0);
                g.m_bca.m_aar_ar_cImage[0][0] = g.fonts[0];
                g.m_bca.m_aar_ar_cImage[1][0] = g.fonts[1];
                g.m_bca.m_aar_ar_cImage[2][0] = g.fonts[2];
                g.m_bca.m_aar_ar_cImage[3][0] = g.fonts[3];
                g.m_aca.m_aar_B = mydIar_B(2);
                g.m_bca.m_aar_B = g.m_aca.m_aar_B;
                return;
            }
            case 7: {
                ++g.m_vI;
                g.m_oar_S = new short[181];
                int offset = 0;
                System.out.println(g.m_bcString);
                final byte[] data = mydIar_B(5);
                // little-endian 16-bit values
                for (int j = 0; j < 181; ++j) {
                    g.m_oar_S[j] = (short)((data[offset++] & 0xFF) + ((data[offset++] & 0xFF) << 8));
                }
                _avV();
                _acStringZZ("/d2", true);
                return;
            }
            case 8: {
                ++g.m_vI;
                g.m_aar_ca[54] = new a();
                g.m_aar_ca[55] = new a();
                g.m_aar_ca[54]._aar_BIV(_dIar_B(0), 0);
                g.m_aar_ca[55]._aar_BIV(_dIar_B(1), 0);
                if (_dIZ(54)) {
                    g.m_aar_ca[54]._aIIIIV(0, 0, -1, -1);
                    g.m_aar_ca[55]._aIIIIV(0, 0, -1, -1);
                    g.m_aar_ca[54]._aV();
                    g.m_aar_ca[55]._aV();
                }
                _avV();
                _aqV();
                return;
            }
            default: {
                final long currentTimeMillis;
                // wait at least 3 seconds on the splash screen (or until the clock goes back)
                if ((currentTimeMillis = System.currentTimeMillis()) < g.m_bJ || currentTimeMillis - g.m_bJ > 3000L) {
                    g.m_vI = -1;
                    myacStringZZ("/s", true);
                    _aIar_Bar_BV(0, mydIar_B(0), mydIar_B(1));
                    _avV();
                    _hIV(101);
                }
                return;
            }
        }
    }
    
    private static void _sV() {
        ++g.m_vI;
        switch (g.m_gI) {
            case 0: {
                g.m_acGraphics.setColor(0);
                g.m_acGraphics.fillRect(0, 0, 240, 320);
                return;
            }
            case 1: {
                g.m_acString = GloftLOST._acGloftLOST().getAppProperty(g.m_ccString);
                b._aV();
                if (!b.m_eZ) {
                    for (int i = 0; i < g.m_aar_I.length; ++i) {
                        if (g.m_aar_I[i] == 39) {
                            g.m_aar_I[i] |= 0x20000;
                        }
                    }
                }
                _atV();
                return;
            }
            case 2: {
                g.m_bca._bV();
                g.m_bca._aIIIIV(0, 0, -1, -1);
                return;
            }
            case 3: {
                _acStringZZ("/a", true);
                g.m_aar_ca[56] = new a();
                g.m_aar_ca[56]._aar_BIV(_dIar_B(0), 0);
                _avV();
                return;
            }
            case 4: {
                _acStringZZ("/d3", true);
                (g.m_aar_ca[0] = new a())._aar_BIV(_dIar_B(0), 0);
                return;
            }
            case 5: {
                final byte[][] array = new byte[21][];
                for (int i = 0; i < 21; ++i) {
                    array[i] = _dIar_B(1 + i);
                }
                for (int i = 0; i < 21; ++i) {
                    g.m_aar_ca[0]._aIar_BV(i + 1, array[i]);
                }
                if (_dIZ(0)) {
                    g.m_aar_ca[0]._aIIIIV(0, 0, -1, -1);
                }
                g.m_aar_ca[0]._aIar_BV(0, (byte[])null);
                if (_dIZ(0)) {
                    g.m_aar_ca[0]._aV();
                    return;
                }
                break;
            }
            case 6: {
                _avV();
                _acStringZZ("/d5", false);
                g.m_aar_ca[15] = new a();
                g.m_aar_ca[15]._aar_BIV(_dIar_B(7), 0);
                final byte[][] array2 = new byte[5][];
                for (int i = 0; i < 5; ++i) {
                    array2[i] = _dIar_B(8 + i);
                }
                if (_dIZ(15)) {
                    g.m_aar_ca[15]._aIIIIV(0, 0, -1, -1);
                }
                g.m_aar_ca[15]._aIar_BV(0, (byte[])null);
                for (int i = 0; i < 5; ++i) {
                    g.m_aar_ca[15]._aIar_BV(i + 1, array2[i]);
                }
                if (_dIZ(15)) {
                    g.m_aar_ca[15]._aV();
                }
                _avV();
                _acStringZZ("/d4", true);
                g.m_wI = 1;
                return;
            }
            case 7: {
                // load one sprite per step, staying on this step until all are loaded
                if (g.m_wI < 7) {
                    g.m_aar_ca[g.m_wI] = new a();
                    g.m_aar_ca[g.m_wI]._aar_BIV(_dIar_B(g.m_wI - 1), 0);
                    ++g.m_wI;
                    --g.m_gI;
                    return;
                }
                _avV();
                g.m_wI = 1;
                return;
            }
            case 8: {
                if (g.m_aar_ca[3].m_jI < 2) {
                    g.m_aar_ca[3].m_jI = 2;
                    g.m_aar_ca[3].m_bar_ar_I[1] = a._aIar_Iar_I(4, g.m_aar_ca[3].m_bar_ar_I[0]);
                    g.m_aar_ca[3].m_aar_ar_I[1] = a._bIar_Iar_I(4, g.m_aar_ca[3].m_aar_ar_I[0]);
                }
                if (g.m_wI >= 8) {
                    break;
                }
                final a sprite;
                if ((sprite = g.m_aar_ca[g.m_wI]) != null && _dIZ(g.m_wI)) {
                    if (g.m_wI == 5) {
                        sprite._aIIIIV(0, 0, -1, -1);
                        sprite._aIIIIV(1, 1, 1, -1);
                        sprite._aIIIIV(2, 0, 0, -1);
                    }
                    else if (g.m_wI == 3) {
                        sprite._aIIIIV(0, 0, -1, -1);
                        sprite._aIIIIV(1, 0, 0, -1);
                    }
                    else {
                        for (int i = 0; i < sprite.m_jI; ++i) {
                            sprite._aIIIIV(i, 0, -1, -1);
                        }
                    }
                    sprite._aV();
                }
                ++g.m_wI;
                --g.m_gI;
                return;
            }
            case 9: {
                _wV();
                if (_dIZ(1)) {
                    g.m_aar_ca[1]._aIIIIV(0, 0, 0, -1);
                }
                g.m_fcd = new d();
                d.m_acd = g.m_fcd;
                g.m_ecd = new d((byte)3, new int[] {
                    0
                }, 0, 0, 0, -1);
                d.m_dcd = g.m_ecd;
                _acGraphicsIZV(g.m_acGraphics, 0, true);
                g.m_vI = -3;
                return;
            }
            case 10: {
                g.m_vI = -3;
                _fIV(6);
                return;
            }
            case 11: {
                g.m_vI = -2;
                if (g.m_bZI == 0) {
                    --g.m_gI;
                    return;
                }
                break;
            }
            case 12:
            case 13:
            case 14: {
                g.m_vI = -3;
                _acGraphicsIZV(g.m_acGraphics, g.m_gI - 10, true);
                return;
            }
            case 15: {
                g.m_vI = -3;
                g.m_jZ = true;
                _aar_IIV(g.m_aar_I, 1);
                _hIV(2);
                g.m_aar_ca[55] = null;
                break;
            }
            default: {
                break;
            }
        }
    }
    
    // Draws the mirrored colour gradient background, shifted up by step * 20 pixels.
    private static void _acGraphicsIZV(final Graphics graphics, final int step, final boolean drawTitle) {
        final int top = 0 - step * 20;
        final int bottom = 320 + top;
        for (int i = 0; i < 7; ++i) {
            final int fromColor = g.m_har_I[i];
            final int fromRed = (fromColor & 0xFF0000) >> 16;
            final int fromGreen = (fromColor & 0xFF00) >> 8;
            final int fromBlue = fromColor & 0xFF;
            final int toColor = g.m_har_I[i + 1];
            final int toRed = (toColor & 0xFF0000) >> 16;
            final int toGreen = (toColor & 0xFF00) >> 8;
            final int toBlue = toColor & 0xFF;
            final int start = i * 20;
            for (int j = 0, line = start; j < 20; ++j, ++line) {
                final int red = (toRed * j + fromRed * (20 - j)) / 20;
                final int green = (toGreen * j + fromGreen * (20 - j)) / 20;
                final int blue = (toBlue * j + fromBlue * (20 - j)) / 20;
                graphics.setColor(red << 16 | green << 8 | blue);
                graphics.fillRect(0, top + line, 240, 1);
                graphics.fillRect(0, bottom - line - 1, 240, 1);
            }
        }
        if (top > 0) {
            graphics.setColor(g.m_har_I[0]);
            graphics.fillRect(0, 0, 240, top);
        }
        if (bottom < 320) {
            graphics.setColor(g.m_har_I[0]);
            graphics.fillRect(0, bottom, 240, 320 - bottom);
        }
        if (bottom - top - 280 > 0) {
            graphics.setColor(g.m_har_I[7]);
            graphics.fillRect(0, top + 140, 240, bottom - top - 280);
        }
        g.m_bca._aIV(0);
        g.m_bca._acGraphicsar_BIIIV(graphics, _aIar_B(46), 120, 308, 17);
        if (drawTitle) {
            if (g.m_aar_ca[55] != null) {
                g.m_aar_ca[55]._acGraphicsIIIIV(graphics, 0, 120, 60 - step * 30, 0);
            }
            g.m_aar_ca[54]._acGraphicsIIIIV(graphics, 0, 120, 119 - step * 20, 0);
            graphics.setColor(g.m_har_I[0]);
            graphics.fillRect(0, 119 - step * 20 - 1, 240, 1);
            graphics.fillRect(0, 119 - step * 20 + 83, 240, 1);
        }
    }
    
    // Draws a progress bar at the given y; nothing when progress is negative.
    private static void _acGraphicsIIIV(final Graphics graphics, final int y, final int progress, final int total) {
        if (progress < 0) {
            return;
        }
        graphics.setColor(-16777216);
        graphics.fillRect(39, y - 1, 162, 6);
        graphics.setColor(-12550000);
        graphics.drawRect(38, y - 2, 163, 7);
        int barWidth = 160 * progress / total;
        if (barWidth > 160) {
            barWidth = 160;
        }
        graphics.setColor(-1);
        graphics.fillRect(40, y, barWidth, 4);
    }
    
    private static void _hcGraphicsV(final Graphics graphics) {
        if (g.m_gI < 0) {
            return;
        }
        graphics.fillRect(0, 0, 240, 320);
        graphics.drawImage(g.m_acImage, 0, 0, 20);
        _acGraphicsIIIV(graphics, 300, g.m_vI, 21);
        if (g.m_vI == -2 && g.m_fI % 10 < 5) {
            g.m_aca._aIV(0);
            _acacGraphicsIIIIV(g.m_aca, graphics, 41, 120, 261, 3);
        }
    }
    
    private static void _icGraphicsV(final Graphics graphics) {
        graphics.drawImage(g.m_acImage, 0, 0, 20);
    }
    
    private static void _tV() {
        if (g.m_gI == 0) {
            g.m_acGraphics.setColor(16777215);
            g.m_acGraphics.fillRect(0, 0, 240, 320);
            a._acGraphicsV(g.m_acGraphics);
            g.m_aar_ca[53]._bIIIIV(0, 120, 160, 0);
            g.m_aar_ca[53] = null;
            System.gc();
        }
        if (g.m_gI == 40) {
            g.m_acGraphics.setColor(0);
            g.m_acGraphics.fillRect(0, 0, 240, 320);
            g.m_bca._aIV(0);
            g.m_bca.m_cI = 4;
            final byte[] text = _aIar_B(45);
            final short[] lines = g.m_bca._aar_BIar_S(text, 238);
            g.m_bca._aar_Bar_SIIIIIV(text, lines, 120, 160, 0, -1, 3);
        }
        if (g.m_gI == 100) {
            _bIIIV(27, 29, 28);
            g.m_IZ = false;
        }
    }
    
    // Returns false if the index is listed in m_aar_B.
    private static boolean _dIZ(final int index) {
        if (g.m_aI < 0) {
            return false;
        }
        for (int i = 0; i < g.m_aI; ++i) {
            if (index == g.m_aar_B[i]) {
                return false;
            }
        }
        return true;
    }
    
    private static void _ecGraphicsV(final Graphics graphics) {
        if (g.m_gI == -1) {
            g.m_gI = 0;
        }
        if (g.m_hZ) {
            graphics.setClip(0, 0, 240, 320);
            if ((g.m_bI & 0x40) != 0x0) {
                _vcGraphicsV(graphics);
                _DcGraphicsV(graphics);
                _lcGraphicsV(graphics);
                _tcGraphicsV(graphics);
                _EcGraphicsV(graphics);
                g.m_bI &= 0xFFFFFFBF;
                if (g.m_apI == 2) {
                    _ocGraphicsV(graphics);
                }
            }
            graphics.setClip(0, 0, 240, 320);
            graphics.setColor(g.m_avI);
            if (g.m_apI == 2) {
                graphics.fillRect(0, 0, 240, 40);
            }
            else {
                graphics.fillRect(0, 0, 240, 27);
            }
            graphics.fillRect(0, 273, 240, 47);
            final int boxY = g.m_bgI + (g.m_biI - 126) / 2;
            graphics.setColor(2117792);
            graphics.fillRect(52, boxY, 136, 126);
            graphics.setColor(16777215);
            graphics.drawRect(50, boxY - 1, 139, 127);
            graphics.drawRect(51, boxY - 2, 137, 129);
            _bcGraphicsV(graphics);
            _dcGraphicsV(graphics);
        }
        else {
            if (g.m_cI != 0 || g.m_gI == 0) {
                _aZV(true);
                _bcGraphicsV(g.m_acGraphics);
                _dcGraphicsV(g.m_acGraphics);
                g.m_cI = 0;
            }
            graphics.drawImage(g.m_acImage, 0, 0, 20);
        }
        graphics.setClip(0, 0, 240, 320);
        _ccGraphicsV(graphics);
    }
    
    private static void _bIIIV(final int messageId, final int rightLabelId, final int leftLabelId) {
        g.m_tI = leftLabelId;
        g.m_uI = rightLabelId;
        g.m_sI = messageId;
        _jV();
        _hIV(5);
        g.m_cI = (g.m_bI = -1);
    }
    
    private static void _fcGraphicsV(final Graphics graphics) {
        if (g.m_bI == 0) {
            return;
        }
        a._acGraphicsV(graphics);
        graphics.setClip(0, 0, 240, 320);
        final int lineGap = g.m_aca._aI();
        graphics.setColor(0);
        graphics.fillRect(0, 0, 240, 320);
        final byte[] text = _aIar_B(g.m_sI);
        g.m_aca._aIV(0);
        g.m_aca.m_cI = 1;
        final short[] lines = g.m_aca._aar_BIar_S(text, 240);
        final int boxHeight = (lines[0] + 3) * (g.m_aca.m_cI + lineGap);
        graphics.setColor(-11887170);
        graphics.fillRect(0, (320 - boxHeight) / 2, 240, boxHeight);
        graphics.setColor(-1);
        graphics.drawLine(0, (320 - boxHeight) / 2, 240, (320 - boxHeight) / 2);
        graphics.drawLine(0, (320 + boxHeight) / 2, 240, (320 + boxHeight) / 2);
        g.m_aca._aar_Bar_SIIIIIV(text, lines, 120, 160, 0, -1, 3);
        g.m_bca._aar_BIIIV(_aIar_B(g.m_tI), 3, 317, 36);
        g.m_bca._aar_BIIIV(_aIar_B(g.m_uI), 237, 317, 40);
        g.m_bI = 0;
    }
    
    private static void _gcGraphicsV(final Graphics graphics) {
        if (g.m_gI <= 2) {
            graphics.setColor(0);
            graphics.fillRect(0, 0, 240, 320);
            if (g.m_bcImage != null) {
                graphics.drawImage(g.m_bcImage, 120, 160, 3);
            }
            return;
        }
        _acGraphicsIIIV(g.m_acGraphics, 300, g.m_vI, 4);
        graphics.drawImage(g.m_acImage, 0, 0, 20);
    }
    
    private static void _aZV(final boolean drawTitle) {
        g.m_acGraphics.setClip(0, 0, 240, 320);
        _acGraphicsIZV(g.m_acGraphics, 4, drawTitle);
    }
    
    private static void _oV() {
        if (g.m_gI == 1 && g.m_ear_I == g.m_aar_I) {
            if (!g.m_jZ && _dI() != 6) {
                _fIV(6);
            }
            g.m_jZ = false;
        }
        _nV();
    }
    
    private static void _uV() {
        g.m_xI = -1;
        for (int i = 0; i < 6; ++i) {
            g.m_iar_I[i] = 0;
        }
    }
    
    public static void _aIZV(final int item, final boolean notify) {
        if (g.m_iar_I[item] <= 0 || item == 5 || item == 3) {
            ++g.m_iar_I[item];
            if (notify) {
                _mIV(g.m_kar_I[item]);
            }
            switch (item) {
                case 1: {
                    g.m_xI = item;
                    g.m_bI |= 4;
                    if (notify) {
                        _aIIIZV(60, 20, 9, true);
                        return;
                    }
                    break;
                }
                case 2: {
                    g.m_xI = item;
                    g.m_bI |= 4;
                    if (notify) {
                        _aIIIZV(62, 20, 10, true);
                    }
                    break;
                }
                case 3: {
                    g.m_xI = item;
                    return;
                }
                case 4: {
                    _aIIIZV(59, 20, 65, false);
                    return;
                }
                case 5: {
                    _aar_BIIZV(_aar_BcStringar_B(_aIar_B(57),
                            new StringBuffer().append(" ").append(g.m_iar_I[item]).append("/").append(3).toString()), 20,
                            12, true);
                    if (g.m_iar_I[item] == 3) {
                        _bIV(0);
                        return;
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
    
    // Returns the next of the first four items that is held, after the selected one, or -1.
    private static int _cI() {
        int index = g.m_xI;
        if (g.m_xI == -1) {
            index = 0;
        }
        final int start = index;
        do {
            if (++index >= 4) {
                index = 0;
            }
            if (g.m_iar_I[index] > 0) {
                return index;
            }
        } while (index != start);
        return -1;
    }
    
    public static void _aIIV(final int item, final int amount) {
        g.m_bI |= 4;
        g.m_iar_I[item] -= amount;
        if (g.m_iar_I[item] <= 0) {
            g.m_iar_I[item] = 0;
            if (item == g.m_xI) {
                g.m_xI = _cI();
            }
        }
    }
}
