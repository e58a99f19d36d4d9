#!/bin/bash
# Android steps of the Maven build (run by maven-antrun-plugin in generate-sources).
#
#  1. AAR classes onto the class path: classes.jar and libs/*.jar of every main-scope AAR are unzipped
#     into target/classes; those of test-only AARs (androidx.test:monitor, ...) into target/test-classes.
#  2. aapt v1 (Debian package aapt, Android 10) compiles src/main/res plus the res/ of every AAR
#     against the API 29 framework-res.apk into
#       target/generated-sources/aapt/**/R.java   R of the app package and of each library package
#       target/app-resources.ap_                  resource APK read by Robolectric (binary resources)
#     Library resources are written for aapt2; copies of them are rewritten so that aapt v1 takes them,
#     and a small supplement APK gives aapt the framework symbols that API 29 lacks (see below).
#
# usage: android-res.sh <basedir> <builddir> <android-all.jar>
#   <builddir>/aar/main-aars.txt   ':'-separated AARs, scope runtime, dependency order (dependency:build-classpath)
#   <builddir>/aar/test-aars.txt   ':'-separated AARs, scope test (dependency:build-classpath)
# env: AAPT (aapt), FRAMEWORK_RES (/usr/share/android-framework-res/framework-res.apk),
#      STRIP_V30=1 to drop library resource directories qualified -v30 and above instead of
#      compiling them against the supplement; FRAMEWORK_EXTRA=0 to go without the supplement
#      (then only libraries without API 30+ framework symbols compile: core < 1.7, appcompat <= 1.3.1).
set -euo pipefail

base=$1
build=$2
android_all=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
STRIP_V30=${STRIP_V30:-0}
FRAMEWORK_EXTRA=${FRAMEWORK_EXTRA:-1}
manifest=$base/src/main/AndroidManifest.xml
app_res=$base/src/main/res
work=$build/aar
gen=$build/generated-sources/aapt
apk=$build/app-resources.ap_
log() { echo "android-res.sh: $*"; }

