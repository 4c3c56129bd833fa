#!/usr/bin/env bash
# Builds the MIDlet jar and opens the game in MicroEmulator's Swing window (240x320 "large" device).
# Needs a display; on a machine without one: xvfb-run -a ./run.sh
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q package -DskipTests
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/emu.cp
exec java -cp "$(cat target/emu.cp)" org.microemu.app.Main \
  --device org/microemu/device/large/device.xml \
  --propertiesjad target/gloftlost.jad --appclasspath target/gloftlost.jar GloftLOST "$@"
