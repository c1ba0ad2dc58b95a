#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): Maven puts no AAR on a class path, so this
# unpacks each AAR that the dependency plugin copied to target/aars, puts its classes into
# target/classes (and androidx.test's into target/test-classes), then runs Debian's aapt over the
# app's resources and the AARs' resources: R.java for every package into
# target/generated-sources/r, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/assets"
res=(-S src/main/res)
pkgs=com.zenrolor.net
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  classes="$t/classes"
  [[ $name == monitor-* || $name == tracing-* || $name == espresso-* ]] && classes="$t/test-classes"
  if [[ ! -d $dir || $aar -nt $dir ]]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [[ -f $jar ]] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
  fi
  if [[ -d $dir/res && -n $(ls -A "$dir/res") ]]; then
    res+=(-S "$dir/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" \
  --extra-packages "$pkgs" \
  -J "$t/generated-sources/r" \
  -F "$t/resources.ap_"
