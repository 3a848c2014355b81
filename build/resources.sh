#!/bin/bash
# Puts the classes of the AAR libraries on the class path and compiles the app's and the
# libraries' resources with Debian's aapt into R.java and target/app.ap_ (read by Robolectric).
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
RES=(-S src/main/res)
PKGS=()
for a in $T/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && mkdir -p $d && unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  # Debian's aapt reads ids only in the older <item type="id"> form
  [ -d $d/res ] && RES+=(-S $d/res) && find $d/res -name "*.xml" -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
  if [ -s $d/R.txt ]; then PKGS+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)); fi
done
# AARs that only the tests use (Robolectric's androidx.test) go onto the test class path
mkdir -p $T/test-classes
for a in $T/aar-test/*.aar; do
  if [ ! -f $T/aar/$(basename $a) ]; then
    unzip -p $a classes.jar > $T/test.jar && unzip -qo $T/test.jar -d $T/test-classes && rm $T/test.jar
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  ${EXTRA:+--extra-packages $EXTRA} -F $T/app.ap_
