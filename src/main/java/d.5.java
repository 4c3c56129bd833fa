import javax.microedition.lcdui.Graphics;

public final class d
{

  // Sets the step per tick for the given movement mode; a second direction scales both parts to 71 percent.
  private static void _jIV(int modeId)
  {

  	short speed = 0;
    switch (modeId)
    {
      case 1:
        speed = (short) 4096 * (short) 256 / 1024;
        break;

      case 2:
        speed = (short) 4096 * (short) 256 / 1024;
        break;

      case 3:
        speed = (short) 4096 * (short) 384 / 1024;
        break;

      case 7:
        speed = (short) 4096 * (short) 256 / 1024;
        break;

      case 8:
        speed = (short) 4096 * (short) 256 / 1024;
        break;

      case 21:
        speed = (short) 4096 * (short) 128 / 1024;
        break;
    }
    int finalSpeed = speed;
    int dirSpeed = 0;
    if (m_oI != -1)
      finalSpeed = dirSpeed = (speed * 71) / 100;
    m_AI = m_iar_I[m_mI] * finalSpeed;
    m_BI = m_jar_I[m_mI] * finalSpeed;
    if (m_oI != -1) {
      m_AI += m_iar_I[m_oI] * dirSpeed;
      m_BI += m_jar_I[m_oI] * dirSpeed;
    }

  }

  private void _kIV(int dir)
  {
    if (dir == m_mI)
      m_PI = dir;
    else
      m_QI = dir;
  }

  private void _cIIV(int d1, int d2)
  {
    int opposite = d2 ^ 1;
    if (m_mI == d1 || m_mI == opposite) {
      _kIV(d1);
      _kIV(d2);
    } else {
      _kIV(d2);
      _kIV(d1);
    }
  }

  private boolean _bIIZ(int collisionType, int selfType)
  {
  	int oldX = m_AI;
    int oldY = m_BI;
    boolean changed = false;
    m_PI = m_QI = -1;
    for (int i = 0; i < 4; i++)
      if ((g.m_bYI & m_kar_I[i]) != 0)
        _kIV(i);

    int oldDir = m_mI;
    if ((g.m_bYI & 2) != 0)
      _cIIV(0, 2);
    if ((g.m_bYI & 8) != 0)
      _cIIV(0, 3);
    if ((g.m_bYI & 0x80) != 0)
      _cIIV(1, 2);
    if ((g.m_bYI & 0x200) != 0)
      _cIIV(1, 3);

    if (m_PI == -1)
    {
      if (m_QI == -1)
      {
        _iIV(selfType);
      } else
      {
        m_oI = -1;
        if (m_jI == selfType)
          _bIIV(m_QI, selfType);
        else
          _bIIV(m_QI, collisionType);
      }
    } else
    {
      if (m_QI == (m_PI ^ 1))
        m_QI = -1;
      m_oI = m_QI;
      _bIIV(m_PI, collisionType);
    }
    if (m_jI == selfType)
      m_AI = m_BI = m_CI = m_DI = 0;
    if (m_mI != oldDir)
      m_nI = oldDir;
    if (m_oI != -1)
      m_nI = m_oI;
    if (oldX != m_AI || oldY != m_BI)
      changed = true;

    return changed;
  }

  private static void _dIIV(int resId, int align)
  {
    if (resId <= 0)
    {
      m_EI = -1;
      return;
    }
    m_FI = resId;
    m_EI = align;
    g.m_bca.m_cI = 2;
    short data[] = g.m_bca._aar_BIar_S(g._aIar_B(resId), 192);
    short n = data[0];
    m_GI = 0;
    for (int i = 0; i < n; i++)
      if (data[2 * i + 2] > m_GI)
        m_GI = data[2 * i + 2];

    m_HI = n * g.m_bca._aI() + (n - 1) * g.m_bca.m_cI;
  }

  // Hits objects of the listed kinds that lie one tile ahead.
  private void _qV()
  {
    for (int i = 0; i < g.m_buI; i++)
    {
      d other = g.m_car_cd[i];
      if (other == null || other == this)
        continue;
      if (other.m_dB != 5 && other.m_dB != 13 && other.m_dB != 8 && other.m_dB != 24 && other.m_dB != 6)
        continue;
      int px = m_aI + (16 * m_iar_I[m_mI] << 8);
      int py = m_bI + (16 * m_jar_I[m_mI] << 8);
      if (g._aIIIIIZ(px, py, other.m_aI, other.m_bI, 24))
        other._eIV(12);
    }

  }

