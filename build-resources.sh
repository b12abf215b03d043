#!/usr/bin/env bash
# Resource step of the Maven build (exec-maven-plugin, generate-sources): unpacks the AARs listed
# in target/aars.txt, puts their classes into target/classes, links the app's and the libraries'
# resources with Debian's aapt into target/resources.ap_ and writes R for the app and for each
# library package, then the config file through which Robolectric finds the manifest and the apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/ids/values $T/test-config/com/android/tools

res_dirs=()
packages=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    rm -f $T/classes/META-INF/MANIFEST.MF
    # aapt v1 wants ids as items and no format on redefined framework attributes.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
  fi
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1):$dir/R.txt")
  fi
done

# aapt v1 cannot resolve @id/x before @+id/x in one file: every @+id is also declared up front.
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $T/ids/values/ids.xml

rm -rf $T/r-gen $T/symbols; mkdir -p $T/r-gen $T/symbols
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -S $T/ids \
  -I $FRAMEWORK -m -J $T/r-gen --output-text-symbols $T/symbols -F $T/resources.ap_

# The app's R as aapt wrote it; each library's R from its own R.txt with the app's final values.
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
cp -r $T/r-gen/. $T/generated-sources/r/
for entry in "${packages[@]}"; do
  pkg=${entry%%:*}; rtxt=${entry#*:}
  out=$T/generated-sources/r/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; line = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line); val[key] = line; kind[key] = $1; next }
    { key = $2 " " $3; if (key in val && !(key in seen)) { seen[key] = 1; n[$2]++; e[$2, n[$2]] = key; types[$2] = 1 } }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) {
        print "  public static final class " t " {"
        for (i = 1; i <= n[t]; i++) {
          k = e[t, i]; split(k, p, " ")
          v = val[k]
          if (kind[k] == "int[]") { gsub(/[{}]/, "", v); print "    public static final int[] " p[2] " = {" v "};" }
          else print "    public static final int " p[2] " = " v ";"
        }
        print "  }"
      }
      print "}"
    }' $T/symbols/R.txt "$rtxt" > "$out"
done

cat > $T/test-config/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.quasarix.otoreport
EOF
