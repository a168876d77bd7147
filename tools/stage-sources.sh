#!/usr/bin/env bash
# Stages the sources that the build compiles: src/main/java and every stubs/*/src (the stand-ins),
# less each path listed in build/excluded.txt (one file or folder a line, relative to src/main/java;
# blank lines and lines starting with # are skipped).
# Usage: stage-sources.sh <project.basedir> <staged dir> [excluded list]
set -euo pipefail
BASE=$1; OUT=$2; LIST=${3:-$BASE/build/excluded.txt}
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
for s in "$BASE"/stubs/*/src; do
  [ -d "$s" ] && cp -r "$s/." "$OUT/"
done
if [ -f "$LIST" ]; then
  while IFS= read -r line; do
    line=${line%%#*}; line=$(echo "$line" | xargs)
    [ -n "$line" ] && rm -rf "${OUT:?}/$line"
  done < "$LIST"
fi
echo "[stage-sources] $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files staged"
