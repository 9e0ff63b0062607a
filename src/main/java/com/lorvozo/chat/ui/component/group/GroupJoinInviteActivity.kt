/*
 * Shows a group invitation carried by a chat message and lets the user join or open that group.
 * initViewEvents reads the peer ID and the serialized CustomGroupInviteBean from the intent, then
 * loadGroupInfo sets the title, button and avatar by whether the invite is the user's own, already
 * joined, or older than 24 hours. Tapping the button checks the stored role first: visitors are
 * offered the basic-info page, others either open the group chat or ask GroupPresenter to join,
 * and getJoinGroupResult then updates the message and the screen.
 */
package com.lorvozo.chat.ui.component.group

import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.databinding.ActivityGroupJoinInviteBinding
import com.lorvozo.chat.mvp.contract.GroupContract
import com.lorvozo.chat.mvp.presenter.GroupPresenter
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGroupInviteBean
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils
import com.tencent.qcloud.tuikit.tuicontact.presenter.AddMorePresenter
import com.tencent.qcloud.tuikit.tuipoll.R
import java.util.Date

class GroupJoinInviteActivity : BaseSupperActivity<GroupPresenter, ActivityGroupJoinInviteBinding>(),
    GroupContract.View {
    /**
     * Once true, the button opens the group chat instead of sending a join request.
     */
    private var isJoinGroup = false
    /**
     * Peer user ID from the intent, sent with the group ID in the join request.
     */
    private var chatId: String = ""
    /**
     * Set only in loadGroupInfo; joinGroupInvite and toChatGroup check isInitialized before using
     * it.
     */
    private lateinit var mCustomInviteBean: CustomGroupInviteBean
    /**
     * Compared with UserRole.VISITOR.name to gate joining; re-read from storage in initViewEvents
     * and after the basic-info page returns.
     */
    private var userRole = UserRole.VISITOR.name

    private val c2CChatPresenter: C2CChatPresenter by lazy { C2CChatPresenter() }

    private val addMorePresenter: AddMorePresenter by lazy { AddMorePresenter() }

    override fun getBinding(): ActivityGroupJoinInviteBinding = ActivityGroupJoinInviteBinding.inflate(layoutInflater)


    override fun createPresenter(): GroupPresenter = GroupPresenter(this)


    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener { finish() }
            btnJoin.text = "加入群聊"

            btnJoin.clickWithTrigger { joinGroupInvite() }

        }

        intent?.apply {
            getStringExtra("toUserID")?.let { chatId = it }

            // The typed getSerializableExtra exists from Android 13; older versions use the
            // untyped call with a safe cast, so a value of another type gives null and no invite
            // is loaded.
            val inviteBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra("tuiMessage", CustomGroupInviteBean::class.java)
            } else {
                getSerializableExtra("tuiMessage") as? CustomGroupInviteBean
            }

            inviteBean?.let { loadGroupInfo(it) }

        }

        userRole = SpMMKVUtils.getString("user_role")
    }


    private fun loadGroupInfo(inviteBean: CustomGroupInviteBean) {
        mCustomInviteBean = inviteBean
        mBinding?.apply {
            // An invite the user sent has no join button.
            btnJoin.gone(inviteBean.isSelf)
            tvName.text = inviteBean.groupName
            tvTitle.visibility = View.VISIBLE

            if (inviteBean.isSelf) {
                tvTitle.text = "该群聊邀请已发送"
            } else {
                if (inviteBean.isJoined) {
                    isJoinGroup = true
                    btnJoin.text = "进入群聊"
                    tvTitle.text = "已经加入${inviteBean.groupName}群聊"
                    // The callback hides the button when no GroupInfo comes back for this group.
                    addMorePresenter.checkJoinedGroup(
                        mCustomInviteBean.groupId,
                        mGroupInfoIUIKitCallback
                    )
                } else if (!isTimeOutInvite(inviteBean.messageTime, 24)) {
                    btnJoin.gone()
                    tvTitle.text = "群邀请邀请已过期"
                }

                //默认群聊
                val defaultAvatar: Int =
                    TUIThemeManager.getAttrResId(ivPhoto.context, R.attr.core_default_group_icon_public)
                Glide.with(ivPhoto)
                    .load(inviteBean.groupUrl)
                    .apply(RequestOptions().placeholder(defaultAvatar).error(defaultAvatar))
                    .into(ivPhoto)
            }

        }

    }


    // Returns true while the invite is still within the given number of hours
    private fun isTimeOutInvite(tableTime: Long, hours: Int): Boolean {
        // tableTime is subtracted from the current time in seconds, so it is treated as epoch
        // seconds; wrapping it in Date returns the same number. Example: a time 3600 s ago gives
        // sd 3600, 1.0 hour, which is at most 24, so true; 90000 s ago gives 25 hours, so false.
        val timeStamp = Date(tableTime).time
        val sd: Long = Date(System.currentTimeMillis() / 1000).time - timeStamp
        // A message time later than now returns false, the same result as an expired invite.
        if (sd < 0) {
            return false
        }
        val sec =
            (sd.toDouble() / (60 * 60)).toDouble()
        return sec <= hours
    }


    private val mGroupInfoIUIKitCallback: IUIKitCallback<GroupInfo?> =
        object : IUIKitCallback<GroupInfo?>() {
            override fun onSuccess(data: GroupInfo?) {
                mBinding?.btnJoin?.gone(null == data)
            }
        }

    private fun joinGroupInvite() {

        // Visitors cannot join; the dialog's positive button opens the basic-info page.
        if (userRole == UserRole.VISITOR.name) {
            val dialog = TUIKitDialog(this)
                .builder()
            dialog.setCancelable(true)
                .setCancelOutside(true)
                .setTitle("请完善基本信息后，使用该功能")
            dialog.setNegativeButton("取消"
                ) { dialog.dismiss() }
            dialog.setPositiveButton("去完善"
                ) {
                    toPatientBasicInfo()
                }
            dialog.show()

        } else {
            if (isJoinGroup) {
                toChatGroup()
            } else if (::mCustomInviteBean.isInitialized) {
                // The message is modified before the request is sent, so this happens whatever the
                // join result is.
                modifyMessageInfo()
                mPresenter?.asyncJoinGroup(mCustomInviteBean.groupId, chatId)
            }
        }

    }

    private fun toPatientBasicInfo() {
        val bundle = Bundle()
        bundle.putString("patient_im_key", TUILogin.getLoginUser())
        // The result callback re-reads the role, so a completed profile can join without reopening
        // this screen.
        TUICore.startActivityForResult(
            this,
            "PatientBasicActivity",
            bundle
        ) { result -> //修改身份信息
            userRole = SpMMKVUtils.getString("user_role")
        }
    }

    override fun getJoinGroupResult(state: Int) {
        // 0 is failure and 2 means already a member; any other value counts as a new join, which
        // also opens the chat.
        when (state) {
            0 -> ToastUtils.showShort("加入群聊失败")
            2 -> joinedGroup()
            else -> joinGroupSuccess()
        }
    }

    private fun joinedGroup() {
        mBinding?.apply {
            modifyMessageInfo()
            isJoinGroup = true
            btnJoin.text = "进入群聊"
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = "已经加入${mCustomInviteBean.groupName}群聊"

            addMorePresenter.checkJoinedGroup(
                mCustomInviteBean.groupId,
                mGroupInfoIUIKitCallback
            )
        }

    }

    private fun modifyMessageInfo() {
        // The bean is updated by setCustomInviteMessage before C2CChatPresenter.modifyMessage
        // receives it.
        mCustomInviteBean.setCustomInviteMessage()
        c2CChatPresenter.modifyMessage(mCustomInviteBean)
    }

    private fun joinGroupSuccess() {
        isJoinGroup = true
        mBinding?.btnJoin?.text = "进入群聊"

        ToastUtils.showShort("加群成功")

        toChatGroup()
    }

    private fun toChatGroup() {
        // finish runs only with a loaded invite; without one the screen stays open.
        if (::mCustomInviteBean.isInitialized) mCustomInviteBean.apply {
            ContactStartChatUtils.startChatGroupActivity(
                groupId,
                groupName,
                "Public",
                groupUrl
            )
            finish()
        }
    }
}
