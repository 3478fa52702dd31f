#!/bin/sh
# Runs from Maven (exec-maven-plugin, generate-sources) in app/.
# 1. R.java for the app package and for every AAR package that has resources (--extra-packages),
#    plus the library R classes that the code imports under other packages (extra-packages.txt),
# 2. target/resources.ap_ (compiled resources, assets and manifest) for Robolectric,
# 3. the Robolectric build-system config on the test class path.
set -e
SRC=../src/main
AARS=../aar-classes/target/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
RES=""; PKGS=$(grep -v '^#' extra-packages.txt | tr '\n' ':' | sed 's/:*$//')
for d in "$AARS"/*; do
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    PKGS="${PKGS:+$PKGS:}$p"
  fi
done
ASSETS=""; [ -d "$SRC/assets" ] && ASSETS="-A $SRC/assets"
rm -rf target/generated-sources/r
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f --auto-add-overlay \
  -M $SRC/AndroidManifest.xml -S $SRC/res $RES $ASSETS -I "$FRAMEWORK" \
  -m -J target/generated-sources/r --extra-packages "$PKGS" \
  -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(cd $SRC && pwd)/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.kuaishou.athena
PROPS
