/*
 * Loads a packed sprite resource from a byte array into parallel lookup tables (frames, parts,
 * entries, cells, sequences), per-layer palettes, and either compressed per-frame pixels or one
 * spliced atlas image per layer. Drawing walks entry → parts (renderFrame/renderPart, which may
 * nest entries) → drawFrameImage, which builds images lazily through buildLayer and
 * getFramePixels. The same walk also measures: the static renderMode switches drawFrameImage from
 * drawing to growing the static bounds fields. Text routines map bytes through charIndex to parts
 * of entry 0 and share the static textStart/textEnd window and lineData buffer. setGraphics must
 * be called before any real draw, because the Graphics is a single static shared by every
 * instance.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteFont
{
  /**
   * Shared by every instance; only drawFrameImage reads it, for clipping and drawing, so it must
   * be set before drawing with renderMode 0.
   */
  private static Graphics graphics;

  /**
   * Both arrays get identical colors at load; getFramePixels reads only palettes. There are always
   * 17 slots, and slots at or past layerCount stay null.
   */
  public int[][] basePalettes;
  public int[][] palettes;
  /**
   * A stored count of 0 means 256 colors.
   */
  public int colorCount;
  public int layerCount;
  /**
   * Set when any loaded palette entry is not fully opaque; frames decoded on demand in
   * drawFrameImage pass this font-wide value to createRGBImage.
   */
  public boolean hasAlpha;

  /**
   * Read only when the file type byte is 1. drawFrameImage uses them as the source position in the
   * atlas image, so coordinates range from 0 to 255.
   */
  public byte atlasX[];
  public byte atlasY[];
  /**
   * Unsigned bytes, so a frame is at most 255 pixels on a side.
   */
  public byte frameWidth[];
  public byte frameHeight[];
  /**
   * load never allocates this. While it is null, buildLayer builds every frame in range. In
   * renderMode 3, drawFrameImage sets bit (flags & 7) for each frame it reaches.
   */
  public byte frameDirty[];
  /**
   * Entry i owns the parts entryPartStart[i] to entryPartStart[i] + entryPartCount[i] - 1.
   */
  public byte entryPartCount[];
  public short entryPartStart[];
  /**
   * Parallel per-part arrays. In partFlags, the low 4 bits are XORed into the transform flags, bit
   * 0x10 makes partFrame name a nested entry, and bits 0xC0 become bits 8-9 of the frame or entry
   * index.
   */
  public byte partFrame[];
  public byte partOffsetX[];
  public byte partOffsetY[];
  public byte partFlags[];
  /**
   * Sequence i owns the cells seqStart[i] onward, seqLength[i] of them, in the same way that
   * entries own parts.
   */
  public byte seqLength[];
  public short seqStart[];
  /**
   * Parallel per-cell arrays, laid out like the part arrays: a frame or entry index extended by
   * cellFlags bits 0xC0, an offset, and flags whose low 4 bits are XORed into the transform.
   */
  public byte cellFrame[];
  public byte cellValue[];
  public byte cellOffsetX[];
  public byte cellOffsetY[];
  public byte cellFlags[];
  /**
   * Maps a text byte above 32 to a part index within entry 0. load does not fill it.
   */
  public byte charIndex[];

  /**
   * Start of each frame's compressed bytes inside pixelData, filled by the two-pass copy in load.
   */
  public int frameDataOffset[];

  /**
   * 25 optional frame-to-frame tables built by setRemap; drawFrameImage applies the table at
   * remapIndex, and -1 turns remapping off.
   */
  public short remapTables[][];
  public int remapIndex;

  /**
   * Bit 0x1000000 selects the palette and per-frame pixel path. Bit 0x20000000 selects the
   * single-atlas-image path.
   */
  public int headerFlags;
  public short pixelFormat;
  /**
   * pixelMask and pixelShift are used only by the packed-run pixel format.
   */
  public int currentLayer, pixelMask, pixelShift;
  public byte[] pixelData;
  /**
   * Static scratch area that getFramePixels fills and returns, so each decode overwrites the last
   * one. A frame's w*h must fit in 16384 pixels (for example 128x128).
   */
  public static int[] rowBuffer = new int[16384];
  /**
   * Output buffer returned by wrapText and shared by all instances. Slot 0 holds the line count,
   * so at most 49 (end, width) pairs fit.
   */
  public static short[] lineData = new short[100];
  /**
   * savedLayer is the layer restored after inline color switches in text.
   */
  public int savedLayer, frameCount;
  public byte[][] layerBytes;
  public Image[][] layerImages;
  /**
   * drawTextLine saves and restores currentLayer only when this is already true on entry.
   * drawLineRange clears it before each line so that color switches carry across lines, and
   * restores the layer itself at the end.
   */
  public boolean drawing;

  /**
   * 0 draws, 1 only grows the bounds fields, and 3 only marks frameDirty. Every measuring method
   * resets it to 0 afterwards.
   */
  public static int renderMode = 0;
  /**
   * Results of measureText, used by drawTextLine for alignment.
   */
  public static int textWidth, textHeight;
  /**
   * Extra pixels added between text lines on top of frame 0's height.
   */
  public int lineGap = 0;
  /**
   * When non-negative, these limit measureText and drawTextLine to the bytes [textStart, textEnd).
   * Multi-line drawing resets both to -1.
   */
  public static int textStart = -1, textEnd = -1;

  /**
   * Indexed by the low three transform flag bits to choose the drawRegion transform argument.
   */
  public static final int TRANSFORMS[] =
  {
    0, 2, 1, 3, 5, 7, 4, 6
  };

  /**
   * Reads little-endian fields in a fixed order: type byte, frame count, optional atlas
   * coordinates, frame sizes, parts, entries, cells, sequences, two skipped bytes, 32-bit header
   * flags, then palette and pixel data and/or atlas data. A section with count 0 leaves its arrays
   * null. A truncated array throws ArrayIndexOutOfBoundsException.
   */
  public final void load(byte fileData[], int dataOffset)
  {
    int i, pos, fileType;
    pos = dataOffset;

    fileType = fileData[pos++];

    // Each count is unsigned 16-bit; for example, bytes 0x2C 0x01 give 300.
    frameCount = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8);

    if(frameCount > 0)
    {
      if(fileType == 1)
      {
        atlasX = new byte[frameCount];
        atlasY = new byte[frameCount];

        System.arraycopy(fileData, pos, atlasX, 0, frameCount);
        pos += frameCount;

        System.arraycopy(fileData, pos, atlasY, 0, frameCount);
        pos += frameCount;
      }

      frameWidth = new byte[frameCount];
      frameHeight = new byte[frameCount];

      System.arraycopy(fileData, pos, frameWidth, 0, frameCount);
      pos += frameCount;

      System.arraycopy(fileData, pos, frameHeight, 0, frameCount);
      pos += frameCount;
    }

    int partCount = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8);

    if(partCount > 0)
    {
      partFrame = new byte[partCount];
      partOffsetX = new byte[partCount];
      partOffsetY = new byte[partCount];
      partFlags = new byte[partCount];

      System.arraycopy(fileData, pos, partFrame, 0, partCount);
      pos += partCount;

      System.arraycopy(fileData, pos, partOffsetX, 0, partCount);
      pos += partCount;

      System.arraycopy(fileData, pos, partOffsetY, 0, partCount);
      pos += partCount;

      System.arraycopy(fileData, pos, partFlags, 0, partCount);
      pos += partCount;
    }

    int entryCount = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8);

    if(entryCount > 0)
    {
      entryPartCount = new byte[entryCount];
      entryPartStart = new short[entryCount];

      System.arraycopy(fileData, pos, entryPartCount, 0, entryCount);
      pos += entryCount;

      // precompute part starts
      short partStart = 0;
      // Starts are running sums of the counts. Counts 3, 2 and 4 give starts 0, 3 and 5. The short
      // accumulator wraps past 32767.
      for(i = 0; i < entryCount; i++)
      {
        entryPartStart[i] = partStart;

        partStart += entryPartCount[i] & 0xFF;
      }
    }

    int cellCount = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8);

    if(cellCount > 0)
    {
      cellFrame = new byte[cellCount];
      cellValue = new byte[cellCount];
      cellOffsetX = new byte[cellCount];
      cellOffsetY = new byte[cellCount];
      cellFlags = new byte[cellCount];

      System.arraycopy(fileData, pos, cellFrame, 0, cellCount);
      pos += cellCount;

      System.arraycopy(fileData, pos, cellValue, 0, cellCount);
      pos += cellCount;

      System.arraycopy(fileData, pos, cellOffsetX, 0, cellCount);
      pos += cellCount;

      System.arraycopy(fileData, pos, cellOffsetY, 0, cellCount);
      pos += cellCount;

      System.arraycopy(fileData, pos, cellFlags, 0, cellCount);
      pos += cellCount;
    }

    int seqCount = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8);

    if(seqCount > 0)
    {
      seqLength = new byte[seqCount];
      seqStart = new short[seqCount];

      System.arraycopy(fileData, pos, seqLength, 0, seqCount);
      pos += seqCount;

      // precompute sequence starts
      short seqAcc = 0;

      for(i = 0; i < seqCount; i++)
      {
        seqStart[i] = seqAcc;

        seqAcc += seqLength[i] & 0xFF;
      }
    }

    // two bytes that are not used
    pos++;
    pos++;

    headerFlags = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8) + ((fileData[pos++] & 255) << 16) + ((fileData[pos++] & 255) << 24);

    if((headerFlags & 0x1000000) != 0)
    {
      // Stored in a short, so it is compared as a signed value below.
      short paletteFormat = (short)((fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8));

      layerCount = fileData[pos++] & 255;
      colorCount = fileData[pos++] & 0xFF;

      if(colorCount == 0)
        colorCount = 256;

      // Always 17 slots, whatever layerCount is; only the first layerCount slots are filled.
      palettes = new int[17][];
      basePalettes = new int[17][];

      for(int layer = 0; layer < layerCount; layer++)
      {
        palettes[layer] = new int[colorCount];
        basePalettes[layer] = new int[colorCount];

        // 32-bit colors are stored unchanged. An alpha byte below 0xFF marks the font as having
        // alpha.
        if(paletteFormat == -30584)
        {
          for(i = 0; i < colorCount; i++)
          {
            int px = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8) + ((fileData[pos++] & 255) << 16) + ((fileData[pos++] & 255) << 24);

            if((px & -16777216) != -16777216)
              hasAlpha = true;

            palettes[layer][i] = px;
            basePalettes[layer][i] = px;
          }
        }
        else if(paletteFormat == 17476)
        {
          for(i = 0; i < colorCount; i++)
          {
            int px = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8);

            if((px & 61440) != 61440)
              hasAlpha = true;

            // expand ARGB4444 to ARGB8888
            int argb = ((px & 61440) << 16) | ((px & 61440) << 12) | ((px & 3840) << 12) | ((px & 3840) << 8) | ((px & 240) << 8)
              | ((px & 240) << 4) | ((px & 15) << 4) | (px & 15);

            // Each 4-bit channel is repeated into a full byte. For example, 0xF8C4 becomes
            // 0xFF88CC44.
            palettes[layer][i] = argb;
            basePalettes[layer][i] = argb;
          }
        }
        else if(paletteFormat == 25861)
        {
          for(i = 0; i < colorCount; i++)
          {
            int px = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8);
            int alpha = -16777216;

            // magenta marks the transparent color
            if(px == 63519)
            {
              alpha = 0;
              hasAlpha = true;
            }

            // Each 5-6-5 channel is moved to the top of its byte, and the low bits stay zero. For
            // example, 0xF800 becomes 0xFFF80000.
            int argb = alpha | ((px & 0xF800) << 8) | ((px & 2016) << 5) | ((px & 31) << 3);
            palettes[layer][i] = argb;
            basePalettes[layer][i] = argb;
          }
        }
      }

      // Selects the decoder branch used later in getFramePixels.
      pixelFormat = (short)((fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8));

      if(pixelFormat == 25840)
      {
        pixelMask = 1;
        pixelShift = 0;

        // Counts the bits needed to hold colorCount - 1. With 16 colors, i goes 15, 7, 3, 1,
        // giving shift 4 and mask 15. With 256 colors the shift is 8, leaving no run bits. With 1
        // color, mask and shift are 0.
        for(i = colorCount - 1; i != 0; i >>= 1)
        {
          pixelMask <<= 1;
          pixelShift++;
        }

        pixelMask--;
      }

      if(frameCount > 0)
      {
        // Each frame's block is prefixed by a 16-bit size. The first pass only sums the sizes so
        // pixelData can be allocated once. The second pass copies each block to its recorded
        // offset.
        frameDataOffset = new int[frameCount];

        // first pass only measures the frame data
        int scan = pos;
        int pixelDataTotal = 0;

        for(i = 0; i < frameCount; i++)
        {
          int dataSize = (fileData[scan++] & 255) + ((fileData[scan++] & 255) << 8);

          frameDataOffset[i] = pixelDataTotal;

          pixelDataTotal += dataSize;
          scan += dataSize;
        }

        pixelData = new byte[pixelDataTotal];

        for(i = 0; i < frameCount; i++)
        {
          int dataSize = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8);

          System.arraycopy(fileData, pos, pixelData, frameDataOffset[i], dataSize);
          pos += dataSize;
        }
      }
    }

    // Builds one image per layer by splicing shared bytes and per-layer bytes into a single
    // reusable buffer, then decoding that buffer with Image.createImage.
    if((headerFlags & 0x20000000) != 0)
    {
      layerCount = fileData[pos++] & 255;
      colorCount = fileData[pos++] & 0xFF;

      if(colorCount == 0)
        colorCount = 256;

      int dataSize = (fileData[pos++] & 255) + ((fileData[pos++] & 255) << 8);

      // Layout for 16 colors: off2 = 33 + 48 + 12 = 93, off1 = 93 + 16 + 12 = 121, and the total
      // is 121 + dataSize. The first 41 bytes, the 8 bytes at off2 and the data at off1 are shared
      // by all layers.
      int off2 = 33 + colorCount * 3 + 12;
      int off1 = off2 + colorCount + 12;
      int total = off1 + dataSize;
      pixelData = new byte[total];

      System.arraycopy(fileData, pos, pixelData, 0, 41);
      pos += 41;

      System.arraycopy(fileData, pos, pixelData, off2, 8);
      pos += 8;

      System.arraycopy(fileData, pos, pixelData, off1, dataSize);
      pos += dataSize;

      layerBytes = new byte[layerCount][];

      // Each layer record is one length byte n, followed by colorCount*3 + 4 bytes, n bytes, and 4
      // final bytes.
      int headLen1 = colorCount * 3 + 4;

      for(i = 0; i < layerCount; i++)
      {
        int len = fileData[pos++] & 255;
        len = headLen1 + len + 4;
        layerBytes[i] = new byte[len];
        System.arraycopy(fileData, pos, layerBytes[i], 0, len);
        pos += len;
      }

      layerImages = new Image[layerCount][];

      for(i = 0; i < layerCount; i++)
      {
        // The per-layer head goes at 41, right before the shared 8 bytes at off2; move then skips
        // those 8 bytes so they are kept.
        System.arraycopy(layerBytes[i], 0, pixelData, 41, headLen1);
        int move = 41 + headLen1;
        move += 8;
        int len2 = layerBytes[i].length - headLen1 - 4;
        System.arraycopy(layerBytes[i], headLen1, pixelData, move, len2);
        // The n per-layer bytes are padded with 0xFF up to colorCount. With 16 colors and n = 10,
        // six 0xFF bytes follow, then the 4 tail bytes end exactly at off1.
        move += len2;
        // pad the remaining entries with 0xFF
        for(int j = len2; j < colorCount; j++)
        {
          pixelData[move++] = (byte)0xFF;
        }
        System.arraycopy(layerBytes[i], headLen1 + len2, pixelData, move, 4);

        layerImages[i] = new Image[1];
        // The buffer is overwritten for the next layer, so each image must be decoded before the
        // loop moves on.
        layerImages[i][0] = Image.createImage(pixelData, 0, total);
        System.out.println("imageid=" + i);
      }

      // Both splice buffers are dropped once every layer image exists.
      pixelData = null;
      layerBytes = null;
    }

    // Every load resets the remap slots and disables remapping.
    remapTables = new short[25][];
    remapIndex = -1;

    System.gc();
  }

  /**
   * Pre-renders frames startFrame through endFrame of one layer into cached images; endFrame -1
   * means the last frame. When sourceLayer is 0 or more, image references are shared from that
   * layer, so it must already be built. Frames that are skipped stay null and are decoded on each
   * draw.
   */
  public final void buildLayer(int layer, int startFrame, int endFrame, int sourceLayer)
  {
    if(frameCount == 0)
      return;

    if(endFrame == -1)
      endFrame = frameCount - 1;

    if(layerImages == null)
    {
      layerImages = new Image[layerCount][];
    }

    if((headerFlags & 0x1000000) != 0)
    {
      if(layerImages[layer] == null)
        layerImages[layer] = new Image[frameCount];

      if(sourceLayer >= 0)
      {
        for(int i = startFrame; i <= endFrame; i++)
        {
          layerImages[layer][i] = layerImages[sourceLayer][i];
        }
      }
      else
      {
        // getFramePixels reads palettes[currentLayer], so the layer is switched temporarily and
        // restored after the loop.
        int oldLayer = currentLayer;
        currentLayer = layer;
        System.gc();

        for(int i = startFrame; i <= endFrame; i++)
        {
          // With a dirty table, only frames that renderMode 3 marked are built.
          if(frameDirty == null || frameDirty[i] != 0)
          {
            int w = frameWidth[i] & 0xFF;
            int h = frameHeight[i] & 0xFF;
            int px[];

            if(w > 0 && h > 0)
            {
              px = getFramePixels(i);
              if(px != null)
              {
                boolean hasAlphaLocal = false;
                int imgSize = w * h;

                // Stops at the first non-opaque pixel, so only frames that need alpha processing
                // get it.
                for(int p = 0; p < imgSize; p++)
                {
                  if((px[p] & -16777216) != -16777216)
                  {
                    hasAlphaLocal = true;
                    break;
                  }
                }

                layerImages[layer][i] = Image.createRGBImage(px, w, h, hasAlphaLocal);
              }
            }
          }
        }

        System.gc();
        currentLayer = oldLayer;
      }
    }

    // Any exception here is swallowed, and the slot keeps whatever it held before.
    if((headerFlags & 0x20000000) != 0)
    {
      try
      {
        if(layerImages[layer] == null)
          layerImages[layer] = new Image[1];

        int headLen = colorCount * 3 + 4;
        int tailLen = colorCount + 4;

        System.arraycopy(layerBytes, layer * (headLen + tailLen), pixelData, 41, headLen);
        System.arraycopy(layerBytes, layer * (headLen + tailLen) + headLen, pixelData, 41 + headLen + 8, tailLen);

        Image img = Image.createImage(pixelData, 0, pixelData.length);
        layerImages[layer][0] = img;
      }
      catch (Exception ex)
      {
      }
    }

    System.gc();
  }

  /**
   * After this, getFramePixels returns null, so only frames already cached in layerImages can
   * still be drawn.
   */
  public final void release()
  {
    if((headerFlags & 0x20000000) != 0)
      layerBytes = null;

    pixelData = null;
    frameDataOffset = null;

    System.gc();
  }

  /**
   * On first use of a slot, builds an identity table over all frames, then applies little-endian
   * (source, target) 16-bit pairs. For example, bytes 05 00 09 00 make frame 5 draw as frame 9.
   * null data changes nothing, and a partial last pair throws.
   */
  public final void setRemap(int index, byte data[])
  {
    if(data == null)
      return;

    if(remapTables[index] == null)
    {
      remapTables[index] = new short[frameCount];

      for(short i = 0; i < frameCount; i++)
        remapTables[index][i] = i;
    }

    for(int i = 0; i < data.length; )
    {
      int src = (data[i++] & 255) + ((data[i++] & 255) << 8);
      int dst = (data[i++] & 255) + ((data[i++] & 255) << 8);

      remapTables[index][src] = (short)dst;
    }
  }

  /**
   * Reads the offset-th cell of a sequence as an unsigned value.
   */
  public final int getCellValue(int sequenceIndex, int offset)
  {
    return cellValue[seqStart[sequenceIndex] + offset] & 255;
  }

  public final int getSeqLength(int index)
  {
    return seqLength[index] & 0xFF;
  }

  public final int getPartCount(int index)
  {
    return entryPartCount[index] & 0xFF;
  }

  /**
   * Running extremes written by drawFrameImage in renderMode 1. The right and bottom values are
   * exclusive (x + w, y + h).
   */
  public static int boundsLeft, boundsTop, boundsRight, boundsBottom;

  public final void getEntryBounds(int bounds[], int index, int subIndex, int x, int y, int flags)
  {
    measureEntry(bounds, index, subIndex, x, y, flags);
  }

  public final void getFrameBounds(int bounds[], int index, int x, int y, int flags)
  {
    measureFrame(bounds, index, x, y, flags);
  }

  /**
   * Measures one frame image. If the frame has zero size, the sentinels ±102400 are returned
   * unchanged.
   */
  public final void getRenderBounds(int bounds[], int index, int x, int y, int flags)
  {
    boundsLeft   = 102400;
    boundsTop  = 102400;
    boundsRight  = -102400;
    boundsBottom = -102400;

    renderMode = 1;
    drawFrameImage(index, x, y, flags);

    renderMode = 0;

    bounds[0] = boundsLeft;
    bounds[1] = boundsTop;
    bounds[2] = boundsRight;
    bounds[3] = boundsBottom;
  }

  /**
   * Affects every instance, because graphics is static.
   */
  public static void setGraphics(Graphics g)
  {
    graphics = g;
  }

  public final void drawEntryGraphics(Graphics g, int index, int subIndex, int x, int y, int flags)
  {
    setGraphics(g);
    drawEntry(index, subIndex, x, y, flags);
  }

  public final void drawFrame(Graphics g, int index, int x, int y, int flags)
  {
    setGraphics(g);
    renderFrame(index, x, y, flags);
  }

  public final void renderFrameGraphics(Graphics g, int index, int x, int y, int flags)
  {
    setGraphics(g);
    drawFrameImage(index, x, y, flags);
  }

  /**
   * Runs the drawEntry walk in measuring mode, so nothing is drawn and only the bounds fields
   * grow.
   */
  private void measureEntry(int bounds[], int index, int subIndex, int x, int y, int flags)
  {
    boundsLeft   = 102400;
    boundsTop  = 102400;
    boundsRight  = -102400;
    boundsBottom = -102400;

    renderMode = 1;
    drawEntry(index, subIndex, x, y, flags);

    renderMode = 0;

    bounds[0] = boundsLeft;
    bounds[1] = boundsTop;
    bounds[2] = boundsRight;
    bounds[3] = boundsBottom;
  }

  /**
   * Same as measureEntry but walks renderFrame, with wider sentinels (±26214400) returned if
   * nothing is reached.
   */
  private void measureFrame(int bounds[], int index, int x, int y, int flags)
  {
    boundsLeft = 26214400;
    boundsTop  = 26214400;
    boundsRight  = -26214400;
    boundsBottom = -26214400;

    renderMode = 1;
    renderFrame(index, x, y, flags);
    renderMode = 0;

    bounds[0] = boundsLeft;
    bounds[1] = boundsTop;
    bounds[2] = boundsRight;
    bounds[3] = boundsBottom;
  }

  // draws all parts of a frame entry
  public final void renderFrame(int index, int x, int y, int flags)
  {
    // Parts are drawn in stored order, so later parts land on top.
    int partCount = entryPartCount[index] & 0xFF;

    for(int i = 0; i < partCount; i++)
      renderPart(index, i, x, y, flags);
  }

  private void renderPart(int index, int subIndex, int x, int y, int flags)
  {
    int partIndex = entryPartStart[index] + subIndex;
    int partFlag = partFlags[partIndex] & 0xFF;
    // Bits 6-7 of the part flags become bits 8-9 of the index. partFrame 0x10 with flag 0x40 gives
    // 0x110 = 272.
    int frameId = (partFrame[partIndex] & 0xFF) | ((partFlag & 0xC0) << 2);

    // Bit 1 mirrors the x offset and bit 2 mirrors the y offset. Bit 4 swaps axes, so the stored x
    // offset moves y and the stored y offset moves x.
    if((flags & 4) != 0)
    {
      // axes swapped
      if((partFlag & 0x10) != 0)
      {
        if((flags & 1) != 0)
        {
          y -= partOffsetX[partIndex];
        }
        else
        {
          y += partOffsetX[partIndex];
        }

        if((flags & 2) != 0)
        {
          x -= partOffsetY[partIndex];
        }
        else
        {
          x += partOffsetY[partIndex];
        }
      }
      else
      {
        // For a single frame, mirroring also subtracts the frame's own size. With offset 5, width
        // 20 and a flip, x drops by 25, so the image spans x-25 to x-5, mirroring x+5 to x+25.
        if((flags & 1) != 0)
        {
          y -= partOffsetX[partIndex] + (frameWidth[frameId] & 0xFF);
        }
        else
        {
          y += partOffsetX[partIndex];
        }
        if((flags & 2) != 0)
        {
          x -= partOffsetY[partIndex] + (frameHeight[frameId] & 0xFF);
        }
        else
        {
          x += partOffsetY[partIndex];
        }
      }
    }
    else
    {
      if((partFlag & 0x10) != 0)
      {
        if((flags & 1) != 0)
        {
          x -= partOffsetX[partIndex];
        }
        else
        {
          x += partOffsetX[partIndex];
        }

        if((flags & 2) != 0)
        {
          y -= partOffsetY[partIndex];
        }
        else
        {
          y += partOffsetY[partIndex];
        }
      }
      else
      {
        // Nested entries skip this size correction because they place their own parts.
        if((flags & 1) != 0)
        {
          x -= partOffsetX[partIndex] + (frameWidth[frameId] & 0xFF);
        }
        else
        {
          x += partOffsetX[partIndex];
        }

        if((flags & 2) != 0)
        {
          y -= partOffsetY[partIndex] + (frameHeight[frameId] & 0xFF);
        }
        else
        {
          y += partOffsetY[partIndex];
        }
      }
    }

    // flag 0x10 marks a nested entry instead of a single frame
    if((partFlag & 0x10) != 0)
    {
      // Recurses with frameId read as an entry index. The part's low flag bits are XORed in, so
      // two flips cancel out.
      renderFrame(frameId, x, y, flags ^ (partFlag & 15));
    }
    else
    {
      drawFrameImage(frameId, x, y, flags ^ (partFlag & 15));
    }
  }

  /**
   * Offsets the chosen cell of a sequence and renders the entry it names. Unlike part offsets,
   * cell offsets are mirrored by bits 1 and 2 but never swapped by bit 4.
   */
  public final void drawEntry(int index, int subIndex, int x, int y, int flags)
  {
    int cellIndex = seqStart[index] + subIndex;
    int frameId = (cellFrame[cellIndex] & 0xFF) | ((cellFlags[cellIndex] & 0xC0) << 2);

    if((flags & 4) != 0)
    {
      if((flags & 1) != 0)
        x -= cellOffsetX[cellIndex];
      else
        x += cellOffsetX[cellIndex];

      if((flags & 2) != 0)
        y -= cellOffsetY[cellIndex];
      else
        y += cellOffsetY[cellIndex];
    }
    else
    {
      if((flags & 1) != 0)
        x -= cellOffsetX[cellIndex];
      else
        x += cellOffsetX[cellIndex];

      if((flags & 2) != 0)
        y -= cellOffsetY[cellIndex];
      else
        y += cellOffsetY[cellIndex];
    }

    renderFrame(frameId, x, y, flags ^ (cellFlags[cellIndex] & 15));
  }

  private void drawFrameImage(int index, int x, int y, int flags)
  {
    // The remap is applied before every mode, so measuring and dirty marking also see the
    // replacement frame.
    if(remapIndex >= 0 && remapTables[remapIndex] != null)
      index = remapTables[remapIndex][index];

    if(renderMode == 3)
    {
      frameDirty[index] = (byte)(frameDirty[index] | (1 << (flags & 7)));
      return;
    }

    int w = frameWidth[index] & 0xFF;
    int h = frameHeight[index] & 0xFF;

    if(w <= 0 || h <= 0)
      return;

    // Measuring uses the unswapped w and h even when bit 4 is set.
    if(renderMode == 1)
    {
      if(x < boundsLeft)
        boundsLeft = x;

      if(y < boundsTop)
        boundsTop = y;

      if((x+w) > boundsRight)
        boundsRight = x+w;

      if((y+h) > boundsBottom)
        boundsBottom = y+h;
    }
    else
    {
      int fx = graphics.getClipX();
      int fy = graphics.getClipY();
      int fw = graphics.getClipWidth();
      int fh = graphics.getClipHeight();

      // Skips frames that lie wholly outside the clip. With clip 0,0,240,320, a frame at x = -30
      // with w = 20 ends at -10, so it is skipped.
      if(x+w < fx || y+h < fy || x >= fx+fw || y >= fy+fh)
        return;

      Image img = null;

      // In atlas mode every frame is a region of the layer's single image, which is built on the
      // first draw.
      if((headerFlags & 0x20000000) != 0)
      {
        if(layerImages == null || layerImages[currentLayer] == null)
          buildLayer(currentLayer, 0, 0, 0);

        img = layerImages[currentLayer][0];

        switch(renderMode)
        {
        case 0:
          graphics.drawRegion(img, atlasX[index]&0xFF, atlasY[index]&0xFF, w, h, TRANSFORMS[flags & 7], x, y, 0);
          break;

        default:
          break;
        }

        return;
      }

      if((headerFlags & 0x1000000) != 0)
      {
        // Uses the cached image if there is one. Otherwise the frame is decoded and wrapped in a
        // new image that is not stored, so it is decoded again on every draw.
        if(layerImages != null && layerImages[currentLayer] != null)
          img = layerImages[currentLayer][index];

        if(img == null){
          int[] px;
          if((px = getFramePixels(index)) == null)
            return;

          img = Image.createRGBImage(px, w, h, hasAlpha);
        }

        switch(renderMode)
        {
        case 0:
          // An untransformed frame uses drawImage directly.
          if((flags & 7) == 0)
          {
            graphics.drawImage(img, x, y, 0);
            return;
          }

          graphics.drawRegion(img, 0, 0, w, h, TRANSFORMS[flags & 7], x, y, 0);
          break;

        default:
          break;
        }
      }
    }
  }

  // decodes one frame's pixel data into RGB int array
  private int[] getFramePixels(int index)
  {
    // Fills the shared rowBuffer until w*h pixels are written, reading from the frame's offset in
    // pixelData. Returns null if the data was released or the current layer has no palette.
    // Formats that unpack several pixels per byte can write a few entries past w*h; callers read
    // only w*h.
    if(pixelData == null || frameDataOffset == null)
      return null;

    int w = frameWidth[index] & 0xFF;
    int h = frameHeight[index] & 0xFF;
    byte[] src = pixelData;
    int pos = frameDataOffset[index];
    int out = 0;
    int total = w * h;
    // The result is not a new array, so callers must use it before the next decode.
    int[] px = rowBuffer;
    int[] pal;

    if((pal = palettes[currentLayer]) == null)
      return null;

    if(pixelFormat == 25840)
    {
      // packed runs: low bits are the palette index, high bits the run length minus one
      while(out < total)
      {
        // With 16 colors, byte 0x37 gives color index 7 and run field 3, and the loop writes it 4
        // times (run + 1).
        int v = src[pos++] & 0xFF;
        int color = pal[v & pixelMask];
        int run = v >> pixelShift;
        while(run-- >= 0)
          px[out++] = color;
      }
    }
    else if(pixelFormat == 10225)
    {
      // literal pixels with inline runs
      while(out < total)
      {
        int v;
        // Byte 0x85 followed by 0x02 gives five pixels of color 2. A byte of 127 or less is a
        // single palette index.
        if((v = src[pos++] & 0xFF) > 127)
        {
          // run: next byte repeated (v-128) times
          int color = pal[src[pos++] & 0xFF];
          v -= 128;
          while(v-- > 0) px[out++] = color;
        }
        else
        {
          // literal
          px[out++] = pal[v];
        }
      }
    }
    else if(pixelFormat == 22258)
    {
      // grouped literals and runs
      while(out < total)
      {
        int v;
        // Byte 0x83 is followed by three palette indexes. Byte 0x04 followed by 0x07 gives four
        // pixels of color 7.
        if((v = src[pos++] & 0xFF) > 127)
        {
          // literal group
          v -= 128;
          while(v-- > 0) px[out++] = pal[src[pos++] & 0xFF];
        }
        else
        {
          // run of same color
          int color = pal[src[pos++] & 0xFF];
          while(v-- > 0) px[out++] = color;
        }
      }
    }
    else if(pixelFormat == 5632)
    {
      // 4-bit palette index
      while(out < total)
      {
        // The high nibble comes first. Masking with 0xF removes the sign extension of the byte.
        px[out++] = pal[(src[pos] >> 4) & 0xF];
        px[out++] = pal[src[pos] & 0xF];
        pos++;
      }
    }
    else if(pixelFormat == 2048)
    {
      // 3-bit palette index
      while(out < total)
      {
        // Eight pixels are packed into three bytes, most significant bits first. The early breaks
        // stop after 2 or 5 pixels when the frame ends mid-group.
        px[out++] = pal[(src[pos] >> 5) & 7];
        px[out++] = pal[(src[pos] >> 2) & 7];
        if(out >= total) break;
        // This pixel spans two bytes: the low 2 bits of byte 0 are followed by the top bit of byte
        // 1. The sixth pixel below likewise joins bit 0 of byte 1 with the top 2 bits of byte 2.
        px[out++] = pal[((src[pos] << 1) & 6) | ((src[pos+1] >> 7) & 1)];
        px[out++] = pal[(src[pos+1] >> 4) & 7];
        px[out++] = pal[(src[pos+1] >> 1) & 7];
        if(out >= total) break;
        px[out++] = pal[((src[pos+1] << 2) & 4) | ((src[pos+2] >> 6) & 3)];
        px[out++] = pal[(src[pos+2] >> 3) & 7];
        px[out++] = pal[src[pos+2] & 7];
        pos += 3;
      }
    }
    else if(pixelFormat == 1024)
    {
      // 2-bit palette index
      while(out < total)
      {
        // Four pixels per byte, most significant pair first.
        px[out++] = pal[(src[pos] >> 6) & 3];
        px[out++] = pal[(src[pos] >> 4) & 3];
        px[out++] = pal[(src[pos] >> 2) & 3];
        px[out++] = pal[src[pos] & 3];
        pos++;
      }
    }
    else if(pixelFormat == 512)
    {
      // 1-bit palette index
      while(out < total)
      {
        // Eight pixels per byte, most significant bit first.
        px[out++] = pal[(src[pos] >> 7) & 1];
        px[out++] = pal[(src[pos] >> 6) & 1];
        px[out++] = pal[(src[pos] >> 5) & 1];
        px[out++] = pal[(src[pos] >> 4) & 1];
        px[out++] = pal[(src[pos] >> 3) & 1];
        px[out++] = pal[(src[pos] >> 2) & 1];
        px[out++] = pal[(src[pos] >> 1) & 1];
        px[out++] = pal[src[pos] & 1];
        pos++;
      }
    }
    else if(pixelFormat == 22018)
    {
      // direct palette index (1 byte per pixel)
      while(out < total)
        px[out++] = pal[src[pos++] & 0xFF];
    }

    return px;
  }

  /**
   * Records every position of target between start and end, with start-1 before them and end after
   * them. Segment i is therefore outPositions[i]+1 up to outPositions[i+1]. For "ab\ncd" with
   * start 0 and end 5, the positions are [-1, 2, 5] and the result is 2. outPositions needs room
   * for the match count plus 2.
   */
  public static int countLineBreaks(byte[] data, int start, int end, int target, int outPositions[])
  {
    int i, count = 0;
    outPositions[0] = start - 1;

    i = start;
    for(; i < end; i++)
    {
      if((data[i] & 255) == target)
        outPositions[++count] = i;
    }

    outPositions[++count] = end;

    return count;
  }

  // splits text into lines; slot 0 holds the line count, then (end index, width) pairs
  public final short[] wrapText(byte[] data, int maxWidth)
  {
    // Widths follow measureText: a space or a frame-0 glyph costs frameWidth[0] + partOffsetX[0],
    // and any other glyph costs its frame width plus its own x offset plus that same spacing. Byte
    // 1 skips the next byte, byte 2 takes the next byte as a part index, and other control bytes
    // are ignored.
    int index, firstFrame, cellWidth;
    int charBreak;
    int charTotal = data.length;
    short currentWidth = 0;
    short lineIndex = 1;
    short lastBreak = 0;
    short wordWidth = 0;
    boolean lastSpacePending = false;

    for(index = 0; index < charTotal; index++)
    {
      charBreak = data[index] & 255;

      if(charBreak == 32)
      {
        // Each space records the last break and starts a new word.
        currentWidth += (frameWidth[0]&0xFF) + partOffsetX[0];
        lastBreak = (short)index;
        wordWidth = 0;
        lastSpacePending = true;

        if(currentWidth > maxWidth)
        {
          lastSpacePending = false;

          // Removes the trailing run of spaces from the width of the line being closed.
          int back = lastBreak;
          while(back >= 0 && (data[back] & 255) == 32)
          {
            back--;
            currentWidth -= (frameWidth[0]&0xFF) + partOffsetX[0];
          }

          // skip the spaces following the break
          while(lastBreak < charTotal && (data[lastBreak] & 255) == 32)
            lastBreak++;

          // The line ends at the first non-space after the run. index is left on the last space so
          // the loop resumes at that character.
          index = --lastBreak;

          lineData[lineIndex++] = (short)(lastBreak + 1);
          lineData[lineIndex++] = currentWidth;

          currentWidth = 0;
        }
      }
      else if(charBreak == 10)
      {
        // The line ends at the newline's index; drawLineRange later skips that newline at the
        // start of the next line.
        lineData[lineIndex++] = (short)index;
        lineData[lineIndex++] = currentWidth;

        currentWidth = 0;
        wordWidth = 0;
      }
      else
      {
        if(charBreak < 32)
        {
          // A color code and its argument byte add no width.
          if(charBreak == 1)
          {
            index++;
            continue;
          }

          if(charBreak != 2)
            continue;

          charBreak = data[++index] & 255;
        }
        else
        {
          charBreak = charIndex[charBreak] & 0xFF;
        }

        // Part indexes outside entry 0, or parts whose frame does not exist, fall back to part 0
        // and its width.
        if(charBreak >= getPartCount(0))
        {
          charBreak = 0;
        }

        if((firstFrame = partFrame[charBreak] & 255) >= frameCount)
        {
          firstFrame = 0;
          charBreak = 0;
        }

        if(firstFrame == 0)
        {
          cellWidth = (frameWidth[0]&0xFF) + partOffsetX[0];
        }
        else
        {
          cellWidth = ((frameWidth[firstFrame]&0xFF) + partOffsetX[charBreak]) + partOffsetX[0];
        }

        wordWidth += cellWidth;
        currentWidth += cellWidth;

        // Breaks only if a space was seen on this line. A single word longer than maxWidth stays
        // on one line.
        if(currentWidth > maxWidth && lastSpacePending)
        {
          // break the line at the last space and re-measure the current word
          lastSpacePending = false;

          int back = lastBreak;
          while(back >= 0 && (data[back] & 255) == 32)
          {
            back--;
            currentWidth -= (frameWidth[0]&0xFF) + partOffsetX[0];
          }

          // The recorded width leaves out the word being carried over.
          lineData[lineIndex++] = (short)(lastBreak + 1);
          lineData[lineIndex++] = (short)(currentWidth - wordWidth);

          currentWidth = 0;

          // The loop continues after the space, so the carried word is measured again on the new
          // line.
          index = lastBreak;
        }
      }
    }

    // A line that ends empty is not recorded; for example, trailing text ending in a newline adds
    // no extra line.
    if(currentWidth != 0)
    {
      lineData[lineIndex++] = (short)charTotal;
      lineData[lineIndex++] = currentWidth;
    }

    // After n lines, lineIndex is 1 + 2n, so integer division gives n.
    lineData[0] = (short)(lineIndex / 2);

    return lineData;
  }

  /**
   * Frame 0's height is the line height used by every text routine.
   */
  public final int getLineHeight()
  {
    return frameHeight[0] & 0xFF;
  }

  /**
   * The gap is half the line height; for example, height 12 gives a gap of 6.
   */
  public final void updateLineGap()
  {
    lineGap = (frameHeight[0] & 0xFF) >> 1;
  }

  /**
   * Draws lines segIndex onward from wrapText output. Line k's text runs from line k-1's end (or
   * 0) to its own end at lines[2k+1], and its width is at lines[2k+2].
   */
  public final void drawLineRange(byte[] data, short[] lines, int x, int y, int segIndex, int segCount, int flags)
  {
    int segTotal = lines[0];

    // A negative or oversized count is clamped to the remaining lines. For example, with 5 lines,
    // segIndex 2 and segCount -1, 3 lines are drawn.
    if(segCount < 0 || segCount > segTotal - segIndex)
      segCount = segTotal - segIndex;

    int partHeight = frameHeight[0] & 0xFF;
    int lineStep = lineGap + partHeight;

    // Flag 32 aligns the block's bottom to y, and flag 2 centers it vertically.
    if((flags & 32) != 0)
    {
      y -= lineStep * (segCount - 1);
    }
    else if((flags & 2) != 0)
    {
      y -= (lineStep * (segCount - 1)) >> 1;
    }

    savedLayer = currentLayer;
    int lineX = 0;
    int segIdx = segIndex;

    for(int i = 0; i < segCount; segIdx++, i++)
    {
      if(segIdx > 0)
      {
        textStart = lines[(segIdx-1)*2+1];
      }
      else
      {
        textStart = 0;
      }

      textEnd = lines[segIdx*2+1];

      // Skips the newline that ended the previous line.
      if(data[textStart] == 10)
      {
        textStart++;
      }

      lineX = x;

      int lineY = y + (lineStep * i);

      // Flag 8 right-aligns each line and flag 1 centers it, using the stored width. Each line is
      // then passed to drawTextLine with flags 0, so it is not measured again.
      if((flags & 43) != 0)
      {
        if((flags & 8) != 0)
          lineX = x - lines[2*(segIdx+1)];
        else if((flags & 1) != 0){
          lineX = x - (lines[2*(segIdx+1)]>>1);
        }

        if((flags & 32) != 0)
        {
          lineY -= frameHeight[0] & 255;
        }
        else if((flags & 2) != 0)
          lineY -= (frameHeight[0] & 255)>>1;
      }

      // Keeps drawTextLine from saving and restoring the layer, so an inline color switch carries
      // into the next line.
      drawing = false;

      drawTextLine(data, lineX, lineY, 0);
    }

    textStart = -1;
    textEnd = -1;
    currentLayer = savedLayer;
  }

  // calculates text width and height for bounds
  public final void measureText(byte[] data)
  {
    // Walks the same byte codes as drawTextLine, within the textStart/textEnd window. A newline
    // closes a line and adds lineGap plus frame 0's height to the total height.
    textWidth = 0;
    textHeight = frameHeight[0] & 255;

    int i;
    int firstFrame, firstPart;
    int lineWidth = 0;

    int textStartTmp = textStart >= 0 ? textStart : 0;
    int textEndTmp = textEnd >= 0 ? textEnd : data.length;

    for(i = textStartTmp; i < textEndTmp; i++)
    {
      if((firstPart = (data[i] & 255)) > 32)
      {
        firstPart = charIndex[firstPart] & 255;
      }
      else if(firstPart == 32)
      {
        lineWidth += (frameWidth[0] & 255) + partOffsetX[0];

        continue;
      }
      else if(firstPart == 10)
      {
        if(lineWidth > textWidth)
          textWidth = lineWidth;

        lineWidth = 0;
        textHeight += lineGap + (frameHeight[0] & 255);

        continue;
      }
      else if(firstPart == 1)
      {
        i++;
        continue;
      }
      else if(firstPart != 2)
      {
        continue;
      }
      else
      {
        firstPart = (data[++i] & 255);
      }

      // Part 0 and parts whose frame is 0 measure as a space. Other parts measure as their frame
      // width plus their own x offset plus the spacing partOffsetX[0].
      if((firstFrame = partFrame[firstPart] & 255) == 0)
        lineWidth += (frameWidth[0] & 255) + partOffsetX[0];
      else
        lineWidth += ((frameWidth[firstFrame] & 255) + partOffsetX[firstPart]) + partOffsetX[0];
    }

    if(lineWidth > textWidth)
      textWidth = lineWidth;

    // Removes the spacing after the last glyph. Glyphs of width 6 and 8 with no offsets and
    // spacing 1 measure 7 + 9 - 1 = 15.
    if(textWidth > 0)
      textWidth -= partOffsetX[0];
  }

  /**
   * Converts with the platform's default encoding before drawing.
   */
  private void drawStringBytes(String text, int x, int y, int flags)
  {
    drawTextLine(text.getBytes(), x, y, flags);
  }

  /**
   * Draws one run of text by rendering parts of entry 0 and advancing x the same way measureText
   * does. Newlines return x to its start and move y down by one line step.
   */
  public final void drawTextLine(byte[] data, int x, int y, int flags)
  {
    boolean firstDraw = drawing;

    drawing = true;

    // Part 0's y offset is subtracted once here; renderPart adds each glyph's own offset back.
    y -= partOffsetY[0];

    // Flags 43 cover bits 1, 2, 8 and 32. Any of them triggers measuring so the text can be
    // shifted: 8 right-aligns, 1 centers x, 32 bottom-aligns and 2 centers y.
    if((flags & 43) != 0)
    {
      measureText(data);

      if((flags & 8) != 0)
      {
        x = x - textWidth;
      }
      else if((flags & 1) != 0){x = x - (textWidth >> 1);}

      if((flags & 32) != 0)
      {
        y = y - textHeight;
      }
      else if((flags & 2) != 0){
        y = y - (textHeight >> 1);}
    }

    int startX = x;
    int charIndex;
    int firstFrame;

    if(firstDraw)
      savedLayer = currentLayer;

    int textStartTmp = textStart >= 0 ? textStart : 0;
    int textEndTmp = textEnd >= 0 ? textEnd : data.length;

    for(int i = textStartTmp; i < textEndTmp; i++)
    {
      if((charIndex = (data[i] & 255)) > 32)
      {
        charIndex = this.charIndex[charIndex] & 255;
      }
      else if(charIndex == 32)
      {
        x += (frameWidth[0] & 255) + partOffsetX[0];
        continue;
      }
      else if(charIndex == 10)
      {
        x = startX;
        y += lineGap + (frameHeight[0] & 255);
        continue;
      }
      else if(charIndex == 1) // inline color switch, 255 restores the saved layer
      {
        i++;

        // A color code's argument of 255 restores savedLayer, an index below layerCount switches
        // layers, and anything else is ignored.
        if((firstFrame = data[i] & 255) == 255)
        {
          currentLayer = savedLayer;
          continue;
        }
        else if(firstFrame < layerCount)
        {
          currentLayer = firstFrame;
        }
        continue;
      }
      else if(charIndex != 2)
      {
        continue;
      }
      else
      {
        charIndex = (data[++i] & 255);
      }

      firstFrame = partFrame[charIndex] & 255;

      // Each glyph is drawn with flags 0, so only the part's own flag bits transform it.
      renderPart(0, charIndex, x, y, 0);

      if(firstFrame == 0)
        x += (frameWidth[0] & 255) + partOffsetX[0];
      else
        x += ((frameWidth[firstFrame] & 255) + partOffsetX[charIndex]) + partOffsetX[0];
    }

    if(firstDraw)
      currentLayer = savedLayer;
  }

  public final void drawString(Graphics g, String text, int x, int y, int flags)
  {
    setGraphics(g);
    drawStringBytes(text, x, y, flags);
  }

  public final void drawBytes(Graphics g, byte[] data, int x, int y, int flags)
  {
    setGraphics(g);
    drawTextLine(data, x, y, flags);
  }

  public final void drawLines(Graphics g, byte[] data, short[] lines, int x, int y, int segIndex, int segCount, int flags)
  {
    setGraphics(g);
    drawLineRange(data, lines, x, y, segIndex, segCount, flags);
  }

  public final void drawBytesWrapped(Graphics g, byte[] data, int x, int y, int flags)
  {
    setGraphics(g);
    drawBytesWrapped(data, x, y, flags);
  }

  /**
   * Splits the range at newlines and aligns the whole block vertically. It passes the flags on, so
   * each line is also aligned by its own measured size. Splitting fills an array of 100 slots, so
   * up to 98 newlines fit.
   */
  private void drawTextRange(byte[] data, int x, int y, int flags, int startIndex, int endIndex)
  {
    int i;
    int[] segStart = new int[100];
    int segCount = countLineBreaks(data, startIndex, endIndex, 10, segStart);

    int partHeight = frameHeight[0] & 255;
    int lineStep = lineGap + partHeight;

    if((flags & 32) != 0)
    {
      y -= lineStep * (segCount - 1);
    }
    else if((flags & 2) != 0)
    {
      y -= (lineStep * (segCount - 1)) >> 1;
    }

    // Each line is selected through the shared textStart/textEnd window, and the window is cleared
    // when the loop ends.
    for(i = 0; i < segCount; i++)
    {
      textStart = segStart[i] + 1;
      textEnd = segStart[i+1];

      drawTextLine(data, x, y + (lineStep * i), flags);
    }

    textStart = -1;
    textEnd = -1;
  }

  public final void drawBytesWrapped(byte[] data, int x, int y, int flags)
  {
    drawTextRange(data, x, y, flags, 0, data.length);
  }

  /**
   * Indexes at or above layerCount are ignored.
   */
  public final void setLayer(int index)
  {
    if(index < layerCount)
      currentLayer = index;
  }

  /**
   * A negative mode returns the same array and mode 0 returns null. Mode 4 halves green and blue
   * and moves red halfway to 255. Any other mode returns a new all-zero array.
   */
  public static int[] blendPixels(int mode, int[] src)
  {
    if(mode < 0)
      return src;

    if(mode == 0)
      return null;

    int[] out = new int[src.length];

    switch(mode)
    {
    case 4:
      for(int i = 0; i < src.length; i++)
      {
        // The shift sign-extends, but rebuilding by shifts and adds restores the original top
        // byte.
        int a = (src[i] & -16777216) >> 24;
        int r = (src[i] & 0xFF0000) >> 16;
        int g = (src[i] & 0xFF00) >> 8;
        int b = src[i] & 255;

        // For example, 0xFF204080 gives red (32 + 255) / 2 = 0x8F, green 0x20 and blue 0x40, so
        // the result is 0xFF8F2040.
        out[i] = (((((a << 8) + (r + 255) / 2) << 8) + g / 2) << 8) + b / 2;
      }
      break;

    default:
      break;
    }

    return out;
  }

  /**
   * Same mode rules as blendPixels. Here the alpha byte is masked in place rather than rebuilt,
   * which gives the same mode-4 result.
   */
  public static int[] blendPixelsKeepAlpha(int mode, int[] src)
  {
    if(mode < 0)
      return src;

    if(mode == 0)
      return null;

    int[] out = new int[src.length];

    switch(mode)
    {
    case 4:
      for(int i = 0; i < src.length; i++)
      {
        int a = src[i] & -16777216;
        int r = (src[i] & 0xFF0000) >> 16;
        int g = (src[i] & 0xFF00) >> 8;
        int b = src[i] & 255;

        int newRed = ((r + 255) / 2) << 16;
        int newGre = (g / 2) << 8;
        int newBlu = (b / 2);

        out[i] = a | newRed | newGre | newBlu;
      }
      break;

    default:
      break;
    }

    return out;
  }
}
