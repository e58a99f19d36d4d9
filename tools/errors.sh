#!/bin/bash
# Development aid: compiles ALL of src/main/java (no exclusions) with stubs/ and the generated R, and
# writes every compiler error to target/errors-kotlin.txt and target/errors-java.txt, so that one can
# grep for the errors that mention given names. Needs one `mvn -q compile` first (classes, R, cp.txt).
# usage: tools/errors.sh [kotlin|java|both]
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
[ -f "$t/cp.txt" ] || (cd "$base" && mvn -q -B dependency:build-classpath -Dmdep.outputFile="$t/cp.txt")
cp="$t/classes:$(tr ':' '\n' < "$t/cp.txt" | grep '\.jar$' | paste -sd:)"
M2=~/.m2/repository/org/jetbrains
kcp="$M2/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar:$M2/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:$M2/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$(ls $M2/kotlin/kotlin-reflect/*/*.jar | tail -1):$(ls $M2/intellij/deps/trove4j/*/*.jar | tail -1):$(ls ~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar | tail -1):$M2/annotations/13.0/annotations-13.0.jar"
what=${1:-both}
if [ "$what" != java ]; then
  rm -rf "$t/errors-k"; mkdir -p "$t/errors-k"
  java -Xmx3g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
    -Xnullability-annotations=@android.annotation:warn -cp "$cp" -d "$t/errors-k" \
    $(find "$base/src/main/java" "$base/stubs" -name '*.kt') "$base/src/main/java" "$base/stubs" "$t/generated-sources/aapt" \
    2>&1 | grep -E '(error|e):' > "$t/errors-kotlin.txt"
  echo "kotlin: $(wc -l < "$t/errors-kotlin.txt") errors in target/errors-kotlin.txt"
fi
if [ "$what" != kotlin ]; then
  rm -rf "$t/errors-j"; mkdir -p "$t/errors-j"
  find "$base/src/main/java" "$base/stubs" "$t/generated-sources/aapt" -name '*.java' > "$t/errors-j/files"
  javac -J-Xmx3g -nowarn -Xmaxerrs 100000 -proc:none --release 17 -encoding UTF-8 -cp "$t/errors-k:$cp" \
    -d "$t/errors-j" @"$t/errors-j/files" > "$t/errors-java-full.txt" 2>&1
  grep -A2 'error:' "$t/errors-java-full.txt" > "$t/errors-java.txt"
  echo "java: $(grep -c 'error:' "$t/errors-java.txt") errors in target/errors-java.txt (with the two lines after each)"
fi
