#!/usr/bin/env python3
"""Make AAR res/ folders readable by Debian's aapt (v1, framework-res of API 29).
usage: ressan.py FRAMEWORK_ATTRS_TXT OUT_ROOT RES_DIR...   (each RES_DIR copied to OUT_ROOT/<parent-name>/res)
Rewrites: <id name=x/> -> <item type="id">; <macro> inlined and dropped; duplicate attrs in a declare-styleable
dropped; android:X attrs/items unknown to API 29 dropped; folders with -v30 or higher dropped; <overlayable> dropped."""
import os, re, sys, shutil, xml.etree.ElementTree as ET

ANDROID = 'http://schemas.android.com/apk/res/android'
for p, u in (('android', ANDROID), ('app', 'http://schemas.android.com/apk/res-auto'),
             ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt'),
             ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(p, u)
fw = set(open(sys.argv[1]).read().split())
out_root = sys.argv[2]
res_dirs = sys.argv[3:]


def api_of(folder):
    m = re.search(r'-v(\d+)(?:$|-)', folder)
    return int(m.group(1)) if m else 0


def unknown_android_ref(text):
    if not text:
        return False
    t = text.strip()
    m = re.match(r'^\?(?:\*?android:)(?:attr/)?([A-Za-z0-9_]+)$', t)
    if m and m.group(1) not in fw:
        return True
    m = re.match(r'^@\*?android:attr/([A-Za-z0-9_]+)$', t)
    return bool(m and m.group(1) not in fw)


# pass 1: macros from every library
macros = {}
compat_attrs = set()
for rd in res_dirs:
    for folder in os.listdir(rd):
        if not folder.startswith('values'):
            continue
        for fn in os.listdir(os.path.join(rd, folder)):
            if not fn.endswith('.xml'):
                continue
            try:
                root = ET.parse(os.path.join(rd, folder, fn)).getroot()
            except ET.ParseError:
                continue
            for el in root.findall('macro'):
                macros[el.get('name')] = (el.text or '').strip()


def inline(text):
    for _ in range(10):
        if not text or '@macro/' not in text:
            return text
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_values(path, dst):
    tree = ET.parse(path)
    root = tree.getroot()
    for el in list(root):
        tag = el.tag
        if tag in ('macro', 'overlayable'):
            root.remove(el)
            continue
        if tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
        if tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        if tag == 'declare-styleable':
            seen = set()
            for a in list(el):
                n = a.get('name', '')
                if n in seen:
                    el.remove(a)
                elif n.startswith('android:') and n[8:] not in fw:
                    # keep the R field name (Styleable_android_X) with a local stand-in attr android_X
                    a.attrib.clear()
                    for c in list(a):
                        a.remove(c)
                    a.set('name', 'android_' + n[8:])
                    compat_attrs.add('android_' + n[8:])
                elif n.startswith('android:'):
                    a.attrib.pop('format', None)
                    for c in list(a):
                        a.remove(c)
                seen.add(n)
        if tag == 'style':
            for it in list(el):
                n = it.get('name', '')
                it.text = inline(it.text)
                if (n.startswith('android:') and n[8:] not in fw) or unknown_android_ref(it.text):
                    el.remove(it)
        else:
            el.text = inline(el.text)
            for it in el:
                it.text = inline(it.text)
        if tag == 'attr' and el.get('name', '').startswith('android:') and el.get('name')[8:] not in fw:
            root.remove(el)
    tree.write(dst, encoding='utf-8', xml_declaration=True)


def fix_xml(path, dst):
    try:
        tree = ET.parse(path)
    except ET.ParseError:
        shutil.copy(path, dst)
        return
    changed = False
    for el in tree.getroot().iter():
        for k in list(el.attrib):
            if k.startswith('{%s}' % ANDROID) and k.split('}')[1] not in fw:
                del el.attrib[k]
                changed = True
            elif unknown_android_ref(el.attrib[k]):
                del el.attrib[k]
                changed = True
            elif '@macro/' in el.attrib[k]:
                el.attrib[k] = inline(el.attrib[k])
                changed = True
            elif el.attrib[k].startswith('@id/'):
                el.attrib[k] = '@+id/' + el.attrib[k][4:]
                changed = True
    if changed:
        tree.write(dst, encoding='utf-8', xml_declaration=True)
    else:
        shutil.copy(path, dst)


for rd in res_dirs:
    name = os.path.basename(os.path.dirname(rd.rstrip('/')))
    od = os.path.join(out_root, name, 'res')
    shutil.rmtree(od, ignore_errors=True)
    for folder in sorted(os.listdir(rd)):
        if api_of(folder) >= 30:
            continue
        os.makedirs(os.path.join(od, folder), exist_ok=True)
        for fn in os.listdir(os.path.join(rd, folder)):
            src, dst = os.path.join(rd, folder, fn), os.path.join(od, folder, fn)
            if folder.startswith('values') and fn.endswith('.xml'):
                fix_values(src, dst)
            elif fn.endswith('.xml'):
                fix_xml(src, dst)
            else:
                shutil.copy(src, dst)

os.makedirs(os.path.join(out_root, '_compat', 'res', 'values'), exist_ok=True)
with open(os.path.join(out_root, '_compat', 'res', 'values', 'compat_attrs.xml'), 'w') as f:
    f.write('<resources>\n')
    for a in sorted(compat_attrs):
        f.write(f'  <attr name="{a}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n')
    f.write('</resources>\n')
