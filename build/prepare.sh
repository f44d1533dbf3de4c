#!/usr/bin/env bash
# Run by Maven (generate-sources): lays out the sources to compile, unpacks the AARs and makes R
# with Debian's aapt. $1 = the exclusion list of pom.xml (paths under src/main/java).
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. src/main/java less the excluded files, as a tree of links.
rm -rf $T/filtered-src && mkdir -p $T/filtered-src
excluded=$(mktemp)
for p in ${1:-}; do echo "$p"; done | sort -u > "$excluded"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$excluded" | while read -r f; do
    mkdir -p "$T/filtered-src/$(dirname "$f")"
    ln -s "$PWD/src/main/java/$f" "$T/filtered-src/$f"
  done
rm -f "$excluded"

# 2. The AARs: classes (and libs/*.jar) into aar-classes / test-aar-classes, res patched for aapt.
unpack() { # dir-of-aars classes-dir
  local src=$1 out=$2
  mkdir -p "$out"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local d=$T/aar/$name
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$aar")
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' \
          -e 's|(<attr name="android:[^"]+")\s+format="[^"]*"|\1|g' \
          -e 's|<attr format="[^"]*"\s+(name="android:[^"]+")|<attr \1|g' {} +
        find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's|="@id/|="@+id/|g' {} +
      fi
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && (cd "$out" && jar xf "$OLDPWD/$j")
    done
  done
  rm -rf "$out/META-INF"
}
unpack $T/aars $T/aar-classes
unpack $T/test-aars $T/test-aar-classes
mkdir -p $T/classes $T/test-classes
cp -r $T/aar-classes/. $T/classes/
cp -r $T/test-aar-classes/. $T/test-classes/

# 3. R for the app, the AARs' packages and the packages that the code names as R.
resdirs=() packages=(com.jalritec.commonbase io.rong.imkit)
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  case "$d" in *com.android.support*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  resdirs+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FW -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F $T/resources.ap_

# 4. Where Robolectric finds the manifest and the resources.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalritec.nine
PROPS
