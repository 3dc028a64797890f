#!/usr/bin/env bash
# Copies src/main/java into TARGETDIR/src-main, less the files and folders the pom's app.leftOut list names
# (paths relative to src/main/java, one per line; a folder leaves out all below it). Both kotlinc and javac
# compile that copy, so a left-out file is out of the build for both.
#   sources.sh BASEDIR TARGETDIR "LEFT-OUT LIST"
set -euo pipefail
base=$1; out=$2; list=${3:-}
dst=$out/src-main
rm -rf "$dst"; mkdir -p "$dst" "$out/android"
printf '%s\n' "$list" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e '/^#/d' -e 's#^#./#' > "$out/android/left-out.txt"
tar -C "$base/src/main/java" --anchored --exclude-from="$out/android/left-out.txt" -cf - . | tar -C "$dst" -xf -
# the Hilt activity component names only the activities that are in the build (see the script's header)
python3 "$base/src/build/hilt-entrypoints.py" "$dst"
echo "sources.sh: $(find "$dst" -type f | wc -l) source files in, $(grep -c . "$out/android/left-out.txt" || true) entries left out"
