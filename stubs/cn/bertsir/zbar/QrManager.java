// Stand-in for bertsir ZBar's scan entry (cn.bertsir.zbar, not served by the registry). Scanning needs a
// camera, a device this host has not: startScan delivers, on the main thread, the content a run hands
// it in the system property "qr.scan.content" (or the text of the QR image file named by
// "qr.scan.image", decoded with ZXing). With neither set, the scan ends without a result, as a
// cancelled scan does.
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.bertsir.zbar.utils.QRUtils;

public class QrManager {
    public interface OnScanResultCallback {
        void onScanSuccess(Qr.ScanResult result);
    }

    private static final QrManager INSTANCE = new QrManager();
    private QrConfig config;

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public void startScan(Activity activity, String title, OnScanResultCallback callback) {
        String content = System.getProperty("qr.scan.content");
        String image = System.getProperty("qr.scan.image");
        if (content == null && image != null) content = QRUtils.getInstance().decodeQRcode(image);
        if (content == null || callback == null) return;
        final Qr.ScanResult result = new Qr.ScanResult(content);
        new Handler(Looper.getMainLooper()).post(() -> callback.onScanSuccess(result));
    }
}