  private void _cIIIV(int collideState, int selfState, int defaultState)
  {
    int state = defaultState;
    if (m_jI == collideState)
      state = selfState;
    if (g._bIII(m_aI, m_bI) == 6 && selfState != 21)
      state = 7;
    if (_bIIZ(state, collideState)) {
      _kV();
      m_CI = m_DI = 0;
    }
    if (g.m_hcd != null && g.m_hcd.m_dB == 4 && g._acdZ(g.m_hcd) && Math.abs(m_aI - g.m_hcd.m_aI) < 8192 && Math.abs(m_bI - g.m_hcd.m_bI) < 6144)
    {
      _dIV(0);
      _kV();
      m_CI = m_DI = 0;
      g._acdV(g.m_hcd);
    } else
    if (m_jI == 0)
    {
      if ((g.m_bZI & 0x4020) != 0)
        _dZ();
    } else
    {
      int px = m_aI + m_iar_I[m_mI] * 4096;
      int py = m_bI + m_jar_I[m_mI] * 4096;
      boolean c1 = false;
      boolean c2 = false;
      boolean canWalk = _aIIZ(px, py);
      boolean canWalkSide = canWalk;
      boolean canWalkDiag = canWalk;
      if (m_oI != -1)
      {
        int px1 = m_aI + m_iar_I[m_oI] * 4096;
        int py1 = m_bI + m_jar_I[m_oI] * 4096;
        int px2 = px + m_iar_I[m_oI] * 4096;
        int py2 = py + m_jar_I[m_oI] * 4096;
        canWalkSide = _aIIZ(px1, py1);
        canWalkDiag = _aIIZ(px2, py2);
      }
      if (!canWalk || !canWalkSide || !canWalkDiag)
      {
        if (!canWalk)
        {
          if (m_mI <= 1)
          {
            m_BI = 0;
            m_DI = 0;
            _XV();
          } else
          {
            m_AI = 0;
            m_CI = 0;
            _WV();
          }
        }
        if (m_oI != -1)
          if (m_oI <= 1)
          {
            m_BI = 0;
            m_DI = 0;
            _XV();
          } else
          {
            m_AI = 0;
            m_CI = 0;
            _WV();
          }
        if (!canWalk)
        {
          // blocked ahead: slide sideways along the obstacle
          if (m_nI == -1 || m_nI == (m_mI ^ 1))
            m_nI = m_mI ^ 2;
          byte factor = 0;
          switch (m_jI)
          {
            case 1:
              factor = 4;
              break;

            case 2:
            case 3:
              factor = 6;
              break;

            case 7:
            case 8:
              factor = 4;
              break;

            case 21:
              factor = 2;
              break;
          }
          int dirX = factor * m_iar_I[m_nI] << 7;
          int dirY = factor * m_jar_I[m_nI] << 7;
          if (!_aIIZ(m_aI + m_iar_I[m_nI] * 4096, m_bI + m_jar_I[m_nI] * 4096))
          {
            if (m_mI != 2 && m_mI != 3)
              m_nI = 2 + g._cII(2);
            else
              m_nI = 0 + g._cII(2);
            dirX = factor * m_iar_I[m_nI] << 7;
            dirY = factor * m_jar_I[m_nI] << 7;
          }
          if (_aIIZ(m_aI + m_iar_I[m_nI] * 4096, m_bI + m_jar_I[m_nI] * 4096))
          {
            m_AI = dirX;
            m_BI = dirY;
          }
        }
      }
      if (m_kI != -1 && m_kI != 0)
      {
        int cell = g._bIII(px, py);
        if (m_oI == -1 && cell == 5)
        {
          // centre of the current 16 pixel tile, then one tile ahead
          int gridX = (m_aI >> 8) / 16 * 16 + 8 << 8;
          int gridY = (m_bI >> 8) / 16 * 16 + 8 << 8;
          int aheadX = gridX + m_iar_I[m_mI] * 4096;
          int aheadY = gridY + m_jar_I[m_mI] * 4096;
          d found = _aIIcd(aheadX, aheadY);
          if (found != null)
          {
            _kV();
            m_CI = m_DI = 0;
            m_ccd = found;
            m_ccd._fIV(1);
            _dIV(110);
            m_JI = 2;
            return;
          }
        }
        if (cell == 12)
        {
          _eIV(1);
          if (m_jI >= 20 && m_jI <= 23)
          {
            m_dcd._gIV(16);
            return;
          }
          m_dcd._dIV(86);
          return;
        }
      }
      if (m_pI != -1)
        m_mI = m_pI;
      if (m_kI == -1)
        _dIV(collideState);
      else
        _dIV(m_kI);
      m_kI = -1;
      m_pI = -1;
    }
  }

