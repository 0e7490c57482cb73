#!/usr/bin/env python3
"""Writes the plain placeholder art the code names (one solid shape each) as small PNGs.
Run once: python3 tools/placeholders.py (the PNGs are committed)."""
import hashlib, os, struct, zlib

RES = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'res')

def png(path, size, color, shape):
    r, g, b = color
    rows = []
    c = (size - 1) / 2.0
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            inside = (x - c) ** 2 + (y - c) ** 2 <= (size / 2.0) ** 2 if shape == 'circle' else True
            row += bytes([r, g, b, 255 if inside else 0])
        rows.append(bytes(row))
    raw = b''.join(rows)
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)

BLUE, GRAY, RED, GREEN = (25, 131, 209), (165, 165, 165), (208, 64, 64), (18, 160, 90)
FIXED = {'home_pressed': BLUE, 'data_pressed': BLUE, 'my_pressed': BLUE, 'eye_pressed': BLUE,
         'check_press_icon': BLUE, 'circle_press': BLUE, 'repair_rot': RED, 'red_dot': RED,
         'green_dot': GREEN, 'gray_dot': GRAY, 'repair_gray_rot': GRAY}

def colour(name):
    if name in FIXED:
        return FIXED[name]
    if name.endswith('normal'):
        return GRAY
    h = hashlib.md5(name.encode()).digest()
    return (60 + h[0] % 150, 60 + h[1] % 150, 60 + h[2] % 150)

MIPMAPS = '''check_normal_icon check_press_icon cheliang circle_normal circle_press complaint_bg daishoy
data_normal data_pressed daylog_icon engineering_inspection_bg environment_maintenance_bg
environmental_protection_bg eye_pressed eyes_normal fangke gongdan gray_dot green_dot hetong home_normal
home_pressed ic_launcher inseption_report inspection_disitru inspection_icon matter_bg msg_icon my_normal
my_pressed order_maintenance_bg praise_bg red_dot repair_bg repair_gray_rot repair_rot richang rizhi
schedul_icon service_inspection_bg set_icon shebei shenpi shoubao shoufei tousu up_image_icon zhuhucha zuzhi'''.split()

for name in MIPMAPS:
    big = name.endswith('_bg')
    png(os.path.join(RES, 'mipmap-mdpi', name + '.png'), 96 if big else 48, colour(name),
        'square' if big or name == 'up_image_icon' else 'circle')
png(os.path.join(RES, 'drawable', 'download_icon.png'), 48, BLUE, 'circle')
