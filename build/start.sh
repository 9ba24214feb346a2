#!/usr/bin/env bash
# The start command: builds the app and starts the launcher activity given as argument under
# Robolectric, then prints the started activity and its view tree. Start (src/test/java/.../start)
# first starts the stand-in server in-process and sets yitong.server and yitongso.key.3.
#   bash build/start.sh com.solronia.yitongjiaoyu.SplashActivity
#   bash build/start.sh com.solronia.jetpackmvvm.study.ui.activity.WelcomeActivity
set -euo pipefail
cd "$(dirname "$0")/.."
launcher=${1:?usage: build/start.sh LAUNCHER_ACTIVITY_CLASS}
mvn -B -q -DskipTests test-compile
mvn -B -q exec:exec@start -Dstart.launcher="$launcher"
