#!/bin/sh
# Android resources for Robolectric with Debian's aapt (v1); Maven runs this at generate-sources.
# In:  target/aars.txt  (paths of all AAR dependencies, written by dependency:build-classpath)
# Out: target/classes/              <- classes.jar (+ libs/*.jar) of every AAR
#      target/generated-sources/r/  <- R.java of the app and of every library package whose R is used
#      target/app.ap_               <- compiled resources; Robolectric loads it (test_config.properties)
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
DIRS=""
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt v1 can't parse three things AGP writes into AARs: <id name=".."/>, a format on a
      # framework attr (<attr format=".." name="android:..">), and forward references "@id/x"
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id \(name="[^"]*"\) */>#<item type="id" \1/>#g' \
        -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  DIRS="$DIRS $d"
done
# R.java only for library packages whose R some library code uses (each one is ~2 MB of source)
USED=$(for d in $DIRS; do [ ! -f $d/classes.jar ] || unzip -p $d/classes.jar; done | grep -aoE '[A-Za-z0-9_/]+/R\$' | sort -u)
RES=""
PKGS=""
for d in $DIRS; do
  for j in $d/classes.jar $d/libs/*.jar; do
    [ ! -f "$j" ] || unzip -qo "$j" -d $T/classes
  done
  [ -z "$(ls -A $d/res 2>/dev/null)" ] || RES="$RES -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)
  case "$USED" in *"$(echo "$pkg" | tr . /)/R\$"*) PKGS="$PKGS:$pkg" ;; esac
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res $RES \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" \
  -J $T/generated-sources/r \
  -F $T/app.ap_
