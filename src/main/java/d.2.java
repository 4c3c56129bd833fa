import javax.microedition.lcdui.Graphics;

public final class d
{
    // Position in 24.8 fixed point.
    public int m_aI;
    public int m_bI;
    // Position before the last update.
    public int m_cI;
    public int m_dI;
    // Offset added to the position by the current frame.
    public int m_eI;
    public int m_fI;
    public int m_gI;
    public static a[] m_aar_ca;
    // Sprite set index; -1 means nothing is drawn.
    public byte m_aB = -1;
    // Current animation, frame in it and tick in that frame.
    public short m_aS;
    public short m_bS;
    public short m_cS;
    public boolean m_aZ;
    public byte m_bB;
    public byte m_cB;
    public byte m_dB;
    public int[] m_bar_I;
    public short m_dS;
    public static d m_acd;
    public static d m_ccd;
    public static int m_jI;
    public static int m_kI;
    public static int m_lI;
    public static int m_mI;
    public static int m_nI;
    public static int m_oI;
    public static int m_qI;
    public static boolean m_bZ;
    public static int m_tI;
    public static int m_uI;
    public static int m_vI;
    public static int m_wI;
    public static int m_AI;
    public static int m_BI;
    public static int m_CI;
    public static int m_DI;
    public static int m_EI;
    public static boolean m_cZ;
    public static int m_MI;
    public static int m_NI;

    public final void _aV()
    {
        switch (m_dB)
        {
            case 6:

                _qIV(7);
                return;

            case 7:

                _qIV(2);
                return;

            case 8:

                _qIV(9);
                if (m_bar_I[9] == -1)
                {
                    g._cIIV(g._aIII(m_aI, m_bI), 1);
                    return;
                }

                break;

            case 10:

                if ((m_bar_I[0] != 0) && (m_bar_I[0] != 1))
                {
                    g._cIIV(g._aIII(m_aI, m_bI), 4);

                    g._bcdV(new d((byte)16, (int[])null, 30, m_aI >> 8, m_bI >> 8, -1));
                    g._bcdV(new d((byte)16, (int[])null, 30, m_aI >> 8, m_bI >> 8, -1));
                    return;
                }

                g._cIIV(g._aIII(m_aI, m_bI), 13);
                return;

            case 13:

                _qIV(2);
                return;

            case 21:

                _qIV(0);
                return;

            case 24:
            {
                byte tile = 0;
                if (m_bar_I[0] < 4)
                {
                    tile = 3;
                }

                // Set the 2x2 block of cells at and above the object.
                int cell = g._aIII(m_aI, m_bI);
                g._cIIV(cell - 1, tile);
                g._cIIV(cell, tile);
                cell -= g.m_blI;
                g._cIIV(cell - 1, tile);
                g._cIIV(cell, tile);

                _cIV(m_bar_I[0]);

                int index = g._bII(m_bar_I[1]);
                if (index != -1)
                {
                    d target = g.m_far_cd[index];
                    if (tile == 0)
                    {
                        target.m_gI |= 0x1000;
                        return;
                    }

                    target.m_gI &= ~0x1000;
                    return;
                }

                break;
            }

            case 27:

                _qIV(1);
                return;

            case 37:

                m_bar_I[4] = g._bII(m_bar_I[2]);
                break;

            case 80:

                if (m_bar_I[0] != 9)
                {
                    if (m_bar_I[0] == 3)
                    {
                        g._cIIV(g._aIII(m_aI, m_bI), m_bar_I[2]);
                        return;
                    }

                    m_cB = 6;

                    if ((m_bar_I[1] != 5) && (m_bar_I[1] != 4))
                    {
                        _aaV();
                        g._cIIV(g._aIII(m_aI, m_bI), 5);
                        return;
                    }

                    g._cIIV(g._aIII(m_aI, m_bI), 4);
                    return;
                }

                while (!_bZ())
                {
                    _cV();
                }

                _aaV();
                g._cIIV(g._aIII(m_aI, m_bI), 0);
                return;

            case 89:

                if ((m_gI & 0x40000) == 0)
                {
                    g._cIIV(g._aIII(m_aI, m_bI), 12);
                    return;
                }

                g._cIIV(g._aIII(m_aI, m_bI), 0);
                return;

            case 90:

                if (m_bar_I[7] == -1 && m_bar_I[8] != -1)
                {
                    for (int i = 0; i < g.m_buI; i++)
                    {
                        if (g.m_car_cd[i] != null && g.m_car_cd[i].m_dS == m_bar_I[8])
                        {
                            g.m_car_cd[i]._xV();
                            g.m_car_cd[i].m_dB = 0;
                        }
                    }
                }

                break;

            default:

                break;
        }
    }

