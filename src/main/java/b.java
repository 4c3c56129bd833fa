/*
 * Runs a menu screen on a 240x320 display that lists linked items and categories. It reads links
 * from application properties, and it loads images, a bitmap font and a string table from a packed
 * resource file. init builds the item list, setIntroText resets the screen state, and the host
 * then calls update once per tick with a key code and paint with the frame's Graphics. update
 * first runs the numbered loading steps, one per call, while paint shows a progress bar; it then
 * handles navigation, stores the chosen link in selectedValue, and on exit frees everything and
 * returns true. All state lives in static fields that these calls share.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * All members are static, so only one such screen exists at a time and every method works on the
 * same fields.
 */
public final class b
{
	public static String dataPath;
	public static int entryCount;
	/**
	 * Byte offsets of each entry, counted from the end of the header; the last offset only marks
	 * the end, so there are entryCount - 1 readable entries.
	 */
	public static int[] entryOffsets;
	/**
	 * Filled only when the whole file is loaded at once; otherwise readEntry reopens the resource
	 * for each read.
	 */
	public static byte[][] entryData;
	/**
	 * Shared cursor for readUnsignedShort, readByte and readImage; callers reset it to 0 before
	 * parsing a new entry.
	 */
	public static int readPos;
	/**
	 * Indexed by character code; each row holds that glyph's x, y, width and height in the sheet,
	 * as signed bytes.
	 */
	private static byte[][] glyphRects;
	private static int lineHeight;		// glyph height
	private static Image[] glyphSheetImages;
	/**
	 * Index into glyphSheetImages; a 0 byte in the text switches it, and it is reset to 0 after
	 * every drawn string.
	 */
	public static int currentFont;
	/**
	 * Per-line widths written by drawBytesText; setIntroText allocates ten slots and must run
	 * before any text is measured.
	 */
	public static int[] lineWidths;
	public static int charSpacing = 0;
	public static int lineSpacing = 0;

	/**
	 * When true, the next drawBytesText call only measures, setting maxLineWidth and blockHeight,
	 * and then clears the flag, so a null Graphics may be passed.
	 */
	public static boolean skipNextDraw;
	public static final String[] categoryKeys = new String[] { "URL-WN", "URL-BS", "URL" };
	public static String templateUrl;
	public static byte[] stringData;
	/**
	 * Cumulative end offsets into stringData, read as unsigned; see getString.
	 */
	public static short[] stringEnds;
	/**
	 * Set only when the URL-TEMPLATE-GAME property exists; it switches link lookup from per-item
	 * properties to the keyed lists handled by buildTemplatedUrl.
	 */
	public static boolean igpEnabled;
	public static int blinkCounter;
	public static boolean arrowLeftPressed;
	public static boolean arrowRightPressed;
	public static int highlightColor;
	/**
	 * Link chosen with the select key; it stays null until a non-empty one is picked.
	 */
	public static String selectedValue;
	public static boolean hasItems;
	/**
	 * 0 means loading, 1 browsing and 3 exiting.
	 */
	public static int state;
	public static int currentCategory;
	public static int cursorIndex;
	public static int introStep;
	public static int introStepCount;
	public static int itemCount;
	/**
	 * Registered item slots in navigation order; slots 0-2 and 4 are single links, 3 is the
	 * operator promo, and 5-7 are the three categories.
	 */
	public static int[] itemIds;
	public static Image[] iconImages;
	public static Image[] itemImages;
	public static Image[][] categoryImages;
	/**
	 * Per category: the valid links packed from index 0, the position of each link in the
	 * category's code list, and a string id for each code position.
	 */
	public static String[][] categoryUrls;
	public static int[][] categoryItemIndex;
	public static int[][] categoryItemIds;
	public static int[] categoryCounts;
	public static int categoryIndex;
	public static int itemsInCategory;
	public static int visibleItems;
	public static int scrollOffset;
	public static int selectedIndex;
	public static String[] itemUrls;
	public static int currentItem;
	public static boolean showBox;
	/**
	 * Bit 1 shows iconImages[5] at the bottom left and bit 2 shows iconImages[4] at the bottom
	 * right; see drawCornerIcons.
	 */
	public static byte iconMask;
	public static boolean inCategory;
	public static boolean isCompact;
	/**
	 * A string id, not a glyph code, drawn inside the info box; it is 8 normally and 9 for compact
	 * items.
	 */
	public static int titleStringId;
	public static int boxWidth;
	public static int boxHeight;
	public static int boxTop;
	public static int boxLeft;
	public static int maxLineWidth;
	public static int blockHeight;
	public static Image promoImage;
	public static String promoText;
	public static String introText;
	public static String operatorUrl;
	
    
    /**
     * Fills the rectangle row by row: the colour runs from n5 at row 0 toward n6 at row 160, then
     * back from n6 toward n5 by row 320, so a full-screen fill fades in to the middle and out
     * again. Each channel is start + delta * offset / 160; for example, row 80 gets exactly half
     * of each channel difference added to n5.
     */
    private static void drawGradientBackground(final Graphics g, final int n, final int n2, int n3, int n4, final int n5, final int n6) {
        final int n7 = n5 >> 16;
        final int n8 = n5 >> 8 & 0xFF;
        final int n9 = n5 & 0xFF;
        final int n10 = n6 >> 16;
        final int n11 = n6 >> 8 & 0xFF;
        final int n12 = n6 & 0xFF;
        // Width and height are clipped to the 240x320 screen.
        if (n2 + n4 > 320) {
            n4 = 320 - n2;
        }
        if (n + n3 > 240) {
            n3 = 240 - n;
        }
        final int n13 = n10 - n7;
        final int n14 = n11 - n8;
        final int n15 = n12 - n9;
        int i = n2;
        int n16 = n7;
        int n17 = n8;
        int n18 = n9;
        boolean b = false;
        while (i < n2 + n4) {
            int n19;
            if (i < 160) {
                n19 = i;
            }
            else if (i == 160) {
                n16 = n10;
                n17 = n11;
                n18 = n12;
                n19 = 0;
            }
            else {
                n19 = 160 - i;
            }
            g.setColor(n16 + n13 * n19 / 160, n17 + n14 * n19 / 160, n18 + n15 * n19 / 160);
            g.drawLine(n, i, n + n3, i);
            ++i;
        }
    }
 
