#!/bin/sh -e
# Builds the app, links its resources with aapt2 and runs the tests in Robolectric.
mvn -q test-compile
m=~/.m2/repository
awk '/class/{t=$5}/0x7f/{print "com.pritavo.books11891:"t"/"$4" = "substr($6,1,10)}' src/main/java/com/pritavo/books11891/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
cd target
jar xf $m/androidx/test/monitor/*/*.aar classes.jar
cd test-classes
jar xf ../classes.jar
cd ../..
mvn test
