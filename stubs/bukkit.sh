#!/usr/bin/env bash
# Launcher of the stand-in Bukkit server: builds the plugin jar if it is missing, puts it into
# run/bukkit/plugins and starts the stand-in server on the folder run/bukkit, which then reads its commands
# from standard input (see README.md). Its class path is the stand-ins and the libraries that a Bukkit
# server bundles (YAML, Guava, Gson, the chat API); the proxy API is not on it.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/Security.jar ] && [ -f target/Security-stubs.jar ] || mvn -q package -DskipTests
mkdir -p run/bukkit/plugins
cp target/Security.jar run/bukkit/plugins/
libs=$(tr ':' '\n' < target/standin.classpath | grep -E '/(snakeyaml|guava|failureaccess|gson|bungeecord-chat)-[^/]*\.jar$' | paste -sd: -)
exec java -cp "target/Security-stubs.jar:$libs" standin.bukkit.StandInServer run/bukkit
