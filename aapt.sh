#!/bin/bash
# Makes R and the resource APK with Debian's aapt, and puts the classes of the androidx AARs
# (copied to target/aars by maven-dependency-plugin) on the main and test class paths.
set -euo pipefail
cd "$(dirname "$0")"
T=target
RES=(-S src/main/res)
PACKAGES=()
for aar in $T/aars/main/*.aar $T/aars/test/*.aar; do
    [[ $aar == */test/* && -f $T/aars/main/${aar##*/} ]] && continue
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    case $aar in */main/*) classes=$T/classes ;; *) classes=$T/test-classes ;; esac
    mkdir -p $classes
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $classes
    if [[ $aar == */main/* && -n "$(ls -A "$dir/res" 2>/dev/null)" ]]; then
        # aapt 1 does not read the <id name="x"/> shorthand
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        RES+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.valdefen.sound.player_unknown.battle_ground
PROPS
