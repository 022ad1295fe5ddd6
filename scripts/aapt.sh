#!/bin/bash
# Makes R and the resource package (target/resources.ap_) with Debian's aapt from the app's
# resources and those of every AAR that Maven copied into target/aars, and puts the AARs'
# classes on the class paths (androidx.test's monitor on the test one only).
set -e
cd "$(dirname "$0")/.."
res=()
pkgs=(br.com.sapereaude.maskedEditText)
for a in target/aars/*.aar; do
  d="${a%.aar}"
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  out=target/classes
  case "$d" in *.monitor-*) out=target/test-classes ;; esac
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$out"
  done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
