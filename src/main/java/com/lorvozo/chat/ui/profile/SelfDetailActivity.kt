/*
 * Shows the signed-in user's chat profile and lets them edit the nickname, gender, birthday,
 * signature and avatar. Every edit changes the cached mV2TIMUserFullInfo, then goes through
 * updateProfile, which writes it to the IM SDK and, on success, mirrors it to the backend through
 * the presenter. Loading goes through setConfigUserInfo, which fills the views and re-registers an
 * SDK listener that reloads on self-info updates. An avatar change runs permission check, image
 * picking with crop and compression, upload, and then the same updateProfile path.
 */
package com.lorvozo.chat.ui.profile

import android.Manifest
import ando.widget.pickerview.listener.OnTimeSelectListener
import ando.widget.pickerview.view.TimePickerView
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.bean.upload.UploadResBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.fromQ
import com.misanix.common.core.ext.fromSpecificVersion
import com.misanix.common.util.DateUtils
import com.misanix.common.util.ObjectKeyUtils
import com.misanix.common.util.OssClientUtil
import com.misanix.common.util.PickerUtil
import com.misanix.common.util.picselect.ImageCropEngine
import com.misanix.common.util.picselect.ImageGlideEngine
import com.misanix.common.util.picselect.PicSelectUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.lorvozo.chat.R
import com.lorvozo.chat.databinding.ActivitySelfDetailBinding
import com.lorvozo.chat.event.ProfileEvent
import com.lorvozo.chat.mvp.contract.UserContract
import com.lorvozo.chat.mvp.presenter.UserPresenter
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.util.picselect.ChatICompressEngine
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.regex.Pattern

class SelfDetailActivity : BaseSupperActivity<UserPresenter, ActivitySelfDetailBinding>(), UserContract.View {

