#!/bin/sh
# Runs from Maven (exec-maven-plugin) in aar-classes/. $1 = path of the JDK's jar tool.
# Each AAR copied to target/aar-files/ is unpacked to target/aar/<artifactId-version>/
# (res/, R.txt, AndroidManifest.xml are read by app/build-res.sh), and its classes.jar
# is extracted into target/aar-jar, which becomes this module's (jar) artifact.
set -e
JAR="$1"
cd target
mkdir -p aar-jar aar
for f in aar-files/*.aar; do
  d="aar/$(basename "$f" .aar)"
  [ -f "$d/.done" ] && continue
  rm -rf "$d" && mkdir -p "$d"
  (cd "$d" && "$JAR" xf "../../$f")
  # Debian's aapt (v1) reads neither the short <id name=".."/> form nor a format on an android: attr,
  # nor an @id/ that a later line of the file declares
  for v in "$d"/res/*/*.xml; do [ -f "$v" ] && sed -i 's/"@id\//"@+id\//g' "$v"; done
  for v in "$d"/res/values*/*.xml; do
    [ -f "$v" ] && sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[a-z|]*" name="\(android:[A-Za-z]*\)"/<attr name="\1"/g' "$v"
  done
  [ -f "$d/classes.jar" ] && (cd aar-jar && "$JAR" xf "../$d/classes.jar")
  for l in "$d"/libs/*.jar; do [ -f "$l" ] && (cd aar-jar && "$JAR" xf "../$l"); done
  touch "$d/.done"
done
rm -rf aar-jar/META-INF/MANIFEST.MF
