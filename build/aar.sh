#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R with Debian's aapt (see README, Build).
# Usage: aar.sh TARGET_DIR
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    case "$name" in
      androidx.test.*) out="$target/test-classes" ;;   # brought by Robolectric, needed at test time
      androidx.*) continue ;;                          # Robolectric's own, not the program's
      *) out="$target/classes" ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
  fi
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
EOT
