#!/usr/bin/env bash
# Compiles the app's resources and those of every AAR (copied to target/aar, unpacked beside it) with Debian's aapt into
# one resource package, generates the R classes (the app's ids final), puts each AAR's classes on
# the class path, and points Robolectric at the result (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r
res=() pkgs=()
for a in target/aar/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] || continue
  # aapt (v1) does not take <id name=".."/>, a format on a redeclared framework attr, or
  # a forward @id/ reference: fix the unpacked copies.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<attr format="dimension" name="\(android:translation[XYZ]\)"\/>/<attr name="\1"\/>/g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.ap_ --extra-packages "$extra"
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/app.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.cytador.yymmws
END
