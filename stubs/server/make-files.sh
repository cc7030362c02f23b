#!/bin/sh
# Makes the files the stub server serves (resources/stubs/server/files): for each game package a
# small real APK (aapt, manifest only), the app's own newest release, the Sky Racer mod's XAPK (manifest.json, the APK, an OBB
# under Android/obb/<package>/), Castle Builder's APKS (meta.sai_v2.json, base.apk), and the shared saves' zips.
# The sizes stated in data.json are the sizes of these files; run again after changing them.
set -e
cd "$(dirname "$0")/resources/stubs/server"
rm -rf files && mkdir -p files/saves
work=$(mktemp -d)
apk() { # package versionCode versionName label
    cat > "$work/AndroidManifest.xml" <<XML
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$1" android:versionCode="$2" android:versionName="$3">
    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="29"/>
    <application android:label="$4"/>
</manifest>
XML
    aapt package -f -M "$work/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk -F "files/$1.apk"
}
apk com.example.skyracer 140 1.4.0 "Sky Racer"
apk com.example.castlebuilder 301 3.0.1 "Castle Builder"
apk com.example.dungeonquest 95 0.9.5 "Dungeon Quest"
apk com.example.pixelfarm 220 2.2.0 "Pixel Farm"
apk com.example.photostudio 51 5.1 "Photo Studio"
apk com.example.blockpuzzle 103 1.0.3 "Block Puzzle"
apk com.example.filecleaner 33 3.3 "File Cleaner"
apk com.tocaboca.tocalifeworld 140 1.40 "Town Life"
apk net.playmods 2024061015 2.5.0 "PlayMods"
here=$PWD
mkdir -p "$work/x/Android/obb/com.example.skyracer" "$work/s"
cp files/com.example.skyracer.apk "$work/x/com.example.skyracer.apk"
yes "Sky Racer track data" | head -c 4096 > "$work/x/Android/obb/com.example.skyracer/main.140.com.example.skyracer.obb"
printf '{"xapk_version":2,"package_name":"com.example.skyracer","name":"Sky Racer Mod","version_code":"140","version_name":"1.4.0-mod","min_sdk_version":"21","target_sdk_version":"29","total_size":%s,"expansions":[{"file":"Android/obb/com.example.skyracer/main.140.com.example.skyracer.obb","install_location":"EXTERNAL_STORAGE","install_path":"Android/obb/com.example.skyracer/main.140.com.example.skyracer.obb"}]}' \
    $(( $(wc -c < files/com.example.skyracer.apk) + 4096 )) > "$work/x/manifest.json"
(cd "$work/x" && TZ=UTC touch -t 202406010000 $(find .) && zip -X -q -r "$here/files/com.example.skyracer.xapk" manifest.json com.example.skyracer.apk Android)
cp files/com.example.castlebuilder.apk "$work/s/base.apk"
printf '{"package_name":"com.example.castlebuilder","name":"Castle Builder","version_name":"3.0.1","version_code":301}' > "$work/s/meta.sai_v2.json"
(cd "$work/s" && TZ=UTC touch -t 202403010000 base.apk meta.sai_v2.json && zip -X -q "$here/files/com.example.castlebuilder.apks" meta.sai_v2.json base.apk)
for id in 501 502 503; do
    mkdir -p "$work/save$id" && printf '{"save":%s}\n' $id > "$work/save$id/save.json"
    (cd "$work/save$id" && TZ=UTC touch -t 202406010000 save.json && zip -X -q "$here/files/saves/$id.zip" save.json)
done
rm -rf "$work"
ls -l files files/saves
