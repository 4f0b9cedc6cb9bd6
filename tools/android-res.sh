#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, from ${project.basedir}, with the build folder as $1. Needs bash, unzip, and
# Debian's aapt + android-framework-res. maven-dependency-plugin:build-classpath has written the
# AAR lists target/aars.txt and target/test-aars.txt. This script
#  1. unpacks each AAR into target/aar/NN-<artifact>/;
#  2. puts its classes.jar and libs/*.jar classes into target/classes (test AARs: target/test-classes);
#  3. runs aapt once over src/main/res plus every AAR's res/ (app first), writing R.java for
#     com.obderia and every AAR package with a non-empty R.txt, and the binary resources apk
#     target/resources.ap_;
#  4. writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
# Skips all of it when no input is newer than the last run, so R.java keeps its timestamp.
set -euo pipefail
T=$(realpath -m "${1:-target}")
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
STAMP=$T/aar/.done
inputs=(src/main/res src/main/assets src/main/AndroidManifest.xml "$T/aars.txt" "$T/test-aars.txt" "$0")
if [ -f "$STAMP" ] && [ -z "$(find "${inputs[@]}" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "no $FW: apt-get install android-framework-res" >&2; exit 1; }
# start clean: no stale library classes or R files from an earlier set of AARs
rm -rf "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)      # app first: its resources override the libraries'
pkgs=""                    # the libraries' own R packages; the app's R is com.obderia
n=0
unpack() { # $1 aar file, $2 class output dir
  local d j p
  n=$((n + 1)); d="$T/aar/$(printf %02d $n)-$(basename "$1" .aar)"
  unzip -qq -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case ":$pkgs:" in *":$p:"*) ;; *) pkgs+="${pkgs:+:}$p" ;; esac
  fi
}
# the lists are ':'-separated with no final newline, so read fills the array and returns 1
IFS=: read -r -a aars < "$T/aars.txt" || true
IFS=: read -r -a test_aars < "$T/test-aars.txt" || true
for a in "${aars[@]}"; do unpack "$a" "$T/classes"; done
for a in "${test_aars[@]}"; do unpack "$a" "$T/test-classes"; done
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"   # the AARs' jar manifests
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" "${assets[@]}" \
  --custom-package com.obderia --extra-packages "$pkgs" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.obderia
EOP
touch "$STAMP"