    /**
     * Lateinit, assigned in initViewEvents only when the picker builder returns a view; used by
     * toModBirthdayAction.
     */
    private lateinit var mTimePickerView: TimePickerView
    /**
     * Single copy of the profile shared by all edit actions; null until the first successful load,
     * so edits made before then are silently dropped by the safe calls.
     */
    private var mV2TIMUserFullInfo: V2TIMUserFullInfo? = null
    /**
     * Fallback shown in the signature row when the loaded signature is empty.
     */
    private var signature = "暂无个性签名"
    private var mLocalMedias: List<LocalMedia> = ArrayList()
    /**
     * Picks the image-read permission by platform version: READ_MEDIA_IMAGES on the TIRAMISU
     * branch, READ_EXTERNAL_STORAGE otherwise; CAMERA is requested in both.
     */
    private val permissionStorage = if (fromSpecificVersion(Build.VERSION_CODES.TIRAMISU)) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Lazy, so it is built on the first avatar load and reused for each reload: a 55x55 center
     * crop with 5px rounded corners, with the default avatar as both placeholder and error image.
     */
    private val requestOpt by lazy {
        RequestOptions()
            .centerCrop()
            .override(55, 55)
            .placeholder(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .transform(RoundedCornersTransformation(5, 0))
    }

    override fun getBinding(): ActivitySelfDetailBinding {
        return ActivitySelfDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    /**
     * Wires the title bar and row clicks, then prepares the upload client, status bar and birthday
     * picker before the first profile load.
     */
    override fun initViewEvents() {
        mBinding?.selfDetailTitleBar?.let {
            it.setOnLeftClickListener { finish() }
            it.rightIcon.visibility = View.GONE
            it.setTitle(getString(R.string.profile_detail), ITitleBarLayout.Position.MIDDLE)
        }
        mBinding?.let {
            // The avatar image and its label both lead to the same permission check.
            it.faceUrlArea.clickWithTrigger { checkPermission() }
            it.modifyUserIconTv.clickWithTrigger { checkPermission() }
            it.modifyNickNameLv.clickWithTrigger { toModNickNameAction() }
            it.modifyGenderLv.clickWithTrigger { toModGenderAction() }
            it.modifyBirthdayLv.clickWithTrigger { toModBirthdayAction() }
            it.modifySignatureLv.clickWithTrigger { toModSignatureAction() }
            it.llQr.clickWithTrigger { toMineQrCodeAction() }
        }
        // Initialised here because selectImageResult uploads through the same singleton and
        // expects it ready.
        OssClientUtil.getInstance().initOssServer(this)

        ImmersionBar.with(this)
            .statusBarColor(R.color.cB2B2E4)
            .transparentNavigationBar()
            .init()

        val timePickerView = PickerUtil.PickerConfig(this)
            .initTimePicker(mOnTimeSelectListener)
            .createTime()

        timePickerView?.run { mTimePickerView = this }

        setConfigUserInfo()
    }

    /**
     * Before the profile loads, the QR screen receives empty strings for the chat id and face URL.
     */
    private fun toMineQrCodeAction() {
        val bundle = bundleOf(
            "isGroupChat" to false,
            "chatId" to (mV2TIMUserFullInfo?.userID ?: ""),
            "faceUrl" to (mV2TIMUserFullInfo?.faceUrl ?: "")
        )
        startActivity(Intent(this, MeQrCodeActivity::class.java).putExtras(bundle))
    }

    /**
     * Requests only the current login user's info and renders it.
     */
    fun setConfigUserInfo() {
        V2TIMManager.getInstance().getUsersInfo(arrayListOf<String>(TUILogin.getUserId()),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
                override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo?>?) {
                    if (v2TIMUserFullInfos != null) {
                        // Only the first entry is used, since exactly one user id was requested; a
                        // null list leaves the screen unchanged.
                        val v2TIMUserFullInfo = v2TIMUserFullInfos[0]
                        // A gender of 0 is rewritten to 1 so toModGenderAction's index (gender -
                        // 1) starts at 0 for loaded data.
                        v2TIMUserFullInfo!!.gender =
                            if (v2TIMUserFullInfo.gender == 0) 1 else v2TIMUserFullInfo.gender
                        mV2TIMUserFullInfo = v2TIMUserFullInfo
                        mBinding?.let {
                            // Falls back to the user id when no nickname is set.
                            it.modifyNickNameLv.setContent(v2TIMUserFullInfo.nickName
                                ?: v2TIMUserFullInfo.userID)
                            it.modifyBirthdayLv.setContent(birthdayStrFun(v2TIMUserFullInfo.birthday))
                            it.modifyAccountLv.setContent(v2TIMUserFullInfo.userID)
                            it.modifyGenderLv.setContent(
                                when (v2TIMUserFullInfo.gender) {
                                    V2TIMUserFullInfo.V2TIM_GENDER_MALE -> {
                                        getString(R.string.self_detail_gender_male)
                                    }
                                    V2TIMUserFullInfo.V2TIM_GENDER_FEMALE -> {
                                        getString(R.string.self_detail_gender_female)
                                    }
                                    else -> {
                                        getString(R.string.self_detail_gender_unknown)
                                    }
                                }
                            )
                            // A null signature is replaced in the info object itself, so the empty
                            // check below uses the signature field only for an empty string.
                            v2TIMUserFullInfo.selfSignature =
                                if (v2TIMUserFullInfo.selfSignature != null) v2TIMUserFullInfo.selfSignature else "暂无签名"
                            it.modifySignatureLv.setContent(
                                if (TextUtils.isEmpty(v2TIMUserFullInfo.selfSignature)) signature
                                else v2TIMUserFullInfo.selfSignature
                            )
                            Glide.with(it.selfIcon).load(v2TIMUserFullInfo.faceUrl)
                                .apply(requestOpt)
                                .into(it.selfIcon)
                        }
                    }
                }

                // Load failures are ignored; rows keep whatever they showed before.
                override fun onError(i: Int, s: String) {
                }
            })
        // Runs on every reload, and onSelfInfoUpdated triggers another reload, so any earlier
        // registration is removed first. It is removed again in onDestroy.
        V2TIMManager.getInstance().removeIMSDKListener(mV2TIMSDKListener)
        V2TIMManager.getInstance().addIMSDKListener(mV2TIMSDKListener)
    }

