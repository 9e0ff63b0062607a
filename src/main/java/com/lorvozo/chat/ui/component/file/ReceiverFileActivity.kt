/*
 * Receives content shared into the app by another app and forwards it to a conversation picker.
 * Both initData and onNewIntent pass the incoming intent to receiveActionSend, which records its
 * action and MIME type, fills fileContent, fileDetails or fileName depending on the case, and
 * shows a label in tvContent. When the user taps tvMessage, sendMessage picks one string from that
 * stored state, either the shared text or a local file path. fileShareContent then hands it to
 * SelectFileConversationActivity and closes this screen. Files that are not already on disk are
 * first copied into cacheDir, so the picker always receives a plain path.
 */
package com.lorvozo.chat.ui.component.file

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.os.bundleOf
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.util.VClickUtils
import com.lorvozo.chat.databinding.ActivityReciverFileBinding
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.net.URLDecoder

class ReceiverFileActivity : BaseVBindingActivity<ActivityReciverFileBinding>() {

    //文件名称
    private var fileName = ""
    /**
     * Holds the shared text for ACTION_SEND with type text/plain; it is not filled in any other
     * case.
     */
    private var fileContent: String? = null

    //接收的类型和动作
    private var rcvType: String? = null
    /**
     * Set together with rcvType from the latest intent, and sendMessage branches on both, so a new
     * intent replaces the previous choice.
     */
    private var rcvAction: String? = null

    //文件
    private var fileDetails: FileDetails? = null

    private val chatPresenter by lazy {
        C2CChatPresenter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener {
            finish()
        }
        mBinding.tvMessage.setOnClickListener {
            sendMessage()
        }
    }

    /**
     * Parsing again here lets a second share replace the shown content while the activity is
     * already open.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.receiveActionSend(intent)
    }

    override fun initData() {
        this.receiveActionSend(intent)
    }


    private fun sendMessage() {
        // Ignores taps that arrive too close together, so the picker is not opened twice.
        if (VClickUtils.isFastDoubleClick()) return
        if (rcvAction == Intent.ACTION_SEND) {
            if (rcvType == "text/plain") {
                fileContent?.let {
                    fileShareContent(it)
                }
            } else {
                // For any non-text ACTION_SEND type, uses the path resolved from EXTRA_STREAM; if
                // the URI could not be resolved, fileDetails is null and the tap does nothing.
                fileDetails?.let {
                    fileShareContent(it.realPath)
                }
            }
        } else if (rcvAction == Intent.ACTION_VIEW) {
            // Relies on copyUriToCache having stored the file under this same fileName in
            // cacheDir; if the URI did not match or the copy failed, the file is missing and the
            // tap does nothing.
            val file = File("${cacheDir}/$fileName")
            if (!file.exists()) return
            fileShareContent(file.path)
        }
    }

    //跳转选择会话进行分享
    private fun fileShareContent(content: String) {
        // The picker receives a single string under the key data, which is either the shared text
        // or an absolute file path.
        val bundle = bundleOf("data" to content)
        val extras: MutableList<Pair<String, Any?>?> = mutableListOf()
        val intent = Intent(this, SelectFileConversationActivity::class.java)
        intent.putExtras(bundle)
        extras.forEach { extra ->
            if (extra == null) return@forEach
            when (val value = extra.second) {
                is Int -> intent.putExtra(extra.first, value)
                is Byte -> intent.putExtra(extra.first, value)
                is Char -> intent.putExtra(extra.first, value)
                is Short -> intent.putExtra(extra.first, value)
                is Boolean -> intent.putExtra(extra.first, value)
                is Long -> intent.putExtra(extra.first, value)
                is Float -> intent.putExtra(extra.first, value)
                is Double -> intent.putExtra(extra.first, value)
                is String -> intent.putExtra(extra.first, value)
                is CharSequence -> intent.putExtra(extra.first, value)
                is Parcelable -> intent.putExtra(extra.first, value)
                is Array<*> -> intent.putExtra(extra.first, value)
                is ArrayList<*> -> {
                    intent.putExtra(extra.first, value)
                }

                is Serializable -> intent.putExtra(extra.first, value)
                is BooleanArray -> intent.putExtra(extra.first, value)
                is ByteArray -> intent.putExtra(extra.first, value)
                is ShortArray -> intent.putExtra(extra.first, value)
                is CharArray -> intent.putExtra(extra.first, value)
                is IntArray -> intent.putExtra(extra.first, value)
                is LongArray -> intent.putExtra(extra.first, value)
                is FloatArray -> intent.putExtra(extra.first, value)
                is DoubleArray -> intent.putExtra(extra.first, value)
                is Bundle -> intent.putExtra(extra.first, value)
                is Intent -> intent.putExtra(extra.first, value)
            }
        }
        startActivity(intent)
        // Finishing after starting the picker removes this screen from the back stack.
        finish()
    }


    //处理文件消息类型
    private fun receiveActionSend(intent: Intent?) {
        rcvType = intent?.type
        rcvAction = intent?.action
        // An intent missing either its type or its action nulls these two fields, so sendMessage
        // matches no branch, while the older content fields keep their values.
        if (rcvType == null || rcvAction == null) return
        if (Intent.ACTION_VIEW == rcvAction || Intent.ACTION_SEND == rcvAction) {
            if (rcvAction == Intent.ACTION_SEND) {
                if (rcvType == "text/plain") {
                    // fileContent is read back from the view, so a missing EXTRA_TEXT gives an
                    // empty string rather than null.
                    mBinding.tvContent.text = intent?.getStringExtra(Intent.EXTRA_TEXT)
                    fileContent = mBinding.tvContent.text.toString()

                } else {
                    // From Android 13 (TIRAMISU) on, the typed getParcelableExtra overload is
                    // used, and older versions use the untyped one.
                    val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent?.getParcelableExtra(
                            Intent.EXTRA_STREAM,
                            Uri::class.java
                        )
                    } else {
                        intent?.getParcelableExtra(Intent.EXTRA_STREAM)
                    }
                    // A share without a stream URI leaves fileDetails and the label from any
                    // earlier intent unchanged.
                    if (uri != null) {
                        fileDetails = readFileContentFromUri(uri)
                        mBinding.tvContent.text = fileDetails?.fileName
                    }
                }
            } else {
                intent?.data?.let { uri ->
                    //处理微信端的获取方式
                    parseWxFileUri(uri)
                }
            }
        }
    }

    /**
     * 分享的文件中包含中文会被转义，需要先解码
     * content://com.tencent.mm.external.fileprovider/xxxxxx
     */
    private fun parseWxFileUri(uri: Uri) {
        // Only the prefix test is case-insensitive, because the name below is taken from the
        // original, unlowered string.
        val uriString = uri.toString().lowercase()
        if (uriString.startsWith("content://com.tencent.mm.external.fileprovider/") || uriString.startsWith(
                "content://com.tencent.mobileqq.fileprovider"
            )
        ) {
            // The last path segment stays percent-encoded and is decoded only for display. For
            // example, report%20v2.pdf shows as "report v2.pdf" but is cached, and later looked
            // up, as report%20v2.pdf.
            fileName = uri.toString().substringAfterLast("/")
            mBinding.tvContent.text = URLDecoder.decode(fileName, "utf-8")
            // The returned path is discarded, because sendMessage rebuilds it from fileName.
            copyUriToCache(uri, fileName)
        }
    }


