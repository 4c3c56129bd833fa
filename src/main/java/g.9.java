import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class g extends Canvas implements Runnable {
	public static int m_bI;
	public static a[] m_aar_ca;
	public static a m_bca;
	public static Image m_acImage;
	public static Graphics m_acGraphics;
	public static boolean m_qZ;
	public static int m_aqI;
	public static d m_fcd;
	public static byte[] m_tar_B;
	public static int m_aBI;
	public static int m_aCI;
	public static int m_aDI;
	public static int m_aEI;
	public static int m_aGI;
	public static int m_aHI;
	public static int m_aII;
	public static int m_aJI;
	public static byte[] m_var_B;
	public static int m_aWI;
	public static byte[] m_war_B;
	public static int m_aXI;
	public static int m_aYI;
	public static int m_aZI;
	public static int m_baI;
	public static int m_bbI;
	public static int m_bcI;
	public static int m_bdI;
	public static boolean m_rZ;
	public static int m_bfI;
	public static int m_bgI;
	public static int m_bhI;
	public static int m_biI;
	public static byte[] m_xar_B;
	public static int m_blI;
	public static int m_bmI;
	public static int m_bnI;
	public static d[] m_car_cd;
	public static int m_buI;
	public static d[] m_dar_cd;
	public static int m_bvI;
	public static byte[] m_Dar_B;
	public static byte[] m_Ear_B;
	public static short[] m_iar_S;
	public static short[] m_jar_S;
	public static boolean[] m_car_Z;
	public static int[] m_Dar_I;
	public static short[] m_mar_S;
	public static int m_bEI;
	public static int m_bFI;
	public static int m_bZI;

	/** Scrolls the 17x20 tile ring buffer so that it covers the view at (viewX, viewY). */
	private static void _dIIV(int viewX, int viewY) {
		boolean redrawAll = m_rZ;
		if (!m_rZ) {
			int deltaX;
			if ((deltaX = viewX - (m_baI << 4)) < 0) {
				int cols;
				if ((cols = -deltaX + 15 >> 4) >= 17) {
					redrawAll = true;
				} else {
					m_baI -= cols;
					m_bcI -= cols;
					if (m_bcI < 0) {
						m_bcI += 17;
					}
					_cIIIIV(m_baI, m_bbI, cols, 20);
				}
			} else if (deltaX > 32) {
				int cols;
				if ((cols = deltaX - 17 >> 4) >= 17) {
					redrawAll = true;
				} else {
					m_baI += cols;
					m_bcI += cols;
					if (m_bcI >= 17) {
						m_bcI -= 17;
					}
					_cIIIIV(m_baI + 17 - cols, m_bbI, cols, 20);
				}
			}
		}
		if (!redrawAll) {
			int deltaY;
			if ((deltaY = viewY - (m_bbI << 4)) < 0) {
				int rows;
				if ((rows = -deltaY + 15 >> 4) >= 20) {
					redrawAll = true;
				} else {
					m_bbI -= rows;
					m_bdI -= rows;
					if (m_bdI < 0) {
						m_bdI += 20;
					}
					_cIIIIV(m_baI, m_bbI, 17, rows);
				}
			} else if (deltaY > 74) {
				int rows;
				if ((rows = deltaY - 49 >> 4) >= 20) {
					redrawAll = true;
				} else {
					m_bbI += rows;
					m_bdI += rows;
					if (m_bdI >= 20) {
						m_bdI -= 20;
					}
					_cIIIIV(m_baI, m_bbI + 20 - rows, 17, rows);
				}
			}
		}
		if (redrawAll) {
			m_baI = viewX >> 4;
			m_bbI = viewY >> 4;
			m_bcI = 0;
			m_bdI = 0;
			if (m_baI > m_blI - 17) {
				m_bcI = m_baI - (m_blI - 17);
				m_baI = m_blI - 17;
			}
			if (m_bbI > m_bmI - 20) {
				m_bdI = m_bbI - (m_bmI - 20);
				m_bbI = m_bmI - 20;
			}
			_cIIIIV(m_baI, m_bbI, 17, 20);
		}
		m_acGraphics.setClip(0, 0, 272, 320);
		m_rZ = false;
		m_aYI = viewX;
		m_aZI = viewY;
	}

	/** Redraws a rectangle of map tiles (in tile units) into the ring buffer, then the objects over it. */
	private static void _cIIIIV(int tileX, int tileY, int width, int height) {
		if (!m_qZ) {
			for (int i = 0; i < m_Dar_I[2]; i++) {
				m_car_Z[m_mar_S[i]] = false;
			}
			m_Dar_I[2] = 0;
			_bIIIIIV(2, tileX / 4, tileY / 4, (width + 4 - 1) / 4, (height + 4 - 1) / 4);
		}
		int endX = tileX + width;
		int endY = tileY + height;
		if (tileX < m_baI) {
			tileX = m_baI;
		}
		if (endX > m_baI + 17) {
			endX = m_baI + 17;
		}
		if (tileY < m_bbI) {
			tileY = m_bbI;
		}
		if (endY > m_bbI + 20) {
			endY = m_bbI + 20;
		}
		if (tileX < endX && tileY < endY) {
			m_acGraphics.setClip(0, 0, 272, 320);
			a._acGraphicsV(m_acGraphics);
			int rowOffset = tileY * m_blI;
			int bufX = (tileX + (m_bcI - m_baI)) % 17 << 4;
			int bufY = (tileY + (m_bdI - m_bbI)) % 20 << 4;
			if (width == 1) {
				int drawY = bufY;
				for (int row = tileY; row < endY; row++) {
					if (drawY >= 320) {
						drawY -= 320;
					}
					_eIIIV(tileX + rowOffset, bufX, drawY);
					rowOffset += m_blI;
					drawY += 16;
				}
			} else if (height == 1) {
				int drawX = bufX;
				for (int col = tileX; col < endX; col++) {
					if (drawX >= 272) {
						drawX -= 272;
					}
					_eIIIV(col + rowOffset, drawX, bufY);
					drawX += 16;
				}
			} else {
				int drawX = bufX;
				for (int col = tileX; col < endX; col++) {
					if (drawX >= 272) {
						drawX -= 272;
					}
					int cell = rowOffset;
					int drawY = bufY;
					for (int row = tileY; row < endY; row++) {
						if (drawY >= 320) {
							drawY -= 320;
						}
						_eIIIV(col + cell, drawX, drawY);
						cell += m_blI;
						drawY += 16;
					}
					drawX += 16;
				}
			}
			int firstCol = (tileX + m_bcI - m_baI) % 17;
			int lastCol = (endX - 1 + m_bcI - m_baI) % 17 + 1;
			int firstRow = (tileY + m_bdI - m_bbI) % 20;
			int lastRow = (endY - 1 + m_bdI - m_bbI) % 20 + 1;
			// The region may wrap around the buffer edges, so it is drawn in up to four pieces
			if (firstCol < lastCol) {
				if (firstRow < lastRow) {
					_dIIIIV(firstCol, firstRow, lastCol - firstCol, lastRow - firstRow);
				} else {
					_dIIIIV(firstCol, firstRow, lastCol - firstCol, 20 - firstRow);
					_dIIIIV(firstCol, 0, lastCol - firstCol, lastRow);
				}
			} else if (firstRow < lastRow) {
				_dIIIIV(firstCol, firstRow, 17 - firstCol, lastRow - firstRow);
				_dIIIIV(0, firstRow, lastCol, lastRow - firstRow);
			} else {
				_dIIIIV(firstCol, firstRow, 17 - firstCol, 20 - firstRow);
				_dIIIIV(firstCol, 0, 17 - firstCol, lastRow);
				_dIIIIV(0, firstRow, lastCol, 20 - firstRow);
				_dIIIIV(0, 0, lastCol, lastRow);
			}
		}
	}

	/** Draws the listed map objects clipped to a rectangle of the ring buffer (in tile units). */
	private static void _dIIIIV(int col, int row, int cols, int rows) {
		int shiftX = m_bcI - m_baI;
		if (col < m_bcI) {
			shiftX -= 17;
		}
		int shiftY = m_bdI - m_bbI;
		if (row < m_bdI) {
			shiftY -= 20;
		}
		m_acGraphics.setClip(col << 4, row << 4, cols << 4, rows << 4);
		int originX = ((shiftX << 4 << 8) - 0 >> 8) + 0;
		int originY = ((shiftY << 4 << 8) - 6912 >> 8) + 27;
		int count = m_Dar_I[2];
		for (int i = 0; i < count; i++) {
			short index = m_mar_S[i];
			m_aar_ca[m_Dar_B[index]]._bIIIIV(m_Ear_B[index], originX + m_iar_S[index], originY + m_jar_S[index], 0);
		}
	}

	/** Draws one 16x16 map tile into the ring buffer. */
	private static void _eIIIV(int cell, int x, int y) {
		if (cell >= 0 && cell < m_bnI) {
			int tile = m_xar_B[cell] & 0xff;
			m_acGraphics.setClip(x, y, 16, 16);
			m_aar_ca[57]._bIIIIV(tile, x, y, 0);
		}
	}

	private static void _vcGraphicsV(Graphics graphics) {
		m_fcd.m_aI = m_fcd.m_aI * 1 / 1;
		m_fcd.m_aI &= ~0xff;
		m_fcd.m_aI = m_fcd.m_aI * 1 / 1;
		m_fcd.m_bI = m_fcd.m_bI * 1 / 1;
		m_fcd.m_bI &= ~0xff;
		m_fcd.m_bI = m_fcd.m_bI * 1 / 1;
		int minX = -(m_blI * 16 - m_bhI << 8);
		int minY = -(m_bmI * 16 - m_biI << 8);
		if (m_fcd.m_aI > 0) {
			m_fcd.m_aI = 0;
		}
		if (m_fcd.m_aI < minX) {
			m_fcd.m_aI = minX;
		}
		if (m_fcd.m_bI > 0) {
			m_fcd.m_bI = 0;
		}
		if (m_fcd.m_bI < minY) {
			m_fcd.m_bI = minY;
		}
		int viewX = -(m_fcd.m_aI >> 8);
		int viewY = -(m_fcd.m_bI >> 8);
		int blockX = viewX / 64;
		int blockY = viewY / 64;
		if (blockX != m_bEI || blockY != m_bFI) {
			m_bEI = blockX;
			m_bFI = blockY;
			_bIIIIIV(0, blockX, blockY, 4, 4);
			_bIIIIIV(1, blockX, blockY, 4, 4);
			if (m_qZ) {
				for (int i = 0; i < m_Dar_I[2]; i++) {
					m_car_Z[m_mar_S[i]] = false;
				}
				m_Dar_I[2] = 0;
				_bIIIIIV(2, blockX, blockY, 4, 4);
			}
		}
		for (int i = 0; i < m_buI; i++) {
			m_car_cd[i]._jV();
		}
		try {
			_dIIV(viewX, viewY);
			_wcGraphicsV(graphics);
		} catch (Exception e) {}
		_akV();
		graphics.setClip(m_bfI, m_bgI, m_bhI, m_biI);
	}

	/** Copies the ring buffer to the screen, in up to four pieces where it wraps. */
	private static void _wcGraphicsV(Graphics graphics) {
		int bufStartX = m_bcI << 4;
		int bufStartY = m_bdI << 4;
		int srcX = (m_bcI - m_baI << 4) + m_aYI;
		int srcY = (m_bdI - m_bbI << 4) + m_aZI;
		if (srcX > 272) {
			srcX -= 272;
		}
		if (srcY > 320) {
			srcY -= 320;
		}
		boolean fitsX = srcX < bufStartX || srcX <= 272 - m_bhI;
		boolean fitsY = srcY < bufStartY || srcY <= 320 - m_biI;
		if (fitsX) {
			if (fitsY) {
				_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI, m_bhI, m_biI, m_bfI - srcX, m_bgI - srcY);
			} else {
				int splitY = 320 - srcY;
				_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI, m_bhI, splitY, m_bfI - srcX, m_bgI - srcY);
				_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI + splitY, m_bhI, m_biI - splitY, m_bfI - srcX, m_bgI + splitY);
			}
		} else if (fitsY) {
			int splitX = 272 - srcX;
			_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI, splitX, m_biI, m_bfI - srcX, m_bgI - srcY);
			_acGraphicsIIIIIIV(graphics, m_bfI + splitX, m_bgI, m_bhI - splitX, m_biI, m_bfI + splitX, m_bgI - srcY);
		} else {
			int splitX = 272 - srcX;
			int splitY = 320 - srcY;
			_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI, splitX, splitY, m_bfI - srcX, m_bgI - srcY);
			_acGraphicsIIIIIIV(graphics, m_bfI + splitX, m_bgI, m_bhI - splitX, splitY, m_bfI + splitX, m_bgI - srcY);
			_acGraphicsIIIIIIV(graphics, m_bfI, m_bgI + splitY, splitX, m_biI - splitY, m_bfI - srcX, m_bgI + splitY);
			_acGraphicsIIIIIIV(graphics, m_bfI + splitX, m_bgI + splitY, m_bhI - splitX, m_biI - splitY, m_bfI + splitX, m_bgI + splitY);
		}
	}

	private static void _acGraphicsIIIIIIV(Graphics graphics, int clipX, int clipY, int clipW, int clipH, int drawX, int drawY) {
		graphics.setClip(clipX, clipY, clipW, clipH);
		graphics.drawImage(m_acImage, drawX, drawY, 0);
	}

	public static void _cIV(int id) {
		int i;
		for (i = 0; i < m_buI; i++) {
			if (m_car_cd[i].m_dS == id) {
				_acdIIV(m_car_cd[i], 0, 0);
				return;
			}
		}
		for (i = 0; i < m_bvI; i++) {
			if (m_dar_cd[i].m_dS == id) {
				_acdIIV(m_dar_cd[i], 0, 0);
				return;
			}
		}
	}

	public static void _acaIIV(a sprite, int frame, int cell) {
		int y = cell / m_blI << 4;
		int x = cell % m_blI << 4;
		_acaIIIV(sprite, frame, x, y);
	}

	private static void _acaIIIV(a sprite, int frame, int x, int y) {
		int startCol = -(m_fcd.m_aI >> 8 >> 4);
		int startRow = -(m_fcd.m_bI >> 8 >> 4);
		int endCol = startCol + 15;
		int endRow = startRow + 15;
		if (startCol < m_baI) {
			startCol = m_baI;
		}
		if (endCol > m_baI + 17) {
			endCol = m_baI + 17;
		}
		if (startRow < m_bbI) {
			startRow = m_bbI;
		}
		if (endRow > m_bbI + 20) {
			endRow = m_bbI + 20;
		}
		if (startCol < endCol && startRow < endRow) {
			m_acGraphics.setClip(0, 0, 272, 320);
			int firstCol = (startCol + m_bcI - m_baI) % 17;
			int lastCol = (endCol - 1 + m_bcI - m_baI) % 17 + 1;
			int firstRow = (startRow + m_bdI - m_bbI) % 20;
			int lastRow = (endRow - 1 + m_bdI - m_bbI) % 20 + 1;
			if (firstCol < lastCol) {
				if (firstRow < lastRow) {
					_acaIIIIIIIV(sprite, frame, x, y, firstCol, firstRow, lastCol - firstCol, lastRow - firstRow);
				} else {
					_acaIIIIIIIV(sprite, frame, x, y, firstCol, firstRow, lastCol - firstCol, 320 - firstRow);
					_acaIIIIIIIV(sprite, frame, x, y, firstCol, 0, lastCol - firstCol, lastRow);
				}
			} else if (firstRow < lastRow) {
				_acaIIIIIIIV(sprite, frame, x, y, firstCol, firstRow, 272 - firstCol, lastRow - firstRow);
				_acaIIIIIIIV(sprite, frame, x, y, 0, firstRow, lastCol, lastRow - firstRow);
			} else {
				_acaIIIIIIIV(sprite, frame, x, y, firstCol, firstRow, 272 - firstCol, 320 - firstRow);
				_acaIIIIIIIV(sprite, frame, x, y, firstCol, 0, 272 - firstCol, lastRow);
				_acaIIIIIIIV(sprite, frame, x, y, 0, firstRow, lastCol, 320 - firstRow);
				_acaIIIIIIIV(sprite, frame, x, y, 0, 0, lastCol, lastRow);
			}
		}
	}

	private static void _acaIIIIIIIV(a sprite, int frame, int x, int y, int col, int row, int cols, int rows) {
		int shiftX = m_bcI - m_baI;
		if (col < m_bcI) {
			shiftX -= 17;
		}
		int shiftY = m_bdI - m_bbI;
		if (row < m_bdI) {
			shiftY -= 20;
		}
		m_acGraphics.setClip(col << 4, row << 4, cols << 4, rows << 4);
		int originX = ((shiftX << 4 << 8) - 0 >> 8) + 0;
		int originY = ((shiftY << 4 << 8) - 6912 >> 8) + 27;
		sprite._acGraphicsIIIIV(m_acGraphics, frame, originX + x, originY + y, 0);
	}

	private static void _aar_BIV(byte[] data, int value) {
		m_war_B = data;
		m_aXI = value;
		m_bI |= 2;
	}

	private static void _aar_BIIZV(byte[] text, int offset, int icon, boolean slideIn) {
		m_tar_B = text;
		m_aBI = offset;
		m_aCI = icon;
		if (slideIn) {
			m_aEI = 10;
			m_aDI = m_aEI * (offset / 2);
		} else {
			m_aDI = 0;
			m_aEI = 0;
		}
	}

	public static void _aIIIZV(int textId, int offset, int icon, boolean slideIn) {
		m_tar_B = _aIar_B(textId);
		m_aBI = offset;
		m_aCI = icon;
		if (slideIn) {
			m_aEI = 10;
			m_aDI = m_aEI * (offset / 2);
		} else {
			m_aDI = 0;
			m_aEI = 0;
		}
		if (icon == 64) {
			m_tar_B = _aar_BcStringar_B(_aIar_B(47), "\n");
			m_tar_B = _aar_Bar_Bar_B(m_tar_B, _aIar_B(textId));
			m_aWI = textId;
			m_var_B = _aIar_B(textId);
			m_bI |= 2;
			if (offset != -1) {
				_fIV(9);
				return;
			}
		} else if (icon == 65) {
			if (textId == 80) {
				m_tar_B = _aIar_B(textId);
			} else {
				m_tar_B = _aar_BcStringar_B(_aIar_B(80), "\n");
				m_tar_B = _aar_Bar_Bar_B(m_tar_B, _aIar_B(textId));
			}
			m_var_B = null;
			m_aWI = -1;
			_fIV(10);
		}
	}

	/** Draws the message box with its text and optional icon, sliding it in when requested. */
	private static void _xcGraphicsV(Graphics graphics) {
		a._acGraphicsV(graphics);
		graphics.setColor(0);
		m_bca.m_cI = 4;
		int maxWidth = 232;
		if (m_aCI != -1) {
			maxWidth -= 16;
		}
		short[] lines = m_bca._aar_BIar_S(m_tar_B, maxWidth);
		int centerX = 120;
		if (m_aCI != -1) {
			centerX += 8;
		}
		int boxHeight = lines[0] * m_bca._aI() + (lines[0] - 1) * m_bca.m_cI + 10;
		int boxY = m_bgI + (m_biI - boxHeight) / 2;
		graphics.fillRect(0, boxY, 240, boxHeight);
		m_bca._aIV(0);
		m_bca._aar_Bar_SIIIIIV(m_tar_B, lines, centerX + m_aDI, boxY + boxHeight / 2 + 0, 0, -1, 3);
		if (m_aCI != -1) {
			short widest = 0;
			int line = 0;
			int index = 2;
			while (line < lines[0]) {
				if (lines[index] > widest) {
					widest = lines[index];
				}
				line++;
				index += 2;
			}
			int iconX;
			if ((iconX = centerX - widest / 2 - 16 + m_aDI) < 8) {
				iconX = 10;
			}
			m_aar_ca[6]._bIIIIV(m_aCI, iconX, boxY + boxHeight / 2, 0);
		}
		m_aDI -= m_aEI;
		if (m_aDI <= 0) {
			m_aDI = 0;
			m_aEI = 0;
		}
	}

	private static void _RV() {
		switch (m_aHI) {
			case 0:
				m_aII++;
				if (m_aII >= 4) {
					m_aHI = 1;
					m_aJI = 15;
					return;
				}
				break;
			case 1:
				if (m_aGI > 0) {
					m_aGI--;
				}
				if (m_aJI > 0) {
					m_aJI--;
				}
				if (m_aGI == 0 && (m_bZI & 0xc020) != 0) {
					m_aHI = 2;
					m_aII = 0;
					return;
				}
				break;
			case 2:
				m_aII += 8;
				if (m_aII >= 160) {
					_kIV(m_aqI);
					m_aqI = -1;
					m_bI |= 6;
				}
				break;
			default:
				break;
		}
	}
}
