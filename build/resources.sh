#!/bin/bash
# Run by pom.xml in generate-sources: unpacks each aar's classes into target/classes, makes R
# (target/r) and the resources apk with aapt, and tells Robolectric where they are.
set -e
t=target
rm -rf $t/aar $t/r
mkdir -p $t/aar $t/r $t/classes/com/android/tools
res=()
packages=()
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename $aar .aar)
    unzip -qo $aar -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*' 2>/dev/null || true
    [ -d $d/res ] && res+=(-S $d/res)
    packages+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
manifest=src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $manifest -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages $(IFS=:; echo "${packages[*]}") -J $t/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/$manifest" "$PWD/$t/resources.ap_" \
    > $t/classes/com/android/tools/test_config.properties
