#!/usr/bin/env python3
"""R.java per library package: the symbols of the library's R.txt, with the values aapt gave the app (app R.txt).
usage: rgen.py APP_R_TXT OUT_DIR AAR_DIR...   (an AAR_DIR holds the AAR's AndroidManifest.xml and R.txt)"""
import os, re, sys

table = {}
for line in open(sys.argv[1]):
    p = line.split(' ', 3)
    if len(p) == 4:
        table[(p[1], p[2])] = (p[0], p[3].strip())
pkgs = {}
for d in sys.argv[3:]:
    rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.exists(man)):
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    if not m:
        continue
    types = pkgs.setdefault(m.group(1), {})
    missing = 0
    for line in open(rtxt):
        p = line.split(' ', 3)
        if len(p) != 4:
            continue
        val = table.get((p[1], p[2]))
        if val is None:  # dropped by ressan.py (e.g. defined only in -v31 folders): keep the field so code links
            missing += 1
            val = (p[0], '{ }' if p[0] == 'int[]' else '0')
        types.setdefault(p[1], {})[p[2]] = val
    if missing:
        print(f'rgen: {m.group(1)}: {missing} symbols not in the app table, set to 0', file=sys.stderr)
for pkg, types in pkgs.items():
    if not types:
        continue
    pdir = os.path.join(sys.argv[2], *pkg.split('.'))
    os.makedirs(pdir, exist_ok=True)
    with open(os.path.join(pdir, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for t in sorted(types):
            f.write(f'  public static final class {t} {{\n')
            for name, (jt, val) in sorted(types[t].items()):
                f.write(f'    public static final {jt} {name} = {val};\n')
            f.write('  }\n')
        f.write('}\n')
