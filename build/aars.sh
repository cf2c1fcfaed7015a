#!/usr/bin/env bash
# Maven puts no .aar on a classpath: this unpacks the AARs that Maven resolved into target/classes
# (test-scope ones into target/test-classes), runs aapt over the app's, the stubs' and the AARs'
# resources to make R, and writes Robolectric's test config. Run by exec-maven-plugin from pom.xml.
# Arguments: the R package, the application id.
set -euo pipefail
PKG=$1
APP_ID=$2
T=$PWD/target
X=$T/aars
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/r-new"
res=()
pkgs=()

unpack() { # $1: the aar, $2: where its classes go
    local d=$X/$(basename "$1" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -qo "$1" -d "$d"
        if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
        for j in "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
        done
    fi
}

compile_aars=$(tr ':' '\n' < "$T/aars-compile.txt")
for a in $compile_aars; do
    unpack "$a" "$T/classes"
    d=$X/$(basename "$a" .aar)
    if { [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; } || [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
for a in $(tr ':' '\n' < "$T/aars-test.txt"); do
    if ! grep -qxF "$a" <<< "$compile_aars"; then unpack "$a" "$T/test-classes"; fi
done

# The merged manifest that Robolectric reads: the application id as package, class names in full.
sed -e "s/package=\"$PKG\"/package=\"$APP_ID\"/" -e "s/android:name=\"\./android:name=\"$PKG./" \
    src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res -S stubs/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/r-new" -F "$T/resources.ap_" --extra-packages "$extra" --rename-manifest-package "$APP_ID"

# Copy an R.java only when it changed, or every build recompiles everything.
(cd "$T/r-new" && find . -name R.java) | while read -r f; do
    if ! cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f"; then
        mkdir -p "$(dirname "$T/generated-sources/r/$f")"
        cp "$T/r-new/$f" "$T/generated-sources/r/$f"
    fi
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
CFG
