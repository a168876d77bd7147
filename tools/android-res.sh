#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aars into
#   target/classes          : every AAR's classes.jar + libs/*.jar unzipped, plus the R classes
#   target/resources.ap_    : app res + every AAR's res compiled by aapt v1 (for Robolectric)
# Usage: android-res.sh <project.basedir> <project.build.directory> <app package>
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3
APP_RES=${APP_RES:-$BASE/src/main/res}; APP_MANIFEST=${APP_MANIFEST:-$BASE/src/main/AndroidManifest.xml}
AARS=$OUT/aars                       # copy-dependencies output (repository layout)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/r         # R.java (kept for reading; compiled below)
LIBS=$OUT/classes                    # AAR classes and R classes go straight to the output dir
rm -rf "$GEN"; mkdir -p "$GEN" "$LIBS"

# 1. unzip each AAR next to itself (once) and patch aapt2-only syntax that aapt v1 rejects
while IFS= read -r aar; do
  d=${aar%.aar}
  [ -d "$d" ] && continue
  unzip -qo "$aar" 'AndroidManifest.xml' 'R.txt' 'classes.jar' 'libs/*' 'res/*' -d "$d" 2>/dev/null || [ -f "$d/AndroidManifest.xml" ]
  if [ -d "$d/res" ]; then
    # <id name=".."/>  ->  <item type="id" name=".."/> ; no format= on android: attrs in styleables
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt v1 resolves @id/x only if x was already created: turn every reference into @+id/x
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done < <(find "$AARS" -name '*.aar')

# 2. classes, res dirs and R packages of every AAR
res_args=(); pkgs=()
while IFS= read -r man; do
  d=$(dirname "$man")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$LIBS"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
  fi
done < <(find "$AARS" -name AndroidManifest.xml | sort)
rm -f "$LIBS/META-INF/MANIFEST.MF"

# 3. app res, staged: aapt v1 has no "navigation" type -> res/navigation*/ become res/xml*/,
#    @navigation/ becomes @xml/ (R.navigation is added back to R.java below); @id/ -> @+id/
STAGED=$OUT/res-staged
rm -rf "$STAGED"; cp -r "$APP_RES" "$STAGED"
nav_names=()
for nd in "$STAGED"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$STAGED/xml${nd##*/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do nav_names+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
{ grep -rl '@navigation/' "$STAGED" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
find "$STAGED" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
echo "[android-res] $(( ${#res_args[@]} / 2 )) AAR res dirs; R for $APP_PKG and: $extra"

# 4. aapt v1: app res first (with several -S the leftmost wins), then the libraries'
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP_MANIFEST" \
  -S "$STAGED" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

if [ ${#nav_names[@]} -gt 0 ]; then   # R.navigation.x = R.xml.x, as code written for aapt2 expects
  rj="$GEN/${APP_PKG//.//}/R.java"
  { echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${nav_names[@]}" | sort -u); do
      awk -v n="$n" '$1=="int" && $2=="xml" && $3==n {print "        public static final int " n "=" $4 ";"}' "$OUT/R.txt"
    done
    echo "    }"; echo "}"; } > "$rj.nav"
  sed -i '$ d' "$rj"                  # drop the closing brace of class R
  cat "$rj.nav" >> "$rj"; rm "$rj.nav"
fi

# 5. compile the R classes next to the library classes
find "$GEN" -name '*.java' > "$OUT/r-sources.txt"
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
"$JDK/bin/javac" -nowarn -encoding UTF-8 --release 17 -d "$LIBS" @"$OUT/r-sources.txt"
cp "$APP_MANIFEST" "$OUT/AndroidManifest.xml"
echo "[android-res] resources.ap_, classes ($(wc -l < "$OUT/r-sources.txt") R classes) ready"