command -v "$AAPT" >/dev/null || { log "'$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { log "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$android_all" ] || { log "$android_all missing" >&2; exit 1; }

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t main_aars < <(read_list "$work/main-aars.txt")
mapfile -t test_aars < <(read_list "$work/test-aars.txt")

# ---- nothing to do when no input changed -------------------------------------------------------
stamp=$work/.stamp
inputs=$( { echo "$android_all $FRAMEWORK_RES STRIP_V30=$STRIP_V30 FRAMEWORK_EXTRA=$FRAMEWORK_EXTRA"; cat "$work/main-aars.txt" "$work/test-aars.txt" "$0";
            find "$app_res" "$manifest" $(ls -d "$base/src/main/assets" 2>/dev/null) -type f -printf '%p %T@\n' | sort; } | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$inputs" ] && [ -f "$apk" ] && [ -d "$gen" ] \
   && [ -f "$build/classes/.aar-classes" ] && [ -f "$build/test-classes/.aar-classes" ]; then
  log "up to date"
  exit 0
fi

# ---- framework supplement ------------------------------------------------------------------------
# Public framework resources of android-all (API 35) that Debian's API 29 framework-res.apk lacks
# (android:lStar, @android:color/system_neutral1_1000, ...), declared with their real ids (read from
# android.R in the android-all jar) in a package "android" (id 0x01, aapt -x) and given to aapt as a
# second -I. Values are placeholders: at run time Robolectric uses the real framework.
fw_extra=$work/framework-extra
if [ "$FRAMEWORK_EXTRA" = 1 ] && { [ ! -f "$fw_extra/framework-extra.apk" ] ||
     [ "$(cat "$fw_extra/source" 2>/dev/null)" != "$android_all $FRAMEWORK_RES" ]; }; then
  rm -rf "$fw_extra"; mkdir -p "$fw_extra/classes" "$fw_extra/res/values"
  unzip -q -o "$android_all" 'android/R$*.class' -d "$fw_extra/classes"
  "$AAPT" dump resources "$FRAMEWORK_RES" |
    sed -n -E 's/^ *spec resource 0x[0-9a-f]+ android:([a-z]+)\/([^:]+):.*/\1 \2/p' | sort -u > "$fw_extra/have.txt"
  classes=()
  for c in "$fw_extra"/classes/android/R\$*.class; do
    t=$(basename "$c" .class); t=${t#R\$}
    case $t in attr|color|dimen|string|integer|bool|id|drawable|style) classes+=("android.R\$$t") ;; esac
  done
  javap -constants -cp "$fw_extra/classes" "${classes[@]}" |
    awk '/^public final class android.R\$/ { t = $4; sub(/.*\$/, "", t); sub(/[^a-z_].*/, "", t); next }
         /public static final int .* = -?[0-9]+;/ { n = $5; v = $7; sub(/;/, "", v);
           if (t == "style") gsub(/_/, ".", n); print t, n, v }' > "$fw_extra/want.txt"
  awk 'NR == FNR { have[$1 " " $2] = 1; next } !(($1 " " $2) in have)' "$fw_extra/have.txt" "$fw_extra/want.txt" |
    awk 'BEGIN { print "<resources>" > "'"$fw_extra"'/res/values/public.xml"; print "<resources>" }
         { t = $1; n = $2; id = sprintf("0x%08x", $3)
           if (t == "attr") d = "<attr name=\"" n "\"/>"
           else if (t == "color") d = "<color name=\"" n "\">#00000000</color>"
           else if (t == "dimen") d = "<dimen name=\"" n "\">0dp</dimen>"
           else if (t == "string") d = "<string name=\"" n "\">" n "</string>"
           else if (t == "integer") d = "<integer name=\"" n "\">0</integer>"
           else if (t == "bool") d = "<bool name=\"" n "\">false</bool>"
           else if (t == "id") d = "<item type=\"id\" name=\"" n "\"/>"
           else if (t == "drawable") d = "<item type=\"drawable\" name=\"" n "\">#00000000</item>"
           else if (t == "style") d = "<style name=\"" n "\"/>"
           print "  " d
           print "  <public type=\"" t "\" name=\"" n "\" id=\"" id "\"/>" > "'"$fw_extra"'/res/values/public.xml" }
         END { print "</resources>"; print "</resources>" > "'"$fw_extra"'/res/values/public.xml" }' \
      > "$fw_extra/res/values/defs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fw_extra/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$fw_extra/AndroidManifest.xml" -S "$fw_extra/res" -F "$fw_extra/framework-extra.apk"
  echo "$android_all $FRAMEWORK_RES" > "$fw_extra/source"
  log "framework supplement: $(grep -c '<public ' "$fw_extra/res/values/public.xml") resources"
fi

rm -rf "$work/res" "$gen" "$apk"
mkdir -p "$work/res" "$gen" "$build/classes" "$build/test-classes"

# ---- 1. classes ----------------------------------------------------------------------------------
extract_classes() { # aar destdir
  local tmp j
  tmp=$(mktemp -d -p "$work")
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
  rm -rf "$tmp" "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
}
for aar in "${main_aars[@]}"; do extract_classes "$aar" "$build/classes"; done
for aar in "${test_aars[@]}"; do
  case " ${main_aars[*]} " in *" $aar "*) continue ;; esac
  extract_classes "$aar" "$build/test-classes"
done
touch "$build/classes/.aar-classes" "$build/test-classes/.aar-classes"

# ---- 2. resources --------------------------------------------------------------------------------
# copies: 000-app = src/main/res, then the AARs in dependency order (first -S wins in aapt)
mkdir -p "$work/res/000-app"
cp -r "$app_res" "$work/res/000-app/res"
n=0
for aar in "${main_aars[@]}"; do
  n=$((n + 1))
  d=$work/res/$(printf '%03d' "$n")-$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
done

# aapt2 -> aapt v1 rewrites, on the copies
if [ "$STRIP_V30" = 1 ]; then
  find "$work"/res/*/res -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
fi
#  <id name="x"/>                        -> <item type="id" name="x"/>
#  <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" name="x">30%</item>
#  <attr format="f" name="android:x"/>   -> <attr name="android:x"/>  (inside declare-styleable)
find "$work"/res/*/res -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    {} +
#  <macro name="m">v</macro> + @macro/m  -> v substituted, macro removed
grep -rh --include='*.xml' '<macro ' "$work"/res/*/res 2>/dev/null |
  perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$work/macros.tsv" || true
if [ -s "$work/macros.tsv" ]; then
  grep -rl --include='*.xml' '@macro/' "$work"/res/*/res | M="$work/macros.tsv" xargs -r perl -i -pe \
    'BEGIN { open F, "<", $ENV{M}; while (<F>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
     s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge'
  grep -rl --include='*.xml' '<macro ' "$work"/res/*/res | xargs -r perl -i -ne 'print unless /^\s*<macro name=/'
fi
#  @id/x used before its @+id/x in the same file: declare every @+id as a value resource
ids=$work/res/zzz-ids/res/values
mkdir -p "$ids"
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$work"/res/*/res 2>/dev/null | sort -u |
    sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$ids/aapt_ids.xml"

S_ARGS=()
for d in "$work"/res/*/res; do S_ARGS+=(-S "$d"); done

# assets: aapt v1 takes one -A directory; libraries first, so that the app (and the library
# earlier in the order) overwrite
rm -rf "$work/assets"; mkdir -p "$work/assets"
for d in $(ls -d "$work"/res/[0-9]*-*/assets 2>/dev/null | sort -r); do cp -r "$d"/. "$work/assets"/; done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets"/. "$work/assets"/
A_ARGS=()
[ -n "$(ls -A "$work/assets")" ] && A_ARGS=(-A "$work/assets")

