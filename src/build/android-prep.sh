#!/bin/bash
# android-prep.sh BASEDIR BUILDDIR
# 1) each AAR copied to BUILDDIR/aar-files: classes.jar + libs/*.jar unzipped into BUILDDIR/classes,
#    res/ + AndroidManifest.xml + R.txt kept in BUILDDIR/aar/<name>; res made aapt(v1)-readable into BUILDDIR/aar-res
# 2) aapt: app R.java + R.txt + resources apk; rgen.py: R.java for every AAR package from its R.txt
set -euo pipefail
B=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
if [ ! -f "$T/aar/.done" ] || [ -n "$(find "$T/aar-files" -newer "$T/aar/.done" -name '*.aar' | head -1)" ]; then
  rm -rf "$T/aar" "$T/aar-res"; mkdir -p "$T/aar" "$T/classes"
  for f in $(find "$T/aar-files" -name '*.aar' | sort); do
    d="$T/aar/$(basename "$f" .aar)"
    unzip -qq -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes" >/dev/null 2>&1 || true; fi
    done
  done
  aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$T/aar/framework-attrs.txt"
  python3 "$B/src/build/ressan.py" "$T/aar/framework-attrs.txt" "$T/aar-res" $(find "$T/aar" -mindepth 2 -maxdepth 2 -type d -name res | sort)
  touch "$T/aar/.done"
fi
S=(-S "$B/src/main/res")
for r in $(find "$T/aar-res" -mindepth 2 -maxdepth 2 -type d -name res | sort); do S+=(-S "$r"); done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/r-txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${S[@]}" -A "$B/src/main/assets" -I "$FW" \
  -J "$T/generated-sources/r" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"
python3 "$B/src/build/rgen.py" "$T/r-txt/R.txt" "$T/generated-sources/r" $(find "$T/aar" -mindepth 1 -maxdepth 1 -type d | sort)
