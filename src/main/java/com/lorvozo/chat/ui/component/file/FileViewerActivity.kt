/*
 * Previews a local file in an embedded TBS reader view, with a back button and a button that opens
 * a save dialog. initData reads the path and name from the intent, derives the extension and a
 * temp directory, then openFileReader posts to flReader so its measured height goes into the
 * reader options. The reader callback records the current page, which readerPages steps by one,
 * and can finish the activity. Configuration changes pass the new size to the reader, and
 * destroy_2 closes the reader only once.
 */
package com.lorvozo.chat.ui.component.file

import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.core.ext.logd
import com.misanix.common.databinding.ActivityFileViewerBinding
import com.misanix.common.widget.dialog.BottomFileSaveDialog
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl

class FileViewerActivity : BaseVBindingActivity<ActivityFileViewerBinding>() {

    /**
     * Set once the reader is closed, so destroy_2 does its cleanup at most once even though both
     * onPause and onDestroy call it.
     */
    private var isDestroyed = false
    private var filePath = ""
    private var fileSuffix = ""
    private var sandboxDir = ""
    override fun initView(savedInstanceState: Bundle?) {
        with(mBinding) {
            ibBack.setOnClickListener { finish() }
            ivMore.setOnClickListener {
                showFileSaveDialog()
            }
        }
    }

    override fun initData() {
        filePath = intent.getStringExtra("filePath") ?: ""
        // Takes the text after the last dot, e.g. "/x/report.pdf" gives "pdf"; a path with no dot
        // yields the whole path.
        fileSuffix = filePath.substringAfterLast(".")
        val fileName = intent.getStringExtra("fileName")
        if (fileName != null) {
            mBinding.tvTitle.setText(fileName, 1, true)
        }
        // getExternalFilesDir can return null, in which case sandboxDir keeps its initial value
        // and that is what goes into tempPath.
        val appDir = this.getExternalFilesDir("temp")
        if (appDir != null) {
            sandboxDir = appDir.absolutePath
        }
        openFileReader()
    }

    override fun onPause() {
        super.onPause()
        // Closing the reader while finishing frees it before onDestroy arrives; the flag then
        // turns the later onDestroy call into a no-op.
        if (isFinishing) {
            destroy_2()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy_2()
    }

    private fun destroy_2() {
        if (isDestroyed) return
        // Cleanup proceeds only when initializeBinding returns true; otherwise isDestroyed stays
        // false so a later call can retry.
        if (!initializeBinding()) return
        mBinding.flReader.removeAllViews()
        TbsFileInterfaceImpl.getInstance().closeFileReader()
        isDestroyed = true
    }

    /**
     * 文件保存弹框
     */
    private fun showFileSaveDialog() {
        val dialog = BottomFileSaveDialog(this)
        dialog.setFilePath(filePath, mBinding.tvTitle.text.toString())
        if (!this.isFinishing) dialog.show()
    }

    /**
     * 打开文件预览
     */
    private fun openFileReader() {
        val bundle = bundleOf()
        bundle.putString("filePath", filePath);// 文件的路径
        bundle.putString("fileExt", fileSuffix);// 文件的后缀名
        bundle.putString("tempPath", sandboxDir);   //临时文件夹
        // The display options, the extension check and the open call all run inside this callback,
        // so the reader opens only after flReader has been laid out.
        mBinding.flReader.post { //在 post 中获取 view 的宽高
            bundle.putBoolean("file_reader_enable_long_press_menu", true); // 是否支持复制、下载等长按菜单功能，false不支持，true支持
            bundle.putBoolean("file_reader_is_ppt_page_mode_default", false); // true 以页面模式打开,false :以滚动模式打开
            bundle.putBoolean("file_reader_goto_last_pos", true); // 再次打开是否定位到上次位置
            bundle.putString("file_reader_content_bg_color", "#FFFFFF"); // 设置预览背景颜色
            bundle.putInt("set_content_view_height", mBinding.flReader.height); //传递阅读器的高度

            //文件打开
            val canOpen: Boolean = TbsFileInterfaceImpl.canOpenFileExt(fileSuffix)
            if (!canOpen) {
                ToastUtils.showShort("不支持该文件预览")
            } else {
                TbsFileInterfaceImpl.getInstance()
                    .openFileReader(this, bundle, mITbsReaderCallback, mBinding.flReader)
            }
        }
    }
    /**
     * 配置变化时更新阅读器尺寸
     *
     * @param newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 布局完成后将flReader的新宽高通知阅读器
        val flReader=mBinding.flReader
        flReader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Unregistering first makes this a one-shot listener, so each configuration change
                // reports the size once after its next layout pass.
                flReader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                TbsFileInterfaceImpl.getInstance().onSizeChanged(
                    flReader.width,
                    flReader.height
                )
            }
        })
    }

    /**
     * -1 means the reader has not reported a page yet; readerPages does nothing until action 5048
     * stores a real index.
     */
    private var curPageIndex = -1
    private val mITbsReaderCallback: ITbsReaderCallback =
        ITbsReaderCallback { integer, o, o1 ->
            logd("actionType =$integer, args= $o, result=$o1")
            if (integer == 7000) { // typeId 为 1 时关闭页面
                if (o is Bundle) {
                    val `object`: Any? =
                        (o).get("typeId")
                    if (`object` is Int && `object` == 1) {
                        finish()
                    }
                }
            } else if (integer == 5048) { // 记录当前页码
                val tempIndex = (o as Bundle).getInt("cur_page")
                curPageIndex = tempIndex
            }
        }

    /**
     * 翻页方法
     * @param isNext true 下一页，false 上一页
     * 使用 gotoPosition 方法，传入 progress 传入 规则 当前书签值 +1 或者 -1
     */
    fun readerPages(isNext: Boolean) {
        if (curPageIndex== -1){
            return
        }
        val tempBundle = bundleOf()
        // Example: with curPageIndex 4, next sends progress 5 and previous sends 3; the new value
        // is stored before the reader confirms it.
        curPageIndex = if (isNext) curPageIndex + 1 else curPageIndex - 1
        tempBundle.putInt("progress", curPageIndex)
        TbsFileInterfaceImpl.getInstance().gotoPosition(tempBundle)
    }
}
