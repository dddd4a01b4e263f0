#!/usr/bin/env bash
# Starts the app in its host, Robolectric: builds, creates the real App and the launcher Activity,
# follows the screens the app opens (PNGs under target/start/) and prints where it stopped.
set -euo pipefail
cd "$(dirname "$0")"
./build.sh -q -Dstyle.color=never -Pstart "$@" | grep -oE '(Screen [0-9]+:|Stopped on) .*'
