#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
# Links every source of src/main/java and stubs/ into target/ksrc, less the files named in
# scripts/left-out.txt, and writes target/kotlin-fragments.args: Kotlin compiles the expect
# declarations (files with top-level `expect`) as the common fragment and the rest as android.
set -euo pipefail
BASEDIR="${1:?basedir}"
T="$BASEDIR/target"; K="$T/ksrc"
rm -rf "$K"; mkdir -p "$K"
LEFT="$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASEDIR/scripts/left-out.txt" | grep -v '^$' || true)"
common=(); android=()
for root in src/main/java stubs; do
  [ -d "$BASEDIR/$root" ] || continue
  while IFS= read -r f; do
    if grep -qxF "$root/$f" <<<"$LEFT"; then continue; fi
    mkdir -p "$K/$(dirname "$f")"
    ln -s "$BASEDIR/$root/$f" "$K/$f"
    case "$f" in *.kt)
      if grep -qE '^(@Composable[[:space:]]+)?expect ' "$BASEDIR/$root/$f"; then common+=("common:$K/$f"); else android+=("android:$K/$f"); fi;;
    esac
  done < <(cd "$BASEDIR/$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort)
done
all=$(printf '%s\n' "${common[@]}" "${android[@]}" | paste -sd, -)
printf '%s\n' -Xmulti-platform -Xfragments=common,android -Xfragment-refines=android:common \
  "-Xfragment-sources=$all" > "$T/kotlin-fragments.args"
echo "kotlin-sources: ${#common[@]} common, ${#android[@]} android files; $(grep -c . <<<"$LEFT" || true) left out"
