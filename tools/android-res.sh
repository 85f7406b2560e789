#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), and has Debian's aapt build the R classes and the resources apk that
# Robolectric loads. Run by Maven in the initialize phase, from the project's root.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=""
PKGS=""
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || true
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name=.../> in values, format= on android: attrs, @id/ to ids that a
    # layout declares first, nor attributes newer than the framework it links against.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e '/android:lStar/d' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS="$RES_ARGS -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS \
  -I $FRAMEWORK $ASSETS -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PKGS#:}"
# The framework-res.apk given to aapt predates android:lStar (0x01010647), so its use was dropped
# above; the runtime framework has it, and androidx.core's classes read ColorStateListItem's
# android:lStar index: append the attribute to that styleable and give it its index.
find $T/generated-sources/r -name R.java -exec perl -0pi -e \
  's/(int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)/my ($a,$b,$c)=($1,$2,$3); my $n=()=$b=~m{0x}g; "$a$b, 0x01010647$c\n        public static final int ColorStateListItem_android_lStar = $n;"/e' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<CONF
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.allelix.foto.collagemaker
android_merged_assets=$(pwd)/src/main/assets
CONF
