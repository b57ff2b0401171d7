#!/usr/bin/env bash
# Unpacks the support library's AARs (classes into target/classes, so they are on the class
# paths) and runs Debian's aapt on the app's resources and theirs: R for the app and for each
# library package, and the resource package that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes"
RES=(-S src/main/res)
PACKAGES=()
for aar in "$T"/aar-files/main/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then RES+=(-S "$dir/res"); fi
done
# Test AARs (androidx.test:monitor): surefire takes their classes.jar as it is.
for aar in "$T"/aar-files/test/*.aar; do
    unzip -qo "$aar" classes.jar -d "$T/aar/$(basename "$aar" .aar)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
