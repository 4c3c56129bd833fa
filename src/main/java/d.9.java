import javax.microedition.lcdui.Graphics;

public final class d
{
  private void _NV()
  {
    if (this.m_bar_I[7] > 0)
    {
      this.m_bar_I[7] -= 1;
      if (this.m_bar_I[7] == 0) {
        this.m_bar_I[8] = (20 + g._cII(10));
      }
    }
    int tile;
    if (((tile = g._bIII(this.m_aI, this.m_bI)) == 5) && (this.m_bar_I[0] < 4))
    {
      this.m_cB = 2;
      _eIV(100);
      _bIV(6);
    }
    if (tile != 6)
    {
      this.m_bar_I[8] = 0;
      this.m_bar_I[7] = 10;
    }
    if (this.m_bar_I[8] > 0)
    {
      this.m_bar_I[8] -= 1;
      if (this.m_bar_I[8] == 0)
      {
        // jump to a random spot inside the assigned area, if that spot is of tile type 6
        if ((this.m_bar_I[9] != -1) && (this.m_bar_I[0] == 1))
        {
          int newX = m_ear_I[this.m_bar_I[9]] + 
            g._cII(m_gar_I[this.m_bar_I[9]] - m_ear_I[this.m_bar_I[9]]);
          int newY;
          newY = m_far_I[this.m_bar_I[9]] + g._cII(m_har_I[this.m_bar_I[9]] - m_far_I[this.m_bar_I[9]]);
          if (g._bIII(newX, newY) == 6)
          {
            this.m_aI = newX;
            this.m_bI = newY;
          }
          this.m_bar_I[3] = g._cII(4);
        }
        this.m_bar_I[7] = (20 + g._cII(10));
      }
    }
    _lV();
    switch (this.m_bar_I[0])
    {
    case 0: 
      _cIV(0);
      this.m_bar_I[6] += 1;
      if (this.m_bar_I[6] > 50)
      {
        switch (this.m_bar_I[3])
        {
        case 0: 
          this.m_bar_I[3] = 3;
          break;
        case 1: 
          this.m_bar_I[3] = 2;
          break;
        case 2: 
          this.m_bar_I[3] = 0;
          break;
        case 3: 
          this.m_bar_I[3] = 1;
        }
        this.m_bar_I[6] = 0;
      }
      if (this.m_bar_I[4] > 0)
      {
        this.m_bar_I[4] -= 1;
        return;
      }
      if (g._bcdcdIZ(this, this.m_dcd, 40))
      {
        _bIV(3);
        _PV();
        return;
      }
      break;
    case 1: 
      _OV();
      if (this.m_bar_I[4] <= 0)
      {
        if ((this.m_dcd._cIZ(this.m_bar_I[9])) && (g.m_fI % 30 == 25) && (g._cII(100) < 50)) {
          _bIV(2);
        }
      }
      else {
        this.m_bar_I[4] -= 1;
      }
      if (g._bIII(this.m_aI, this.m_bI) == 6)
      {
        _cIV(10 + this.m_bar_I[3]);
        return;
      }
      _cIV(6 + this.m_bar_I[3]);
      break;
    case 3: 
      byte hitFrame;
      if ((hitFrame = (byte)(this.m_bar_I[9] != -1 ? 1 : 2)) != this.m_bS)
      {
        if (_bZ())
        {
          if (this.m_bar_I[9] != -1)
          {
            _bIV(1);
            return;
          }
          _bIV(0);
          return;
        }
      }
      else {
        if ((g._bcdcdIZ(this, this.m_dcd, 24)) && 
          (g._acdcdI(this, this.m_dcd) == this.m_bar_I[3])) {
          if (this.m_bar_I[1] == 0)
          {
            this.m_dcd._hIV(10);
            m_bZ = true;
          }
          else
          {
            this.m_dcd._hIV(8);
          }
          if (g._bIII(this.m_dcd.m_aI, this.m_dcd.m_bI) != 6) {
            this.m_dcd._bIIIV(16, this.m_aI, this.m_bI);
          }
        }
        this.m_bar_I[4] = 30;
      }
      break;
    case 2: 
    {
      int dx = this.m_aI - this.m_dcd.m_aI >> 8;
      int dy;
      dy = this.m_bI - this.m_dcd.m_bI >> 8;
      int distSq;
      if ((distSq = dx * dx + dy * dy) == 0) {
        distSq = 1;
      }
      int stepX;
      stepX = 1280 * dx * dx / distSq;
      int stepY;
      stepY = 1280 * dy * dy / distSq;
      if (dx > 0)
      {
        stepX = -stepX;
      }
      if (dy > 0)
      {
        stepY = -stepY;
      }
      this.m_bar_I[3] = g._acdcdI(this, this.m_dcd);
      if (!this.m_dcd._cIZ(this.m_bar_I[9]))
      {
        _bIV(1);
        return;
      }
      if ((Math.abs(dx) < 8) && (Math.abs(dy) < 8))
      {
        _bIV(3);
        _PV();
        return;
      }
      if (!_dIIZ(stepX, stepY))
      {
        _bIV(1);
        return;
      }
      if (g._bIII(this.m_aI, this.m_bI) == 6)
      {
        _cIV(10 + this.m_bar_I[3]);
        return;
      }
      _cIV(6 + this.m_bar_I[3]);
      break;
    }
    case 4: 
      _cIV(14);
      this.m_bar_I[4] -= 1;
      if (this.m_bar_I[4] <= 0)
      {
        int tileIndex;
        if (g._aII(tileIndex = g._aIII(this.m_aI, this.m_bI)) == 1) {
          g._cIIV(tileIndex, 0);
        }
        _bIV(5);
        return;
      }
      break;
    case 5: 
      _cIV(14);
      return;
    case 6: 
      _cIV(15);
    }
  }
  