    //解析uri
    private fun readFileContentFromUri(contentUri: Uri): FileDetails? {
        // DATA may be absent for provider-backed URIs, so it is read with getColumnIndex and a
        // fallback. DISPLAY_NAME is required: getColumnIndexOrThrow throws if that column is
        // missing.
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
        contentResolver.query(contentUri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                val filePath: String? = if (columnIndex >= 0) cursor.getString(columnIndex) else null

                val columnFileName =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val fileName = cursor.getString(columnFileName)
                // Prefers the direct path, otherwise copies the content into cacheDir under the
                // display name, and returns null if that copy fails.
                return FileDetails(filePath ?: copyUriToCache(contentUri, fileName) ?: return null, fileName)
            }
        }
        return null
    }

    private fun copyUriToCache(uri: Uri, name: String?): String? {
        // Falls back to the URI's last path segment when no name is given, and returns null if
        // neither exists; an existing cache file with the same name is overwritten.
        val file = File(cacheDir, name ?: uri.lastPathSegment ?: return null)
        // If openInputStream yields null, no output file is opened and the function returns null.
        contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        } ?: return null
        return file.path
    }

    //判断当前app是否在运行
    private fun isAppRunning(context: Context, packageName: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Below API 21, only the single top task is inspected, and its package is compared with
        // packageName.
        if (Build.VERSION.SDK_INT < 21) {
            val runningTaskInfos = activityManager.getRunningTasks(1)
            val topActivity = runningTaskInfos[0].topActivity
            return topActivity?.packageName == packageName
        } else {
            // From API 21 on, it returns false as soon as a foreground process lists this
            // context's package, and true otherwise.
            val appProcesses = activityManager.runningAppProcesses
            appProcesses.forEach { appProcess ->
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.pkgList.contains(context.packageName)
                ) {
                    return false
                }
            }
        }
        return true
    }

}
