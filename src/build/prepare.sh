#!/bin/bash
# Unpacks the AARs and the pull-to-refresh apklib that Maven copied into target/,
# puts their classes on the class paths and makes R and the resource APK with aapt.
set -e
cd "$(dirname "$0")/../.."
T=target
rm -rf $T/generated-sources/pulltorefresh
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/generated-sources/pulltorefresh
unpack() { # aar-or-apklib, folder, classes-folder
  rm -rf "$2"; mkdir -p "$2"; unzip -qo "$1" -d "$2"
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if unzip -Z1 "$jar" | grep -qv '^META-INF/'; then unzip -qo "$jar" -x 'META-INF/*' -d "$3" 2>/dev/null || [ $? = 11 ]; fi
  done
}
RES="-S src/main/res"; PKGS=""
for aar in $T/aars/*.aar; do
  d=$T/unpacked/$(basename "$aar" .aar)
  unpack "$aar" "$d" $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
for aar in $T/test-aars/*.aar; do
  [ -f "$aar" ] && unpack "$aar" $T/unpacked/$(basename "$aar" .aar) $T/test-classes
done
for apklib in $T/aars/*.apklib; do
  d=$T/unpacked/$(basename "$apklib" .apklib)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$apklib" -d "$d"
  cp -r "$d"/src/* $T/generated-sources/pulltorefresh/
  # The extras for WebView and its subclasses use the removed android.util.FloatMath; the app uses neither.
  rm -f $T/generated-sources/pulltorefresh/com/handmark/pulltorefresh/library/PullToRefreshWebView*.java \
    $T/generated-sources/pulltorefresh/com/handmark/pulltorefresh/library/extras/PullToRefreshWebView2.java
  RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  $RES --extra-packages "${PKGS#:}" \
  -J $T/generated-sources/r -F $T/resources.ap_
