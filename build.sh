set -e
npm ci
mvn -q dependency:copy-dependencies
t=target c=node_modules/@capacitor/android/capacitor/src/main
mkdir -p $t/aar $t/gen
for a in $t/dependency/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && r="$r -R $d.zip"
  p=$p:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 compile --dir $c/res -o $t/c.zip
aapt2 compile --dir src/main/res -o $t/app.zip
awk '/class/{c=$5}/0x/{if(c=="style")gsub("_",".",$4);sub(";","",$6);print "mere.ram.spex:"c"/"$4" = "$6}' src/main/java/mere/ram/spex/R.java >$t/ids
aapt2 link -o $t/app.ap_ -I $t/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml $r -R $t/c.zip -R $t/app.zip --auto-add-overlay -A $c/assets -A src/main/assets --stable-ids $t/ids --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${p:1}
javac -nowarn -d $t/classes -cp "$t/classes:$t/dependency/*" $(find $c/java $t/gen -name '*.java')
mvn test
