import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class GameCanvas extends Canvas implements Runnable {

    // =========================================================
    // Persistence
    // =========================================================
    private static String m_storeName = "Lost";

    public static Graphics m_graphics;
    public static boolean m_settingEnabled;

    // =========================================================
    // Selection (index + 6 slots)
    // =========================================================
    public static int[] m_selectionSlots = new int[6];
    public static int m_selectedIndex = -1;

    public static int m_worldIndex;
    public static int m_areaIndex;

    // =========================================================
    // Arrays by slot index 0..49
    // =========================================================
    public static byte[] m_slotWorld;
    public static byte[] m_slotByteA;
    public static byte[] m_slotByteB;
    public static short[] m_slotShortA;
    public static byte[] m_slotByteC;
    public static short[] m_slotShortB;
    public static byte[] m_slotByteD;
    public static short[] m_slotShortC;
    public static byte[] m_slotByteE;

    // Per world, 25 object lists; -1 marks a removed object
    public static short[][][] m_worldObjects;

    // 128 values kept in the record store
    public static short[] m_savedValues;

    public static boolean m_hasMarker;
    public static int m_markerValue;
    public static int m_profileIndex;
    public static int m_stage;

    // =========================================================
    // Level data
    // =========================================================
    public static byte[] m_levelData;
    public static int m_levelId;

    // View area
    public static int m_viewX;
    public static int m_viewY;
    public static int m_viewWidth;
    public static int m_viewHeight;

    public static int m_cellCount;

    // =========================================================
    // Items
    // =========================================================
    public static d[] m_items;
    public static int m_itemCount;
    public static d[] m_extraItems;
    public static int m_extraItemCount;
    public static d[] m_allItems;
    public static boolean m_worldFlag;
    public static d m_currentItem;
    public static short m_savedShortA;
    public static short m_savedShortB;

    // =========================================================
    // Save record
    // =========================================================
    public static int m_recordHeaderSize;
    public static boolean m_loadDone;
    public static byte[] m_itemBlob;
    public static byte[] m_cellBlob;
    public static byte[] m_selectionBlob;
    public static byte[] m_gameBlob;
    public static byte m_saveSlot;

    // =========================================================
    // Overlay (rain) effect
    // =========================================================
    public static int[] m_effectX;
    public static int[] m_effectY;
    public static int[] m_effectPhase;
    public static int[] m_dropX;
    public static int[] m_dropY;
    public static int m_overlayLevel;
    public static int m_overlayTarget;

    public static boolean m_gameFlag;
    public static int m_counterA;
    public static int m_counterB;
    public static int m_counterC;

    public static Image[] m_shadeImages;
    public static int m_shadeIndex;

    // =========================================================
    // Byte buffer I/O (little-endian)
    // =========================================================
    public static int writeInt(byte[] out, int offset, int value) {
        out[offset++] = (byte) value;
        out[offset++] = (byte) (value >>> 8);
        out[offset++] = (byte) (value >>> 16);
        out[offset++] = (byte) (value >>> 24);
        return offset;
    }

    private static int writeByteArray(byte[] out, int offset, byte[] arr) {
        if (arr == null) return writeShort(out, offset, (short) 0);
        int len = arr.length;
        offset = writeShort(out, offset, (short) len);
        System.arraycopy(arr, 0, out, offset, len);
        return offset + len;
    }

    public static short readShort(byte[] data, int offset) {
        return (short) ((data[offset++] & 255) | ((data[offset] & 255) << 8));
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset++] & 255)
                | ((data[offset++] & 255) << 8)
                | ((data[offset++] & 255) << 16)
                | ((data[offset] & 255) << 24);
    }

    private static byte[] readByteArray(byte[] data, int offset) {
        short len = readShort(data, offset);
        offset += 2;
        if (len == 0) return null;
        byte[] arr = new byte[len];
        System.arraycopy(data, offset, arr, 0, len);
        return arr;
    }

    // =========================================================
    // RMS persistence — persistState(isSave)
    // =========================================================
    private static void persistState(boolean toStore) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(m_storeName, true);
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            int recordId;
            if (toStore) {
                int size = m_recordHeaderSize + 256 + 1;
                if (m_saveSlot != -1) {
                    size += 2 + (m_itemBlob != null ? m_itemBlob.length : 0)
                            + 2 + (m_cellBlob != null ? m_cellBlob.length : 0)
                            + 2 + (m_selectionBlob != null ? m_selectionBlob.length : 0)
                            + 2 + (m_gameBlob != null ? m_gameBlob.length : 0);
                }
                byte[] buf = new byte[size];
                int o = 0;
                buf[o++] = (byte) 2;
                buf[o++] = (byte) m_profileIndex;
                buf[o++] = (byte) (m_settingEnabled ? 1 : 0);
                for (int i = 0; i < 128; i++) {
                    o = writeShort(buf, o, m_savedValues[i]);
                }
                buf[o++] = m_saveSlot;
                if (m_saveSlot != -1) {
                    o = writeByteArray(buf, o, m_itemBlob);
                    o = writeByteArray(buf, o, m_cellBlob);
                    o = writeByteArray(buf, o, m_selectionBlob);
                    writeByteArray(buf, o, m_gameBlob);
                }
                if (re.hasNextElement()) {
                    recordId = re.nextRecordId();
                    rs.setRecord(recordId, buf, 0, buf.length);
                } else {
                    rs.addRecord(buf, 0, buf.length);
                }
            } else {
                m_loadDone = true;
                if (re.hasNextElement()) {
                    m_loadDone = false;
                    recordId = re.nextRecordId();
                    byte[] data = rs.getRecord(recordId);
                    int o = 0;
                    byte version = data[o++];
                    if (version == 2) {
                        m_profileIndex = data[o++];
                        m_settingEnabled = data[o++] == 1;
                        for (int i = 0; i < 128; i++) {
                            m_savedValues[i] = readShort(data, o);
                            o += 2;
                        }
                        m_saveSlot = data[o++];
                        if (m_saveSlot != -1) {
                            m_itemBlob = readByteArray(data, o);
                            o += 2;
                            if (m_itemBlob != null) {
                                o += m_itemBlob.length;
                            }
                            m_cellBlob = readByteArray(data, o);
                            o += 2;
                            if (m_cellBlob != null) {
                                o += m_cellBlob.length;
                            }
                            m_selectionBlob = readByteArray(data, o);
                            o += 2;
                            if (m_selectionBlob != null) {
                                o += m_selectionBlob.length;
                            }
                            m_gameBlob = readByteArray(data, o);
                        }
                    }
                    m_loadDone = true;
                }
            }
            re.destroy();
        } catch (Exception e) {
        }
        try {
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (Exception e2) {
        }
    }

    // =========================================================
    // Reset helpers
    // =========================================================
    private static void resetAll() {
        resetFlags();
        m_stage = 0;
        loadWorldData();
        resetTransientState();
    }


    // =========================================================
    // Item serialization
    // =========================================================
    private static byte[] buildItemData() {
        int size = 0;
        byte[] tmp = new byte[256];
        int i;
        for (i = 0; i < m_itemCount; i++) {
            size += m_items[i]._aar_BII(tmp, 0);
        }
        for (i = 0; i < m_extraItemCount; i++) {
            size += m_extraItems[i]._aar_BII(tmp, 0);
        }
        byte[] out = new byte[size];
        int o = 0;
        for (i = 0; i < m_itemCount; i++) {
            o += m_items[i]._aar_BII(out, o);
        }
        for (i = 0; i < m_extraItemCount; i++) {
            o += m_extraItems[i]._aar_BII(out, o);
        }
        return out;
    }

    private static void applyItemData(byte[] data) {
        if (data == null) {
            return;
        }
        int o = 0;
        int i;
        // Negated values mark items not found in the data
        for (i = 0; i < m_itemCount; i++) {
            m_items[i].m_dB = (byte) (-m_items[i].m_dB);
        }
        while (o < data.length) {
            short id = readShort(data, o);
            o += 2;
            byte fmt = data[o++];
            boolean done = false;
            int j;
            for (j = 0; j < m_itemCount; j++) {
                if (m_items[j].m_dS == id) {
                    m_items[j].m_dB = (byte) (-m_items[j].m_dB);
                    o += m_items[j]._bar_BII(data, o);
                    done = true;
                    j = m_itemCount;
                }
            }
            if (!done) {
                for (j = 0; j < m_extraItemCount; j++) {
                    if (m_extraItems[j].m_dS == id) {
                        o += m_extraItems[j]._bar_BII(data, o);
                        done = true;
                        j = m_extraItemCount;
                    }
                }
            }
            if (!done) {
                // Unknown id: read into a throwaway item to skip its data
                d newItem = new d(fmt, new int[10], 6, 0, 0, -1);
                o += newItem._bar_BII(data, o);
            }
        }
        for (i = 0; i < m_itemCount; i++) {
            if (m_items[i].m_dB < 0) {
                m_items[i].m_dB = 0;
            }
        }
    }

    // =========================================================
    // Cell serialization
    // =========================================================
    private static byte[] buildCellBytes() {
        byte[] blob = new byte[m_cellCount];
        for (int i = 0; i < m_cellCount; i++) {
            blob[i] = (byte) getCellValue(i);
        }
        return blob;
    }

    private static void applyCellBytes(byte[] blob) {
        for (int i = 0; i < blob.length; i++) {
            int v = getCellValue(i);
            if ((v == 6 || v == 7)
                    && (blob[i] == 0 || blob[i] == 7)) {
                resetCellValue(i, 12);
            } else {
                setCellValue(i, blob[i]);
            }
        }
    }

    // =========================================================
    // Selection serialization
    // =========================================================
    private static byte[] buildSelectionBytes() {
        byte[] blob = new byte[1 + 6];
        int o = 0;
        blob[o++] = (byte) m_selectedIndex;
        for (int i = 0; i < 6; i++) {
            blob[o++] = (byte) m_selectionSlots[i];
        }
        return blob;
    }

    private static void applySelectionBytes(byte[] blob) {
        if (blob == null) {
            return;
        }
        int o = 0;
        m_selectedIndex = blob[o++];
        for (int i = 0; i < 6; i++) {
            m_selectionSlots[i] = blob[o++];
        }
    }

    // =========================================================
    // Game/world — buildGameBytes (flags/world/level), applyGameBytes
    // =========================================================
    private static byte[] buildGameBytes() {
        int extra = 0;
        if (m_worldIndex >= 0 && m_worldObjects[m_slotWorld[m_worldIndex]] != null) {
            for (int i = 0; i < 25; i++) {
                if (m_worldObjects[m_slotWorld[m_worldIndex]][i] != null) {
                    extra += m_worldObjects[m_slotWorld[m_worldIndex]][i].length;
                }
            }
        }
        byte[] blob = new byte[1 + 4 + 4 + 4 + 2 + 1 + 2 + 2 + 2 + 2 + 1 + 1 + 1 + 50 * (1 + 1 + 1 + 1 + 2 + 1 + 2 + 1 + 2) + extra];
        int o = 0;
        blob[o++] = m_gameFlag ? (byte) 1 : (byte) 0;
        o = writeInt(blob, o, m_counterA);
        o = writeInt(blob, o, m_counterB);
        o = writeInt(blob, o, m_counterC);
        o = writeShort(blob, o, (short) m_levelId);
        blob[o++] = m_worldFlag ? (byte) 1 : (byte) 0;
        o = writeShort(blob, o, m_currentItem == null ? (short) 0 : m_currentItem.m_dS);
        o = writeShort(blob, o, m_savedShortA);
        o = writeShort(blob, o, m_savedShortB);
        if (!m_hasMarker) {
            m_markerValue = -1;
        }
        o = writeShort(blob, o, (short) m_markerValue);
        blob[o++] = (byte) m_areaIndex;
        blob[o++] = (byte) m_worldIndex;
        blob[o++] = (byte) m_stage;
        for (int i2 = 0; i2 < 50; i2++) {
            blob[o++] = m_slotWorld[i2];
            blob[o++] = m_slotByteE[i2];
            blob[o++] = m_slotByteA[i2];
            blob[o++] = m_slotByteB[i2];
            o = writeShort(blob, o, m_slotShortA[i2]);
            blob[o++] = m_slotByteC[i2];
            o = writeShort(blob, o, m_slotShortB[i2]);
            blob[o++] = m_slotByteD[i2];
            o = writeShort(blob, o, m_slotShortC[i2]);
        }
        // One byte per object of the current world: 1 if removed
        if (m_worldIndex >= 0 && m_worldObjects[m_slotWorld[m_worldIndex]] != null) {
            for (int i3 = 0; i3 < 25; i3++) {
                if (m_worldObjects[m_slotWorld[m_worldIndex]][i3] != null) {
                    for (int j = 0; j < m_worldObjects[m_slotWorld[m_worldIndex]][i3].length; j++) {
                        if (m_worldObjects[m_slotWorld[m_worldIndex]][i3][j] == -1) {
                            blob[o] = 1;
                        } else {
                            blob[o] = 0;
                        }
                        o++;
                    }
                }
            }
        }
        return blob;
    }

    private static void applyGameBytes(byte[] blob) {
        if (blob == null) {
            return;
        }
        int o = 0;
        m_gameFlag = blob[o++] == 1;
        m_counterA = readInt(blob, o);
        o += 4;
        m_counterB = readInt(blob, o);
        o += 4;
        m_counterC = readInt(blob, o);
        o += 4;
        m_levelId = readShort(blob, o);
        o += 2;
        if (m_levelId == -1) {
            m_levelData = null;
        } else {
            loadLevel(m_levelId, -1, 64, false);
        }
        m_worldFlag = blob[o++] == 1;
        short key = readShort(blob, o);
        o += 2;
        m_savedShortA = readShort(blob, o);
        o += 2;
        m_savedShortB = readShort(blob, o);
        o += 2;
        m_markerValue = readShort(blob, o);
        o += 2;
        m_hasMarker = m_markerValue != -1;
        int idx = findItemIndex(key);
        if (idx == -1) {
            m_currentItem = null;
        } else {
            m_currentItem = m_allItems[idx];
        }
        m_areaIndex = blob[o++];
        m_worldIndex = blob[o++];
        m_stage = blob[o++];
        for (int i = 0; i < 50; i++) {
            m_slotWorld[i] = blob[o++];
            m_slotByteE[i] = blob[o++];
            m_slotByteA[i] = blob[o++];
            m_slotByteB[i] = blob[o++];
            m_slotShortA[i] = readShort(blob, o);
            o += 2;
            m_slotByteC[i] = blob[o++];
            m_slotShortB[i] = readShort(blob, o);
            o += 2;
            m_slotByteD[i] = blob[o++];
            m_slotShortC[i] = readShort(blob, o);
            o += 2;
        }
        if (m_worldIndex < 0) {
            return;
        }
        loadWorldData();
        if (m_worldObjects[m_slotWorld[m_worldIndex]] == null) {
            return;
        }
        for (int i2 = 0; i2 < 25; i2++) {
            if (m_worldObjects[m_slotWorld[m_worldIndex]][i2] != null) {
                for (int j = 0; j < m_worldObjects[m_slotWorld[m_worldIndex]][i2].length; j++) {
                    if (blob[o] == 1) {
                        m_worldObjects[m_slotWorld[m_worldIndex]][i2][j] = -1;
                    }
                    o++;
                }
            }
        }
    }

    // =========================================================
    // Overlay / vignette
    // =========================================================
    public static Image createVignetteImage(int size, int r, int band) {
        int[] rgb = new int[size * size];
        int r2 = r * r;
        int outer = band * band;
        int i = 0;
        for (int dy = -size; dy < 0; dy++) {
            for (int dx = -size; dx < 0; dx++) {
                int d2 = dx * dx + dy * dy;
                int alpha = d2 < r2 ? 0 : (d2 < outer ? ((d2 - r2) * 224) / (outer - r2) : 255);
                rgb[i++] = alpha << 24;
            }
        }
        return Image.createRGBImage(rgb, size, size, true);
    }

    private static void initOverlay() {

        m_effectX = new int[10];
        m_effectY = new int[10];
        m_effectPhase = new int[10];

        m_dropX = new int[200];
        m_dropY = new int[200];
        m_overlayTarget = 80;

        for (int i = 0; i < 10; i++) {
            m_effectX[i] = -m_viewWidth;
            m_effectY[i] = -m_viewHeight;
            m_effectPhase[i] = randomInt(2);
        }

        for (int i = 0; i < 200; i++) {
            m_dropX[i] = m_viewX + randomInt(m_viewWidth * 2);
            m_dropY[i] = m_viewY + randomInt(m_viewHeight);
        }
    }

    private static void releaseOverlay(boolean fullRelease) {
        m_overlayTarget = 0;
        if (fullRelease) {
            m_overlayLevel = 0;

            m_effectX = null;
            m_effectY = null;
            m_effectPhase = null;
            m_dropX = null;
            m_dropY = null;
        }
    }

    private static void updateOverlay() {
        int r;
        int g;
        // Move the overlay level toward its target by 4 per frame
        if (m_overlayLevel < m_overlayTarget) {
            m_overlayLevel += 4;
            if (m_overlayLevel > m_overlayTarget) {
                m_overlayLevel = m_overlayTarget;
            }
        }
        if (m_overlayLevel > m_overlayTarget) {
            m_overlayLevel -= 4;
            if (m_overlayLevel < m_overlayTarget) {
                m_overlayLevel = m_overlayTarget;
            }
            if (m_overlayLevel == 0) {
                releaseOverlay(true);
            }
        }
        if (m_overlayLevel == 0) {
            return;
        }
        r = ((m_overlayLevel * 255) + ((256 - m_overlayLevel) * 0)) >> 8;
        r &= 255;
        g = ((m_overlayLevel * 0) + ((256 - m_overlayLevel) * 170)) >> 8;
        g &= 255;
        m_graphics.setClip(m_viewX, m_viewY, m_viewWidth, m_viewHeight);
        m_shadeIndex = (((r << 24) | g) >> 29) & 7;
        if (m_shadeIndex > 0) {
            for (int x = m_viewX; x < m_viewX + m_viewWidth; x += 24) {
                for (int y = m_viewY; y < m_viewY + m_viewHeight; y += 24) {
                    m_graphics.drawImage(m_shadeImages[m_shadeIndex], x, y, 0);
                }
            }
        }
        if (m_shadeIndex == 2) {
            m_shadeIndex = 3;
        }
        drawRain();
    }

    private static void drawRain() {
        if (m_overlayLevel >= 64) {
            m_graphics.setClip(m_viewX, m_viewY, m_viewWidth, m_viewHeight);

            m_graphics.setColor(9408399);
            for (int i = 0; i < 100; i++) {
                m_graphics.drawLine(m_dropX[i], m_dropY[i], m_dropX[i] - 1, m_dropY[i] + 3);
            }

            m_graphics.setColor(7500402);
            for (int i2 = 0; i2 < 100; i2++) {
                m_graphics.drawLine(m_dropX[i2] - 1, m_dropY[i2] + 3, m_dropX[i2] - 2, m_dropY[i2] + 6);
            }

            m_graphics.setColor(11119017);
            for (int i3 = 100; i3 < 200; i3++) {
                m_graphics.drawLine(m_dropX[i3], m_dropY[i3], m_dropX[i3] - 2, m_dropY[i3] + 6);
            }

            m_graphics.setColor(9868950);
            for (int i4 = 100; i4 < 200; i4++) {
                m_graphics.drawLine(m_dropX[i4] - 2, m_dropY[i4] + 6, m_dropX[i4] - 4, m_dropY[i4] + 12);
            }

            // Move drops and respawn those that left the view
            for (int j = 0; j < 200; j++) {
                m_dropX[j] = m_dropX[j] - 5;
                m_dropY[j] = m_dropY[j] + 18;
                if (m_dropX[j] < 0 || m_dropY[j] > m_viewY + m_viewHeight) {
                    m_dropX[j] = m_viewX + randomInt(m_viewWidth * 2);
                    m_dropY[j] = (m_viewY + randomInt(16)) - 16;
                }
            }

            m_graphics.setClip(0, 0, 240, 320);
        }
    }

}