  private void _scGraphicsV(Graphics graphics)
  {
    boolean visible = true;
    if ((this.m_bar_I[7] <= 0) && (this.m_bar_I[0] == 1)) {
      visible = false;
    }
    m_aar_ca[this.m_aB]._aIV(this.m_bar_I[1]);
    if (this.m_bar_I[0] == 1)
    {
      short offsetX = 0;
      short offsetY = 0;
      boolean vertical;
      if (vertical = this.m_bar_I[3] <= 1) {
        offsetY = 2048;
      } else {
        offsetX = 2048;
      }
      int tileBefore = g._bIII(this.m_aI - offsetX, this.m_bI - offsetY);
      int tileAfter = g._bIII(this.m_aI + offsetX, this.m_bI + offsetY);
      if (tileBefore != tileAfter)
      {
        // the sprite spans two tile types: each half is clipped and drawn with its own animation
        int screenX = (this.m_aI + this.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY;
        screenY = (this.m_bI + this.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        int clipX = graphics.getClipX();
        int clipY;
        clipY = graphics.getClipY();
        int clipWidth = graphics.getClipWidth();
        int clipHeight = graphics.getClipHeight();
        int landAnim = this.m_aS;
        short landFrame = this.m_bS;
        if (landAnim >= 10) {
          landAnim -= 4;
        }
        int waterAnim = this.m_aS;
        int waterFrame = this.m_bS;
        if (waterAnim < 10)
        {
          waterAnim += 4;
          waterFrame %= 4;
        }
        if (vertical)
        {
          int splitY;
          int topHeight;
          if ((topHeight = (splitY = (((this.m_bI + offsetY >> 8) / 16 * 16 << 8) + this.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI) - clipY) > clipHeight) {
            topHeight = clipHeight;
          }
          graphics.setClip(clipX, clipY, clipWidth, topHeight);
          if (tileBefore == 6) {
            m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, waterAnim, waterFrame, screenX, screenY, this.m_gI);
          } else {
            m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, landAnim, landFrame, screenX, screenY, this.m_gI);
          }
          if (splitY < clipY) {
            splitY = clipY;
          }
          graphics.setClip(clipX, splitY, clipWidth, clipY + clipHeight - splitY);
          if (tileAfter == 6) {
            m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, waterAnim, waterFrame, screenX, screenY, this.m_gI);
          } else {
            m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, landAnim, landFrame, screenX, screenY, this.m_gI);
          }
        }
        else
        {
          int splitX;
          int leftWidth = (splitX = (((this.m_aI + offsetX >> 8) / 16 * 16 << 8) + this.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI) - clipX;
          graphics.setClip(clipX, clipY, leftWidth, clipHeight);
          if (tileBefore == 6) {
            m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, waterAnim, waterFrame, screenX, screenY, this.m_gI);
          } else {
            m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, landAnim, landFrame, screenX, screenY, this.m_gI);
          }
          graphics.setClip(splitX, clipY, clipX + clipWidth - splitX, clipHeight);
          if (tileAfter == 6) {
            m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, waterAnim, waterFrame, screenX, screenY, this.m_gI);
          } else {
            m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, landAnim, landFrame, screenX, screenY, this.m_gI);
          }
        }
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
        return;
      }
      if (!visible) {
        return;
      }
    }
    else if (this.m_bar_I[0] == 2)
    {
      if (!g._acdcdIZ(this, this.m_dcd, 64)) {
        return;
      }
    }
    else
    {
      if (g._bIII(this.m_aI, this.m_bI) == 6)
      {
        int screenX = (this.m_aI + this.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY;
        screenY = (this.m_bI + this.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        int clipX = graphics.getClipX();
        int clipY;
        clipY = graphics.getClipY();
        int clipWidth = graphics.getClipWidth();
        int clipHeight = graphics.getClipHeight();
        // only the part above the cut line is drawn, the rest is hidden
        int cutY;
        if ((cutY = (this.m_bI + 1792 - 1024 + this.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI) > g.m_bgI + g.m_biI) {
          cutY = g.m_bgI + g.m_biI;
        }
        graphics.setClip(clipX, clipY, clipWidth, cutY - clipY);
        m_aar_ca[this.m_aB]._acGraphicsIIIIIV(graphics, this.m_aS, this.m_bS, screenX, screenY + 7, this.m_gI & 0xFFFEFFFF);
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
        return;
      }
      if (this.m_bar_I[0] == 3) {
        g.m_aar_ca[5]._aIV(2);
      }
      _bcGraphicsIV(graphics, 0);
      g.m_aar_ca[5]._aIV(0);
      if (this.m_bar_I[0] == 4)
      {
        _ycGraphicsV(graphics);
        return;
      }
    }
    _dcGraphicsV(graphics);
  }
  
  private void _OV()
  {
    int stepX = 0;
    int stepY = 0;
    if ((this.m_aS >= 6) && (this.m_aS <= 9))
    {
      stepX = 1 * m_iar_I[(this.m_aS - 6)];
      stepY = 1 * m_jar_I[(this.m_aS - 6)];
    }
    else if ((this.m_aS >= 10) && (this.m_aS <= 13))
    {
      stepX = 1 * m_iar_I[(this.m_aS - 10)];
      stepY = 1 * m_jar_I[(this.m_aS - 10)];
    }
    int nextX = this.m_aI + (stepX << 8);
    int nextY = this.m_bI + (stepY << 8);
    if (_aIIIZ(nextX, nextY, this.m_bar_I[9]))
    {
      this.m_aI += (stepX << 8);
      this.m_bI += (stepY << 8);
      return;
    }
    // blocked: pick a random direction that is still open
    byte[] openDirs = new byte[4];
    int count = 0;
    for (int dir = 0; dir < openDirs.length; dir++) {
      if (_fIIZ(dir, this.m_bar_I[9]))
      {
        openDirs[count] = ((byte)dir);
        count++;
      }
    }
    if (count > 0) {
      this.m_bar_I[3] = openDirs[g._cII(count)];
    }
  }
  
  private boolean _dIIZ(int moveX, int moveY)
  {
    int dx = moveX;
    int dy = moveY;
    if ((moveX == 1280) && (moveY == 1280))
    {
      dx = moveX * m_iar_I[this.m_bar_I[3]];
      dy = moveY * m_jar_I[this.m_bar_I[3]];
    }
    int newX = this.m_aI + dx;
    int newY = this.m_bI + dy;
    if (_aIIIZ(newX, newY, this.m_bar_I[9]))
    {
      this.m_aI = newX;
      this.m_bI = newY;
      return true;
    }
    if (_aIIIZ(newX, this.m_bI, this.m_bar_I[9]))
    {
      this.m_aI = newX;
      return true;
    }
    if (_aIIIZ(this.m_aI, newY, this.m_bar_I[9]))
    {
      this.m_bI = newY;
      return true;
    }
    return false;
  }
  
  private void _PV()
  {
    this.m_bar_I[3] = g._acdcdI(this, this.m_dcd);
    _cIV(2 + this.m_bar_I[3]);
  }
  
  private void _nIV(int variant)
  {
    _kV();
    this.m_bI += 256;
    this.m_bar_I[1] = variant;
    _bIV(2);
    g._fIV(16);
  }
  
  private void _QV()
  {
    _lV();
    switch (this.m_bar_I[0])
    {
    case 0: 
      _cIV(0);
      if ((Math.abs(this.m_aI - this.m_dcd.m_aI) < 4096) && (Math.abs(this.m_bI - this.m_dcd.m_bI) < 4096) && (g.m_iar_I[3] < 5))
      {
        g._aIZV(3, true);
        g.m_bI |= 4;
        this.m_dB = 0;
        return;
      }
      break;
    case 2: 
      _cIV(1);
      if (g.m_fI % 20 == 0)
      {
        this.m_bar_I[1] -= 1;
        if (this.m_bar_I[1] <= 0)
        {
          _bIV(3);
          g._fIV(5);
          return;
        }
      }
      break;
    case 3: 
      _cIV(2);
      if (this.m_bar_I[7] != 2)
      {
        this.m_bar_I[0] = 4;
        this.m_bar_I[1] = 0;
        this.m_bar_I[8] = 2;
        return;
      }
      if ((this.m_bS == 3) && (g._bcdcdIZ(this, this.m_dcd, 32)))
      {
        if ((m_jI < 110) || (m_jI > 118)) {
          this.m_dcd._dIV(70);
        }
        this.m_dcd._hIV(20);
        return;
      }
      if (_bZ())
      {
        this.m_dB = 0;
        return;
      }
      break;
    case 4: 
      // the blast spreads one ring per call
      if (this.m_bar_I[1] < m_gar_B.length - 1)
      {
        int start = m_gar_B[this.m_bar_I[1]];
        int end = m_gar_B[(this.m_bar_I[1] + 1)];
        int originTile = g._aIII(this.m_aI, this.m_bI);
        int tileX = (this.m_aI >> 8) / 16;
        int tileY = (this.m_bI >> 8) / 16;
        this.m_bar_I[1] += 1;
        int index;
        for (index = start; index < end; index++)
        {
          if ((this.m_bar_I[(8 + m_ear_B[index])] == 2) && (this.m_bar_I[(8 + m_far_B[index])] == 2))
          {
            int offsetX = m_car_B[index];
            int offsetY = m_dar_B[index];
            int targetTile;
            int tileType;
            if (((tileType = g._aII(targetTile = originTile + offsetX + offsetY * g.m_blI)) != 0) && (tileType != 11) && (tileType != 1) && (tileType != 12) && (tileType != 14))
            {
              if (tileType == 13)
              {
                if (index < 37) {
                  this.m_bar_I[(8 + index)] = 2;
                }
              }
              else if ((tileType != 6) && (tileType != 7))
              {
                if (g._cIZ(tileType)) {
                  this.m_bar_I[(8 + index)] = 1;
                }
              }
              else if (index < 37)
              {
                this.m_bar_I[(8 + index)] = 2;
                d spawned = new d((byte)12, null, 10, (tileX + offsetX) * 16 + 8, (tileY + offsetY) * 16 + 8, -1);
                spawned._aIV(0);
                g._bcdV(spawned);
              }
            }
            else if (index < 37)
            {
              this.m_bar_I[(8 + index)] = 2;
              g._acaIIV(g.m_aar_ca[5], 16 + g._cII(2), targetTile);
              g._bcdV(new d((byte)1, new int[] { 4 }, 10, (tileX + offsetX) * 16 + 8, (tileY + offsetY) * 16 + 8, -1));
            }
          }
        }
        for (index = 0; index < g.m_buI; index++)
        {
          d actor;
          if ((actor = g.m_car_cd[index]) != null)
          {
            int dx = this.m_aI - actor.m_aI >> 8;
            int dy = this.m_bI - actor.m_bI >> 8;
            int distSq;
            if ((distSq = dx * dx + dy * dy) <= 3136)
            {
              boolean hit = false;
              int actorTile = g._aIII(actor.m_aI, actor.m_bI);
              for (int i = start; (i < end) & (!hit); i++) {
                if ((this.m_bar_I[(8 + i)] != 0) && (originTile + m_car_B[i] + m_dar_B[i] * g.m_blI == actorTile)) {
                  hit = true;
                }
              }
              if ((actor.m_dB == 87) && (this.m_bar_I[7] != 3)) {
                hit = false;
              }
              if (hit)
              {
                short damage = 1001;
                if (distSq < 1024) {
                  damage = 1000;
                }
                if ((actor.m_dB == 80) && (actor.m_eB == 3))
                {
                  actor._bIV(4);
                  actor._cIV(7);
                }
                else
                {
                  actor._eIV(damage);
                }
              }
            }
          }
        }
        return;
      }
      if (_bZ())
      {
        this.m_dB = 0;
        if ((g.m_atI == 17) && (m_fcd != null))
        {
          int centerX = m_fcd.m_bar_I[1] >> 8;
          int centerY = m_fcd.m_bar_I[2] >> 8;
          int angle = g._cII(360);
          boolean savedFlag = g.m_BZ;
          g.m_BZ = true;
          g._bcdV(new d((byte)9, null, 11, centerX + 96 * g._eII(angle) / 256, centerY + 96 * g._dII(angle) / 256, -1));
          g.m_BZ = savedFlag;
        }
      }
      break;
    case 6: 
      _cIV(3);
      if ((Math.abs(this.m_aI - this.m_dcd.m_aI) < 4096) && (Math.abs(this.m_bI - this.m_dcd.m_bI) < 4096)) {
        while (g.m_iar_I[3] < 5)
        {
          g._aIZV(3, true);
          g.m_bI |= 4;
        }
      }
      break;
    }
  }
  
  private void _tcGraphicsV(Graphics graphics)
  {
    if (g._bIII(this.m_aI, this.m_bI) == 5) {
      return;
    }
    int screenX = (this.m_aI + this.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
    int screenY;
    screenY = (this.m_bI + this.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
    _bcGraphicsIV(graphics, 0);
    _acGraphicsIIV(graphics, screenX, screenY);
    if (this.m_bar_I[0] == 2)
    {
      g.m_bca._aIV(0);
      g.m_bca._acGraphicscStringIIIV(graphics, Integer.toString(this.m_bar_I[1]), screenX, screenY - 8, 33);
    }
  }
  
  private void _ucGraphicsV(Graphics graphics)
  {
    int screenX = (this.m_aI + this.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
    int screenY;
    screenY = (this.m_bI + this.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
    if (this.m_bar_I[0] == 0) {
      m_aar_ca[this.m_aB]._aIV(0);
    } else {
      m_aar_ca[this.m_aB]._aIV(1);
    }
    _acGraphicsIIV(graphics, screenX, screenY);
  }
  
  private void _RV()
  {
    if ((g._aII(this.m_bar_I[2]) == 6) || (g._aII(this.m_bar_I[2]) == 7))
    {
      this.m_bar_I[0] = 10;
      return;
    }
    if ((this.m_bar_I[0] == 10) && (this.m_bar_I[1] == 5) && (g.m_iar_I[5] == 0)) {
      _dIIV(241, 40);
    }
    if (this.m_bar_I[0] > 0) {
      this.m_bar_I[0] -= 1;
    }
    if (this.m_bar_I[3] > 0)
    {
      this.m_bar_I[3] -= 1;
      if (this.m_bar_I[3] == 0)
      {
        this.m_dB = 0;
        return;
      }
    }
    if ((this.m_bar_I[0] == 0) && (Math.abs(this.m_aI - this.m_dcd.m_aI) < 4096) && (Math.abs(this.m_bI - this.m_dcd.m_bI) < 4096))
    {
      switch (this.m_bar_I[1])
      {
      case 1: 
        g._aIZV(1, true);
        m_vI = 9;
        m_wI = 20;
        break;
      case 2: 
        g._aIZV(2, true);
        m_vI = 10;
        m_wI = 20;
        break;
      case 3: 
        g._aIZV(3, true);
        m_vI = 11;
        m_wI = 20;
        break;
      case 5: 
        g._aIZV(5, false);
        m_vI = 12;
        m_wI = 20;
        g.m_bI |= 2;
        break;
      case 100: 
        m_qI += 50;
        if (m_qI > 100) {
          m_qI = 100;
        }
        m_vI = 13;
        m_wI = 20;
        break;
      case 101: 
        m_qI = 100;
        m_vI = 14;
        m_wI = 20;
      }
      g.m_bI |= 4;
      this.m_dB = 0;
      g._fIV(12);
    }
  }
  
  private void _vcGraphicsV(Graphics graphics)
  {
    if ((g._aII(this.m_bar_I[2]) == 6) || (g._aII(this.m_bar_I[2]) == 7)) {
      return;
    }
    // blinks during the last frames before it disappears
    if ((this.m_bar_I[3] <= 0) || (this.m_bar_I[3] >= 20) || (this.m_bar_I[3] % 2 >= 1))
    {
      _bcGraphicsIV(graphics, 0);
      int screenX = (this.m_aI + this.m_acd.m_aI >> 8) + g.m_bfI;
      int screenY;
      screenY = (this.m_bI + this.m_acd.m_bI >> 8) + g.m_bgI;
      byte iconFrame = -1;
      switch (this.m_bar_I[1])
      {
      case 1: 
        iconFrame = 9;
        break;
      case 2: 
        iconFrame = 10;
        break;
      case 3: 
        iconFrame = 11;
        break;
      case 5: 
        iconFrame = 12;
        break;
      case 100: 
        iconFrame = 13;
        break;
      case 101: 
        iconFrame = 14;
      }
      if (iconFrame != -1) {
        g.m_aar_ca[this.m_aB]._acGraphicsIIIIV(graphics, iconFrame, screenX, screenY, 0);
      }
    }
  }
  
  private void _oIV(int amount)
  {
    int[] params = new int[2];
    params[0] = amount;
    params[1] = 1;
    g._bcdV(new d((byte)11, params, 6, this.m_aI >> 8, this.m_bI >> 8, -1));
  }
  
  public static int m_wI;
  public static int m_vI;
  public static int m_qI;
  public static int m_jI;
  public static boolean m_bZ;
  
  public int m_aI;
  
  public int m_bI;
  
  public int m_eI;
  
  public int m_fI;
  
  public int m_gI;
  
  public static a[] m_aar_ca;
  
  public byte m_aB = -1;
  
  public short m_aS;
  
  public short m_bS;
  
  public byte m_cB;
  
  public byte m_dB;
  
  public int[] m_bar_I;
  
  public byte m_eB;
  
  public static d m_acd;
  public static d m_dcd;
  public static d m_fcd;
  
  public static int[] m_ear_I = new int[32];
  public static int[] m_far_I = new int[32];
  public static int[] m_gar_I = new int[32];
  public static int[] m_har_I = new int[32];
  
  public static final int[] m_iar_I = { 0, 0, -1, 1 };
  public static final int[] m_jar_I = { -1, 1, 0, 0 };
  
  public static final byte[] m_gar_B = { 0, 5, 9, 13, 21, 25, 29, 37, 57 };
}
