#!/bin/sh
# Android prep step, run by maven-antrun-plugin in generate-sources (see pom.xml).
# Input : target/aars/{main,test}/*.aar (copied there by maven-dependency-plugin, whose unpack goals
#         know no 'aar' archiver).
# Output: target/aars/*/<name>/ unpacked AARs (the pom puts their classes.jar on the class paths),
#         target/generated-sources/r/**/R.java, target/resources.ap_ (resource apk for Robolectric),
#         target/test-classes/com/android/tools/test_config.properties.
# Needs: Debian packages aapt + android-framework-res; unzip and sed (in the base image).
set -eu
BASE=$1          # ${project.basedir}
OUT=$2           # ${project.build.directory}
APP_PKG=$3       # application package (R class of the app)
EXTRA_PKGS=${4:-} # library packages whose R the app code imports (colon-separated)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# Rewrite AAPT2-only forms that aapt 1 rejects into equivalent aapt 1 forms (in a copy, never in src/):
#  <attr format=".." name="android:x"/> in declare-styleable (constraintlayout 2.x) -> "already been
#      defined": drop the format
#  <id name="x"/> (lifecycle 2.3, savedstate 1.1)                  -> "Found tag id": <item type="id"/>
#  "@id/x" before the "@+id/x" that defines it (material 1.3+ layouts) -> "No resource found": "@+id/x"
sanitize() {
  for v in "$1"/values*/*.xml; do
    if [ -f "$v" ]; then sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$v"; fi
  done
  for v in "$1"/layout*/*.xml; do
    if [ -f "$v" ]; then sed -i -E 's#"@id/#"@+id/#g' "$v"; fi
  done
}

# 1. unzip each AAR to aars/<main|test>/<groupId>.<artifactId>-<version>/
for a in "$OUT"/aars/main/*.aar "$OUT"/aars/test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  sanitize "$d/res"
done
rm -rf "$OUT/res-app"; cp -r "$BASE/src/main/res" "$OUT/res-app"; sanitize "$OUT/res-app"

# 2. aapt: app res first (first -S wins), then every AAR res dir. R.java for the app and for each
#    AAR package whose R class the AAR's bytecode uses (aapt 1 puts every symbol in each R it writes).
RES=""; PKGS=""
for d in "$OUT"/aars/main/*/; do
  [ -d "$d" ] || continue
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then RES="$RES -S ${d}res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  case "$pkg" in androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) continue ;; esac  # R.java in src/
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && unzip -p "${d}classes.jar" '*.class' 2>/dev/null \
       | grep -a -q -F "$(echo "$pkg" | tr . /)/R\$"; then
    PKGS="$PKGS:$pkg"
  fi
done
for pkg in $(echo "$EXTRA_PKGS" | tr : ' '); do
  case ":$PKGS:" in *":$pkg:"*) ;; *) PKGS="$PKGS:$pkg" ;; esac
done
if [ -d "$BASE/stubs/res" ]; then RES="-S $BASE/stubs/res $RES"; fi
OPTS=""
if [ -n "$PKGS" ]; then OPTS="--extra-packages ${PKGS#:}"; fi
if [ -d "$BASE/src/main/assets" ]; then OPTS="$OPTS -A $BASE/src/main/assets"; fi
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors $OPTS -I "$FRAMEWORK" \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$OUT/res-app" $RES \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"

# 3. Robolectric (4.18.1 reads only these three keys) finds the app through this test resource.
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
