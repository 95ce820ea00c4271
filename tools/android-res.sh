#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# (copy-dependencies) has copied every AAR to target/aar/main/*.aar (compile/runtime scope)
# and target/aar/test/*.aar (test scope only).
#  0. unpacks each X.aar into X/ beside it;
#  1. puts the AARs' classes.jar (and libs/*.jar) contents into target/classes (main AARs)
#     or target/test-classes (test-only AARs such as androidx.test:monitor);
#  2. runs Debian's aapt over src/main/res plus every AAR's res/ to produce
#     target/generated-sources/r/**/R.java (app package + every library package that has
#     resources) and target/android/resources.ap_ (binary resources for Robolectric);
#  3. merges assets (app + AARs) into target/android/assets.
set -euo pipefail
BASEDIR=${1:?basedir}
OUT=${2:?build directory}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# aapt1 rejects two things that aapt2 (and so every AAR) accepts in res/values*/*.xml:
#  <id name="x"/>                        -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/> -> <attr name="android:x"/>   ("already been defined")
# and, in the other XML files (layout, xml, ...), a forward reference "@id/x" to an id that a
# later "@+id/x" creates ("No resource found"): every "@id/ becomes "@+id/.
sanitize_res() {   # $1 = a res/ directory
    find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

# 0. unpack each AAR (again only when the .aar is newer than its directory)
for f in "$OUT"/aar/main/*.aar "$OUT"/aar/test/*.aar; do
    [ -f "$f" ] || continue
    d="${f%.aar}"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
        rm -rf "$d"; mkdir -p "$d"
        unzip -qo "$f" -d "$d"
        if [ -d "$d/res" ]; then sanitize_res "$d/res"; fi
    fi
done

extract_jars() {   # $1 = dir holding unpacked AARs, $2 = classes output dir
    local src=$1 dest=$2 d j
    [ -d "$src" ] || return 0
    mkdir -p "$dest"
    while IFS= read -r d; do
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            unzip -qo "$j" -d "$dest"
        done
    done < <(find "$src" -maxdepth 2 -name AndroidManifest.xml -printf '%h\n' | sort)
    rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"
}
extract_jars "$OUT/aar/main" "$OUT/classes"
extract_jars "$OUT/aar/test" "$OUT/test-classes"

# aapt1 knows no res/navigation type (that came with aapt2): compile a copy of the app's res/
# in which navigation*/X.xml became xml*/X.xml and @navigation/ became @xml/; R.navigation
# is added back below as aliases of R.xml, so sources keep R.navigation.X and @navigation/X.
APP_RES_COPY="$OUT/android/res-app"
rm -rf "$APP_RES_COPY"; mkdir -p "$OUT/android"; cp -r "$APP_RES" "$APP_RES_COPY"
NAV_NAMES=()
for nd in "$APP_RES_COPY"/navigation*; do
    [ -d "$nd" ] || continue
    q=${nd#"$APP_RES_COPY"/navigation}
    mkdir -p "$APP_RES_COPY/xml$q"
    for f in "$nd"/*.xml; do
        n=$(basename "$f" .xml)
        if [ -e "$APP_RES_COPY/xml$q/$n.xml" ]; then
            echo "res/xml$q/$n.xml and res/navigation$q/$n.xml clash" >&2; exit 1
        fi
        mv "$f" "$APP_RES_COPY/xml$q/"
        NAV_NAMES+=("$n")
    done
    rmdir "$nd"
done
sanitize_res "$APP_RES_COPY"
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
    grep -rl '@navigation/' "$APP_RES_COPY" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# Resource directories: the app first (it overrides libraries), then each AAR that has res/.
S_ARGS=(-S "$APP_RES_COPY")
PKGS=()
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
while IFS= read -r d; do
    # the old support library is there for its classes only: its resources repeat androidx.core's
    case "$(basename "$d")" in com.android.support.*) continue ;; esac
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        S_ARGS+=(-S "$d/res")
    fi
    # An R class is needed for every library whose R.txt lists resources.
    if [ -s "$d/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
    fi
done < <(find "$OUT/aar/main" -maxdepth 2 -name AndroidManifest.xml -printf '%h\n' | sort)

# the base module (com.solneto.xbqcore) shares the app's resources, as a library module's R would
PKGS+=("com.solneto.xbqcore")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# Assets: app assets override AAR assets.
rm -rf "$OUT/android/assets"; mkdir -p "$OUT/android/assets"
while IFS= read -r d; do
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/android/assets/"; fi
done < <(find "$OUT/aar/main" -maxdepth 2 -name AndroidManifest.xml -printf '%h\n' | sort)
if [ -d "$APP_ASSETS" ]; then cp -r "$APP_ASSETS/." "$OUT/android/assets/"; fi

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m \
    --auto-add-overlay \
    -M "$MANIFEST" \
    "${S_ARGS[@]}" \
    -A "$OUT/android/assets" \
    -I "$FRAMEWORK_RES" \
    -J "$OUT/generated-sources/r" \
    --extra-packages "$EXTRA" \
    -F "$OUT/android/resources.ap_"
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
    R_JAVA="$OUT/generated-sources/r/${APP_PKG//.//}/R.java"
    sed -i '$ d' "$R_JAVA"        # drop the closing brace of class R
    {
        echo "    public static final class navigation {"
        printf '%s\n' "${NAV_NAMES[@]}" | sort -u | while read -r n; do
            echo "        public static final int $n = xml.$n;"
        done
        echo "    }"
        echo "}"
    } >> "$R_JAVA"
fi
echo "android-res.sh: $(( ${#S_ARGS[@]} / 2 )) res dirs, R for $APP_PKG + ${#PKGS[@]} library packages -> $OUT/android/resources.ap_"
