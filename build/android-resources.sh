#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path,
# makes R with Debian's aapt for the app, its other R packages and the AARs,
# and writes the file through which Robolectric finds the resources.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
# This project's other R packages (see the sources that import them).
own_packages="com.cc.sensamessaging:com.cc.skobbler:uk.vallaren.connect"

mkdir -p "$target/aar" "$target/classes" "$target/aar-classes" "$target/test-classes" "$target/generated-sources/r" "$target/robolectric" "$target/generated-test-resources/com/android/tools"

res_args=()
packages=$own_packages
unpack() { # $1 = aar, $2.. = class folders
    local aar=$1; shift
    local dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for out in "$@"; do
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] && (cd "$out" && jar xf "$jar")
            done
            rm -rf "$out/META-INF/MANIFEST.MF"
        done
    fi
    echo "$dir"
}
for aar in "$target"/aar-files/main/*.aar; do
    dir=$(unpack "$aar" "$target/classes" "$target/aar-classes")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        packages="$packages:$pkg"
    fi
done
for aar in "$target"/aar-files/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$target/test-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --extra-packages "$packages" \
    -F "$target/robolectric/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/robolectric/resources.ap_
android_custom_package=com.cc.seca
EOF
