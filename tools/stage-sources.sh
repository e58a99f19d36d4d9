#!/bin/bash
# Copies src/main/java into <builddir>/java-src, less the first-commit files named in
# excluded-files.txt (one per line: the path under src/main/java, then the reason; # starts a comment).
# Both kotlinc and javac compile from the copy, so one list keeps a file out of both.
set -euo pipefail
base=$1
build=$2
out=$build/java-src
rm -rf "$out"
mkdir -p "$out"
cp -a "$base/src/main/java/." "$out/"
n=0
while read -r path _; do
  case $path in ''|'#'*) continue ;; esac
  if [ -e "$out/$path" ]; then rm -f "$out/$path"; n=$((n + 1)); fi
done < "$base/excluded-files.txt"
echo "stage-sources.sh: $n files of src/main/java left out (excluded-files.txt)"