    public final void _bV()
    {
        if (m_bB > 0)
        {
            m_bB--;
        }
        else
        {
            if ((m_gI & 0x40000) != 0
                || (m_gI & 0x80000) != 0)
            {
                return;
            }

            m_cI = m_aI;
            m_dI = m_bI;

            switch (m_dB)
            {
                case 1:

                    _lV();
                    return;

                case 3:

                    return;

                case 4:

                    _rV();
                    return;

                case 5:

                    _sV();
                    return;

                case 6:

                    _tV();
                    return;

                case 7:

                    _JV();
                    return;

                case 8:

                    _NV();
                    return;

                case 9:

                    _QV();
                    return;

                case 11:

                    _RV();
                    return;

                case 12:

                    _SV();
                    return;

                case 13:

                    _GV();
                    return;

                case 15:

                    _HV();
                    return;

                case 16:

                    _LV();
                    return;

                case 21:

                    _lV();
                    return;

                case 23:

                    _ahV();
                    return;

                case 24:

                    _lV();
                    return;

                case 26:

                    _yV();
                    return;

                case 27:

                    _AV();
                    return;

                case 28:

                    _BV();
                    return;

                case 29:

                    _CV();
                    return;

                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:

                    _VV();
                    return;

                case 45:

                    _FV();
                    return;

                case 47:

                    _DV();
                    return;

                case 50:

                    _TV();
                    return;

                case 51:

                    _lV();
                    return;

                case 52:

                    _lV();
                    return;

                case 70:

                    _afV();
                    return;

                case 80:

                    _abV();
                    return;

                case 89:

                    _lV();
                    return;

                case 90:

                    _aeV();
                    return;

                default:

                    return;
            }
        }
    }

    public final void _acGraphicsV(Graphics graphics)
    {
        if (m_bB > 0 || (m_gI & 0x40000) != 0)
        {
            return;
        }

        switch (m_dB)
        {
            case 1:
            case 12:
            case 51:
            case 110:
            case 120:

                _ccGraphicsV(graphics);
                return;

            case 3:

                _ecGraphicsV(graphics);
                return;

            case 4:

                _gcGraphicsV(graphics);
                return;

            case 5:

                _hcGraphicsV(graphics);
                return;

            case 6:

                _icGraphicsV(graphics);
                return;

            case 7:

                _KV();
                return;

            case 8:

                _scGraphicsV(graphics);
                return;

            case 9:

                _tcGraphicsV(graphics);
                return;

            case 10:

                _ucGraphicsV(graphics);
                return;

            case 11:

                _vcGraphicsV(graphics);
                return;

            case 13:

                _pcGraphicsV(graphics);
                return;

            case 15:

                _qcGraphicsV(graphics);
                return;

            case 16:

                _rcGraphicsV(graphics);
                return;

            case 21:

                _DcGraphicsV(graphics);
                return;

            case 23:

                return;

            case 24:

                _ccGraphicsV(graphics);
                return;

            case 25:

                _acGraphicsIIIZV(
                    graphics,
                    ((m_aI + m_acd.m_aI) >> 8) + g.m_bfI,
                    ((m_bI + m_acd.m_bI) >> 8) + g.m_bgI,
                    16711680,
                    false);
                m_gI |= 0x100000;
                return;

            case 26:

                _jcGraphicsV(graphics);
                return;

            case 27:

                _kcGraphicsV(graphics);
                return;

            case 28:

                _lcGraphicsV(graphics);
                return;

            case 29:

                _mcGraphicsV(graphics);
                return;

            case 30:

                if ((m_gI & 0x1000) != 0)
                {
                    _xcGraphicsV(graphics);
                }

                return;

            case 33:

                if (g.m_AZ && g.m_hcd == this)
                {
                    _ccGraphicsV(graphics);
                }

                return;

            case 45:

                _ocGraphicsV(graphics);
                return;

            case 47:

                _EV();
                return;

            case 50:

                _wcGraphicsV(graphics);
                return;

            case 52:

                // Drawn with two sprite sets, one over the other.
                m_aB = 17;
                _ccGraphicsV(graphics);
                m_aB = 16;
                _ccGraphicsV(graphics);
                return;

            case 55:

                _ncGraphicsV(graphics);
                return;

            case 70:

                _EcGraphicsV(graphics);
                return;

            case 80:

                _zcGraphicsV(graphics);
                return;

            case 87:

                _BcGraphicsV(graphics);
                return;

            case 88:

                _CcGraphicsV(graphics);
                return;

            case 89:

                _ccGraphicsV(graphics);
                return;

            case 90:

                _AcGraphicsV(graphics);
                return;

            case 121:

                m_aar_ca[m_aB]
                    ._acGraphicsIIIIV(
                        graphics,
                        m_bS,
                        ((m_acd.m_aI + m_aI) >> 8) + g.m_bfI,
                        ((m_acd.m_bI + m_bI) >> 8) + g.m_bgI,
                        0);
                return;

            default:

                return;
        }
    }

