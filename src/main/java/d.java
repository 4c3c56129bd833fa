import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class d
{

    public static final byte m_aar_B[] = {
        -1, -4, 4, 3, -3, 7, -13, -10, -10, 13,
        10, 10
    };
    public static final byte m_bar_B[] = {
        -33, -29, -29, -15, -15, -15, -24, -27, -19, -24,
        -27, -19
    };
    /**
     * Horizontal map position in 24.8 fixed point; m_bI is the vertical one. When flag 0x20000 is
     * set, both include the current frame's cell offset m_eI/m_fI, which the screen-position code
     * subtracts again.
     */
    public int m_aI;
    public int m_bI;
    /**
     * Position at the start of this update, written in update before the kind's step runs. _cZ,
     * trigger 38 and contact with kind 6 use m_cI/m_dI to put the player back after a refused
     * move.
     */
    public int m_cI;
    public int m_dI;
    /**
     * Cell offset of the current frame in fixed point, already added to m_aI; m_fI is the vertical
     * one. applyCellOffset swaps it for each frame, and drawing subtracts it so the sprite appears
     * at the unshifted spot.
     */
    public int m_eI;
    public int m_fI;
    /**
     * Flag word, with the bits listed for the class. Trigger kinds load bits 12 and up from
     * params[0] << 12, so params[0] = 3 gives 0x3000, which is enabled (0x1000) plus one-shot
     * (0x2000, which _UV reads to drop the enable bit after firing).
     */
    public int m_gI;
    /**
     * Sprite sets indexed by m_aB; the animation and drawing methods all read sequence lengths,
     * frame durations and cell offsets from the entry for this object.
     */
    public static SpriteFont m_aar_ca[];
    /**
     * Sprite set index. -1 means the object has no sprite, and animate and paintAtCamera then
     * return at once.
     */
    public byte m_aB = -1;
    /**
     * Current sequence (m_aS), frame within it (m_bS) and tick within that frame (m_cS). A
     * negative m_cS makes paintAt use the sequence-only drawing call. Negative m_cS and m_aS
     * together make it draw the single frame m_bS, and animate does nothing while m_cS is
     * negative.
     */
    public short m_aS;
    public short m_bS;
    public short m_cS;
    /**
     * True while m_aar_I holds current bounds. _cIV, animate and the move code clear it so _aar_I
     * recomputes. Trigger kinds set it once, so their area is never overwritten by sprite bounds.
     */
    public boolean m_aZ;
    /**
     * Bounding box as left, top, right, bottom in fixed point: either the sprite bounds cached by
     * _aar_I or a trigger's fixed area.
     */
    public int m_aar_I[];
    /**
     * Frames to wait before update and paint start acting; set through _aIV.
     */
    public byte m_bB;
    public byte m_cB;
    /**
     * Kind of object; every dispatch switches on it. 0 marks an object as gone: update and paint
     * do nothing for it, and _aar_BII writes no record.
     */
    public byte m_dB;
    /**
     * Per-kind state. Slot 0 is the state that _bIV sets for most kinds, and the remaining slots
     * are laid out by the kind's case in the constructor. Kinds 1, 3, 51, 52, 60, 89 and 110 leave
     * the array null.
     */
    public int m_bar_I[];
    /**
     * Waypoint triples (x, y, wait), with x and y in fixed point, filled by _aIar_IV and walked by
     * updateGuard.
     */
    public int m_car_I[];
    /**
     * Object id written first in every saved record and matched by lookups such as _qIV, kind 90
     * and triggers 32 and 42. -1 means the object is not saved.
     */
    public short m_dS;
    /**
     * Palette remap index copied into the sprite set's remapIndex before drawing and reset to 0
     * afterwards. For kind 26 the value 1 also shifts the retracted position 8 px left in _zV.
     */
    public byte m_eB;
    /**
     * Camera object: adding its m_aI/m_bI and g.m_bfI/g.m_bgI to a map position gives the screen
     * position used by every paint method.
     */
    public static d m_acd;
    /**
     * Object marked by the player's shot in _dZ. It is cleared when that guard dies in _lIV and
     * whenever the player takes a hit through _aIIV.
     */
    public static d m_bcd;
    /**
     * Object the player is working with: the carried companion, the pushed block, a grabbed kind
     * 50, a tree or log of kind 70, or the target of trigger 43. Code that releases it sets it
     * back to null.
     */
    public static d m_ccd;
    /**
     * The player object. Every other kind chases it, hurts it or tests its position against its
     * own.
     */
    public static d m_dcd;
    /**
     * Next id given to objects spawned by kind 90 when the id slot names an area; the counter runs
     * down from 32767.
     */
    public static int m_hI = 32767;
    /**
     * Number of valid entries in m_dar_I.
     */
    public static int m_iI = 0;
    /**
     * Id table read by _qIV and kind 90: an id found at index i is replaced by i, which then
     * indexes the area bounds m_ear_I to m_har_I.
     */
    public static int m_dar_I[] = new int[32];
    /**
     * Area bounds per index in fixed point: left here, then top (m_far_I), right (m_gar_I) and
     * bottom (m_har_I). _cIZ and _aIIIZ test them inclusively.
     */
    public static int m_ear_I[] = new int[32];
    public static int m_far_I[] = new int[32];
    public static int m_gar_I[] = new int[32];
    public static int m_har_I[] = new int[32];
    /**
     * Player state. _dIV sets it together with the matching sequence, and updatePlayer dispatches
     * on it.
     */
    public static int m_jI;
    /**
     * State queued by _iIV while the player is not standing; _cIIIV applies it and resets it to
     * -1.
     */
    public static int m_kI;
    public static int m_lI;
    /**
     * Player facing, 0 to 3, used as an index into m_iar_I/m_jar_I. 0 steps y by -1, 1 steps y by
     * +1, 2 steps x by -1 and 3 steps x by +1, so d ^ 1 is always the opposite direction.
     */
    public static int m_mI;
    /**
     * Direction _cIIIV slides in to get around an obstacle straight ahead.
     */
    public static int m_nI;
    /**
     * Second held direction for diagonal movement; -1 when only one direction is held.
     */
    public static int m_oI;
    /**
     * Direction chosen by _bIIV and copied to m_mI at the end of _cIIIV; -1 when nothing is
     * pending.
     */
    public static int m_pI;
    /**
     * Player health, kept between 0 and 100 by _hIV and the healing code.
     */
    public static int m_qI;
    /**
     * Poison flag. updatePlayer takes 1 health every 20 frames while it is set, and paint shows an
     * icon over the player. Only the healing path in _dZ clears it.
     */
    public static boolean m_bZ;
    /**
     * Frames spent in player state 50; paint sinks the sprite by this many pixels, and
     * updatePlayer calls g._dIV(40) when it reaches 48.
     */
    public static int m_rI;
    /**
     * Presses counted in player states 31 and 32.
     */
    public static int m_sI;
    /**
     * Wading depth in fixed point. updatePlayer eases it toward the depth from _aIII, and paint
     * lowers the body by it.
     */
    public static int m_tI;
    /**
     * Grace frames after a hit. _hIV sets 6 and ignores damage until it is back to 0; _ecGraphicsV
     * counts it down and draws the silhouette on odd values.
     */
    public static int m_uI;
    /**
     * Frame of the pick-up icon shown above the player; m_wI holds the frames left to show it.
     */
    public static int m_vI;
    public static int m_wI;
    /**
     * Log balance: m_xI is the push, m_yI a quarter of it, and m_zI the lean that m_yI is added to
     * each frame. A lean of ±16384 drops the player into state 103.
     */
    public static int m_xI;
    public static int m_yI;
    public static int m_zI;
    /**
     * Player velocity per frame in fixed point (m_AI across, m_BI down), applied by updatePlayer
     * when _aIIZ allows it. m_CI/m_DI are cleared together with it.
     */
    public static int m_AI;
    public static int m_BI;
    public static int m_CI;
    public static int m_DI;
    /**
     * Speech bubble frames left for the player, -1 when there is none. m_FI holds the text id,
     * m_GI the widest line and m_HI the total height, all set by _dIIV.
     */
    public static int m_EI;
    public static int m_FI;
    public static int m_GI;
    public static int m_HI;
    /**
     * Frames left of the shot in player states 5 and 6.
     */
    public static int m_II;
    /**
     * Frames the player must keep pushing before a block moves.
     */
    public static int m_JI;
    /**
     * Set when the player places an object through _dZ's tool case 3; trigger 44 with mode -2 does
     * nothing while it is set.
     */
    public static boolean m_cZ;
    /**
     * When true, _hIV discards any damage up to 100, and kinds 7 and 16 do not send the player to
     * state 50.
     */
    public static boolean m_dZ = false;
    /**
     * True while the player holds a kind 6 animal back with a block, as started by trigger 42.
     */
    public static boolean m_eZ;
    public static boolean m_fZ;
    /**
     * Presses counted in state 111. The held animal lowers it every 4 frames, so the player must
     * keep pressing.
     */
    public static int m_KI;
    public static int m_LI;
    /**
     * Drain per frame (m_MI) and fill value (m_NI) of the bar in state 123.
     */
    public static int m_MI;
    public static int m_NI;
    /**
     * Argument passed to g._bIZ when state 122 or 123 ends.
     */
    public static int m_OI;
    /**
     * Unit x step per direction 0..3; m_jar_I holds the y steps.
     */
    public static final int m_iar_I[] = {
        0, 0, -1, 1
    };
    public static final int m_jar_I[] = {
        -1, 1, 0, 0
    };
    /**
     * Frame (m_eS) and sequence (m_fS) of the state 7 gait. updatePlayer saves them every frame so
     * that _dIV(7) can resume the same frame.
     */
    public static short m_eS = 0;
    public static short m_fS = 0;
    /**
     * Primary (m_PI) and secondary (m_QI) directions read from input by _bIIZ through _kIV.
     */
    public int m_PI;
    public int m_QI;
    /**
     * Input mask tested against g.m_bYI for each direction 0..3.
     */
    public static final int m_kar_I[] = {
        1028, 2304, 4112, 8256
    };
    /**
     * Pen position for the outline drawn with _fIIV and _bcGraphicsIIV.
     */
    public static int m_RI;
    public static int m_SI;
    /**
     * Ring of eight facing values that a turning guard steps through. Values 4 to 7 select the
     * diagonal view cones in _acGraphicsIIIIV.
     */
    public static final int m_lar_I[] = {
        0, 5, 3, 7, 1, 6, 2, 4
    };
    /**
     * Cone images built by buildViewConeImages: index 0 green, index 1 red. m_acImage holds the
     * diagonal cone.
     */
    public static Image m_aar_cImage[] = new Image[2];
    public static Image m_acImage;
    /**
     * Objects linked by kind 16's _iV: m_ecd is the kind 4 object it carries, and m_fcd is the
     * kind 16 object itself.
     */
    public static d m_ecd;
    public static d m_fcd;
    /**
     * Tables for kind 9's blast in _QV. For entry i, m_car_B and m_dar_B give the cell offset,
     * m_ear_B and m_far_B name the two entries that must already be open, and m_gar_B gives each
     * ring's range of entries.
     */
    public static final byte m_car_B[] = {
        0, 0, 1, 0, -1, -1, 1, 1, -1, 0,
        2, 0, -2, -1, 1, 2, 2, 1, -1, -2,
        -2, 0, 3, 0, -3, -2, 2, 2, -2, -1,
        1, 3, 3, 1, -1, -3, -3, -2, 2, 3,
        3, 2, -2, -3, -3, -1, 0, 1, 4, 4,
        4, 1, 0, -1, -4, -4, -4
    };
    public static final byte m_dar_B[] = {
        0, -1, 0, 1, 0, -1, -1, 1, 1, -2,
        0, 2, 0, -2, -2, -1, 1, 2, 2, 1,
        -1, -3, 0, 3, 0, -2, -2, 2, 2, -3,
        -3, -1, 1, 3, 3, 1, -1, -3, -3, -2,
        2, 3, 3, 2, -2, -4, -4, -4, -1, 0,
        1, 4, 4, 4, 1, 0, -1
    };
    public static final byte m_ear_B[] = {
        0, 0, 0, 0, 0, 1, 1, 3, 3, 1,
        2, 3, 4, 1, 1, 2, 2, 3, 3, 4,
        4, 9, 10, 11, 12, 20, 14, 16, 18, 13,
        14, 15, 16, 17, 18, 19, 20, 25, 26, 26,
        27, 27, 28, 28, 25, 29, 21, 30, 31, 22,
        32, 33, 23, 34, 35, 24, 36
    };
    public static final byte m_far_B[] = {
        0, 0, 0, 0, 0, 4, 2, 2, 4, 1,
        2, 3, 4, 5, 6, 6, 7, 7, 8, 8,
        5, 9, 10, 11, 12, 13, 15, 17, 19, 9,
        9, 10, 10, 11, 11, 12, 12, 13, 14, 15,
        16, 17, 18, 19, 20, 29, 21, 30, 31, 22,
        32, 33, 23, 34, 35, 24, 36
    };
    public static final byte m_gar_B[] = {
        0, 5, 9, 13, 21, 25, 29, 37, 57
    };
    /**
     * Visibility bits set by _jV (15 when on screen) and tested by _aIZ.
     */
    public int m_TI;
    /**
     * Tree push state: m_UI is the bar value, m_VI the strength 0..4, m_gZ the sway direction,
     * m_hZ the completed push, and m_WI..m_XI the sway frames in which a press counts.
     */
    public static int m_UI;
    public static int m_VI;
    public static boolean m_gZ;
    public static boolean m_hZ;
    public static int m_WI;
    public static int m_XI;

    public d()
    {
    }

    // Positions are stored in fixed point with 8 fractional bits
    private d(int templateId, int x, int y, int data)
    {
        // x and y arrive in pixels, so x = 40 is stored as 10240.
        m_aI = x << 8;
        m_bI = y << 8;
        m_aB = (byte)templateId;
        // Allocated here so that _aar_I can fill it.
        m_aar_I = new int[4];
        m_dS = (short)data;
    }

    /**
     * Sets how many frames update and paint skip before acting. update counts it down, and paint
     * draws nothing while it is positive.
     */
    public final void _aIV(int value)
    {
        m_bB = (byte)value;
    }

    /**
     * Builds an object of the given kind. The private constructor first stores the position and
     * id, then the switch sizes m_bar_I, copies the kind's params into fixed slots and chooses the
     * first state and sequence. params may be null for kinds whose case does not read it, such as
     * 3, 9, 12, 15, 16 and 23.
     */
    public d(byte kind, int params[], int templateId, int x, int y, int data)
    {
        this(templateId, x, y, data);
        m_dB = kind;
        int count;
        switch(m_dB)
        {
        // One-shot effects: they play the sequence in params[0] and, lacking the 0x10000 flag, are
        // removed by _lV when it ends.
        case 1:
        case 110:
            _cIV(params[0]);
            return;

        // The player keeps no m_bar_I; _eV resets the static player state instead.
        case 3:
            _eV();
            return;

        // Companion: slot 1 is its facing (1 = down) and slot 0 its state. Sprite sets 37 and 2
        // take fixed setups that ignore most params.
        case 4:
            m_bar_I = new int[11];
            m_bar_I[1] = 1;
            if(m_aB == 37)
            {
                m_bar_I[2] = 4;
                m_bar_I[3] = 1;
                _bIV(2);
                _cIV(params[0]);
                return;
            }
            if(m_aB == 2)
            {
                m_bar_I[2] = 1;
                // params[0] = -1 starts this set in state 1 with 21 in slot 3; any other value
                // starts state 2 on sequence params[0].
                if(params[0] == -1)
                {
                    m_bar_I[3] = 21;
                    _bIV(1);
                    _cIV(0);
                    return;
                }
                m_bar_I[3] = 1;
                _bIV(2);
                _cIV(params[0]);
                return;
            }
            // General setup: params[0..2] go to slots 2..4, and slot 3 chooses the state. 0 gives
            // state 3, 1 gives state 2 on sequence params[4], 10 gives state 5, 21 gives state 1,
            // and anything else gives state 0.
            m_bar_I[2] = params[0];
            m_bar_I[3] = params[1];
            m_bar_I[4] = params[2];
            switch(m_bar_I[3])
            {
            case 0:
                _bIV(3);
                break;

            case 1:
                _bIV(2);
                _cIV(params[4]);
                break;

            case 10:
                _bIV(5);
                break;

            case 21:
                _bIV(1);
                break;

            default:
                _bIV(0);
                _cIV(0);
                break;
            }
            // params[3] = 0 creates the companion hidden (0x40000), so update and paint skip it
            // until message 20 shows it.
            if(params[3] == 0)
            {
                m_gI |= 0x40000;
                return;
            }
            break;

        // Guard: params[0] chooses starting state 5, 13 or 21, slot 2 is the facing from
        // params[1], slot 1 is health 100, and slot 5 is taken from g._cII(6).
        case 5:
            m_bar_I = new int[12];
            if(params[0] == 0)
                _bIV(5);
            else
            if(params[0] == 1)
                _bIV(13);
            else
                _bIV(21);
            m_bar_I[2] = params[1];
            m_bar_I[1] = 100;
            _cIV(0 + m_bar_I[2]);
            m_bar_I[5] = g._cII(6);
            m_eB = 20;
            return;

        // Charging animal: slot 7 is the area id from params[1] (turned into an index by _aV),
        // slot 14 the passive flag, slot 2 the facing (params[4], or g._cII(4) when negative),
        // slot 4 set when params[2] is 1, and slot 1 health 100.
        case 6:
            m_bar_I = new int[15];
            _bIV(0);
            m_bar_I[7] = params[1];
            m_bar_I[14] = params[3];
            if(params[4] < 0)
                m_bar_I[2] = g._cII(4);
            else
                m_bar_I[2] = params[4];
            m_bar_I[1] = 100;
            m_bar_I[4] = 0;
            if(params[2] == 1)
                m_bar_I[4] = 1;
            // snap to the centre of the 16 pixel tile
            m_aI = (m_aI & ~0xfff) + 0x800;
            // Same snap for y. Clearing the low 12 bits drops to the tile edge and 0x800 adds half
            // a tile, so y = 37 px (9472) becomes 40 px (10240).
            m_bI = (m_bI & ~0xfff) + 0x800;
            _cIV(0 + m_bar_I[2]);
            return;

        // Kind 7: slot 1 facing, slot 2 area id used by _aIIIZ, slot 3 speed in fixed point
        // (params[3] pixels). Flags 0x110000 keep the animation looping and make _jV always count
        // it as visible.
        case 7:
            m_bar_I = new int[5];
            m_bar_I[1] = g._cII(4);
            m_bar_I[2] = params[1];
            m_bar_I[3] = params[3] << 8;
            _cIV(1);
            _bIV(0);
            m_eB = 0;
            m_gI |= 0x110000;
            return;

        // Kind 8: slot 1 is 1 only when params[0] is 1; it picks the drawing layer and the bite
        // damage. Slot 9 is the area id; with an area the object starts in state 1, without one in
        // state 0, snapped to its tile centre and raised 1 px.
        case 8:
            m_bar_I = new int[10];
            m_bar_I[1] = 1;
            if(params[0] != 1)
                m_bar_I[1] = 0;
            m_bar_I[5] = params[1];
            m_bar_I[9] = params[2];
            m_bar_I[3] = g._cII(4);
            m_bar_I[6] = g._cII(50);
            m_bar_I[8] = 20 + g._cII(10);
            if(m_bar_I[9] != -1)
            {
                _bIV(1);
            } else
            {
                _bIV(0);
                _kV();
                m_bI -= 256;
            }
            m_gI |= 0x10000;
            return;

        // Kind 9 needs 66 slots because _QV keeps a blast mark at slot 8 + i for each table entry
        // i.
        case 9:
            m_bar_I = new int[66];
            _bIV(0);
            _kV();
            m_bI += 256;
            m_gI |= 0x10000;
            return;

        // Kind 10 sets m_cS and m_aS to -1 so that paintAt draws the single frame m_bS (0).
        case 10:
            m_bar_I = new int[1];
            _kV();
            m_bar_I[0] = params[0];
            m_cS = -1;
            m_aS = -1;
            m_bS = 0;
            m_gI |= 0x10000;
            return;

        // Kind 11 (pick-up): slot 1 is the item type from params[0]. The object is raised 2 px,
        // and slot 2 caches its map cell so that _RV can test that cell's type.
        case 11:
            m_bar_I = new int[4];
            m_bar_I[1] = params[0];
            _kV();
            m_bI -= 512;
            m_bar_I[2] = g._aIII(m_aI, m_bI);
            return;

        // Kind 12: slot 0 is its age and slot 1 records whether it started on tile type 6, which
        // decides whether it spreads. Bit 8 of its cell in g.m_yar_B is set so that _pIV never
        // starts a second one there.
        case 12:
            m_bar_I = new int[2];
            m_bar_I[0] = 0;
            _cIV(0);
            if(g._bIII(m_aI, m_bI) == 6)
                m_bar_I[1] = 1;
            else
                m_bar_I[1] = 0;
            g.m_yar_B[g._aIII(m_aI, m_bI)] |= 8;
            return;

        // Kind 13: slot 1 facing, slot 2 area id. With 0x20000 set, its walking sequences move it
        // through their cell offsets.
        case 13:
            m_bar_I = new int[4];
            _bIV(0);
            m_bar_I[1] = g._cII(4);
            m_bar_I[2] = params[1];
            m_gI |= 0x30000;
            _kV();
            return;

        case 15:
            m_bar_I = new int[3];
            _bIV(0);
            m_gI |= 0x100000;
            return;

        // Kind 16 uses 50 slots. Slots 1 and 2 hold the anchor, slot 3 the hits left (3), and
        // slots 10..49 the twenty link offsets, all zeroed. m_ecd is cleared so that _iV can link
        // it again.
        case 16:
            m_bar_I = new int[50];
            m_bar_I[1] = m_aI;
            m_bar_I[2] = m_bI;
            m_bar_I[3] = 3;
            m_ecd = null;
            for(count = 0; count < 40; count++)
                m_bar_I[10 + count] = 0;

            _bIV(0);
            m_gI |= 0x110000;
            return;

        // Kind 21: slot 0 is the area index inside which _DcGraphicsV draws it.
        case 21:
            m_bar_I = new int[1];
            m_bar_I[0] = params[1];
            _cIV(params[0]);
            m_gI |= 0x110000;
            return;

        // Kind 23: slot 1 comes from g._aI(); slots 2 and 3 are -1 so that _ahV looks up the
        // followed object on its first update; slot 6 is the half size (32 px) of the rectangle it
        // writes.
        case 23:
            m_bar_I = new int[7];
            _bIV(0);
            m_bar_I[1] = g._aI();
            m_bar_I[2] = -1;
            m_bar_I[3] = -1;
            m_bar_I[6] = 32;
            return;

        // Kind 24: slot 0 is its stage (0..4) and slot 1 the id of the object it links. x snaps to
        // the tile's left edge and y to the tile centre, so (37, 37) px becomes (32, 40).
        case 24:
            m_bar_I = new int[2];
            m_bar_I[0] = 0;
            m_bar_I[1] = params[0];
            _cIV(0);
            m_gI |= 0x10000;
            m_aI = (m_aI >> 8) / 16 * 16 << 8;
            m_bI = (m_bI >> 8) / 16 * 16 + 8 << 8;
            return;

        // Kind 26: slot 1 is the rest time, slot 2 the active time, slot 5 the direction 2 or 3
        // (g._cII(2) + 2), and m_eB comes from params[2]. It is centred vertically on its tile,
        // then raised 1 px.
        case 26:
            m_bar_I = new int[6];
            m_bar_I[1] = params[0];
            m_bar_I[2] = params[1];
            m_bar_I[5] = g._cII(2) + 2;
            m_eB = (byte)params[2];
            _XV();
            m_bI -= 256;
            _cIV(0);
            m_gI |= 0x10000;
            return;

        // Kind 27: slot 1 is the area index whose objects it signals, params[1] mirrors it, slots
        // 2 and 3 are the arguments of message 18, and slot 0 = 0 means not yet used.
        case 27:
            m_bar_I = new int[4];
            m_bar_I[1] = params[0];
            if(params[1] != 0)
                m_gI |= 1;
            m_bar_I[2] = params[2];
            m_bar_I[3] = params[3];
            m_bar_I[0] = 0;
            _cIV(0);
            m_gI |= 0x10000;
            return;

        case 28:
            m_bar_I = new int[2];
            m_bar_I[0] = 0;
            m_bar_I[1] = params[0];
            _kV();
            _cIV(0);
            m_gI |= 0x10000;
            return;

        // Kind 29: slot 2 direction, slot 1 frames to wait, slot 3 nonzero to go back to waiting
        // instead of firing.
        case 29:
            m_bar_I = new int[5];
            m_bar_I[2] = params[0];
            m_bar_I[1] = params[1];
            m_bar_I[3] = params[2];
            _cIV(0);
            m_gI |= 0x10000;
            return;

        // Trigger kinds. params[0] becomes the flag bits, params[1] and params[2] the area's width
        // and height in pixels, and params[3] onwards m_bar_I[1] onwards. For example params {1,
        // 32, 16, 7} give m_gI 0x1000, a 32x16 px area and m_bar_I {kind, 7}.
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
            // Kinds 37 and 30 get one slot beyond the copied params: 37 caches a lookup index in
            // slot 4 and 30 stores its side in slot 5.
            count = params.length - 2;
            if(m_dB == 37 || m_dB == 30)
                count++;
            m_bar_I = new int[count];
            m_bar_I[0] = m_dB;
            m_gI = params[0] << 12;
            System.arraycopy(params, 3, m_bar_I, 1, params.length - 3);
            // Starting the counter at 120 lets the first entry of the area spawn at once, since
            // _UV spawns only above 120.
            if(m_dB == 35)
                m_bar_I[1] = 120;
            // Kind 42 snaps to its tile's top-left corner and gets exactly that tile (0x1000 = 16
            // px) as its area.
            if(m_dB == 42)
            {
                int tileX = m_aI >> 8;
                int tileY = m_bI >> 8;
                m_aI = tileX / 16 * 16 << 8;
                m_bI = tileY / 16 * 16 << 8;
            }
            // trigger area: left, top, right, bottom
            m_aar_I = new int[4];
            m_aar_I[0] = m_aI;
            m_aar_I[1] = m_bI;
            if(m_dB == 42)
            {
                m_aar_I[2] = m_aI + 0x1000;
                m_aar_I[3] = m_bI + 0x1000;
            } else
            {
                m_aar_I[2] = m_aI + (params[1] << 8);
                m_aar_I[3] = m_bI + (params[2] << 8);
            }
            // Marking the bounds as valid keeps _aar_I from replacing the area with sprite bounds.
            m_aZ = true;
            if(m_dB == 30)
            {
                // pick the map edge closest to the area's centre
                int centerX = (m_aar_I[0] + m_aar_I[2]) / 2 >> 8;
                int centerY = (m_aar_I[1] + m_aar_I[3]) / 2 >> 8;
                // The side values match the facing numbering: 2 left, 3 right, 0 top, 1 bottom. On
                // a 320 px wide map, a centre x of 300 has 20 px to the right edge, so side 3 is
                // picked unless the top or bottom is closer.
                int distRight = g.m_blI * 16 - centerX;
                int distBottom = g.m_bmI * 16 - centerY;
                byte side = 2;
                int minDist = centerX;
                if(distRight < centerX)
                {
                    side = 3;
                    minDist = distRight;
                }
                if(centerY < minDist)
                {
                    side = 0;
                    minDist = centerY;
                }
                if(distBottom < minDist)
                    side = 1;
                m_bar_I[5] = side;
                return;
            }
            // Kind 41 puts its area at offset params[1], params[2] with size params[3] x
            // params[4]. Slots 1 and 2 receive a point offset by params[5], params[6], and slot 3
            // receives params[7].
            if(m_dB == 41)
            {
                m_aar_I = new int[4];
                m_aar_I[0] = m_aI + (params[1] << 8);
                m_aar_I[1] = m_bI + (params[2] << 8);
                m_aar_I[2] = m_aar_I[0] + (params[3] << 8);
                m_aar_I[3] = m_aar_I[1] + (params[4] << 8);
                m_aZ = true;
                m_bar_I[1] = m_aI + (params[5] << 8);
                m_bar_I[2] = m_bI + (params[6] << 8);
                m_bar_I[3] = params[7];
                return;
            }
            // Kind 42: slot 1 is the id of the kind 6 animal that _UV looks for in g.m_gar_cd.
            if(m_dB == 42)
            {
                m_bar_I[1] = params[1];
                return;
            }
            break;

        // Kind 33 copies all params except params[0] and uses a fixed area of about ±26.7 px by
        // ±20 px around itself. It starts hidden and looping (0x50000) on sequence 29.
        case 33:
            m_bar_I = new int[params.length];
            m_bar_I[0] = m_dB;
            m_gI = params[0] << 12;
            System.arraycopy(params, 1, m_bar_I, 1, params.length - 1);
            if(m_dB == 35)
                m_bar_I[1] = 120;
            m_aar_I = new int[4];
            m_aar_I[0] = m_aI - 6826;
            m_aar_I[1] = m_bI - 5120;
            m_aar_I[2] = m_aI + 6826;
            m_aar_I[3] = m_bI + 5120;
            m_aZ = true;
            m_gI |= 0x50000;
            m_bS = 0;
            m_cS = 0;
            m_aS = 29;
            return;

        // Kind 43 copies three params, snaps to its tile's top-left corner and uses that one tile
        // as its area.
        case 43:
        {
            m_gI = params[0] << 12;
            m_bar_I = new int[params.length];
            m_bar_I[0] = kind;
            m_bar_I[1] = params[1];
            m_bar_I[2] = params[2];
            m_bar_I[3] = params[3];
            int tileX = m_aI >> 8;
            int tileY = m_bI >> 8;
            m_aI = tileX / 16 * 16 << 8;
            m_bI = tileY / 16 * 16 << 8;
            m_aZ = true;
            m_aar_I = new int[4];
            m_aar_I[0] = m_aI;
            m_aar_I[1] = m_bI;
            m_aar_I[2] = m_aI + 0x1000;
            m_aar_I[3] = m_bI + 0x1000;
            return;
        }

        // Kind 45 (particle): slot 0 is the x speed, 512 when the player faces 1 or 2 and -512
        // otherwise, halved when m_mI >= 2. Slot 1 starts at -512, which moves it up. Slots 2 and
        // 3 hold its own position in fixed point, so facing 3 gives an x speed of -256.
        case 45:
            m_bar_I = new int[4];
            if(m_mI != 1 && m_mI != 2)
                m_bar_I[0] = -512;
            else
                m_bar_I[0] = 512;
            m_bar_I[1] = -512;
            if(m_mI >= 2)
                m_bar_I[0] >>= 1;
            m_bar_I[2] = m_aI + (params[0] << 8);
            m_bar_I[3] = m_bI + (params[1] << 8);
            m_gI |= 0x100000;
            break;

        // Kind 47: slot 0 is the id passed to g._aIIIV on use, the area is params[0] x params[1]
        // px from its position, and slot 1 is set by _DV while the player is inside.
        case 47:
            m_bar_I = new int[2];
            m_bar_I[0] = params[2];
            m_bar_I[1] = 0;
            m_aar_I = new int[4];
            m_aar_I[0] = m_aI;
            m_aar_I[1] = m_bI;
            m_aar_I[2] = m_aI + (params[0] << 8);
            m_aar_I[3] = m_bI + (params[1] << 8);
            m_aZ = true;
            return;

        // Kind 50: slot 0 is set by _TV while the player is close; params[0] chooses the starting
        // sequence 0 or 7.
        case 50:
            m_bar_I = new int[1];
            m_bar_I[0] = 0;
            if(params[0] == 0)
                _cIV(0);
            else
                _cIV(7);
            m_gI |= 0x30000;
            return;

        case 51:
            _cIV(0);
            m_gI |= 0x10000;
            return;

        case 52:
            _cIV(1);
            m_gI |= 0x110000;
            return;

        // Kind 55: slot 0 = 0 until the first hit, slot 1 the id of the objects it enables. It
        // draws the single frame m_bS.
        case 55:
            m_bar_I = new int[2];
            m_bar_I[0] = params[0];
            m_bar_I[1] = params[1];
            m_aS = -1;
            m_cS = -1;
            m_bS = 0;
            return;

        case 60:
            return;

        // Kind 70: bit 0 of params[0] chooses base sequence 7 or 11 (11 is handled as the
        // left-facing tree in _agV and _afV). Bit 1 starts it already fallen: state 4 with
        // sequence base + 2 run to its last tick.
        case 70:
            m_bar_I = new int[3];
            if((params[0] & 1) == 0)
                m_bar_I[1] = 11;
            else
                m_bar_I[1] = 7;
            if((params[0] & 2) == 0)
                _bIV(1);
            else
            {
                _bIV(4);
                _cIV(m_bar_I[1] + 2);
                while(!_bZ())
                    _lV();
            }
            m_bar_I[2] = 2 + params[1];
            _kV();
            m_bI -= 256;
            return;

        // Kind 80 (block): slot 1 is the palette (params[0] 3 forces 5, 4 forces 4). It starts in
        // state 9 when params[0] is 1, otherwise state 0, and snaps to its tile centre.
        case 80:
            m_bar_I = new int[6];
            m_bar_I[2] = 0;
            m_bar_I[1] = params[1];
            if(params[0] == 3)
                m_bar_I[1] = 5;
            else
            if(params[0] == 4)
                m_bar_I[1] = 4;
            if(params[0] == 1)
                _fIV(9);
            else
                _fIV(0);
            _kV();
            m_gI |= 0x30000;
            return;

        // Kind 87 draws frame params[0] and marks the cell to its left (params[0] = 0) or right
        // with type 3.
        case 87:
            m_bar_I = new int[1];
            m_bar_I[0] = params[0];
            m_cS = -1;
            m_aS = -1;
            m_bS = (short)params[0];
            if(m_bar_I[0] == 0)
            {
                g._cIIV(g._aIII(m_aI, m_bI) - 1, 3);
                return;
            }
            g._cIIV(g._aIII(m_aI, m_bI) + 1, 3);
            return;

        case 88:
            m_bar_I = new int[1];
            m_bar_I[0] = params[0];
            m_cS = -1;
            m_aS = -1;
            return;

        // Kind 89 loops sequence 2 and starts on a frame taken from g._cII of its length, then
        // snaps to its tile centre.
        case 89:
            _cIV(2);
            m_bS = (short)g._cII(m_aar_ca[m_aB].getSeqLength(m_aS));
            m_gI |= 0x10000;
            _kV();
            return;

        // Kind 90 (spawner): slots 1..4 hold the trigger box, 8 the id or area id, 9 the spawn
        // type, 10 the direction, 11 and 12 the countdown and its reload (both params[7]), 13 the
        // cool-down and 14 the extra delay. Slot 7 = -1 means nothing has been spawned yet.
        case 90:
            m_bar_I = new int[15];
            m_bar_I[1] = params[0];
            m_bar_I[2] = params[1];
            m_bar_I[3] = params[2];
            m_bar_I[4] = params[3];
            m_bar_I[9] = params[4];
            m_bar_I[8] = params[5];
            m_bar_I[10] = params[6];
            m_bar_I[12] = params[7];
            m_bar_I[11] = params[7];
            m_bar_I[13] = params[8];
            m_bar_I[14] = params[9];
            m_bar_I[7] = -1;
            m_gI |= 0x10000;
            _kV();
            _bIV(0);
            return;

        // Kinds 120 and 121 draw the single frame params[1].
        case 120:
            m_bar_I = new int[1];
            m_cS = -1;
            m_aS = -1;
            m_bS = (short)params[1];
            return;

        case 121:
            m_bar_I = new int[1];
            m_cS = -1;
            m_aS = -1;
            m_bS = (short)params[1];
            return;

        default:
            break;
        }
    }

    // Stores count points as (x, y, value) triples, x and y relative to this entity
    public final void _aIar_IV(int count, int offsets[])
    {
        // offsets holds triples like the output. With count 1, offsets {10, 0, 3} at x = 100 px
        // store ((110 << 8), y << 8, 3).
        m_car_I = new int[3 * count];
        int pos = 0;
        for(int i = 0; i < count; i++)
        {
            m_car_I[pos] = m_aI + (offsets[pos] << 8);
            pos++;
            m_car_I[pos] = m_bI + (offsets[pos] << 8);
            pos++;
            m_car_I[pos] = offsets[pos];
            pos++;
        }
    }

    /**
     * Applies an object's effect once it is in place: converts stored ids to indexes, writes its
     * map cells and updates linked objects. It is also called again when a block settles (_aiIZ),
     * a kind 24 gate finishes, or kind 80 receives message 20.
     */
    public final void _aV()
    {
        switch (m_dB)
        {
            case 6:

                // _qIV turns the area id in the given slot into an index into the area tables.
                _qIV(7);
                return;

            case 7:

                _qIV(2);
                return;

            case 8:

                // Kind 8 without an area marks its own cell with type 1.
                _qIV(9);
                if (m_bar_I[9] == -1)
                {
                    g._cIIV(g._aIII(m_aI, m_bI), 1);
                    return;
                }

                break;

            case 10:

                // Kind 10 values other than 0 and 1 mark the cell 4 and add two kind 16 objects at
                // the same spot; values 0 and 1 mark the cell 13.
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
                // A gate below stage 4 writes type 3 into its cells; stage 4 writes 0.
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

                // The linked object's enable bit 0x1000 is set when the gate is open and cleared
                // when it is closed.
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

                // Kind 37 caches the index of the object whose id is in slot 2, for _VV.
                m_bar_I[4] = g._bII(m_bar_I[2]);
                break;

            case 80:

                // Block: state 9 finishes its animation, records the ground and clears its cell;
                // state 3 puts back the recorded ground in slot 2. Other states with palette 5 or
                // 4 mark the cell 4; any other palette records the ground and marks 5.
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
                    animate();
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

                // When the spawner has spawned nothing yet and slot 8 names an id, every object
                // with that id is dropped, and kind 6 ones also leave g.m_gar_cd through _xV.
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

    /**
     * Per-frame step for every kind except the player. It first counts down the start delay, then
     * skips hidden (0x40000) or frozen (0x80000) objects, then runs the kind's own step.
     */
    public final void update()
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

            // The previous position is saved before any step, so blocked moves can be undone.
            m_cI = m_aI;
            m_dI = m_bI;

            switch (m_dB)
            {
                case 1:

                    _lV();
                    return;

                case 3:

                    // The player's logic is in updatePlayer, so kind 3 does nothing here.
                    return;

                case 4:

                    _rV();
                    return;

                case 5:

                    updateGuard();
                    return;

                case 6:

                    updateChargingAnimal();
                    return;

                case 7:

                    updateFleeingAnimal();
                    return;

                case 8:

                    updateSnake();
                    return;

                case 9:

                    _QV();
                    return;

                case 11:

                    _RV();
                    return;

                case 12:

                    updateFire();
                    return;

                case 13:

                    _GV();
                    return;

                case 15:

                    _HV();
                    return;

                case 16:

                    updateBoss();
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

                    updateSlidingBlock();
                    return;

                case 89:

                    _lV();
                    return;

                case 90:

                    updateBalanceLog();
                    return;

                default:

                    return;
            }
        }
    }

    /**
     * Draws the object by kind. Hidden objects and objects still in their start delay draw
     * nothing; frozen objects are still drawn.
     */
    public final void paint(Graphics graphics)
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

                // Kind 25 draws a red cross marker at its position and forces itself visible
                // through 0x100000 so that _jV keeps it counted.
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

                // The exit arrow of trigger 30 shows only while the trigger is enabled.
                if ((m_gI & 0x1000) != 0)
                {
                    _xcGraphicsV(graphics);
                }

                return;

            case 33:

                // Kind 33 draws only when g.m_AZ is set and it is the object held in g.m_hcd.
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

                // Kind 121 draws its single frame m_bS without going through paintAt.
                m_aar_ca[m_aB]
                    .drawFrame(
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
        // Objects without an id or already removed write nothing and return 0.
        if (m_dS == -1)
        {
            return 0;
        }

        if (m_dB == 0)
        {
            return 0;
        }

        // Every record starts with the id and the kind. _bar_BII reads only the part after them
        // and advances 2 bytes per short and 4 per int, so field order and sizes here must match
        // it case by case.
        int start = pos;
        pos = g._aar_BISI(buffer, pos, m_dS);
        buffer[pos++] = m_dB;

        switch (m_dB)
        {
            case 3:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                // The player record stores the static health and poison flag; the poison byte is 0
                // here or the trailing 1 after the switch.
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
                pos = g.writeInt(buffer, pos, m_gI);
                // The companion's sequence is stored only in state 2, the only state in which the
                // reader restores it.
                buffer[pos++] = (byte)m_bar_I[0];
                if (m_bar_I[0] == 2)
                {
                    buffer[pos++] = (byte)m_aS;
                }

                return pos - start;

            case 5:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                pos = g.writeInt(buffer, pos, m_gI);
                // Guard: waypoint index, state and sequence. The reader turns a saved chase state
                // 7 into the alert pause 8.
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
                pos = g.writeInt(buffer, pos, m_gI);
                return pos - start;

            // Kind 8 stores only its state.
            case 8:

                buffer[pos++] = (byte)m_bar_I[0];
                return pos - start;

            case 9:

                // Kinds 9, 21 and 89 store their hidden flag as 0 or the trailing 1.
                if ((m_gI & 0x40000) == 0)
                {
                    buffer[pos++] = 0;
                    return pos - start;
                }

                break;

            case 11:

                pos = g.writeInt(buffer, pos, m_gI);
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

                pos = g.writeInt(buffer, pos, m_gI);
                return pos - start;

            case 33:

                pos = g.writeInt(buffer, pos, m_gI);
                pos = g.writeInt(buffer, pos, m_bar_I[2]);
                pos = g.writeInt(buffer, pos, m_bar_I[3]);
                return pos - start;

            case 50:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                // Kind 50 stores its sequence; the reader uses 5 and 6 to rebuild its moved-aside
                // pose.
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
                // A fallen tree (state 4) is stored as the trailing 1, any other state as 0.
                if (m_bar_I[0] != 4)
                {
                    buffer[pos++] = 0;
                    return pos - start;
                }

                break;

            case 80:

                pos = g._aar_BISI(buffer, pos, (short)(m_aI >> 8));
                pos = g._aar_BISI(buffer, pos, (short)(m_bI >> 8));
                // Block: state and recorded ground; the reader maps states 10 and 6 to 9 so the
                // sinking plays again.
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

        // Kinds that break out of the switch end their record with 1.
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
        // Reads the kind-specific part written by _aar_BII, starting after the id and kind, and
        // returns the number of bytes used. The object must already have the kind that wrote the
        // record, since the switch uses m_dB.
        int start = pos;
        int value;

        switch (m_dB)
        {
            case 3:

                m_aI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_bI = g.readShort(buffer, pos) << 8;
                pos += 2;
                // Health is read as an unsigned byte, so 100 reads back as 100.
                m_qI = buffer[pos++] & 0xff;
                m_bZ = buffer[pos++] == 1;
                break;

            case 4:

                m_aI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_bI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_gI = g.readInt(buffer, pos);
                pos += 4;
                // _bIV takes the state before _cIV so that a state 2 companion gets its saved
                // sequence back.
                _bIV(buffer[pos++] & 0xff);
                if (m_bar_I[0] == 2)
                {
                    value = buffer[pos++] & 0xff;
                    _cIV(value);
                }

                break;

            case 5:

                m_aI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_bI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_gI = g.readInt(buffer, pos);
                pos += 4;
                m_bar_I[4] = buffer[pos++];
                _bIV(buffer[pos++] & 0xff);
                _cIV(buffer[pos++] & 0xff);
                // A guard saved while chasing resumes in the alert pause (state 8, 10 frames)
                // facing slot 2, instead of chasing at once.
                if (m_bar_I[0] == 7)
                {
                    _bIV(8);
                    m_bar_I[3] = 10;
                    _cIV(m_bar_I[2]);
                }

                break;

            case 6:

                m_aI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_bI = g.readShort(buffer, pos) << 8;
                pos += 2;
                // A charging animal always restarts idle at its saved spot.
                _bIV(0);
                break;

            case 7:

                m_aI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_bI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_gI = g.readInt(buffer, pos);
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

                m_gI = g.readInt(buffer, pos);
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

                m_gI = g.readInt(buffer, pos);
                pos += 4;
                break;

            case 33:

                m_gI = g.readInt(buffer, pos);
                pos += 4;
                m_bar_I[2] = g.readInt(buffer, pos);
                pos += 4;
                m_bar_I[3] = g.readInt(buffer, pos);
                pos += 4;
                break;

            case 50:

                m_aI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_bI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_aS = (short)(buffer[pos++] & 0xff);
                // Sequence 5 is run to its last tick so the object is restored already moved
                // aside.
                if (m_aS == 5)
                {
                    while (!_bZ())
                    {
                        animate();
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

                m_aI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_bI = g.readShort(buffer, pos) << 8;
                pos += 2;
                // A nonzero byte means fallen: state 4, with sequence base + 2 played to its end
                // as in the constructor.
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

                m_aI = g.readShort(buffer, pos) << 8;
                pos += 2;
                m_bI = g.readShort(buffer, pos) << 8;
                pos += 2;
                // The block is centred on its tile before its state is restored, because _fIV(0)
                // tests the tile under it.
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

    /**
     * Sets the kind's state in slot 0. m_bar_I must exist, so calling this on a kind that has no
     * array throws a NullPointerException.
     */
    public final void _bIV(int state)
    {
        m_bar_I[0] = state;
    }

    /**
     * Advances the animation, or removes a non-looping object once its last tick has been shown.
     */
    private void _lV()
    {
        if (_bZ() && (m_gI & 0x10000) == 0)
        {
            // Animation finished and not looping: remove the object.
            m_dB = 0;
        }
        else
        {
            animate();
        }
    }

    private void _ccGraphicsV(Graphics graphics)
    {
        paintAtCamera(graphics);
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
            applyCellOffset();
        }
    }

    /**
     * Replace the previous frame's offset by the current frame's one.
     */
    private void applyCellOffset()
    {
        m_aI -= m_eI;
        m_bI -= m_fI;

        int frame = m_aar_ca[m_aB].seqStart[m_aS] + m_bS;

        m_eI = m_aar_ca[m_aB].cellOffsetX[frame] << 8;

        if ((m_gI & 1) != 0)
        {
            m_eI = -m_eI;
        }

        m_fI = m_aar_ca[m_aB].cellOffsetY[frame] << 8;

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
        if (m_bS != m_aar_ca[m_aB].getSeqLength(m_aS) - 1)
        {
            return false;
        }

        int duration = m_aar_ca[m_aB].getCellValue(m_aS, m_bS);

        return duration == 0 || m_cS == duration - 1;
    }

    /**
     * Draws at a screen position using one of three modes chosen by which of m_cS, m_aS and m_bS
     * is non-negative. Flag 0x10000 is masked out so that only the drawing bits reach the sprite
     * set.
     */
    private void paintAt(Graphics graphics, int posX, int posY)
    {
        if (m_cS >= 0)
        {
            m_aar_ca[m_aB]
                .drawEntryGraphics(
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
                .renderFrameGraphics(
                    graphics, m_aS, posX, posY, m_gI & ~0x10000);
            return;
        }

        if (m_bS >= 0)
        {
            m_aar_ca[m_aB]
                .drawFrame(
                    graphics, m_bS, posX, posY, m_gI & ~0x10000);
        }
    }

    /**
     * Screen position is map position plus camera plus g.m_bfI/g.m_bgI, minus the cell offset, so
     * the sprite stays at its drawn spot while the logical position carries the offset.
     */
    private void paintAtCamera(Graphics graphics)
    {
        if (m_aB == -1)
        {
            return;
        }

        int x = ((m_aI + m_acd.m_aI - m_eI) >> 8) + g.m_bfI;
        int y = ((m_bI + m_acd.m_bI - m_fI) >> 8) + g.m_bgI;

        paintAt(graphics, x, y);
    }

    /**
     * Advance the animation by one tick.
     */
    public final void animate()
    {
        if (m_aB == -1) return;
        if (m_cS < 0) return;

        int duration = m_aar_ca[m_aB].getCellValue(m_aS, m_bS);

        if (duration == 0) return;

        m_cS++;

        if (duration <= m_cS)
        {
            m_cS = 0;
            m_bS++;
            m_aZ = false;

            if (m_bS >= m_aar_ca[m_aB].getSeqLength(m_aS))
            {
                m_bS = 0;
                m_eI = 0;
                m_fI = 0;
            }

            if ((m_gI & 0x20000) != 0)
            {
                applyCellOffset();
            }
        }
    }

    /**
     * Puts the player in the standing state with no velocity, centred on its tile.
     */
    public final void _dV()
    {
        _dIV(0);

        m_AI = 0;
        m_BI = 0;
        m_CI = 0;
        m_DI = 0;

        _kV();
    }

    /**
     * Resets all static player state for a new player object: nothing held, no queued state, full
     * flags cleared for hidden, frozen and mirrored (0xc0001), no bubble or icon, and g's shared
     * values zeroed.
     */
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

    /**
     * Starts the trigger 43 scene in which the player faces left in state 120. The target gets
     * state 12 and is switched through sequence 0 to 120 so that 120 restarts even if it was
     * already playing, then it is advanced four ticks.
     */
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

    /**
     * Starts the bar scene of state 123: the fill starts at 128 and drains 6 per frame, and the
     * target is frozen so its own update stops.
     */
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

    /**
     * True for the ordinary player states 0 to 8, in which a hit may interrupt with the flinch
     * state 60.
     */
    public static boolean _aZ()
    {
        return m_jI >= 0 && m_jI <= 8;
    }
	
	/**
	 * Hits the player with damage iDam when g._cII(100) is below iChance; callers pass 100 for
	 * certain hits. In states 0..8 the player flinches (state 60) regardless of the roll. The shot
	 * target m_bcd is always cleared.
	 */
	private void _aIIV(int iDam, int iChance) {
		if (_aZ()) _dIV(60);
		if (g._cII(100) < iChance) _hIV(iDam);
		m_bcd = null;
	}
	
	/**
	 * Knocks the player away from point (iTX, iTY), scaling the offset by iSpd / iDist. When iDist
	 * is 0 it falls back to _gIV, which moves backwards against the facing. Block-pushing states
	 * 110..118 are never moved.
	 */
	private void _bIIIV(int iSpd, int iTX, int iTY) {
		if (m_jI >= 110 && m_jI <= 118) return;
		int iDX = m_aI - iTX, iDY = m_bI - iTY, iDist;
		if ((iDist = (int)g._aJJ((iDX * iDX + iDY * iDY) >> 16)) == 0)
			_gIV(iSpd);
		else {
			int iNewX = m_aI + iDX * iSpd / iDist;
			int iNewY = m_bI + iDY * iSpd / iDist;
			if (_aIIZ(iNewX, iNewY)) {
				m_aI = iNewX;
				m_bI = iNewY;
			}
		}
		m_aZ = false;
	}
	
	/**
	 * Moves the player iSpd pixels backwards against its facing (and against the second direction
	 * when one is held), taking a carried companion along. Facing 3 with iSpd 16 moves 16 px left.
	 */
	private void _gIV(int iSpd) {
		if (m_jI >= 110 && m_jI <= 118) return;
		int iDX, iDY;
		if (m_oI == -1) {
			iDX = iSpd * m_iar_I[m_mI];
			iDY = iSpd * m_jar_I[m_mI];
		} else {
			iDX = iSpd * (m_iar_I[m_mI] + m_iar_I[m_oI]);
			iDY = iSpd * (m_jar_I[m_mI] + m_jar_I[m_oI]);
		}
		int iNewX = m_aI - (iDX << 8);
		int iNewY = m_bI - (iDY << 8);
		if (_aIIZ(iNewX, iNewY)) {
			m_aI = iNewX;
			m_bI = iNewY;
			if (m_ccd != null && m_ccd.m_dB == 4) {
				m_ccd.m_aI = iNewX;
				m_ccd.m_bI = iNewY;
			}
		}
		m_aZ = false;
	}
	
	/**
	 * Applies damage to the player unless grace frames remain. A hit starts 6 grace frames, and
	 * m_dZ cancels damage up to 100. Code 1001 counts as 25 damage and also forces a flinch; at 0
	 * health, state 103 leads to g._dIV(40) and any other state to player state 19.
	 */
	private void _hIV(int iDam) {
		g.m_bI |= 0x20;
		if (m_uI <= 0) {
			m_uI = 6;
			
			g._fIV(0);
		
			if (m_dZ == true && iDam <= 100) iDam = 0;
			switch (iDam) {
			case 1001:
				m_qI -= (25);
				break;
			default:
				m_qI -= iDam;
			}
			if (m_qI <= 0) {
				m_qI = 0;
				if (m_jI == 103)
					g._dIV(40);
				else
					m_dcd._dIV(19);
			} else if (iDam == 1001 && _aZ()) {
				_dIV(60);
			}
		}
	}

	/**
	 * Turns toward the target and returns the direction from g._acdcdI. When the target is within
	 * 1 px on either axis, the direction is returned without a sequence change. Otherwise the
	 * sequence is 17 + 3 * dir, plus 1 or 2 when the sideways offset is more than a quarter of the
	 * main one; for dir 0 with the target 10 px left and 20 px up, 40 > 20 gives 18.
	 */
	public final int _acdI(d dTarget) {
		if (dTarget == null) return -1;
		int iDir = g._acdcdI(this, dTarget);
		int iDstX = dTarget.m_aI, iDstY = dTarget.m_bI;
		if (Math.abs(m_aI - iDstX) < 256 || Math.abs(m_bI - iDstY) < 256) return iDir;
		
		int iA = 17 + 3 * iDir;
		switch (iDir) {
		case 0:
		case 1:
			if (iDstX < m_aI && m_aI - iDstX << 2 > Math.abs(m_bI - iDstY)) {
				iA++;
				break;
			}
			if (iDstX > m_aI && iDstX - m_aI << 2 > Math.abs(m_bI - iDstY)) 
				iA += 2;
			break;
		case 2:
		case 3:
			if (iDstY < m_bI && m_bI - iDstY << 2 > Math.abs(m_aI - iDstX)) {
				iA++;
				break;
			}
			if (iDstY > m_bI && iDstY - m_bI << 2 > Math.abs(m_aI - iDstX)) 
				iA += 2;
			break;
		}
		_cIV(iA);
		return iDir;
	}
	
	/**
	 * Sets the player state and, where a case gives one, the matching sequence. Most sequences add
	 * the facing m_mI to a base, so state 21 facing 2 plays 49. Velocity is zeroed for every state
	 * except the moving ones 1, 2, 3, 7, 21 and 102.
	 */
	public final void _dIV(int iNewJ) {
		int iOldJ = m_jI;
		int iA = -1;
		if (iNewJ != m_lI) m_lI = iNewJ;
		m_jI = iNewJ;
		switch (iNewJ) {
		case 0: {
			iA = 0 + m_mI;
			int iTile;
			if ((g.m_atI == 16 || g.m_atI == 17) 
					&& ((iTile = g._bIII(m_aI, m_bI)) == 6 || iTile == 7)) 
				iA = 71 + m_mI;
			_kV();
			m_CI = m_DI = 0;
			break;
		}
		case 1:
			iA = 12 + m_mI;
			break;
		case 2:
			iA = 12 + m_mI;
			break;
		case 3:
			iA = 4 + m_mI;
			break;
		case 5:
			iA = 17 + 3 * m_mI;
			break;
		case 6:
			// Maps the aim sequences 17..28 to 29..40 with the same variant, so 18 becomes 30.
			iA = m_aS - 17 + 29;
			break;
		case 7:
			iA = 8 + m_mI;
			break;
		case 19:
			iA = 41;
			// Dying while carrying (states 20..23) sets the companion to state 5, its idle pose.
			if (iOldJ >= 20 && iOldJ <= 23 && m_ccd != null) m_ccd._bIV(5);
			break;
		case 20:
			iA = 43;
			break;
		case 21:
			iA = 47 + m_mI;
			break;
		case 22:
			iA = 55 + m_mI;
			break;
		case 23:
			iA = 44;
			// Putting the companion down always faces direction 3.
			m_mI = 3;
			break;
		case 30:
			iA = 63;
			break;
		case 31:
			iA = 64;
			break;
		case 32:
			iA = 66;
			break;
		case 33:
			iA = 68;
			break;
		case 34:
			iA = 69;
			break;
		case 50: {
			iA = 0 + m_mI;
			m_rI = 0;
			break;
		}
		case 60:
			iA = 101;
			break;
		case 70:
			iA = 89 + m_mI;
			break;
		case 71:
			iA = 93 + m_mI;
			break;
		case 72:
			iA = 136 + m_mI;
			break;
		case 80: {
			iA = 0 + m_mI;
			break;
		}
		case 86:
			iA = 109 + m_mI;
			break;
		case 87:
			iA = 109 + m_mI;
			break;
		case 101:
			iA = 75;
			break;
		case 102:
			iA = 117;
			// State 102 starts a drift of 2 px per frame to the side given by the mirror bit.
			if ((m_gI & 1) != 0)
				m_AI = -2 << 8;
			else
				m_AI = 2 << 8;
			m_BI = 0;
			break;
		case 103:
			iA = 76;
			break;
		case 110:
			iA = 77 + m_mI;
			g.m_arI = 0;
			break;
		case 111:
			iA = 81 + m_mI;
			g.m_arI = 0;
			break;
		case 112:
			iA = 81 + m_mI;
			break;
		case 113:
			iA = 146 + m_mI;
			g.m_arI = 0;
			break;
		case 114:
			iA = 140 + m_mI;
			g.m_arI = 0;
			break;
		case 115:
			iA = 140 + m_mI;
			break;
		case 116:
			iA = 81 + m_mI;
			break;
		case 117:
			iA = 140 + m_mI;
			break;
		case 118:
			iA = 85 + m_mI;
			break;
		case 120:
			iA = 144;
			break;
		case 122:
			iA = 150;
			break;
		case 123:
			iA = 84;
		}
		if (iNewJ != 1 && iNewJ != 7 && iNewJ != 2 && iNewJ != 3 
				&& iNewJ != 102 && iNewJ != 21)
			m_AI = m_BI = 0;
		if (iA != -1) {
			short iSS = m_bS;
			_cIV(iA);
			// Going from state 2 to the run state 3 keeps the current frame so the gait does not
			// restart.
			if (iOldJ == 2 && iNewJ == 3) m_bS = iSS;
			// Re-entering state 7 on the same sequence resumes the frame saved by updatePlayer.
			if (iNewJ == 7 && iA == m_fS) m_bS = m_eS;
		}
	}
	
	/**
	 * Applies the state at once only while standing; otherwise it is queued in m_kI for _cIIIV.
	 */
	private void _iIV(int iNewK) { 
		if (m_jI == 0) {
			_dIV(iNewK);
			m_kI = -1;
		} else
			m_kI = iNewK;
	}

	/**
	 * Draws the player: the shadow, the body lowered by the wading depth, any carried companion,
	 * and the meters and icons that belong to the current state.
	 */
	private void _ecGraphicsV(Graphics gfx) {
		// The grace counter runs down once per paint, so a hit blinks for 6 drawn frames.
		if (m_uI > 0) m_uI--;
		int iScX = (m_aI + m_acd.m_aI - m_eI >> 8) + g.m_bfI;
		int iScY = (m_bI + m_acd.m_bI - m_fI >> 8) + g.m_bgI;
		boolean boo = m_jI >= 20 && m_jI <= 23;
		int iUH = m_tI >> 8;
		// The shadow is left out when sinking past 30 px or in state 50 after 30 frames; states
		// 102 and 103 and depths over 24 px use shadow frame 0 instead of the normal one.
		if (!(m_jI == 50 && m_rI > 30) && iUH <= 30) {
			if (m_jI != 102 && m_jI != 103 && iUH <= 24) {
				if (m_jI == 6) {
					g.m_aar_ca[5].setLayer(1);
				}
				_fcGraphicsV(gfx);
				g.m_aar_ca[5].setLayer(0);
			} else
				_bcGraphicsIV(gfx, 0);
		}
		// A carried companion's shadow is drawn before the player and its body after, so it
		// appears on top.
		if (boo) m_ccd._bcGraphicsIV(gfx, 1);
		if (m_jI == 50) iUH = m_rI;
		if (iUH > 0) {
			m_aar_ca[m_aB].remapIndex = m_eB;
			int iBCX = gfx.getClipX(), iBCY = gfx.getClipY(), 
			iBCW = gfx.getClipWidth(), iBCH = gfx.getClipHeight();
			// While wading, clipping at the feet line and drawing the body iUH pixels lower leaves
			// only the part above the water visible.
			gfx.setClip(
					g.m_bfI, 
					g.m_bgI, 
					g.m_bhI, 
					iScY - g.m_bgI);
			if (m_uI % 2 == 1) {
				int iOldBI = m_bI;
				m_bI += iUH << 8;
				_ycGraphicsV(gfx);
				m_bI = iOldBI;
			} else
				m_aar_ca[m_aB].drawEntryGraphics(gfx, 
						m_aS, 
						m_bS, 
						iScX, 
						iScY + iUH, 
						m_gI & ~0x10000);
			gfx.setClip(iBCX, iBCY, iBCW, iBCH);
			m_aar_ca[m_aB].remapIndex = 0;
		}
		else {
			if (m_aS == 82 || m_aS == 78 
					|| m_aS == 141 
					|| m_aS == 147) {
				if (m_uI % 2 == 1) 
					_ycGraphicsV(gfx);
				else
					paintAtCamera(gfx);
			} else 
				_acGraphicsZV(gfx, m_uI % 2 == 1);
		}
		
		if (boo) m_ccd._acGraphicsZV(gfx, false);
		// The poison icon is placed by the current frame's cell offset rather than by m_eI, so it
		// follows the drawn frame.
		if (m_bZ) {
			int iID = g.m_fI / 4 % 2;
			int iInd = m_aar_ca[m_aB].seqStart[m_aS] + m_bS;
			int iOX = m_aar_ca[m_aB].cellOffsetX[iInd] << 8;
			if ((m_gI & 1) != 0) iOX = -iOX;
			int iOY = (m_aar_ca[m_aB].
					cellOffsetY[iInd] << 8);
			if ((m_gI & 2) != 0) iOY = -iOY;
			int iBX = (m_aI + m_acd.m_aI + iOX - m_eI >> 8) 
				+ g.m_bfI;
			int iBY = (m_bI + m_acd.m_bI + iOY - m_fI >> 8) 
				+ g.m_bgI;
			g.m_aar_ca[6].drawEntryGraphics(gfx, 
					2,
					iID, 
					iBX,
					iBY - 48,
					0
					);
		}
		
		
		
		// Balance meter for state 102: nine nested coloured bands 70 px wide and a marker at (m_zI
		// >> 8) * 35 / 64 px from the centre, so a lean of 16384 reaches the 35 px edge. The
		// marker is green while the lean is under half of that, and arrows show when lean and push
		// agree in sign.
		if (m_jI == 102) {
			int X = iScX, Y = iScY - 40, iW = 35;
			int[] iar = {15348490, 15356162, 15297024, 14384899, 13142023, 11702540,
					9608212, 5942818, 3586347};
			gfx.setColor(0xffffff);
			gfx.drawRect(X - iW - 2, Y - 2, iW * 2 + 3, 7);
			gfx.setColor(0x107010);
			gfx.drawRect(X - iW - 1, Y - 1, iW * 2 + 1, 5);
			for (int i = 0; i < 9; i++) {
				gfx.setColor(iar[i]);
				gfx.fillRect(X - iW + i * 3, Y, iW * 2 - i * 3 * 2, 4);
			}
			int iD = (m_zI >> 8) * 35 / 64;
			if (Math.abs(m_zI) < 8192)
				gfx.setColor(0x00ff00);
			else
				gfx.setColor(0x00);
			gfx.fillRect(X + iD - 1, Y - 3, 3, 10);
			if (m_zI > 0 && m_yI > 0)
				g.m_aar_ca[6].drawEntry(
						15, 
						g.m_fI % 4, 
						X, 
						Y - 20, 
						0);
			else if (m_zI < 0 && m_yI < 0)
				g.m_aar_ca[6].drawEntry(
						16, 
						g.m_fI % 4, 
						X, 
						Y - 20, 
						0);
		}
		
		// While holding an animal back, a bar shows m_KI out of 5 with an icon on the side the
		// player faces.
		if (m_eZ) {
			int X = iScX + m_iar_I[m_mI] * 18;
			int Y = iScY - 30;
			_acGraphicsIIIIIIIV(gfx, 
					iScX + 16, 
					iScY, 
					4, 
					27, 
					0 + m_KI, 
					5, 
					0xff00);
			g.m_aar_ca[6].drawEntry(18, g.m_fI % 4, X, Y, 0);
		}
		
		// Sequences 63..68 belong to the grab states; their bar shows m_sI out of 20.
		if (m_aS >= 63 && m_aS < 69)
			_acGraphicsIIIIIIIV(gfx, iScX - 16, iScY + 4, 4, 27, m_sI, 20, 0xff00);
		// The pick-up icon only shows when no bubble is active; in its last 10 frames it blinks on
		// even frames.
		if (m_EI == 0) {
			if (m_wI > 0 && (m_wI > 10 || g.m_fI % 2 == 0))
				m_aar_ca[6].drawFrame(gfx, 
						m_vI, 
						iScX, 
						iScY - 48, 
						0);
		}
		
		if (m_jI == 123) {
			m_aar_ca[6].drawEntryGraphics(gfx, 
					20, 
					g.m_fI % 2, 
					iScX, 
					iScY - 32,
					0);
			_acGraphicsIIIIIIIV(gfx, 
					iScX + 16, 
					iScY, 
					4, 
					27, 
					m_NI / 128, 
					16, 
					0xff00);
		}
		
		if (m_jI == 120 && m_ccd.m_bS <= 11)
			m_aar_ca[6]. 
			drawEntryGraphics(gfx, 
					20,
					g.m_fI % 2,
					iScX,
					iScY - 32,
					0
					);
	}

	/**
	 * Undoes a move that left the map or landed on a solid tile or on types 10, 13 or 12,
	 * restoring the saved position, and returns true when it did. Type 12 also hits the object
	 * with code 1.
	 */
	private boolean _cZ() {
		if (m_aI < 0) m_aI = m_cI;
		if (m_bI < 0) m_bI = m_dI;
		if (m_aI >= g.m_blI * 16 << 8) m_aI = m_cI;
		if (m_bI >= g.m_bmI * 16 << 8) m_bI = m_dI;
		int iTL = g._bIII(m_aI, m_bI);
		if (g._cIZ(iTL) || iTL == 10 || iTL == 13 || iTL == 12) {
			m_aI = m_cI;
			m_bI = m_dI;
			if (iTL == 12) {
				_eIV(1);
			}
			return true;
		} else
			return false;
	}

	/**
	 * Turns to a direction, enters the state, records the direction for _cIIIV, queues the state
	 * and sets the matching velocity.
	 */
	private void _bIIV(int iNewI, int iNewJ) {
		m_mI = iNewI;
		_dIV(iNewJ);
		m_pI = iNewI;
		_iIV(iNewJ);
		_jIV(iNewJ);
	}

	/**
	 * Moves the object by the step tied to its sequence: 6 px for 4..7, 4 px for 8..15, 2 px for
	 * 47..50 and 2 px right for 117. A kind 5 guard in state 7 moves 5/4 as far, so sequence 4
	 * moves it 7.5 px up instead of 6.
	 */
	private void _pV() {
		int iJX = 0, iJY = 0;
		if (m_aS >= 4 && m_aS <= 7) {
			iJX = 6 * m_iar_I[m_aS - 4];
			iJY = 6 * m_jar_I[m_aS - 4];
		} else if (m_aS >= 12 && m_aS <= 15) {
			iJX = 4 * m_iar_I[m_aS - 12];
			iJY = 4 * m_jar_I[m_aS - 12];
		} else if (m_aS >= 8 && m_aS <= 11) {
			iJX = 4 * m_iar_I[m_aS - 8];
			iJY = 4 * m_jar_I[m_aS - 8];
		} else if (m_aS >= 47 && m_aS <= 50) {
			iJX = 2 * m_iar_I[m_aS - 47];
			iJY = 2 * m_jar_I[m_aS - 47];
		} else if (m_aS == 117) {
			iJX = 2;
		}
		if (m_dB == 5 && m_bar_I[0] == 7) {
			m_aI += 5 * iJX << 6;
			m_bI += 5 * iJY << 6;
		} else {
			m_aI += iJX << 8;
			m_bI += iJY << 8;
		}
	}

	/**
	 * Handles the action press while standing or walking. The nearest object that can be used wins
	 * (by squared distance); if there is none, nearby pick-ups are tried, then the selected tool
	 * g.m_xI. Returns true when the press was used.
	 */
	private boolean _dZ() {
		d best = null;
		d car_c;
		int n = 0;
		int i;
		// find the nearest object that can be interacted with
		// and then handle that object
		for (i = 0; i < g.m_buI; i++) {
			car_c = g.m_car_cd[i];
			boolean bNearCar = false;
			if (car_c == null || (car_c.m_gI & 0x40000) != 0) {
				continue;
			}

			if (car_c.m_dB == 5) {
				// A guard can be stunned only when its facing equals the direction g._acdcdI
				// gives, it is not already stunned, dead or dying, and it is within range 24.
				if (car_c.m_bar_I[2] == g._acdcdI(this, car_c) && car_c.m_bar_I[0] != 15 && car_c.m_bar_I[0] != 3 && car_c.m_bar_I[0] != 4 && g._bcdcdIZ(this, car_c, 24)) {
					bNearCar = true;
				}
			}
			if (car_c.m_dB == 47 && car_c.m_bar_I[1] == 1) {
				bNearCar = true;
			}
			// The companion can be lifted only while standing, within 32 px across and 24 px down.
			if (car_c.m_dB == 4 && m_jI == 0 && Math.abs(m_aI - car_c.m_aI) < 8192 && Math.abs(m_bI - car_c.m_bI) < 6144 && g._acdZ(car_c)) {
				bNearCar = true;
			}
			if (car_c.m_dB == 27 && car_c.m_bar_I[0] == 0 && g._bcdcdIZ(this, car_c, 32)) {
				bNearCar = true;
			}
			if (car_c.m_dB == 50) {
				if (m_jI == 0 && car_c.m_bar_I[0] == 1) {
					bNearCar = true;
				}
			}
			// A companion in state 5 held in g.m_hcd is a candidate only when no kind 50 object
			// that has not moved aside overlaps it.
			if (car_c.m_dB == 4 && m_jI == 0 && car_c.m_bar_I[0] == 5 && Math.abs(m_aI - car_c.m_aI) < 10240 && Math.abs(m_bI - car_c.m_bI) < 5120) {
				if (car_c == g.m_hcd) {
					boolean bNear = false;
					for (int j = 0; j < g.m_buI; j++) {
						if (g.m_car_cd[j] != null && g.m_car_cd[j].m_dB == 50 && g.m_car_cd[j].m_aS != 6 && _aar_Iar_IZ(g.m_car_cd[j]._aar_I(), car_c._aar_I())) {
							bNear = true;
							j = g.m_buI;
						}
					}
					if (!bNear) {
						bNearCar = true;
					}
				}
			}
			if (car_c.m_dB == 70 && m_jI == 0 && car_c.m_bar_I[0] == 0) {
				bNearCar = true;
			}

			if (bNearCar) {
				int dx = m_aI - car_c.m_aI;
				int dy = m_bI - car_c.m_bI;
				dx = dx * dx + dy * dy;
				if (best == null || dx < n) {
					best = car_c;
					n = dx;
				}
			}
		}

		if (best != null) {
			switch (best.m_dB) {
			case 47:
				g._aIIIV(best.m_bar_I[0], -1, -1);
				return true;
			case 5:
				// Stunning a guard: the player turns to it (state 72), kind 21 objects within 32
				// of it are hidden, and the guard goes to state 15 for 100 frames.
				m_mI = g._acdcdI(this, best);
				_dIV(72);
				if (best.m_bar_I[0] == 21) {
					for (i = 0; i < g.m_buI; i++) {
						car_c = g.m_car_cd[i];
						if (car_c != null && car_c.m_dB == 21 && g._bcdcdIZ(best, car_c, 32)) {
							car_c.m_gI |= 0x40000;
						}
					}
				}
				best._bIV(15);
				best.m_bar_I[3] = 100;
				return true;
			case 50:
				// Grabbing a kind 50 object puts the player on it, 1 px lower, in state 30.
				m_ccd = best;
				_dIV(30);
				m_sI = 0;
				m_aI = m_ccd.m_aI;
				m_bI = m_ccd.m_bI + 256;
				return true;
			case 27:
				best._bIV(1);
				g._fIV(12);
				return true;
			case 70:
				m_ccd = best;
				m_ccd._agV();
				return true;
			case 4:
				if (g._acdZ(best)) {
					g._acdV(best);
					return true;
				}
				// Lifting the companion: it records the facing, enters carried state 6 and applies
				// cell offsets, and any object whose id is in its slot 4 is shown and linked. The
				// player then faces 3 and stands 8 px to its left in state 20.
				best.m_bar_I[1] = m_mI;
				best._bIV(6);
				if (best.m_bar_I[4] != 0) {
					for (i = 0; i < g.m_bvI; i++) {
						if (g.m_dar_cd[i].m_dS == best.m_bar_I[4]) {
							g.m_gcd = g.m_dar_cd[i];
							g._bIZV(g.m_gcd.m_bar_I[3], false);
							g.m_gcd.m_bar_I[3] = -1;
							g.m_gcd.m_gI &= ~0x40000;
						}
					}
				}
				best.m_gI |= 0x20000;
				m_ccd = best;
				best.m_bar_I[7] = 0;
				m_mI = 3;
				m_ccd.m_bar_I[1] = 3;
				_dIV(20);
				m_aI = best.m_aI - 2048;
				m_bI = best.m_bI;
				g._acdIIV(g.m_gcd, 0, 0);
				return true;
			default:
				break;
			}
		}

		// Near a kind 24 gate held in g.m_hcd, the tool is set to 2, which is the tool _eIV case
		// 24 requires to advance the gate.
		if (g.m_hcd != null && g.m_AZ && g.m_hcd.m_dB == 24 && g.m_iar_I[2] != 0 && Math.abs(m_aI - g.m_hcd.m_aI) < 8192 && Math.abs(m_bI - g.m_hcd.m_bI) < 8192) {
			g.m_xI = 2;
			g.m_bI |= 4;
		}

		for (i = 0; i < g.m_Dar_I[0]; i++) {
			short n9 = g.m_aar_ar_S[0][i];
			// A listed pick-up within 32 by 24 px heals 50, capped at 100, and clears poison; at
			// full health it first shows text 56 for 20 frames.
			if (g.m_Dar_B[n9] == 8 && g.m_Ear_B[n9] == 60 && Math.abs(g.m_iar_S[n9] - (m_dcd.m_aI >> 8)) < 32 && Math.abs(g.m_jar_S[n9] - (m_dcd.m_bI >> 8)) < 24) {
				if (m_qI >= 100) {
					_dIIV(56, 20);
					g.m_aSI = 99;
				}
				m_qI += 50;
				if (m_qI > 100) {
					m_qI = 100;
				}
				m_bZ = false;
				g.m_bI |= '\u0020';
				return false;
			}
		}

		if (g.m_apI != 0 || g.m_aqI == 112 || g.m_xI == -1) {
			return false;
		}
		switch (g.m_xI) {
		default:
			break;
		case 1:
			// Tool 1 shoots: 10 frames in state 5, then state 6, and a marked guard takes 40 plus
			// up to 14 damage through _eIV.
			m_II = 10;
			g._eV();
			_dIV(5);
			if (m_bcd != null) {
				m_bcd._eIV(40 + g._cII(15));
			}
			_dIV(6);
			g._fIV(11);
			return true;
		case 2:
			g._fIV(1);
			_dIV(71);
			return true;
		case 3:
			// Tool 3 places a kind 9 object at the centre of the player's tile, set up with
			// variant 3 by _nIV.
			i = 8 + (m_aI >> 8) / 16 * 16;
			n = 8 + (m_bI >> 8) / 16 * 16;
			final d car_c2;
			(car_c2 = new d((byte)9, null, 11, i, n, -1))._nIV(3);
			g._bcdV(car_c2);
			m_cZ = true;
			g._aIIV(3, 1);
			_dIV(0);
			return true;
		}
		return false;
	}

	/**
	 * Wading depth of the tile under a point: type 11 gives 2 px, type 10 gives 6 px, any other
	 * type 0.
	 */
	private static int _aIII(final int n, final int n2) {
		int n3;
		if ((n3 = g._bIII(n, n2)) == 11) {
			return 512;
		}
		if (n3 == 10) {
			return 1536;
		}
		return 0;
	}

	/**
	 * True when a point is inside the map, not on a blocking tile type, not inside a kind 50
	 * footprint and not inside an enabled kind 38 area. The player on the log (102, 103) or
	 * pushing (110..118) skips the tile and object checks.
	 */
	private boolean _aIIZ(final int n, final int n2) {
		if (n < 0) {
			return false;
		}
		if (n2 < 0) {
			return false;
		}
		if (n >= g.m_blI * '\u0010' << 8) {
			return false;
		}
		if (n2 >= g.m_bmI * '\u0010' << 8) {
			return false;
		}
		if (this == m_dcd) {
			if (m_jI >= 102 && m_jI <= 103) {
				return true;
			}
			if (m_jI >= 110 && m_jI <= 118) {
				return true;
			}
		}
		final int n3;
		if ((n3 = g._bIII(n, n2)) == 4 || n3 == 3 || n3 == 5 || n3 == 10 || n3 == 12 || n3 == 1 || n3 == 13) {
			return false;
		}
		d obj;
		int i;
		for (i = 0; i < g.m_buI; i++) {
			obj = g.m_car_cd[i];
			if (obj != null && obj.m_dB == 50) {
				if (obj._eIIZ(n, n2)) {
					return false;
				}
			}
		}

		for (i = 0; i < g.m_bvI; i++) {
			obj = g.m_dar_cd[i];
			if (obj != null) {
				if (obj.m_dB == 38) {
					if (obj.m_bar_I[1] == 0) {
						if ((obj.m_gI & 4096) != 0) {
							if (_aIIar_IZ(n, n2, obj._aar_I())) {
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}

  // Sets the step per tick for the given movement mode; a second direction scales both parts to 71 percent.
  private static void _jIV(int modeId)
  {

  	short speed = 0;
    switch (modeId)
    {
      case 1:
        // Speeds come out as 4096 * 256 / 1024 = 1024, that is 4 px per frame; 384 gives 6 px and
        // 128 gives 2 px. States without a case get speed 0. With a second direction, each axis
        // gets 1024 * 71 / 100 = 727.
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

  /**
   * The first direction equal to the current facing becomes primary; any other becomes secondary,
   * with later calls overwriting the earlier one.
   */
  private void _kIV(int dir)
  {
    if (dir == m_mI)
      m_PI = dir;
    else
      m_QI = dir;
  }

  /**
   * Handles a diagonal mask. The order of the two _kIV calls keeps the current facing as primary
   * when it is one of d1 and d2. Facing 0 with the mask for directions 0 and 2 gives primary 0 and
   * secondary 2.
   */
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

  /**
   * Reads the held directions into m_PI/m_QI, then picks the facing and state. With no direction
   * held, the standing state selfType is queued. With only a secondary, the player turns to it. An
   * opposite secondary is dropped. Returns true when the velocity changed.
   */
  private boolean _bIIZ(int collisionType, int selfType)
  {
  	int oldX = m_AI;
    int oldY = m_BI;
    boolean changed = false;
    m_PI = m_QI = -1;
    for (int i = 0; i < 4; i++)
      if ((g.m_bYI & m_kar_I[i]) != 0)
        _kIV(i);

    // Diagonal input bits are resolved after the single-direction bits so that they can override
    // the secondary.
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

  /**
   * Opens a speech bubble for the player with text resId for align frames, measured by wrapping at
   * 192 px. The line count is data[0] and each line's width is data[2 * i + 2]. Three lines of
   * height 10 with a gap of 2 give a height of 34; resId <= 0 closes the bubble.
   */
  private static void _dIIV(int resId, int align)
  {
    if (resId <= 0)
    {
      m_EI = -1;
      return;
    }
    m_FI = resId;
    m_EI = align;
    g.m_bca.lineGap = 2;
    short data[] = g.m_bca.wrapText(g._aIar_B(resId), 192);
    short n = data[0];
    m_GI = 0;
    for (int i = 0; i < n; i++)
      if (data[2 * i + 2] > m_GI)
        m_GI = data[2 * i + 2];

    m_HI = n * g.m_bca.getLineHeight() + (n - 1) * g.m_bca.lineGap;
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
      // The probe point is 16 px ahead of the player, and each listed object near it takes code
      // 12.
      int px = m_aI + (16 * m_iar_I[m_mI] << 8);
      int py = m_bI + (16 * m_jar_I[m_mI] << 8);
      if (g._aIIIIIZ(px, py, other.m_aI, other.m_bI, 24))
        other._eIV(12);
    }

  }

  /**
   * One input step for walking or carrying. collideState is the standing state (0, or 22 when
   * carrying), selfState the state chosen when a direction is held, and defaultState the gait when
   * the player is already moving.
   */
  private void _cIIIV(int collideState, int selfState, int defaultState)
  {
    int state = defaultState;
    if (m_jI == collideState)
      state = selfState;
    // Tile type 6 under the player switches the gait to 7 unless carrying.
    if (g._bIII(m_aI, m_bI) == 6 && selfState != 21)
      state = 7;
    // Any velocity change snaps the player to its tile centre, so every turn and start begins on
    // the tile grid.
    if (_bIIZ(state, collideState)) {
      _kV();
      m_CI = m_DI = 0;
    }
    // A companion in g.m_hcd that g._acdZ accepts and that is within 32 by 24 px stops the player
    // and goes to g._acdV.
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
      // Probes one tile (4096) ahead, one tile along the second direction and one tile diagonally.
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
          // A blocked axis loses its speed, and the player is centred on the tile along that axis.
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
          // The slide speed is factor * 128 per frame, so factor 4 gives 2 px, 6 gives 3 px and 2
          // gives 1 px. When the chosen side is blocked too, a direction across the facing is
          // taken from g._cII(2).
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
      // Only with a move queued: pushing into a tile of type 5 finds the block one tile ahead of
      // the tile centre and starts state 110 with a 2-frame wait.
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
        // Walking into type 12 hurts with code 1; when carrying, the player is pushed back 16 px,
        // otherwise it goes to state 86.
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
      // The queued direction and state are applied every frame, so with nothing queued the player
      // returns to the standing state.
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

  /**
   * Draws shadow frame 1 under the object, except for the listed sequences.
   */
  private void _fcGraphicsV(Graphics g1)
  {

    if (m_aS != 76 && m_aS != 42 && m_aS != 114 && m_aS != 116 && m_aS != 115 && m_aS != 145)
      _bcGraphicsIV(g1, 1);
  }

  /**
   * The companion is not drawn in its carried states 6..9, because _ecGraphicsV draws it with the
   * player. Otherwise slot 10 is set to 1 while the player is close, walking or standing, with
   * input allowed, and g._acdZ accepts it.
   */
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

  /**
   * Draws a marker 8 px above the top of the bounds (16 px lower for sequence 42): f = -1 animates
   * sequence 0 of set 6, any other f draws that frame.
   */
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
      g.m_aar_ca[6].drawEntryGraphics(g1, 0, frame, xof, yof, 0);
    } else
    {
      g.m_aar_ca[6].drawFrame(g1, f, xof, yof, 0);
    }
  }

  /**
   * Draws a speech bubble with text textId above the object. x is kept 9 px from the left and 12
   * px from the right map edge, then kept on screen. The box is outlined with cut corners through
   * the pen helpers, and a tail frame 58 is drawn at the object's x.
   */
  public final void _acGraphicsIIIV(Graphics g1, int textId, int width, int height)
  {
    SpriteFont.setGraphics(g1);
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
    g.m_aar_ca[6].renderFrame(58, finalXofs, curY + height + 1, 0);
    g.m_bca.setLayer(3);
    g.m_bca.lineGap = 2;
    byte data[] = g._aIar_B(textId);
    short sdata[] = g.m_bca.wrapText(data, 192);
    g.m_bca.drawLineRange(data, sdata, curX + 3, curY + 3, 0, -1, 20);
  }

    /**
     * The player's update (kind 3), called by g._adV once per frame after every other object.
     * The player's state is the static m_jI (set through _dIV); m_bar_I is null for the player.
     */
    public final void updatePlayer() {
        if ((m_gI & 0xc0000) != 0) return;   // hidden, or held by a scene (as in update)
        if (m_EI > 0) m_EI--; else m_EI = 0;   // speech bubble; -1 (none) becomes 0 so the pick-up icon shows
        if (m_wI > 0) m_wI--;                  // pick-up icon
        if (m_AI != 0 || m_BI != 0) {          // the velocity set by _jIV, _dIV(102), the slide or a sliding block
            int nx = m_aI + m_AI, ny = m_bI + m_BI;
            if (_aIIZ(nx, ny)) {
                m_aI = nx;
                m_bI = ny;
                if (m_ccd != null && m_ccd.m_dB == 4) {
                    m_ccd.m_aI = nx;
                    m_ccd.m_bI = ny;
                }
            }
            m_aZ = false;
        }
        // Taken before animate, so it means the last tick was already shown in the previous frame.
        boolean animDone = _bZ();
        animate();
        if (m_jI == 7) {   // grass gait: _dIV(7) resumes this frame
            m_fS = m_aS;
            m_eS = m_bS;
        }
        // fire needs both input allowed and a press of one of the mask bits 0x4020.
        boolean input = g.m_apI == 0, fire = input && (g.m_bZI & 0x4020) != 0;
        switch (m_jI) {
            case 0: case 1: case 2: case 3: case 7:
                if (!input) {
                    if (m_jI != 0) _dIV(0);
                    break;
                }
                // a double tap starts 2, which turns into the run 3 once a key has been held 4 frames
                _cIIIV(0, g.m_NZ ? 2 : 1, m_jI == 3 || m_jI == 2 && g.m_cbI >= 4 ? 3 : m_jI == 2 ? 2 : 1);
                break;
            case 5: case 6:   // gun: the shot lasts m_II frames
                if (--m_II <= 0) _dIV(0);
                break;
            case 19:          // dead: game-over card at the end of animation 41
                if (animDone) g._dIV(40);
                break;
            case 20:          // companion lifted
                if (animDone) _dIV(22);
                break;
            case 21: case 22: // carrying; standing still without a direction key skips _cIIIV's block and fire checks
                if (!input) {
                    if (m_jI == 21) _dIV(22);
                } else if (m_jI == 21 || (g.m_bYI & 0x3fde) != 0) _cIIIV(22, 21, 21);
                break;
            case 23:          // companion put down: it stays lying there (state 10 cannot be picked up)
                if (animDone) {
                    if (m_ccd != null) m_ccd._bIV(10);
                    m_ccd = null;
                    _dIV(0);
                }
                break;
            case 30:          // kind 50 grabbed
                if (animDone) _dIV(31);
                break;
            case 31: case 32: // each press fills the meter and swaps the pose 64/65 or 66/67
                if (fire) {
                    m_sI++;
                    _cIV(m_aS ^ 1);
                }
                if (m_sI >= 20) {
                    m_ccd._cIV(5);   // kind 50 moves aside and stops blocking
                    _dIV(33);
                } else if (m_jI == 31 && m_sI >= 10) _dIV(32);
                break;
            case 33:
                if (animDone) _dIV(34);
                break;
            case 34:
                if (animDone) {
                    m_ccd = null;
                    _dIV(0);
                }
                break;
            case 50:          // taken by the smoke: sinks out of sight
                if (++m_rI >= 48) g._dIV(40);
                break;
            case 60: case 70: case 72: case 86:
                if (animDone) _dIV(0);
                break;
            case 71:          // tool: strikes on the first tick of frame 2, the frame kind 6 tests as well
                if (m_bS == 2 && m_cS == 0) _qV();
                if (animDone) _dIV(0);
                break;
            case 101:         // pushing a tree: a press while its sway is in [m_WI, m_XI] pushes harder; kind 70 ends it
                // m_XI is -1 until the tree's update first sets the window, so presses before that
                // are ignored.
                if (fire && m_XI >= 0) {
                    if (m_ccd.m_bS >= m_WI && m_ccd.m_bS <= m_XI) {
                        if (m_VI < 4) m_VI++; else m_hZ = true;
                    } else if (m_VI > 0) m_VI--;
                    m_UI = m_VI << 3;
                }
                break;
            case 102: {       // crossing the log m_ccd: 4/LEFT and 6/RIGHT work against the lean m_zI
                if (input) {
                    if ((g.m_bYI & 0x1010) != 0) m_xI -= 64;
                    if ((g.m_bYI & 0x2040) != 0) m_xI += 64;
                }
                // The lean integrates the push: a push of 384 adds 96 to the lean every frame
                // until the player pushes back.
                m_xI += m_zI >> 5;
                m_yI = m_xI / 4;
                m_zI += m_yI;
                int dir = (m_gI & 1) != 0 ? -1 : 1, logDir = m_ccd.m_bar_I[1] == 11 ? -1 : 1;
                // far is the log end in the player's walking direction: 7 tiles from the log's x
                // when walking the same way as the log, 1 tile otherwise.
                int far = m_ccd.m_aI + logDir * (dir == logDir ? 7 << 12 : 1 << 12);
                if ((m_aI - far) * dir >= 1 << 12) {   // one tile past the far end
                    m_ccd._bIV(4);                       // a fallen log again
                    m_ccd = null;
                    m_gI &= ~1;
                    _dIV(0);
                    m_aI = far + dir * (1 << 12);
                } else if (m_zI >= 16384 || m_zI <= -16384) _dIV(103);
                break;
            }
            case 103:         // fell off the log: sinks, then game over
                m_tI += 256;
                if (m_tI > 30 << 8) g._dIV(40);
                break;
            case 110:         // leaning on a block: it moves after m_JI frames if the cell beyond is free
                if (!input || (g.m_bYI & m_kar_I[m_mI]) == 0) _aiV();
                else if (++g.m_arI >= m_JI && _ajZ()) {
                    g.m_arI = 0;
                    _dIV(112);
                }
                break;
            case 111:         // holding an animal back with a block (trigger 42): 5 presses push it one tile
                if (!m_eZ || m_ccd == null) {
                    m_eZ = false;
                    _aiV();
                } else if (g.m_arI > 0) {
                    if (_aiIZ(g.m_arI++)) g.m_arI = 0;
                } else {
                    if (fire) m_KI++;
                    if (m_KI < 0) m_KI = 0;
                    if (m_KI >= 5 && _ajZ()) {
                        m_KI = 0;
                        g.m_arI = 1;
                    }
                }
                break;
            case 112:         // the block moves
                if (_aiIZ(++g.m_arI)) {
                    m_ccd = null;
                    _dIV(0);
                }
                break;
            case 120:         // a press while the icon shows (target frame <= 11)
                if (fire && m_ccd.m_bS <= 11) _dIV(122);
                break;
            case 122:
                if (animDone) {
                    m_ccd = null;
                    _dIV(0);
                    g._bIZ(m_OI);
                }
                break;
            case 123:         // presses fill the bar m_NI faster than m_MI drains it
                if (fire) m_NI += 128;
                if ((m_NI -= m_MI) < 0) m_NI = 0;
                // Each press adds 128 and every frame drains 6, so reaching 2048 needs over 16
                // presses; pressing every 4 frames gains 104 per press.
                if (m_NI >= 16 << 7) {
                    m_ccd._aIIIV(23, -1, -1);
                    m_ccd = null;
                    _dIV(0);
                    g._bIZ(m_OI);
                }
                break;
            default:
                break;
        }
        // the carried companion (states 6..9) follows the carry; any other player state drops it
        if (m_ccd != null && m_ccd.m_dB == 4 && m_ccd.m_bar_I[0] >= 6 && m_ccd.m_bar_I[0] <= 9) {
            if (m_jI == 21 || m_jI == 22) {
                m_ccd.m_bar_I[1] = m_mI;
                m_ccd._bIV(m_jI == 21 ? 7 : 8);
            } else if (m_jI < 20 || m_jI > 23) {
                m_ccd._bIV(5);
                m_ccd = null;
            }
        }
        if (m_jI != 102 && m_jI != 103) {   // wading depth
            int depth = _aIII(m_aI, m_bI);
            // Depth changes by 1 px per frame, so stepping into type 10 takes 6 frames to reach
            // full depth.
            if (m_tI < depth) m_tI += 256; else if (m_tI > depth) m_tI -= 256;
        }
        // Poison damage goes through _hIV, so it also starts grace frames.
        if (m_bZ && input && m_jI != 19 && g.m_fI % 20 == 0) _hIV(1);   // poison
        g.m_pZ = true;   // the camera follows the player (g._LV)
    }

    // Lets go of the block, as a scene freeze or a sliding block does, and stands.
    private void _aiV() {
        if (m_ccd != null) {
            while (!m_ccd._bZ()) m_ccd.animate();
            m_ccd._kV();
            m_ccd._fIV(0);
        }
        m_ccd = null;
        _dIV(0);
    }

    // Whether the cell beyond the block m_ccd is inside the map, not solid and free of people.
    private boolean _ajZ() {
        int x = m_ccd.m_aI + (m_iar_I[m_mI] << 12), y = m_ccd.m_bI + (m_jar_I[m_mI] << 12), t = g._bIII(x, y);
        return t != -1 && !g._cIZ(t) && !_gIIZ(x, y);
    }

    // One 4 px step of the player and the block m_ccd; the 4th settles the block on its new cell.
    private boolean _aiIZ(int step) {
        // 1 << 10 is 4 px, so four calls move exactly one 16 px tile, which is why the fourth
        // settles the block.
        int dx = m_iar_I[m_mI] << 10, dy = m_jar_I[m_mI] << 10;
        if (step == 1) g._cIIV(g._aIII(m_ccd.m_aI, m_ccd.m_bI), m_ccd.m_bar_I[2]);   // its old cell gets its ground back
        m_aI += dx;
        m_bI += dy;
        m_ccd.m_aI += dx;
        m_ccd.m_bI += dy;
        m_aZ = m_ccd.m_aZ = false;
        if (step < 4) return false;
        _kV();
        m_ccd._kV();
        if (g._bIII(m_ccd.m_aI, m_ccd.m_bI) == 12) m_ccd._acV();   // puts the fire out, as a sliding block does
        m_ccd._fIV(0);                                               // sinks on 13/15/10
        if (m_ccd.m_bar_I[0] == 0) m_ccd._aV();                      // marks its new cell as a block
        return true;
    }

  /**
   * Companion step: counts down the bubble, plays the animation, lets _pV move it and _cZ block
   * it, then runs its state. In state 11 it plays sequence 41 and calls g._dIV(51) at the end.
   */
  private void _rV()
  {
    if (m_bar_I[7] > 0)
      m_bar_I[7]--;
    animate();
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
        // Idle: faces the first direction g._acdcdIIZ accepts with range 64.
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
        // Following acts only between steps: in a standing sequence, after frame 3 of a walking
        // one, or at the end of the animation.
        boolean canAct = _bZ();
        if (m_aS >= 0 && m_aS < 4)
          canAct = true;
        if (m_aS >= 4 && m_aS < 8 && m_bS >= 3)
          canAct = true;
        if (!canAct)
          return;
        // Within 32 px of the player it stands still.
        if (Math.abs(m_aI - m_dcd.m_aI) < 8192 && Math.abs(m_bI - m_dcd.m_bI) < 8192)
        {
          _cIV(0 + m_bar_I[1]);
          return;
        }
        if (g._acdcdIIZ(this, m_dcd, m_bar_I[1], 1024))
        {
          // _aII turns away from a blocked tile; a non-zero tile half a tile ahead replaces the
          // direction with g._cII(4).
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
        // Wandering starts a walk with sequence 12 + dir when g._cII(10) is 0.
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
        // Touching the player stops the wander and goes back to state 3.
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
        // Carried states sit exactly on the player with the carry sequences 51.. or 59..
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

  /**
   * Opens the companion's speech bubble: slot 6 text id, slot 7 frames (counted down by _rV), slot
   * 8 widest line, slot 9 height, measured as in _dIIV.
   */
  private void _eIIV(int spriteId, int align)
  {
    if (spriteId <= 0)
    {
      m_bar_I[7] = -1;
      return;
    }
    m_bar_I[6] = spriteId;
    m_bar_I[7] = align;
    g.m_bca.lineGap = 2;
    short data[] = g.m_bca.wrapText(g._aIar_B(spriteId), 192);
    short n = data[0];
    m_bar_I[8] = 0;
    for (int i = 0; i < n; i++)
      if (data[2 * i + 2] > m_bar_I[8])
        m_bar_I[8] = data[2 * i + 2];

    m_bar_I[9] = n * g.m_bca.getLineHeight() + (n - 1) * g.m_bca.lineGap;
  }

  /**
   * Moves the pen without drawing.
   */
  private static void _fIIV(int x, int y)
  {
    m_RI = x;
    m_SI = y;
  }

  /**
   * Draws a line from the pen to (x, y) and moves the pen there.
   */
  private static void _bcGraphicsIIV(Graphics g1, int x, int y)
  {
    g1.drawLine(m_RI, m_SI, x, y);
    m_RI = x;
    m_SI = y;
  }

  /**
   * Damage to a guard. Dead or dying guards (3, 4, 18) ignore it. Guards in states 16 and 17 take
   * a fixed 20 and die into state 18; a hit that leaves health starts the hurt state 2, except in
   * 16 and 17.
   */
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
    // Slot 6 makes the guard blink for 6 frames.
    m_bar_I[6] = 6;

    m_bar_I[1] -= value;
    if (m_bar_I[1] <= 0)
    {
      if (shouldDead)
        _bIV(18);
      else
        _bIV(3);
      // A dead guard is mirrored when the player is to its left.
      if (m_dcd.m_aI < m_aI)
        m_gI |= 1;
      _cIV(41);
      if (m_bcd == this)
        m_bcd = null;
    } else
    if (m_bar_I[0] != 16 && m_bar_I[0] != 17)
      _bIV(2);
  }

  /**
   * Opens the guard's speech bubble: slot 7 text, slot 8 frames (counted down by updateGuard),
   * slot 9 widest line, slot 10 height.
   */
  private void _gIIV(int spriteId, int align)
  {
    if (spriteId <= 0)
    {
      m_bar_I[8] = -1;
      return;
    }
    m_bar_I[7] = spriteId;
    m_bar_I[8] = align;
    g.m_bca.lineGap = 2;
    short data[] = g.m_bca.wrapText(g._aIar_B(spriteId), 192);
    short n = data[0];
    m_bar_I[9] = 0;
    for (int i = 0; i < n; i++)
      if (data[2 * i + 2] > m_bar_I[9])
        m_bar_I[9] = data[2 * i + 2];

    m_bar_I[10] = n * g.m_bca.getLineHeight() + (n - 1) * g.m_bca.lineGap;
  }

  // Picks a random perpendicular direction when the next tile in the given direction is blocked.
  private int _aII(int dir)
  {
    int sx = (m_aI >> 8) / 16;
    int sy = (m_bI >> 8) / 16;
    int tx = sx + m_iar_I[dir];
    int ty = sy + m_jar_I[dir];
    // The tile index is column + map width * row, and a blocked vertical direction becomes 2 or 3,
    // a horizontal one 0 or 1.
    int index = tx + g.m_blI * ty;
    int tile = g._aII(index);
    if (g._cIZ(tile) || tile == 10)
      if (dir != 0 && dir != 1)
        dir = 0 + g._cII(2);
      else
        dir = 2 + g._cII(2);
    return dir;
  }

    /**
     * Chase helper for guards. It acts only in idle sequences 0..3 or from frame 4 on. A player
     * standing on tile 6 or 7 is lost (state 9, 16 frames). Within range the guard faces the
     * player, and within 16 it grabs for 100 damage (state 14); otherwise it walks with moveFrame
     * + facing, or turns when the tile ahead is blocked.
     */
    private void _dIIIV(int baseFrame, int moveFrame, int range) {
        boolean active = this.m_bS >= 4;
        if (this.m_aS >= 0 && this.m_aS <= 3) {
            active = true;
        }
        if (active) {
            int targetTile;
            if (m_jI == 0 && ((targetTile = g._bIII(m_dcd.m_aI, m_dcd.m_bI)) == 6 || targetTile == 7)) {
                _cIV(baseFrame + this.m_bar_I[2]);
                _bIV(9);
                this.m_bar_I[3] = 16;
            } else if (g._bcdcdIZ(this, m_dcd, range)) {
                this.m_bar_I[2] = g._acdcdI(this, m_dcd);
                if (g._bcdcdIZ(this, m_dcd, 16)) {
                    _bIV(14);
                    _cIV(136 + this.m_bar_I[2]);
                    m_dcd._aIIV(100, 100);
                } else {
                    int aheadX = this.m_aI + m_iar_I[this.m_bar_I[2]] * 4096;
                    int aheadY = this.m_bI + m_jar_I[this.m_bar_I[2]] * 4096;
                    int aheadTile = g._bIII(aheadX, aheadY);
                    // g._aIIZ is the same test that stops other moving objects; only when it is
                    // false and the tile is not type 10 does the guard step forward.
                    if (!g._aIIZ(aheadX, aheadY) && aheadTile != 10) {
                        _cIV(moveFrame + this.m_bar_I[2]);
                    } else {
                        this.m_bar_I[2] = _aII(this.m_bar_I[2]);
                        _cIV(baseFrame + this.m_bar_I[2]);
                    }
                }
            } else {
                for (int dir = 0; dir < 4; dir++) {
                    if (g._acdcdIIZ(this, m_dcd, dir, range)) {
                        dir = _aII(dir);
                        int aheadX = this.m_aI + m_iar_I[dir] * 4096;
                        int aheadY = this.m_bI + m_jar_I[dir] * 4096;
                        int aheadTile = g._bIII(aheadX, aheadY);
                        if (!g._aIIZ(aheadX, aheadY) && aheadTile != 10) {
                            this.m_bar_I[2] = dir;
                            _cIV(moveFrame + this.m_bar_I[2]);
                            return;
                        }
                        // blocked ahead: pick a random direction
                        this.m_bar_I[2] = g._cII(4);
                        _cIV(baseFrame + this.m_bar_I[2]);
                        return;
                    }
                }
                _cIV(baseFrame + this.m_bar_I[2]);
                _bIV(9);
                this.m_bar_I[3] = 16;
            }
        }
    }

    /**
     * Spotting check: the player must not stand still on tile 6 or 7, must lie in the guard's
     * facing direction within 64, and the line of sight (_bIZ) may touch at most 2 blocking
     * pixels. A sighting starts the alert pause (state 8, 10 frames).
     */
    private boolean _eZ() {
        int targetTile;
        if (m_jI == 0 && ((targetTile = g._bIII(m_dcd.m_aI, m_dcd.m_bI)) == 6 || targetTile == 7)) {
            return false;
        }
        int dir;
        if ((dir = g._acdcdI(this, m_dcd)) == this.m_bar_I[2] && g._bcdcdIZ(this, m_dcd, 64) && _bIZ(2)) {
            this.m_bar_I[2] = dir;
            _bIV(8);
            this.m_bar_I[3] = 10;
            _cIV(0 + this.m_bar_I[2]);
            return true;
        }
        return false;
    }

    /**
     * Guard step. Slots: 0 state, 1 health, 2 facing (0..7 while turning), 3 timer, 4 waypoint
     * index, 6 blink, 7 and 8 bubble text and frames, 11 turn steps left. Dead guards (state 4) do
     * nothing.
     */
    private void updateGuard() {
        if (this.m_bar_I[8] > 0) {
            this.m_bar_I[8]--;
        }
        if (this.m_bar_I[6] > 0) {
            this.m_bar_I[6]--;
        }
        if (this.m_bar_I[0] != 4) {
            int oldX = this.m_aI;
            int oldY = this.m_bI;
            boolean animDone = _bZ();
            animate();
            _pV();
            // The animation's step from _pV is undone when _aIIIZ rejects the new spot, so a guard
            // never walks off allowed tiles.
            if (!_aIIIZ(this.m_aI, this.m_bI, -1)) {
                this.m_aI = oldX;
                this.m_bI = oldY;
            }
            byte chaseFrame = 4;
            byte walkFrame = 12;
            // On tile 6, walking and chasing both use sequence base 8.
            if (g._bIII(this.m_aI, this.m_bI) == 6) {
                chaseFrame = 8;
                walkFrame = 8;
            }
            int waypointCount;
            int targetX;
            int targetY;
            int index;
            switch (this.m_bar_I[0]) {
                case 2:
                    if (!animDone) {
                        return;
                    }
                    break;
                case 3:
                    if (animDone) {
                        // The dying animation ends with g._ccdV(this) and the dead state 4.
                        g._ccdV(this);
                        _bIV(4);
                    }
                    return;
                case 5:
                    if (_eZ()) {
                        return;
                    }
                    // Patrol toward waypoint slot 4; a waypoint within 8 px is reached and its
                    // third value becomes the wait.
                    waypointCount = this.m_car_I.length / 3;
                    targetX = this.m_car_I[this.m_bar_I[4] * 3];
                    targetY = this.m_car_I[(this.m_bar_I[4] * 3) + 1];
                    index = this.m_car_I[(this.m_bar_I[4] * 3) + 2];
                    // waypoint reached: snap to it and advance to the next one
                    if (Math.abs(this.m_aI - targetX) < 2048 && Math.abs(this.m_bI - targetY) < 2048) {
                        this.m_bar_I[4]++;
                        if (this.m_bar_I[4] == waypointCount) {
                            this.m_bar_I[4] = 0;
                        }
                        this.m_aI = targetX;
                        this.m_bI = targetY;
                        this.m_bar_I[3] = index;
                        _bIV(6);
                        _cIV(0 + this.m_bar_I[2]);
                        return;
                    }
                    targetX = this.m_car_I[this.m_bar_I[4] * 3];
                    targetY = this.m_car_I[(this.m_bar_I[4] * 3) + 1];
                    // The facing is changed only when the guard is aligned with the waypoint on
                    // one axis, so a waypoint off both axes keeps the previous facing.
                    if (this.m_aI == targetX) {
                        if (targetY < this.m_bI) {
                            this.m_bar_I[2] = 0;
                        } else {
                            this.m_bar_I[2] = 1;
                        }
                    } else if (this.m_bI == targetY) {
                        if (targetX < this.m_aI) {
                            this.m_bar_I[2] = 2;
                        } else {
                            this.m_bar_I[2] = 3;
                        }
                    }
                    _cIV(walkFrame + this.m_bar_I[2]);
                    return;
                case 6:
                    if (_eZ()) {
                        return;
                    }
                    // Waiting at a waypoint. When the wait ends, the guard counts the turn steps
                    // toward the next waypoint: 0 resumes patrol, anything else starts turning
                    // (state 20) one step every 5 frames.
                    this.m_bar_I[3]--;
                    if (this.m_bar_I[3] <= 0) {
                        this.m_bar_I[11] = 0;
                        if (this.m_car_I.length > 3) {
                            targetX = this.m_car_I[this.m_bar_I[4] * 3];
                            byte turnDir;
                            if ((targetY = this.m_car_I[(this.m_bar_I[4] * 3) + 1]) < this.m_bI) {
                                turnDir = 0;
                            } else if (targetY > this.m_bI) {
                                turnDir = 1;
                            } else if (targetX < this.m_aI) {
                                turnDir = 2;
                            } else {
                                turnDir = 3;
                            }
                            // count the rotation steps towards the next waypoint
                            for (index = 0; m_lar_I[index] != this.m_bar_I[2]; index++) {}
                            int step;
                            // Forward steps up to 4 are found first, then backward steps down to
                            // -3 replace them. Facing 0 with the next waypoint to the left (2, at
                            // ring index 6) gives -2.
                            for (step = 0; step <= 4; step++) {
                                if (m_lar_I[(index + step) % 8] == turnDir) {
                                    this.m_bar_I[11] = step;
                                }
                            }
                            for (step = 0; step > -4; step--) {
                                if (m_lar_I[(8 + index + step) % 8] == turnDir) {
                                    this.m_bar_I[11] = step;
                                }
                            }
                        }
                        if (this.m_bar_I[11] == 0) {
                            _bIV(5);
                            return;
                        }
                        _bIV(20);
                        this.m_bar_I[3] = 5;
                        return;
                    }
                    break;
                case 7:
                    // g.m_apI 110 ends the chase; the same value hides the view cones and removes
                    // kind 15.
                    if (g.m_apI == 110) {
                        _bIV(10);
                        return;
                    }
                    _dIIIV(0, chaseFrame, 64);
                    return;
                case 8:
                    // Alert pause: after the countdown the guard chases with chaseFrame + facing.
                    this.m_bar_I[3]--;
                    if (this.m_bar_I[3] <= 0) {
                        _bIV(7);
                        _cIV(chaseFrame + this.m_bar_I[2]);
                    }
                    return;
                case 9:
                    // Lost sight: after 16 frames it heads back to its waypoint.
                    this.m_bar_I[3]--;
                    if (this.m_bar_I[3] == 0) {
                        _bIV(10);
                    }
                    return;
                case 10:
                    {
                        if (_eZ()) {
                            return;
                        }
                        // Returning: within 16 px on an axis it snaps onto the waypoint's line,
                        // and once on the point it resumes patrol.
                        int returnX = this.m_car_I[this.m_bar_I[4] * 3];
                        int returnY = this.m_car_I[(this.m_bar_I[4] * 3) + 1];
                        if (Math.abs(this.m_aI - returnX) < 4096) {
                            this.m_aI = returnX;
                        }
                        if (Math.abs(this.m_bI - returnY) < 4096) {
                            this.m_bI = returnY;
                        }
                        if (this.m_aI == returnX && this.m_bI == returnY) {
                            _bIV(5);
                            return;
                        }
                        if (returnY < this.m_bI) {
                            this.m_bar_I[2] = 0;
                        } else if (returnY > this.m_bI) {
                            this.m_bar_I[2] = 1;
                        } else if (returnX < this.m_aI) {
                            this.m_bar_I[2] = 2;
                        } else if (returnX > this.m_aI) {
                            this.m_bar_I[2] = 3;
                        }
                        int aheadX = this.m_aI + m_iar_I[this.m_bar_I[2]] * 4096;
                        int aheadY = this.m_bI + m_jar_I[this.m_bar_I[2]] * 4096;
                        int aheadTile;
                        if (!g._cIZ(aheadTile = g._bIII(aheadX, aheadY)) && aheadTile != 10) {
                            _cIV(walkFrame + this.m_bar_I[2]);
                            return;
                        }
                        this.m_bar_I[2] = _aII(this.m_bar_I[2]);
                        _cIV(0 + this.m_bar_I[2]);
                        return;
                    }
                case 12:
                    // In state 12 a guard standing on type 13 is centred and hit with code 1002.
                    if (g._bIII(this.m_aI, this.m_bI) == 13) {
                        _kV();
                        _eIV(1002);
                    }
                    return;
                case 14:
                    if (animDone) {
                        _cIV(0 + this.m_bar_I[2]);
                        return;
                    }
                    break;
                case 15:
                    // Stunned: shows sequence 132 + facing until slot 3 runs out.
                    _cIV(132 + this.m_bar_I[2]);
                    this.m_bar_I[3]--;
                    if (this.m_bar_I[3] <= 0) {
                        _bIV(5);
                    }
                    break;
                case 16:
                    {
                        int dir;
                        // Aiming: it keeps turning to the player and shoots after slot 3 frames,
                        // then waits 20 plus up to 9 frames for the next shot.
                        if ((dir = _acdI(m_dcd)) != -1) {
                            this.m_bar_I[2] = dir;
                        }
                        this.m_bar_I[3]--;
                        if (this.m_bar_I[3] < 0) {
                            this.m_bar_I[3] = 20 + g._cII(10);
                            // Aim sequences 17..28 become shoot sequences 29..40 with the same
                            // variant, and state 17 maps them back.
                            _cIV(29 + this.m_aS - 17);
                            _bIV(17);
                            g._fIV(11);
                            return;
                        }
                        break;
                    }
                case 17:
                    if (animDone) {
                        // When the shot ends, it hurts the player with code 20 when g.m_iar_I[1] >
                        // 0 and g._cII(3) is 0; otherwise it only spawns a kind 1 effect at the
                        // player.
                        if (g.m_iar_I[1] > 0 && g._cII(3) == 0) {
                            m_dcd._eIV(20);
                        } else {
                            g._bcdV(new d((byte) 1, new int[]{2}, 12, m_dcd.m_aI >> 8, m_dcd.m_bI >> 8, -1));
                        }
                        _bIV(16);
                        _cIV(17 + this.m_aS - 29);
                        return;
                    }
                    break;
                case 18:
                    if (animDone) {
                        g._ccdV(this);
                        _bIV(4);
                        g._bIV(0);
                    }
                    return;
                case 20:
                    // Turning: one ring step every 5 frames; slot 11 counts toward 0 from either
                    // side.
                    if (this.m_bar_I[3] > 0) {
                        this.m_bar_I[3]--;
                        return;
                    }
                    this.m_bar_I[3] = 5;
                    if (this.m_bar_I[11] == 0) {
                        _bIV(5);
                        return;
                    }
                    // rotate one step towards the remaining turn
                    for (index = 0; m_lar_I[index] != this.m_bar_I[2]; index++) {}
                    if (this.m_bar_I[11] < 0) {
                        index = (index + 8 - 1) % 8;
                        this.m_bar_I[11]++;
                    } else {
                        index = (index + 1) % 8;
                        this.m_bar_I[11]--;
                    }
                    this.m_bar_I[2] = m_lar_I[index];
                    // Diagonal values 4..7 change no sequence; only the cone drawn by _bcGraphicsV
                    // turns.
                    if (this.m_bar_I[2] <= 3) {
                        _cIV(0 + this.m_bar_I[2]);
                        _eZ();
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Draws a guard: a health bar in states 16 and 17, the shadow, the body blinking with slot 6,
     * and an icon 32 px above for the alert, chase, stunned and other listed states.
     */
    private void _hcGraphicsV(Graphics graphics) {
        int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        if (this.m_bar_I[0] == 17 || this.m_bar_I[0] == 16) {
            _acGraphicsIIIIIIIV(graphics, screenX - 10, screenY, 4, 20, this.m_bar_I[1], 100, 16711680);
        }
        _fcGraphicsV(graphics);
        _acGraphicsZV(graphics, this.m_bar_I[6] % 2 == 1);
        byte icon = -1;
        if (this.m_bar_I[0] == 8) {
            icon = 0;
        } else if (this.m_bar_I[0] == 7) {
            icon = 1;
        } else if (this.m_bar_I[0] == 15) {
            icon = 3;
        } else if (this.m_bar_I[0] == 13 || this.m_bar_I[0] == 21) {
            icon = 4;
        }
        if (icon != -1) {
            screenY -= 32;
            int frameCount = g.m_aar_ca[7].getSeqLength(icon);
            g.m_aar_ca[7].drawEntryGraphics(graphics, icon, g.m_fI % frameCount, screenX, screenY, 0);
        }
    }

    /**
     * Draws a guard's view cone in the states listed, red while alerted (8) and green otherwise,
     * raised 12 px on tile 6. Cones are hidden while g.m_apI is 110.
     */
    public final void _bcGraphicsV(Graphics graphics) {
        if (g.m_apI != 110
                && (this.m_bar_I[0] == 8 || this.m_bar_I[0] == 5 || this.m_bar_I[0] == 10 || this.m_bar_I[0] == 20 || this.m_bar_I[0] == 6)) {
            int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
            int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
            int color = this.m_bar_I[0] == 8 ? 16711680 : 65280;
            int coneY = screenY;
            if (g._bIII(this.m_aI, this.m_bI) == 6) {
                coneY = screenY - 12;
            }
            _acGraphicsIIIIV(graphics, screenX, coneY, this.m_bar_I[2], color);
        }
    }

    /**
     * Builds the cone images once. The straight cone is an 80x77 right triangle whose row r holds
     * r pixels at alpha 128 * (80 - r) / 80, so row 40 has alpha 64. The diagonal cone is drawn as
     * lines on a white image, read back, and each pixel that differs from the background is
     * shifted into alpha and green.
     */
    public static void buildViewConeImages() {
        char green = '\uff00';
        int red = 16711680;
        int[][] pixels = new int[2][6160];
        int row;
        for (row = 0; row < 6160; row++) {
            pixels[0][row] = 0;
        }
        // triangular view cones fading out with distance, one green and one red
        for (row = 3; row < 80; row++) {
            int alpha = 128 * (80 - row) / 80;
            int color = green | alpha << 24;
            int col;
            for (col = 80 - row; col < 80; col++) {
                pixels[0][(row - 3) * 80 + col] = color;
            }
            color = red | alpha << 24;
            for (col = 80 - row; col < 80; col++) {
                pixels[1][(row - 3) * 80 + col] = color;
            }
        }
        m_aar_cImage[0] = Image.createRGBImage(pixels[0], 80, 77, true);
        m_aar_cImage[1] = Image.createRGBImage(pixels[1], 80, 77, true);
        System.gc();
        int[] diagonalPixels = new int[6400];
        Image createImage;
        Graphics graphics2;
        (graphics2 = (createImage = Image.createImage(80, 80)).getGraphics()).setColor(-1);
        graphics2.fillRect(0, 0, 80, 80);
        createImage.getRGB(diagonalPixels, 0, 80, 0, 0, 80, 80);
        int background = diagonalPixels[0];
        int i;
        for (i = 0; i < 80; i++) {
            int alpha = 128 * i / 80;
            int color = 0xff | alpha << 16;
            graphics2.setColor(color);
            graphics2.drawLine(i, 0, 80, 80 - i);
        }
        createImage.getRGB(diagonalPixels, 0, 80, 0, 0, 80, 80);
        // untouched pixels become transparent, drawn ones are shifted into alpha/green
        for (i = 0; i < 6400; i++) {
            if (diagonalPixels[i] == background) {
                diagonalPixels[i] = 0;
            } else {
                diagonalPixels[i] <<= 8;
            }
        }
        m_acImage = Image.createRGBImage(diagonalPixels, 80, 80, true);
    }

    /**
     * Draws the cone for a facing: directions 0..3 place two mirrored copies of the triangle side
     * by side, and 4..7 place the diagonal image in one quadrant. The transform argument uses the
     * MIDP Sprite transform values.
     */
    private static void _acGraphicsIIIIV(Graphics graphics, int x, int y, int dir, int color) {
        int imageIndex = color == 16711680 ? 1 : 0;
        switch (dir) {
            case 0:
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 3, x, y - 80, 0);
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 1, x - 80, y - 80, 0);
                return;
            case 1:
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 0, x - 80, y, 0);
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 2, x, y, 0);
                return;
            case 2:
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 5, x - 80, y - 80, 0);
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 7, x - 80, y, 0);
                return;
            case 3:
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 6, x, y, 0);
                graphics.drawRegion(m_aar_cImage[imageIndex], 0, 0, 80, 77, 4, x, y - 80, 0);
                return;
            case 4:
                graphics.drawRegion(m_acImage, 0, 0, 80, 80, 1, x - 80, y - 80, 0);
                return;
            case 5:
                graphics.drawRegion(m_acImage, 0, 0, 80, 80, 4, x, y - 80, 0);
                return;
            case 6:
                graphics.drawRegion(m_acImage, 0, 0, 80, 80, 0, x - 80, y, 0);
                return;
            case 7:
                graphics.drawRegion(m_acImage, 0, 0, 80, 80, 2, x, y, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Kind 6 step. Slots: 0 state, 1 health, 2 facing, 5 and 6 charge velocity, 7 area, 8 edge
     * line, 9 blink, 10 tick count or speed, 11 last slide axis, 12 ticks since the charge lost
     * the player, 13 aim time, 14 passive. Dead animals (15) do nothing, and stepping onto type 5
     * costs it code 100.
     */
    private void updateChargingAnimal() {
        if (this.m_bar_I[0] == 15) {
            return;
        }
        if (g._bIII(this.m_aI, this.m_bI) == 5 && this.m_bar_I[0] != 13 && this.m_bar_I[0] != 14) {
            this._eIV(100);
            return;
        }
        boolean finished = this._bZ();
        this.animate();
        this._uV();
        // A passive animal moves but reacts to nothing until it dies.
        if (this.m_bar_I[14] == 1 && this.m_bar_I[0] < 13) {
            return;
        }
        // The loop runs at most once; the label lets each state leave early.
        update: do {
            // Touching the player: the player's tool on frame 2 of state 71 hits it with code 19.
            // Otherwise the player is put back to its previous position when g._aIIIIIZ rejects
            // that position at range 16, so the animal cannot be walked through.
            if (this.m_bar_I[0] != 10 && this.m_bar_I[0] != 4 && this.m_bar_I[0] != 7 && g._bcdcdIZ(this, m_dcd, 16)) {
                if (m_jI == 71 && m_dcd.m_bS == 2) {
                    this._eIV(19);
                } else if ((m_jI < 110 || m_jI > 118) && !g._aIIIIIZ(m_dcd.m_cI, m_dcd.m_dI, this.m_aI, this.m_bI, 16)) {
                    m_dcd.m_aI = m_dcd.m_cI;
                    m_dcd.m_bI = m_dcd.m_dI;
                }
            }
            switch (this.m_bar_I[0]) {
                case 0: {
                    this._cIV(0 + this.m_bar_I[2]);
                    if (!finished || !this._gZ()) break update;
                    this._wV();
                    return;
                }
                case 2: {
                    this._cIV(4 + this.m_bar_I[2]);
                    if (!finished) break update;
                    this.m_bar_I[10] = 0;
                    this.m_bar_I[13] = 20;
                    this._bIV(3);
                    return;
                }
                case 3: {
                    // Aiming: the animal waits slot 13 ticks (20) unless the player is in state
                    // 60, then starts the charge toward the player.
                    this._cIV(8 + this.m_bar_I[2]);
                    this.m_bar_I[10]++;
                    if (this.m_bar_I[10] <= this.m_bar_I[13] || m_jI == 60) break update;
                    this._wV();
                    this.m_bar_I[10] = 0;
                    this._bIV(4);
                    if (!this._aIZ(1)) break update;
                    g._fIV(13);
                    return;
                }
                case 4: {
                    this._cIV(12 + this.m_bar_I[2]);
                    this.m_bar_I[10]++;
                    // The charge ends 5 ticks after it hits the player or after the player leaves
                    // its line. Its speed then comes from the charge length: 10 ticks give (10 <<
                    // 8) / 2 = 1280 (5 px), and over 16 ticks give 2048 (8 px).
                    if (this._fZ() && this.m_bar_I[12] == 0) {
                        this.m_bar_I[12]++;
                    }
                    if (this.m_bar_I[12] > 5) {
                        this.m_bar_I[12] = 0;
                        if (this.m_bar_I[10] > 16) {
                            this.m_bar_I[10] = 2048;
                        } else {
                            this.m_bar_I[10] = (this.m_bar_I[10] << 8) / 2;
                        }
                        this._bIV(5);
                        return;
                    }
                    if (this.m_bar_I[12] <= 0) break update;
                    this.m_bar_I[12]++;
                    break update;
                }
                case 5: {
                    this._cIV(16 + this.m_bar_I[2]);
                    this._fZ();
                    // Slowing down by 153 per tick: 1280 takes 9 ticks to stop.
                    this.m_bar_I[10] -= 153;
                    if (this.m_bar_I[10] > 0) break update;
                    this.m_bar_I[10] = 0;
                    this._bIV(6);
                    return;
                }
                case 6: {
                    this._cIV(20 + this.m_bar_I[2]);
                    if (!finished) break update;
                    this._vV();
                    return;
                }
                case 7: {
                    // Held back by the player: it sits 27 px ahead of the block in the player's
                    // facing, and lowers the press count every 4 frames.
                    if (m_eZ) {
                        if (m_ccd == null) {
                            return;
                        }
                        this.m_aI = m_ccd.m_aI + m_iar_I[m_mI] * 6912;
                        this.m_bI = m_ccd.m_bI + m_jar_I[m_mI] * 6912;
                        if (g.m_fI % 4 == 0) {
                            --m_KI;
                        }
                        g.m_dcd = m_dcd;
                        return;
                    }
                    this._bIV(0);
                    return;
                }
                case 8: 
                case 9: {
                    // Entering through an edge: a block on its spot removes it. Once it is 16 px
                    // past the edge line and allowed by its area, state 8 starts aiming and state
                    // 9 starts a straight run.
                    this._cIV(12 + this.m_bar_I[2]);
                    if (d._aIIcd(this.m_aI, this.m_bI) != null) {
                        this._xV();
                        this.m_dB = 0;
                        return;
                    }
                    boolean farEnough = true;
                    switch (this.m_bar_I[2]) {
                        case 0: {
                            farEnough = this.m_bar_I[8] - this.m_bI > 4096;
                            break;
                        }
                        case 1: {
                            farEnough = this.m_bI - this.m_bar_I[8] > 4096;
                            break;
                        }
                        case 2: {
                            farEnough = this.m_bar_I[8] - this.m_aI > 4096;
                            break;
                        }
                        case 3: {
                            farEnough = this.m_aI - this.m_bar_I[8] > 4096;
                            break;
                        }
                    }
                    if (!farEnough || !this._aIIIZ(this.m_aI, this.m_bI, -1)) break update;
                    if (this.m_bar_I[0] == 8) {
                        this.m_bar_I[10] = 0;
                        this.m_bar_I[13] = 20;
                        this._bIV(3);
                        return;
                    }
                    this._bIV(10);
                    return;
                }
                case 10: {
                    // Straight run: it turns back at type 5. Any tile other than the open types 0,
                    // 6, 13, 7 and 11 sets an exit line beyond that tile and goes to state 11.
                    this._cIV(12 + this.m_bar_I[2]);
                    this._fZ();
                    int aheadX = this.m_aI + m_iar_I[this.m_bar_I[2]] * 4096;
                    int aheadY = this.m_bI + m_jar_I[this.m_bar_I[2]] * 4096;
                    int tile = g._bIII(aheadX, aheadY);
                    if (tile == 5) {
                        this.m_bar_I[2] ^= 1;
                        return;
                    }
                    if (tile == 0 || tile == 6 || tile == 13 || tile == 7 || tile == 11) break update;
                    this._bIV(11);
                    switch (this.m_bar_I[2]) {
                        case 0: {
                            this.m_bar_I[8] = aheadY - 4096;
                            return;
                        }
                        case 1: {
                            this.m_bar_I[8] = aheadY + 1024;
                            return;
                        }
                        case 2: {
                            this.m_bar_I[8] = aheadX - 2048;
                            return;
                        }
                        case 3: {
                            this.m_bar_I[8] = aheadX + 2048;
                            return;
                        }
                    }
                    break;
                }
                case 11: {
                    this._cIV(12 + this.m_bar_I[2]);
                    // Leaving: once 16 px past the exit line it removes itself.
                    boolean passed = false;
                    switch (this.m_bar_I[2]) {
                        case 0: {
                            passed = this.m_bar_I[8] - this.m_bI > 4096;
                            break;
                        }
                        case 1: {
                            passed = this.m_bI - this.m_bar_I[8] > 4096;
                            break;
                        }
                        case 2: {
                            passed = this.m_bar_I[8] - this.m_aI > 4096;
                            break;
                        }
                        case 3: {
                            passed = this.m_aI - this.m_bar_I[8] > 4096;
                            break;
                        }
                    }
                    if (!passed) break update;
                    this._xV();
                    this.m_dB = 0;
                    return;
                }
                case 13: 
                case 14: {
                    // Dying: sequence 24 plays, then g._ccdV(this) and state 15; code 1002 deaths
                    // (state 14) also remove the object.
                    this.m_cB = 5;
                    this._cIV(24);
                    this.m_bar_I[2] = 0;
                    if (!this._bZ()) break;
                    g._ccdV(this);
                    if (this.m_bar_I[0] == 14) {
                        this._xV();
                        this.m_dB = 0;
                    }
                    this._bIV(15);
                    break;
                }
            }
            break;
        } while (true);
    }

    /**
     * Damage to a charging animal: code 1002 leads to state 14, which removes it, and other codes
     * to state 13. A non-lethal hit blinks 4 frames and, with tool 1 selected, starts a charge at
     * once unless it is passive.
     */
    private void _mIV(int damage) {
        if (this.m_bar_I[1] > 0) {
            this.m_bar_I[1] = this.m_bar_I[1] - damage;
            if (this.m_bar_I[1] <= 0) {
                if (damage == 1002) {
                    if (this.m_bar_I[0] == 7) {
                        m_eZ = false;
                    }
                    this._bIV(14);
                } else {
                    this._bIV(13);
                }
            } else {
                this.m_bar_I[9] = 4;
                if (g.m_xI == 1 && this.m_bar_I[14] == 0) {
                    this._wV();
                    this.m_bar_I[10] = 0;
                    this.m_bar_I[13] = 20;
                    this._bIV(3);
                }
            }
        }
    }

    /**
     * Moves a charging animal. Type 13 under it costs code 1002. Slowing down moves slot 10 along
     * the facing; entering and leaving move 8 px per tick. Charging uses the velocity in slots 5
     * and 6, falling back to one axis and then to any open direction.
     */
    private void _uV() {
        if (g._bIII(this.m_aI, this.m_bI) == 13) {
            this._kV();
            this._eIV(1002);
        } else if (this.m_bar_I[0] != 4) {
            if (this.m_bar_I[0] == 5) {
                int stepX = m_iar_I[this.m_bar_I[2]] * this.m_bar_I[10];
                int stepY = m_jar_I[this.m_bar_I[2]] * this.m_bar_I[10];
                int nextX = this.m_aI + stepX;
                int nextY = this.m_bI + stepY;
                if (this._aIIIZ(nextX, nextY, this.m_bar_I[7])) {
                    this.m_aI = nextX;
                    this.m_bI = nextY;
                } else {
                    this.m_bar_I[10] = 0;
                }
            } else if (this.m_bar_I[0] >= 8 && this.m_bar_I[0] <= 11) {
                this.m_aI = this.m_aI + (m_iar_I[this.m_bar_I[2]] * 8 << 8);
                this.m_bI = this.m_bI + (m_jar_I[this.m_bar_I[2]] * 8 << 8);
            }
        } else {
            int nextX = this.m_aI + this.m_bar_I[5];
            int nextY = this.m_bI + this.m_bar_I[6];
            // Counts ticks in which the line of sight holds but the player is no longer in the
            // charge direction.
            if (this._bIZ(1) && this.m_bar_I[2] != g._acdcdI(this, m_dcd)) {
                this.m_bar_I[12]++;
            }
            if (this._aIIIZ(nextX, nextY, this.m_bar_I[7])) {
                this.m_aI = nextX;
                this.m_bI = nextY;
                this.m_bar_I[11] = 0;
            } else if (this._aIIIZ(nextX, this.m_bI, this.m_bar_I[7])) {
                if (this.m_bar_I[11] >= 0) {
                    this.m_bar_I[11] = 1;
                    this.m_aI = nextX;
                    this.m_bar_I[6] = 0;
                    if (this.m_bar_I[5] < 0) {
                        this.m_bar_I[2] = 2;
                        this.m_bar_I[5] = -2048;
                    } else {
                        this.m_bar_I[2] = 3;
                        this.m_bar_I[5] = 2048;
                    }
                } else {
                    this.m_bar_I[11] = 0;
                    this.m_bar_I[10] = 0;
                    this.m_bar_I[13] = 20;
                    this._bIV(3);
                }
            } else if (this._aIIIZ(this.m_aI, nextY, this.m_bar_I[7])) {
                if (this.m_bar_I[11] <= 0) {
                    this.m_bar_I[11] = -1;
                    this.m_bI = nextY;
                    this.m_bar_I[5] = 0;
                    if (this.m_bar_I[6] < 0) {
                        this.m_bar_I[2] = 0;
                        this.m_bar_I[6] = -2048;
                    } else {
                        this.m_bar_I[2] = 1;
                        this.m_bar_I[6] = 2048;
                    }
                } else {
                    this.m_bar_I[11] = 0;
                    this.m_bar_I[10] = 0;
                    this.m_bar_I[13] = 20;
                    this._bIV(3);
                }
            } else {
                // Fully blocked: the first open direction replaces the charge velocity, and the
                // speed slot is reset.
                for (int dir = 0; dir < 4; ++dir) {
                    if (!this._fIIZ(dir, this.m_bar_I[7])) continue;
                    this.m_bar_I[2] = dir;
                    this.m_bar_I[5] = 2048 * m_iar_I[dir];
                    this.m_bar_I[6] = 2048 * m_jar_I[dir];
                    this.m_bar_I[10] = 0;
                    break;
                }
                this.m_bar_I[11] = 0;
            }
        }
    }

    /**
     * The hit box is 16 px square around the animal, stretched 8 px further on both sides along
     * the facing axis. The player inside it is hit for 15 with chance 40, unless in state 60 or
     * 19.
     */
    private boolean _fZ() {
        int[] box = new int[4];
        box[0] = this.m_aI - 2048;
        box[1] = this.m_bI - 2048;
        box[2] = box[0] + 4096;
        box[3] = box[1] + 4096;
        if (this.m_bar_I[2] <= 1) {
            box[1] = box[1] - 2048;
            box[3] = box[3] + 2048;
        } else {
            box[0] = box[0] - 2048;
            box[2] = box[2] + 2048;
        }
        if (d._aIIar_IZ(m_dcd.m_aI, m_dcd.m_bI, box) && m_jI != 60 && m_jI != 19) {
            m_dcd._aIIV(15, 40);
            return true;
        }
        return false;
    }

    /**
     * Noticing: passes when g._acdcdIZ accepts range 112 and the player is not on tile 6 or 7; it
     * then sets the aim time to 20 and state 2.
     */
    private boolean _gZ() {
        if (!g._acdcdIZ(this, m_dcd, 112)) {
            return false;
        }
        if (m_jI == 60) {
        }
        this.m_bar_I[13] = 20;
        int tile = g._bIII(m_dcd.m_aI, m_dcd.m_bI);
        if (tile == 6 || tile == 7) {
            return false;
        }
        this._bIV(2);
        return true;
    }

    /**
     * After recovering, the animal aims again when it still notices the player, otherwise it goes
     * idle.
     */
    private void _vV() {
        if (this._gZ()) {
            this._wV();
            this.m_bar_I[10] = 0;
            this.m_bar_I[13] = 20;
            this._bIV(3);
        } else {
            this._bIV(0);
        }
    }

    /**
     * Draws a charging animal. While entering or leaving, the sprite is clipped to the far side of
     * the edge line in slot 8, and the side flips for leaving. Otherwise it draws a shadow (frame
     * 4 for vertical facing, 3 for horizontal) and the body, blinking with slot 9.
     */
    private void _icGraphicsV(Graphics graphics) {
        if (this.m_bar_I[9] > 0) {
            this.m_bar_I[9]--;
        }
        int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        if (this.m_bar_I[0] == 9 || this.m_bar_I[0] == 8 || this.m_bar_I[0] == 11) {
            int edgeX = (this.m_bar_I[8] + m_acd.m_aI >> 8) + g.m_bfI;
            int edgeY = (this.m_bar_I[8] + m_acd.m_bI >> 8) + g.m_bgI;
            int clipX = graphics.getClipX();
            int clipY = graphics.getClipY();
            int clipWidth = graphics.getClipWidth();
            int clipHeight = graphics.getClipHeight();
            int side = this.m_bar_I[2];
            if (this.m_bar_I[0] == 11) {
                side ^= 1;
            }
            // Only the part of the sprite on the far side of the edge is drawn
            switch (side) {
                case 0: {
                    graphics.clipRect(g.m_bfI, g.m_bgI, g.m_bhI, edgeY - g.m_bgI);
                    break;
                }
                case 1: {
                    graphics.clipRect(g.m_bfI, edgeY, g.m_bhI, g.m_bgI + g.m_biI - edgeY);
                    break;
                }
                case 2: {
                    graphics.clipRect(g.m_bfI, g.m_bgI, edgeX - g.m_bfI, g.m_biI);
                    break;
                }
                case 3: {
                    graphics.clipRect(edgeX, g.m_bgI, g.m_bfI + g.m_bhI - edgeX, g.m_biI);
                    break;
                }
            }
            this._ccGraphicsV(graphics);
            graphics.setClip(clipX, clipY, clipWidth, clipHeight);
        } else {
            this._bcGraphicsIV(graphics, this.m_bar_I[2] <= 1 ? 4 : 3);
            boolean unusedA = false;
            boolean unusedB = false;
            boolean unusedC = false;
            if (this.m_bar_I[9] % 2 == 1) {
                this._ycGraphicsV(graphics);
            } else {
                m_aar_ca[this.m_aB].drawEntryGraphics(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & -65537);
            }
        }
    }

    /**
     * Sets the charge velocity to 8 px per tick toward the player and faces that way. On top of
     * the player it starts slowing down at once with a speed from slot 10.
     */
    private void _wV() {
        int dx = m_dcd.m_aI - this.m_aI >> 8;
        int dy = m_dcd.m_bI - this.m_bI >> 8;
        int dist = (int)g._aJJ(dx * dx + dy * dy);
        if (dist == 0) {
            if (this.m_bar_I[10] > 16) {
                this.m_bar_I[10] = 2048;
            } else {
                this.m_bar_I[10] = (this.m_bar_I[10] << 8) / 2;
            }
            this._bIV(5);
        } else {
            this.m_bar_I[5] = (8 * dx << 8) / dist;
            this.m_bar_I[6] = (8 * dy << 8) / dist;
            this.m_bar_I[2] = g._acdcdI(this, m_dcd);
        }
    }

    // Units that run into each other head-on both take damage
    public static void _hV() {
        // The first null ends the outer scan and the inner one. A pair collides when the two are
        // within 6 px on one axis and 16 px on the other, face opposite ways, are both alive and
        // on screen, and g._acdcdZZ accepts them; damage 10000 kills both.
        for (int i = 0; i < g.m_bxI; ++i) {
            d first = g.m_gar_cd[i];
            if (first == null) {
                return;
            }
            if (!first._aIZ(1)) continue;
            if (first.m_bar_I[0] != 8 && first.m_bar_I[0] != 9 && first.m_bar_I[0] != 11) {
                for (int j = i + 1; j < g.m_bxI; ++j) {
                    d second = g.m_gar_cd[j];
                    if (second == null) {
                        break;
                    }
                    if (!second._aIZ(1)) continue;
                    if (second.m_bar_I[0] == 8 || second.m_bar_I[0] == 9 || second.m_bar_I[0] == 11) continue;
                    if (Math.abs(first.m_aI - second.m_aI) < 1536 && Math.abs(first.m_bI - second.m_bI) < 4096 || Math.abs(first.m_bI - second.m_bI) < 1536 && Math.abs(first.m_aI - second.m_aI) < 4096) {
                        if (first.m_bar_I[2] == (second.m_bar_I[2] ^ 1) && first.m_bar_I[0] < 13 && second.m_bar_I[0] < 13 && g._acdcdZZ(first, second, true)) {
                            first._mIV(10000);
                            second._mIV(10000);
                        }
                    }
                }
                continue;
            }
        }
    }

    // Walks a Bresenham line towards the target and fails once more than maxBlocked blocking tiles are crossed
    private boolean _bIZ(int maxBlocked) {
        // Steps one pixel at a time along the line, starting one pixel from this object and ending
        // one pixel past the target. Each pixel on tile type 4, 10 or 11 counts, so maxBlocked 2
        // rejects any line crossing 3 such pixels.
        int tile;
        int step;
        int error;
        int targetX = m_dcd.m_aI;
        int targetY = m_dcd.m_bI;
        byte stepX = 0;
        byte stepY = 0;
        int blocked = 0;
        int cellX = this.m_aI >> 8;
        int cellY = this.m_bI >> 8;
        int dx = (targetX >> 8) - (this.m_aI >> 8);
        int dy = (targetY >> 8) - (this.m_bI >> 8);
        if (dx >= 0) {
            stepX = (byte)1;
        }
        if (dx < 0) {
            stepX = (byte)-1;
            dx = Math.abs(dx);
        }
        if (dy >= 0) {
            stepY = (byte)1;
        }
        if (dy < 0) {
            stepY = -1;
            dy = Math.abs(dy);
        }
        int twoDx = dx * 2;
        int twoDy = dy * 2;
        if (dx > dy) {
            error = twoDy - dx;
            for (step = 0; step <= dx; ++step) {
                if (error >= 0) {
                    error -= twoDx;
                    cellY += stepY;
                }
                error += twoDy;
                cellX += stepX;
                tile = g._bIII(cellX << 8, cellY << 8);
                if (tile == 4 || tile == 10 || tile == 11) {
                    ++blocked;
                }
                if (blocked > maxBlocked) {
                    return false;
                }
            }
        } else {
            error = twoDx - dy;
            for (step = 0; step <= dy; ++step) {
                if (error >= 0) {
                    error -= twoDy;
                    cellX += stepX;
                }
                error += twoDx;
                cellY += stepY;
                tile = g._bIII(cellX << 8, cellY << 8);
                if (tile == 4 || tile == 10 || tile == 11) {
                    ++blocked;
                }
                if (blocked <= maxBlocked) continue;
                return false;
            }
        }
        return true;
    }

    /**
     * Removes a kind 6 object from g.m_gar_cd by moving the last entry into its slot, so the list
     * order is not kept.
     */
    private void _xV() {
        if (this.m_dB == 6) {
            for (int i = 0; i < g.m_bxI; ++i) {
                if (g.m_gar_cd[i] != this) continue;
                --g.m_bxI;
                g.m_gar_cd[i] = g.m_gar_cd[g.m_bxI];
                g.m_gar_cd[g.m_bxI] = null;
                return;
            }
        }
    }

    /**
     * Kind 26 cycle: wait slot 1 frames in state 0; count slot 2 frames in state 1; extend in
     * state 2; retract in state 3. After retracting it switches between directions 2 and 3 and
     * starts waiting again.
     */
    private void _yV() {
        this._lV();
        switch (this.m_bar_I[0]) {
            case 0: {
                this._cIV(0);
                this.m_bar_I[3]--;
                if (this.m_bar_I[3] > 0) break;
                this._bIV(1);
                this.m_bar_I[4] = this.m_bar_I[2];
                break;
            }
            case 1: {
                this._cIV(1);
                this.m_bar_I[4]--;
                if (this.m_bar_I[4] > 0) break;
                this._bIV(2);
                // Direction 2 clears the mirror bit and direction 3 sets it.
                if (this.m_bar_I[5] == 2) {
                    this.m_gI &= -2;
                } else {
                    this.m_gI |= 1;
                }
                this._zV();
                break;
            }
            case 2: {
                this._zV();
                this._cIV(2);
                // While extended it hurts the player within range 9 for 10.
                if (!g._bcdcdIZ(this, m_dcd, 9)) break;
                m_dcd._aIIV(10, 100);
                break;
            }
            case 3: {
                this._cIV(3);
                if (!this._bZ()) break;
                this.m_bar_I[5] = this.m_bar_I[5] % 2 == 0 ? 3 : 2;
                this._bIV(0);
                this.m_bar_I[3] = this.m_bar_I[1];
            }
        }
    }

    private void _jcGraphicsV(Graphics graphics) {
        g.m_aar_ca[this.m_aB].remapIndex = this.m_eB;
        this._ccGraphicsV(graphics);
    }

    /**
     * Extends one tile per tick. When the current spot is blocked it resets to waiting at the
     * tile's edge; when the next tile is blocked it starts retracting. The edge is the tile's last
     * pixel when mirrored (8 px further left when m_eB is 1), otherwise the first.
     */
    private void _zV() {
        int nextX;
        if (g._aIIZ(this.m_aI, this.m_bI)) {
            this._bIV(0);
            this.m_bar_I[3] = this.m_bar_I[1];
            if ((this.m_gI & 1) != 0) {
                this._YV();
                if (this.m_eB == 1) {
                    this.m_aI -= 2048;
                }
            } else {
                this._ZV();
            }
        } else if (g._aIIZ(nextX = this.m_aI + m_iar_I[this.m_bar_I[5]] * 4096, this.m_bI)) {
            this._bIV(3);
            if ((this.m_gI & 1) == 0) {
                this._ZV();
            } else {
                this._YV();
                if (this.m_eB == 1) {
                    this.m_aI -= 2048;
                }
            }
        } else {
            this.m_aI = nextX;
        }
    }

    /**
     * Kind 27 lever: when used (state 1) it sends message 18 with slots 2 and 3 to every object in
     * g.m_iar_cd standing inside area slot 1, then stays in the used pose.
     */
    private void _AV() {
        this._lV();
        switch (this.m_bar_I[0]) {
            case 1: {
                d target;
                this._cIV(1);
                for (int i = 0; i < g.m_bzI; ++i) {
                    target = g.m_iar_cd[i];
                    if (target == null || !target._cIZ(this.m_bar_I[1])) continue;
                    target._aIIIV(18, this.m_bar_I[2], this.m_bar_I[3]);
                }
                this._bIV(2);
                break;
            }
            case 2: {
                this._cIV(3);
                break;
            }
        }
    }

    /**
     * An unused lever shows a red cross 8 px to the side it faces and 14 px up.
     */
    private void _kcGraphicsV(Graphics graphics) {
        int screenY;
        int screenX;
        this._ccGraphicsV(graphics);
        if (this.m_bar_I[0] == 0) {
            screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
            screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
            byte offsetX = -8;
            if ((this.m_gI & 1) != 0) {
                offsetX = 8;
            }
            d._acGraphicsIIIZV(graphics, screenX + offsetX, screenY - 14, 0xFF0000, false);
        }
    }

    /**
     * Kind 28 projectile: moves 6 px per tick in direction slot 1, stops at a blocked spot or on
     * hitting the player within 9 (10 damage), then plays sequence 1 and removes itself.
     */
    private void _BV() {
        int nextY;
        int nextX;
        this._lV();
        switch (this.m_bar_I[0]) {
            case 0: {
                nextX = this.m_aI + 1536 * m_iar_I[this.m_bar_I[1]];
                nextY = this.m_bI + 1536 * m_jar_I[this.m_bar_I[1]];
                if (g._aIIZ(nextX, nextY)) {
                    this._bIV(1);
                    return;
                }
                if (g._bcdcdIZ(this, m_dcd, 9)) {
                    m_dcd._aIIV(10, 100);
                    this._bIV(1);
                    return;
                }
                this.m_aI = nextX;
                this.m_bI = nextY;
                return;
            }
            case 1: {
                this._cIV(1);
                if (!this._bZ()) break;
                this.m_dB = 0;
            }
        }
    }

    private void _lcGraphicsV(Graphics graphics) {
        if (this.m_bar_I[0] == 0) {
            this._bcGraphicsIV(graphics, 0);
        }
        int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        // Frames cycle with the global frame counter instead of the object's own ticks.
        m_aar_ca[this.m_aB].drawEntryGraphics(graphics, this.m_aS, g.m_fI % 3, screenX, screenY - 16, this.m_gI & -65537);
    }

    static {
        m_ccd = null;
        m_dcd = null;
    }

    /**
     * Kind 29 trap: waits for the player within range 9, counts slot 4 up to slot 1, then either
     * rearms (slot 3 nonzero) or fires. Firing moves 14 px per tick in direction slot 2 until
     * blocked, hurting the player for 15; a final animation ends in state 4.
     */
    private void _CV() {
        _lV();
        if (m_bar_I[0] != 4) {
            switch (m_bar_I[0]) {
                case 0:
                    _cIV(0);
                    if (g._bcdcdIZ(this, m_dcd, 9)) {
                        _bIV(1);
                        return;
                    }
                    break;

                case 1:
                    _cIV(1);
                    if (m_bar_I[4] < m_bar_I[1]) {
                        m_bar_I[4]++;
                        return;
                    }
                    if (m_bar_I[3] != 0) {
                        _bIV(0);
                        return;
                    }
                    m_cB = 6;
                    _bIV(2);
                    if (g._bcdcdIZ(this, m_dcd, 9)) {
                        m_dcd._aIIV(15, 100);
                        return;
                    }
                    break;

                case 2: {
                    _cIV(2);
                    int nextX = m_aI + 3584 * m_iar_I[m_bar_I[2]];
                    int nextY = m_bI + 3584 * m_jar_I[m_bar_I[2]];
                    if (g._aIIZ(nextX, nextY)) {
                        _bIV(3);
                        _kV();
                        return;
                    }
                    if (g._bcdcdIZ(this, m_dcd, 9) && m_mI != 60) {
                        m_dcd._aIIV(15, 100);
                    }
                    m_aI = nextX;
                    m_bI = nextY;
                    return;
                }

                case 3:
                    if (m_bar_I[2] == 2) {
                        _cIV(3);
                    } else {
                        _cIV(4);
                    }
                    if (_bZ()) {
                        m_cB = 2;
                        _bIV(4);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void _mcGraphicsV(Graphics graphics) {
        _ccGraphicsV(graphics);
    }

    /**
     * Keeps slot 1 at 1 while the player's position is inside the area.
     */
    private void _DV() {
        if (_aIIar_IZ(m_dcd.m_aI, m_dcd.m_bI, _aar_I())) {
            m_bar_I[1] = 1;
        } else {
            m_bar_I[1] = 0;
        }
    }

    /**
     * Shows an icon above the area's centre while the player is inside, if g.m_mZ is set and
     * g.m_apI is not 110.
     */
    private void _EV() {
        if (m_bar_I[1] == 1 && g.m_apI != 110 && g.m_mZ) {
            int screenX = (m_aI + m_acd.m_aI - m_eI >> 8) + g.m_bfI;
            int screenY = (m_bI + m_acd.m_bI - m_fI >> 8) + g.m_bgI;
            int[] bounds = _aar_I();
            int centerX = screenX + (bounds[2] - bounds[0] >> 8) / 2;
            int markerY = screenY - 32;
            g.m_aar_ca[6].drawEntry(18, g.m_fI % 4, centerX, markerY, 0);
        }
    }

    private void _ncGraphicsV(Graphics graphics) {
        if (m_bar_I[0] == 0) {
            m_aar_ca[m_aB].setLayer(0);
        } else {
            m_aar_ca[m_aB].setLayer(1);
        }
        paintAtCamera(graphics);
    }

    /**
     * Particle motion: slot 1 gains 256 per tick, 1 px per tick of falling. The x speed moves 64
     * toward 0 per tick, and the particle disappears once below the player's y. Starting at -512,
     * it rises for 2 ticks before falling.
     */
    private void _FV() {
        m_bar_I[2] += m_bar_I[0];
        m_bar_I[3] += m_bar_I[1];
        m_bar_I[1] += 256;
        // horizontal speed decays towards zero
        if (m_mI != 1 && m_mI != 2) {
            if (m_bar_I[0] < 0) {
                m_bar_I[0] += 64;
            }
        } else if (m_bar_I[0] > 0) {
            m_bar_I[0] -= 64;
        }
        if (m_bar_I[3] > m_dcd.m_bI) {
            m_dB = 0;
        }
    }

    /**
     * Draws the particle as a 1x2 px dot, or 2x1 when the player faces 2 or 3.
     */
    private void _ocGraphicsV(Graphics graphics) {
        int screenX = (m_bar_I[2] + m_acd.m_aI >> 8) + g.m_bfI;
        int screenY = (m_bar_I[3] + m_acd.m_bI >> 8) + g.m_bgI;
        graphics.setColor(16765440);
        if (m_mI < 2) {
            graphics.fillRect(screenX, screenY, 1, 2);
        } else {
            graphics.fillRect(screenX, screenY, 2, 1);
        }
    }

    /**
     * Kind 13: removed on type 5. Otherwise it idles and walks within area slot 2. It walks only
     * through its cell offsets (0x20000) and only when _fIIZ allows the next tile; g._cII(100)
     * decides at each animation end whether to start, stop or turn.
     */
    private void _GV() {
        if (g._bIII(m_aI, m_bI) == 5) {
            m_dB = 0;
        } else {
            _lV();
            int roll = g._cII(100);
            switch (m_bar_I[0]) {
                case 0:
                    _cIV(0 + m_bar_I[1]);
                    if (_bZ() && roll < 80) {
                        if (_fIIZ(m_bar_I[1], m_bar_I[2])) {
                            _bIV(1);
                            return;
                        }
                        m_bar_I[1] = g._cII(4);
                        return;
                    }
                    break;

                case 1:
                    _cIV(4 + m_bar_I[1]);
                    if (_bZ()) {
                        if (roll < 20) {
                            _bIV(0);
                        } else if (roll < 60) {
                            m_bar_I[1] = g._cII(4);
                        }
                        if (!_fIIZ(m_bar_I[1], m_bar_I[2])) {
                            _bIV(0);
                            return;
                        }
                    }
                    break;

                // Falling: sequence 5 until 32 px below the line in slot 3.
                case 2:
                    _cIV(5);
                    if (m_bI - m_bar_I[3] > 8192) {
                        _bIV(0);
                        return;
                    }
                    break;

                case 3:
                    _cIV(8);
                    if (_bZ()) {
                        m_dB = 0;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * While falling, drawing is clipped to start at the line in slot 3, so the object appears to
     * come out of it.
     */
    private void _pcGraphicsV(Graphics graphics) {
        if (m_bar_I[0] == 2) {
            int top = (m_bar_I[3] + m_acd.m_bI >> 8) + g.m_bgI;
            int clipX = graphics.getClipX();
            int clipY = graphics.getClipY();
            int clipWidth = graphics.getClipWidth();
            int clipHeight = graphics.getClipHeight();
            if (top < g.m_bgI) {
                top = g.m_bgI;
            }
            if (top < g.m_bgI + g.m_biI) {
                graphics.setClip(clipX, top, clipWidth, g.m_bgI + g.m_biI - top);
                _ccGraphicsV(graphics);
                graphics.setClip(clipX, clipY, clipWidth, clipHeight);
                return;
            }
        } else {
            _bcGraphicsIV(graphics, 0);
            _acGraphicsZV(graphics, false);
        }
    }

    /**
     * Kind 15 homes in on the player for up to 100 ticks. After 10 ticks, being within range 10
     * starts its attack, which hurts for 10 on frame 6 and removes it at the end. g.m_apI 110
     * removes it at once.
     */
    private void _HV() {
        if (g.m_apI == 110) {
            m_dB = 0;
        } else {
            switch (m_bar_I[0]) {
                case 0:
                    _IV();
                    m_bar_I[2]++;
                    if (g._bcdcdIZ(this, m_dcd, 10) && m_bar_I[2] > 10) {
                        _cIV(0);
                        _bIV(1);
                        g._fIV(3);
                        return;
                    }
                    if (m_bar_I[2] >= 100) {
                        m_dB = 0;
                        return;
                    }
                    break;

                case 1:
                    if (_bZ()) {
                        m_dB = 0;
                        return;
                    }
                    _lV();
                    if (m_bS == 6 && g._bcdcdIZ(this, m_dcd, 10)) {
                        m_dcd._aIIV(10, 100);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void _qcGraphicsV(Graphics graphics) {
        int screenX = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
        int screenY = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;
        if (m_bar_I[0] == 0) {
            g.m_aar_ca[5].drawFrame(graphics, 5 + m_bar_I[1], screenX, screenY, 0);
        } else if (m_bar_I[0] == 1) {
            g.m_aar_ca[5].drawFrame(graphics, 12, screenX, screenY, 0);
            _ccGraphicsV(graphics);
        }
    }

    /**
     * Moves toward the player by dx / (dist / 5); within a distance of 5 it lands on the player.
     * It then faces the player.
     */
    private void _IV() {
        int dx = m_dcd.m_aI - m_aI;
        int dy = m_dcd.m_bI - m_bI;
        int dist;
        if ((dist = (int) g._aJJ((long) dx * dx + (long) dy * dy >> 16)) >= 5) {
            m_aI += dx / (dist / 5);
            m_bI += dy / (dist / 5);
        } else {
            m_aI += dx;
            m_bI += dy;
        }
        m_bar_I[1] = g._acdcdI(this, m_dcd);
    }

    /**
     * Kind 7 step. Touching the player (range 16) sends the player to state 50 unless m_dZ is set.
     * Within 112 it switches to the pursuit state 2, with slot 4 as a 30-frame cool-down on the
     * g._fIV(4) call. Otherwise it idles and wanders in area slot 2.
     */
    private void updateFleeingAnimal() {
        if (m_bar_I[4] > 0) {
            m_bar_I[4]--;
        }
        if (g._aIIIIIZ(m_aI, m_bI, m_dcd.m_aI, m_dcd.m_bI, 16)) {
            if (m_jI != 50 && !m_dZ) {
                m_dcd._dIV(50);
            }
            g.stopSound();
        } else {
            boolean tick = g.m_fI % 10 == 0;
            switch (m_bar_I[0]) {
                case 0:
                    if (g._bcdcdIZ(this, m_dcd, 112)) {
                        _bIV(2);
                        if (m_bar_I[4] == 0) {
                            m_bar_I[4] = 30;
                            g._fIV(4);
                        }
                        return;
                    }
                    if (g._cII(2) == 0) {
                        m_bar_I[1] = g._cII(4);
                        if (_cIIZ(m_bar_I[3], m_bar_I[3])) {
                            _bIV(1);
                            return;
                        }
                    }
                    break;

                case 1: {
                    if (g._bcdcdIZ(this, m_dcd, 112)) {
                        _bIV(2);
                        if (m_bar_I[4] == 0) {
                            m_bar_I[4] = 30;
                            g._fIV(4);
                        }
                        return;
                    }
                    int nextX = m_aI + m_bar_I[3] * m_iar_I[m_bar_I[1]];
                    int nextY = m_bI + m_bar_I[3] * m_jar_I[m_bar_I[1]];
                    // Every 10 frames a wandering animal may stop, or pick a new direction and
                    // stop if that step is refused.
                    if (tick) {
                        if (g._cII(10) == 0) {
                            _bIV(0);
                        } else {
                            m_bar_I[1] = g._cII(4);
                            if (!_aIIIZ(nextX, nextY, m_bar_I[2])) {
                                _bIV(0);
                                return;
                            }
                        }
                    }
                    if (!_cIIZ(m_bar_I[3], m_bar_I[3])) {
                        _bIV(0);
                        return;
                    }
                    break;
                }

                case 2: {
                    // flee from the target, speed split by direction
                    int dx = m_aI - m_dcd.m_aI >> 8;
                    int dy = m_bI - m_dcd.m_bI >> 8;
                    int distSq;
                    if ((distSq = dx * dx + dy * dy) == 0) {
                        distSq = 1;
                    }
                    // The step is split by squares so that stepX + stepY is about the speed. It is
                    // negated when this object is on the positive side, so it always points toward
                    // the player: dx 3, dy 4 and speed 512 give x 184 and y 327.
                    int stepX = m_bar_I[3] * dx * dx / distSq;
                    int stepY = m_bar_I[3] * dy * dy / distSq;
                    if (dx > 0) {
                        stepX = -stepX;
                    }
                    if (dy > 0) {
                        stepY = -stepY;
                    }
                    if (!_cIIZ(stepX, stepY)) {
                        _bIV(1);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Moves by (stepX, stepY), trying the full step, then x alone, then y alone. Passing the speed
     * in both means "one step along direction slot 1" instead.
     */
    private boolean _cIIZ(int stepX, int stepY) {
        int moveX = stepX;
        int moveY = stepY;
        // the plain speed in both means: move in the current direction
        if (stepX == m_bar_I[3] && stepY == m_bar_I[3]) {
            moveX = stepX * m_iar_I[m_bar_I[1]];
            moveY = stepY * m_jar_I[m_bar_I[1]];
        }
        int nextX = m_aI + moveX;
        int nextY = m_bI + moveY;
        if (_aIIIZ(nextX, nextY, m_bar_I[2])) {
            m_aI = nextX;
            m_bI = nextY;
            return true;
        }
        if (_aIIIZ(nextX, m_bI, m_bar_I[2])) {
            m_aI = nextX;
            return true;
        }
        if (_aIIIZ(m_aI, nextY, m_bar_I[2])) {
            m_bI = nextY;
            return true;
        }
        return false;
    }

    /**
     * While g.state is 4, every second frame drops a kind 1 effect up to 2 px off its position,
     * with g.m_BZ forced true around the add.
     */
    private void _KV() {
        if (g.state == 4 && g.m_fI % 2 == 0) {
            boolean savedFlag = g.m_BZ;
            g.m_BZ = true;
            int jitterX = g._cII(5) - 2;
            int jitterY = g._cII(5) - 2;
            g._bcdV(new d((byte) 1, new int[]{0}, 30, (m_aI >> 8) + jitterX, (m_bI >> 8) + jitterY, -1));
            g.m_BZ = savedFlag;
        }
    }

    /**
     * Links kind 16 at setup: the kind 4 object with slot 2 = 2 is taken as m_ecd and shown with
     * sequence 145. A kind 9 object gives the two patrol points: its own position, and the point
     * one third of the way from this object to it.
     */
    public final void _iV() {
        for (int i = 0; i < g.m_buI; i++) {
            d other;
            if ((other = g.m_car_cd[i]) != null) {
                if (other.m_dB == 4 && other.m_bar_I[2] == 2) {
                    m_ecd = other;
                    m_ecd._bIV(2);
                    m_ecd._cIV(145);
                    m_fcd = this;
                }
                if (other.m_dB == 9) {
                    m_bar_I[4] = other.m_aI;
                    m_bar_I[5] = other.m_bI;
                    m_bar_I[6] = (other.m_aI + 2 * m_aI) / 3;
                    m_bar_I[7] = (other.m_bI + 2 * m_bI) / 3;
                }
            }
        }
        m_bar_I[8] = 0;
        _bIV(3);
    }

    /**
     * Kind 16 step: touching any link within 8 px sends the player to state 50. State 0 waits for
     * the player within 112; state 1 chases; state 3 patrols between the two points.
     */
    private void updateBoss() {
        if (m_bar_I[9] > 0) {
            m_bar_I[9]--;
        }
        for (int i = 0; i < 20; i++) {
            if (g._aIIIIIZ(m_bar_I[1] + m_bar_I[10 + 2 * i], m_bar_I[2] + m_bar_I[10 + 2 * i + 1], m_dcd.m_aI,
                    m_dcd.m_bI, 8)) {
                if (m_jI != 50 && !m_dZ) {
                    m_dcd._dIV(50);
                }
                g.stopSound();
                return;
            }
        }
        int dx;
        int dy;
        int distSq;
        int stepX;
        int stepY;
        switch (m_bar_I[0]) {
            case 0:
                if (g._bcdcdIZ(this, m_dcd, 112)) {
                    _bIV(1);
                    if (m_bar_I[9] == 0) {
                        m_bar_I[9] = 30;
                        g._fIV(4);
                    }
                    return;
                }
                break;

            case 1:
                if (m_fcd != null) {
                    m_bar_I[1] = m_fcd.m_aI;
                    m_bar_I[2] = m_fcd.m_bI;
                }
                dx = m_aI - m_dcd.m_aI >> 8;
                dy = m_bI - m_dcd.m_bI >> 8;
                if ((distSq = dx * dx + dy * dy) == 0) {
                    distSq = 1;
                }
                // The head moves toward the player at 1027 minus the hits left (1024 at full, 4 px
                // per tick), split by squares as in updateFleeingAnimal; dx 3 and dy 4 give 368
                // and 655.
                stepX = (1027 - m_bar_I[3]) * dx * dx / distSq;
                stepY = (1027 - m_bar_I[3]) * dy * dy / distSq;
                if (dx > 0) {
                    stepX = -stepX;
                }
                if (dy > 0) {
                    stepY = -stepY;
                }
                m_aI += stepX;
                m_bI += stepY;
                _MV();
                break;

            case 3:
                // move back and forth between two waypoints
                if (m_bar_I[8] == 0) {
                    dx = m_aI - m_bar_I[4] >> 8;
                    dy = m_bI - m_bar_I[5] >> 8;
                } else {
                    dx = m_aI - m_bar_I[6] >> 8;
                    dy = m_bI - m_bar_I[7] >> 8;
                }
                if ((distSq = dx * dx + dy * dy) == 0) {
                    distSq = 1;
                }
                // Within 16 px (distSq 256) of a point it switches to the other one, moving 460
                // per tick and carrying m_ecd along.
                if (distSq < 256) {
                    m_bar_I[8] = 1 - m_bar_I[8];
                }
                stepX = 460 * dx * dx / distSq;
                stepY = 460 * dy * dy / distSq;
                if (dx > 0) {
                    stepX = -stepX;
                }
                if (dy > 0) {
                    stepY = -stepY;
                }
                m_aI += stepX;
                m_bI += stepY;
                _MV();
                m_ecd.m_aI = m_aI;
                m_ecd.m_bI = m_bI;
                return;

            default:
                break;
        }
    }

    /**
     * Draws the twenty links; frameSet 2 is used while patrolling.
     */
    private void _rcGraphicsV(Graphics graphics) {
        for (int i = 0; i < 20; i++) {
            int screenX = (m_bar_I[1] + m_bar_I[10 + 2 * i] + m_acd.m_aI - m_eI >> 8) + g.m_bfI;
            int screenY = (m_bar_I[2] + m_bar_I[10 + 2 * i + 1] + m_acd.m_bI - m_fI >> 8) + g.m_bgI;
            byte frameSet = 0;
            if (m_bar_I[0] == 3) {
                frameSet = 2;
            }
            m_aar_ca[30].drawEntryGraphics(graphics, frameSet, g.m_fI % (1 + g._cII(4)), screenX, screenY, 0);
        }
    }

    /**
     * Updates the chain. The head offset goes into slots 48 and 49, which are also link 19, and
     * the head stays within 112 of the anchor. Links 18 down to 1 move toward their even spacing
     * on the anchor-head line by a pull of 1024 * link² / 324, so link 18 moves 4 px and link 9
     * moves 1 px; link 0 stays at the anchor.
     */
    private void _MV() {
        m_bar_I[48] = m_aI - m_bar_I[1];
        m_bar_I[49] = m_bI - m_bar_I[2];
        int dx = m_aI - m_bar_I[1] >> 8;
        int dy = m_bI - m_bar_I[2] >> 8;
        int dist = (int) g._aJJ(dx * dx + dy * dy);
        int headX = m_aI;
        int headY = m_bI;
        // keep the head within 112 pixels of the anchor
        if (dist > 112) {
            headX = m_bar_I[1] + (dx * 112 / dist << 8);
            headY = m_bar_I[2] + (dy * 112 / dist << 8);
            m_aI = headX;
            m_bI = headY;
        }
        // pull each chain link towards its place on the line from anchor to head
        for (int link = 18; link > 0; link--) {
            int goalX = link * (headX - m_bar_I[1]) / 18;
            int goalY = link * (headY - m_bar_I[2]) / 18;
            int pull = link * 1024 / 18;
            pull = link * pull / 18;
            int offX = goalX - m_bar_I[10 + 2 * link] >> 8;
            int offY = goalY - m_bar_I[10 + 2 * link + 1] >> 8;
            int offDist;
            if ((offDist = (int) g._aJJ(offX * offX + offY * offY)) != 0) {
                int moveX = pull * offX / offDist;
                int moveY = pull * offY / offDist;
                m_bar_I[10 + 2 * link] += moveX;
                m_bar_I[10 + 2 * link + 1] += moveY;
            }
        }
    }
  /**
   * Kind 8 step. Slots: 0 state, 1 variant, 3 facing, 4 cool-down, 6 turn timer, 7 frames shown, 8
   * frames hidden, 9 area. On tile 6 it alternates between shown and hidden spells and may move
   * within its area while hidden; off tile 6 it stays shown.
   */
  private void updateSnake()
  {
    if (this.m_bar_I[7] > 0)
    {
      this.m_bar_I[7] -= 1;
      if (this.m_bar_I[7] == 0) {
        this.m_bar_I[8] = (20 + g._cII(10));
      }
    }
    int tile;
    // Type 5 under it in states below 4 costs code 100 and gives the dead pose, state 6.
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
          // The new spot is chosen inside area slot 9 through g._cII, and it is taken only when
          // that spot is tile type 6.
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
        // Every 50 ticks the facing turns 0 to 3, 3 to 1, 1 to 2 and 2 to 0.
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
        // A moving one starts chasing only when the player is inside its area, g.m_fI % 30 is 25,
        // and g._cII(100) is below 50.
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
      // The strike lands on frame 1 with an area and frame 2 without one. It hits a player within
      // 24 who lies in its facing direction: variant 0 does 10 and poisons, others do 8. The
      // player is knocked 16 away unless on tile 6, and slot 4 starts a 30-tick cool-down.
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
      // Chasing moves 1280 (5 px) per tick toward the player, split by squares. It strikes when
      // within 8 px on both axes and stops chasing once the player leaves the area.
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
      // Dying: after slot 4 ticks, a type 1 mark under it is cleared and the dead pose (state 5)
      // is kept.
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
  
  /**
   * Draws kind 8. In state 1, a sprite straddling two tile types is drawn twice, each half clipped
   * at the tile boundary with the land or water sequence; otherwise it is drawn only while shown.
   * State 2 draws only near the player. Other states on tile 6 are cut off 3 px below the position
   * and drawn 7 px lower.
   */
  private void _scGraphicsV(Graphics graphics)
  {
    boolean visible = true;
    if ((this.m_bar_I[7] <= 0) && (this.m_bar_I[0] == 1)) {
      visible = false;
    }
    m_aar_ca[this.m_aB].setLayer(this.m_bar_I[1]);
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
        // Land sequences are 6..9 and water ones 10..13, with water frames taken modulo 4, so land
        // sequence 7 frame 5 pairs with water 11 frame 1.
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
            m_aar_ca[this.m_aB].drawEntryGraphics(graphics, waterAnim, waterFrame, screenX, screenY, this.m_gI);
          } else {
            m_aar_ca[this.m_aB].drawEntryGraphics(graphics, landAnim, landFrame, screenX, screenY, this.m_gI);
          }
          if (splitY < clipY) {
            splitY = clipY;
          }
          graphics.setClip(clipX, splitY, clipWidth, clipY + clipHeight - splitY);
          if (tileAfter == 6) {
            m_aar_ca[this.m_aB].drawEntryGraphics(graphics, waterAnim, waterFrame, screenX, screenY, this.m_gI);
          } else {
            m_aar_ca[this.m_aB].drawEntryGraphics(graphics, landAnim, landFrame, screenX, screenY, this.m_gI);
          }
        }
        else
        {
          int splitX;
          int leftWidth = (splitX = (((this.m_aI + offsetX >> 8) / 16 * 16 << 8) + this.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI) - clipX;
          graphics.setClip(clipX, clipY, leftWidth, clipHeight);
          if (tileBefore == 6) {
            m_aar_ca[this.m_aB].drawEntryGraphics(graphics, waterAnim, waterFrame, screenX, screenY, this.m_gI);
          } else {
            m_aar_ca[this.m_aB].drawEntryGraphics(graphics, landAnim, landFrame, screenX, screenY, this.m_gI);
          }
          if (splitX < clipX) {
            splitX = clipX;
          }
          graphics.setClip(splitX, clipY, clipX + clipWidth - splitX, clipHeight);
          if (tileAfter == 6) {
            m_aar_ca[this.m_aB].drawEntryGraphics(graphics, waterAnim, waterFrame, screenX, screenY, this.m_gI);
          } else {
            m_aar_ca[this.m_aB].drawEntryGraphics(graphics, landAnim, landFrame, screenX, screenY, this.m_gI);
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
        m_aar_ca[this.m_aB].drawEntryGraphics(graphics, this.m_aS, this.m_bS, screenX, screenY + 7, this.m_gI & 0xFFFEFFFF);
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
        return;
      }
      if (this.m_bar_I[0] == 3) {
        g.m_aar_ca[5].setLayer(2);
      }
      _bcGraphicsIV(graphics, 0);
      g.m_aar_ca[5].setLayer(0);
      if (this.m_bar_I[0] == 4)
      {
        _ycGraphicsV(graphics);
        return;
      }
    }
    paintAtCamera(graphics);
  }
  
  /**
   * The movement step is 1 px per tick in the direction of the current walking sequence.
   */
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
  
  /**
   * Same three-way move as _cIIZ, with 1280 in both meaning one chase step along the facing in
   * slot 3.
   */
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
  
  /**
   * Faces the player and starts strike sequence 2 + facing.
   */
  private void _PV()
  {
    this.m_bar_I[3] = g._acdcdI(this, this.m_dcd);
    _cIV(2 + this.m_bar_I[3]);
  }
  
  /**
   * Arms a placed kind 9: it is centred and lowered 1 px, and slot 1 becomes the countdown,
   * decremented every 20 frames by _QV and shown by _tcGraphicsV. Variant 3 gives 3 steps.
   */
  private void _nIV(int variant)
  {
    _kV();
    this.m_bI += 256;
    this.m_bar_I[1] = variant;
    _bIV(2);
    g._fIV(16);
  }
  
  /**
   * Kind 9 step. State 0 can be picked up when the player is within 16 px and g.m_iar_I[3] is
   * below 5. State 2 counts down and state 3 goes off. State 4 spreads a blast ring by ring, and
   * state 6 fills g.m_iar_I[3] to 5 when touched.
   */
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
      // Variants other than 2 blast: state 4 starts at ring 0 with the centre entry marked open.
      // Variant 2 instead hurts the player within 32 on frame 3 (state 70 and 20 damage) and
      // disappears at its end.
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
        // Ring r covers table entries m_gar_B[r] up to m_gar_B[r + 1] - 1, so the table's 9 bounds
        // give 8 rings over 8 updates. An entry is reached only when both entries named for it are
        // already open (2).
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
            // Types 0, 11, 1, 12 and 14 open the entry and spawn an effect. Type 13 opens it
            // without one. Types 6 and 7 open it and start a kind 12 there. Blocking types mark it
            // 1, which still hurts objects there but spreads no further. Entries from 37 on never
            // open, so the last ring does not spread.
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
            // Objects within 56 px (3136 = 56²) on a cell this ring reached take code 1001, or
            // 1000 within 32 px (1024 = 32²). A palette 3 block collapses instead; kind 87 is hit
            // only by a variant 3 blast.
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
        // On map 17 with kind 16 present, the end of a blast places a new kind 9 96 px from the
        // chain's anchor, in a direction from g._cII(360) passed through g._eII and g._dII.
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
  
  /**
   * Draws kind 9 with its shadow; while counting down it shows the number 8 px above, with anchor
   * 33 (HCENTER | BOTTOM).
   */
  private void _tcGraphicsV(Graphics graphics)
  {
    if (g._bIII(this.m_aI, this.m_bI) == 5) {
      return;
    }
    int screenX = (this.m_aI + this.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
    int screenY;
    screenY = (this.m_bI + this.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
    _bcGraphicsIV(graphics, 0);
    paintAt(graphics, screenX, screenY);
    if (this.m_bar_I[0] == 2)
    {
      g.m_bca.setLayer(0);
      g.m_bca.drawString(graphics, Integer.toString(this.m_bar_I[1]), screenX, screenY - 8, 33);
    }
  }
  
  private void _ucGraphicsV(Graphics graphics)
  {
    int screenX = (this.m_aI + this.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
    int screenY;
    screenY = (this.m_bI + this.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
    if (this.m_bar_I[0] == 0) {
      m_aar_ca[this.m_aB].setLayer(0);
    } else {
      m_aar_ca[this.m_aB].setLayer(1);
    }
    paintAt(graphics, screenX, screenY);
  }
  
  /**
   * Kind 11 pick-up step. It stays inert while its cell is tile type 6 or 7. Slot 0 is a pick-up
   * delay and slot 3 a lifetime that removes it at 0. After the delay, the player within 16 px
   * takes it: types 1, 2, 3 and 5 go to g._aIZV, 100 heals 50 and 101 heals fully, each showing
   * its icon for 20 frames.
   */
  private void _RV()
  {
    if ((g._aII(this.m_bar_I[2]) == 6) || (g._aII(this.m_bar_I[2]) == 7))
    {
      this.m_bar_I[0] = 10;
      return;
    }
    // A type 5 item still at full delay shows text 241 for 40 frames while g.m_iar_I[5] is 0.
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
        g.m_aar_ca[this.m_aB].drawFrame(graphics, iconFrame, screenX, screenY, 0);
      }
    }
  }
  
  /**
   * Drops a kind 11 pick-up of type amount at this object; kind 80 uses it with 100 or 101.
   */
  private void _oIV(int amount)
  {
    int[] params = new int[2];
    params[0] = amount;
    params[1] = 1;
    g._bcdV(new d((byte)11, params, 6, this.m_aI >> 8, this.m_bI >> 8, -1));
  }

    /**
     * Starts a kind 12 on a neighbouring cell of type 6 or 7, unless the index is outside the map
     * or bit 8 shows one is already there.
     */
    private static void _pIV(int tile) {
        if(tile >= 0 && tile < g.m_bnI && (g.m_yar_B[tile] & 8) == 0) {
            int x = tile % g.m_blI * 16 + 8;
            int y = tile / g.m_blI * 16 + 8;
            int kind;
            if((kind = g._aII(tile)) == 6 || kind == 7) {
                g._bcdV(new d((byte)12, (int[])null, 10, x, y, -1));
            }

        }
    }

    /**
     * Kind 12 step: at age 35 one that started on tile 6 spreads to the cells left, right and
     * below, and above only when that cell is type 6. At 40 it calls g._bIIV on its cell with 13.
     * Every 5 frames it hits players, companions, guards and kinds 8 and 13 on its cell with code
     * 40.
     */
    private void updateFire() {
        this._lV();
        ++this.m_bar_I[0];
        if(this.m_bar_I[0] == 35) {
            if(this.m_bar_I[1] == 1) {
                int centerTile = g._aIII(this.m_aI, this.m_bI);
                _pIV(centerTile - 1);
                _pIV(centerTile + 1);
                _pIV(centerTile + g.m_blI);
                if(g._aII(centerTile - g.m_blI) == 6) {
                    _pIV(centerTile - g.m_blI);
                }
            }
        } else if(this.m_bar_I[0] == 40) {
            g._bIIV(g._aIII(this.m_aI, this.m_bI), 13);
        }

        int ownTile = g._aIII(this.m_aI, this.m_bI);
        if(g.m_fI % 5 == 0) {
            for(int i = 0; i < g.m_buI; ++i) {
                d other = g.m_car_cd[i];
                if(other != null && (other.m_dB == 3 || other.m_dB == 8 || other.m_dB == 4 || other.m_dB == 13 || other.m_dB == 5)) {
                    int otherTile = g._aIII(other.m_aI, other.m_bI);
                    if(ownTile == otherTile) {
                        g.m_car_cd[i]._eIV(40);
                    }
                }
            }
        }

    }

    /**
     * A kind 50 object blocks a 32x16 px box from its tile's top-left corner. It blocks nothing
     * once moved aside (sequence 6), while hidden, or while the player is grabbing it (states
     * 30..34 and 127).
     */
    private boolean _eIIZ(int x, int y) {
        if(this.m_aS == 6) {
            return false;
        } else if((this.m_gI & 262144) != 0) {
            return false;
        } else if(m_jI >= 30 && m_jI <= 34 || m_jI == 127) {
            return false;
        } else {
            int tile = g._aIII(this.m_aI, this.m_bI);
            int column = tile % g.m_blI;
            int row = tile / g.m_blI;
            int[] area = new int[]{column * 16 << 8, row * 16 << 8, (column * 16 << 8) + 8192, (row * 16 << 8) + 4096};
            return _aIIar_IZ(x, y, area);
        }
    }

    /**
     * Kind 50 step: after the move-aside sequence 5 ends it stays in sequence 6. While in sequence
     * 0 and not grabbed, slot 0 reports a player within 8 px of its bounds, which _dZ needs.
     */
    private void _TV() {
        this._lV();
        if(this._bZ() && this.m_aS == 5) {
            this.m_cB = 2;
            this._cIV(6);
        }

        if((m_jI < 30 || m_jI > 34) && m_jI != 127) {
            int[] box = this._aar_I();
            int[] range = new int[4];
            this.m_bar_I[0] = 0;
            if(this.m_aS == 0) {
                range[0] = box[0] - 8 * 256;
                range[1] = box[1] - 8 * 256;
                range[2] = box[2] + 8 * 256;
                range[3] = box[3] + 8 * 256;
                if(_aIIar_IZ(m_dcd.m_aI, m_dcd.m_bI, range)) {
                    this.m_bar_I[0] = 1;
                }
            }

        }
    }

    /**
     * Draws kind 50, with a prompt icon above it while slot 0 is set.
     */
    private void _wcGraphicsV(Graphics graphics) {
        int screenX = (this.m_aI + m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        int screenY = (this.m_bI + m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        this.paintAt(graphics, screenX, screenY);
        if(this.m_bar_I[0] == 1) {
            int frame = g.m_fI % 2;
            g.m_aar_ca[6].drawEntryGraphics(graphics, 20, frame, screenX, screenY - 32, 0);
        }

    }

    /**
     * Fires a trigger once per stay in its area: bit 0x4000 latches until _VV sees the player
     * outside again, and bit 0x2000 also drops the enable bit 0x1000 so the trigger fires only
     * once. Each case then runs the action of its kind from the copied params.
     */
    private void _UV() {
        if((this.m_gI & 16384) == 0) {
            this.m_gI |= 16384;
            if((this.m_gI & 8192) != 0) {
                this.m_gI &= -4097;
            }

            switch(this.m_bar_I[0]) {
            case 30:
                // Trigger 30 (map exit) is refused while carrying except on map 17; refusing drops
                // the latch so it is tried again next frame.
                if(m_jI != 19) {
                    if(m_jI >= 20 && m_jI <= 23 && g.m_atI != 17) {
                        this.m_gI &= -16385;
                        return;
                    }

                    g._dV();
                    g._bIIIIV(this.m_bar_I[1], this.m_bar_I[2], this.m_bar_I[3], this.m_bar_I[4]);
                    return;
                }
                break;
            case 31:
                switch(this.m_bar_I[1]) {
                case -10:
                    // Mode -10 passes to g._aIV the first entry whose g tables match type 1, 3,
                    // the current map and this trigger's id.
                    for(int i = 0; i < g.m_zI; ++i) {
                        if(g.m_far_B[i] == 1 && g.m_gar_B[i] == 3 && g.m_har_B[i] == g.m_atI && g.m_bar_S[i] == this.m_dS) {
                            g._aIV(i);
                            break;
                        }
                    }

                    return;
                case -2:
                    // Mode -2 starts a kind 12 on every cell of type 6 or 7 inside the area.
                    int left = (this.m_aar_I[0] >> 8) / 16;
                    int top = (this.m_aar_I[1] >> 8) / 16;
                    int right = (this.m_aar_I[2] >> 8) / 16;
                    int bottom = (this.m_aar_I[3] >> 8) / 16;

                    for(int column = left; column <= right; ++column) {
                        for(int row = top; row <= bottom; ++row) {
                            int kind = g._aII(column + g.m_blI * row);
                            if(kind == 6 || kind == 7) {
                                g._bcdV(new d((byte)12, (int[])null, 10, column * 16 + 8, row * 16 + 8, -1));
                            }
                        }
                    }

                    return;
                case -1:
                    m_dcd._eIV(1000);
                    return;
                default:
                    g._aIIIV(this.m_bar_I[1], -1, -1);
                    return;
                }
            case 32:
                // Trigger 32 enables the object with id slot 1, or calls g._cIV with it when no
                // such object exists.
                for(int i = 0; i < g.m_bvI; ++i) {
                    if(g.m_dar_cd[i].m_dS == this.m_bar_I[1]) {
                        g.m_dar_cd[i].m_gI |= 4096;
                        return;
                    }
                }

                g._cIV(this.m_bar_I[1]);
                return;
            case 33:
                // Trigger 33 (put down) works only while carrying: the player is kept from passing
                // its x and enters state 23, and the companion enters state 9 and applies cell
                // offsets.
                if(m_jI != 22 && m_jI != 21) {
                    break;
                }

                if(m_dcd.m_aI > this.m_aI) {
                    m_dcd.m_aI = this.m_aI;
                    m_ccd.m_aI = this.m_aI;
                }

                m_dcd._dIV(23);
                m_ccd._bIV(9);
                m_ccd.m_gI |= 131072;
                g._ccdV(g.m_gcd);
                return;
            case 34:
                if(this.m_bar_I[1] <= 0) {
                    g._aIIIV(this.m_bar_I[2], this.m_bar_I[3], this.m_bar_I[4]);
                }

                g._aIIIIV(this.m_bar_I[1], this.m_bar_I[2], this.m_bar_I[3], this.m_bar_I[4]);
                return;
            case 35:
                // Trigger 35 places a kind 15 70 px from the player, with the angle from
                // g._cII(361), and restarts its counter.
                if(this.m_bar_I[1] > 120) {
                    int centerX = m_dcd.m_aI >> 8;
                    int centerY = m_dcd.m_bI >> 8;
                    int angle = g._cII(361);
                    int offsetX = g._eII(angle) * 70 / 256;
                    int offsetY = g._dII(angle) * 70 / 256;
                    g._bcdV(new d((byte)15, (int[])null, 28, centerX + offsetX, centerY + offsetY, -1));
                    this.m_bar_I[1] = 0;
                    return;
                }
                break;
            case 36:
                boolean found = false;

                // Trigger 36 passes its six values to g._aBBSBSBSV only when slot 1 appears in
                // g.m_jar_B, and then disables itself.
                for(int i = 0; i < g.m_AI; ++i) {
                    if(g.m_jar_B[i] == this.m_bar_I[1]) {
                        found = true;
                        break;
                    }
                }

                if(found) {
                    g._aBBSBSBSV((byte)this.m_bar_I[1], (byte)this.m_bar_I[2], (short)this.m_bar_I[3], (byte)this.m_bar_I[4], (short)this.m_bar_I[5], (byte)this.m_bar_I[6], (short)this.m_bar_I[7]);
                    this.m_gI &= -4097;
                    return;
                }
                break;
            case 37:
                if(this.m_bar_I[3] == 0) {
                    g._bIZ(this.m_bar_I[1]);
                    return;
                }

                g._bIZV(this.m_bar_I[1], false);
                return;
            case 38:
                // Trigger 38 pushes the player back and drops its latch, so it acts every frame
                // the player is inside. Slot 1 = 2 hits with 100; slot 1 = 1 hits with 10 and
                // moves the player 8 px back (or into state 86 when not carrying).
                m_dcd.m_aI = m_dcd.m_cI;
                m_dcd.m_bI = m_dcd.m_dI;
                this.m_gI &= -16385;
                if(this.m_bar_I[1] == 2) {
                    m_dcd._eIV(100);
                    return;
                }

                if(this.m_bar_I[1] == 1) {
                    if(m_jI >= 20 && m_jI <= 23) {
                        m_dcd._gIV(8);
                        m_dcd._dIV(22);
                        m_ccd._bIV(8);
                        m_ccd.update();
                    } else {
                        m_dcd._dIV(86);
                    }

                    m_dcd._eIV(10);
                    return;
                }
                break;
            case 39:
                // Trigger 39 sets g.m_ccd to the object with id slot 2, or null, and copies slots
                // 1, 3 and 4, acting on every frame inside.
                int focusIndex = g._bII(this.m_bar_I[2]);
                if(focusIndex == -1) {
                    g.m_ccd = null;
                } else {
                    g.m_ccd = g.m_far_cd[focusIndex];
                }

                g.m_dB = (byte)this.m_bar_I[1];
                g.m_ahI = this.m_bar_I[3];
                g.m_aiI = this.m_bar_I[4];
                this.m_gI &= -16385;
                return;
            case 40:
                // Trigger 40 places a kind 28 projectile slot 1 and slot 2 tiles from its
                // position, heading in direction slot 3.
                int spawnX = (this.m_aI >> 8) + this.m_bar_I[1] * 16;
                int spawnY = (this.m_bI >> 8) + this.m_bar_I[2] * 16;
                g._bcdV(new d((byte)28, new int[]{this.m_bar_I[3]}, 42, spawnX, spawnY, -1));
                break;
            case 41:
                g.m_bLI = this.m_aI;
                g.m_bMI = this.m_bI;
                g._gV();
                g._fIV(17);
                g.m_Jar_I[20] = this.m_bar_I[1];
                g.m_Kar_I[20] = this.m_bar_I[2];

                // Trigger 41 fills g.m_Lar_I with values from ranges chosen by slot 3, plus a
                // fixed 135 at index 20.
                for(int i = 0; i < 20; ++i) {
                    switch(this.m_bar_I[3]) {
                    case 0:
                        g.m_Lar_I[i] = 135 + g._cII(1);
                        break;
                    case 1:
                        g.m_Lar_I[i] = 136 + g._cII(3);
                        break;
                    case 2:
                        g.m_Lar_I[i] = 139 + g._cII(4);
                        break;
                    case 3:
                        g.m_Lar_I[i] = 143 + g._cII(3);
                        break;
                    case 4:
                        g.m_Lar_I[i] = 146 + g._cII(1);
                        break;
                    case 5:
                        g.m_Lar_I[i] = 147 + g._cII(1);
                    }
                }

                g.m_Lar_I[20] = 135;
                return;
            case 42:
                // Trigger 42 makes the animal with id slot 1 aim and enter the held state 7. The
                // player is placed on the trigger facing the animal in state 111, and the block
                // one tile ahead becomes m_ccd.
                for(int i = 0; i < g.m_bxI; ++i) {
                    d other = g.m_gar_cd[i];
                    if(other != null && other.m_dS == this.m_bar_I[1]) {
                        if(other.m_bar_I[0] <= 13) {
                            other._wV();
                            other.m_bar_I[10] = 0;
                            other.m_bar_I[14] = 0;
                            other._cIV(12 + g.m_gar_cd[i].m_bar_I[2]);
                            other._bIV(7);
                            m_eZ = true;
                            m_KI = 0;
                            m_LI = 0;
                            m_dcd.m_aI = this.m_aI;
                            m_dcd.m_bI = this.m_bI;
                            m_dcd._kV();
                            m_mI = g._acdcdI(m_dcd, other);
                            m_CI = 0;
                            m_DI = 0;
                            m_dcd._dIV(111);
                            m_ccd = _aIIcd(this.m_aI + (16 * m_iar_I[m_mI] << 8), this.m_bI + (16 * m_jar_I[m_mI] << 8));
                        }
                        break;
                    }
                }

                return;
            case 43:
                // Trigger 43 starts a scene unless one is running (state 123 or 120, or sequence
                // 129). Mode 0 centres the player in the area with the target 16 px left and 1 px
                // lower for _nV; other modes put the target beside the player for _oV. Without a
                // target it re-enables and unlatches.
                if(m_jI != 123 && m_jI != 120 && m_dcd.m_aS != 129) {
                    int targetIndex = g._bII(this.m_bar_I[2]);
                    if(targetIndex == -1) {
                        break;
                    }

                    m_OI = this.m_bar_I[3];
                    m_ccd = g.m_far_cd[targetIndex];
                    if(this.m_bar_I[1] == 0) {
                        m_dcd.m_aI = (this.m_aar_I[0] + this.m_aar_I[2]) / 2;
                        m_dcd.m_bI = (this.m_aar_I[1] + this.m_aar_I[3]) / 2;
                        m_ccd.m_aI = m_dcd.m_aI - 16 * 256;
                        m_ccd.m_bI = m_dcd.m_bI + 256;
                        m_dcd._nV();
                    } else {
                        m_ccd.m_aI = m_dcd.m_aI - 16 * 256;
                        m_ccd.m_bI = m_dcd.m_bI;
                        m_dcd._oV();
                    }

                    return;
                }

                this.m_gI &= -16385;
                this.m_gI |= 4096;
                return;
            case 44:
                int endMode;
                // Trigger 44 modes -1 and -2 re-arm it before passing mode 2 to g._aIIIIV; -2
                // waits while m_cZ is set.
                if((endMode = this.m_bar_I[3]) == -1) {
                    this.m_gI &= -16385;
                    this.m_gI |= 4096;
                    endMode = 2;
                } else if(endMode == -2) {
                    if(m_cZ) {
                        return;
                    }

                    this.m_gI &= -16385;
                    this.m_gI |= 4096;
                    endMode = 2;
                }

                g._aIIIIV(this.m_bar_I[1], 40, this.m_bar_I[2], endMode);
                return;
            }

        }
    }

    /**
     * Trigger step: kind 33 keeps animating with its area kept, and kind 35 counts frames. While
     * enabled, the trigger tests the player's position (or the tracked object for 37) against its
     * area; outside drops the latch, and inside calls _UV.
     */
    private void _VV() {
        if(this.m_dB == 33) {
            this._lV();
            this.m_aZ = true;
        }

        if(this.m_dB == 35) {
            ++this.m_bar_I[1];
        }

        if((this.m_gI & 4096) != 0) {
            int checkX = m_dcd.m_aI;
            int checkY = m_dcd.m_bI;
            if(this.m_dB == 37) {
                // The cached index is looked up again whenever it is missing or the slot no longer
                // holds the wanted id.
                if(this.m_bar_I[4] == -1 || g.m_far_cd[this.m_bar_I[4]] == null || g.m_far_cd[this.m_bar_I[4]].m_dS != this.m_bar_I[2]) {
                    this.m_bar_I[4] = g._bII(this.m_bar_I[2]);
                }

                if(this.m_bar_I[4] == -1) {
                    return;
                }

                checkX = g.m_far_cd[this.m_bar_I[4]].m_aI;
                checkY = g.m_far_cd[this.m_bar_I[4]].m_bI;
            }

            if(checkX < this.m_aar_I[0]) {
                this.m_gI &= -16385;
            } else if(checkX > this.m_aar_I[2]) {
                this.m_gI &= -16385;
            } else if(checkY < this.m_aar_I[1]) {
                this.m_gI &= -16385;
            } else if(checkY > this.m_aar_I[3]) {
                this.m_gI &= -16385;
            } else {
                this._UV();
            }
        }

    }

    /**
     * Draws the exit arrow 31 + side at the area's centre, except while carrying outside map 17.
     */
    private void _xcGraphicsV(Graphics graphics) {
        if(m_jI < 20 || m_jI > 23 || g.m_atI == 17) {
            int midX = (this.m_aar_I[0] + this.m_aar_I[2]) / 2;
            int midY = (this.m_aar_I[1] + this.m_aar_I[3]) / 2;
            int screenX = (midX + m_acd.m_aI >> 8) + g.m_bfI;
            int screenY = (midY + m_acd.m_bI >> 8) + g.m_bgI;
            int frame = g.m_fI % g.m_aar_ca[6].getSeqLength(31);
            g.m_aar_ca[6].drawEntryGraphics(graphics, 31 + this.m_bar_I[5], frame, screenX, screenY, 0);
        }
    }
    /**
     * Returns the bounds in fixed point, recomputing them from the sprite only when the cache is
     * not valid. The cell offset is subtracted so the box matches the drawn sprite. An object
     * without a sprite returns its last stored box.
     */
    public final int[] _aar_I() {
        if(this.m_aZ) {
            return this.m_aar_I;
        } else {
            if(this.m_aar_I == null) {
                this.m_aar_I = new int[4];
            }

            if(this.m_aB != -1) {
                if(this.m_cS >= 0) {
                    m_aar_ca[this.m_aB].
                            getEntryBounds(this.m_aar_I, this.m_aS, this.m_bS, this.m_aI >> 8, this.m_bI >> 8, this.m_gI & -65537);
                } else if(this.m_aS >= 0) {
                    m_aar_ca[this.m_aB].
                            getRenderBounds(this.m_aar_I, this.m_aS, this.m_aI >> 8, this.m_bI >> 8, this.m_gI & -65537);
                } else if(this.m_bS >= 0) {
                    m_aar_ca[this.m_aB].
                            getFrameBounds(this.m_aar_I, this.m_bS, this.m_aI >> 8, this.m_bI >> 8, this.m_gI & -65537);
                }

                this.m_aar_I[0] = (this.m_aar_I[0] << 8) - this.m_eI;
                this.m_aar_I[1] = (this.m_aar_I[1] << 8) - this.m_fI;
                this.m_aar_I[2] = (this.m_aar_I[2] << 8) - this.m_eI;
                this.m_aar_I[3] = (this.m_aar_I[3] << 8) - this.m_fI;
                this.m_aZ = true;
            }

            return this.m_aar_I;
        }
    }
    /**
     * Inclusive box overlap: boxes that share only an edge still overlap.
     */
    public static boolean _aar_Iar_IZ(int[] first, int[] second) {
        return first[0] > second[2]?false:(first[2] < second[0]?false:(first[1] > second[3]?false:first[3] >= second[1]));
    }
    /**
     * Inclusive point-in-box test.
     */
    private static boolean _aIIar_IZ(int x, int y, int[] box) {
        return x < box[0]?false:(x > box[2]?false:(y < box[1]?false:y <= box[3]));
    }
    /**
     * Sets m_TI to 15 when the bounds overlap the view, taken as g.m_bhI by g.m_biI pixels at the
     * camera offset. Kind 5 gets a 16 px margin so cones reaching in still draw, kind 80 counts as
     * visible unless more than 8 px past the left or top, and kind 70 also tests sequence 6 frame
     * 0.
     */
    public final void _jV() {
        if((this.m_gI & 1048576) != 0) {
            this.m_TI = 15;
        } else if(this.m_dB != 0) {
            boolean visibleX = false;
            boolean visibleY = false;
            int offsetX = 0 + m_acd.m_aI;
            int offsetY = 0 + m_acd.m_bI;
            int[] box = this._aar_I();
            this.m_TI = 0;
            if(box[0] + offsetX - (g.m_bhI << 8) < 0 && box[2] + offsetX >= 0 && box[1] + offsetY - (g.m_biI << 8) < 0 && box[3] + offsetY >= 0) {
                this.m_TI = 15;
            } else if(this.m_dB == 80) {
                if(box[2] + offsetX < -8 * 256 || box[3] + offsetY < -8 * 256) {
                    return;
                }

                this.m_TI = 15;
            } else if(this.m_dB == 5) {
                if(box[0] + offsetX - (g.m_bhI << 8) >= 16 * 256 || box[2] + offsetX < -16 * 256 || box[1] + offsetY - (g.m_biI << 8) >= 16 * 256 || box[3] + offsetY < -16 * 256) {
                    return;
                }

                this.m_TI = 15;
            } else if(this.m_dB == 70) {
                int[] extraBox = new int[4];
                m_aar_ca[this.m_aB].
                        getEntryBounds(extraBox, 6, 0, this.m_aI >> 8, this.m_bI >> 8, this.m_gI & -65537);
                extraBox[0] = (extraBox[0] << 8) - this.m_eI;
                extraBox[1] = (extraBox[1] << 8) - this.m_fI;
                extraBox[2] = (extraBox[2] << 8) - this.m_eI;
                extraBox[3] = (extraBox[3] << 8) - this.m_fI;
                if(extraBox[0] + offsetX - (g.m_bhI << 8) < 0 && extraBox[2] + offsetX >= 0 && extraBox[1] + offsetY - (g.m_biI << 8) < 0 && extraBox[3] + offsetY >= 0) {
                    this.m_TI = 15;
                }
            }
        }

    }
    public final boolean _aIZ(int mask) {
        return (this.m_TI & mask) != 0;
    }

    /**
     * Hit handler: code is the damage, with 1000, 1001 and 1002 as the special blast and tile
     * codes, and each kind decides what a hit does. Kinds with no case ignore hits.
     */
    public final void _eIV(final int code) {
        switch (this.m_dB) {
            case 3: {
                this._hIV(code);
                return;
            }
            case 4: {
                // A hit companion dies (state 11); when frozen it calls g._dIV(51) at once, since
                // its update would not run.
                this._bIV(11);
                if ((this.m_gI & 0x80000) != 0x0) {
                    g._dIV(51);
                    return;
                }
                break;
            }
            case 5: {
                this._lIV(code);
                return;
            }
            case 6: {
                this._mIV(code);
                return;
            }
            case 8: {
                if (this.m_bar_I[0] != 4 && this.m_bar_I[0] != 5) {
                    this.m_bar_I[4] = 4;
                    this._bIV(4);
                    return;
                }
                break;
            }
            case 9: {
                if (this.m_bar_I[0] != 4 && this.m_bar_I[0] != 3 && this.m_bar_I[0] != 6) {
                    this._bIV(3);
                    g._fIV(5);
                    this.m_bar_I[1] = 0;
                    return;
                }
                break;
            }
            case 10: {
                if (this.m_bar_I[0] == 2) {
                    // A hit on kind 10 in state 2 resets every kind 16 chain to this spot and
                    // takes one of its hits away; the last hit removes it, clears m_fcd and sets
                    // m_ecd to state 5.
                    boolean finished = false;
                    for (int j = 0; j < g.m_buI; ++j) {
                        d other;
                        if ((other = g.m_car_cd[j]) != null && other.m_dB == 16) {
                            other.m_aI = this.m_aI;
                            other.m_bI = this.m_bI;
                            for (int k = 0; k < 40; ++k) {
                                other.m_bar_I[10 + k] = 0;
                            }
                            --other.m_bar_I[3];
                            if (other.m_bar_I[3] == 0) {
                                finished = true;
                                other.m_dB = 0;
                                d.m_fcd = null;
                            }
                            g.m_bI |= 0x2;
                            g._acdIIV(this, 16 + g._cII(16), g._cII(32) - 16);
                        }
                    }
                    if (finished) {
                        d.m_ecd._bIV(5);
                        g._cIZV(0, false);
                        return;
                    }
                }
                break;
            }
            case 13: {
                this._bIV(3);
                return;
            }
            case 24: {
                if (this != g.m_hcd) {
                    return;
                }
                // A gate advances one stage per hit with tool 2 selected; stage 4 opens it through
                // _aV.
                if (g.m_xI == 2 && this.m_bar_I[0] < 4) {
                    ++this.m_bar_I[0];
                    this._cIV(this.m_bar_I[0]);
                    if (this.m_bar_I[0] == 4) {
                        this._aV();
                        g._aIIIZV(86, 10, 65, false);
                        g._fV();
                        return;
                    }
                }
                break;
            }
            case 26: {
                this.m_dB = 0;
                return;
            }
            case 27: {
                if (this.m_bar_I[0] == 0) {
                    this._bIV(1);
                    return;
                }
                break;
            }
            case 28: {
                this._bIV(1);
                return;
            }
            case 55: {
                // The first hit on kind 55 enables every object whose id is in slot 1.
                if (this.m_bar_I[0] == 0) {
                    g._acdIIV(this, 0, 0);
                    this.m_bar_I[0] = 1;
                    for (int i = 0; i < g.m_bvI; ++i) {
                        final d target;
                        if ((target = g.m_dar_cd[i]).m_dS == this.m_bar_I[1]) {
                            target.m_gI |= 0x1000;
                        }
                    }
                }
                break;
            }
            case 60: {
                this.m_dB = 0;
                if (g.m_hcd == this) {
                    g._fV();
                    return;
                }
                break;
            }
            case 70: {
                if (this.m_bar_I[0] != 4) {
                    this._bIV(3);
                    return;
                }
                break;
            }
            case 80: {
                // A block breaks (state 3) unless already broken, releasing a player who leans on
                // it. When g.m_bkI is 2, a palette 3 block turns into a blast and other blocks may
                // drop a heal. A roll of 0 drops type 101; rolls 1 to 4 drop 100.
                if (this.m_bar_I[0] == 3) {
                    return;
                }
                if (this.m_bar_I[0] != 0 && d.m_ccd == this && d.m_jI >= 110 && d.m_jI <= 118) {
                    d.m_dcd._dIV(0);
                }
                if (this.m_bar_I[0] != 0 && this.m_bar_I[0] != 4 && this.m_bar_I[0] != 1 && this.m_bar_I[0] != 5) {
                    break;
                }
                this._fIV(3);
                g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                if (g.m_bkI == 2) {
                    if (this.m_eB == 3) {
                        this.m_dB = 0;
                        final d spawned;
                        (spawned = new d((byte) 9, null, 11, this.m_aI >> 8, this.m_bI >> 8, -1)).m_bar_I[7] = 3;
                        spawned._bIV(3);
                        g._fIV(5);
                        spawned._cIV(2);
                        spawned.m_bar_I[1] = 0;
                        g._bcdV(spawned);
                        return;
                    }
                    final int roll;
                    if ((roll = g._cII(100)) < 5) {
                        this._oIV((roll == 0) ? 101 : 100);
                    }
                }
                break;
            }
            case 87: {
                // Kind 87 falls only to a close blast (code 1000), clearing the cell it marked.
                if (code == 1000) {
                    this.m_dB = 0;
                    if (this.m_bar_I[0] == 0) {
                        g._cIIV(g._aIII(this.m_aI, this.m_bI) - 1, 0);
                        return;
                    }
                    g._cIIV(g._aIII(this.m_aI, this.m_bI) + 1, 0);
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Message handler: a kind-specific part first, then a part shared by all kinds. Cases that
     * return skip the shared part and those that break reach it, so kind 80's message 20 is
     * handled by both.
     */
    public final void _aIIIV(final int message, final int arg1, final int arg2) {
        switch (this.m_dB) {
            case 3: {
                if (message == 40) {
                    _dIIV(arg1, arg2);
                }
                break;
            }
            case 4: {
                if (message == 0) {
                    this._bIV(0);
                    this._cIV(0);
                    return;
                }
                if (message == 40) {
                    // Message 40 opens the object's speech bubble with text arg1 for arg2 frames.
                    this._eIIV(arg1, arg2);
                    break;
                }
                if (message == 41) {
                    this._bIV(arg1);
                    if (arg1 == 0) {
                        this._cIV(0);
                    }
                }
                break;
            }
            case 5: {
                if (message == 40) {
                    this._gIIV(arg1, arg2);
                    break;
                }
                if (message == 80) {
                    this._bIV(16);
                }
                break;
            }
            case 6: {
                if (message == 50 && this.m_bar_I[0] == 0) {
                    _dIIV(54, 20);
                }
                break;
            }
            case 29: {
                if (message == 5) {
                    this._bIV(1);
                }
                break;
            }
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
            case 42:
            case 43:
            case 44: {
                switch (message) {
                    case 5: {
                        // Message 5 fires a trigger now by dropping its latch; 11 enables and
                        // unlatches it, and 12 disables it.
                        this.m_gI &= 0xFFFFBFFF;
                        this._UV();
                        return;
                    }
                    case 11: {
                        this.m_gI |= 0x1000;
                        this.m_gI &= 0xFFFFBFFF;
                        return;
                    }
                    case 12: {
                        this.m_gI &= 0xFFFFEFFF;
                        return;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 80: {
                switch (message) {
                    case 5: {
                        this._eIV(100);
                        return;
                    }
                    case 10:
                    case 11:
                    case 12:
                    case 13: {
                        // Messages 10 to 13 collapse the block's cell with frame 17 (10 and 11) or
                        // 16, clearing the cell type.
                        this.m_bar_I[0] = 0;
                        this.m_cB = 6;
                        final int tile = g._aIII(this.m_aI, this.m_bI);
                        g._acaIIV(g.m_aar_ca[5], (message == 10 || message == 11) ? 17 : 16, tile);
                        g._cIIV(tile, 0);
                        return;
                    }
                    case 14: {
                        this._fIV(9);
                        while (!this._bZ()) {
                            this.animate();
                        }
                        g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                        return;
                    }
                    case 16: {
                        g._cIIV(g._aIII(this.m_aI, this.m_bI), 5);
                        return;
                    }
                    case 17: {
                        g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                        return;
                    }
                    case 18: {
                        // Message 18 sets a block sliding in direction arg1 at arg2 px per tick (8
                        // when 0), unless it is broken.
                        if (this.m_bar_I[0] != 3) {
                            this.m_bar_I[4] = arg1;
                            this.m_bar_I[5] = arg2;
                            if (this.m_bar_I[5] == 0) {
                                this.m_bar_I[5] = 8;
                            }
                            this.m_bar_I[0] = 8;
                            g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                            return;
                        }
                        break;
                    }
                    case 20: {
                        this.m_gI &= 0xFFFBFFFF;
                        this._aV();
                        break;
                    }
                    case 21: {
                        this.m_gI |= 0x40000;
                        g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 89: {
                if (message == 20) {
                    this.m_gI &= 0xFFFBFFFF;
                    final int tile2;
                    if (g._aII(tile2 = g._aIII(this.m_aI, this.m_bI)) == 5) {
                        this.m_dB = 0;
                        return;
                    }
                    g._cIIV(tile2, 12);
                    return;
                }
                if (message == 21) {
                    this.m_gI |= 0x40000;
                    g._cIIV(g._aIII(this.m_aI, this.m_bI), 0);
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
        // Messages handled the same way for every entity type
        switch (message) {
            case 20: {
                this.m_gI &= 0xFFFBFFFF;
                return;
            }
            case 21: {
                this.m_gI |= 0x40000;
                return;
            }
            case 22: {
                this.m_gI |= 0x80000;
                // Freezing the player while pushing a block also finishes the block's animation
                // and settles it.
                if (this.m_dB == 3 && d.m_jI >= 110 && d.m_jI <= 116 && d.m_ccd != null && d.m_ccd.m_dB == 80) {
                    while (!d.m_ccd._bZ()) {
                        d.m_ccd.animate();
                    }
                    d.m_ccd._fIV(0);
                    return;
                }
                break;
            }
            case 23: {
                this.m_gI &= 0xFFF7FFFF;
                return;
            }
            case 25: {
                this.m_dB = 0;
                return;
            }
            case 26: {
                this.m_cB = (byte) arg1;
                return;
            }
            case 30: {
                g._acdIIV(this, arg1, arg2);
                return;
            }
            case 72: {
                // Message 72 adds a kind 23 rectangle following this object 12 px up, half size 24
                // (arg1 0) or 56 (arg1 1). Any other arg1 clears every rectangle, rebuilds
                // g.m_aar_cImage[2] and [3] with createVignetteImage, and adds one of half size
                // 80.
                if (arg1 == 0) {
                    final d effect;
                    (effect = new d((byte) 23, null, -1, 0, 0, -1)).m_bar_I[6] = 24;
                    effect._acdIIV(this, 0, -12);
                    g._bcdV(effect);
                    return;
                }
                if (arg1 == 1) {
                    final d effect2;
                    (effect2 = new d((byte) 23, null, -1, 0, 0, -1)).m_bar_I[6] = 56;
                    effect2._acdIIV(this, 0, -12);
                    g._bcdV(effect2);
                    return;
                }
                for (int l = 0; l < g.m_Nar_I.length; ++l) {
                    g.m_Nar_I[l] = 0;
                }
                g.m_bNI = 0;
                for (int l = 0; l < g.m_buI; ++l) {
                    if (g.m_car_cd[l] != null && g.m_car_cd[l].m_dB == 23) {
                        g.m_car_cd[l].m_dB = 0;
                    }
                }
                g.m_aar_cImage[0] = null;
                g.m_aar_cImage[1] = null;
                g.m_aar_cImage[2] = g.createVignetteImage(80, 40, 80);
                g.m_aar_cImage[3] = g.createVignetteImage(80, 32, 78);
                final d effect3;
                (effect3 = new d((byte) 23, null, -1, 0, 0, -1)).m_bar_I[6] = 80;
                effect3._acdIIV(this, 0, -12);
                g._bcdV(effect3);
                effect3.update();
                return;
            }
            case 73: {
                // Message 73 sets this object's rectangles to state 1, and the update they get
                // removes them through _ahV.
                for (int l = 0; l < g.m_buI; ++l) {
                    final d effect;
                    if ((effect = g.m_car_cd[l]) != null && effect.m_dB == 23 && effect.m_bar_I[2] == this.m_dS) {
                        effect._bIV(1);
                        effect.update();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Draws shadow frame frameIndex from set 5 under the object at the current frame's cell
     * offset, except on tile types 6 and 7.
     */
    private void _bcGraphicsIV(final Graphics graphics, final int frameIndex) {
        final int terrain;
        if ((terrain = g._bIII(this.m_aI, this.m_bI)) != 6 && terrain != 7) {
            final int index = d.m_aar_ca[this.m_aB].seqStart[this.m_aS] + this.m_bS;
            int dx = d.m_aar_ca[this.m_aB].cellOffsetX[index] << 8;
            if ((this.m_gI & 0x1) != 0x0) {
                dx = -dx;
            }
            int dy = d.m_aar_ca[this.m_aB].cellOffsetY[index] << 8;
            if ((this.m_gI & 0x2) != 0x0) {
                dy = -dy;
            }
            final int screenX = (this.m_aI + d.m_acd.m_aI + dx - this.m_eI >> 8) + g.m_bfI;
            final int screenY = (this.m_bI + d.m_acd.m_bI + dy - this.m_fI >> 8) + g.m_bgI;
            g.m_aar_ca[5].drawFrame(graphics, frameIndex, screenX, screenY, 0);
        }
    }

    // Draws the entity as a darkened silhouette, pixel by pixel
    private void _ycGraphicsV(final Graphics graphics) {
        // The sprite is drawn into an off-screen image filled with 0xFF00FF and read back. The
        // first pixel shows how the device stored that fill, and every other pixel is redrawn as a
        // 1x1 rectangle.
        final int screenX = (this.m_aI + d.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        final int screenY = (this.m_bI + d.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        final int[] bounds = this._aar_I();
        final int width = bounds[2] - bounds[0] >> 8;
        final int height = bounds[3] - bounds[1] >> 8;
        final int localX = this.m_aI - bounds[0] >> 8;
        final int localY = this.m_bI - bounds[1] >> 8;
        final Image image = Image.createImage(width, height);
        final Graphics graphics2 = image.getGraphics();
        graphics2.setColor(16711935);
        graphics2.fillRect(0, 0, width, height);
        final int[] array = new int[width * height];
        image.getRGB(array, 0, width, 0, 0, width, height);
        final int background = array[0];
        this.paintAt(graphics2, localX, localY);
        image.getRGB(array, 0, width, 0, 0, width, height);
        for (int i = 0; i < array.length; ++i) {
            if (array[i] != background) {
                // Clearing the low bit of each channel lets one shift halve all three at once; the
                // OR sets full alpha and at least 0x80 red, so white becomes 0xFFFF7F7F.
                final int color = (array[i] & ~0x10101) >> 1 | 0xff800000;
                graphics.setColor(color);
                graphics.fillRect(screenX - localX + i % width, screenY - localY + i / width, 1, 1);
            }
        }
    }

    // Draws the entity, clipping the parts hidden by tiles of type 6 or 7
    private void _acGraphicsZV(final Graphics graphics, final boolean silhouette) {
        // Draws the object, or its silhouette, with the part below the water line hidden on tile
        // types 6 and 7.
        final int screenX = (this.m_aI + d.m_acd.m_aI - this.m_eI >> 8) + g.m_bfI;
        final int screenY = (this.m_bI + d.m_acd.m_bI - this.m_fI >> 8) + g.m_bgI;
        final int tileX = (this.m_aI >> 8) / 16;
        final int tileY;
        if ((tileY = (this.m_bI >> 8) / 16) >= 0 && tileY < g.m_bmI && tileX >= 0 && tileX < g.m_blI) {
            d.m_aar_ca[this.m_aB].remapIndex = this.m_eB;
            final int terrain;
            if ((terrain = g._aII(tileX + tileY * g.m_blI)) != 6 && terrain != 7) {
                if (silhouette) {
                    this._ycGraphicsV(graphics);
                } else {
                    d.m_aar_ca[this.m_aB].drawEntryGraphics(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & 0xFFFEFFFF);
                }
            } else {
                final int clipX = graphics.getClipX();
                final int clipY = graphics.getClipY();
                final int clipWidth = graphics.getClipWidth();
                final int clipHeight = graphics.getClipHeight();
                // The line is 10 px above the feet when that point is still type 6, otherwise the
                // top of the tile. Where the cell to the left or right is not type 6, the sprite
                // is drawn a second time clipped to that side, so it is cut only over water.
                int edgeY = this.m_bI - 2560;
                if (g._bIII(this.m_aI, edgeY) != 6) {
                    edgeY = (this.m_bI >> 8) / 16 * 16 << 8;
                }
                int clipBottom;
                if ((clipBottom = (edgeY + d.m_acd.m_bI >> 8) + g.m_bgI) > g.m_bgI + g.m_biI) {
                    clipBottom = g.m_bgI + g.m_biI;
                }
                graphics.setClip(clipX, clipY, clipWidth, clipBottom - clipY);
                if (silhouette) {
                    this._ycGraphicsV(graphics);
                } else {
                    d.m_aar_ca[this.m_aB].drawEntryGraphics(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & 0xFFFEFFFF);
                }
                if (g._aII(tileX + tileY * g.m_blI - 1) != 6) {
                    final int edgeX = tileX * 16 + (d.m_acd.m_aI >> 8) + g.m_bfI;
                    graphics.setClip(clipX, clipY, edgeX - clipX, clipHeight);
                    if (silhouette) {
                        this._ycGraphicsV(graphics);
                    } else {
                        d.m_aar_ca[this.m_aB].drawEntryGraphics(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & 0xFFFEFFFF);
                    }
                }
                if (g._aII(tileX + tileY * g.m_blI + 1) != 6) {
                    final int edgeX2 = (tileX + 1) * 16 + (d.m_acd.m_aI >> 8) + g.m_bfI;
                    graphics.setClip(edgeX2, clipY, clipWidth - edgeX2 + clipX, clipHeight);
                    if (silhouette) {
                        this._ycGraphicsV(graphics);
                    } else {
                        d.m_aar_ca[this.m_aB].drawEntryGraphics(graphics, this.m_aS, this.m_bS, screenX, screenY, this.m_gI & 0xFFFEFFFF);
                    }
                }
                graphics.setClip(clipX, clipY, clipWidth, clipHeight);
            }
            d.m_aar_ca[this.m_aB].remapIndex = 0;
        }
    }

    /**
     * Draws a cross and a ring of radius 4, or 2 when small. half = radius * 100 / 141 places the
     * cross arms on the ring's diagonal: 2 for radius 4, 1 for radius 2.
     */
    public static void _acGraphicsIIIZV(final Graphics graphics, final int x, final int y, int color, final boolean small) {
        byte radius = 4;
        if (small) {
            radius = 2;
        }
        final int half = 100 * radius / 141;
        graphics.setColor(color);
        graphics.drawLine(x - half, y - half, x + half, y + half);
        graphics.drawLine(x - half, y + half, x + half, y - half);
        // Blink the circle on every other frame
        if (g.m_fI % 2 == 0) {
            color &= 0x707070;
        }
        graphics.setColor(color);
        graphics.drawArc(x - radius, y - radius, 2 * radius, 2 * radius, 0, 360);
    }

    /**
     * Centres x on its 16 px tile: 37 px becomes 40. _XV does the same for y.
     */
    private void _WV() {
        this.m_aI = (this.m_aI >> 8) / 16 * 16 + 8 << 8;
    }

    private void _XV() {
        this.m_bI = (this.m_bI >> 8) / 16 * 16 + 8 << 8;
    }

    /**
     * Centres both coordinates on the tile.
     */
    public final void _kV() {
        final int x = this.m_aI >> 8;
        final int y = this.m_bI >> 8;
        this.m_aI = x / 16 * 16 + 8 << 8;
        this.m_bI = y / 16 * 16 + 8 << 8;
    }

    /**
     * Moves x to the tile's last pixel, so 37 px becomes 47; _ZV moves it to the first, 32.
     */
    private void _YV() {
        this.m_aI = (this.m_aI >> 8) / 16 * 16 + 16 - 1 << 8;
    }

    private void _ZV() {
        this.m_aI = (this.m_aI >> 8) / 16 * 16 << 8;
    }

    /**
     * True when this object is inside area number area (inclusive); -1 means no area and gives
     * false.
     */
    private boolean _cIZ(final int area) {
        return area != -1 && this.m_aI >= d.m_ear_I[area] && this.m_aI <= d.m_gar_I[area] && this.m_bI >= d.m_far_I[area] && this.m_bI <= d.m_har_I[area];
    }

    /**
     * Tests the spot one tile ahead in a direction.
     */
    private boolean _fIIZ(final int direction, final int area) {
        return this._aIIIZ(this.m_aI + d.m_iar_I[direction] * 4096, this.m_bI + d.m_jar_I[direction] * 4096, area);
    }

    /**
     * Walkability for moving objects: inside the area when one is given (-1 means none), inside
     * the map, and not on types 3, 4, 10, 12, 15 or 5. Kind 7 ignores tile types. Kind 6 also
     * avoids 6 and 7 and needs 4 px of clear tiles in every direction, which keeps it off walls.
     */
    private boolean _aIIIZ(final int x, final int y, final int area) {
        if (area != -1) {
            if (x < d.m_ear_I[area]) {
                return false;
            }
            if (x > d.m_gar_I[area]) {
                return false;
            }
            if (y < d.m_far_I[area]) {
                return false;
            }
            if (y > d.m_har_I[area]) {
                return false;
            }
        }
        final int tileX = (x >> 8) / 16;
        final int tileY = (y >> 8) / 16;
        if (tileX >= 0 && tileX < g.m_blI) {
            if (tileY >= 0 && tileY < g.m_bmI) {
                if (this.m_dB == 7) {
                    return true;
                }
                int terrain;
                if ((terrain = g._aII(tileX + tileY * g.m_blI)) != 3 && terrain != 4 && terrain != 10 && terrain != 12 && terrain != 15 && terrain != 5) {
                    if (this.m_dB == 6) {
                        if (terrain == 6 || terrain == 7) {
                            return false;
                        }
                        for (int i = 0; i < 4; ++i) {
                            if ((terrain = g._bIII(x + d.m_iar_I[i] * 1024, y + d.m_jar_I[i] * 1024)) == 3 || terrain == 4 || terrain == 10 || terrain == 12 || terrain == 15 || terrain == 6 || terrain == 7 || terrain == 5) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    // Replaces the stored id by its index in the id table
    private void _qIV(final int slot) {
        // Turns an id into its index in m_dar_I; ids not in the table and -1 are left unchanged.
        if (this.m_bar_I[slot] != -1) {
            for (int i = 0; i < d.m_iI; ++i) {
                if (d.m_dar_I[i] == this.m_bar_I[slot]) {
                    this.m_bar_I[slot] = i;
                    return;
                }
            }
        }
    }

    /**
     * Draws a vertical bar whose bottom centre is (x, y), filled from the bottom: value 50 of 100
     * in a 20 px bar fills 10 px, and out-of-range values are clamped.
     */
    private static void _acGraphicsIIIIIIIV(final Graphics graphics, final int x, int y, final int width, final int height, int value, final int max, final int color) {
        if (value < 0) {
            value = 0;
        }
        if (value > max) {
            value = max;
        }
        y -= height;
        graphics.setColor(16777215);
        graphics.fillRect(x - width / 2 - 1, y - 1, width + 2, height + 2);
        graphics.setColor(0);
        graphics.drawRect(x - width / 2 - 1, y - 1, width + 1, height + 1);
        final int filled = height * value / max;
        graphics.setColor(color);
        graphics.fillRect(x - width / 2, y + height - filled, width, filled);
    }

    private boolean _gIIZ(final int x, final int y) {
        return _dIZ(g._aIII(x, y));
    }

    /**
     * True when a visible object in g.m_jar_cd stands on the cell.
     */
    private static boolean _dIZ(final int tile) {
        for (int i = 0; i < g.m_bAI; ++i) {
            final d other;
            if ((other = g.m_jar_cd[i]) != null && (other.m_gI & 0x40000) == 0x0 && g._aIII(other.m_aI, other.m_bI) == tile) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the ground under a block so that it can be restored when the block leaves: type 1 is
     * recorded as 0 and type 5 is never recorded.
     */
    private void _aaV() {
        int terrain;
        if ((terrain = g._bIII(this.m_aI, this.m_bI)) == 1) {
            terrain = 0;
        }
        if (terrain != 5) {
            this.m_bar_I[2] = terrain;
        }
    }

    /**
     * Sets a block's state and pose. State 0 sinks the block when it rests on type 13, 15 or 10.
     * State 3 shows it broken; states 6, 7 and 10 show a single frame; and state 9 plays the
     * sinking sequence.
     */
    public final void _fIV(final int newState) {
        this.m_bar_I[0] = newState;
        switch (newState) {
            case 0: {
                if (this.m_aS != 9) {
                    this._cIV(0);
                }
                final int terrain;
                if ((terrain = g._bIII(this.m_aI, this.m_bI)) != 13 && terrain != 15 && terrain != 10) {
                    break;
                }
                this._adV();
                return;
            }
            case 3: {
                this._cIV(2);
                this.m_cB = 4;
                return;
            }
            case 5: {
                this._cIV(8);
                return;
            }
            case 6: {
                this.m_aS = -1;
                this.m_cS = -1;
                this.m_bS = 5;
                this.m_cB = 4;
                return;
            }
            case 7: {
                this.m_aS = -1;
                this.m_cS = -1;
                this.m_bS = 5;
                this.m_cB = 4;
                break;
            }
            case 9: {
                if (g.state == 4) {
                    g._fIV(15);
                }
                this._cIV(1);
                this.m_cB = 4;
                return;
            }
            case 10: {
                this.m_cB = 4;
                this.m_aS = -1;
                this.m_cS = -1;
                if (this.m_bar_I[2] != 15 && this.m_bar_I[2] != 10) {
                    this.m_bS = 1;
                    return;
                }
                this.m_bS = 5;
                return;
            }
            default: {
                break;
            }
        }
    }

	/**
	 * Block step. States: 3 broken, removed on type 13; 4 and 5 break at the end of their
	 * animation; 6 and 7 sunk and stepped on; 8 sliding; 9 sinking; 10 sunk. Animation pauses
	 * while the player holds an animal back.
	 */
	private void updateSlidingBlock() {
		if (m_aS != -1 && !m_eZ) {
			animate();
		}
		switch (m_bar_I[0]) {
		case 3:
			if (g._bIII(m_aI, m_bI) == 13) {
				m_dB = 0;
				return;
			}
			break;

		case 4:
			if (_bZ()) {
				_eIV(100);
				return;
			}
			break;

		case 5:
			if (_bZ()) {
				_eIV(100);
				return;
			}
			break;

		case 6: {
			int playerCell = g._aIII(m_dcd.m_aI, m_dcd.m_bI);
			int ownCell = g._aIII(m_aI, m_bI);
			// When the player steps onto a sunk block, it lasts 20 more frames and then
			// disappears, restoring the ground.
			if (playerCell == ownCell) {
				_fIV(7);
				m_bar_I[3] = 20;
				return;
			}
			break;
		}

		case 7:
			m_bar_I[3]--;
			if (m_bar_I[3] <= 0) {
				m_dB = 0;
				g._cIIV(g._aIII(m_aI, m_bI), m_bar_I[2]);
				return;
			}
			break;

		case 8: {
			// A sliding block near the player shoves it: moving the same way, the player is thrown
			// into run state 3 and is hit with 512 when the tile ahead is solid or type 13 or 12.
			// Otherwise the player is put back and hit with 512 when that spot is blocked.
			if (g._bcdcdIZ(this, m_dcd, 15) && m_jI != 60 && m_jI != 19) {
				if (g._acdcdI(this, m_dcd) == m_bar_I[4]) {
					if (m_jI >= 110 && m_jI <= 117 && m_ccd != null) {
						while (!m_ccd._bZ()) {
							m_ccd._lV();
						}
						m_ccd._kV();
						m_ccd._fIV(0);
						m_ccd = null;
					}
					m_mI = m_bar_I[4];
					m_oI = -1;
					m_CI = 0;
					m_DI = 0;
					m_dcd._dIV(3);
					_jIV(3);
					// tile right in front of the player in the push direction
					int aheadX = m_dcd.m_aI + 4096 * m_iar_I[m_mI];
					int aheadY = m_dcd.m_bI + 4096 * m_jar_I[m_mI];
					int aheadTile = g._bIII(aheadX, aheadY);
					if (g._cIZ(aheadTile) || aheadTile == 13 || aheadTile == 12) {
						m_dcd._aIIV(512, 100);
					}
				} else {
					m_dcd.m_aI = m_dcd.m_cI;
					m_dcd.m_bI = m_dcd.m_dI;
					if (g._aIIZ(m_dcd.m_cI, m_dcd.m_dI)) {
						m_dcd._aIIV(512, 100);
					}
				}
			}
			if (g._bIII(m_aI, m_bI) == 13) {
				_kV();
				_adV();
				return;
			}
			// The block moves slot 5 px per tick and probes 8 px beyond.
			int nextX = m_aI + (m_bar_I[5] << 8) * m_iar_I[m_bar_I[4]];
			int nextY = m_bI + (m_bar_I[5] << 8) * m_jar_I[m_bar_I[4]];
			int frontX = m_aI + (m_bar_I[5] + 8 << 8) * m_iar_I[m_bar_I[4]];
			int frontY = m_bI + (m_bar_I[5] + 8 << 8) * m_jar_I[m_bar_I[4]];
			int frontTile = g._bIII(frontX, frontY);
			if (g._bIII(m_aI, m_bI) != 5 && frontTile != 5) {
				// A solid tile ahead stops it centred on its tile and marks its cell type 4; type
				// 12 ahead is put out through _acV.
				if (g._cIZ(frontTile)) {
					_fIV(0);
					g._cIIV(g._aIII(m_aI, m_bI), 4);
					_kV();
					return;
				}
				m_aZ = false;
				m_aI = nextX;
				m_bI = nextY;
				if (frontTile == 12) {
					_acV();
				}
				break;
			}
			// On reaching type 5, it settles one tile before the probe point, or moves one more
			// tile when that spot is type 5 too.
			m_aI = frontX - 4096 * m_iar_I[m_bar_I[4]];
			m_bI = frontY - 4096 * m_jar_I[m_bar_I[4]];
			if (g._bIII(m_aI, m_bI) == 5) {
				m_aI += 4096 * m_iar_I[m_bar_I[4]];
				m_bI += 4096 * m_jar_I[m_bar_I[4]];
				return;
			}
			_kV();
			_fIV(0);
			g._cIIV(g._aIII(m_aI, m_bI), 4);
			return;
		}

		case 9:
			if (_bZ()) {
				if (m_bar_I[2] == 15) {
					_fIV(6);
					return;
				}
				_fIV(10);
				return;
			}
			break;

		case 10:
			// A sunk block on frame 5 and on screen spawns an effect every 50 frames, with the
			// phase taken from its id so that blocks do not fire together.
			if (m_bS == 5 && _aIZ(1) && g.m_fI % 50 == m_dS % 50) {
				g._acdBV(new d((byte) 1, new int[] { 2 }, 26, m_aI >> 8, m_bI >> 8, -1), (byte) 4);
				return;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Clears the block's cell and removes the first visible kind 89 object standing on it.
	 */
	private void _acV() {
		int cell = g._aIII(m_aI, m_bI);
		g._cIIV(cell, 0);
		for (int i = 0; i < g.m_buI; i++) {
			d other = g.m_car_cd[i];
			if (other != null && other.m_dB == 89 && (other.m_gI & 0x40000) == 0
					&& cell == g._aIII(other.m_aI, other.m_bI)) {
				other.m_dB = 0;
				return;
			}
		}
	}

	/**
	 * Starts sinking after recording the ground and clearing the cell.
	 */
	private void _adV() {
		_fIV(9);
		_aaV();
		g._cIIV(g._aIII(m_aI, m_bI), 0);
	}

	private void _zcGraphicsV(Graphics graphics) {
		int clipX = graphics.getClipX();
		int clipY = graphics.getClipY();
		int clipW = graphics.getClipWidth();
		int clipH = graphics.getClipHeight();

		if (m_bar_I[1] > 5) {
			m_eB = 0;
		} else {
			m_eB = (byte) m_bar_I[1];
		}
		m_aar_ca[m_aB].remapIndex = m_eB;

		int dstPosX = (m_aI + m_acd.m_aI - m_eI >> 8) + g.m_bfI;
		int dstPosY = (m_bI + m_acd.m_bI - m_fI >> 8) + g.m_bgI;

		if (m_bar_I[1] == 5 && m_aS != 8 && m_aS != 2 && m_aS != 1) {
			if (m_bar_I[1] == 5) {
				g.m_aar_ca[15].drawFrame(graphics, 3, dstPosX, dstPosY, 0);
			} else {
				g.m_aar_ca[15].drawFrame(graphics, 4, dstPosX, dstPosY, 0);
			}
		} else {
			if (m_bar_I[0] == 7) {
				int ai[] = _aar_I();
				int iGrdSize = (20 - m_bar_I[3]) / 5;
				int iGrdY = (ai[3] + m_acd.m_bI >> 8) + g.m_bgI - iGrdSize;
				if (iGrdY > g.m_bgI + g.m_biI) {
					iGrdY = g.m_bgI + g.m_biI;
				}
				dstPosY += iGrdSize;
				graphics.setClip(g.m_bfI, g.m_bgI, g.m_bhI, iGrdY - g.m_bgI);
			} else {
				boolean flag = false;
				if (m_bar_I[0] == 0 || m_bar_I[0] == 8 || m_bar_I[0] == 1) {
					flag = true;
				}
				if (m_aS == 2 || m_aS == 8) {
					flag = false;
				}
				if (flag) {
					int shadowX = dstPosX + (m_eI >> 8);
					int shadowY = dstPosY + (m_fI >> 8);
					boolean bShowJumping = m_bar_I[0] == 1;
					int cTile = 0;
					cTile = g._bIII(m_aI, m_bI + 4096);
					if (cTile != 5 || bShowJumping) {
						if (cTile != 3) {
							g.m_aar_ca[5].drawFrame(graphics, 13, shadowX, shadowY, 0);
						}
					}
					cTile = g._bIII(m_aI + 4096, m_bI);
					if (cTile != 5 || bShowJumping) {
						if (cTile != 3) {
							g.m_aar_ca[5].drawFrame(graphics, 14, shadowX, shadowY, 0);
						}
					}
					cTile = g._bIII(m_aI + 4096, m_bI + 4096);
					if (cTile != 5 || bShowJumping) {
						if (cTile != 3) {
							g.m_aar_ca[5].drawFrame(graphics, 15, shadowX, shadowY, 0);
						}
					}
				}
				if (m_aS == 1 || m_bS == 1) {
					int iGrdY = ((m_bI >> 8 >> 4) + 1 << 4) - 1;
					iGrdY += (m_acd.m_bI - m_fI >> 8) + g.m_bgI;
					if (iGrdY > g.m_bgI + g.m_biI) {
						iGrdY = g.m_bgI + g.m_biI;
					}
					graphics.setClip(clipX, clipY, clipW, iGrdY - clipY);
				}
			}
			paintAt(graphics, dstPosX, dstPosY);
		}
		graphics.setClip(clipX, clipY, clipW, clipH);
	}

	private static d _aIIcd(int i, int j) {
		if (g._bIII(i, j) == 5) {
			int k = g._aIII(i, j);
			for (int l = 0; l < g.m_byI; l++) {
				d cd = g.m_har_cd[l];
				if (cd != null && (cd.m_bar_I[0] == 0 || cd.m_bar_I[0] == 1) && k == g._aIII(cd.m_aI, cd.m_bI)) {
					return cd;
				}
			}

		}
		return null;
	}

	private void updateBalanceLog() {
		_lV();
		switch (m_bar_I[0]) {
		case 0:
			if (m_bar_I[5] > 0) {
				m_bar_I[5]--;
			} else {
				_cIV(0 + m_bar_I[10]);
			}
			if (m_bar_I[6] == 0) {
				int ai[] = new int[4];
				ai[0] = m_aI + (m_bar_I[1] << 8);
				ai[1] = m_bI + (m_bar_I[2] << 8);
				ai[2] = ai[0] + (m_bar_I[3] << 8);
				ai[3] = ai[1] + (m_bar_I[4] << 8);
				if (_aIIar_IZ(m_dcd.m_aI, m_dcd.m_bI, ai)) {
					_bIV(1);
					m_bar_I[5] = 15 + m_bar_I[14];
				}
			} else if (m_bar_I[6] > 0) {
				m_bar_I[6]--;
			}
			break;

		case 1:
			_cIV(4 + m_bar_I[10]);
			if (m_bar_I[5] > 0) {
				m_bar_I[5]--;
				break;
			}
			m_bar_I[11]--;
			if (m_bar_I[11] > 0) {
				_bIV(0);
				m_bar_I[6] = m_bar_I[13];
				break;
			}
			m_bar_I[11] = m_bar_I[12];
			boolean flag = true;
			int i = 0;
			do {
				if (i >= g.m_buI) {
					break;
				}
				d cd = g.m_car_cd[i];
				if (cd == null || cd.m_dS == -1 || cd.m_dS != m_bar_I[7]) {
					i++;
				} else {
					if (cd.m_dB == 6 && cd.m_bar_I[0] == 15) {
						cd._bIV(14);
					} else {
						flag = false;
					}
					break;
				}
			} while (true);
			byte byte0;
			if (m_bar_I[9] == -1) {
				byte0 = (byte) g._cII(4);
			} else {
				byte0 = (byte) m_bar_I[9];
			}
			if (!flag) {
				byte0 = 0;
			}
			int j = m_aI >> 8;
			int k = m_bI >> 8;
			int l = -1;
			int i1 = m_bar_I[8];
			for (int j1 = 0; j1 < m_iI; j1++) {
				if (m_dar_I[j1] == i1) {
					l = i1;
					i1 = -1;
				}
			}

			if (i1 == -1) {
				i1 = m_hI--;
			} else if (flag) {
				for (int k1 = 0; k1 < g.m_buI; k1++) {
					if (g.m_car_cd[k1] != null && g.m_car_cd[k1].m_dS == i1) {
						g.m_car_cd[k1]._xV();
						g.m_car_cd[k1].m_dB = 0;
						g.m_car_cd[k1].m_dS = -1;
					}
				}

			}
			switch (byte0) {
			case 1:
			case 3:
				int l1 = 0;
				int i2 = j;
				int j2 = k;
				switch (m_bar_I[10]) {
				case 0:
					j2 += 32;
					l1 = m_bI + 1024;
					break;

				case 1:
					j2 -= 32;
					l1 = m_bI - 4096;
					break;

				case 2:
					i2 += 32;
					l1 = m_aI + 2048;
					break;

				case 3:
					i2 -= 32;
					l1 = m_aI - 2048;
					break;
				}
				byte byte1 = 0;
				if (byte0 == 3) {
					byte1 = 1;
				}
				d cd1 = new d((byte) 6, new int[] { -1, l, byte1, 0, 0 }, 22, i2, j2, i1);
				cd1._aV();
				g.m_gar_cd[g.m_bxI++] = cd1;
				if (byte0 == 1) {
					cd1._bIV(8);
				} else {
					cd1._bIV(9);
				}
				cd1.m_bar_I[8] = l1;
				cd1.m_bar_I[2] = m_bar_I[10];
				m_bar_I[7] = cd1.m_dS;
				g._bcdV(cd1);
				break;

			case 2:
				if (g._bIII(m_aI, m_bI) != 5) {
					d cd2 = new d((byte) 13, new int[] { 0, -1 }, 27, j, k - 16, i1);
					cd2._bIV(2);
					m_bar_I[7] = cd2.m_dS;
					cd2.m_bar_I[3] = m_bI - 2048;
					g._bcdV(cd2);
				}
				break;
			}
			_bIV(0);
			m_bar_I[6] = m_bar_I[13];
			if (byte0 != 0) {
				m_bar_I[5] = 10;
				_cIV(8 + m_bar_I[10]);
			}
			break;
		}
	}

	private void _AcGraphicsV(Graphics g1) {
		_ccGraphicsV(g1);
	}

	private void _BcGraphicsV(Graphics graphics) {
		int iX = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
		int iY = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;
		if (m_bar_I[0] == 0) {
			m_aar_ca[m_aB].drawFrame(graphics, 0, iX, iY, 0);
		} else {
			m_aar_ca[m_aB].drawFrame(graphics, 1, iX, iY, 0);
		}
	}

	private void _CcGraphicsV(Graphics graphics) {
		int iX = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
		int iY = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;

		m_aar_ca[m_aB].drawFrame(graphics, m_bar_I[0], iX, iY, 0);
	}

	// drawn only while the player stands inside the trigger area with the given index
	private void _DcGraphicsV(Graphics graphics) {
		if (g.m_apI != 0) {
			return;
		}
		if (m_dcd.m_aI >= m_ear_I[m_bar_I[0]] && m_dcd.m_aI <= m_gar_I[m_bar_I[0]]
				&& m_dcd.m_bI >= m_far_I[m_bar_I[0]]
				&& m_dcd.m_bI <= m_har_I[m_bar_I[0]]) {
			_ccGraphicsV(graphics);
		}
	}

	private void _EcGraphicsV(Graphics graphics) {
		int iX = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
		int iY = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;

		int r = m_aar_ca[m_aB].currentLayer;
		m_aar_ca[m_aB].setLayer(1);
		m_aar_ca[m_aB].drawEntryGraphics(graphics, 6, 0, iX, iY, 0);
		_ccGraphicsV(graphics);

		m_aar_ca[m_aB].setLayer(r);
		if (m_bar_I[0] == 2) {
			int g_x = iX - 16;
			_acGraphicsIIIIIIIV(graphics, g_x, iY, 4, 40, m_UI, 32, 0xff00);
		}
		if (m_bar_I[0] == 0) {
			int aspw = m_aar_ca[6].getSeqLength(20);
			m_aar_ca[6].drawEntryGraphics(graphics, 20,
					g.m_fI % aspw, iX, iY - 30, 0);
		}
	}

	private void _afV() {
		switch (m_bar_I[0]) {
			case 0:
			case 1:
				animate();
				_cIV(m_bar_I[1] + 0);
				if (g._bcdcdIZ(this, m_dcd, 32)) {
					_bIV(0);
				} else {
					_bIV(1);
				}
				break;
	
			case 2:
				m_WI = 4 - m_VI;
				m_XI = m_WI + 4 - m_VI;
				if (m_XI > 4) {
					m_XI = 4;
				}
				if (m_gZ) {
					if (m_bS >= 4 + m_VI) {
						m_gZ = false;
					} else {
						m_bS++;
					}
				} else {
					if (m_bS <= 4 - m_VI) {
						m_gZ = true;
					} else {
						m_bS--;
					}
				}
				if (m_bS >= 8 && m_hZ) {
					_cIV(m_bar_I[1] + 2);
					_bIV(3);
					m_dcd.m_gI &= -2;
					m_dcd._dIV(0);
					break;
				}
				break;
	
			case 3:
				animate();
				_cIV(m_bar_I[1] + 2);
				if (_bZ()) {
					_bIV(4);
				}
				break;
	
			case 4:
				animate();
				_cIV(m_bar_I[1] + 3);
				if (m_jI >= 110 && m_jI <= 118) {
					return;
				}
				if (Math.abs(m_bI - m_dcd.m_bI) < 2048) {
					int curDir = 1;
					if (m_bar_I[1] == 11) {
						curDir = -1;
					}
					int startX = m_aI + curDir * 4096;
					int endX = m_aI + curDir * 4096 * 7;
					int dx2 = startX + curDir * 4096;
					int dx3 = endX - curDir * 4096;
					if (Math.abs(dx2 - m_dcd.m_aI) <= 6144) {
						_bIV(5);
						if (startX > endX) {
							m_mI = 2;
							m_dcd.m_gI |= 1;
						} else {
							m_mI = 3;
						}
						m_dcd.m_aI = startX;
						m_dcd.m_bI = m_bI + 256;
					} else if (Math.abs(dx3 - m_dcd.m_aI) <= 6144) {
						_bIV(5);
						if (endX > startX) {
							m_mI = 2;
							m_dcd.m_gI |= 1;
						} else {
							m_mI = 3;
						}
						m_dcd.m_aI = endX;
						m_dcd.m_bI = m_bI + 256;
					}
					if (m_bar_I[0] == 5) {
						g.m_arI = 0;
						m_EI = 0;
						m_zI = 0;
						m_xI = (g._cII(2) == 1 ? 384 : -384);
						m_yI = m_xI / 4;
						m_dcd._dIV(102);
						m_ccd = this;
					}
				}
				break;
	
			default:
				break;
		}
	}

	private void _agV() {
		_bIV(2);
		_cIV(m_bar_I[1] + 1);
		m_bS = 4;
		m_VI = 0;
		m_gZ = true;
		m_hZ = false;
		m_XI = -1;
		m_UI = 0;
		if (m_bar_I[1] == 11) {
			m_mI = 2;
			m_dcd.m_gI |= 1;
			m_dcd.m_aI = m_aI + 3072;
		} else {
			m_mI = 3;
			m_dcd.m_aI = m_aI - 3072;
		}
		m_dcd.m_bI = m_bI + 512;
		m_dcd._dIV(101);
	}

	private void _ahV() {
		if (m_bar_I[3] == -1) {
			m_bar_I[3] = g._bII(m_bar_I[2]);
		}
		if (m_bar_I[3] == -1) {
			g._eIV(m_bar_I[1]);
			m_dB = 0;
			return;
		}
		int iFlg = m_bar_I[1] << 2;
		if (m_bar_I[0] != 0) {
			g._eIV(m_bar_I[1]);
			m_dB = 0;
			return;
		}
		d cd = g.m_far_cd[m_bar_I[3]];
		m_aI = cd.m_aI + m_bar_I[4];
		m_bI = cd.m_bI + m_bar_I[5];
		int nx = (m_aI + m_acd.m_aI >> 8) + g.m_bfI;
		int ny = (m_bI + m_acd.m_bI >> 8) + g.m_bgI;
		g.m_Nar_I[iFlg + 0] = nx - m_bar_I[6];
		g.m_Nar_I[iFlg + 1] = ny - m_bar_I[6];
		g.m_Nar_I[iFlg + 2] = nx + m_bar_I[6];
		g.m_Nar_I[iFlg + 3] = ny + m_bar_I[6];
	}

	private void _acdIIV(d cd, int x, int y) {
		m_bar_I[2] = cd.m_dS;
		m_bar_I[4] = x << 8;
		m_bar_I[5] = y << 8;
	}
}
