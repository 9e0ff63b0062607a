/*
 * Sets up the Tencent TBS (X5) web engine and gives helpers that load HTML strings, URLs, bundled
 * asset pages and JavaScript into its WebView. init should run before these WebViews are used. It
 * applies loader settings, lets the core download on any network and starts X5 initialisation with
 * callbacks that only log. It also starts a core download when TbsDownloader reports one is
 * needed. loadPage sends a URL to loadWebPage or loadLocalPage depending on whether URLUtil sees
 * it as a network URL.
 */
package com.misanix.common.util.webview.utils

import android.content.Context
import android.os.Build
import com.misanix.common.core.ext.beforeSpecificVersion
import com.misanix.common.core.ext.logd
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener
import com.tencent.smtt.sdk.URLUtil
import com.tencent.smtt.sdk.WebView

object WebUtil {

    fun init(context: Context?) {
        // A null context skips all setup, including the core download check.
        context ?: return
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        // Lets the TBS core download over mobile data, not only over Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                logd("tbs-onCoreInitFinished")
            }
            override fun onViewInitFinished(p0: Boolean) {
                logd("tbs-onViewInitFinished is $p0")
            }
        })
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(p0: Int) {
                logd("tbs-onDownloadFinish ==>$p0")
            }

            override fun onInstallFinish(p0: Int) {
                logd("tbs-onInstallFinish ==>$p0")
            }

            override fun onDownloadProgress(p0: Int) {
                logd("tbs-onDownloadProgress=>$p0")
            }

        })
        if (TbsDownloader.needDownload(context, TbsDownloader.DOWNLOAD_OVERSEA_TBS)) {
            TbsDownloader.startDownload(context)
        }
    }

    fun loadData(webView: WebView, data: String) {
        // Null base and history URLs with text/html in utf-8, so the string is rendered as a page
        // with no source address.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
    }

    fun loadPage(webView: WebView, url: String?) {
        if (url.isNullOrEmpty()) return
        if (URLUtil.isNetworkUrl(url)) {
            loadWebPage(webView, url)
        } else {
            loadLocalPage(webView, url)
        }
    }

    fun loadJsCode(webView: WebView, jsCode: String) {
        // On the branch chosen by beforeSpecificVersion(KITKAT), loadUrl runs the code only when
        // it is written as a javascript: URL; otherwise evaluateJavascript runs it and logs the
        // value the script returns.
        if (beforeSpecificVersion(Build.VERSION_CODES.KITKAT)) {
            webView.loadUrl(jsCode)
        } else {
            webView.evaluateJavascript(jsCode) {
                logd("function result = $it", "loadJsCode")
            }
        }
    }


    private fun loadLocalPage(webView: WebView?, url: String) =
        webView?.loadUrl("file:///android_asset/$url")

    private fun loadWebPage(webView: WebView?, url: String) {
        if (webView != null && (url.startsWith("http") || url.startsWith("https"))) {
            webView.loadUrl(url)
        }
    }

}
