#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every AAR dependency into
# target/classes, runs Debian's aapt over the app's res and the libraries' res (the app's first),
# compiles the generated R classes and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
aars=$(tr ':' '\n' < "$t/aar-classpath.txt")

# A changed AAR set starts from empty classes.
if ! cmp -s "$t/aar-classpath.txt" "$t/aars/list.txt" 2>/dev/null; then
  rm -rf "$t/aars" "$t/classes"
  mkdir -p "$t/aars" "$t/classes"
  for aar in $aars; do
    d=$t/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
    # aapt v1 forms: no folders for API 30 and above, ids as items, no format on android: attrs,
    # forward @id references declared.
    if [ -d "$d/res" ]; then
      rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v[4-9][0-9]*
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' \
        -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  cp "$t/aar-classpath.txt" "$t/aars/list.txt"
fi

res=(-S "$base/src/main/res")
packages=()
for aar in $aars; do
  d=$t/aars/$(basename "$aar" .aar)
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

gen=$t/generated-sources/r
# R is made again only when the res, the manifest, this script or the AAR set changed.
if [ ! -f "$t/r.done" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml "$0" "$t/aars/list.txt" -newer "$t/r.done")" ]; then
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.ap_" \
  "${res[@]}" --extra-packages "$extra"
find "$gen" -name R.java -exec perl -0pi -e 's#/[*].*?[*]/##gs' {} +
javac -nowarn -d "$t/classes" $(find "$gen" -name R.java)
touch "$t/r.done"
fi

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=us.mods.girl.mod
EOF