    private val mV2TIMSDKListener = object : V2TIMSDKListener() {
        override fun onSelfInfoUpdated(selfInfo: V2TIMUserFullInfo?) {
            // Any self-info change reported by the SDK, including this screen's own setSelfInfo,
            // reloads the whole profile.
            setConfigUserInfo()
        }
    }

    /**
     * Unregisters before super so the SDK singleton stops calling into this destroyed activity.
     */
    override fun onDestroy() {
        V2TIMManager.getInstance().removeIMSDKListener(mV2TIMSDKListener)
        super.onDestroy()
    }

    /**
     * Opens the picker straight away when both permissions are held; otherwise asks for them and
     * relies on mEasyPermissionResult to open it after they are granted.
     */
    private fun checkPermission() {
        if (EasyPermissionHelper.getInstance()
                .hasPermission(*permissionStorage)
        ) {
            toModAvatarSelectAction()
        } else {
            EasyPermission.build()
                .mRequestCode(30002)
                .mPerms(*permissionStorage)
                .setAutoOpenAppDetails(false)
                .mAlertInfo(
                    PermissionAlertInfo(
                        "需要申请相机、存储权限",
                        "你的手机没有授权本应用获得相机、存储权限，开启后拍照或从相册选择图片上传修改头像，拒绝或取消授权不影响使用其他服务"
                    )
                )
                .mResult(mEasyPermissionResult)
                .requestPermission()
        }
    }

    /**
     * 授权通过后选择头像
     */
    private val mEasyPermissionResult: EasyPermissionResult = object : EasyPermissionResult {
        // Only the granted path is handled; a denial does nothing here.
        override fun onPermissionsAccess(requestCode: Int) {
            toModAvatarSelectAction()
        }
    }

    /**
     * Single image selection with crop and compression; files of 8 * 1024 * 1024 = 8,388,608 bytes
     * or more are excluded both by the max size and by the filter listener.
     */
    private fun toModAvatarSelectAction() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectedData(mLocalMedias)
            .setSelectorUIStyle(PicSelectUtil.pictureSelectorNumStyle(mContext))
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(ImageGlideEngine.getInstance())
            .setCompressEngine(ChatICompressEngine())
            .setCropEngine(ImageCropEngine(this, false))
            .isOpenClickSound(true)
            .isPreviewImage(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isMaxSelectEnabledMask(true)
            .isDisplayTimeAxis(false)
            .setFilterMaxFileSize(8L * 1024 * 1024)
            .setSelectFilterListener(mOnSelectFilterListener)
            .setSelectLimitTipsListener(mOnSelectLimitTipsListener)
            .forResult(onResultCallbackListener)
    }