    /**
     * Write the object's state into the buffer.
     *
     * @return number of bytes written.
     */
    public final int _aar_BII(byte[] buffer, int pos)
    {
        if (m_dS == -1)
        {
            return 0;
        }

        if (m_dB == 0)
        {
            return 0;
        }

        int start = pos;
        pos = g._aar_BISI(buffer, pos, m_dS);
        buffer[pos++] = m_dB;

        switch (m_dB)
        {
            case 3:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                buffer[pos++] = (byte)m_qI;
                if (!m_bZ)
                {
                    buffer[pos++] = 0;
                    return pos - start;
                }

                break;

            case 4:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                pos = g._aar_BIII(buffer, pos, m_gI);
                buffer[pos++] = (byte)m_bar_I[0];
                if (m_bar_I[0] == 2)
                {
                    buffer[pos++] = (byte)m_aS;
                }

                return pos - start;

            case 5:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                pos = g._aar_BIII(buffer, pos, m_gI);
                buffer[pos++] = (byte)m_bar_I[4];
                buffer[pos++] = (byte)m_bar_I[0];
                buffer[pos++] = (byte)m_aS;
                return pos - start;

            case 6:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                return pos - start;

            case 7:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                pos = g._aar_BIII(buffer, pos, m_gI);
                return pos - start;

            case 8:

                buffer[pos++] = (byte)m_bar_I[0];
                return pos - start;

            case 9:

                if ((m_gI & 0x40000) == 0)
                {
                    buffer[pos++] = 0;
                    return pos - start;
                }

                break;

            case 11:

                pos = g._aar_BIII(buffer, pos, m_gI);
                return pos - start;

            case 21:

                if ((m_gI & 0x40000) == 0)
                {
                    buffer[pos++] = 0;
                }
                else
                {
                    buffer[pos++] = 1;
                }

                return pos - start;

            case 24:

                buffer[pos++] = (byte)m_bar_I[0];
                return pos - start;

            case 27:

                buffer[pos++] = (byte)m_bar_I[0];
                return pos - start;

            case 30:
            case 31:
            case 32:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 44:

                pos = g._aar_BIII(buffer, pos, m_gI);
                return pos - start;

            case 33:

                pos = g._aar_BIII(buffer, pos, m_gI);
                pos = g._aar_BIII(buffer, pos, m_bar_I[2]);
                pos = g._aar_BIII(buffer, pos, m_bar_I[3]);
                return pos - start;

            case 50:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                buffer[pos++] = (byte)m_aS;
                return pos - start;

            case 51:

                buffer[pos++] = (byte)m_aS;
                return pos - start;

            case 52:

                buffer[pos++] = (byte)m_aS;
                return pos - start;

            case 70:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                if (m_bar_I[0] != 4)
                {
                    buffer[pos++] = 0;
                    return pos - start;
                }

                break;

            case 80:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                buffer[pos++] = (byte)m_bar_I[0];
                buffer[pos++] = (byte)m_bar_I[2];
                return pos - start;

            case 89:

                if ((m_gI & 0x40000) == 0)
                {
                    buffer[pos++] = 0;
                    return pos - start;
                }

                break;

            default:

                return pos - start;
        }

        buffer[pos++] = 1;
        return pos - start;
    }

