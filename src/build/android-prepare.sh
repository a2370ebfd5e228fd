#!/bin/sh
# Build step: R and the compiled resources from src/main/res (Debian's aapt), the
# classes of each AAR in target/aar unpacked (test-*.aar into the test classes only),
# and the file through which Robolectric finds the resources.
set -e
target=$1; package=$2; framework=$3
mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
    $( [ -d src/main/assets ] && echo "-A src/main/assets" ) -I "$framework" -F "$target/resources.ap_" --custom-package "$package" --auto-add-overlay
for aar in "$target"/aar/*.aar; do
    [ -f "$aar" ] || continue
    case $(basename "$aar") in test-*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
    tmp="$target/aar/$(basename "$aar" .aar)"
    mkdir -p "$tmp" && (cd "$tmp" && jar xf "$aar" classes.jar && cd "$out" && jar xf "$tmp/classes.jar")
done
printf 'android_resource_apk=%s\nandroid_custom_package=%s\n' "$(cd "$target" && pwd)/resources.ap_" "$package" \
    > "$target/test-classes/com/android/tools/test_config.properties"
