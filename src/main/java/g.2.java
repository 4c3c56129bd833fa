import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class g extends Canvas implements Runnable {
  public static int m_bI;
  public static int m_cI;
  public static a[] m_aar_ca;
  public static a m_aca;
  public static a m_bca;
  public static boolean m_dZ = true;
  public static boolean m_eZ = false;
  public static long m_aJ = 0L;
  public static boolean m_fZ = false;
  public static boolean m_gZ;
  public static Graphics m_bcGraphics;
  public static int m_fI;
  public static int m_gI;
  public static int m_hI;
  public static int[] m_aar_I = {38, 1, 131074, 69, 39, 3, 9, 4, 5, 38, 35};
  public static int[] m_bar_I = {38, 70, 71, 72, 73, 74, 75, 76, 77, 78, 34, 35};
  public static int[] m_car_I = {3, 6, 8, 34, 35};
  public static int[] m_ear_I;
  public static int m_iI;
  public static byte[] m_dar_B = new byte[40];
  public static byte m_aB = 0;
  public static int m_jI;
  public static int m_kI;
  public static int m_lI;
  public static int m_mI;
  public static int m_nI = 0;
  public static int[] m_far_I = new int[8];
  public static int[][] m_aar_ar_I = new int[8][];
  public static int[] m_gar_I = new int[8];
  public static int m_oI = -1;
  public static boolean m_hZ;
  public static int m_pI;
  public static boolean m_iZ;
  public static int m_qI;
  public static int m_rI;
  public static short[] m_far_S;
  public static final int[] m_sar_I;
  public static int m_asI;
  public static int m_atI;
  public static int m_avI;
  public static final int[] m_var_I;
  public static int m_aPI;
  public static int m_aQI;
  public static int m_bgI;
  public static int m_biI;
  public static final int[] m_Aar_I;
  public static boolean m_uZ;
  public static boolean m_vZ;
  public static int m_brI;
  public static int m_bsI;
  public static byte m_hB;
  public static boolean m_IZ;
  public static boolean m_KZ;
  public static boolean m_LZ;
  public static int m_bVI;
  public static boolean m_MZ;
  public static int m_bZI;

  private static synchronized void _iV() {
    try {
      m_fI++;
      m_gI++;
      if (m_eZ) {
        m_bI = -1;
        if ((long)m_fI > m_aJ + 40L) {
          m_eZ = false;
        }
      }
      if (m_KZ && m_fI - m_bVI > 20) {
        m_bVI = 0;
        m_LZ = true;
        m_MZ = false;
      }
      if (!m_dZ && m_LZ) {
        if (_eZ()) {
          m_LZ = false;
          m_dZ = true;
        } else {
          _fIV(6);
        }
      }
      switch (m_hI) {
        case 0:
          _rV();
          break;
        case 1:
          _sV();
          break;
        case 2:
          _oV();
          break;
        case 4:
          _QV();
          break;
        case 5:
          _qV();
          break;
        case 6:
          _pV();
          break;
        case 10:
          _YV();
          break;
        case 21: {
          // map the pressed key to the navigation code understood by b
          byte nav = 0;
          if ((m_bZI & 0x8000) != 0) {
            nav = 26;
          } else if ((m_bZI & 0x10000) != 0) {
            nav = 25;
          } else if ((m_bZI & 0x4020) != 0) {
            nav = 25;
          } else if ((m_bZI & 0x404) != 0) {
            nav = 21;
          } else if ((m_bZI & 0x900) != 0) {
            nav = 32;
          } else if ((m_bZI & 0x1010) != 0) {
            nav = 23;
          } else if ((m_bZI & 0x2040) != 0) {
            nav = 24;
          }
          if (b._aIZ(nav)) {
            _kV();
          }
          break;
        }
        case 23:
          _JV();
          break;
        case 24:
          _SV();
          break;
        case 100:
          _acV();
          break;
        case 101:
          _tV();
      }
    } catch (Exception ex) {
    }
  }

  public final synchronized void paint(Graphics gr) {
    if (m_gZ) {
      m_gZ = false;
      m_bcGraphics = gr;
      try {
        switch (m_hI) {
          case 0:
            _gcGraphicsV(gr);
            break;
          case 1:
            _hcGraphicsV(gr);
            break;
          case 2:
          case 6:
            _ecGraphicsV(gr);
            break;
          case 4:
            _ucGraphicsV(gr);
            break;
          case 5:
            _fcGraphicsV(gr);
            break;
          case 10:
            _AcGraphicsV(gr);
            break;
          case 21:
            c._aV();
            if (c.m_aI == 1) {
              System.out.println("I am back to MainMenu...");
              _hIV(2);
            } else {
              if (b.m_ccString != null) {
                try {
                  new GClosure(this).start();
                } catch (Exception ignored) {
                }
              }
              b._acGraphicsV(gr);
            }
            break;
          case 23:
            _rcGraphicsV(gr);
            break;
          case 24:
            _zcGraphicsV(gr);
            break;
          case 100:
            _CcGraphicsV(gr);
            break;
          case 101:
            _icGraphicsV(gr);
        }
      } catch (Exception ex) {
      }
      m_bcGraphics = null;
      try {
        Thread.sleep(5L);
      } catch (Exception ignored) {
      }
    }
  }

  private static void _hIV(int id) {
    m_hI = id;
    m_gI = -1;
  }

  private static int _bI() {
    return m_hI;
  }

  private static void _jV() {
    ++m_oI;
    m_far_I[m_oI] = m_hI;
    m_aar_ar_I[m_oI] = m_ear_I;
    m_gar_I[m_oI] = m_iI;
    m_iI = 1;
    m_gI = 0;
  }

  private static void _kV() {
    m_hI = m_far_I[m_oI];
    _aar_IIV(m_aar_ar_I[m_oI], m_gar_I[m_oI]);
    --m_oI;
    m_gI = 0;
  }

  private static void _lV() {
    m_oI = -1;
    m_gI = 0;
  }

  private static void _aar_IV(int[] list) {
    _jV();
    _aar_IIV(list, 1);
  }

  private static int _aar_III(int[] list, int id) {
    for (int i = 1; i < list.length - 2; ++i) {
      if ((list[i] & 65535) == id) {
        return i;
      }
    }
    return -1;
  }

  // Item flags: the low 16 bits hold the text id, 0x20000 hides an entry,
  // 0x80000 makes it unselectable. The last two entries are the soft keys.
  private static void _aar_IIV(int[] list, int startIdx) {
    m_aPI = 0;
    m_aQI = 0;
    m_hZ = false;
    int[] widths;
    int match;
    for (match = 0; match <= m_oI; ++match) {
      if (m_far_I[match] == 4) {
        m_hZ = true;
        break;
      }
    }
    if (list == m_car_I) {
      match = _aar_III(list, 8);
      if (match != -1 && m_asI < 2) {
        list[match] |= 0x90000;
      } else {
        list[match] &= ~0x90000;
      }
    }
    if (list == m_aar_I) {
      match = _aar_III(list, 2);
      if (match != -1) {
        if (m_hB == -1) {
          list[match] |= 0x20000;
        } else {
          list[match] &= ~0x20000;
          if (startIdx == 1) {
            startIdx = match;
          }
        }
      }
      match = _aar_III(list, 69);
      if (match != -1) {
        if (m_asI < 2) {
          list[match] |= 0x90000;
        } else {
          list[match] &= ~0x90000;
        }
      }
    }
    for (match = 0; match < m_dar_B.length; ++match) {
      m_dar_B[match] = 0;
    }
    m_aB = 0;
    widths = new int[40];
    m_ear_I = list;
    m_iI = startIdx;
    m_lI = 0;
    m_mI = 0;
    for (match = 1; match <= m_ear_I.length - 3; ++match) {
      if ((m_ear_I[match] & 0x20000) == 0) {
        ++m_lI;
        if ((m_ear_I[match] & 0x80000) == 0) {
          ++m_mI;
          byte[] data = _bIar_B(m_ear_I[match] & 0xFFFF);
          m_dar_B[match] = (byte)(m_dar_B[match - 1] + (a._aar_BIIIar_II(data, 0, data.length, 10, widths) - 1));
          m_aB = m_dar_B[match];
        }
      }
    }
    if (m_mI > 0) {
      while ((m_ear_I[m_iI] & 0xA0000) != 0) {
        ++m_iI;
        if (m_iI > m_ear_I.length - 3) {
          m_iI = 1;
        }
      }
    }
    m_kI = 11;
    _mV();
    m_qI = m_ear_I[m_ear_I.length - 2];
    m_rI = m_ear_I[m_ear_I.length - 1];
  }

  private static void _acGraphicsV(Graphics gr) {
    gr.setClip(0, 306, 240, 14);
    if (m_hZ) {
      gr.setColor(m_avI);
      gr.fillRect(0, 273, 240, 47);
    } else {
      _acGraphicsIZV(gr, 4, true);
    }
  }

  private static void _acGraphicsIIV(Graphics gr, int rightKey, int leftKey) {
    if (leftKey != 38) {
      if (m_hI == 2) {
      }
      m_bca._aIV(0);
      m_bca._acGraphicsar_BIIIV(gr, _aIar_B(leftKey), 3, 317, 36);
    }
    if (rightKey != 38) {
      m_bca._aIV(0);
      m_bca._acGraphicsar_BIIIV(gr, _aIar_B(rightKey), 237, 317, 40);
    }
  }

  private static void _bcGraphicsV(Graphics gr) {
    m_aca.m_cI = 1;
    int h = (m_lI - 1) * 16 + m_aB * (m_aca.m_cI + (m_aca.m_ear_B[0] & 255));
    if (m_lI > m_kI) {
      h = (m_kI - 1) * 16;
    }
    int y = 218 - h / 2 - 16;
    if (m_hZ) {
      y = m_bgI + m_biI / 2 - h / 2 - 16;
    }
    int start = 1;
    int end = m_ear_I.length - 3;
    int code;
    if (m_lI > m_kI) {
      // scroll arrows above and below the visible window
      m_aar_ca[6]._acGraphicsIIIIV(gr, 60, 120, y + 16 - 3, 0);
      m_aar_ca[6]._acGraphicsIIIIV(gr, 61, 120, y + 16 + h + 3, 0);
      m_pI = -1;
      start = m_jI;
      end = m_jI + m_kI - 1;
    }
    int row = 1;
    for (int i = start; i <= end; ++i) {
      if (((code = m_ear_I[i]) & 0x20000) != 0) {
        if (m_lI > m_kI) {
          ++end;
        }
        continue;
      }
      if ((code & 0x20000) != 0) continue;
      byte style = 0;
      if ((code & 0x10000) != 0) {
        style = 2;
      } else if ((code & 0xFFFF) == 39) {
        style = 3;
      }
      m_aca._aIV(style);
      int deltaIndent;
      if ((deltaIndent = m_dar_B[i] - m_dar_B[i - 1]) == 0) {
        m_aca._acGraphicsar_BIIIV(gr, _bIar_B(code & 0xFFFF), 120, y + row * 16 + m_dar_B[i] * (m_aca.m_cI + m_aca.m_ear_B[0] & 255), 3);
      } else {
        m_aca._bcGraphicsar_BIIIV(gr, _bIar_B(code & 0xFFFF), 120, y + row * 16 + m_dar_B[i - 1] * (m_aca.m_cI + m_aca.m_ear_B[0] & 255) + deltaIndent * (m_aca.m_cI + m_aca.m_ear_B[0] & 255) / 2, 3);
      }
      if (code == 39) {
        m_pI = y + row * 16 + m_dar_B[i - 1] * (m_aca.m_cI + m_aca.m_ear_B[0] & 255) + deltaIndent * (m_aca.m_cI + m_aca.m_ear_B[0] & 255) / 2;
      }
      ++row;
    }
  }

  private static void _ccGraphicsV(Graphics gr) {
    if (m_mI > 0) {
      m_aca.m_cI = 1;
      int h = (m_lI - 1) * 16 + m_aB * (m_aca.m_cI + m_aca.m_ear_B[0] & 255);
      if (m_lI > m_kI) {
        h = (m_kI - 1) * 16;
      }
      int y = 218 - h / 2 - 16;
      if (m_hZ) {
        y = m_bgI + m_biI / 2 - h / 2 - 16;
      }
      int code = m_ear_I[m_iI];
      int row = m_iI;
      int i;
      for (i = m_jI; i < m_iI; ++i) {
        if ((m_ear_I[i] & 0x20000) != 0) {
          --row;
        }
      }
      row -= m_jI - 1;
      i = m_dar_B[row] - m_dar_B[row - 1];
      boolean sel = false;
      int textY;
      if (i > 0) {
        textY = y + row * 16 + m_dar_B[row - 1] * (m_aca.m_cI + m_aca.m_ear_B[0] & 255) + i * (m_aca.m_cI + m_aca.m_ear_B[0] & 255) / 2;
      } else {
        textY = y + row * 16 + m_dar_B[row] * (m_aca.m_cI + m_aca.m_ear_B[0] & 255);
      }
      byte[] text = _bIar_B(code & 0xFFFF);
      m_aca._aar_BV(text);
      byte style;
      if (m_nI > 0) {
        style = 2;
      } else if ((code & 0xFFFF) != 39 && (code & 0x10000) != 0) {
        style = 2;
      } else {
        style = 1;
      }
      m_aca._aIV(style);
      if (i > 0) {
        m_aca._bcGraphicsar_BIIIV(gr, text, 120, textY, 3);
      } else {
        m_aca._acGraphicsar_BIIIV(gr, text, 120, textY, 3);
      }
      if (m_ear_I == m_aar_I && !m_iZ) {
        if (b.m_eZ && m_fI % 8 < 4 && m_pI != -1) {
          m_aca._aar_BV(_aIar_B(39));
          m_aar_ca[56]._acGraphicsIIIIV(gr, 0, 120 + a.m_aI / 2, m_pI, 0);
        }
      }
    }
  }

  private static byte[] _bIar_B(int code) {
    return code == 6 ? _aIar_B(m_IZ ? code : code + 1) : _aIar_B(code);
  }

  private static void _dcGraphicsV(Graphics gr) {
    m_qI = m_ear_I[m_ear_I.length - 2];
    m_rI = m_ear_I[m_ear_I.length - 1];
    if ((m_ear_I[m_iI] & 0x10000) != 0) {
      if (m_qI == 35) {
        m_qI = 38;
      }
      if (m_rI == 35) {
        m_rI = 38;
      }
    }
    _acGraphicsV(gr);
    _acGraphicsIIV(gr, m_qI, m_rI);
  }

  // keeps the selected entry roughly centred in the visible window
  private static void _mV() {
    int half = m_kI / 2;
    if (m_lI > m_kI) {
      int count = 0;
      int from;
      for (from = m_iI - 1; from > 0 && count < half; --from) {
        if ((m_ear_I[from] & 0x20000) != 0) continue;
        ++count;
      }
      from = from + 1;
      count = 0;
      int to = m_iI + m_kI % 2;
      while (to <= m_ear_I.length - 3 && count < half) {
        if ((m_ear_I[to] & 0x20000) == 0) {
          ++count;
        }
        ++to;
      }
      if ((from -= half - count) != m_jI) {
        m_jI = from;
        m_cI = 1;
      }
    } else {
      m_jI = 1;
    }
  }

  private static void _nV() {
    // entering the whole key sequence of m_var_I raises m_asI and rebuilds the menu
    if ((m_bZI & m_var_I[m_aPI]) != 0) {
      ++m_aPI;
      if (m_aPI == m_var_I.length) {
        m_aQI = 10;
        m_aPI = 0;
        m_asI = 10;
        _aar_IIV(m_ear_I, m_iI);
        m_bI = -1;
        m_cI = -1;
      }
      m_aQI = 10;
    } else {
      --m_aQI;
      if (m_aQI <= 0) {
        m_aQI = 10;
        m_aPI = 0;
      }
      if (m_nI > 0) {
        --m_nI;
        if (m_nI == 0) {
          _iIV(m_ear_I[m_iI]);
        }
      } else {
        if (m_mI > 0) {
          if ((m_bZI & 0x404) != 0) {
            do {
              --m_iI;
              if (m_iI <= 0) {
                m_iI = m_ear_I.length - 3;
              }
            } while ((m_ear_I[m_iI] & 0xA0000) != 0);
            _mV();
          } else if ((m_bZI & 0x900) != 0) {
            do {
              ++m_iI;
              if (m_iI > m_ear_I.length - 3) {
                m_iI = 1;
              }
            } while ((m_ear_I[m_iI] & 0xA0000) != 0);
            _mV();
          }
        }
        if ((m_bZI & 0x408000) != 0) {
          if (m_qI != 38) {
            _iIV(m_qI);
            return;
          }
        } else if ((m_bZI & 0x810000) != 0) {
          if (m_rI != 38) {
            _iIV(m_rI);
            return;
          }
        } else if ((m_bZI & 0x4020) != 0 && (m_ear_I[m_iI] & 0x10000) == 0) {
          if (m_mI > 0) {
            m_nI = 3;
          }
        }
      }
    }
  }

  private static void _iIV(int code) {
    if ((code & 0x10000) == 0) {
      if ((code &= 0xFFFF) >= 70 && code <= 78) {
        m_brI = m_Aar_I[code - 70];
        if (m_hB == -1) {
          _pIV(m_Aar_I[code - 70]);
        } else {
          _bIIIV(17, 19, 18);
        }
      } else {
        int i;
        switch (code) {
          case 0:
          case 36:
            _bIIIV(24, 26, 25);
            break;
          case 1:
            if (m_hB == -1) {
              _jV();
              _VV();
            } else {
              _bIIIV(14, 16, 15);
            }
            break;
          case 2:
            _jV();
            m_atI = m_hB;
            m_uZ = true;
            m_vZ = false;
            _wV();
            _XV();
            m_bsI = -1;
            _hIV(10);
            m_bI = -1;
            m_cI = -1;
            break;
          case 3:
            _aar_IV(m_car_I);
            break;
          case 4:
            _cIIIV(1, 0, 4);
            break;
          case 5:
            _hV();
            _bIIIV(21, 23, 22);
            break;
          case 6:
            m_IZ = !m_IZ;
            if (m_IZ) {
              if (m_ear_I == m_car_I) {
                _fIV(6);
              } else {
                _fIV(12);
              }
            } else {
              _hV();
            }
            m_gI = 0;
            break;
          case 8:
            _hV();
            _bIIIV(10, 12, 11);
            break;
          case 9:
            _cIIIV(0, m_sar_I.length, 9);
            break;
          case 11:
            m_asI = 1;
            m_hB = -1;
            for (i = 0; i < m_far_S.length; ++i) {
              m_far_S[i] = 0;
            }
            _gIV(10);
            _kV();
            _eIZV(13, true);
            break;
          case 12:
          case 23:
          case 34:
            if (m_ear_I == m_car_I) {
              _bZV(true);
            }
            _gIV(2);
            _kV();
            m_bI = -1;
            m_cI = -1;
            break;
          case 15:
            _VV();
            break;
          case 16:
          case 19:
          case 26:
          case 33:
            _kV();
            m_bI = -1;
            m_cI = -1;
            _gIV(0);
            break;
          case 18:
            _pIV(m_brI);
            break;
          case 20:
            _gIV(0);
            _kV();
            m_bI = -1;
            m_cI = -1;
            break;
          case 22:
            m_fZ = true;
            break;
          case 25:
            _aeV();
            while (m_oI >= 0) {
              _kV();
            }
            break;
          case 28:
            m_IZ = true;
            _bZV(true);
            _lV();
            _hIV(1);
            break;
          case 29:
            m_IZ = false;
            _bZV(true);
            _lV();
            _hIV(1);
            break;
          case 30:
            _bIIIV(31, 33, 32);
            break;
          case 32:
            _kV();
            _kV();
            m_uZ = true;
            m_vZ = false;
            _wV();
            _XV();
            m_bsI = -1;
            _hIV(10);
            m_bI = -1;
            m_cI = -1;
            break;
          case 35:
            if (m_mI > 0) {
              m_nI = 3;
            }
            break;
          case 39:
            _hV();
            _jV();
            _hIV(21);
            m_bI = -1;
            m_cI = -1;
            m_iZ = true;
            _bZV(true);
            byte[] data = _aIar_B(42);
            c.m_aI = 2;
            b._acStringV(_aar_BIIcString(data, 0, data.length));
            break;
          case 69:
            for (i = 1; i < m_bar_I.length - 2; ++i) {
              if (i < m_asI + 1) {
                m_bar_I[i] &= ~0x20000;
              } else {
                m_bar_I[i] |= 0x20000;
              }
            }
            _aar_IV(m_bar_I);
        }
      }
    }
  }
}
