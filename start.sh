#!/usr/bin/env bash
# Starts the app in its host, Robolectric, with the backend stand-in (stubs/backend): builds,
# starts the stand-in and points the app's address setting at it, creates the real App and the
# launcher Activity, follows the screens the app opens (PNGs under target/start/), does the user's
# steps given as arguments on the top screen and its dialogs, and prints where it stopped (or that
# the app closed). Steps: 'tap <text or view id>' (a finger's touch, on a link's words too),
# 'type <view id> <text>' ({code} = the code the backend printed last), 'pick <text on a wheel>',
# 'enter' (the keyboard's action key), 'scroll', 'swipe left|right', 'back', 'restart' (the app
# closed and started again from the launcher); 'name#N' names the N-th of several; arguments that
# start with '-' go to Maven.
set -euo pipefail
cd "$(dirname "$0")"
mvn_args=()
steps=
for arg in "$@"; do
  case "$arg" in
    -*) mvn_args+=("$arg") ;;
    *) steps+="$arg"$'\n' ;;
  esac
done
./build.sh -q -Dstyle.color=never -Pstart "-Dstart.steps=$steps" "${mvn_args[@]}" | grep -oE '(Screen [0-9]+:|Step:|Step failed|Toast:|Outside the app:|Stopped|Shows:|Backend:) .*'
