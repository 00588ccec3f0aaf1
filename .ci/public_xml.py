#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that src/main/res defines to the id that the
committed R.java gives it, so that aapt's table and R.java agree. Run it after adding a resource."""
import os, re, glob
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(top, 'src/main/res')
rjava = open(os.path.join(top, 'src/main/java/com/drarinix/mobile/etee/R.java'), encoding='utf-8').read()
ids = {}
for block in re.finditer(r'\tpublic static final class (\w+) \{(.*?)\n\t\}', rjava, re.S):
    for name, value in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', block.group(2)):
        ids[(block.group(1), name)] = value
defined = set()
tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
        'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
for f in glob.glob(os.path.join(res, 'values*/*.xml')):
    if f.endswith('public.xml'):
        continue
    text = open(f, encoding='utf-8').read()
    for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
        if tag in tags:
            defined.add((tags[tag], name))
    for kind, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
        defined.add((kind, name))
    for name in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
        defined.add((name[1], name[0]))
for d in glob.glob(os.path.join(res, '*')):
    kind = os.path.basename(d).split('-')[0]
    if kind != 'values':
        for f in os.listdir(d):
            defined.add((kind, f.split('.')[0]))
lines = []
for kind, name in sorted(defined):
    value = ids.get((kind, name.replace('.', '_')))
    if value:
        lines.append('    <public type="%s" name="%s" id="%s" />' % (kind, name, value))
    else:
        print('not in R.java:', kind, name)
with open(os.path.join(res, 'values/public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by .ci/public_xml.py from R.java -->\n<resources>\n')
    out.write('\n'.join(lines) + '\n</resources>\n')
