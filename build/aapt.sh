#!/bin/bash
# Puts each AAR's classes on the class path (target/classes) and links the app's res/ with the
# libraries' res/ through Debian's aapt: R.java for the app and each library package, and the
# resource apk that Robolectric loads (named in com/android/tools/test_config.properties).
set -e
base=$1; target=$2
aars=$target/aars; gen=$target/generated-sources/r
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res_args=(); pkgs=()
# AARs are copied with their group id in front (two are named library-2.4.aar): drop copies left
# under the old, group-less name
for a in "$aars"/*.aar; do
  b=${a##*/}; ls "$aars"/*."$b" >/dev/null 2>&1 && rm -rf "$a" "${a%.aar}"
done
for a in "$aars"/*.aar; do
  d=${a%.aar}
  [ "$d" -nt "$a" ] || { rm -rf "$d" "$target/aar-classes.jar"; unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/aar-classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$target/aar-classes"; done
  # newer AARs write <id name="x"/>, which Debian's aapt reads only as <item type="id" name="x"/>
  [ -d "$d/res" ] && sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' "$d"/res/values*/*.xml 2>/dev/null || true
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# one jar of all AAR classes, for kotlinc (see pom.xml)
rm -rf "$target/aar-classes/META-INF"; cp -r "$target/aar-classes/." "$target/classes/"
[ "$target/aar-classes.jar" -nt "$target/aar-classes" ] || jar cf "$target/aar-classes.jar" -C "$target/aar-classes" .
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=cn.welviren.club
P
