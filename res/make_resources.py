#!/usr/bin/env python3
"""Writes every resource file the game reads into the directory of this script (res/).

Placeholder content only: flat-colour boxes for sprites and tiles, a font rasterised from the
DejaVu Sans Bold TTF Debian ships (via a tiny java.awt program, JDK 17), short placeholder texts,
tiny MIDI tunes, 25 small walled levels and a "more games" data file. Layouts follow
/work/shared/notes/RESOURCES.md and the loaders in the game code (g, d, b, SpriteFont).
Deterministic: running it twice gives the same bytes (same JDK/liblzma).
"""
import colorsys, lzma, math, os, struct, subprocess, sys, tempfile, zlib

OUT = os.path.dirname(os.path.abspath(__file__))
FONT_TTF = '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf'
FONT_PX = 11

u8 = lambda v: struct.pack('<B', v & 255)
u16 = lambda v: struct.pack('<H', v & 0xFFFF)
s16 = lambda v: struct.pack('<h', v)
u32 = lambda v: struct.pack('<I', v & 0xFFFFFFFF)
be32 = lambda v: struct.pack('>I', v & 0xFFFFFFFF)


def write(name, data):
    with open(os.path.join(OUT, name), 'wb') as f:
        f.write(data)


# ---------------------------------------------------------------- containers (RESOURCES §2)
def lzpack(entries):
    """LZMA 'alone' pack; bytes 5..12 must hold the real uncompressed size (§2.1)."""
    offs = [0]
    for e in entries:
        offs.append(offs[-1] + len(e))
    raw = u16(len(offs)) + b''.join(u32(o) for o in offs) + b''.join(entries)
    c = bytearray(lzma.compress(raw, format=lzma.FORMAT_ALONE, filters=[
        {'id': lzma.FILTER_LZMA1, 'dict_size': 1 << 20, 'lc': 3, 'lp': 0, 'pb': 2}]))
    c[5:13] = struct.pack('<Q', len(raw))
    return bytes(c)


def mypack(entries):
    """Big-endian length-prefixed pack read by myacStringZZ (/d1, /s), §2.2."""
    return struct.pack('>i', len(entries)) + b''.join(struct.pack('>i', len(e)) + e for e in entries)


def lepack(entries):
    """Uncompressed little-endian pack of /dataIGP (b.loadDataFile)."""
    offs = [0]
    for e in entries:
        offs.append(offs[-1] + len(e))
    return u16(len(offs)) + b''.join(u32(o) for o in offs) + b''.join(entries)


# ---------------------------------------------------------------- PNG (indexed, colour type 3)
def chunk(kind, data):
    return be32(len(data)) + kind + data + be32(zlib.crc32(kind + data))


def png_parts(w, h, pix):
    """Returns (head41, tail): signature+IHDR+PLTE header, and IDAT+IEND. pix = rows of indices."""
    head = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 3, 0, 0, 0))
    idat = zlib.compress(b''.join(b'\0' + bytes(r) for r in pix), 9)
    return head, chunk(b'IDAT', idat) + chunk(b'IEND', b'')


def png(w, h, pix, plte, trns=None):
    head, tail = png_parts(w, h, pix)
    body = chunk(b'PLTE', b''.join(struct.pack('>I', c)[1:] for c in plte))
    if trns is not None:
        body += chunk(b'tRNS', bytes(trns))
    return head + body + tail


