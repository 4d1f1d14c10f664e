#!/bin/sh
# Unpacks the support library AARs into target/classes and makes R.java from the app's and their
# resources with Debian's aapt. Run by exec-maven-plugin in generate-sources.
set -e
cd "$(dirname "$0")"
T=$PWD/target; S=""; P=""
rm -rf "$T/aar-x" "$T/generated-sources/r"; mkdir -p "$T/classes" "$T/generated-sources/r"
for a in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "$a" && cd "$T/classes" && jar xf "$d/classes.jar")
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
