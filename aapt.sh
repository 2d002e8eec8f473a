#!/bin/bash
# Android resources without the Android SDK; Maven runs it in process-sources, after
# copy-dependencies has put every AAR into target/aar. It unzips each AAR, puts its classes on the
# class path (target/classes), links src/main/res over every AAR's res/ with Debian's aapt2
# (package aapt) into target/resources.ap_ and compiles the R classes of the library packages.
# The app's own R classes stay hand-kept in src/main/java; their ids are pinned (--stable-ids).
# It also links into target/kotlin each .kt file that the pom's exclusion list leaves in the build.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
pkg() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
rm -rf $T/r $T/kotlin && mkdir -p $T/classes $T/r $T/kotlin
sed -n 's/.*<exclude>\(.*\.kt\)<\/exclude>.*/\1/p' pom.xml > $T/kotlin-excluded.txt
for f in $(cd src/main/java && find . -name '*.kt' | sed 's|^\./||' | grep -vxFf ../../../$T/kotlin-excluded.txt || true); do
  mkdir -p $T/kotlin/$(dirname $f) && ln -s $PWD/src/main/java/$f $T/kotlin/$f
done
res=() pkgs=()
for f in $T/aar/*.aar; do
  aar=${f%.aar}
  # an AAR is unzipped and its res compiled once, again only when Maven copies a newer one
  if [ ! -e $aar.done ] || [ $f -nt $aar.done ] || [ jetify.py -nt $aar.done ]; then
    rm -rf $aar $aar.zip && unzip -qo $f -d $aar
    python3 jetify.py $aar/classes.jar $aar/libs/*.jar  # pre-AndroidX class names to AndroidX ones
    for jar in $aar/classes.jar $aar/libs/*.jar; do unzip -qo $jar -d $T/classes; done
    [ ! -d $aar/res ] || aapt2 compile --dir $aar/res -o $aar.zip
    touch $aar.done
  fi
  pkgs+=($(pkg $aar/AndroidManifest.xml))
  [ ! -e $aar.zip ] || res+=(-R $aar.zip)
done
awk -v p=$(pkg src/main/AndroidManifest.xml) 'match($0, /class [A-Za-z_]+/) {t = substr($0, RSTART + 6, RLENGTH - 6)}
  t != "styleable" && match($0, /int [A-Za-z0-9_]+ *= *[0-9a-fA-Fx]+ *;/) {
    split(substr($0, RSTART + 4, RLENGTH - 5), a, / *= */)
    print p ":" t "/" a[1] " = " (a[2] ~ /^0x/ ? a[2] : sprintf("0x%08x", a[2]))}
  t != "styleable" && match($0, /^ *[A-Za-z0-9_]+ *= *[0-9]+ *;/) {  # ids set in a static block
    split(substr($0, RSTART, RLENGTH - 1), a, / *= */); sub(/^ */, "", a[1])
    print p ":" t "/" a[1] " = " sprintf("0x%08x", a[2])}' \
  $(find src/main/java -name R.java) | sort -u > $T/stable-ids.txt
# own packages whose R no R.java gives: the live module's and the TUI library's (TIM.java reads its dimen)
own_r=io.velbevo.livecommon:com.tencent.qcloud.tuicore
aapt2 compile --dir src/main/res -o $T/app.zip
# the app's assets (src/main/assets) go into the same file, where Robolectric reads them
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay "${res[@]}" -R $T/app.zip \
  --stable-ids $T/stable-ids.txt --java $T/r --extra-packages "$(IFS=:; echo "${pkgs[*]}"):$own_r"
for f in $(cd $T/r && find . -name R.java); do [ ! -e src/main/java/$f ] || rm $T/r/$f; done
# their ids are not pinned (no R.java names them) and change as resources come: keep them out of the
# code that reads them (not final, as a library's R), so no stale id stays compiled in a class
for p in ${own_r//:/ }; do sed -i 's/public static final int /public static int /' $T/r/${p//.//}/R.java; done
sum=$(cat $(find $T/r -name R.java | sort) | md5sum)
[ "$sum" = "$(cat $T/r.md5 2>/dev/null)" ] || { javac -nowarn -d $T/classes $(find $T/r -name R.java) && echo "$sum" > $T/r.md5; }
