// Stand-in for TUIKit's chat settings: the general options that message sending reads.
package com.tencent.qcloud.tuikit.tuichat.config;

public class TUIChatConfigs {
    private static final GeneralConfig generalConfig = new GeneralConfig();

    public static GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static class GeneralConfig {
        private boolean excludedFromUnreadCount;
        private boolean excludedFromLastMessage;

        public boolean isExcludedFromUnreadCount() {
            return excludedFromUnreadCount;
        }

        public void setExcludedFromUnreadCount(boolean excluded) {
            excludedFromUnreadCount = excluded;
        }

        public boolean isExcludedFromLastMessage() {
            return excludedFromLastMessage;
        }

        public void setExcludedFromLastMessage(boolean excluded) {
            excludedFromLastMessage = excluded;
        }
    }
}
