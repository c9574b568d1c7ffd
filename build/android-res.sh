#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their classes
# (classes.jar and libs/*.jar) go to target/classes (main) or target/test-classes (test only),
# where the compilers and surefire find them. Then Debian's aapt makes com.ideerkids.R, one R per
# library and target/resources.ap_ (read by Robolectric) from the app's and the AARs' resources.
set -euo pipefail
FRAMEWORK_RES="$1"
T=target
EX=$T/aars/exploded
mkdir -p "$EX" $T/classes $T/test-classes $T/generated-sources/r

unpack() { # aar, classes folder
  local aar="$1" out="$2" name dir
  name=$(basename "$aar" .aar)
  dir="$EX/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects <id name="x"/> and format= on android: attrs inside declare-styleable
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r perl -0pi -e '
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
        s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;'
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || unzip -qq -o "$jar" -d "$out"; fi
    # Kotlin finds a library's top-level functions (e.g. material-dialogs' customView) through its .kotlin_module
    if [ -f "$jar" ]; then unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; fi
  done
  return 0
}

RES_ARGS=()
PACKAGES=()
for aar in $T/aars/main/*.aar; do
  unpack "$aar" $T/classes
  dir="$EX/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

STAMP=$T/generated-sources/r/.stamp
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/resources.ap_
touch "$STAMP"
