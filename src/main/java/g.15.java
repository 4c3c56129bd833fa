import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class g extends Canvas implements
        Runnable {

    public static int m_hI;

    public static short[] m_par_S;

    public static byte[] m_Lar_B;

    public static int m_bWI;

    public static long m_eJ;

    public static long m_fJ;

    public static int m_bXI;

    public static int m_bYI;

    public static int m_bZI;

    public static int m_caI;

    public static int m_cbI;

    public static int m_ccI;

    public static int m_cdI;

    public static boolean m_NZ;

    private static int m_ciI;

    private static int m_cjI;

    public static int[] m_Par_I;

    public static int m_ceI;

    public static int m_cfI;

    public static byte[][] m_bar_ar_B;

    public static short[][] m_bar_ar_S;

    public static String m_bcString;

    public static int[] m_Qar_I;

    public static int m_cgI;

    public static byte[][] m_car_ar_B;

    public static byte[] m_Mar_B;

    public static byte[] m_Nar_B;

    public static int m_chI;

    // LZMA-style decoder: byte 0 holds the lc/lp/pb properties, bytes 5..8 the
    // unpacked size, the range coder data starts at byte 13
    private static byte[] _aar_Bar_B(byte buf[]) {
        int size = 0;
        if (buf == null)
            return null;
        m_Lar_B = buf;
        int k = 0;
        for (int pos = 0; pos < 4; pos++)
            size += (m_Lar_B[k + 5 + pos] & 0xff) << (pos << 3);

        k = m_Lar_B[0] & 0xff;
        int lc = k % 9;
        k /= 9;
        int numPosBits = k / 5;
        int numLiteralPosBits = k % 5;
        if (m_par_S == null)
            m_par_S = new short[0x9400];
        byte outWindow[] = new byte[size];
        int totalProbs = 1846 + (768 << (lc + numLiteralPosBits));
        for (int i = 0; i < totalProbs; i++)
            m_par_S[i] = 1024;

        int rep0 = 1;
        int rep1 = 1;
        int rep2 = 1;
        int rep3 = 1;
        int state = 0;
        int posState = 0;
        byte prevByte = 0;
        int outPos = 0;
        int posStateMask = (1 << numPosBits) - 1;
        int literalPosMask = (1 << numLiteralPosBits) - 1;
        boolean isPrevMatch = false;
        int len;
        int distance;

        m_bWI = 13;
        m_eJ = 0L;
        m_fJ = 0xffffffffL;
        for (int i = 0; i < 5; i++)
            m_eJ = (m_eJ << 8) | (m_Lar_B[m_bWI++] & 0xff);

        while (outPos < size) {
            posState = outPos & posStateMask;
            if (_gII(0 + (state << 4) + posState) == 0) {
                int subCoder = ((outPos & literalPosMask) << lc)
                        + ((prevByte & 0xff) >> (8 - lc));
                int probIdx = 1846 + 768 * subCoder;
                if (state < 4)
                    state = 0;
                else if (state < 10)
                    state -= 3;
                else
                    state -= 6;
                if (isPrevMatch) {
                    int pos = 1;
                    int matchByte = outWindow[outPos - rep0] & 0xff;
                    do {
                        int matchBit = (matchByte >> 7) & 1;
                        matchByte <<= 1;
                        int bit = _gII(probIdx + (1 + matchBit << 8) + pos);
                        pos = pos << 1 | bit;
                        if (matchBit != bit) {
                            for (; pos < 256; pos = pos << 1 | _gII(probIdx
                                    + pos))
                                ;
                            break;
                        }
                    } while (pos < 256);
                    prevByte = (byte) pos;
                    isPrevMatch = false;
                } else {
                    int ii = 1;
                    do
                        ii = ii << 1 | _gII(probIdx + ii);
                    while (ii < 256);
                    prevByte = (byte) ii;
                }
                outWindow[outPos++] = prevByte;
                continue;
            }
            isPrevMatch = true;
            if (_gII(192 + state) == 1) {
                if (_gII(204 + state) == 0) {
                    if (_gII(240 + (state << 4) + posState) == 0) {
                        state = state < 7 ? 9 : 11;
                        prevByte = outWindow[outPos - rep0];
                        outWindow[outPos++] = prevByte;
                        continue;
                    }
                } else {
                    if (_gII(216 + state) == 0)
                        distance = rep1;
                    else {
                        if (_gII(228 + state) == 0)
                            distance = rep2;
                        else {
                            distance = rep3;
                            rep3 = rep2;
                        }
                        rep2 = rep1;
                    }
                    rep1 = rep0;
                    rep0 = distance;
                }
                len = _fIII(1332, posState);
                state = state < 7 ? 8 : 11;
            } else {
                rep3 = rep2;
                rep2 = rep1;
                rep1 = rep0;
                len = _fIII(818, posState);
                state = state < 7 ? 7 : 10;
                int posSlot = _dIII(
                        432 + ((len < 4 ? len : 3) << 6), 6);
                if (posSlot >= 4) {
                    int numDirectBits = (posSlot >> 1) - 1;
                    rep0 = (2 | (posSlot & 1)) << numDirectBits;
                    if (posSlot < 14)
                        rep0 += _eIII(
                                688 + rep0 - posSlot - 1, numDirectBits);
                    else {
                        rep0 += (int) (_aIJ(numDirectBits - 4) << 4);
                        rep0 += _eIII(802, 4);
                    }
                } else
                    rep0 = posSlot;
                rep0++;
            }
            if (rep0 == 0)
                break;
            len += 2;
            do {
                prevByte = outWindow[outPos - rep0];
                outWindow[outPos++] = prevByte;
            } while (--len > 0 && outPos < size);
        }
        return outWindow;
    }

    public static void _gIV(int ticks) {
        m_bXI = ticks;
        m_bYI = 0;
        m_bZI = 0;
        m_caI = 0;
        m_ciI = 0;
        m_cjI = 0;
        m_ceI = m_cfI = 0;
        m_ccI = -1;
        m_NZ = false;
    }

    public final void keyPressed(int i) {
        if (m_hI == 21) {
            c.m_dI = c._aII(i);
            System.out.println("hai......");
            return;
        }
        if (m_bXI > 0)
            return;
        int j = _hII(i);
        m_ciI |= j;
        m_Par_I[m_ceI] = j;
        m_ceI = (m_ceI + 1) & 0x1f;
        if (m_cfI < 32)
            m_cfI++;
    }

    public final void keyRepeated(int i) {
        if (m_bXI > 0)
            return;
        else {
            int j = _hII(i);
            m_ciI |= j;
            return;
        }
    }

    public final void keyReleased(int i) {
        int j = _hII(i);
        m_cjI |= j;
        m_cbI = 0;
    }

    private static int _hII(int i) {
        if (i < 0)
            i = -i;
        switch (i) {
            case 48:
                return 0x00001;

            case 49:
                return 0x00002;

            case 50:
                return 0x00004;

            case 51:
                return 0x00008;

            case 52:
                return 0x00010;

            case 53:
                return 0x00020;

            case 54:
                return 0x00040;

            case 55:
                return 0x00080;

            case 56:
                return 0x00100;

            case 57:
                return 0x00200;

            case 255:
                return 0x20000;

            case 35:
                return 0x80000;

            case -11:
                return 0x400000;

            case 1:
                return 0x00400;

            case 6:
                return 0x10000;

            case 2:
                return 0x00800;

            case 3:
                return 0x01000;

            case 4:
                return 0x02000;

            case 5:
                return 0x04000;

            case 10:
                return 0x100000;

            case 11:
                return 0x200000;

            case 7:
                return 0x08000;

            case -8:
                return 0x800000;

            case 42:
                return 0x40000;
        }
        return 0;
    }

    private static void _auV() {
        if (m_bXI > 0)
            m_bXI--;
        m_bYI &= ~m_cjI;
        m_bYI |= m_ciI;
        m_cjI &= m_ciI;
        m_ciI = 0;
        m_bZI = m_bYI & ~m_caI;
        m_caI = m_bYI;
        if (m_bYI != 0)
            m_cbI++;
        if (m_ccI >= 0) {
            m_ccI--;
            if (m_bZI == m_cdI) {
                m_NZ = true;
                return;
            }
        } else {
            m_NZ = false;
            if (m_bZI != 0) {
                m_ccI = 4;
                m_cdI = m_bZI;
            }
        }
    }

    private static void _aIar_Bar_BV(int index, byte buffer[], byte offsets[]) {
        m_bar_ar_B[index] = buffer;
        if (offsets != null) {
            int count = (offsets[0] & 0xff) | ((offsets[1] & 0xff) << 8);
            m_bar_ar_S[index] = new short[count];
            for (int i = 0; i < count; i++)
                m_bar_ar_S[index][i] = (short) ((offsets[2 + i * 2] & 0xff) + ((offsets[2 + i * 2 + 1] & 0xff) << 8));

        } else
            _qIV(index);
    }

    private static void _qIV(int index) {
        int len = m_bar_ar_B[index].length;
        int count = 0;
        for (int i = 0; i < len; i++) {
            byte b;
            if ((b = m_bar_ar_B[index][i]) == 1 || b == 2) {
                i++;
                continue;
            }
            if (b == 0)
                count++;
        }

        m_bar_ar_S[index] = new short[count];
        int j = 0;
        for (int i = 0; i < len; i++) {
            byte b;
            if ((b = m_bar_ar_B[index][i]) == 1 || b == 2) {
                i++;
                continue;
            }
            if (b == 0)
                m_bar_ar_S[index][j++] = (short) (i + 1);
        }

    }

    private static byte[] _aar_Bar_Bar_B(byte a[], byte b[]) {
        int aLen = 0;
        int bLen = 0;
        if (a != null)
            aLen = a.length;
        if (b != null)
            bLen = b.length;
        byte c[] = new byte[aLen + bLen];
        if (a != null)
            System.arraycopy(a, 0, c, 0, aLen);
        if (b != null)
            System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    private static byte[] _acStringar_Bar_B(String a, byte b[]) {
        return _aar_Bar_Bar_B(a.getBytes(), b);
    }

    private static byte[] _aar_BcStringar_B(byte a[], String b) {
        return _aar_Bar_Bar_B(a, b.getBytes());
    }

    private static byte[] _aar_BIIar_B(byte a[], int start, int end) {
        if (start < 0)
            start = 0;
        if (end >= a.length)
            end = a.length - 1;
        byte b[] = new byte[(end - start) + 1];
        System.arraycopy(a, start, b, 0, b.length);
        return b;
    }

    public static byte[] _aIar_B(int index) {
        if (m_bar_ar_B[0] != null
                && index >= 0
                && index < m_bar_ar_S[0].length) {
            int startOff = index != 0 ? m_bar_ar_S[0][index - 1] & 0xffff : 0;
            int len = (m_bar_ar_S[0][index] & 0xffff) - startOff - 1;
            if (len == 0)
                return null;
            byte buf[] = new byte[len];
            System.arraycopy(m_bar_ar_B[0], startOff, buf, 0, len);
            return buf;
        }
        byte buf[] = new byte[1];
        buf[0] = 32;
        return buf;
    }

    private static String _aar_BIIcString(byte a[], int start, int length) {
        StringBuffer sb = new StringBuffer(length);
        for (int i = start; i < start + length; i++)
            sb.append((char) (a[i] & 0xff));
        return sb.toString();
    }

    private static void _acacGraphicsIIIIV(a cb, Graphics g, int id,
            int x, int y, int flags) {
        if (m_bar_ar_B[0] != null
                && id >= 0
                && id < m_bar_ar_S[0].length) {
            int startOff = id != 0 ? m_bar_ar_S[0][id - 1] & 0xffff : 0;
            int len = (m_bar_ar_S[0][id] & 0xffff) - startOff - 1;
            if (len == 0)
                return;
            a.m_dI = startOff;
            a.m_eI = startOff + len;
            cb._acGraphicsar_BIIIV(g, m_bar_ar_B[0], x, y,
                    flags);
            a.m_dI = -1;
            a.m_eI = -1;
        }
    }

    private static boolean myacStringZZ(String s, boolean flag) {
        try {
            _avV();
            m_bcString = s;
            int i = 0;
            DataInputStream ds = new DataInputStream("a".getClass()
                    .getResourceAsStream(s));
            m_car_ar_B = new byte[ds.readInt()][];
            System.out.println(123);
            for (i = 0; i < m_car_ar_B.length; i++) {
            	int q=ds.readInt()& 0xffffffff;
            	System.out.println(q);
                m_car_ar_B[i] = new byte[q];
                ds.read(m_car_ar_B[i]);
            }

            ds.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean _acStringZZ(String s, boolean flag) {
        _avV();
        m_bcString = s;
        try {
            System.gc();
            InputStream is = "a".getClass().getResourceAsStream(s);
            System.gc();
            DataInputStream ds = new DataInputStream(is);
            m_Mar_B = new byte[is.available()];
            is.read(m_Mar_B, 0, m_Mar_B.length);
            m_Nar_B = _aar_Bar_B(m_Mar_B);
            m_Mar_B = null;
            m_chI = 0;
            m_cgI = m_Nar_B[m_chI] & 0xff;
            m_chI++;
            m_cgI += (m_Nar_B[m_chI] & 0xff) << 8;
            m_chI++;
            m_Qar_I = new int[m_cgI];
            for (int i = 0; i < m_cgI; i++) {
                m_Qar_I[i] = m_Nar_B[m_chI] & 0xff;
                m_chI++;
                m_Qar_I[i] += (m_Nar_B[m_chI] & 0xff) << 8;
                m_chI++;
                m_Qar_I[i] += (m_Nar_B[m_chI] & 0xff) << 16;
                m_chI++;
                m_Qar_I[i] += (m_Nar_B[m_chI] & 0xff) << 24;
                m_chI++;
            }
            if (flag) {
                m_car_ar_B = new byte[m_cgI][];
                for (int i = 0; i < m_cgI - 1; i++) {
                    int size = m_Qar_I[i + 1] - m_Qar_I[i];
                    if (size > 0) {
                        m_car_ar_B[i] = new byte[size];
                        System.arraycopy(m_Nar_B, m_chI, m_car_ar_B[i], 0, size);
                        m_chI += size;
                    }
                }

            }
            ds.close();
            m_chI = 0;
            m_Nar_B = null;
            System.gc();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    private static void _avV() {
        m_bcString = null;
        m_Qar_I = null;
        m_car_ar_B = null;
        m_cgI = 0;
        System.gc();
    }

    private static byte[] mydIar_B(int entryIdx) {
        byte buffer[] = null;
        if (m_car_ar_B == null) {
            try {
                InputStream is = null;
                is = "a".getClass().getResourceAsStream(m_bcString);
                DataInputStream ds = new DataInputStream(is);
                int count = ds.readInt();
                if (count <= entryIdx)
                    return null;
                for (int i = 0; i < entryIdx; i++)
                    ds.skip(ds.readInt());

                buffer = new byte[ds.readInt()];
                ds.read(buffer);
                ds.close();
                is.close();
            } catch (Exception e) {
            }
            System.gc();
            return buffer;
        }
        buffer = m_car_ar_B[entryIdx];
        return buffer;
    }

    private static byte[] _dIar_B(int entryIdx) {
    	if (entryIdx < 0 || entryIdx >= m_cgI - 1)
            return null;

        byte buffer[] = null;
        int size = m_Qar_I[entryIdx + 1] - m_Qar_I[entryIdx];
        if (size == 0)
            return null;
        if (m_car_ar_B != null) {
            buffer = m_car_ar_B[entryIdx];
            return buffer;
        }
        try {
            InputStream is = null;
            is = "a".getClass().getResourceAsStream(m_bcString);
            DataInputStream ds = new DataInputStream(is);
            m_Mar_B = new byte[is.available()];
            is.read(m_Mar_B, 0, m_Mar_B.length);
            m_Nar_B = _aar_Bar_B(m_Mar_B);
            m_Mar_B = null;
            m_chI = 2 + m_cgI * 4;
            m_chI += m_Qar_I[entryIdx];
            buffer = new byte[size];
            System.arraycopy(m_Nar_B, m_chI, buffer, 0, size);
            is.close();
            m_Nar_B = null;
            m_chI = 0;
        } catch (Exception e) {
        }
        System.gc();
        return buffer;
    }
}
