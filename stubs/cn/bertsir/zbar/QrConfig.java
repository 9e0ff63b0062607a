// Stand-in for bertsir ZBar's scan settings (cn.bertsir.zbar, not served by the registry). They only
// shape a camera scan screen, which the stand-in QrManager has not, so they are kept and not read.
package cn.bertsir.zbar;

public class QrConfig {
    int scanLineStyle;
    boolean doubleEngine;
    int scanType;
    int scanViewType;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setScanLineStyle(int style) {
            config.scanLineStyle = style;
            return this;
        }

        public Builder setDoubleEngine(boolean doubleEngine) {
            config.doubleEngine = doubleEngine;
            return this;
        }

        public Builder setScanType(int type) {
            config.scanType = type;
            return this;
        }

        public Builder setScanViewType(int type) {
            config.scanViewType = type;
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
