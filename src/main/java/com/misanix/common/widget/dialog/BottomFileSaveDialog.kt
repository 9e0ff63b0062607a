/*
 * Bottom sheet that copies a local file into the shared Documents collection under a new
 * time-stamped name. It then either confirms with a toast or passes the new Uri to the share
 * sheet. setFilePath must be called before either button is tapped, because both read the path and
 * name parts it stores. Each button runs generateExternalUri, then copySandFileToExternalUri, and
 * closes the dialog once a target Uri exists, whether or not the copy worked.
 */
package com.misanix.common.widget.dialog

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misanix.common.R
import com.misanix.common.core.ext.beforeQ
import com.misanix.common.databinding.ViewSaveFileDiallogBinding
import com.misanix.common.util.SysShareUtil
import java.io.File
import java.io.FileInputStream

/**
 *
 * @description: 底部文件保存的弹窗
 */
class BottomFileSaveDialog(private val mContext: Context) : BottomSheetDialog(mContext, R.style.BottomFileSaveDialog) {

  private val mBinding: ViewSaveFileDiallogBinding by lazy { ViewSaveFileDiallogBinding.inflate(LayoutInflater.from(mContext)) }
  private var filePath: String = ""
  private var srcName: String = ""
  private var srcSuffix: String = ""

  init {
    setContentView(mBinding.root)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    mBinding.tvSave.setOnClickListener { saveFile() }
    mBinding.tvShare.setOnClickListener { toShareFile() }
    mBinding.tvCancel.setOnClickListener { dismiss() }
    // setContentView must run first: the bottom sheet places the root inside its own container.
    // Clearing that container's background lets the layout's own background show.
    val parent = mBinding.root.parent as ViewGroup
    parent.setBackgroundColor(Color.TRANSPARENT)
  }

  fun setFilePath(path: String, fileName: String) {
    filePath = path
    // Splits on the last dot: "report.v2.pdf" gives srcName "report.v2" and srcSuffix ".pdf",
    // while "README" gives srcName "README" and an empty suffix.
    srcName = fileName.substringBeforeLast(".")
    val dotIndex = fileName.lastIndexOf(".")
    srcSuffix = if (dotIndex >= 0) fileName.substring(dotIndex) else ""
  }

  private fun saveFile() {
    val externalUri = generateExternalUri()
    // A null Uri, for example when the MediaStore insert returns null, leaves the dialog open and
    // shows no message.
    if (externalUri != null) {
      if (copySandFileToExternalUri(filePath, externalUri)) {
        // 保存成功，可以显示成功消息或执行其他操作
        ToastUtils.showShort("文件已保存至Documents目录")
      }
      dismiss()
    }
  }

  private fun toShareFile() {
    val externalUri = generateExternalUri()
    if (externalUri != null) {
      if (copySandFileToExternalUri(filePath, externalUri)) {
        SysShareUtil.shareFile(mContext, externalUri, "分享")
      }
      dismiss()
    }
  }

  private fun generateExternalUri(): Uri? = if (beforeQ()) { // Android 10 以前
    val publicDocumentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    // The millisecond timestamp between name and suffix, as in report_<millis>.pdf, gives repeated
    // saves of one file different names.
    Uri.fromFile(File("$publicDocumentsDir/$srcName" + "_" + System.currentTimeMillis() + srcSuffix))
  } else { // Android 10 及以上
    val contentValues = ContentValues().apply {
      put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
      put(MediaStore.MediaColumns.DISPLAY_NAME, "$srcName" + "_" + System.currentTimeMillis() + srcSuffix)
    }
    // On Android 10 and up the file is created through MediaStore instead of a direct path. The
    // content Uri it returns is what the copy writes into.
    mContext.contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
  }

  /**
   * Returns false when the resolver gives no stream or any exception occurs; use closes both
   * streams in either case.
   */
  private fun copySandFileToExternalUri(filePath: String, externalUri: Uri): Boolean = try {
    val outputStream = mContext.contentResolver.openOutputStream(externalUri)
    if (outputStream == null) {
      false
    } else {
      outputStream.use {
        FileInputStream(File(filePath)).use { inputStream ->
          inputStream.copyTo(it)
        }
      }
      true
    }
  } catch (e: Exception) {
    e.printStackTrace()
    false
  }

}
