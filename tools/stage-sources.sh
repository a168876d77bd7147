#!/usr/bin/env bash
# Stages the sources that the build compiles: src/main/java and every stubs/*/src (the stand-ins),
# less each path listed in build/excluded.txt (one file or folder a line, relative to src/main/java;
# blank lines and lines starting with # are skipped).
# The tests are staged the same way: src/test/kotlin less build/excluded-tests.txt (paths relative
# to src/test/kotlin), for tests that wait on files still left out.
# Usage: stage-sources.sh <project.basedir> <staged dir> [excluded list] [staged test dir]
set -euo pipefail
BASE=$1; OUT=$2; LIST=${3:-$BASE/build/excluded.txt}; TEST_OUT=${4:-}
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
for s in "$BASE"/stubs/*/src; do
  [ -d "$s" ] && cp -r "$s/." "$OUT/"
done
drop() {  # drop <dir> <list>: removes each listed path from dir
  [ -f "$2" ] || return 0
  while IFS= read -r line; do
    line=${line%%#*}; line=$(echo "$line" | xargs)
    if [ -n "$line" ]; then rm -rf "${1:?}/$line"; fi
  done < "$2"
}
drop "$OUT" "$LIST"
if [ -n "$TEST_OUT" ]; then
  rm -rf "$TEST_OUT"; mkdir -p "$TEST_OUT"
  [ -d "$BASE/src/test/kotlin" ] && cp -r "$BASE/src/test/kotlin/." "$TEST_OUT/"
  drop "$TEST_OUT" "$BASE/build/excluded-tests.txt"
fi
echo "[stage-sources] $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files staged"
