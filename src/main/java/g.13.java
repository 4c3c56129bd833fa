import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class g extends Canvas implements Runnable
{
    public static a[] m_aar_ca;
    public static a m_bca;
    public static int m_fI;
    public static d m_ecd;
    public static d m_fcd;
    public static int m_bfI;
    public static int m_bgI;
    public static int m_bhI;
    public static int m_biI;
    public static int m_blI;
    public static int m_bmI;
    public static int[] m_Bar_I;
    public static d[] m_car_cd;
    public static int m_buI;
    public static d[] m_dar_cd;
    public static int m_bvI;
    public static int m_bwI;
    public static d[] m_ear_cd;
    public static d[] m_far_cd;
    public static d[] m_jar_cd;
    public static int m_bAI;
    public static d[] m_kar_cd;
    public static int m_bBI;
    public static boolean m_AZ;
    public static d m_hcd;
    public static short m_bS;
    public static short m_cS;
    public static int[] m_Car_I;
    public static int m_bCI;
    public static int m_bDI;
    public static byte[] m_Dar_B;
    public static byte[] m_Ear_B;
    public static byte[] m_Far_B;
    public static short[] m_iar_S;
    public static short[] m_jar_S;
    public static boolean[] m_car_Z;
    public static d[] m_lar_cd;
    public static short[] m_kar_S;
    public static short[] m_lar_S;
    public static int[] m_Dar_I;
    public static short[][] m_aar_ar_S;
    public static short[] m_nar_S;
    public static int m_bEI;
    public static int m_bFI;
    public static int m_bGI;
    public static int m_bHI;

    private static void _DcGraphicsV(Graphics graphics) {
        int i;
        for (i = 0; i < m_buI; i++) m_Car_I[i] = i;
        for (i = 0; i < m_buI; i++) m_Bar_I[i] = (m_car_cd[i].m_cB << 28) + (m_car_cd[i].m_bI >> 8 << 18) + (m_car_cd[i].m_aI >> 8 << 8) + (m_car_cd[i].m_dS & 0xFF);
        _gIIV(0, m_buI - 1);
        for (i = 0; i < m_bvI; i++) if (m_dar_cd[i].m_dB != 30) m_dar_cd[i]._acGraphicsV(graphics);
        for (i = 0; i < m_buI; i++) if (m_car_cd[i] != null && m_car_cd[i].m_dB == 5 && m_car_cd[i]._aIZ(1) && (m_car_cd[i].m_gI & 0x40000) == 0) m_car_cd[i]._bcGraphicsV(graphics);
        for (i = 0; i < m_bDI; i++) if (m_lar_cd[i].m_cB <= 2) m_lar_cd[i]._acGraphicsV(graphics);
        short[] visible = m_aar_ar_S[0];
        int visibleCount = m_Dar_I[0];
        int next = 0;
        for (i = 0; i < m_buI; i++) {
            int index = m_Car_I[i];
            d entity = m_car_cd[index];
            for (; next < visibleCount && m_jar_S[visible[next]] << 8 <= entity.m_bI && entity.m_cB == 6; next++) _acGraphicsIV(graphics, visible[next]);
            if (entity._aIZ(1)) entity._acGraphicsV(graphics);
        }
        for (; next < visibleCount; next++) _acGraphicsIV(graphics, visible[next]);
        int overlayCount = m_Dar_I[1];
        for (i = 0; i < overlayCount; i++) {
            short item = m_nar_S[i];
            _acGraphicsIV(graphics, item);
        }
        for (i = 0; i < m_bvI; i++) if (m_dar_cd[i].m_dB == 30) m_dar_cd[i]._acGraphicsV(graphics);
        if (d.m_bcd != null) {
            int[] bounds = d.m_bcd._aar_I();
            int x = (m_fcd.m_aI + d.m_bcd.m_aI >> 8) + m_bfI;
            int y = (m_fcd.m_bI + (bounds[1] + bounds[3]) / 2 >> 8) + m_bgI;
            int color = 0xff0000;
            if (d.m_bcd.m_dB == 28) y -= 16;
            else if (d.m_bcd.m_dB == 6 || d.m_bcd.m_dB == 5) {
                int value;
                if ((value = d.m_bcd.m_bar_I[1]) == 100) color = 0xff00;
                else if (value > 40) color = 0xff8000;
            }
            if (d.m_bcd.m_dB != 27) d._acGraphicsIIIZV(graphics, x, y, color, d.m_jI == 6);
        }
    }

    private static void _EcGraphicsV(Graphics graphics) {
        m_bca.m_cI = 2;
        for (int i = 0; i < m_buI; i++) {
            d entity;
            if ((entity = m_car_cd[i]) != null) {
                if (entity.m_dB == 4) {
                    if (entity.m_bar_I[7] > 0) entity._acGraphicsIIIV(graphics, entity.m_bar_I[6], entity.m_bar_I[8], entity.m_bar_I[9]);
                    else if (entity.m_bar_I[10] == 1) entity._acGraphicsIV(graphics, -1);
                }
                if (entity.m_dB == 5 && entity.m_bar_I[8] > 0) entity._acGraphicsIIIV(graphics, entity.m_bar_I[7], entity.m_bar_I[9], entity.m_bar_I[10]);
            }
        }
        if (d.m_EI > 0) m_ecd._acGraphicsIIIV(graphics, d.m_FI, d.m_GI, d.m_HI);
    }

    private static void _aeV() {
        int i;
        for (i = 0; i < m_buI; i++) m_car_cd[i] = null;
        for (i = 0; i < 450; i++) m_Car_I[i] = i;
        for (i = 0; i < m_bvI; i++) m_dar_cd[i] = null;
        for (i = 0; i < m_bBI; i++) m_kar_cd[i] = null;
        for (i = 0; i < m_bAI; i++) m_jar_cd[i] = null;
        for (i = 0; i < 514; i++) m_far_cd[i] = null;
        for (i = 0; i < m_bDI; i++) m_lar_cd[i] = null;
        for (i = 0; i < m_bwI; i++) m_ear_cd[i] = null;
        m_bwI = 0;
        m_buI = 0;
        m_bvI = 0;
        m_bBI = 0;
        m_bAI = 0;
        m_bCI = 0;
        m_bDI = 0;
        for (i = 0; i < 3; i++) m_Dar_I[i] = 0;
        m_AZ = false;
    }

    public static void _acdIIV(d target, int x, int y) {
        if (target != null) {
            m_AZ = true;
            m_hcd = target;
            if (target.m_dB >= 30 && target.m_dB <= 38) {
                int[] bounds = target._aar_I();
                x += bounds[2] - bounds[0] >> 9;
                y += bounds[3] - bounds[1] >> 9;
            }
            m_bS = (short) x;
            m_cS = (short) y;
        }
    }

    private static void _fIIV(int x, int y) {
        m_AZ = true;
        m_hcd = null;
        m_bS = (short) x;
        m_cS = (short) y;
    }

    public static void _fV() {
        m_AZ = false;
    }

    public static void _ccdV(d target) {
        if (m_hcd == target) m_AZ = false;
    }

    // Draws the marker on screen, or an arrow at the screen edge when the marked point is off screen.
    private static void _bcGraphicsZV(Graphics graphics, boolean onScreen) {
        if (m_AZ) {
            int x = (m_fcd.m_aI >> 8) + m_bS;
            int y = (m_fcd.m_bI >> 8) + m_cS;
            if (m_hcd != null) {
                x += m_hcd.m_aI >> 8;
                y += m_hcd.m_bI >> 8;
            }
            if (x >= 8 && y >= 8 && x <= m_bhI - 1 - 8 && y <= m_biI - 1 - 8) {
                if (onScreen) {
                    x += m_bfI;
                    y += m_bgI;
                    if (m_hcd == null || m_hcd.m_dB != 33) {
                        m_aar_ca[6]._acGraphicsIIIIIV(graphics, 29, m_fI % m_aar_ca[6]._aII(29), x, y, 0);
                    }
                }
            } else if (!onScreen) {
                byte direction = 0;
                if (x < 8) {
                    x = 8;
                    direction = 2;
                }
                if (y < 8) {
                    y = 8;
                    direction = 0;
                }
                if (x > m_bhI - 1 - 8) {
                    x = m_bhI - 1 - 8;
                    direction = 3;
                }
                if (y > m_biI - 1 - 8) {
                    y = m_biI - 1 - 8;
                    direction = 1;
                }
                if (x < 16) {
                    if (y < 16) direction = 4;
                    else if (y > m_biI - 1 - 16) direction = 6;
                } else if (x > m_bhI - 1 - 16) {
                    if (y < 16) direction = 5;
                    else if (y > m_biI - 1 - 16) direction = 7;
                }
                x += m_bfI;
                y += m_bgI;
                m_aar_ca[6]._acGraphicsIIIIIV(graphics, 21 + direction, m_fI % m_aar_ca[6]._aII(21 + direction), x, y, 0);
            }
        }
    }

    // Quicksort of the indices in m_Car_I by their keys in m_Bar_I.
    private static void _gIIV(int low, int high) {
        int left = low;
        int right = high;
        int pivot = m_Bar_I[m_Car_I[(low + high) / 2]];
        do {
            for (; left < high && m_Bar_I[m_Car_I[left]] < pivot; left++) ;
            for (; right > low && pivot < m_Bar_I[m_Car_I[right]]; right--) ;
            if (left <= right) {
                int swap = m_Car_I[left];
                m_Car_I[left] = m_Car_I[right];
                m_Car_I[right] = swap;
                left++;
                right--;
            }
        } while (left <= right);
        if (low < right) _gIIV(low, right);
        if (left < high) _gIIV(left, high);
    }

    private static void _aIIIIIV(int layer, int sprite, int frame, int x, int y) {
        if (m_bCI != 368) {
            if (layer == 0 && m_aar_ca[sprite]._bII(frame) == 2) {
                int part = m_aar_ca[sprite].m_bar_S[frame] + 0;
                int firstFlags = m_aar_ca[sprite].m_kar_B[part] & 0xff;
                int firstId = m_aar_ca[sprite].m_har_B[part] & 0xff;
                part = m_aar_ca[sprite].m_bar_S[frame] + 1;
                int secondFlags = m_aar_ca[sprite].m_kar_B[part] & 0xff;
                int secondId = m_aar_ca[sprite].m_har_B[part] & 0xff;
                if ((firstFlags & 0x10) != 0 && (secondFlags & 0x10) != 0 && firstId >= 131) {
                    _aIIIIIV(2, 9, firstId - 131, x, y);
                    _aIIIIIV(0, sprite, secondId, x, y);
                    return;
                }
            }
            if (layer == 0 && sprite == 45) _aIIIIIV(2, 48, frame, x, y);
            if (layer == 0 && sprite == 21 && m_aar_ca[sprite]._bII(frame) > 0) _aIIIIIV(2, 49, frame, x, y);
            m_Dar_B[m_bCI] = (byte) sprite;
            m_Ear_B[m_bCI] = (byte) frame;
            m_iar_S[m_bCI] = (short) x;
            m_jar_S[m_bCI] = (short) y;
            m_Far_B[m_bCI] = (byte) layer;
            m_bCI++;
        }
    }

    private static void _aIIIar_IV(int x, int y, int z, int[] params) {
        if (m_bCI != 368 && m_bDI != 50) {
            m_lar_cd[m_bDI] = new d((byte) 1, new int[] {
                params[2]
            }, params[1], x, y, z);
            m_lar_cd[m_bDI].m_gI |= 0x10000;
            m_lar_cd[m_bDI]._aIV(params[3]);
            if (params[4] == 0) m_lar_cd[m_bDI].m_gI |= 0x40000;
            m_Dar_B[m_bCI] = -1;
            m_Ear_B[m_bCI] = (byte) m_bDI;
            m_iar_S[m_bCI] = (short) x;
            m_jar_S[m_bCI] = (short) y;
            switch (params[0]) {
                case 0:
                    m_lar_cd[m_bDI].m_cB = 6;
                    m_Far_B[m_bCI] = 0;
                    break;

                case 1:
                    m_lar_cd[m_bDI].m_cB = 7;
                    m_Far_B[m_bCI] = 1;
                    break;

                case 2:
                    m_lar_cd[m_bDI].m_cB = 2;
                    m_Far_B[m_bCI] = 0;
                    break;
            }
            m_bDI++;
            m_bCI++;
        }
    }

    // Quicksort of the item indices by row, then by column.
    private static void _aIIar_Sar_Sar_SV(int low, int high, short[] items, short[] rows, short[] columns) {
        int left = low;
        int right = high;
        int pivot = (rows[items[(low + high) / 2]] << 16) + (columns[items[(low + high) / 2]] & 0xffff);
        do {
            for (; left < high && (rows[items[left]] << 16) + (columns[items[left]] & 0xffff) < pivot; left++) ;
            for (; right > low && pivot < (rows[items[right]] << 16) + (columns[items[right]] & 0xffff); right--) ;
            if (left <= right) {
                short swap = items[left];
                items[left] = items[right];
                items[right] = swap;
                left++;
                right--;
            }
        } while (left <= right);
        if (low < right) _aIIar_Sar_Sar_SV(low, right, items, rows, columns);
        if (left < high) _aIIar_Sar_Sar_SV(left, high, items, rows, columns);
    }

    // Builds the grid of 64-pixel cells that lists the items overlapping each cell.
    private static void _afV() {
        m_bEI = -1;
        m_bFI = -1;
        m_bGI = (m_blI * 16 + 64 - 1) / 64;
        m_bHI = (m_bmI * 16 + 64 - 1) / 64;
        m_lar_S = new short[m_bGI * m_bHI + 1];
        if (m_bCI != 0) {
            short[] cellHeads = new short[m_bGI * m_bHI];
            int[] bounds = new int[4];
            int total = 0;
            for (short i = 0; i < m_bCI; i++) {
                if (m_Dar_B[i] >= 0) {
                    m_aar_ca[m_Dar_B[i]]._bar_IIIIIV(bounds, m_Ear_B[i], m_iar_S[i], m_jar_S[i], 0);
                } else {
                    int[] entityBounds = m_lar_cd[m_Ear_B[i]]._aar_I();
                    for (int k = 0; k < 4; k++) bounds[k] = entityBounds[k] >> 8;
                }
                int left = bounds[0] / 64;
                int top = bounds[1] / 64;
                if (left < 0) left = 0;
                if (top < 0) top = 0;
                int right = bounds[2] / 64;
                int bottom = bounds[3] / 64;
                if (right >= m_bGI) right = m_bGI - 1;
                if (bottom >= m_bHI) bottom = m_bHI - 1;
                if (right >= left) total += (right - left + 1) * (bottom - top + 1);
            }
            short[] links = new short[2 * total + 100];
            short nextLink = 1;
            System.currentTimeMillis();
            int linkCount = 0;
            for (short i = 0; i < m_bCI; i++) {
                int left;
                int top;
                int right;
                int bottom;
                if (m_Dar_B[i] >= 0) {
                    m_aar_ca[m_Dar_B[i]]._bar_IIIIIV(bounds, m_Ear_B[i], m_iar_S[i], m_jar_S[i], 0);
                    left = bounds[0] / 64;
                    top = bounds[1] / 64;
                    right = bounds[2] / 64;
                    bottom = bounds[3] / 64;
                } else {
                    int[] entityBounds = m_lar_cd[m_Ear_B[i]]._aar_I();
                    left = (entityBounds[0] >> 8) / 64;
                    top = (entityBounds[1] >> 8) / 64;
                    right = (entityBounds[2] >> 8) / 64;
                    bottom = (entityBounds[3] >> 8) / 64;
                }
                if (left < 0) left = 0;
                if (top < 0) top = 0;
                if (right >= m_bGI) right = m_bGI - 1;
                if (bottom >= m_bHI) bottom = m_bHI - 1;
                if (right >= left) {
                    for (int row = top; row <= bottom; row++) {
                        short cell = (short) (left + row * m_bGI);
                        for (int col = left; col <= right; col++) {
                            links[nextLink] = i;
                            links[nextLink + 1] = cellHeads[cell];
                            cellHeads[cell] = nextLink;
                            nextLink += 2;
                            linkCount++;
                            cell++;
                        }
                    }
                }
            }
            System.currentTimeMillis();
            short listEnd = 0;
            short cell = 0;
            m_kar_S = new short[linkCount];
            for (int row = 0; row < m_bHI; row++) {
                for (int col = 0; col < m_bGI; col++) {
                    m_lar_S[cell] = listEnd;
                    for (short link = cellHeads[cell]; link != 0; link = links[link + 1]) m_kar_S[listEnd++] = links[link];
                    _aIIar_Sar_Sar_SV(m_lar_S[cell], listEnd - 1, m_kar_S, m_jar_S, m_iar_S);
                    cell++;
                }
            }
            System.currentTimeMillis();
            m_lar_S[cell] = listEnd;
            int i;
            for (i = 0; i < 3; i++) m_Dar_I[i] = 0;
            for (i = 0; i < 368; i++) m_car_Z[i] = false;
        }
    }

    private static void _bIIIIIV(int layer, int left, int top, int width, int height) {
        if (left < 0) left = 0;
        if (top < 0) top = 0;
        if (left + width >= m_bGI) width = m_bGI - left - 1;
        if (top + height >= m_bHI) height = m_bHI - top - 1;
        short[] visible = m_aar_ar_S[layer];
        int count;
        for (count = 0; count < m_Dar_I[layer]; count++) m_car_Z[visible[count]] = false;
        count = 0;
        for (int row = 0; row <= height; row++) {
            int cell = left + (top + row) * m_bGI;
            for (int col = 0; col <= width; col++) {
                short start = m_lar_S[cell];
                short end = m_lar_S[cell + 1];
                for (int k = start; k < end; k++) {
                    short item = m_kar_S[k];
                    if (m_Far_B[item] == layer && !m_car_Z[item]) {
                        m_car_Z[item] = true;
                        visible[count++] = item;
                    }
                }
                cell++;
            }
        }
        m_Dar_I[layer] = count;
        _aIIar_Sar_Sar_SV(0, m_Dar_I[layer] - 1, visible, m_jar_S, m_iar_S);
    }

    private static void _acGraphicsIV(Graphics graphics, int item) {
        int x = (m_fcd.m_aI >> 8) + m_iar_S[item] + m_bfI;
        int y = (m_fcd.m_bI >> 8) + m_jar_S[item] + m_bgI;
        if (m_Dar_B[item] >= 0) m_aar_ca[m_Dar_B[item]]._acGraphicsIIIIV(graphics, m_Ear_B[item], x, y, 0);
        else {
            d entity;
            if ((entity = m_lar_cd[m_Ear_B[item]]).m_cB > 2) entity._acGraphicsV(graphics);
        }
        if (m_Dar_B[item] == 8 && m_Ear_B[item] == 60 && Math.abs(m_iar_S[item] - (m_ecd.m_aI >> 8)) < 32 && Math.abs(m_jar_S[item] - (m_ecd.m_bI >> 8)) < 24) m_aar_ca[6]._acGraphicsIIIIIV(graphics, 1, m_fI / 4 % 2, x, y - 48, 0);
    }

    public static int _aar_BISI(byte[] buffer, int offset, short value) {
        buffer[offset++] = (byte)(value & 0xff);
        buffer[offset++] = (byte)(value >>> 8 & 0xff);
        return offset;
    }

}