    /**
     * Read the object's state back from the buffer.
     *
     * @return number of bytes read.
     */
    public final int _bar_BII(byte[] buffer, int pos)
    {
        int start = pos;
        int value;

        switch (m_dB)
        {
            case 3:

                m_aI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_bI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_qI = buffer[pos++] & 0xff;
                m_bZ = buffer[pos++] == 1;
                break;

            case 4:

                m_aI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_bI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_gI = g._aar_BII(buffer, pos);
                pos += 4;
                _bIV(buffer[pos++] & 0xff);
                if (m_bar_I[0] == 2)
                {
                    value = buffer[pos++] & 0xff;
                    _cIV(value);
                }

                break;

            case 5:

                m_aI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_bI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_gI = g._aar_BII(buffer, pos);
                pos += 4;
                m_bar_I[4] = buffer[pos++];
                _bIV(buffer[pos++] & 0xff);
                _cIV(buffer[pos++] & 0xff);
                if (m_bar_I[0] == 7)
                {
                    _bIV(8);
                    m_bar_I[3] = 10;
                    _cIV(m_bar_I[2]);
                }

                break;

            case 6:

                m_aI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_bI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                _bIV(0);
                break;

            case 7:

                m_aI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_bI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_gI = g._aar_BII(buffer, pos);
                pos += 4;
                break;

            case 8:

                _bIV(buffer[pos++]);
                break;

            case 9:

                if (buffer[pos++] == 0)
                {
                    m_gI &= ~0x40000;
                    break;
                }

                m_gI |= 0x40000;
                break;

            case 11:

                m_gI = g._aar_BII(buffer, pos);
                pos += 4;
                break;

            case 21:

                if (buffer[pos++] == 0)
                {
                    m_gI &= ~0x40000;
                    break;
                }

                m_gI |= 0x40000;
                break;

            case 24:

                m_bar_I[0] = buffer[pos++];
                break;

            case 27:

                _bIV(buffer[pos++]);
                break;

            case 30:
            case 31:
            case 32:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 44:

                m_gI = g._aar_BII(buffer, pos);
                pos += 4;
                break;

            case 33:

                m_gI = g._aar_BII(buffer, pos);
                pos += 4;
                m_bar_I[2] = g._aar_BII(buffer, pos);
                pos += 4;
                m_bar_I[3] = g._aar_BII(buffer, pos);
                pos += 4;
                break;

            case 50:

                m_aI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_bI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_aS = (short)(buffer[pos++] & 0xff);
                if (m_aS == 5)
                {
                    while (!_bZ())
                    {
                        _cV();
                    }

                    return pos - start;
                }

                if (m_aS == 6)
                {
                    m_cB = 2;
                }

                break;

            case 51:

                _cIV(buffer[pos++] & 0xff);
                break;

            case 52:

                _cIV(buffer[pos++] & 0xff);
                if (m_aS < 2)
                {
                    m_cB = 7;
                    break;
                }

                m_cB = 2;
                break;

            case 70:

                m_aI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_bI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                if (buffer[pos] == 0)
                {
                    _bIV(1);
                }
                else
                {
                    _bIV(4);
                    _cIV(m_bar_I[1] + 2);
                    while (!_bZ())
                    {
                        _lV();
                    }
                }

                pos++;
                break;

            case 80:

                m_aI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                m_bI = g._aar_BIS(buffer, pos) << 8;
                pos += 2;
                _kV();
                value = buffer[pos++] & 0xff;
                if (value == 10 || value == 6)
                {
                    value = 9;
                }

                _fIV(value);
                m_bar_I[2] = buffer[pos++] & 0xff;
                break;

            case 89:

                if (buffer[pos++] == 0)
                {
                    m_gI &= ~0x40000;
                    break;
                }

                m_gI |= 0x40000;
                break;

            default:

                break;
        }

        return pos - start;
    }

    public final void _bIV(int state)
    {
        m_bar_I[0] = state;
    }

    private void _lV()
    {
        if (_bZ() && (m_gI & 0x10000) == 0)
        {
            // Animation finished and not looping: remove the object.
            m_dB = 0;
        }
        else
        {
            _cV();
        }
    }

    private void _ccGraphicsV(Graphics graphics)
    {
        _dcGraphicsV(graphics);
    }

    /**
     * Switch to another animation, restarting it from its first frame.
     */
    public final void _cIV(int anim)
    {
        if (anim == m_aS)
        {
            return;
        }

        m_aS = (short)anim;
        m_bS = 0;
        m_cS = 0;
        m_eI = 0;
        m_fI = 0;
        m_aZ = false;

        if ((m_gI & 0x20000) != 0)
        {
            _mV();
        }
    }

