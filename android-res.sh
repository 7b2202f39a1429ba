#!/bin/sh
# Does for Maven what Android's build does: puts each AAR's classes on the class path, links the
# app's and the AARs' resources with aapt2, writes the libraries' R classes and tells Robolectric
# where the linked resources are. The committed R classes keep their ids through --stable-ids.
set -e
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/res $t/generated-sources/r
mkdir -p $t/res $t/generated-sources/r $t/classes/com/android/tools
res=
pkgs=
for aar in $t/aar/*.aar; do
  d=$t/res/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$d/res.zip"
    res="$res -R $d/res.zip"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  [ "$p" = androidx.fragment ] || pkgs="$pkgs:$p"
done
aapt2 compile --dir src/main/res -o $t/res/app.zip
awk '/static final class/ { type = $5 }
  type != "styleable" && /static int [A-Za-z0-9_]+ = 0x/ {
    name = $4; if (type == "style") gsub("_", ".", name)
    print "com.selmelix.turismo:" type "/" name " = " substr($6, 1, 10) }' \
  src/main/java/com/selmelix/turismo/R.java src/main/java/androidx/fragment/R.java | sort -u > $t/res/ids.txt
aapt2 link -I $fw --auto-add-overlay $res -R $t/res/app.zip --manifest src/main/AndroidManifest.xml \
  --stable-ids $t/res/ids.txt --java $t/generated-sources/r --extra-packages "${pkgs#:}" -o $t/app.apk
rm $t/generated-sources/r/com/selmelix/turismo/R.java
cat > $t/classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selmelix.turismo
END
