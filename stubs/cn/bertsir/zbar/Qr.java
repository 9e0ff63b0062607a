// Stand-in for bertsir ZBar's result holder (cn.bertsir.zbar, not served by the registry).
package cn.bertsir.zbar;

public class Qr {
    public static class ScanResult {
        /** The scanned text. */
        public String content;

        public ScanResult(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