  private void _fcGraphicsV(Graphics g1)
  {

    if (m_aS != 76 && m_aS != 42 && m_aS != 114 && m_aS != 116 && m_aS != 115 && m_aS != 145)
      _bcGraphicsIV(g1, 1);
  }

  private void _gcGraphicsV(Graphics g1)
  {
    if (m_bar_I[0] >= 6 && m_bar_I[0] <= 9)
    {
    } else
    {
      _fcGraphicsV(g1);
      _acGraphicsZV(g1, false);
      m_bar_I[10] = 0;

      if ((m_jI == 0 || m_jI == 1 || m_jI == 2 || m_jI == 3 || m_jI == 7) && g.m_apI == 0 && Math.abs(m_aI - m_dcd.m_aI) < 8192 && Math.abs(m_bI - m_dcd.m_bI) < 6144 && g._acdZ(this))
        m_bar_I[10] = 1;
    }
  }

  public final void _acGraphicsIV(Graphics g1, int f)
  {
    int rect[] = _aar_I();
    int xof = (m_aI + m_acd.m_aI - m_eI >> 8) + g.m_bfI;
    int yof = (rect[1] + m_acd.m_bI >> 8) + g.m_bgI - 8;
    if (m_aS == 42)
    {
      yof += 16;
    }
    if (f == -1)
    {
      int frame = (g.m_fI / 2) % 4;
      g.m_aar_ca[6]._acGraphicsIIIIIV(g1, 0, frame, xof, yof, 0);
    } else
    {
      g.m_aar_ca[6]._acGraphicsIIIIV(g1, f, xof, yof, 0);
    }
  }

  public final void _acGraphicsIIIV(Graphics g1, int textId, int width, int height)
  {
    a._acGraphicsV(g1);
    int rect[] = _aar_I();
    int xof = m_aI - m_eI >> 8;
    xof -= width / 2;
    if (xof < 9)
      xof = 9;
    if (xof + width > g.m_blI * 16 - 6 - 6)
      xof = g.m_blI * 16 - width - 6 - 6;
    int curnY = rect[1];
    int curX = xof + (m_acd.m_aI >> 8) + g.m_bfI;
    int curY = (curnY + m_acd.m_bI >> 8) + g.m_bgI - 8;
    curY -= height + 3;
    width += 6;
    height += 6;


    int finalXofs = (m_aI + m_acd.m_aI - m_eI >> 8) + g.m_bfI;

    width--;
    height--;
    if (curX < g.m_bfI)
      curX = g.m_bfI < curX + width / 2 ? g.m_bfI : curX + width / 2;
    if (curX + width > g.m_bfI + g.m_bhI)
      curX = (g.m_bfI + g.m_bhI - width > curX - width / 2 ? g.m_bfI + g.m_bhI - width : curX - width / 2) - 2;
    g1.setClip(g.m_bfI, g.m_bgI, g.m_bhI, g.m_biI);
    g1.setColor(0xffffff);
    g1.fillRect(curX, curY, width + 1, height + 1);
    g1.setColor(0);
    _fIIV(curX + 1, curY - 1);
    _bcGraphicsIIV(g1, curX + width - 1, curY - 1);
    _bcGraphicsIIV(g1, curX + width + 1, curY + 1);
    _bcGraphicsIIV(g1, curX + width + 1, curY + height - 1);
    _bcGraphicsIIV(g1, curX + width - 1, curY + height + 1);
    _bcGraphicsIIV(g1, curX + 1, curY + height + 1);
    _bcGraphicsIIV(g1, curX - 1, curY + height - 1);
    _bcGraphicsIIV(g1, curX - 1, curY + 1);
    _bcGraphicsIIV(g1, curX + 1, curY - 1);
    g.m_aar_ca[6]._bIIIIV(58, finalXofs, curY + height + 1, 0);
    g.m_bca._aIV(3);
    g.m_bca.m_cI = 2;
    byte data[] = g._aIar_B(textId);
    short sdata[] = g.m_bca._aar_BIar_S(data, 192);
    g.m_bca._aar_Bar_SIIIIIV(data, sdata, curX + 3, curY + 3, 0, -1, 20);
  }

