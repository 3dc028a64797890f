#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin at generate-sources).
#   android.sh BASEDIR TARGETDIR APP_PACKAGE [EXTRA_R_PACKAGES (colon-separated)]
# Needs: unzip, Debian's aapt + android-framework-res (API 29 framework-res.apk), javac.
# In:  TARGETDIR/aar/main/*.aar and TARGETDIR/aar/test/*.aar (maven-dependency-plugin copy-dependencies)
# Out: AAR classes unpacked into TARGETDIR/classes (main) and TARGETDIR/test-classes (test-only AARs);
#      TARGETDIR/generated-sources/r/<app package>/R.java (added as a source root by build-helper);
#      library R classes (aapt --extra-packages) compiled straight into TARGETDIR/classes;
#      TARGETDIR/android/resources.ap_ (aapt -F) and
#      TARGETDIR/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$1; out=$2; pkg=$3; extra=${4:-}
fw=/usr/share/android-framework-res/framework-res.apk
work=$out/android
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "android.sh: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }
stamp=$work/done.stamp
if [ -f "$stamp" ] && [ -f "$out/generated-sources/r/${pkg//./\/}/R.java" ] && [ -f "$out/test-classes/com/android/tools/test_config.properties" ] \
   && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$out/aar" "$0" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "android.sh: up to date"; exit 0
fi
rm -rf "$work" "$out/generated-sources/r"
mkdir -p "$work/aar" "$work/compat/values" "$work/r" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"

# 1. explode the AARs; their classes.jar (and libs/*.jar) go into the class output dirs
for scope in main test; do
  dest=$out/classes; [ "$scope" = test ] && dest=$out/test-classes
  for f in "$out/aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$work/aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$dest"
    done
  done
  # a module descriptor or multi-release tree in a class folder would confuse javac/kotlinc
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
done

# 2. make the AARs' res (built for aapt2 and a newer framework) digestible for aapt v1 and API-29 framework-res
ress=()
for d in "$work"/aar/*/res; do [ -n "$(ls -A "$d")" ] && ress+=("$d"); done
if [ ${#ress[@]} -gt 0 ]; then
  # resources qualified for API >= 30 refer to framework resources that framework-res.apk (API 29) lacks
  find "${ress[@]}" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  # <macro> (aapt2 only): inline @macro/NAME, then drop the definitions
  grep -rh '<macro ' "${ress[@]}" | sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([<"]\\)|\2\\1|g#p' > "$work/macros.sed" || true
  vals=$(find "${ress[@]}" -path '*/values*/*.xml')
  xmls=$(grep -rl '@macro/' "${ress[@]}" || true)
  [ -s "$work/macros.sed" ] && [ -n "$xmls" ] && sed -i -f "$work/macros.sed" $xmls
  # framework attrs unknown to API 29 (e.g. android:lStar) become local attrs android_X: same R field names
  aapt dump resources "$fw" 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' | sed 's#.*/##' | sort -u > "$work/fw-attrs.txt"
  grep -ohE '<attr [^>]*name="android:[A-Za-z0-9_]+"' $vals | sed -E 's/.*name="android:([^"]*)".*/\1/' | sort -u > "$work/lib-attrs.txt"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; } > "$work/compat/values/compat-attrs.xml"
  renames=()
  for a in $(comm -13 "$work/fw-attrs.txt" "$work/lib-attrs.txt"); do
    renames+=(-e "s#(<attr [^>]*name=\")android:$a\"#\\1android_$a\"#g")
    echo "  <attr name=\"android_$a\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>" >> "$work/compat/values/compat-attrs.xml"
  done
  echo '</resources>' >> "$work/compat/values/compat-attrs.xml"
  [ -n "$vals" ] && sed -i -E \
    -e '/<macro /d' \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    "${renames[@]}" $vals
  # aapt v1 wants @+id for ids that no file has declared yet
  find "${ress[@]}" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
fi

# 3. packages whose R the library classes read at run time (+ the caller's extras)
pkgs=$( { grep -rhoaE '[a-z][a-zA-Z0-9_]*(/[a-zA-Z0-9_]+)*/R\$[a-z]+' "$out/classes" "$out/test-classes" 2>/dev/null || true; } \
        | sed 's#/R\$.*##' | sort -u | grep -vxE "android|${pkg//./\/}" | tr / . | tr '\n' ':')
pkgs=${pkgs%:}${extra:+:$extra}

# 4. aapt: R.java for the app and every library package, plus the packaged resources for Robolectric
sargs=(); [ -d "$base/src/main/res" ] && sargs+=(-S "$base/src/main/res")   # the app's res first: it wins
sargs+=(-S "$work/compat")
for d in "${ress[@]}"; do sargs+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${sargs[@]}" -I "$fw" \
  -J "$work/r" ${pkgs:+--extra-packages "$pkgs"} -F "$work/resources.ap_"
app=${pkg//./\/}
mkdir -p "$out/generated-sources/r/$app"
mv "$work/r/$app/R.java" "$out/generated-sources/r/$app/R.java"
libr=$(find "$work/r" -name R.java)
[ -n "$libr" ] && javac -nowarn --release 17 -d "$out/classes" $libr

# 5. Robolectric's build-system API: manifest + binary resources
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=$pkg
EOF
touch "$stamp"
echo "android.sh: $(echo "$libr" | grep -c . || true) library R packages, resources in $work/resources.ap_"