class Canvas:
    def __init__(self, w, h, fill=0):
        self.w, self.h = w, h
        self.pix = [[fill] * w for _ in range(h)]

    def rect(self, x, y, w, h, c):
        for yy in range(max(0, y), min(self.h, y + h)):
            for xx in range(max(0, x), min(self.w, x + w)):
                self.pix[yy][xx] = c

    def frame(self, x, y, w, h, c, t=1):
        self.rect(x, y, w, t, c); self.rect(x, y + h - t, w, t, c)
        self.rect(x, y, t, h, c); self.rect(x + w - t, y, t, h, c)

    def tri(self, x, y, w, h, c, left):     # horizontal arrow head in the box
        for yy in range(h):
            span = (h // 2 - abs(yy - h // 2)) * w * 2 // h
            for xx in range(span):
                self.pix[y + yy][x + (w - 1 - xx if left else xx)] = c

    def blit(self, g, x, y, c):             # draws a glyph (see glyphs()) in colour c
        for yy, row in enumerate(g['bits']):
            for xx, v in enumerate(row):
                if v and 0 <= x + xx < self.w and 0 <= y + yy < self.h:
                    self.pix[y + yy][x + xx] = c if v == 1 else 2

    def text(self, s, x, y, c):
        for ch in s:
            g = GLYPHS[ord(ch)]
            self.blit(g, x, y, c)
            x += g['adv']


# ---------------------------------------------------------------- glyphs from DejaVu via java.awt
JAVA = r'''
import java.awt.*; import java.awt.image.*; import java.io.*;
public class Glyphs { public static void main(String[] a) throws Exception {
  Font f = Font.createFont(Font.TRUETYPE_FONT, new File(a[0])).deriveFont(Float.parseFloat(a[1]));
  BufferedImage im = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
  Graphics2D g = im.createGraphics();
  g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
  g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
  g.setFont(f); FontMetrics fm = g.getFontMetrics();
  StringBuilder sb = new StringBuilder();
  for (int c = 32; c < 127; c++) {
    g.setColor(Color.BLACK); g.fillRect(0, 0, 40, 40); g.setColor(Color.WHITE);
    g.drawString(String.valueOf((char) c), 8, 28);
    sb.append(c).append(' ').append(fm.charWidth((char) c));
    for (int y = 0; y < 40; y++) { sb.append(' ');
      for (int x = 0; x < 40; x++) sb.append((im.getRGB(x, y) & 0xFF) > 127 ? '1' : '0'); }
    sb.append('\n');
  }
  System.out.print(sb);
}}
'''


def glyphs():
    """{code: {'bits': rows of 0/1(ink)/2(shadow), 'w', 'dx', 'adv'}} for ASCII 32..126, same height."""
    with tempfile.TemporaryDirectory() as tmp:
        src = os.path.join(tmp, 'Glyphs.java')
        with open(src, 'w') as f:
            f.write(JAVA)
        out = subprocess.run(['java', '-Djava.awt.headless=true', src, FONT_TTF, str(FONT_PX)],
                             check=True, capture_output=True, text=True).stdout
    raw = {}
    for line in out.splitlines():
        p = line.split()
        raw[int(p[0])] = (int(p[1]), p[2:])
    ink = [(y, x) for adv, rows in raw.values() for y in range(40) for x in range(40) if rows[y][x] == '1']
    top, bot = min(y for y, x in ink), max(y for y, x in ink) + 1        # +1 row for the shadow
    res = {}
    for code, (adv, rows) in raw.items():
        xs = [x for y in range(40) for x in range(40) if rows[y][x] == '1']
        left = min([8] + xs)
        right = max([8 + adv] + [x + 1 for x in xs])
        w = right - left + 1                                            # +1 column for the shadow
        bits = [[0] * w for _ in range(bot - top + 1)]
        for y in range(top, bot):
            for x in range(left, right):
                if rows[y][x] == '1':
                    bits[y - top][x - left] = 1
        for y in range(len(bits) - 1, 0, -1):                          # drop shadow down-right
            for x in range(w - 1, 0, -1):
                if bits[y][x] == 0 and bits[y - 1][x - 1] == 1:
                    bits[y][x] = 2
        res[code] = {'bits': bits, 'w': w, 'dx': left - 8, 'adv': right - 8}
    return res


GLYPHS = glyphs()
GH = len(GLYPHS[65]['bits'])                                            # line height


def atlas(max_w, codes):
    """Packs glyphs into rows; returns (w, h, pixel rows, {code: (x, y)})."""
    pos, x, y = {}, 0, 0
    for c in codes:
        g = GLYPHS[c]
        if x + g['w'] > max_w:
            x, y = 0, y + GH
        pos[c] = (x, y)
        x += g['w']
    cv = Canvas(max_w, y + GH)
    for c in codes:
        cv.blit(GLYPHS[c], pos[c][0], pos[c][1], 1)
    return cv.w, cv.h, cv.pix, pos


# ---------------------------------------------------------------- font: /font1_N.png and /d1 #0 (§3.3, §3.5)
# layer/page 0 white (normal), 1 grey (disabled menu rows, m_bca layer 1), 2 yellow (highlighted
# menu row, terminal/radio text), 3 red (IGP entry, HUD warning, speech bubble on white).
FONT_COLOURS = [0xFFFFFF, 0xA8A8A8, 0xFFD800, 0xE02020]
FONT_TRNS = [0]                       # index 0 transparent; 1 = text colour, 2 = black shadow


def font_files():
    codes = list(range(32, 127))      # code 32 = frame 0 (space), 33..126 = frames 1..94
    w, h, pix, pos = atlas(256, codes)
    head, tail = png_parts(w, h, pix)
    c = 3
    head41 = head + be32(3 * c) + b'PLTE'
    shared8 = be32(c) + b'tRNS'
    trns_full = bytes(FONT_TRNS) + b'\xff' * (c - len(FONT_TRNS))
    pages, records = [], b''
    for col in FONT_COLOURS:
        plte = b'\x00\x00\x00' + struct.pack('>I', col)[1:] + b'\x00\x00\x00'
        pcrc, tcrc = be32(zlib.crc32(b'PLTE' + plte)), be32(zlib.crc32(b'tRNS' + trns_full))
        pages.append(head41 + plte + pcrc + shared8 + trns_full + tcrc + tail)
        records += u8(len(FONT_TRNS)) + plte + pcrc + bytes(FONT_TRNS) + tcrc
    for i, p in enumerate(pages):
        write('font1_%d.png' % i, p)
    frames = [(GLYPHS[k]['w'], GH, pos[k][0], pos[k][1]) for k in codes]
    parts = [(0, -1, 0, 0)] + [(k - 32, GLYPHS[k]['dx'], 0, 0) for k in codes[1:]]   # part0 dx = spacing
    spr = sprite_tables(1, frames, parts, [len(parts)], [(0, 1, 0, 0, 0)], [1])
    spr += u32(0x20000000) + u8(len(FONT_COLOURS)) + u8(c) + u16(len(tail)) + head41 + shared8 + tail + records
    char_index = bytearray(256)
    for b in range(33, 256):
        char_index[b] = b - 32 if b < 127 else ord('?') - 32
    cos = b''.join(s16(int(math.floor(256 * math.cos(math.radians(i)) + 0.5))) for i in range(181))
    write('d1', mypack([spr, b'', bytes(char_index), b'', b'', cos]))


# ---------------------------------------------------------------- sprites (§3.1, §3.4)
def sprite_tables(ftype, frames, parts, entries, cells, seqs):
    """frames (w,h[,ax,ay]); parts (frame,dx,dy,flags); entries = part counts;
    cells (entry,duration,dx,dy,flags); seqs = cell counts. Ends with the 2 unused bytes."""
    b = bytearray(u8(ftype)) + u16(len(frames))
    if ftype == 1:
        b += bytes(f[2] for f in frames) + bytes(f[3] for f in frames)
    b += bytes(f[0] for f in frames) + bytes(f[1] for f in frames)
    b += u16(len(parts))
    for k in range(4):
        b += bytes(p[k] & 255 for p in parts)
    b += u16(len(entries)) + bytes(entries)
    b += u16(len(cells))
    for k in range(5):
        b += bytes(c[k] & 255 for c in cells)
    b += u16(len(seqs)) + bytes(seqs) + b'\0\0'
    return bytes(b)


def build_sprite(frames, pixels, parts_of_entry, layers, duration=1, steps={}):
    """steps = {sequence: (dx, dy)}: its 16 cells move the object 0..15 times (dx, dy), kept when it loops."""
    parts = [parts_of_entry(i) for i in range(256)]
    cells = [(0, duration, 0, 0, 0)] * 4096
    for seq, (dx, dy) in steps.items():
        cells[seq * 16:seq * 16 + 16] = [(0, duration, dx * k, dy * k, 0) for k in range(16)]
    b = sprite_tables(0, [f[:2] for f in frames], parts, [1] * 256, cells, [16] * 256)
    b += u32(0x01000000) + u16(0x8888) + u8(len(layers)) + u8(len(layers[0]))
    for pal in layers:
        b += b''.join(u32(c) for c in pal)
    b += u16(0x5602)
    for px in pixels:
        b += u16(len(px)) + px
    return b


def slot_colour(slot):
    r, g, b = colorsys.hsv_to_rgb((slot * 0.61803398875) % 1.0, 0.85, 1.0)
    return (int(r * 255) << 16) | (int(g * 255) << 8) | int(b * 255)


def box_pixels(w, h):
    return bytes(1 if x < 2 or y < 2 or x >= w - 2 or y >= h - 2 else 2 for y in range(h) for x in range(w))


# main box per slot: (w, h, dx, dy); default a 16x16 box centred on the object's position
SIZES = {0: (16, 24, -8, -12), 53: (96, 48, -48, -24), 54: (128, 48, -64, -24),
         55: (64, 24, -32, -12), 56: (8, 8, -4, -4)}


def box_sprite(slot):
    """3 layers (normal, lighter, darker), colours: transparent, outline, translucent fill.
    Frame 0 = the slot's box, frame 1 = 16x16 box. Slot 3 entry 0 is the 240x32 HUD bar."""
    w, h, dx, dy = SIZES.get(slot, (16, 16, -8, -8))
    rgb = slot_colour(slot)
    light = lambda c, f: sum(int(((c >> s) & 255) * (1 - f) + 255 * f) << s for s in (0, 8, 16))
    dark = lambda c, f: sum(int(((c >> s) & 255) * f) << s for s in (0, 8, 16))
    layers = [[0, 0xFF000000 | c, 0x60000000 | c] for c in (rgb, light(rgb, 0.5), dark(rgb, 0.5))]
    frames = [(w, h), (16, 16)]
    if slot == 3:
        frames[0], dx, dy = (240, 32), 0, -32
        part = lambda i: (0, dx, dy, 0) if i == 0 else (1, -8, -8, 0)
    else:
        part = lambda i: (0, dx, dy, 0)
    # a fire (slot 10) burns 48 frames: it spreads at its 35th and burns its tile at its 40th;
    # the wandering creature (slot 27) walks with animations 4-7 (up, down, left, right)
    steps = {4: (0, -1), 5: (0, 1), 6: (-1, 0), 7: (1, 0)} if slot == 27 else {}
    return build_sprite(frames, [box_pixels(*f) for f in frames], part, layers, 3 if slot == 10 else 1, steps)


TILE_COLOURS = [(0x3A5A3A, 0x8C8C8C), (0x4A4030, 0x9C7C5C), (0x30404A, 0x7C8CA0), (0x2A2A2A, 0x6C6C4C)]


GRASS, GRASS_EDGE = 2, 3                                    # tile ids of cell types 6 and 7 (hiding places)


def tileset(group):
    """Slot 57: entry = tile id; tile 1 = wall (frame 1), tiles 2/3 = grass (frame 2), other ids = floor (frame 0)."""
    floor, wall = TILE_COLOURS[group]
    return build_sprite([(16, 16)] * 3, [bytes([0] * 256), bytes([1] * 256), bytes([2] * 256)],
                        lambda i: ({1: 1, GRASS: 2, GRASS_EDGE: 2}.get(i, 0), 0, 0, 0),
                        [[0xFF000000 | floor, 0xFF000000 | wall, 0xFF2E8B2E]] * 3)


def sprite_packs():
    spr = lambda slots: [box_sprite(s) for s in slots]
    write('l', lzpack(spr([53])))
    write('d2', lzpack(spr([54, 55])))
    write('a', lzpack(spr([56])))
    write('d3', lzpack(spr([0]) + [b''] * 21))              # + empty remap tables 1..21
    write('d4', lzpack(spr(range(1, 8))))
    write('d5', lzpack(spr(range(8, 16)) + [b''] * 5))      # + empty remaps 1..5 of slot 15
    write('d6', lzpack(spr(range(16, 22))))
    write('d7', lzpack(spr(range(22, 31))))
    write('d8', lzpack(spr(range(31, 36))))
    write('d9', lzpack(spr(range(36, 51)) + [b'']))         # + empty remap 1 of slot 38
    types = bytes([0, 3, 6, 7] + [0] * 252)                 # tile-type table: wall (3), grass (6), grass edge (7)
    write('d10', lzpack([e for g in range(4) for e in (tileset(g), types)]))
    # tile variants (a column of 15 rows; row v+1 = variant v): 0-8 grass, 9-11 grass edge, 12-13 burnt ground
    variants = bytes([0] + [GRASS] * 9 + [GRASS_EDGE] * 3 + [0, 0])
    write('d12', lzpack([e for g in range(3) for e in (variants, bytes([1, 15]))]))


# ---------------------------------------------------------------- texts (/s, §5)
NPC_LINE = 525
TEXTS = {
    0: 'Main menu', 1: 'New game', 2: 'Continue', 3: 'Options', 4: 'About', 5: 'Exit',
    6: 'Sound: on', 7: 'Sound: off', 8: 'Reset progress', 9: 'Help',
    10: 'Reset all progress?', 11: 'Yes', 12: 'No', 13: 'Progress reset',
    14: 'Start a new game?\nCheckpoint will be lost.', 15: 'Yes', 16: 'No',
    17: 'Start this chapter?\nCheckpoint will be lost.', 18: 'Yes', 19: 'No', 20: 'Resume',
    21: 'Exit the game?', 22: 'Yes', 23: 'No', 24: 'Quit to main menu?', 25: 'Yes', 26: 'No',
    27: 'Enable sound?', 28: 'Yes', 29: 'No', 30: 'Restart',
    31: 'Restart from checkpoint?', 32: 'Yes', 33: 'No', 34: 'Back', 35: 'Select',
    36: 'Main menu', 37: 'Continue', 38: 'Item 4', 39: 'More games', 40: 'Game over',
    41: 'Press any key', 42: 'Loading', 43: 'The end', 44: 'Checkpoint',
    45: 'Placeholder build\nno original assets', 46: 'Placeholder', 47: 'New objective:',
    48: 'Firearm', 49: 'Tool', 50: 'Explosive', 51: 'Companion lost', 53: 'Press 0 to skip',
    56: 'Health is full', 57: 'Collected', 58: 'Collectible', 59: 'Item 4 done',
    60: 'Found: firearm', 62: 'Found: tool', 68: 'Found', 69: 'Chapters',
    79: 'Chapter unlocked:', 80: 'Objective complete', 96: 'Boss', 97: 'Static',
    98: 'Radio message 1', 99: 'radio words go here', 100: 'Radio message 3',
    101: 'Signal', 102: 'Enter', 417: 'Help', 425: 'Help 3', 429: 'Help 4', 433: 'Help 5',
    435: 'Help 6', 437: 'Thanks for playing', 438: 'About', 439: 'Placeholder build',
    440: 'Version ', NPC_LINE: 'Hello! I am a test person.',
    150: 'Reach the marked spot', 151: 'The beast is beaten', 200: 'Something has changed.',
    202: 'A radio. Let me tune it.', 204: 'Follow me.', 205: 'They went on ahead.',
}
TEXTS.update({70 + i: 'Chapter %d' % (i + 1) for i in range(9)})
TEXTS.update({i: '*' for i in range(448, 525, 10)})          # About page separators


def text_table():
    blob, ends = b'', []
    for i in range(NPC_LINE + 1):
        s = TEXTS.get(i, 'T%d' % i).encode('ascii')
        assert s and all(b >= 32 or b == 10 for b in s)
        blob += s + b'\0'
        ends.append(len(blob))
    assert len(blob) <= 65535
    write('s', mypack([blob, u16(len(ends)) + b''.join(u16(e) for e in ends)]))


# ---------------------------------------------------------------- levels (/d13, §4.2, §4.4), dialogue (/d11, §4.3)
MW, MH = 20, 20
px = lambda t: t * 16 + 8                                   # tile -> pixel centre


def obj(kind, oid, x, y, params, path=()):
    """Level object record; path = (dx, dy, value) points (a guard's waypoints: offset, frames to wait)."""
    return (u8(4 + len(params)) + b''.join(s16(v) for v in (kind, oid, x, y, *params))
            + s16(len(path)) + b''.join(s16(v) for p in path for v in p))


# ---- scene scripts: scenes(*(id, entries)); entry(type 1 camera / 2 bound object / 0 plain, flags, id, keys)
def scenes(*table):
    head = u8(len(table)) + b''.join(s16(sid) + u8(len(es)) for sid, es in table)
    return head + b''.join(e for sid, es in table for e in es)


def entry(kind, flags, oid, keys):
    """keys = [(frame, [command bytes, ...])], frames strictly increasing."""
    b = u8(kind) + u8(flags) + (s16(oid) if kind in (2, 3) else b'') + s16(len(keys))
    return b + b''.join(s16(f) + u8(len(cs)) + b''.join(cs) for f, cs in keys)


op = lambda code, *args: u8(code) + b''.join(s16(v) for v in args)
CAMERA, MOVE, LINE, SPEAKER, CARD, OBJECT_MSG = 11, 21, 100, 101, 104, 35
CMD1, CMD2, CMD3 = 37, 38, 39                               # story command with 1, 2 or 3 arguments

# level object types (g._ZV): 0 decor, 2 operable, 6 rock, 9 whispers, 11 area command, 12 marker, 13 drop-off,
# 14 area story command, 16 objective, 17 scene, 21 person, 22 guard, 23 animal, 24 smoke, 25 snake,
# 26 explosive crate, 27 trap, 28 pickup, 29 wandering creature, 46 switch, 47 action-key command,
# 50 tree (params[0] bit 1: fallen, a log to cross), 51 block, 60 area, 61 light holder.
# The start (column 4, row 4) and the way to the exit (columns 11-12, rows 3-4) stay clear: things lie
# below row 6 or right of the exit.
LEVELS = {
    1: [  # objective 7: allowed at the start, given across row 8, completed off-screen at columns 17-18
        obj(14, 310, 48, 48, [3, 48, 48, 0, 10, 7, 0]),
        obj(16, 311, 16, 128, [1, 288, 16, 7, 3, 0, 1, 312]),
        obj(14, 313, 16, 128, [3, 288, 16, 0, 31, 150, 0]),
        obj(11, 312, 272, 176, [1, 32, 32, -10]),
        obj(14, 314, 272, 176, [3, 32, 32, 0, 31, 150, 1]),
        obj(2, 70, px(3), px(11), [0]),                     # operate it with 5
        obj(46, 71, px(5), px(14), [5, 0, 3, 0]),           # switch: slides the blocks of area 5 right
        obj(60, 5, 128, 208, [48, 32]),
        obj(51, 72, px(9), px(13), [4, 0]),
        obj(51, 76, px(12), px(16), [0, 0]),                # a block to push
        obj(0, 73, px(3), px(17), [0, 8, 60]),              # water: 5 beside it heals
        obj(47, 74, 112, 272, [32, 32, 200]),               # 5 here: checkpoint notice
        obj(0, 75, 128, 288, [0, 6, 0]),
        obj(28, 381, px(12), px(9), [5]), obj(28, 382, px(14), px(9), [5]), obj(28, 383, px(16), px(9), [5]),
        obj(14, 340, 16, 240, [3, 32, 32, 0, 170, 0, 0]),   # countdown, then the terminal (5 at its console)
        obj(47, 341, 240, 256, [32, 32, 171]),
        obj(0, 342, 256, 272, [0, 6, 0]),
    ],
    2: [
        obj(28, 102, px(2), px(8), [2]),                    # the tool, then the rock it clears (marker first)
        obj(12, 77, 192, 112, [1, 32, 32, 76]),
        obj(6, 76, px(16), px(8), [999]),
        obj(50, 78, px(3), px(11), [1, 0]),                 # a tree to push over (falls right)
        obj(50, 79, px(3), px(14), [3, 0]),                 # a fallen log to cross
        obj(21, 60, px(14), px(12), [-1, 10, 61, 1, 0]),    # a companion to carry to drop-off 61
        obj(12, 62, 208, 176, [1, 64, 48, 60]),
        obj(13, 61, px(16), px(17), [1, 0, 0, -1]),
        obj(21, 63, px(5), px(17), [-1, 2, 0, 1]),          # actor of scene 5
        obj(17, 320, 16, 256, [3, 48, 48, 5, 1, 0, -1]),
        obj(9, 360, px(16), px(4), [3, -40, -40, 80, 80, 0, -20, 2]),   # whispers
        obj(25, 82, px(10), px(17), [0, 0, -1]),            # snake in its hole
        obj(29, 83, px(8), px(8), [0, -1]), obj(0, 84, 0, 0, [0, 27, -1]),   # wandering creature (+ its sprite)
    ],
    3: [  # the boss, 40 columns wide: its first trap (the captive's carrier) far right, two more at column 18
        obj(27, 87, px(38), px(10), [2]), obj(27, 88, px(18), px(13), [2]), obj(27, 89, px(18), px(17), [2]),
        obj(21, 84, px(36), px(13), [2, 0, 0, 1, 0]),       # the captive, carried once command 100 runs
        obj(26, 86, px(3), px(9), [0]),                     # the explosive crate, out of every head's reach
        obj(0, 85, 0, 0, [0, 30, -1]),
        obj(11, 90, 16, 176, [3, 144, 16, 100]),            # row 11: the boss takes the captive
    ],
    4: [
        obj(11, 95, 80, 112, [3, 48, 64, -2]),              # sets the grass at columns 5-6 on fire
        obj(23, 80, px(11), px(14), [0, -1, 0, 0, 2]),      # charging animal
        obj(60, 6, 224, 224, [80, 80]), obj(24, 81, px(16), px(16), [0, 6, 0, 3]),   # smoke, kept to its corner
    ],
    5: [obj(17, 330, 16, 208, [3, 64, 32, 1, 1, 0, -1]), obj(0, 331, px(2), px(15), [0, 41, 0])],   # the radio
    7: [obj(17, 321, 128, 272, [3, 48, 32, 6, 1, 1, -1])],   # weather (scene 6, in the background)
    16: [obj(22, 89, px(9), px(15), [0, 3], [(0, 0, 20), (112, 0, 20)])],   # a guard on patrol below the grass
    17: [obj(22, 73, px(10), px(12), [2, 1], [(0, 0, 50)])],                # a guard on watch, facing down
    18: [obj(61, 371, px(10), px(13), [0, 0]), obj(17, 375, 16, 144, [3, 288, 16, 2, 1, 1, -1])],   # cave lights
}
GRASS_AREAS = {4: (1, 7, 6, 9), 16: (9, 11, 16, 12)}        # columns c0..c1, rows r0..r1; the edge row below
SCRIPTS = {
    1: scenes((0, [entry(1, 0, None, [(0, [op(CAMERA, 0, 0), op(SPEAKER, 1), op(LINE, 200)]),
                                      (30, [op(CAMERA, 80, 0)])])])),
    2: scenes((5, [entry(1, 1, None, [(0, [op(CAMERA, 0, 0)]), (40, [op(CAMERA, 80, 0)])]),
                   entry(2, 1, 63, [(0, [op(MOVE, px(5), px(17)), op(SPEAKER, 63), op(LINE, 204), op(CMD2, 120, 3)]),
                                    (40, [op(MOVE, px(8), px(17)), op(CARD, 205, 40)])])])),
    3: scenes((0, [entry(0, 0, None, [(0, [op(CMD3, 31, 151, 1)])])])),
    5: scenes((1, [entry(1, 0, None, [(0, [op(CAMERA, 0, 0), op(SPEAKER, 1), op(LINE, 202)]),
                                      (10, [op(CMD1, 150)])])])),
    7: scenes((6, [entry(0, 0, None, [(0, [op(CMD1, -3)]), (30, [op(CMD1, -6)]), (60, [op(CMD1, 70)]),
                                      (64, [op(CMD1, 71)]), (90, [op(CMD3, 75, 0, 30)]), (150, [op(CMD1, 71)]),
                                      (200, [op(CMD1, -4)])])])),
    18: scenes((2, [entry(0, 0, None, [(0, [op(CMD3, 75, 0, 30), op(OBJECT_MSG, 1, 72, 0)]),   # a light a frame:
                                       (5, [op(OBJECT_MSG, 371, 72, 1)])])])),                # each takes a free slot
}


def level(n):
    w = 40 if n == 3 else MW                                # map 3 leaves room between the boss's traps
    tiles = bytearray(1 if x in (0, w - 1) or y in (0, MH - 1) else 0 for y in range(MH) for x in range(w))
    if n in GRASS_AREAS:
        c0, r0, c1, r1 = GRASS_AREAS[n]
        for y in range(r0, r1 + 2):
            for x in range(c0, c1 + 1):
                tiles[y * w + x] = GRASS if y <= r1 else GRASS_EDGE
    target = n + 1 if n < 24 else 1000
    objs = obj(20, 1, px(4), px(4), [1])                     # player start, facing 1
    # type 10 -> d kind 30 exit: flags 1 (active), area 32x32 px, target map, x, y, facing
    objs += obj(10, 900, 11 * 16, 3 * 16, [1, 32, 32, target, px(4), px(4), 1])
    if n == 0:
        for i, item in enumerate([1, 2, 3, 5, 100, 101]):   # type 28 -> d kind 11 pickup
            objs += obj(28, 101 + i, px(4 + 2 * i), px(7), [item])
        objs += obj(21, 50, px(8), px(2), [1, 2, 0, 1])      # type 21 -> d kind 4 person, key 1
    objs += b''.join(LEVELS.get(n, []))
    return bytes(tiles), bytes([w, MH]), objs, SCRIPTS.get(n, b'\0')


def level_packs():
    lv = [level(n) for n in range(25)]
    write('d13', lzpack([l[k] for k in range(4) for l in lv]))
    # chapter slot 0, person key 1: one line (rtype 2, mode 0) = text NPC_LINE
    table = u8(0) + s16(0) + s16(0) + u8(0) + s16(1) + s16(1) + u8(0) + s16(2) + s16(0) + s16(NPC_LINE)
    write('d11', lzpack([table]))


# ---------------------------------------------------------------- sounds (/snd, §6)
def midi(seed):
    notes = [60 + (seed * 5 + k * (3 + seed % 4)) % 19 for k in range(3 + seed % 3)]
    trk = b'\x00\xc0' + bytes([(seed * 7) % 8 * 8])          # program change
    for n in notes:
        trk += b'\x00\x90' + bytes([n, 90]) + b'\x30\x80' + bytes([n, 0])
    trk += b'\x00\xff\x2f\x00'
    return b'MThd' + struct.pack('>IHHH', 6, 0, 1, 96) + b'MTrk' + be32(len(trk)) + trk


def sounds():
    amr = b'#!AMR\n' + b'\x7c' * 10                           # header + 10 silent (NO_DATA) frames
    write('snd', lzpack([amr] * 6 + [midi(i) for i in range(6, 18)]))


# ---------------------------------------------------------------- /g splash
def splash():
    cv = Canvas(240, 320, 0)
    cv.frame(0, 0, 240, 320, 1, 4)
    cv.text('Placeholder', 120 - sum(GLYPHS[ord(c)]['adv'] for c in 'Placeholder') // 2, 154, 3)
    write('g', png(240, 320, cv.pix, [0x102030, 0x4080A0, 0, 0xFFFFFF]))


# ---------------------------------------------------------------- /dataIGP (§7, b.loadStep)
IGP_STRINGS = ['PROMO GAME 1', 'PROMO GAME 2', 'PROMO GAME 3', 'OPERATOR PROMO', 'DEMO GAME',
               'NEW GAMES', 'BEST SELLERS', 'MORE GAMES', 'PRESS 5 TO VISIT', 'PRESS 5 TO GET IT',
               'NEW GAME 1', 'NEW GAME 2', 'NEW GAME 3', 'NEW GAME 4', 'ALL NEW GAMES',
               'BEST GAME 1', 'BEST GAME 2', 'BEST GAME 3', 'BEST GAME 4', 'ALL BEST SELLERS',
               'GAME OF THE WEEK', 'ACTION', 'OPERATOR PORTAL', 'TRY THE DEMO']


def igp_image(w, h, colour, label=''):
    cv = Canvas(w, h, 1)
    cv.frame(0, 0, w, h, 3, 2)
    if label:
        cv.text(label, (w - sum(GLYPHS[ord(c)]['adv'] for c in label)) // 2, (h - GH) // 2, 3)
    p = png(w, h, cv.pix, [0, colour, 0, 0xFFFFFF], [0])
    return u16(len(p)) + p


def igp_arrow(left, colour):
    cv = Canvas(12, 16, 0)
    cv.tri(0, 0, 12, 16, 1, left)
    p = png(12, 16, cv.pix, [0, colour], [0])
    return u16(len(p)) + p


def data_igp():
    data = b''.join(s.encode('ascii') + b'\0' for s in IGP_STRINGS)
    ends, e = [], 0
    for s in IGP_STRINGS[:-1]:
        e += len(s) + 1
        ends.append(e)
    e0 = u16(0) + u16(len(data)) + data + u16(0) + u16(len(IGP_STRINGS)) + b''.join(u16(v) for v in ends)
    codes = list(range(32, 127))
    w, h, pix, pos = atlas(128, codes)                       # coordinates are signed bytes (<128)
    assert h < 128
    sheet = png(w, h, pix, [0, 0xFFFFFF, 0], [0])            # entry 1 is recoloured red by b
    table = b''.join(bytes([c, pos[c][0], pos[c][1], GLYPHS[c]['w'], GH]) for c in codes)
    e1 = u16(len(sheet)) + sheet + u16(len(table)) + table
    e2 = (igp_arrow(True, 0xFF0000) + igp_arrow(True, 0xFFFFFF) + igp_arrow(False, 0xFF0000)
          + igp_arrow(False, 0xFFFFFF) + igp_image(24, 18, 0x00A000, 'OK') + igp_image(24, 18, 0xA00000, '<')
          + igp_image(64, 48, 0x606060, 'GAME') + igp_image(24, 24, 0x806000, '5'))
    items = [igp_image(96, 64, 0x2060C0 + 0x300000 * i, 'GAME %d' % (i + 1)) for i in range(3)]
    e6, e7 = igp_image(96, 64, 0xC08020, 'PROMO'), igp_image(96, 64, 0x20A060, 'DEMO')
    cat = lambda n, col: b''.join(igp_image(24, 24, col, str(i + 1)) for i in range(n))
    write('dataIGP', lepack([e0, e1, e2] + items + [e6, e7, cat(4, 0x2080C0), cat(4, 0xC04080), cat(3, 0x80C040)]))


def main():
    font_files()
    sprite_packs()
    text_table()
    level_packs()
    sounds()
    splash()
    data_igp()
    for n in sorted(os.listdir(OUT)):
        if not n.endswith('.py'):
            print('%-20s %7d' % (n, os.path.getsize(os.path.join(OUT, n))))


if __name__ == '__main__':
    main()