    private val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // A null result is ignored, the same as a cancel.
            result?.let { selectImageResult(it) }
        }

        override fun onCancel() {
        }
    }

    private val mOnSelectLimitTipsListener: OnSelectLimitTipsListener =
        object : OnSelectLimitTipsListener {
            override fun onSelectLimitTips(
                context: Context?,
                media: LocalMedia?,
                config: SelectorConfig?,
                limitType: Int,
            ): Boolean {
                // Reports true for the same condition the filter uses: an image at or above
                // 8,388,608 bytes.
                return PictureMimeType.isHasImage(media!!.mimeType) && media.size >= (8 * 1024 * 1024)
            }
        }


    /**
     * 过滤条件：图片不小于8M时过滤掉并提示
     */
    private val mOnSelectFilterListener = OnSelectFilterListener { media ->
        if (PictureMimeType.isHasImage(media.mimeType) && media.size >= (8 * 1024 * 1024)) {
            ToastUtil.toastShortMessage("文件过大，请重新选择")
            // Returning true removes the item from the selectable set after the toast; every other
            // item passes.
            return@OnSelectFilterListener true
        }
        return@OnSelectFilterListener false
    }

    private fun toModBirthdayAction() {
        // The chosen date arrives in mOnTimeSelectListener, which saves it.
        mTimePickerView.setTitleText("请选择日期")
        mTimePickerView.show()
    }

    private fun toModSignatureAction() {
        val card = PopupInputCard(this)
        // Prefills with the current signature, or an empty string when none is loaded.
        card.setContent(if (mV2TIMUserFullInfo?.selfSignature != null) mV2TIMUserFullInfo?.selfSignature else "")
        card.setTitle(getString(R.string.self_detail_modify_signature))
        // Letters, digits, underscore and CJK ideographs in the range 4e00 to 9fa5; the star lets
        // an empty signature pass, unlike the nickname.
        card.setRule("^[a-zA-Z0-9_\u4e00-\u9fa5]*\$")
        card.setDescription(getString(R.string.self_detail_modify_nickname_rule))
        card.setOnPositive { s ->
            //判断字符串
            if (!Pattern.matches("^[a-zA-Z0-9_\u4e00-\u9fa5]*\$", s)) {
                ToastUtil.toastShortMessage(getString(R.string.self_detail_modify_nickname_rule))
            } else {
                mV2TIMUserFullInfo?.selfSignature = s
                // The card is closed only on valid input, before the save starts.
                card.close()
                updateProfile()
            }
        }
        card.show(findViewById(android.R.id.content), Gravity.BOTTOM)
    }

    private fun toModNickNameAction() {
        val card = PopupInputCard(this)
        card.setContent(mV2TIMUserFullInfo?.nickName)
        card.setTitle(getString(R.string.self_detail_modify_nickname))
        card.setRule("^[a-zA-Z0-9_\u4e00-\u9fa5]*\$")
        card.setDescription(getString(R.string.self_detail_modify_nickname_rule))
        card.setOnPositive { s ->
            //判断字符串
            when {
                TextUtils.isEmpty(s) -> {
                    ToastUtil.toastShortMessage("修改昵称不能为空")
                }
                s.length > 10 -> {
                    ToastUtil.toastShortMessage("输入内容不能超过10个字")
                }
                !Pattern.matches("^[a-zA-Z0-9_\u4e00-\u9fa5]*\$", s) -> {
                    ToastUtil.toastShortMessage(getString(R.string.self_detail_modify_nickname_rule))
                }
                else -> {
                    // Written to the cache before the save; if the SDK call fails, updateProfile's
                    // error path reloads and restores the server value.
                    mV2TIMUserFullInfo?.nickName = s
                    card.close()
                    updateProfile()
                }
            }

        }
        card.show(findViewById(android.R.id.content), Gravity.BOTTOM)
    }

    private fun toModGenderAction() {
        // Does nothing until the profile has loaded.
        mV2TIMUserFullInfo?.let {
            val dataSrcArray = ArrayList<String>()
            dataSrcArray.add(getString(R.string.self_detail_gender_male))
            dataSrcArray.add(getString(R.string.self_detail_gender_female))
            val param = bundleOf()
            // Stored gender 1 selects list index 0 (male) and 2 selects index 1 (female).
            param.putInt("default_select_item_index", it.gender - 1)
            param.putStringArrayList("list", dataSrcArray)
            param.putString("title", getString(R.string.modify_gender))
            SelectionActivity.startListSelection(this@SelfDetailActivity, param) { position: Any ->
                it.gender = (position as Int) + 1
                updateProfile()
            }
        }
    }

    /**
     * Turns the stored number into display text, for example 19900105 becomes "1990-0105" after
     * the first insert and "1990-01-05" after the second; values with fewer than eight digits,
     * such as 0, give the fallback text.
     */
    private fun birthdayStrFun(birthday: Long): String {
        var strBirth = "无"
        val birthdayStr = birthday.toString()
        // yyyyMMdd -> yyyy-MM-dd
        if (!TextUtils.isEmpty(birthdayStr) && birthdayStr.length >= 8) {
            val sb = StringBuilder(birthdayStr)
            sb.insert(4, "-")
            sb.insert(7, "-")
            strBirth = sb.toString()
        }
        return strBirth
    }

    // 生日以 yyyyMMdd 形式的数字保存
    private val mOnTimeSelectListener: OnTimeSelectListener = OnTimeSelectListener { date, _ ->
        val str = DateUtils.millisecondsString(date, DateUtils.dateYearMonth)

        // Assumes the formatted text holds at least three "-"-separated numeric parts; fewer parts
        // or non-digits would throw here.
        val split = str.split("-")

        val year = split[0].toInt()
        val month = split[1].toInt()
        val day = split[2].toInt()

        // Packs the date as a number, for example 2001, 3, 9 gives 20010000 + 300 + 9 = 20010309,
        // the form birthdayStrFun expects.
        mV2TIMUserFullInfo?.birthday = (year * 10000 + month * 100 + day).toLong()
        updateProfile()
    }

    /**
     * Shared save step for every edit; nothing happens when no profile is cached.
     */
    private fun updateProfile() {
        mV2TIMUserFullInfo?.let {
            V2TIMManager.getInstance().setSelfInfo(it, object : V2TIMCallback {
                override fun onSuccess() {
                    // The backend copy is sent only after the SDK accepted the change, using the
                    // same fallbacks as the display: the user id for a missing nickname and an
                    // empty string for a missing face URL.
                    mPresenter?.updateUser(
                        it.nickName ?: it.userID,
                        birthdayStrFun(it.birthday),
                        it.gender,
                        it.selfSignature,
                        it.faceUrl ?: ""
                    )
                }

                // Codes 80001 and 80004 each show a short toast; any error, listed or not, then
                // reloads the profile so the screen drops the rejected local edit.
                override fun onError(code: Int, desc: String) {
                    when (code) {
                        80001 -> {
                            ToastUtils.showShort("文本中可能包含敏感词汇")
                        }
                        80004 -> {
                            ToastUtils.showShort("图片中可能包含敏感内容")
                        }
                    }
                    setConfigUserInfo()
                }
            })
        }
    }

    /**
     * View callback with the backend result; detail decides both the toast text and whether other
     * screens hear of the change.
     */
    override fun updateUserSuccess(item: PatientResult) {
        ToastUtils.showShort("修改${if (item.detail) "成功" else "失败"}")
        if (item.detail)
            // Other screens are notified through EventBus only when the backend reports success.
            mV2TIMUserFullInfo?.let { EventBus.getDefault().post(ProfileEvent(it.userID)) }
    }

    /**
     * Uses only the first selected item and uploads its cropped file, since the picker runs in
     * single mode with a crop engine.
     */
    private fun selectImageResult(result: List<LocalMedia>) {
        val path = if (fromQ()) {
            result[0].cutPath
        } else {
            if (!File(result[0].cutPath).exists() || !File(result[0].cutPath).canExecute()) {
                result[0].cutPath
            } else result[0].cutPath
        }
        val currentFile = File(path)

        // The loading indicator stays up until one of the upload callbacks hides it.
        showLoading()
        // The object key is derived from the local file path and travels with the path in a
        // single-item upload list.
        val key = ObjectKeyUtils.createObjectKey(currentFile.path)
        val item = UploadResBean(currentFile.path, key, 2)

        OssClientUtil.getInstance().uploadResAsyncByPath(
            arrayListOf(item),
            object : OssClientUtil.IOssCallBack {
                override fun progress(progress: Int) {
                }

                override fun failure() {
                    // Upload callbacks wrap their UI work in runOnUiThread, so it runs on the main
                    // thread whichever thread calls back.
                    runOnUiThread {
                        hideLoading()
                        ToastUtil.toastShortMessage("上传失败")
                    }
                }

                override fun success(mediaParamBeans: MutableList<MediaParamBean>) {
                    runOnUiThread {
                        // Only the first returned URL is used, matching the single file uploaded.
                        val mediaParamBean = mediaParamBeans[0]
                        hideLoading()
                        // The new URL goes into the cached profile and reaches the SDK and backend
                        // through updateProfile; the avatar view updates on the reload that
                        // follows.
                        mV2TIMUserFullInfo?.faceUrl = mediaParamBean.url
                        updateProfile()
                    }
                }

            }
        )
    }

}