    /**
     * Draws a 6-pixel-high outlined bar, n2 wide, centred horizontally at row n and filled in
     * proportion to n3 of n4.
     */
    private static void drawProgressBar(final Graphics g, final int n, final int n2, int n3, final int n4) {
        if (n3 > n4) {
            n3 = n4;
        }
        final int n5 = (240 - n2) / 2;
        g.setColor(16777215);
        g.drawRect(n5, n, n2, 6);
        // The inner width is n2 minus 4, for a 2-pixel inset on each side. For example, n2 = 180,
        // n3 = 5 and n4 = 13 give 176 * 5 / 13 + 1 = 68 pixels; capping n3 at n4 keeps the fill
        // inside the outline.
        final int n6 = (n2 - 2 - 2) * n3 / n4 + 1;
        g.setColor(16711680);
        g.fillRect(n5 + 1 + 1, n + 1 + 1, n6, 3);
    }
       
    /**
     * Opens the resource and reads its header: a little-endian 16-bit entry count followed by that
     * many little-endian 32-bit offsets. If loadAll is set, it also reads every entry into
     * entryData. Any exception returns false.
     */
    private static boolean loadDataFile(final String dataPath, final boolean loadAll) {
        InputStream dataPath2;
        resetData();
        b.dataPath = dataPath;
        try {
            System.gc();
            dataPath2 = "a".getClass().getResourceAsStream(dataPath);
            System.gc();
            // read entryOffsets array
            b.entryCount = (dataPath2.read() & 0xFF);
            b.entryCount += (dataPath2.read() & 0xFF) << 8;
            b.entryOffsets = new int[b.entryCount];
            for (int i = 0; i < b.entryCount; ++i) {
                b.entryOffsets[i] = (dataPath2.read() & 0xFF);
                b.entryOffsets[i] += (dataPath2.read() & 0xFF) << 8;
                b.entryOffsets[i] += (dataPath2.read() & 0xFF) << 16;
                b.entryOffsets[i] += (dataPath2.read() & 0xFF) << 24;
            }
            // read all entries if requested
            if (loadAll) {
                b.entryData = new byte[b.entryCount][];
                // Entries are read back to back straight after the header, so entry 0 is expected
                // at offset 0. Entry j is offsets[j+1] - offsets[j] bytes long, and zero-length
                // entries stay null.
                for (int j = 0; j < b.entryCount - 1; ++j) {
                    int n;
                    if ((n = b.entryOffsets[j + 1] - b.entryOffsets[j]) > 0) {
                        dataPath2.read(b.entryData[j] = new byte[n]);
                    }
                }
            }
            dataPath2.close();
            System.gc();
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    private static void resetData() {
        b.dataPath = null;
        b.entryOffsets = null;
		b.entryData = null;
        b.entryCount = 0;
        System.gc();
    }
    
    /**
     * Returns entry n, or null when n is out of range or the entry is empty. With entryData loaded
     * it returns the shared array, unless copy asks for a fresh one. Otherwise it reopens the
     * resource and skips the header to reach the entry; for example, with 12 entries and offset
     * 100 it skips 2 + 48 + 100 = 150 bytes.
     */
    private static byte[] readEntry(final int n, final boolean copy) {
    	if (n < 0 || n >= b.entryCount - 1)
    		return null;
    	
        int n2;
        if ((n2 = b.entryOffsets[n + 1] - b.entryOffsets[n]) == 0)
            return null;
        
        if (b.entryData != null) {
            if (copy) {
                final byte[] array = new byte[n2];
                System.arraycopy(b.entryData[n], 0, array, 0, n2);
                return array;
            }
            return b.entryData[n];
        } else {
			byte[] array2 = null;
            try {
                InputStream stream = null;
				(stream = "a".getClass().getResourceAsStream(b.dataPath)).skip(2 + 4 * b.entryCount + b.entryOffsets[n]);
                array2 = new byte[n2];
                stream.read(array2);
                stream.close();
            }
            catch (Exception ex) {}
            System.gc();
            return array2;
        }
    }
    
    /**
     * Little-endian, low byte first, advancing readPos by 2; for example, bytes 0x34, 0x12 give
     * 0x1234.
     */
    private static int readUnsignedShort(final byte[] array) {
        return (array[b.readPos++] & 0xFF) + ((array[b.readPos++] & 0xFF) << 8);
    }
    
    /**
     * The cast undoes the mask, so the result is signed; callers mask again to get 0-255.
     */
    private static byte readByte(final byte[] array) {
        return (byte)(array[b.readPos++] & 0xFF);
    }
    
    /**
     * Reads a 16-bit length and decodes that many following bytes as an image, leaving readPos
     * just past them.
     */
    private static Image readImage(final byte[] array) {
        final int unsignedShort = readUnsignedShort(array);
        final Image image = Image.createImage(array, b.readPos, unsignedShort);
        b.readPos += unsignedShort;
        return image;
    }
    
    /**
     * Replaces one palette colour of the PNG stored in the array and recomputes the CRC of its PLTE chunk.
     */
    private static Image recolorImage(final byte[] array, final int n, final int n2, final int n3, final int n4) {
        // Searches from n for the four ASCII bytes of the PLTE chunk type; the PNG at n..n+n2 must
        // contain that chunk.
        int n5 = 0;
    	for (int i = n; n5 == 0 && i < n + n2; ++i) {
            if ((array[i] & 0xFF) == 0x50 && (array[i + 1] & 0xFF) == 0x4C && (array[i + 2] & 0xFF) == 0x54 && (array[i + 3] & 0xFF) == 0x45) {
                n5 = i;
            }
        }
        // The four bytes before the type are the big-endian length of the chunk data.
        final int n6 = (array[n5 - 4] << 24 & 0xFF000000) + (array[n5 - 3] << 16 & 0xFF0000) + (array[n5 - 2] << 8 & 0xFF00) + (array[n5 - 1] << 0 & 0xFF);
        // Palette entries are 3 bytes (R, G, B), so entry n3 starts 3*n3 bytes after the type; n4
        // is 0xRRGGBB.
        array[n5 + 4 + 3 * n3] = (byte)((n4 & 0xFF0000) >> 16);
        array[n5 + 4 + 3 * n3 + 1] = (byte)((n4 & 0xFF00) >> 8);
        array[n5 + 4 + 3 * n3 + 2] = (byte)(n4 & 0xFF);
        // The CRC covers the chunk type plus its data, which is why n6 + 4 bytes are copied
        // starting at the type.
        final byte[] array2 = new byte[n6 + 4];
        System.arraycopy(array, n5, array2, 0, n6 + 4);
        final long[] array3 = new long[256];
    	// Builds the standard CRC-32 lookup table with the reflected polynomial, on every call.
    	for (int j = 0; j < 256; ++j) {
            long n7 = j;
            for (int n8 = 0; n8 < 8; ++n8) {
                if ((n7 & 1L) == 1L) {
                    n7 = 0xEDB88320L ^ n7 >> 1;
                }
                else {
                    n7 >>= 1;
                }
            }
            array3[j] = n7;
        }
    	// The register starts as all ones and is inverted at the end, as PNG's CRC-32 requires.
    	long n9 = 4294967295L;
    	final byte[] array4 = array2;
    	for (int n10 = 0; n10 < array4.length; ++n10) {
            final byte b = array4[n10];
            n9 = array3[(int)(n9 ^ b) & 0xFF] ^ n9 >> 8;
        }
        final long n17 = n9 ^ 0xFFFFFFFFL;
        // The CRC is written big-endian right after the chunk data, in place, so the caller's
        // array is changed before it is decoded.
        array[n5 + 4 + n6] = (byte)((n17 & 0xFF000000L) >> 24);
        array[n5 + 4 + n6 + 1] = (byte)((n17 & 0xFF0000L) >> 16);
        array[n5 + 4 + n6 + 2] = (byte)((n17 & 0xFF00L) >> 8);
        array[n5 + 4 + n6 + 3] = (byte)((n17 & 0xFFL) >> 0);
        System.gc();
        return Image.createImage(array, n, n2);
    }
    
    /**
     * Strings are stored back to back; string n starts at the end offset of n-1 (0 for the first),
     * and its length is end[n] minus start minus 1, which drops one separator byte. For example,
     * with ends {5, 12}, string 1 starts at 5 and is 6 bytes long. A zero length yields a
     * placeholder text instead of an empty string.
     */
    private static String getString(final int n) {
        final int n2 = (n == 0) ? 0 : (b.stringEnds[n - 1] & 0xFFFF);
        final int n3;
        if ((n3 = (b.stringEnds[n] & 0xFFFF) - n2 - 1) == 0) {
            return "String not found";
        }
        return new String(b.stringData, n2, n3);
    }
    
    /**
     * Uses the same bounds as getString but draws the raw bytes, so embedded line breaks and
     * font-switch bytes take effect; empty strings draw nothing.
     */
    private static void drawStringById(final int n, final Graphics graphics, final int n2, final int n3, final int n4) {
        final int n5 = (n == 0) ? 0 : (b.stringEnds[n - 1] & 0xFFFF);
        final int n6;
        if ((n6 = (b.stringEnds[n] & 0xFFFF) - n5 - 1) != 0) {
        	drawBytesText(b.stringData, n5, n6, graphics, n2, n3, n4);
        }
    }
    
    /**
     * Expects single-byte characters, since the byte count passed is the string's char count.
     */
    private static void drawText(final String s, final Graphics graphics, final int n, final int n2, final int n3) {
        drawBytesText(s.getBytes(), 0, s.length(), graphics, n, n2, n3);
    }
    
    /**
     * Draws text with the bitmap font; byte 10 starts a new line, byte 0 selects the font sheet given by the next byte.
     * When skipNextDraw is set, only the text block size is measured.
     */
    private static void drawBytesText(final byte[] array, final int n, final int n2, final Graphics graphics, int n3, int n4, final int n5) {
        // First pass: sums glyph width plus charSpacing for each line, then removes the trailing
        // spacing at each line end; maxLineWidth keeps the widest line.
        b.lineWidths[0] = 0;
        b.maxLineWidth = 0;
        int n6 = 0;
        // measure lines
        for (int i = n; i < n + n2; ++i) {
            final int n7;
            // At most ten line breaks are honoured; any later newline byte is measured as a glyph.
            if ((n7 = (array[i] & 0xFF)) == 10 && n6 < 10) {
                final int[] lineWidths = b.lineWidths;
                final int n8 = n6;
                lineWidths[n8] -= b.charSpacing;
                if (b.lineWidths[n6] > b.maxLineWidth) {
                    b.maxLineWidth = b.lineWidths[n6];
                }
                ++n6;
                lineWidths[n6] = 0;
            }
            else if (n7 != 0 && n7 != 1) {
                final int[] lineWidths2 = b.lineWidths;
                final int n9 = n6;
                lineWidths2[n9] += b.glyphRects[n7][2] + b.charSpacing;
            }
        }
        final int[] lineWidths3 = b.lineWidths;
        final int n10 = n6;
        lineWidths3[n10] -= b.charSpacing;
        if (b.lineWidths[n6] > b.maxLineWidth) {
            b.maxLineWidth = b.lineWidths[n6];
        }
        // For example, 3 lines with lineHeight 10 and lineSpacing 2 give 3*10 + 2*2 = 34.
        b.blockHeight = (n6 + 1) * b.lineHeight + n6 * b.lineSpacing;
		if (b.skipNextDraw)
			b.skipNextDraw = false;
		else {
			// adjust coordinates for anchor
			n4 += b.lineSpacing * n6 / 2;
			n6 = 0;
			// The anchor bits are the Graphics constants: BOTTOM (0x20) moves y up by the whole
			// block and VCENTER (0x2) by half of it; otherwise y is the top.
			if ((n5 & 0x20) != 0x0)
				n4 -= b.blockHeight;
			else if ((n5 & 0x2) != 0x0)
				n4 -= b.blockHeight >> 1;
			// draw text
			int n11 = n3;
			boolean lineStart = true;
			for (int j = n; j < n + n2; ++j) {
				final int n12 = array[j] & 0xFF;
				if (lineStart) {
					lineStart = false;
					n11 = n3;
					// RIGHT (0x8) ends each line at x, and HCENTER (0x1) centres each line using
					// its own measured width.
					if ((n5 & 0x8) != 0x0)
						n11 = n3 - b.lineWidths[n6];
					else if ((n5 & 0x1) != 0x0)
						n11 = n3 - (b.lineWidths[n6] >> 1);
				}
				if (n12 == 10 && n6 < 10) {
					lineStart = true;
					n4 += b.lineHeight + b.lineSpacing;
					++n6;
				}
                else if (n12 == 0)
                	b.currentFont = (array[++j] & 0xFF);
                else {
					// The clip limits drawing to one glyph cell; it is reset to the full screen
					// after the loop.
					graphics.setClip(n11, n4, b.glyphRects[n12][2], b.glyphRects[n12][3]);
					graphics.drawRegion(b.glyphSheetImages[b.currentFont],
							b.glyphRects[n12][0], b.glyphRects[n12][1],
							b.glyphRects[n12][2], b.glyphRects[n12][3], 0,
							n11, n4,
							Graphics.TOP | Graphics.LEFT);
					n11 += b.glyphRects[n12][2] + b.charSpacing;
				}
			}
			graphics.setClip(0, 0, 240, 320);
			b.currentFont = 0;
        }
    }

    private static int measureText(final String s) {
        final byte[] bytes = s.getBytes();
    	return measureBytes(bytes, 0, bytes.length);
    }
    
    /**
     * Sums raw glyph widths without charSpacing, skipping newline and font-switch bytes, so it
     * reports a single-line width.
     */
    private static int measureBytes(final byte[] array, final int n, final int n2) {
        int n3 = 0;
        for (int i = n; i < n + n2; ++i) {
            final int n4;
            if ((n4 = (array[i] & 0xFF)) != 10 && n4 != 0)
                n3 += b.glyphRects[n4][2];
        }
        return n3;
    }
    
    /**
     * Returns s unchanged if it fits in n pixels or already contains a line break. Otherwise it
     * walks the spaces, and at the first space whose prefix is wider than n it breaks at the
     * previous space and wraps the rest recursively; a first word wider than n stays whole on the
     * first line. If no prefix overflows, it breaks at the last space; text without spaces is
     * returned unchanged.
     */
    private static String wrapText(final String s, final int n) {
        if (measureText(s) <= n)
            return s;
        if (s.indexOf("\n") != -1)
            return s;
        int i = 0;
        int n2 = 0;
        // n2 remembers the previous space position while i searches for the next one.
        for (; (i = s.indexOf(' ', i)) != -1; n2 = i++) {
            if (n2 > 0 && measureText(s.substring(0, i)) > n)
                return new StringBuffer().append(s.substring(0, n2)).append("\n")
                		.append(wrapText(s.substring(n2 + 1, s.length()), n)).toString();
        }
        if (n2 == 0)
            return s;
        return new StringBuffer().append(s.substring(0, n2)).append("\n")
        		.append(s.substring(n2 + 1, s.length())).toString();
    }
    
    /**
     * Must run before setIntroText, which reads itemIds.
     */
    public static void init() {
        loadConfig();
        introStepCount = 13;
    }
    
    /**
     * Flag bits: 1 rejects null and blank, 2 rejects DEL, and 4 rejects NO and 0, all compared
     * trimmed and case-insensitively. A null value passes only when bit 1 is clear; for example,
     * flags 7 reject null, "", "del", "No" and "0".
     */
    private static boolean isValidValue(String upperCase, final int n) {
        if (upperCase != null) {
            upperCase = upperCase.trim();
            if ((n & 0x1) == 0x0 || upperCase.length() != 0) {
                if ((n & 0x2) == 0x0 || (upperCase.toUpperCase()).compareTo("DEL") != 0) {
                    if ((n & 0x4) == 0x0 || ((upperCase.toUpperCase()).compareTo("NO") != 0 && (upperCase.toUpperCase()).compareTo("0") != 0))
                        return true;
                }
            }
        }
        else if ((n & 0x1) == 0x0)
            return true;
        return false;
    }
    
    /**
     * Finds "key=value" for s2 in the ';'-separated list s, trims and upper-cases the value, and
     * puts it in place of the first XXXX in template s3. For example, s = "A=12;B=NO", s2 = "A"
     * and s3 = "p=XXXX&q" give "p=12&q". Empty, 0 and NO values give "", DEL is returned as is,
     * and a missing key, a null argument or an exception gives "".
     */
    private static String buildTemplatedUrl(final String s, final String s2, String s3) {
        String substring = "";
        try {
            if (s3 != null && s != null && s2 != null) {
                int beginIndex = s.indexOf(new StringBuffer().append(s2).append("=").toString());
                s3 = s3.trim();
                if (beginIndex >= 0 && s3.length() > 0) {
                    beginIndex += s2.length() + 1;
                    int index;
                    if ((index = s.indexOf(";", beginIndex)) < 0) {
                        index = s.length();
                    }
                    if ((substring = s.substring(beginIndex, index).trim().toUpperCase()).length() == 0 || substring.compareTo("0") == 0 || substring.compareTo("NO") == 0) {
                        substring = "";
                    }
                    else if (substring.compareTo("DEL") != 0) {
                        final int index2 = s3.indexOf("XXXX");
                        substring = new StringBuffer().append(s3.substring(0, index2)).append(substring)
                        		.append(s3.substring(index2 + "XXXX".length())).toString();
                    }
                }
            }
        }
        catch (Exception ex) {
            substring = "";
        }
        return substring;
    }
    
    /**
     * Resolves the link for item slot n and, if it passes isValidValue with flags n2, appends n to
     * itemIds. With igpEnabled, code s is looked up in the list held by property s2; otherwise a
     * per-item property is read, prefixed URL-DEMO- for the demo list and URL- for the rest.
     */
    private static void loadItemUrl(final int n, final String s, final int n2, final String s2, final String s3) {
        try {
            if (b.igpEnabled) {
                b.itemUrls[n] = buildTemplatedUrl(GloftLOST.instance.getAppProperty(s2), s, s3);
            }
            else if (s2 == "IGP-DEMOS") {
                b.itemUrls[n] = GloftLOST.instance.getAppProperty(new StringBuffer().append("URL-DEMO-").append(s).toString());
            }
            else {
                b.itemUrls[n] = GloftLOST.instance.getAppProperty(new StringBuffer().append("URL-").append(s).toString());
            }
            if (isValidValue(b.itemUrls[n], n2)) {
                b.itemIds[b.itemCount++] = n;
                // Values NO or 0 can pass only when flag 4 is clear; the item is then registered
                // but stored with an empty link.
                if (b.itemUrls[n].toUpperCase().compareTo("NO") == 0 || b.itemUrls[n].toUpperCase().compareTo("0") == 0) {
                    b.itemUrls[n] = "";
                }
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Fills category n from its code list. Positions before the last are looked up as category
     * links, and the last position (n3 - 1) holds the category-wide link, taken from categoryKeys
     * or from operatorUrl. Valid links are packed from index 0 of categoryUrls[n];
     * categoryItemIndex records each link's original position, and categoryItemIds records string
     * id n4 + position. The category's item slot n2 is registered only if at least one link
     * survives.
     */
    private static void loadCategory(final int n, final String[] array, final int n2, final int n3, final int n4, String s) {
        b.categoryUrls[n] = new String[n3];
        b.categoryItemIndex[n] = new int[n3];
        b.categoryItemIds[n] = new int[n3];
        int n5 = 0;
        String string = "";
        if (b.igpEnabled) {
            try {
                s = GloftLOST.instance.getAppProperty(s);
                // Categories 0 and 1 use the game template; category 2 builds its template from
                // operatorUrl.
                if (n != 2)
                    string = b.templateUrl;
                else if (b.operatorUrl.length() > 0)
                    string = new StringBuffer().append(b.operatorUrl).append("&ctg=XXXX").toString();
            }
            catch (Exception ex) {}
        }
        for (int i = 0; i < array.length; ++i) {
            // Each position has its own try, so a missing property or a null operatorUrl drops
            // only that position.
            try {
                String s2 = "";
                if (i == n3 - 1) {
                    if (n <= 1) {
                        if (!b.igpEnabled) {
                            s2 = GloftLOST.instance.getAppProperty(b.categoryKeys[n]);
                        }
                        else if (b.operatorUrl.length() > 0) {
                            s2 = buildTemplatedUrl(
                            		GloftLOST.instance.getAppProperty("IGP-CATEGORIES"), array[i], new StringBuffer().append(b.operatorUrl).append("&ctg=XXXX").toString());
                        }
                    }
                    else {
                        s2 = b.operatorUrl;
                    }
                }
                else if (b.igpEnabled) {
                    s2 = buildTemplatedUrl(s, array[i], string);
                }
                else {
                    s2 = GloftLOST.instance.getAppProperty(new StringBuffer().append(b.categoryKeys[n]).append("-").append(array[i]).toString());
                }
                if (isValidValue(s2, 7)) {
                    b.categoryUrls[n][n5] = s2;
                    b.categoryItemIndex[n][n5++] = i;
                    b.categoryItemIds[n][i] = n4 + i;
                }
            }
            catch (Exception ex2) {}
        }
        if (n5 > 0) {
            b.itemIds[b.itemCount++] = n2;
            b.categoryCounts[n] = n5;
        }
    }
    
    /**
     * Builds the item list: three single links in slots 0-2, the operator promo in slot 3 if
     * URL-OPERATOR is valid, a demo in slot 4, then the categories in slots 5-7 with string ids
     * starting at 10, 15 and 20. The order of these calls sets the navigation order in itemIds.
     */
    private static void loadConfig() {
        final String[] array = { "ASP3", "BBRK", "DEHO" };
        final String[] array2 = { "BCDE" };
        b.itemCount = 0;
        b.itemIds = new int[8];
        b.itemUrls = new String[8];
        final String[][] array3 = { { "RRRA", "RF07", "DOGZ", "DIEH", "WN" }, { "MMN", "TO07", "GANG", "BUBA", "BS" }, { "GOTW", "ACTION", "OPERATOR" } };
        b.categoryUrls = new String[3][];
        b.categoryItemIndex = new int[3][];
        b.categoryItemIds = new int[3][];
        b.categoryCounts = new int[3];
        try {
            // trim throws when the property is absent, so igpEnabled stays false and templateUrl
            // stays null.
            b.templateUrl = GloftLOST.instance.getAppProperty("URL-TEMPLATE-GAME").trim();
            b.igpEnabled = true;
        }
        catch (Exception ex7) {}
    	int i;
    	for (i = 0; i < 3; ++i) {
            loadItemUrl(i, array[i], 2, "IGP-PROMOS", b.templateUrl);
        }
        try {
            b.operatorUrl = GloftLOST.instance.getAppProperty("URL-OPERATOR");
            if (!isValidValue(b.operatorUrl, 7))
                b.operatorUrl = null;
            
            final String s = GloftLOST.instance.getAppProperty("URL-PT");
            b.promoText = "";
            // turn literal "\n" sequences into line breaks
            for (int j = 0, length = s.length(); j < length; ++j) {
                final char char1 = s.charAt(j);
                if (j < length - 1 && char1 == '\\' && (s.charAt(j + 1) == 'n' || s.charAt(j + 1) == 'N')) {
                    b.promoText = new StringBuffer().append(b.promoText).append('\n').toString();
                    ++j;
                }
                else {
                    b.promoText = new StringBuffer().append(b.promoText).append(char1).toString();
                }
            }
            b.promoText = b.promoText.toUpperCase();
            if (!isValidValue(b.promoText, 7)) {
                b.promoText = null;
            }
        }
        catch (Exception ex8) {}
        if (isValidValue(b.operatorUrl, 7)) {
            loadItemUrl(3, "PROMO", 7, "IGP-CATEGORIES", new StringBuffer().append(b.operatorUrl)
            		.append("&ctg=XXXX").toString());
        }
        for (i = 0; i < 1; ++i) {
            loadItemUrl(4 + i, array2[i], 7, "IGP-DEMOS", b.templateUrl);
        }
        loadCategory(0, array3[0], 5, 5, 10, "IGP-WN");
        loadCategory(1, array3[1], 6, 5, 15, "IGP-BS");
        loadCategory(2, array3[2], 7, 3, 20, "IGP-CATEGORIES");
        // With no item registered, update and paint do nothing.
        b.hasItems = (b.itemCount > 0);
    }
    
    /**
     * Resets browsing state before the first update; introStep is -1, so the first update runs
     * loadStep(0).
     */
    public static void setIntroText(final String introText) {
        b.introText = introText;
        b.introStep = -1;
        b.state = 0;
        b.cursorIndex = 0;
        b.currentItem = b.itemIds[0];
        b.scrollOffset = 0;
        b.selectedIndex = 0;
        b.currentFont = 0;
        b.lineWidths = new int[11];
    }
    
    /**
     * Linear search of the registered slots.
     */
    private static boolean containsItem(final int n) {
    	boolean found = false;
    	for (int i = 0; i < b.itemCount; ++i) {
            if (b.itemIds[i] == n) {
                found = true;
                break;
            }
        }
        return found;
    }
    
    // loads the resources of one loading step
    private static void loadStep(int n) {
        b.readPos = 0;
        byte[] entry = null;
        int n2 = 0;
        final int n3 = n - 5;
        int n4 = 0;
        int n5 = 0;
        int entryIndex = 0;
        // Steps 6 to 12 belong to item slots 1 to 7. Each is skipped when its slot is
        // unregistered; otherwise the slot first gets iconImages[6] as a placeholder, so step 4
        // must have run.
        if (n3 > 0 && n < 13) {
            if (!containsItem(n3)) {
                return;
            }
            b.itemImages[n3] = b.iconImages[6];
        }
        switch (n) {
        	case 0: {
                b.iconImages = new Image[8];
                b.itemImages = new Image[8];
                b.categoryImages = new Image[3][];
                b.categoryImages[0] = new Image[5];
                b.categoryImages[1] = new Image[5];
                b.categoryImages[2] = new Image[3];
                break;
            }
            case 1: {
                loadDataFile("/dataIGP", true);
                break;
            }
            case 2: {
                // Entry 0 layout: a skipped 16-bit value, the byte length of the string data, the
                // data itself, another skipped 16-bit value, the string count and count - 1 end
                // offsets. The last end is set to the data length.
                readUnsignedShort(entry = readEntry(0, false));
                final int unsignedShort;
                b.stringData = new byte[unsignedShort = readUnsignedShort(entry)];
                System.arraycopy(entry, b.readPos, b.stringData, 0, unsignedShort);
                b.readPos += unsignedShort;
                readUnsignedShort(entry);
                final int n6 = entry[b.readPos++] & 0xFF | (entry[b.readPos++] & 0xFF) << 8;
                b.stringEnds = new short[n6];
                for (int n7 = 0; n7 < n6 - 1; ++n7) {
                    b.stringEnds[n7] = (short)((entry[b.readPos++] & 0xFF) + ((entry[b.readPos++] & 0xFF) << 8));
                }
                b.stringEnds[n6 - 1] = (short)unsignedShort;
                break;
            }
            case 3: {
                b.glyphSheetImages = new Image[2];
                b.glyphRects = new byte[256][4];
                final int unsignedShort2;
                // The first 16-bit value is the size of the font PNG; readPos is rewound so
                // readImage reads that same length.
                unsignedShort2 = readUnsignedShort(entry = readEntry(1, false)); 
                b.readPos = 0;
                b.glyphSheetImages[0] = readImage(entry);
                // The second sheet is a copy with palette entry 1 set to 0xFF0000; recolorImage
                // patches entry in place, after sheet 0 has already been decoded.
                b.glyphSheetImages[1] = recolorImage(entry, 2, unsignedShort2, 1, 16711680);
                // The glyph table follows as 5-byte records (code, x, y, width, height); its byte
                // length divided by 5 gives the record count.
                for (int n8 = readUnsignedShort(entry) / 5, i = 0; i < n8; ++i) {
                    final int unsignedByte = readByte(entry) & 0xFF;
                    b.glyphRects[unsignedByte][0] = readByte(entry);
                    b.glyphRects[unsignedByte][1] = readByte(entry);
                    b.glyphRects[unsignedByte][2] = readByte(entry);
                    b.glyphRects[unsignedByte][3] = readByte(entry);
                    // The line height is the height of the space glyph.
                    if (unsignedByte == 32) {
                        b.lineHeight = b.glyphRects[unsignedByte][3];
                    }
                }
                break;
            }
            case 4: {
                entry = readEntry(2, false);
                for (int n9 = 0; n9 < 8; ++n9) {
                    b.iconImages[n9] = readImage(entry);
                }
                break;
            }
            case 8: {
                b.promoImage = readImage(readEntry(6, false));
                break;
            }
            // Steps 10-12 fall through to shared code. Category 0 (entry 8) and category 1 (entry
            // 9) get four images plus iconImages[7] as the fifth; category 2 gets three images
            // from entry 10.
            case 10: {
                n5 = 4;
                entryIndex = 8;
            }
            case 11: {
                if (n == 11) {
                    n2 = 1;
                    n5 = 4;
                    entryIndex = 9;
                }
            }
            case 12: {
                if (n == 12) {
                    n2 = 2;
                    n5 = 3;
                    entryIndex = 10;
                }
                entry = readEntry(entryIndex, false);
                while (n4 < n5) {
                    b.categoryImages[n2][n4] = readImage(entry);
                    ++n4;
                }
                if (n != 12) {
                    b.categoryImages[n2][n4] = b.iconImages[7];
                    break;
                }
                break;
            }
            // Step 13 drops the file tables, since everything needed has been decoded by then.
            case 13: {
                resetData();
                break;
            }
            // Steps 5, 6, 7 and 9 load one item image each: entries 3, 4 and 5 for slots 0-2, and
            // entry 7 for slot 4.
            default: {
                entryIndex = 3 + n3;
                if (n >= 9) {
                    entryIndex = 7 + n3 - 4;
                }
                b.itemImages[n3] = readImage(readEntry(entryIndex, false));
                break;
            }
        }
    }
    
    /**
     * Always clears item and category images. With full it also drops the fonts, icons, strings,
     * file tables and lineWidths, so setIntroText and the loading steps must run again before
     * anything is drawn.
     */
    private static void release(final boolean full) {
        if (full) {
            resetData();
            b.glyphRects = null;
            b.glyphSheetImages = null;
            for (int i = 0; i < 8; ++i) {
                b.iconImages[i] = null;
            }
            b.iconImages = null;
        }
        for (int j = 0; j < 8; ++j) {
            b.itemImages[j] = null;
        }
        if (full) {
            b.itemImages = null;
            b.promoImage = null;
        }
        for (int k = 0; k < b.categoryImages.length; ++k) {
            if (b.categoryImages[k] != null) {
                for (int l = 0; l < b.categoryImages[k].length; ++l) {
                	b.categoryImages[k][l] = null;
                }
            }
        }
        if (full) {
            b.categoryImages = (Image[][]) (Image[][]) null;
        }
        if (full) {
            b.stringEnds = null;
            b.stringData = null;
            b.lineWidths = null;
            b.introText = null;
        }
        System.gc();
    }
    
    /**
     * Returns true when the host should leave the screen: at once when no items exist, or after
     * the exit state has released resources.
     */
    public static boolean update(final int n) {
        if (!b.hasItems) {
            return true;
        }
        switch (b.state) {
            case 0: {
                // introStep starts at -1, so successive calls run loadStep(0) through
                // loadStep(13); the fifteenth call sees 13 and switches to browsing.
                if (b.introStep++ >= b.introStepCount) {
                    selectCategory();
                    b.state = 1;
                    break;
                }
                loadStep(b.introStep);
                break;
            }
            case 1: {
                switch (n) {
                    case 3:
		            case 21: { // UP
		            	// Up and Down keep selectedIndex within the visible window, scrollOffset
		            	// <= selectedIndex < scrollOffset + visibleItems.
		            	if (b.inCategory && b.selectedIndex > 0) {
					        --b.selectedIndex;
					        if (b.selectedIndex - b.scrollOffset < 0)
					        	--b.scrollOffset;
						}
						return false;
		        	}
                    case 9: 
                    case 32: { // DOWN
                		if (b.inCategory && b.selectedIndex < b.itemsInCategory - 1)
						{
                			++b.selectedIndex;
							if (b.selectedIndex - b.scrollOffset >= b.visibleItems)
	                    		++b.scrollOffset;
						}
                		return false;
                	}
		            case 23:
		            case 5: { // Left
		            	if (b.itemCount <= 1) {
		            		return false;
		            	}
	                    // Moves left with wrap-around (for example from 0 to itemCount - 1),
	                    // marks the left arrow for highlighting and reselects the category, as
	                    // Right does.
	                    if (b.cursorIndex-- == 0) {
		                    b.cursorIndex = b.itemCount - 1;
		                }
		                b.arrowLeftPressed = true;
		                selectCategory();
		            	return false;
					}
		            case 24:
		            case 7: { // Right
		            	if (b.itemCount > 1) {
		                    // While the left highlight is active the cursor is not advanced, but
		                    // the category is still reselected at the current cursor.
		                    if (!b.arrowLeftPressed) {
		                        if (b.cursorIndex++ == b.itemCount - 1) {
				                    b.cursorIndex = 0;
				                }
		                        b.arrowRightPressed = true;
		                    }
		                    b.scrollOffset = 0;
		                    b.selectedIndex = 0;
		                    selectCategory();
		                }
		                return false;
		        	}
		            case 25:
		            case 6: { // SelectKey
		                break;
		            }
                    case 26: {
                        b.state = 3;
                        return false;
                    }
                    default: {
                        return false;
                    }
                }
            	// Reached from Select: stores the current item's link, or the
            	// selected category entry's link, in selectedValue when it is non-empty.
            	String selectedValue = b.itemUrls[b.currentItem];
                if (b.inCategory) {
                    selectedValue = b.categoryUrls[b.categoryIndex][b.selectedIndex];
                }
                if (selectedValue != null && selectedValue.length() > 0) {
                    b.selectedValue = selectedValue;
                }
                break;
            }
            case 3: {
                release(true);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Makes itemIds[cursorIndex] the current item, resets list scrolling, and maps slots 5, 6 and
     * 7 to categories 0, 1 and 2 with their link counts. showBox follows whether the item has a
     * real link and is forced on for category 2; layoutBox then sizes the box.
     */
    private static void selectCategory() {
        b.currentItem = b.itemIds[b.cursorIndex];
        b.iconMask = 0;
        b.currentCategory = b.currentItem;
        b.selectedIndex = 0;
        b.itemsInCategory = 0;
        b.scrollOffset = 0;
        b.inCategory = false;
        b.showBox = (b.itemUrls[b.currentItem] != null && b.itemUrls[b.currentItem].length() > 0 && b.itemUrls[b.currentItem].compareTo("DEL") != 0);
        b.highlightColor = 16711680;
        if (b.currentItem == 5) {
            b.categoryIndex = 0;
            b.inCategory = true;
        }
        if (b.currentItem == 6) {
            b.categoryIndex = 1;
            b.inCategory = true;
        }
        if (b.currentItem == 7) {
            b.categoryIndex = 2;
            b.inCategory = true;
            b.showBox = true;
        }
        if (b.inCategory) {
            b.itemsInCategory = b.categoryCounts[b.categoryIndex];
        }
        if (b.showBox || b.inCategory) {
            b.iconMask |= 0x1;
        }
        b.iconMask |= 0x2;
        b.titleStringId = 8;
        // Compact items are slots 0-2 and 4.
        b.isCompact = (b.currentItem < 3 || (b.currentItem >= 4 && b.currentItem < 5));
        if (b.isCompact) {
            b.titleStringId = 9;
        }
        layoutBox();
    }
    
    /**
     * Measures the box string without drawing, then centres the box at x 120 and y 160. For
     * example, a 100-pixel line gives boxWidth 104 and a left edge of 68. Non-compact boxes sit 40
     * pixels above the bottom, and compact slot 4 moves 20 pixels lower.
     */
    private static void layoutBox() {
        b.skipNextDraw = true;
        drawStringById(b.titleStringId, (Graphics)null, 0, 0, 3);
        b.boxWidth = b.maxLineWidth + 4;
        b.boxHeight = b.blockHeight;
        b.boxLeft = 120 - b.boxWidth / 2;
        b.boxTop = 160 - b.boxHeight / 2;
        if (!b.isCompact) {
            b.boxTop = 320 - b.boxHeight - 40;
        }
        else if (b.currentItem >= 4) {
            b.boxTop += 20;
        }
    }
    
    /**
     * Draws the loading screen in state 0 and the browsing screen in state 1; other states draw
     * nothing after the clip reset.
     */
    public static void paint(final Graphics g) {
        g.setClip(0, 0, 240, 320);
        if (!b.hasItems) {
            return;
        }
        switch (b.state) {
            case 0: {
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                drawProgressBar(g, 160, 180, b.introStep, b.introStepCount);
                if (b.introText != null) {
                    if (b.introText.trim().equals("")) {
                        break;
                    }
                    g.setColor(16777215);
                    // Small plain system font, with the text bottom-centred just above the
                    // progress bar at row 160.
                    g.setFont(Font.getFont(0, 0, 8));
                    g.drawString(b.introText, 120, 155, 33);
                    break;
                }
                break;
            }
            case 1: {
                g.setClip(0, 0, 240, 320);
                int n = 201756;
                int n2 = 35031;
                if (b.isCompact && b.currentItem >= 4) {
                    n = 16756742;
                    n2 = 16052737;
                }
                if (b.currentItem == 3) {
                    n = 16756742;
                    n2 = 16052737;
                }
                final int n3 = 16777215;
                drawGradientBackground(g, 0, 0, 240, 320, n, n2);
                drawCornerIcons(g);
                // n4 is the item image's top, n5 the title's y and n6 its anchor, either
                // HCENTER|TOP (17) or HCENTER|VCENTER (3).
                int n4 = 10;
                int n5 = 39;
                int n6 = 17;
                final boolean hasImage = b.itemImages[b.currentItem] != null;
                if (b.isCompact) {
                    n4 = 15;
                    // Compact layouts place the title below the image using its height, so
                    // itemImages[currentItem] must be non-null here.
                    n5 = 160 + (15 + b.itemImages[b.currentItem].getHeight()) / 2;
                    n6 = 3;
                }
                else if (!b.inCategory) {
                    n5 = 160;
                    n6 = 3;
                }
                if (b.currentItem == 3) {
                    if (b.promoText != null && b.promoText.length() > 0) {
                        n5 = 120;
                        drawText(b.promoText, g, 120, 220, 3);
                    }
                    g.drawImage(b.promoImage, 120, n5, 3);
                }
                if (b.inCategory) {
                    // Row height is the larger of two text lines and the first listed image, plus
                    // padding (14 with the info box, 8 without). The list runs from below the
                    // category title down to the box top or the screen bottom.
                    int height = Math.max(2 * b.lineHeight, b.categoryImages[b.categoryIndex][b.categoryItemIndex[b.categoryIndex][0]].getHeight());
                    b.skipNextDraw = true;
                    drawStringById(b.currentCategory, (Graphics)null, 0, 0, 0);
                    final int n7 = n5 + b.blockHeight;
                    final int listBottom;
                    int n8;
                    if (b.categoryIndex == 2) {
                        height += 14;
                        listBottom = b.boxTop;
                        n8 = 10;
                    }
                    else {
                        height += 8;
                        listBottom = 320;
                        n8 = 10;
                    }
                    b.visibleItems = b.itemsInCategory;
                    // If the rows do not fit, 28 more pixels are reserved for the scroll arrows.
                    // For example, with list top 59, limit 320, row height 60 and five links, 251
                    // / 60 = 4 < 5, so visibleItems = 223 / 60 = 3 and the rows start at 59 + 5 +
                    // (251 - 180) / 2 = 99.
                    if ((listBottom - n7 - n8) / height < b.itemsInCategory) {
                        b.visibleItems = (listBottom - n7 - n8 - 28) / height;
                    }
                    final int n9 = n7 + 5 + (listBottom - n7 - n8 - b.visibleItems * height) / 2;
                    if (b.visibleItems < b.itemsInCategory) {
                        if (b.selectedIndex > 0) {
                            drawTriangleArrow(g, 120, n9 - 14, 16, 65535, true, false);
                        }
                        if (b.selectedIndex < b.itemsInCategory - 1) {
                            drawTriangleArrow(g, 120, n9 + b.visibleItems * height + 14, 16, 65535, true, true);
                        }
                    }
                    // Rows are placed by their vertical centre; the white rectangle frames the
                    // selected row relative to scrollOffset.
                    final int n10 = n9 + height / 2;
                    final int n11 = b.selectedIndex - b.scrollOffset;
                    for (int i = b.scrollOffset; i < b.scrollOffset + b.visibleItems; ++i) {
                        final int index = b.categoryItemIndex[b.categoryIndex][i];
                        g.drawImage(b.categoryImages[b.categoryIndex][index], 27, n10 + height * (i - b.scrollOffset), 6);
                        drawText(wrapText(getString(b.categoryItemIds[b.categoryIndex][index]), 192 - b.categoryImages[b.categoryIndex][index].getWidth() - 2), g, 27 + b.categoryImages[b.categoryIndex][index].getWidth() + 2, n10 + height * (i - b.scrollOffset) + 0, 6);
                    }
                    g.setColor(n3);
                    g.drawRect(24, n10 - height / 2 + height * n11, 192, height);
                }
                if (hasImage) {
                    g.drawImage(b.itemImages[b.currentItem], 120, n4, 17);
                }
                // Ids up to 4 are wrapped to 230 pixels as strings; higher ids are drawn raw, so
                // their own breaks and font bytes apply.
                if (b.currentCategory <= 4) {
                    drawText(wrapText(getString(b.currentCategory), 230), g, 120, n5, n6);
                }
                else {
                    drawStringById(b.currentCategory, g, 120, n5, n6);
                }
                if (b.isCompact && b.currentItem >= 4) {
                    drawStringById(23, g, 133, 108, 3);
                }
                // The info box blinks, showing in the second half of every second.
                if (System.currentTimeMillis() % 1000L > 500L) {
                    drawInfoBox(g);
                }
                if (b.itemCount <= 1) {
                    break;
                }
                int n12 = Math.abs((int)System.currentTimeMillis());
                // The arrow offset bounces between -3 and 4 pixels with a 700 ms period; for
                // example, t/50 % 14 = 0 gives 4 and 7 gives -3.
                final int n13 = Math.abs(n12 / 50 % 14 - 7) - 3;
                n12 = 1;
                int n14 = 3;
                // A pressed arrow switches to its highlighted icon, and blinkCounter counts those
                // frames; after more than four, the highlight ends.
                if (b.arrowLeftPressed) {
                    n12 = 0;
                    ++b.blinkCounter;
                }
                g.drawImage(b.iconImages[n12], 2 + n13, 160, 6);
                if (b.arrowRightPressed) {
                    n14 = 2;
                    ++b.blinkCounter;
                }
                g.drawImage(b.iconImages[n14], 238 - n13, 160, 10);
                if (b.blinkCounter > 4) {
                    b.arrowLeftPressed = false;
                    b.arrowRightPressed = false;
                    b.blinkCounter = 0;
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Draws a white triangle with an inset triangle of color inside it. b selects vertical (tip at
     * n, n2) or horizontal, and b2 flips the direction. The size is forced odd so both halves
     * match; for example, 16 becomes 15 with a half-width of 7. Vertical with b2 false puts the
     * base below the tip, giving an upward arrow.
     */
    private static void drawTriangleArrow(final Graphics graphics, final int n, final int n2, int n3, final int color, final boolean b, final boolean b2) {
        final int n4 = b2 ? -1 : 1;
        if (n3 % 2 == 0) {
            --n3;
        }
        graphics.setColor(16777215);
        if (b) {
            graphics.fillTriangle(n, n2, n - (n3 >> 1), n2 + n4 * (n3 >> 1), n + (n3 >> 1), n2 + n4 * (n3 >> 1));
        }
        else {
            graphics.fillTriangle(n, n2, n - n4 * (n3 >> 1), n2 - (n3 >> 1), n - n4 * (n3 >> 1), n2 + (n3 >> 1));
        }
        graphics.setColor(color);
        if (b) {
            graphics.fillTriangle(n, n2 + n4, n - (n3 >> 1) + 2, n2 + n4 * (n3 >> 1) - n4, n + (n3 >> 1) - 2, n2 + n4 * (n3 >> 1) - n4);
        }
        else {
            graphics.fillTriangle(n - n4, n2, n - n4 * (n3 >> 1) + n4, n2 - (n3 >> 1) + 2, n - n4 * (n3 >> 1) + n4, n2 + (n3 >> 1) - 2);
        }
    }
    
    /**
     * Drawn only when showBox is set; the string is centred 3 pixels above the box's middle.
     */
    private static void drawInfoBox(final Graphics graphics) {
        if (b.showBox) {
            graphics.setColor(b.highlightColor);
            graphics.fillRect(b.boxLeft, b.boxTop, b.boxWidth, b.boxHeight);
            drawStringById(b.titleStringId, graphics, 120, b.boxTop + b.boxHeight / 2 - 3, 3);
        }
    }
    
    /**
     * The anchors place the icons at the bottom-left and bottom-right corners, 2 pixels in from
     * the sides.
     */
    private static void drawCornerIcons(final Graphics graphics) {
        if ((b.iconMask & 0x1) != 0x0) {
            graphics.drawImage(b.iconImages[5], 2, 318, 36);
        }
        if ((b.iconMask & 0x2) != 0x0) {
            graphics.drawImage(b.iconImages[4], 238, 318, 40);
        }
    }
}
