#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  - unpacks the classes of each AAR dependency onto the class path (app AARs into
#    target/classes, test-only AARs into target/test-classes), as Maven puts no AAR there;
#  - compiles the app's resources together with the AARs' ones with Debian's aapt, writing R for
#    the app and every library package and the resources apk that Robolectric loads;
#  - links the Kotlin sources, less the files named in $2, where kotlinc reads them.
set -euo pipefail
target=$1
excluded=${2:-}
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aar-unpacked" "$target/generated-sources/r" "$target/kotlin-src"
mkdir -p "$target/aar-unpacked" "$target/generated-sources/r" "$target/classes" "$target/test-classes"

res_args=()
packages=()
for kind in main test; do
  dest=$target/classes
  [ "$kind" = test ] && dest=$target/test-classes
  for aar in "$target"/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    if [ "$kind" = main ] && [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id name="x"/> nor android:lStar.
      find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' -e '/android:lStar/d' {} +
      res_args+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" "${extra[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.apk"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
PROPS

cp -rs "$base/src/main/java" "$target/kotlin-src"
for file in $excluded; do
  rm -f "$target/kotlin-src/$file"
done
