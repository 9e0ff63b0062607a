// Stand-in for the call engine's definitions (com.tencent.cloud.tuikit.engine.call.TUICallDefine): call types,
// parameters and the engine's error codes; called members only.
package com.tencent.cloud.tuikit.engine.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class TUICallDefine {
    public static final int ERROR_PERMISSION_DENIED = -1101;
    public static final int ERROR_INIT_FAIL         = -1201;
    public static final int ERROR_PARAM_INVALID     = -1202;
    public static final int ERROR_REQUEST_REFUSED   = -1203;
    public static final int ERROR_REQUEST_REPEATED  = -1204;

    public enum MediaType { Unknown, Audio, Video }

    public enum Role { None, Caller, Called }

    public enum CallEndReason { Unknown, Hangup, Reject, NoResponse, LineBusy, Canceled }

    public enum IOSOfflinePushType { APNs, VoIP }

    public static class CallObserverExtraInfo {
        public TUICommonDefine.RoomId roomId = new TUICommonDefine.RoomId();
        public Role                   role   = Role.None;
        public String                 userData    = "";
        public String                 chatGroupId = "";

        @Override
        public String toString() {
            return "{roomId=" + roomId + ", role=" + role + ", userData=" + userData + ", chatGroupId=" + chatGroupId + "}";
        }
    }

    public static class OfflinePushInfo {
        public String title = "";
        public String desc  = "";
        public String androidSound = "";
        public String androidOPPOChannelID = "";
        public String androidXiaoMiChannelID = "";
        public String androidFCMChannelID = "";
        public String androidHuaWeiCategory = "";
        private IOSOfflinePushType iOSPushType = IOSOfflinePushType.APNs;
        private String  iOSSound = "";
        private boolean ignoreIOSBadge;
        private boolean disablePush;

        public void setIOSPushType(IOSOfflinePushType type) { iOSPushType = type; }

        public void setIOSSound(String sound) { iOSSound = sound; }

        public void setIgnoreIOSBadge(boolean ignore) { ignoreIOSBadge = ignore; }

        public void setDisablePush(boolean disable) { disablePush = disable; }

        public boolean isDisablePush() { return disablePush; }

        @Override
        public String toString() {
            return "OfflinePushInfo{title=" + title + ", desc=" + desc + ", iOSPushType=" + iOSPushType + ", iOSSound=" + iOSSound
                    + ", ignoreIOSBadge=" + ignoreIOSBadge + ", disablePush=" + disablePush + "}";
        }
    }

    public static class CallParams {
        public TUICommonDefine.RoomId roomId;
        public OfflinePushInfo        offlinePushInfo;
        public int                    timeout = 30;
        public String                 chatGroupId = "";
        public String                 userData    = "";

        @Override
        public String toString() {
            return "CallParams{roomId=" + roomId + ", offlinePushInfo=" + offlinePushInfo + ", timeout=" + timeout
                    + ", chatGroupId=" + chatGroupId + ", userData=" + userData + "}";
        }
    }
}
