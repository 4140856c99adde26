#!/usr/bin/env bash
# Launcher of the stand-in proxy: builds the plugin jar if it is missing, puts it into run/plugins and
# starts the stand-in proxy on it, which then reads its commands from standard input (see README.md).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/Security.jar ] && [ -f target/Security-stubs.jar ] || mvn -q package -DskipTests
mkdir -p run/plugins
cp target/Security.jar run/plugins/
exec java -cp "target/Security-stubs.jar:$(cat target/standin.classpath)" standin.StandInProxy run
