#!/usr/bin/env bash
# Android build steps for a plain-Maven build; run by exec-maven-plugin in generate-sources.
# Needs Debian packages: aapt (gives aapt2), android-framework-res, unzip; and a JDK (java).
#  1. reads the AAR list written by dependency:build-classpath (all scopes, transitive)
#  2. jetifies AARs (and the jars in target/jetify-jars) that still name android.support.*
#  3. unpacks each AAR to target/aar/<name>/ and extracts its classes.jar (+ libs/*.jar)
#     into target/classes, which is on the compile and test class path
#  4. aapt2 compile each res/ folder, aapt2 link against framework-res.apk (API 29):
#     R.java for the app and every AAR package (--extra-packages) + target/android/resources.ap_
#  5. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
AAPT2=$1; FRAMEWORK=$2; PKG=$3; MANIFEST=$4; APPRES=$5; AARLIST=$6; TARGET=$7; CLASSES=$8; RDIR=$9; TESTOUT=${10}

AARDIR=$TARGET/aar; JETDIR=$TARGET/aar-jetified; OUT=$TARGET/android; FLAT=$OUT/flat
HERE="$(cd "$(dirname "$0")" && pwd)"
for t in "$AAPT2" unzip java; do command -v "$t" >/dev/null || { echo "$t not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

IFS=: read -r -a aars < "$AARLIST" || true   # no trailing newline => read returns 1
jars=("$TARGET"/jetify-jars/*.jar)
# the set of AARs changed (version bump, dependency removed): drop everything unpacked before
if ! cmp -s "$AARLIST" "$OUT/aar-list.prev" 2>/dev/null; then
  rm -rf "$AARDIR" "$JETDIR" "$FLAT" "$CLASSES"
fi
mkdir -p "$AARDIR" "$JETDIR" "$FLAT" "$CLASSES" "$OUT"

# 2. jetify pre-AndroidX libraries: they name android/support/ and never androidx/
#    (androidx.core itself keeps a few android.support.v4 AIDL classes, so it must be left alone)
jet=()
for f in "${aars[@]}"; do
  n=$(basename "$f" .aar)
  [ -f "$JETDIR/$n.checked" ] && continue
  tmp="$JETDIR/$n.tmp"
  if unzip -p "$f" classes.jar > "$tmp.jar" 2>/dev/null && unzip -p "$tmp.jar" > "$tmp.bytes" 2>/dev/null \
     && grep -qa 'android/support/' "$tmp.bytes" && ! grep -qa 'androidx/' "$tmp.bytes"; then
    jet+=("$f" "$JETDIR/$n.aar")
  fi
  rm -f "$tmp.jar" "$tmp.bytes"; touch "$JETDIR/$n.checked"
done
for f in "${jars[@]}"; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .jar)
  [ -f "$JETDIR/$n.jar" ] || jet+=("$f" "$JETDIR/$n.jar")
done
if [ ${#jet[@]} -gt 0 ]; then
  echo "jetifying: ${jet[*]}"
  java -cp "$TARGET/jetifier/*" "$HERE/Jetify.java" "${jet[@]}"
fi
for f in "${jars[@]}"; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .jar)
  [ -f "$JETDIR/$n.done" ] && continue
  unzip -qo "$JETDIR/$n.jar" -d "$CLASSES" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]
  touch "$JETDIR/$n.done"
done

# 3. + 4a. unpack, extract classes, aapt2 compile (once per AAR)
resargs=(); extra=()
for f in "${aars[@]}"; do
  n=$(basename "$f" .aar); d="$AARDIR/$n"
  [ -f "$JETDIR/$n.aar" ] && f="$JETDIR/$n.aar"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" "$FLAT/$n.zip"; mkdir -p "$d"
    unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' >/dev/null 2>&1 || [ $? -eq 11 ]
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' >/dev/null 2>&1 || [ $? -eq 11 ]
    done
    if [ -d "$d/res" ]; then "$AAPT2" compile --dir "$d/res" -o "$FLAT/$n.zip"; fi
    touch "$d/.done"
  fi
  [ -f "$FLAT/$n.zip" ] && resargs+=(-R "$FLAT/$n.zip")   # libraries first, app last: last overlay wins
  if [ -f "$d/AndroidManifest.xml" ] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then
    lp=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$lp" ] && [ "$lp" != "$PKG" ] && extra+=("$lp")
  fi
done
extrap=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

# 4b. app resources + link
rm -rf "$RDIR" "$FLAT/app.zip"; mkdir -p "$RDIR" "$TESTOUT/com/android/tools"
"$AAPT2" compile --dir "$APPRES" -o "$FLAT/app.zip"
"$AAPT2" link -o "$OUT/resources.ap_" -I "$FRAMEWORK" --manifest "$MANIFEST" \
  --auto-add-overlay "${resargs[@]}" -R "$FLAT/app.zip" \
  --java "$RDIR" --extra-packages "$extrap"
# the tree holds its own copy of the Manifest class that aapt2 writes for the declared permission
rm -f "$RDIR/$(echo "$PKG" | tr . /)/Manifest.java"
cp "$AARLIST" "$OUT/aar-list.prev"

# 5. Robolectric reads this from the test class path (keys read by 4.18.1's DefaultManifestFactory)
cat > "$TESTOUT/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
