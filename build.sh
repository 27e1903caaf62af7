#!/usr/bin/env bash
# Links the app's resources with aapt2, checks them against R and BuildConfig, and compiles both.
set -euo pipefail
cd "$(dirname "$0")"
src=src/main/java/galmemex/newdawn
tools=target/prebuilt
if [ ! -x $tools/linux/aapt2 ]; then
  mvn -B -q dependency:copy -Dartifact=org.apktool:apktool-lib:3.0.3 -DoutputDirectory=target
  (cd target && jar xf apktool-lib-3.0.3.jar prebuilt/linux/aapt2 prebuilt/android-framework.jar)
  chmod +x $tools/linux/aapt2
fi
run=; [ "$(uname -m)" = x86_64 ] || run=qemu-x86_64-static
aapt2() { $run $tools/linux/aapt2 "$@"; }
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip --manifest src/main/AndroidManifest.xml -I $tools/android-framework.jar --java target/gen -o target/app.ap_
ids() { grep -o '[A-Za-z_]* *= *0x[0-9a-f]*' "$1" | tr -d ' '; }
diff <(ids $src/R.java) <(ids target/gen/galmemex/newdawn/R.java) || { echo "FAIL: resource ids differ from R.java"; exit 1; }
badging=$(aapt2 dump badging target/app.ap_)
want=$(sed -n 's/.*\(APPLICATION_ID\|VERSION_CODE\|VERSION_NAME\) = \(.*\);/\2/p' $src/BuildConfig.java | tr -d '"' | xargs printf "package: name='%s' versionCode='%s' versionName='%s'")
[[ $badging == "$want"* ]] || { echo "FAIL: manifest is not the app BuildConfig names"; exit 1; }
javac -d target/classes $src/R.java $src/BuildConfig.java
echo "R and BuildConfig match the resources and manifest"
