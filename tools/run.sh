#!/usr/bin/env bash
# Start the app's launcher activity under Robolectric, outside the test suite: prints the view tree,
# saves a PNG of the window (Robolectric's native graphics). Builds first if there is no build.
# usage: tools/run.sh [out.png]
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/test-classpath.txt ] && [ -f target/test-classes/com/obdedor/wordlypersonaldictionary/RunApp.class ] || mvn -q -B test-compile
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode=NATIVE \
  -Dapp.screenshot="$(realpath -m "${1:-screenshot-run.png}")" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.obdedor.wordlypersonaldictionary.RunApp
