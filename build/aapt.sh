#!/bin/bash
# Unpacks the AARs copied by maven-dependency-plugin (their classes onto the class path,
# their res into aapt) and makes R with Debian's aapt. Run by exec-maven-plugin at generate-sources.
set -e
cd "$(dirname "$0")/.."
TARGET=${1:-target}
mkdir -p $TARGET/classes $TARGET/test-classes/com/android/tools $TARGET/generated-sources/r
RES=(-S src/main/res)
PKGS=()
for aar in $TARGET/aar/*.aar $TARGET/aar-test/*.aar; do
    d=${aar%.aar}
    if [ ! -f "$d.done" ] || [ "$aar" -nt "$d.done" ]; then
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d" && touch "$d.done"
    fi
    out=$TARGET/classes
    case "$aar" in $TARGET/aar-test/*) out=$TARGET/test-classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    case "$aar" in $TARGET/aar-test/*) continue ;; esac
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES+=(-S "$d/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J $TARGET/generated-sources/r -M src/main/AndroidManifest.xml "${RES[@]}" \
    --extra-packages "$EXTRA" -I /usr/share/android-framework-res/framework-res.apk -F $TARGET/resources.ap_
cat > $TARGET/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $TARGET && pwd)/resources.ap_
android_custom_package=com.telvinix.warmtimedido
PROPS
