#!/bin/sh
# Unpacks the AAR and apklib dependencies (copied to target/libs by maven-dependency-plugin),
# puts their classes into target/classes, and runs aapt over the app's and their resources:
# R for every package and target/resources.ap_ for Robolectric.
# Usage: android-resources.sh <project dir> <target dir> <framework-res.apk>
set -e
base=$1; target=$2; framework=$3
mkdir -p "$target/unpacked" "$target/classes" "$target/generated-sources/r"
res_args=""; packages=""
for lib in "$target"/libs/*; do
    [ -f "$lib" ] || continue
    dir="$target/unpacked/$(basename "$lib")"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"; unzip -qo "$lib" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        res_args="$res_args -S $dir/res"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages${packages:+:}$pkg"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    $res_args -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$packages"
