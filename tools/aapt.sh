#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes into the build's classes folder, and
# compiles the app's resources with Debian's aapt: R.java for the app and every library package,
# and the resource apk that Robolectric reads.
# Usage: tools/aapt.sh <build dir> <selected sources>
set -euo pipefail
out=$1; src=$2
res=$out/aar-res; gen=$out/generated-sources/r
rm -rf "$res" "$gen"; mkdir -p "$res" "$gen" "$out/classes"
args=(); pkgs=
# Our packages that read an R: each imported R, and the package of each file that reads R unqualified.
for pkg in $(grep -rhoE '^import [A-Za-z0-9_.]+\.R\b' "$src" | sed 's/^import //; s/\.R$//' | sort -u) \
           $(grep -rLE '^import [A-Za-z0-9_.]+\.R\b' $(grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' "$src" || true) /dev/null \
             | xargs -r sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p' | sort -u); do
  [ -e "$src/${pkg//.//}/R.java" ] || [ -e "$src/${pkg//.//}/R.kt" ] || pkgs=$pkgs:$pkg
done
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$out/aars/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds a library's top-level functions (extension functions) through its module file.
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true
    touch "$dir/.unpacked"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs=$pkgs:$pkg
  # The support library is here only for ARouter's class references; androidx has its resources.
  case $name in com.android.support.*) continue ;; esac
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$res/$name"
  # Debian's aapt 1 rejects two forms found in AAR resources; rewrite them in the copy.
  find "$res/$name" -name '*.xml' -path '*/values*' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|<attr name="android:\([^"]*\)" format="[^"]*"|<attr name="android:\1"|g' {} +
  args+=(-S "$res/$name")
done
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs#:}" -F "$out/app.ap_"