    /**
     * Replace the previous frame's offset by the current frame's one.
     */
    private void _mV()
    {
        m_aI -= m_eI;
        m_bI -= m_fI;

        int frame = m_aar_ca[m_aB].m_car_S[m_aS] + m_bS;

        m_eI = (m_aar_ca[m_aB].m_oar_B[frame] << 8) * 1 / 1;

        if ((m_gI & 1) != 0)
        {
            m_eI = -m_eI;
        }

        m_fI = (m_aar_ca[m_aB].m_par_B[frame] << 8) * 1 / 1;

        if ((m_gI & 2) != 0)
        {
            m_fI = -m_fI;
        }

        m_aI += m_eI;
        m_bI += m_fI;
    }

    /**
     * Whether the animation is at its last tick of its last frame.
     */
    private boolean _bZ()
    {
        if (m_bS != m_aar_ca[m_aB]._aII(m_aS) - 1)
        {
            return false;
        }

        int duration = m_aar_ca[m_aB]._aIII(m_aS, m_bS);

        return duration == 0 || m_cS == duration - 1;
    }

    private void _acGraphicsIIV(Graphics graphics, int posX, int posY)
    {
        if (m_cS >= 0)
        {
            m_aar_ca[m_aB]
                ._acGraphicsIIIIIV(
                    graphics,
                    m_aS,
                    m_bS,
                    posX,
                    posY,
                    m_gI & ~0x10000);
            return;
        }

        if (m_aS >= 0)
        {
            m_aar_ca[m_aB]
                ._bcGraphicsIIIIV(
                    graphics, m_aS, posX, posY, m_gI & ~0x10000);
            return;
        }

        if (m_bS >= 0)
        {
            m_aar_ca[m_aB]
                ._acGraphicsIIIIV(
                    graphics, m_bS, posX, posY, m_gI & ~0x10000);
        }
    }

    private void _dcGraphicsV(Graphics graphics)
    {
        if (m_aB == -1)
        {
            return;
        }

        int x = ((m_aI + m_acd.m_aI - m_eI) >> 8) + g.m_bfI;
        int y = ((m_bI + m_acd.m_bI - m_fI) >> 8) + g.m_bgI;

        _acGraphicsIIV(graphics, x, y);
    }

    /**
     * Advance the animation by one tick.
     */
    public final void _cV()
    {
        if (m_aB == -1) return;
        if (m_cS < 0) return;

        int duration = m_aar_ca[m_aB]._aIII(m_aS, m_bS);

        if (duration == 0) return;

        m_cS++;

        if (duration <= m_cS)
        {
            m_cS = 0;
            m_bS++;
            m_aZ = false;

            if (m_bS >= m_aar_ca[m_aB]._aII(m_aS))
            {
                m_bS = 0;
                m_eI = 0;
                m_fI = 0;
            }

            if ((m_gI & 0x20000) != 0)
            {
                _mV();
            }
        }
    }

    public final void _dV()
    {
        _dIV(0);

        m_AI = 0;
        m_BI = 0;
        m_CI = 0;
        m_DI = 0;

        _kV();
    }

    public final void _eV()
    {
        m_oI = -1;
        m_nI = -1;
        m_kI = -1;
        m_tI = 0;

        m_gI &= ~0xc0001;

        m_lI = -1;
        m_uI = 0;
        m_EI = -1;
        g.m_pZ = false;
        g.m_ajI = 0;
        g.m_akI = 0;
        g.m_alI = 0;
        g.m_amI = 0;
        m_vI = -1;
        m_wI = 0;
        m_cZ = false;

        _dV();
    }

    private void _nV()
    {
        m_mI = 2;
        _dIV(120);
        m_ccd.m_bar_I[0] = 12;
        m_ccd._cIV(0);
        m_ccd._cIV(120);

        for (int i = 0; i < 4; i++)
        {
            m_ccd._lV();
        }
    }

    private void _oV()
    {
        m_mI = 2;
        m_NI = 128;
        m_MI = 6;

        _dIV(123);
        _cIV(83);
        m_ccd._cIV(50);
        m_ccd.m_gI |= 0x80000;
        g.m_bI |= 2;
    }

    public static boolean _aZ()
    {
        return m_jI >= 0 && m_jI <= 8;
    }
}
