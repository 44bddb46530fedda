#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
#  1. extracts classes.jar (+ libs/*.jar) of every AAR dependency:
#       main-scope AARs  -> target/classes       (so kotlinc/javac/surefire see them)
#       test-only AARs   -> target/test-classes
#  2. runs Debian aapt over app res + all AAR res to produce
#       target/generated-sources/r/**/R.java  (app package + every AAR package)
#       target/android/resources.ap_          (binary resources for Robolectric)
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR="${1:?basedir}"
T="$BASEDIR/target"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
MAIN_AARS="$T/aars/main"; ALL_AARS="$T/aars/all"
WORK="$T/android"; EXP="$WORK/exploded"
rm -rf "$WORK" "$T/generated-sources/r"
mkdir -p "$EXP" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

command -v "$AAPT" >/dev/null || { echo "aapt not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# merge one jar into a class dir; META-INF/services files are concatenated, not overwritten
merge_jar() { # jar destdir
  local jar="$1" dest="$2" tmp
  tmp="$(mktemp -d)"
  unzip -q -o "$jar" -d "$tmp" || true; rm -f "$tmp/META-INF/MANIFEST.MF"
  if [ -d "$tmp/META-INF/services" ]; then
    mkdir -p "$dest/META-INF/services"
    for s in "$tmp"/META-INF/services/*; do
      [ -f "$s" ] || continue
      cat "$s" >> "$dest/META-INF/services/$(basename "$s")"; echo >> "$dest/META-INF/services/$(basename "$s")"
    done
    rm -rf "$tmp/META-INF/services"
  fi
  cp -R "$tmp"/. "$dest"/
  rm -rf "$tmp"
}

RES_ARGS=(); PKGS=()
shopt -s nullglob
for aar in "$ALL_AARS"/*.aar; do
  name="$(basename "$aar" .aar)"
  d="$EXP/$name"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'R.txt' 'AndroidManifest.xml' 'res/*' 2>/dev/null || true
  if [ -f "$MAIN_AARS/$name.aar" ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
  [ -f "$d/classes.jar" ] && merge_jar "$d/classes.jar" "$dest"
  for j in "$d"/libs/*.jar; do merge_jar "$j" "$dest"; done
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 + API-29 framework-res cannot resolve attrs newer than API 29 (e.g. android:lStar, API 31)
    { grep -rl 'android:lStar' "$d/res" 2>/dev/null || true; } | xargs -r sed -i '/android:lStar/d'
    # aapt2-only syntax <id name="x"/> -> aapt v1 <item name="x" type="id"/>
    { grep -rlE '<id name=' "$d/res" 2>/dev/null || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g; s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item name="\1" type="id"/>#g'
    RES_ARGS+=(-S "$d/res")
  fi
done

EXTRA=""
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"; fi
APP_RES=(); [ -d "$BASEDIR/src/main/res" ] && APP_RES=(-S "$BASEDIR/src/main/res")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${APP_RES[@]}" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$T/generated-sources/r" \
  -F "$WORK/resources.ap_"

# one copy of each R class: the ones src/main/java holds (with their own ids, pinned by res/values/public.xml) win
( cd "$BASEDIR/src/main/java" && find . -name R.java ) | while read -r r; do rm -f "$T/generated-sources/r/$r"; done

PKG="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -1)"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$WORK/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: $(ls "$ALL_AARS" | wc -l) AARs, R packages: ${EXTRA:-none}"
