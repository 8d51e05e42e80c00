#!/bin/bash
# Run by Maven before compiling. Opens the AARs that maven-dependency-plugin copied to target/aar,
# puts their classes in target/classes, and links the app's resources with theirs through Debian's
# aapt: R.java for the app and for each AAR package, and target/app.apk, which Robolectric reads.
set -e
cd target
mkdir -p classes generated-sources/r
res=(-S ../src/main/res) packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir "$dir"
    (cd "$dir" && jar xf "../${aar#aar/}")
    [ ! -f "$dir/classes.jar" ] || (cd classes && jar xf "../$dir/classes.jar")
    [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.apk
