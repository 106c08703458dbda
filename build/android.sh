#!/usr/bin/env bash
# Does what the Android Gradle plugin would: puts the AARs' classes on the class path, makes R.java
# and the resource package with aapt, and writes Robolectric's test_config.properties.
# Usage: android.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
framework=/usr/share/android-framework-res/framework-res.apk
classes=$out/classes; testclasses=$out/test-classes; gen=$out/generated-sources/r
mkdir -p "$classes" "$testclasses" "$gen"

res_args=(); packages=()
for file in "$out"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$out/aars/$name/
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  # The test runner's AARs go to the test class path only.
  case $name in androidx.test*) dest=$testclasses ;; *) dest=$classes ;; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$dest"
  done
  if [ "$dest" = "$classes" ] && [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    res_args+=(-S "$aar"res)
  fi
  if [ "$dest" = "$classes" ] && [ -f "$aar"AndroidManifest.xml ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

manifest=$base/src/main/AndroidManifest.xml
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# The whiteboard code in the tree, and replacements in stubs/ that have attributes, read their
# resources through their own R.
packages+=(com.cynorel.whiteboardlib com.zhy.view.flowlayout)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$manifest" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" -I "$framework" \
  -F "$out/resources.ap_" --extra-packages "$extra"
# The tree holds its own Manifest class for the permission the manifest declares.
rm -f "$gen/tv/torridex/pclass/Manifest.java"

mkdir -p "$testclasses/com/android/tools"
{
  echo "android_resource_apk=$out/resources.ap_"
  echo "android_merged_manifest=$manifest"
  [ -d "$base/src/main/assets" ] && echo "android_merged_assets=$base/src/main/assets"
  echo "android_custom_package=tv.torridex.pclass"
} > "$testclasses/com/android/tools/test_config.properties"
