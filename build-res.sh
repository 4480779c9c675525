#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks the AARs that Maven copied to target/aar, puts
# their classes in target/classes, and has Debian's aapt make R and the resource apk that
# Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
t=target; res=(-S src/main/res); pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  if [ -d "$d/res" ]; then
    # aapt 1 takes neither <id name=…/> nor a format on an android: attr
    find "$d/res" -path '*/values*.xml' -exec perl -pi -e 's/<id name=/<item type="id" name=/g;
      s/(<attr[^>]*name="android:[^"]*"[^>]*?) format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
done
mkdir -p $t/generated-sources/r $t/classes/com/android/tools
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml "${res[@]}" -J $t/generated-sources/r -F $t/app.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.apk" com.warmaawifi.mysmartwarmwifif \
  > $t/classes/com/android/tools/test_config.properties