log "aapt: ${#main_aars[@]} AARs"
set +e
"$AAPT" package -f -m \
  --auto-add-overlay \
  --extra-packages jp.co.ralsanor.mypocket \
  -M "$manifest" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK_RES" $([ "$FRAMEWORK_EXTRA" = 1 ] && echo "-I $fw_extra/framework-extra.apk") \
  -J "$gen" \
  --output-text-symbols "$work" \
  -F "$apk" \
  2> "$work/aapt-stderr.txt"
rc=$?
set -e
# drop the warnings caused by a framework id being looked up in both -I packages of id 0x01,
# and show the app's own files under their real path
grep -v -e 'is beyond type entryCount' -e 'Package not found for resource #01' \
        -e 'ResTable_typeSpec entry count inconsistent' -e 'is larger than entry count' "$work/aapt-stderr.txt" |
  sed "s#$work/res/000-app/res#$app_res#g" >&2 || true
[ "$rc" = 0 ] || exit "$rc"

# R classes of the libraries: as the Android Gradle plugin does, each library package gets an R with
# the symbols listed in its own R.txt, carrying the ids of the app's R.txt (aapt's --extra-packages
# would give every package the full R of the app: 25 x 3 MB of source for javac).
app_pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
missing=0
for d in "$work"/res/[0-9]*-*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] || continue
  out=$gen/${pkg//.//}/R.java
  [ -f "$out" ] && continue   # two AARs with one package: the first (higher in the order) wins
  mkdir -p "$(dirname "$out")"
  m=$(awk -v pkg="$pkg" -v out="$out" '
    NR == FNR { k = $2 " " $3; line[k] = $0; next }          # app R.txt
    { k = $2 " " $3
      if (!(k in line)) { miss++; next }
      if (seen[k]++) next
      split(line[k], f, " "); t = f[2]
      if (!(t in body)) order[++nt] = t
      if (f[1] == "int[]") { v = line[k]; sub(/^[^{]*/, "", v); body[t] = body[t] "    public static final int[] " f[3] " = " v ";\n" }
      else body[t] = body[t] "    public static final int " f[3] " = " f[4] ";\n" }
    END {
      printf "/* generated by android-res.sh from R.txt */\npackage %s;\n\npublic final class R {\n", pkg > out
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]] > out
      print "}" > out
      print miss + 0 }' "$work/R.txt" "$d/R.txt")
  missing=$((missing + m))
done
log "R.java for $app_pkg + $(find "$gen" -name R.java | grep -vc "/${app_pkg//.//}/R.java") library packages; library symbols not in the app's R: $missing"

echo "$inputs" > "$stamp"
