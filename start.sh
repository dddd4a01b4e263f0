#!/usr/bin/env bash
# Starts the app in its host, Robolectric: builds, creates the real App and the launcher Activity,
# follows the screens the app opens (PNGs under target/start/) and prints where it stopped.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q -Dstyle.color=never -Pstart test "$@" | grep -oE '(Screen [0-9]+:|Stopped on) .*'
