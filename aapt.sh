#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars (its classes to target/classes) and
# target/test-aars (to target/test-aar-classes, which surefire adds), then runs aapt once
# over the app's and the compile-scope libraries' res/: target/resources.ap_ for Robolectric
# and the libraries' R classes in target/generated-sources/r (the app's R.java is committed).
set -e
cd target
rm -rf aar generated-sources/r && mkdir -p aar classes test-aar-classes generated-sources/r
unpack() {
    d=aar/$(basename "$1" .aar)
    mkdir "$d" && (cd "$d" && jar xf "../../$1")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "../$d/classes.jar"); fi
}
for f in test-aars/*.aar; do unpack "$f" test-aar-classes; done
res="" packages=""
for f in aars/*.aar; do
    unpack "$f" classes
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    if [ -s "$d/R.txt" ]; then packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J generated-sources/r \
    --custom-package androidx.appcompat --extra-packages "${packages#:}"
