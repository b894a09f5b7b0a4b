#!/bin/bash
# Run by Maven (exec-maven-plugin, phase initialize) after maven-dependency-plugin copied every
# AAR of the build to target/aars/main (compile+runtime scope) and target/aars/test (all scopes).
#  0. copies src/main/java to target/src-main (the compilers' source root), leaving out the files that
#     the pom's compile.excludes lists ($1: paths under src/main/java, bash globs, ** allowed);
#  1. unzips each AAR; its classes.jar (and libs/*.jar) go to target/classes, or to
#     target/test-classes for AARs only the tests use, so they are on Maven's class paths;
#  2. aapt (v1) compiles src/main/res plus the res/ of every AAR into target/resources.ap_ and writes
#     the app's R.java; each library gets an R.java with the fields its R.txt names, same ids;
#  3. writes com/android/tools/test_config.properties so Robolectric loads that resource APK.
# Needs: bash, unzip, sed, awk, aapt (Debian package aapt), android-framework-res.
set -euo pipefail
cd "$(dirname "$0")"
T=target
MANIFEST=src/main/AndroidManifest.xml
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf "$T/src-main" && cp -r src/main/java "$T/src-main"
set -f ; excludes=(${1:-}) ; set +f
shopt -s globstar nullglob
for pattern in "${excludes[@]}"; do (cd "$T/src-main" && for f in $pattern; do rm -rf "$f"; done); done
shopt -u globstar nullglob

rm -rf "$T/aar" "$T/res" "$GEN"
mkdir -p "$T/aar" "$T/res" "$T/classes" "$T/test-classes/com/android/tools" "$GEN"

# Make a copy of a res/ dir digestible for aapt v1, which links against API 29 (framework-res.apk)
# and predates aapt2's syntax.
navs=()
fix_res() {
  local res=$1 d sub=$T/macros.sed
  # resources for API 30+ (values-v31 and the like) name things API 29 lacks: drop them
  find "$res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  # aapt v1 knows no res/navigation: compile graphs as res/xml, R.navigation is added after aapt
  for d in "$res"/navigation "$res"/navigation-*; do
    [ -d "$d" ] || continue
    for f in "$d"/*.xml; do navs+=("$(basename "$f" .xml)"); done
    mkdir -p "$res/xml${d##*/navigation}" && mv "$d"/* "$res/xml${d##*/navigation}/" && rmdir "$d"
  done
  # <macro> (material >= 1.8) is expanded where used
  { grep -rho '<macro name="[^"]*">[^<]*</macro>' "$res" || true; } |
    sed 's|[\\&]|\\&|g; s|<macro name="\([^"]*\)">\([^<]*\)</macro>|s\|@macro/\1\\([^a-z0-9_]\\)\|\2\\1\|g|' > "$sub"
  echo '/<macro name=/d' >> "$sub"
  # <id>, a fraction in <dimen>, a format on android:x in a styleable are aapt2-only;
  # android:lStar (API 31, androidx.core >= 1.7) becomes an own attr: R.styleable.*_android_lStar stays
  find "$res" -name '*.xml' -exec sed -i -f "$sub" -e 's|@navigation/|@xml/|g' \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
      -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g' \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
      -e 's| android:lStar="[^"]*"||g' {} +
  # aapt v1 wants @+id/ where an id is used before the line that defines it
  find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
}

cp -r src/main/res "$T/res/app" && fix_res "$T/res/app"
mkdir -p "$T/res/assets" ; [ -d src/main/assets ] && cp -r src/main/assets/. "$T/res/assets/"
res_args=(-S "$T/res/app") ; declare -A rtxt
for aar in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar) ; dir=$T/aar/$name
  [ -d "$dir" ] && continue                       # test/ repeats the main AARs
  unzip -q -o "$aar" -d "$dir"
  case $aar in */main/*) out=$T/classes ;; *) out=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    rm -rf "$dir/x" && unzip -q -o "$jar" -d "$dir/x"
    for km in "$dir"/x/META-INF/*.kotlin_module; do   # names can repeat across libraries
      if [ -f "$km" ]; then mv "$km" "${km%/*}/$name-${km##*/}"; fi
    done
    cp -r "$dir/x/." "$out/"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_res "$dir/res" ; res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then cp -rn "$dir/assets/." "$T/res/assets/"; fi
  if [ -s "$dir/R.txt" ]; then pkg=$(pkg_of "$dir/AndroidManifest.xml"); rtxt[$pkg]+=" $dir/R.txt"; fi
done
rm -f "$T"/{classes,test-classes}/{META-INF/MANIFEST.MF,module-info.class}

aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${res_args[@]}" -A "$T/res/assets" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_"

# The app's R.java: drop aapt's javadoc (5x smaller), add R.navigation.x = R.xml.x
app_pkg=$(pkg_of "$MANIFEST") ; app_r=$GEN/${app_pkg//.//}/R.java
awk -v navs=" $(printf '%s ' "${navs[@]}")" '
  /^[ \t]*\/\*\*/ { c = 1 }  !c { line[++n] = $0 }  /\*\// { c = 0 }
  /public static final class / { cls = $5 }
  cls == "xml" && /public static final int / { f = $5; sub(/=.*/, "", f); if (index(navs, " " f " ")) nav = nav $0 "\n" }
  END { for (i = 1; i < n; i++) print line[i]
        if (nav != "") printf "    public static final class navigation {\n%s    }\n", nav
        print line[n] }' "$app_r" > "$app_r.tmp" && mv "$app_r.tmp" "$app_r"

# Each library package: an R with the fields its R.txt names, copied from the app's R (final ids);
# a field whose resource was dropped above (API 30+) gets 0, so no NoSuchFieldError in a <clinit>
for pkg in "${!rtxt[@]}"; do
  [ "$pkg" = "$app_pkg" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -v appr="$app_r" '
    FILENAME != appr { k = $2 " " $3 ; if (!(k in want)) { want[k] = $1 ; order[++n] = k } ; next }
    /^    public static final class / { cls = $5 ; next }
    cont { decl[k] = decl[k] "\n" $0 ; cont = !/};$/ ; next }
    /^        public static final int/ { f = $5 ; sub(/=.*/, "", f) ; k = cls " " f ; decl[k] = $0 ; cont = /\{$/ }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) { split(order[i], tf, " ") ; t = tf[1]
            if (!(t in body)) types[++nt] = t
            body[t] = body[t] (order[i] in decl ? decl[order[i]] : "        public static final " \
              want[order[i]] " " tf[2] (want[order[i]] == "int" ? " = 0;" : " = {};")) "\n" }
          for (j = 1; j <= nt; j++) printf "    public static final class %s {\n%s    }\n", types[j], body[types[j]]
          print "}" }' ${rtxt[$pkg]} "$app_r" > "$GEN/${pkg//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$app_pkg
EOF
