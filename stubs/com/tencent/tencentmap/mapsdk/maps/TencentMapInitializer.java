// Stand-in for Tencent Map's privacy switch (com.tencent.tencentmap.mapsdk.maps; the served SDK lacks this class
// and runs only as Android native code). A MapView draws nothing until privacy is agreed.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
