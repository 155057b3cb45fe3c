#!/bin/bash
# Starts the server replacement (stubs/server) as its own program and the app under Robolectric,
# pointed at it. Usage: bash build/start.sh [phone]   (with a phone, the launcher also logs in)
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile
CP=target/test-classes:$(mvn -q -B dependency:build-classpath -Dmdep.outputFile=/dev/stdout -Dmdep.includeScope=test)
java -cp "$CP" stubserver.StubServer 8080 > target/stub-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
until grep -q 'started at' target/stub-server.log; do kill -0 $SERVER; sleep 0.2; done
mvn -q -B surefire:test -Dtest=StartApp -Ddido.server=http://127.0.0.1:8080 ${1:+-Dlogin=$1} \
    -Dserver.log="$PWD/target/stub-server.log" 2>&1 | grep -E '^\| |^screenshot:'
grep -E 'code for' target/stub-server.log || true
