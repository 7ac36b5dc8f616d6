#!/bin/sh
# Android resource step for the Maven build (called by exec-maven-plugin in generate-sources).
#  1. unzips every AAR copied by maven-dependency-plugin (target/aar/{main,test}/*.aar)
#  2. puts each AAR's classes.jar (+ libs/*.jar) classes into target/classes (main) or
#     target/test-classes (test-scope AARs such as androidx.test:monitor)
#  3. merges assets (libraries first, app last so the app wins) into target/merged/assets
#  4. runs Debian's aapt: app res + every library res dir, generates R.java (final ids) for the
#     app package and, via --extra-packages, for each library package that has an R.txt,
#     and writes the binary resources apk target/app.ap_ (resources.arsc + res/ + assets/)
#  5. writes com/android/tools/test_config.properties for Robolectric's binary resources mode
# usage: android-res.sh <project basedir>
set -eu

BASE=$(cd "${1:-.}" && pwd)
T="$BASE/target"
SRC="$BASE/src/main"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs Debian's aapt and framework-res.apk:" >&2
  echo "  apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# unz ZIP DEST: unzip, or the JDK's jar tool when unzip is absent
unz() {
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qq -o "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

rm -rf "$T/aar/x" "$T/merged" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/merged/assets" "$T/generated-sources/r"

RES_ARGS=""
PKGS=""
for aar in "$T"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  x="$T/aar/x/main/$name"
  unz "$aar" "$x"
  [ -f "$x/classes.jar" ] && unz "$x/classes.jar" "$T/classes"
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$T/classes"; done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    RES_ARGS="$RES_ARGS -S $x/res"
  fi
  if [ -d "$x/assets" ]; then
    cp -R "$x/assets/." "$T/merged/assets/"
  fi
  # a library whose R.txt is non-empty references its own <package>.R at runtime
  if [ -s "$x/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)
    case ":$PKGS:" in *":$pkg:"*) ;; *) PKGS="${PKGS:+$PKGS:}$pkg" ;; esac
  fi
done
for aar in "$T"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  x="$T/aar/x/test/$(basename "$aar" .aar)"
  unz "$aar" "$x"
  [ -f "$x/classes.jar" ] && unz "$x/classes.jar" "$T/test-classes"
done
# the AARs' META-INF (MANIFEST.MF, *.version) is of no use in our output dirs
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"
[ -d "$SRC/assets" ] && cp -R "$SRC/assets/." "$T/merged/assets/"

# -S order = precedence (first wins): app first, then libraries. --auto-add-overlay lets the
# later -S dirs add new resources instead of failing.
# shellcheck disable=SC2086
"$AAPT" package -f -m --auto-add-overlay \
  -M "$SRC/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$SRC/res" $RES_ARGS \
  -A "$T/merged/assets" \
  --extra-packages "$PKGS" \
  -J "$T/generated-sources/r" \
  -F "$T/app.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$SRC/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$SRC/AndroidManifest.xml" | head -n 1)
EOF
echo "android-res.sh: R for app + ${PKGS}; apk $T/app.ap_"
