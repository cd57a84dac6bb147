# Unzips each AAR's classes into target/classes and builds R.java and target/app.ap_ with Debian's aapt.
set -e
mkdir -p target/gen target/classes
res="-S src/main/res" pkgs=""
for a in target/aar/*.aar; do
    d=${a%.aar}
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes; done
    [ -d "$d/res" ] && res="$res -S $d/res"
    [ -s "$d/R.txt" ] && pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M src/main/AndroidManifest.xml \
    $res --extra-packages "${pkgs#:}" -J target/gen -F target/app.ap_
