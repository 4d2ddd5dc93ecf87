#!/usr/bin/env bash
# Build step run by Maven at generate-sources: explodes the support-library AARs (classes into the
# class folders, res for aapt) and runs aapt once to make R and the resource APK.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aars/exploded
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

explode() { # $1 = aar, $2 = class folder
  local rel=${1#"$target"/aars/*/}
  local dir=$work/${rel//\//_}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
  done
  echo "$dir"
}

main_dirs=()
while IFS= read -r aar; do
  main_dirs+=("$(explode "$aar" "$target/classes")")
done < <(find "$target/aars/main" -name '*.aar' | sort)
while IFS= read -r aar; do
  [ -f "$target/aars/main/${aar#$target/aars/test/}" ] || explode "$aar" "$target/test-classes" >/dev/null
done < <(find "$target/aars/test" -name '*.aar' | sort)

# Resource folders, dependents first (the left-most -S wins): the app, design, appcompat, the rest.
res_args=(-S "$root/src/main/res")
packages=()
for pass in design appcompat other; do
  for dir in "${main_dirs[@]}"; do
    name=$(basename "$dir")
    case "$pass:$name" in
      design:*_design-*|appcompat:*_appcompat-v7-*) ;;
      other:*_design-*|other:*_appcompat-v7-*|design:*|appcompat:*) continue ;;
    esac
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -A "$root/src/main/assets" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/app.ap_"
