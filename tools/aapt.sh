#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes in
# target/classes, and makes R (the app's and each library package's that the
# library code reads) and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=()
for a in $T/aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; unzip -q -o "$a" -d "$d"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes; fi
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
# AARs only the tests bring (Robolectric's androidx.test) go on the tests' class path.
for a in $T/aar-test/*.aar; do
  if [ ! -f "$T/aar/$(basename "$a")" ] && unzip -l "$a" classes.jar >/dev/null; then
    unzip -p "$a" classes.jar > $T/test.jar; unzip -q -o $T/test.jar -d $T/test-aar-classes; rm $T/test.jar
  fi
done
app=com/telnonix/kaoyan/education
mkdir -p $T/generated-sources/r/$app
mkdir -p src/main/assets
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $FW -F $T/resources.ap_ -J $T/generated-sources/r/$app
# Each library package whose classes read their own R gets a copy of it.
for a in $T/aar/*.aar; do
  d=${a%.aar}
  [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/classes.jar" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  path=${p//./\/}
  if unzip -p "$d/classes.jar" | grep -ac "$path/R\\$" >/dev/null; then
    mkdir -p $T/generated-sources/r/$path
    sed "s/^package .*;/package $p;/" $T/generated-sources/r/$app/R.java > $T/generated-sources/r/$path/R.java
  fi
done
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.telnonix.kaoyan.education
P