  private void _rV()
  {
    if (m_bar_I[7] > 0)
      m_bar_I[7]--;
    _cV();
    _pV();
    _cZ();
    if (m_bar_I[0] == 11)
    {
      _cIV(41);
      if (_bZ())
        g._dIV(51);
      return;
    }
    switch (m_bar_I[0])
    {
      case 0:
        for (int i = 0; i < 4; i++)
        {
          if (!g._acdcdIIZ(this, m_dcd, i, 64))
            continue;
          m_bar_I[1] = i;
          break;
        }

        _cIV(0 + m_bar_I[1]);
        return;

      case 1:
        boolean canAct = _bZ();
        if (m_aS >= 0 && m_aS < 4)
          canAct = true;
        if (m_aS >= 4 && m_aS < 8 && m_bS >= 3)
          canAct = true;
        if (!canAct)
          return;
        if (Math.abs(m_aI - m_dcd.m_aI) < 8192 && Math.abs(m_bI - m_dcd.m_bI) < 8192)
        {
          _cIV(0 + m_bar_I[1]);
          return;
        }
        if (g._acdcdIIZ(this, m_dcd, m_bar_I[1], 1024))
        {
          m_bar_I[1] = _aII(m_bar_I[1]);
          int nextPx = m_aI + (m_iar_I[m_bar_I[1]] * 4096) / 2;
          int nextPy = m_bI + (m_jar_I[m_bar_I[1]] * 4096) / 2;
          if (g._bIII(nextPx, nextPy) != 0)
            m_bar_I[1] = g._cII(4);
          if (Math.abs(m_aI - m_dcd.m_aI) < 8192 && Math.abs(m_bI - m_dcd.m_bI) < 8192)
          {
            _cIV(0 + m_bar_I[1]);
            return;
          }
          _cIV(4 + m_bar_I[1]);
        } else
        {
          for (int i = 0; i < 4; i++)
          {
            if (!g._acdcdIIZ(this, m_dcd, i, 1024))
              continue;
            i = _aII(i);
            m_bar_I[1] = i;
            int nextPx = m_aI + (m_iar_I[m_bar_I[1]] * 4096) / 2;
            int nextPy = m_bI + (m_jar_I[m_bar_I[1]] * 4096) / 2;
            if (g._bIII(nextPx, nextPy) != 0)
              m_bar_I[1] = g._cII(4);
            _cIV(4 + m_bar_I[1]);
            return;
          }

          _cIV(0 + m_bar_I[2]);
        }
        return;

      case 2:
        return;

      case 3:
        if (g._cII(10) == 0)
        {
          m_bar_I[1] = g._cII(4);
          _bIV(4);
          _cIV(12 + m_bar_I[1]);
          return;
        } else
        {
          for (int i = 0; i < 4; i++)
          {
            if (!g._acdcdIIZ(this, m_dcd, i, 64))
              continue;
            m_bar_I[1] = i;
            break;
          }

          _cIV(0 + m_bar_I[1]);
        }
        return;

      case 4:
        if (_aar_Iar_IZ(_aar_I(), m_dcd._aar_I()))
        {
          _bIV(3);
          _cIV(0 + m_bar_I[1]);
        }
        if (_bZ())
        {
          if (g._cII(10) != 0)
          {
            m_bar_I[1] = g._cII(4);
            _bIV(4);
            _cIV(12 + m_bar_I[1]);
            return;
          } else
          {
            _bIV(3);
            _cIV(0 + m_bar_I[1]);
            return;
          }
        } else
        {
          return;
        }

      case 5:
        _cIV(42);
        return;

      case 6:
        _cIV(45);
        return;

      case 7:
        m_aI = m_dcd.m_aI;
        m_bI = m_dcd.m_bI;
        _cIV(51 + m_bar_I[1]);
        return;

      case 8:
        m_aI = m_dcd.m_aI;
        m_bI = m_dcd.m_bI;
        _cIV(59 + m_bar_I[1]);
        return;

      case 9:
        m_bar_I[1] = 3;
        _cIV(46);
        return;

      case 10:
        _cIV(42);
        return;
    }
  }

