# Links the app res and the AAR res with aapt v1 into R classes and a resource apk; unpacks AAR classes.
set -e
cd target/aar
S=""; P=""
for f in *.aar; do d=${f%.aar}; mkdir -p $d; unzip -qo $f -d $d; [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d ../classes
  case $d in savedstate-*|lifecycle-runtime-*|lifecycle-viewmodel-[0-9]*) skip=1;; *) skip=;; esac
  if [ -d $d/res ] && [ -z "$skip" ]; then
    find $d/res -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    S="$S -S aar/$d/res"; fi
  [ -f $d/AndroidManifest.xml ] && P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"; done
java ../../Jetify.java ../classes/com/scwang
# The WeChat SDK's classes say Java 7 but carry no stack map frames, which a JVM refuses; as Java 6 classes they are verified the older way.
find ../classes/com/tencent/mm/opensdk -name '*.class' -exec sh -c 'printf "\000\062" | dd of="$1" bs=1 seek=6 conv=notrunc status=none' _ {} \;
T="com.misanix.common:com.yn.medic.home.biz:com.yn.medic.discover.biz:com.sunfusheng.marqueeview:com.yalantis.ucrop"
T="$T:com.github.iielse.imageviewer:com.tencent.qcloud.tuicore:com.tencent.qcloud.tuikit.timcommon:com.tencent.qcloud.tuikit.tuichat"
T="$T:com.tencent.qcloud.tuikit.tuicontact:com.tencent.qcloud.tuikit.tuiconversation:com.tencent.qcloud.tuikit.tuisearch:com.tencent.qcloud.tuikit.tuipoll"
cd ..
mkdir -p generated-sources/r
aapt package -f -m -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --auto-add-overlay --extra-packages $T$P -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
mkdir -p test-classes/com/android/tools
cat > test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(cd ..; pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/resources.ap_
android_custom_package=com.lorvozo.chat
P
