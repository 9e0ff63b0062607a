// Stand-in for the call engine's common definitions (com.tencent.cloud.tuikit.engine.common.TUICommonDefine);
// called members only.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    public enum Error { SUCCESS, FAILED }

    public enum Camera { Front, Back }

    public enum AudioPlaybackDevice { Speakerphone, Earpiece }

    public static class RoomId {
        public int    intRoomId;
        public String strRoomId = "";

        @Override
        public String toString() {
            return "RoomId{intRoomId=" + intRoomId + ", strRoomId=" + strRoomId + "}";
        }
    }

    public static class NetworkQualityInfo {
        public String userId;
        public int    quality;
    }
}