  private void _eIIV(int spriteId, int align)
  {
    if (spriteId <= 0)
    {
      m_bar_I[7] = -1;
      return;
    }
    m_bar_I[6] = spriteId;
    m_bar_I[7] = align;
    g.m_bca.m_cI = 2;
    short data[] = g.m_bca._aar_BIar_S(g._aIar_B(spriteId), 192);
    short n = data[0];
    m_bar_I[8] = 0;
    for (int i = 0; i < n; i++)
      if (data[2 * i + 2] > m_bar_I[8])
        m_bar_I[8] = data[2 * i + 2];

    m_bar_I[9] = n * g.m_bca._aI() + (n - 1) * g.m_bca.m_cI;
  }

  private static void _fIIV(int x, int y)
  {
    m_RI = x;
    m_SI = y;
  }

  private static void _bcGraphicsIIV(Graphics g1, int x, int y)
  {
    g1.drawLine(m_RI, m_SI, x, y);
    m_RI = x;
    m_SI = y;
  }

  private void _lIV(int value)
  {
    if (m_bar_I[0] == 18 || m_bar_I[0] == 3 || m_bar_I[0] == 4)
      return;
    boolean shouldDead = false;

    if (m_bar_I[0] == 16 || m_bar_I[0] == 17)
    {
      shouldDead = true;
      value = 20;
    }
    m_bar_I[6] = 6;

    m_bar_I[1] -= value;
    if (m_bar_I[1] <= 0)
    {
      if (shouldDead)
        _bIV(18);
      else
        _bIV(3);
      if (m_dcd.m_aI < m_aI)
        m_gI |= 1;
      _cIV(41);
      if (m_bcd == this)
        m_bcd = null;
    } else
    if (m_bar_I[0] != 16 && m_bar_I[0] != 17)
      _bIV(2);
  }

  private void _gIIV(int spriteId, int align)
  {
    if (spriteId <= 0)
    {
      m_bar_I[8] = -1;
      return;
    }
    m_bar_I[7] = spriteId;
    m_bar_I[8] = align;
    g.m_bca.m_cI = 2;
    short data[] = g.m_bca._aar_BIar_S(g._aIar_B(spriteId), 192);
    short n = data[0];
    m_bar_I[9] = 0;
    for (int i = 0; i < n; i++)
      if (data[2 * i + 2] > m_bar_I[9])
        m_bar_I[9] = data[2 * i + 2];

    m_bar_I[10] = n * g.m_bca._aI() + (n - 1) * g.m_bca.m_cI;
  }

  // Picks a random perpendicular direction when the next tile in the given direction is blocked.
  private int _aII(int dir)
  {
    int sx = (m_aI >> 8) / 16;
    int sy = (m_bI >> 8) / 16;
    int tx = sx + m_iar_I[dir];
    int ty = sy + m_jar_I[dir];
    int index = tx + g.m_blI * ty;
    int tile = g._aII(index);
    if (g._cIZ(tile) || tile == 10)
      if (dir != 0 && dir != 1)
        dir = 0 + g._cII(2);
      else
        dir = 2 + g._cII(2);
    return dir;
  }

    public int m_aI;
    public int m_bI;
    public int m_eI;
    public int m_gI;
    public short m_aS;
    public short m_bS;
    public byte m_dB;
    public int m_bar_I[];
    public static d m_acd;
    public static d m_bcd;
    public static d m_ccd;
    public static d m_dcd;
    public static int m_jI;
    public static int m_kI;
    public static int m_mI;
    public static int m_nI;
    public static int m_oI;
    public static int m_pI;
    public static int m_AI;
    public static int m_BI;
    public static int m_CI;
    public static int m_DI;
    public static int m_EI;
    public static int m_FI;
    public static int m_GI;
    public static int m_HI;
    public static int m_JI;
    public static final int m_iar_I[] = { 0, 0, -1, 1 };
    public static final int m_jar_I[] = { -1, 1, 0, 0 };
    public int m_PI;
    public int m_QI;
    public static final int m_kar_I[] = {
        1028, 2304, 4112, 8256
    };
    public static int m_RI;
    public static int m_SI;

}
