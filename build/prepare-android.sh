#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# dependency:build-classpath wrote the ordered AAR lists.
#  1. links src/main/java, less the files named in build/excluded-sources.txt, into
#     target/app-sources (the pom's sourceDirectory, read by kotlinc and javac);
#  2. unpacks every AAR, puts its classes.jar (and libs/*.jar) into target/classes
#     (test-scope AARs into target/test-classes): Maven puts no AAR on a class path;
#  3. patches the AARs' res/ for aapt v1 (it predates aapt2 syntax);
#  4. links app res + all AAR res in one aapt call: R.java for the app and for every
#     library package whose classes use its R, plus target/android/resources.ap_, with the
#     assets of target/assets (src/main/assets and the lunar wheel's, build/LunarCalendarAsset.java);
#  5. writes com/android/tools/test_config.properties for Robolectric.
# Usage: prepare-android.sh <basedir> <build dir> <app package>
set -euo pipefail
base=$1; target=$2; app_package=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
out=$target/android            # unpacked AARs, resources.ap_, R.txt
gen=$target/generated-sources/aapt
staged=$target/app-sources
# packages whose R the code imports besides the app's (the second small app, the media picker stand-in)
own_packages=(tai.mengzhu.circle com.doris.media.picker)

command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

# classes of a file that is excluded now must not linger from an earlier build
rm -rf "$out" "$gen" "$staged" "$target/classes"
mkdir -p "$out/aar" "$gen" "$staged" "$target/classes" "$target/test-classes/com/android/tools"

# 1. sources less the excluded list (repo paths; lines starting with # are comments)
(cd "$base" && find src/main/java -type f | LC_ALL=C sort) \
  | LC_ALL=C comm -23 - <(grep -v '^#' "$base/build/excluded-sources.txt" | LC_ALL=C sort) \
  | cut -c15- > "$target/app-sources.txt"
(cd "$base/src/main/java" && xargs -d '\n' -r cp -l --parents -t "$staged" < "$target/app-sources.txt" 2>/dev/null \
  || xargs -d '\n' -r cp --parents -t "$staged" < "$target/app-sources.txt")

res_args=(-S "$base/src/main/res")     # first -S wins: app, then dependents before dependencies
packages=("${own_packages[@]}")

unpack() {  # <aar> <classes dir>; sets $dir
  dir=$out/aar/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  local jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    # keep META-INF: kotlinc needs the *.kotlin_module files of Kotlin libraries
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  rm -f "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA   # signatures of one jar
  return 0
}

IFS=: read -r -a main_aars < "$target/aars-main.txt" || true
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  unpack "$aar" "$target/classes"
  if [ -d "$dir/res" ]; then
    # aapt v1 knows API 29: a folder for API 30+ (core-splashscreen's values-v31) stays out of the link
    find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1: no <id> tag, no format= on android: attrs, no forward @id references
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  # an R class is needed only for a package whose classes refer to it
  if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac "${pkg//.//}/R\\$")" != 0 ]; then
    packages+=("$pkg")
  fi
done

if [ -f "$target/aars-test.txt" ]; then
  IFS=: read -r -a test_aars < "$target/aars-test.txt" || true
  for aar in "${test_aars[@]}"; do
    [ -n "$aar" ] && unpack "$aar" "$target/test-classes"
  done
fi

# the lunar wheel's asset for the solar wheel's whole range, by cn.6tail lunar, over the tracked 2020-2030 one
assets=(-A "$target/assets")
rm -rf "$target/assets" && mkdir -p "$target/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets"
java -cp "$(cat "$target/lunar-jar.txt")" "$base/build/LunarCalendarAsset.java" "$target/assets/json_data/lunar_calendar1.json"
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_package
PROPS
echo "prepare-android: $(wc -l < "$target/app-sources.txt") app sources, ${#main_aars[@]} AARs, R for $app_package + ${#packages[@]} more packages"
