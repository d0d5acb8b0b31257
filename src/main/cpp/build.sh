#!/bin/sh
# Builds libnativelibrary.so (the native side of DebugNativeLib) from the C files beside this
# script with the machine's gcc, for the machine's own architecture (x86_64 or aarch64).
# Usage: build.sh OUTPUT_DIR
# JNI headers: $JAVA_HOME/include when it has jni.h, else the JDK that `javac` belongs to.
set -eu

out=${1:?usage: build.sh OUTPUT_DIR}
src=$(cd "$(dirname "$0")" && pwd)

jdk=${JAVA_HOME:-}
if [ -z "$jdk" ] || [ ! -f "$jdk/include/jni.h" ]; then
    javac_path=$(command -v javac) || { echo "build.sh: no javac on PATH and no JAVA_HOME with include/jni.h" >&2; exit 1; }
    jdk=$(dirname "$(dirname "$(readlink -f "$javac_path")")")
fi
if [ ! -f "$jdk/include/jni.h" ] || [ ! -d "$jdk/include/linux" ]; then
    echo "build.sh: no jni.h under $jdk/include" >&2
    exit 1
fi

mkdir -p "$out"
echo "build.sh: $(uname -m), JDK $jdk -> $out/libnativelibrary.so"
gcc -std=c99 -D_POSIX_C_SOURCE=200809L -O2 -Wall -Wextra -fPIC -fvisibility=hidden -shared -pthread \
    -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$out/libnativelibrary.so" \
    "$src/crc.c" "$src/md5.c" "$src/zmodem.c" "$src/jni.c"
