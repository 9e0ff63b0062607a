/*
 * Shows a rating form for a chat evaluation message, submits the user's answers and then updates
 * the related chat messages. The evaluation message arrives as an intent extra and is stored in
 * sourceEvaluationBean. The presenter loads the form for that message and hands it back through
 * getEvaluationInfo, which stores mEvaluationBean. Submitting sends the filled form through the
 * presenter; evaluationDone then looks up the evaluation message and its tips message, marks the
 * tips message, inserts a local "done" tips message, updates the evaluation message and finishes
 * after a short delay. Closing before any submission inserts a "doing" tips message instead, and
 * both lateinit beans are checked with isInitialized before use.
 */
package com.lorvozo.chat.ui.component.evaluation

import android.os.Build
import android.view.KeyEvent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.evaluation.EvaOptionBean
import com.misanix.common.bean.evaluation.EvaState
import com.misanix.common.bean.evaluation.EvaluationBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.util.BackgroundTasks
import com.misanix.common.widget.RatingHorBar
import com.lorvozo.chat.adapter.EvaluationServiceAdapter
import com.lorvozo.chat.databinding.ActivityEvaluationFormBinding
import com.lorvozo.chat.mvp.contract.EvaluationContract
import com.lorvozo.chat.mvp.presenter.EvaluationPresenter
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomEvaluationServiceBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomEvaluationServiceTipsBean
import com.tencent.qcloud.tuikit.tuichat.classicui.event.EvaluationEvent
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import org.greenrobot.eventbus.EventBus

class EvaluationServiceActivity : BaseSupperActivity<EvaluationPresenter,
        ActivityEvaluationFormBinding>(), EvaluationContract.View {

    /**
     * Created lazily and used only to find, modify and insert local chat messages in the callback
     * chains below.
     */
    private val c2CChatPresenter by lazy { C2CChatPresenter() }
    private val mAdapter by lazy { EvaluationServiceAdapter() }
    /**
     * Set by the rating listener to the integer part of the star count and copied into the form on
     * submit.
     */
    private var countScore = 0                  // 评价分数

    private lateinit var mEvaluationBean: EvaluationBean
    private lateinit var sourceEvaluationBean: CustomEvaluationServiceBean    //从发起得到CustomEvaluationServiceBean对象
    /**
     * Starts from the incoming message's evaluate_state and becomes EVA_NOTHING_STATE after a
     * successful submit, so a later close finishes without sending another tips message.
     */
    private var sendResultState = EvaState.EVA_INIT_STATE.value              //记录发送消息状态
    private var evaluationState = 0                                          //记录结束状态是int值
    override fun getBinding(): ActivityEvaluationFormBinding {
        return ActivityEvaluationFormBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EvaluationPresenter {
        return EvaluationPresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener {
                toCloseEvaluation()
            }
            btnSubmit.clickWithTrigger {
                toSubmitEvaluation()
            }
            rcvRating.adapter = mAdapter
            ratingStar.setOnRatingChangeListener(mOnRatingChangeListener)
            ratingStar.setStar(5f)
        }
        //获取数据源
        intent.apply {
            // The typed getSerializableExtra exists from API 33; older versions use the untyped
            // call with a safe cast, so a missing or wrong-typed extra gives null.
            val bean: CustomEvaluationServiceBean? = if (Build.VERSION.SDK_INT >= 33) {
                getSerializableExtra("tuiMessage_key",
                    CustomEvaluationServiceBean::class.java)
            } else {
                getSerializableExtra("tuiMessage_key") as? CustomEvaluationServiceBean
            }
            // With no bean, neither lateinit field is set: no form is requested, back just
            // finishes and submit does nothing.
            if (null != bean) {
                sourceEvaluationBean = bean
                sendResultState = bean.evaluationMessage.evaluate_state
                evaluationState = bean.evaluationMessage.evaluate_state
                //发起获取评价表请求

                val user = bean.sender
                val contentDate = bean.v2TIMMessage.msgID
                val usId = V2TIMManager.getInstance().loginUser
                // Requests the form using the logged-in user, the message sender and the message
                // ID; the result comes back through getEvaluationInfo.
                mPresenter?.asyncEvaluation(usId, user, contentDate)
            }
        }

    }

    /**
     * 判断关闭页面的两种状态
     */
    private fun toCloseEvaluation() {
        // The form never loaded, so there is nothing to mark and the page simply closes.
        if (!this::mEvaluationBean.isInitialized)
        // 入参异常处理
        {
            finish()
        } else {
            // 之前就已评论过了，则不修改其状态(重复操作：发已结束、已完成的消息)
            if (sendResultState == EvaState.EVA_INIT_STATE.value) {
                // Leaving an untouched evaluation records it as "doing"; the tips-message chain
                // finishes the activity once the evaluation message has been modified.
                sendEvaluationServiceTipsMessage(EvaState.EVA_DOING_STATE.value)
            } else {
                finish()    // 任务结束了
            }
        }
    }

    /*** 提交评价 */
    private fun toSubmitEvaluation() {
        if (!this::mEvaluationBean.isInitialized)
        // 入参异常处理
            return
        val evaluateContent = mBinding?.etContent?.text
        // The limit applies to the trimmed text, so 5 leading spaces plus 100 characters passes,
        // while 101 characters does not.
        if (evaluateContent.toString().trim().length > 100) {
            ToastUtils.showShort("输入内容不能超过100字")
            return
        }
        hideKeyboard(this)
        val list: MutableList<EvaOptionBean> = mutableListOf()
        // Builds the submitted option list from the rating rows shown in the adapter, followed by
        // the free-text option filled from the input box.
        mEvaluationBean.status = "finish"
        mEvaluationBean.evaluate = countScore
        list.addAll(mAdapter.data)
        list.add(setEvaluationContent())
        mEvaluationBean.optionList = list
        mPresenter?.asyncSubmitEva(mEvaluationBean)
    }

    private fun setEvaluationContent(): EvaOptionBean {
        // The form needs at least one option of type 0, because last throws when none matches. The
        // chosen option object is changed in place and then appended to the new list.
        return mEvaluationBean.optionList.last { it.type == 0 }.also {
            val evaluateContent = mBinding?.etContent?.text
            it.result = evaluateContent.toString().trim()
        }
    }

    //获取到评价表的数据源
    override fun getEvaluationInfo(item: EvaluationBean) {
        // Once this is set, submitting and the two-way close logic become possible.
        mEvaluationBean = item

        // Only type 1 options become rating rows; the type 0 option is the free-text field handled
        // in setEvaluationContent.
        item.optionList.filter {
            it.type == 1
        }.run {
            mAdapter.setList(this)
        }
    }

    /**
     * 提交评价成功后的处理
     */
    override fun evaluationDone() {
        // Blocks repeat submits until the delayed task in setEvaluationServiceStateMessage
        // re-enables the button.
        mBinding?.btnSubmit?.isClickable = false
        sendResultState = EvaState.EVA_NOTHING_STATE.value
        //更新“邀评tips”消息状态
        fun msgEvaluationTipsBean(tipMsg: TUIMessageBean?) {
            // If the tips message is found, its state is set to EVA_NOTHING_STATE. The "done" tips
            // message is sent in every case, including null.
            tipMsg?.let {
                if (it is CustomEvaluationServiceTipsBean)
                    c2CChatPresenter.modifyMessage(
                        ChatMessageParser.parseMessage(
                            it.setCustomEvaluationTips(EvaState.EVA_NOTHING_STATE.value)
                        )
                    )
            }
            sendEvaluationServiceTipsMessage(EvaState.EVA_DONE_STATE.value)
        }

        fun msgEvaluationServiceBean(origMsg: TUIMessageBean?) {
            origMsg?.let {
                if (it is CustomEvaluationServiceBean)
                    // Looks up the tips message by the ID stored inside the evaluation message; a
                    // lookup error still continues with null.
                    c2CChatPresenter.findMessage(
                        it.evaluationMessage.evaluate_tips_msgId,
                        object : IUIKitCallback<TUIMessageBean>() {
                            override fun onSuccess(data: TUIMessageBean?) {
                                msgEvaluationTipsBean(data)
                            }

                            override fun onError(
                                module: String?,
                                errCode: Int,
                                errMsg: String?,
                            ) {
                                //查询不到“邀评tips”时，仍继续发送已完成的tips消息
                                msgEvaluationTipsBean(null)
                            }
                        }
                    )
            }
        }
        //查找并更新“邀评sever”消息状态
        c2CChatPresenter.findMessage(
            sourceEvaluationBean.v2TIMMessage.msgID,
            object : IUIKitCallback<TUIMessageBean>() {
                override fun onSuccess(data: TUIMessageBean?) {
                    msgEvaluationServiceBean(data)
                }
            })
    }

    /**
     * 更新tips消息
     */
    private fun sendEvaluationServiceTipsMessage(state: Int) {
        if (!this::sourceEvaluationBean.isInitialized) return
        // Runs after the local tips message has been inserted and posts EvaluationEvent first. For
        // "doing" it re-finds the evaluation message and stores the new tips ID in it; for "done"
        // it updates the evaluation message directly.
        fun tipsMessageIdToEvaluationServiceMessage(tipMsg: TUIMessageBean?) {
            EventBus.getDefault().post(EvaluationEvent())
            if (state == EvaState.EVA_DOING_STATE.value && tipMsg != null) {
                //查找“邀评sever”、异步修改
                c2CChatPresenter.findMessage(
                    sourceEvaluationBean.v2TIMMessage.msgID,
                    object : IUIKitCallback<TUIMessageBean>() {
                        override fun onSuccess(data: TUIMessageBean?) {
                            modifyEvaluationServiceStateMessage(
                                EvaState.EVA_DOING_STATE.value,
                                tipMsg.v2TIMMessage.msgID,
                            )
                        }
                    })
            } else if (state == EvaState.EVA_DONE_STATE.value) {//更新“邀评server”消息，同步
                setEvaluationServiceStateMessage(EvaState.EVA_DONE_STATE.value)
            }
        }
        //点退出或已完成，插入本地tips消息，成功后再更新邀评sever状态
        val map = hashMapOf<String, Any>()
        map["senderId"] = sourceEvaluationBean.sender
        map["userId"] = V2TIMManager.getInstance().loginUser
        map["evaluation_msgId"] = sourceEvaluationBean.v2TIMMessage.msgID
        map["evaluation_state"] = state

        ChatMessageBuilder.buildCustomMessage(
            GsonUtils.toJson(map),
            "",
            "evaluation_tips".toByteArray()
        ).apply {
            status = 2
        }.also {
            // Inserts the message locally between the sender and the logged-in user; the rest of
            // the chain runs only in onSuccess.
            c2CChatPresenter.insertLocalMessage(
                it, map["senderId"].toString(),
                map["userId"].toString(), object : IUIKitCallback<TUIMessageBean>() {
                    override fun onSuccess(msg: TUIMessageBean?) {
                        tipsMessageIdToEvaluationServiceMessage(msg)
                    }
                })
        }
    }

    /**
     * 更新“邀评sever”状态值
     */
    private fun modifyEvaluationServiceStateMessage(state: Int, tipsMsgId: String) {
        if (!this::sourceEvaluationBean.isInitialized) return
        // The finish call follows the modify request directly and does not wait for it. It runs
        // only for the "doing" state, which is the close-without-submit path.
        c2CChatPresenter.modifyMessage(ChatMessageParser.parseMessage(sourceEvaluationBean.setCustomEvaluationService(state, tipsMsgId))).apply {
            if (state == EvaState.EVA_DOING_STATE.value)
                finish()
        }
    }

    private fun setEvaluationServiceStateMessage(
        state: Int, tipsMsgId: String = "",
    ) {
        if (!this::sourceEvaluationBean.isInitialized) return
        // tipsMsgId defaults to an empty string because the "done" path passes no tips ID.
        c2CChatPresenter.modifyMessage(ChatMessageParser.parseMessage(sourceEvaluationBean.setCustomEvaluationService(state, tipsMsgId)))

        // After 500 ms it notifies listeners, re-enables submit, shows the success toast and
        // closes the page.
        BackgroundTasks.getInstance().postDelayed({
            EventBus.getDefault().post(EvaluationEvent())
            mBinding?.btnSubmit?.isClickable = true
            ToastUtils.showShort("提交成功")
            finish()
        }, 500)
    }

    /** 屏蔽返回键 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back key-down is sent to toCloseEvaluation and super is skipped; repeated
        // key events still reach super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            toCloseEvaluation()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /********************************************************
     ** RatingHorBar  ******************************************************************/
    //设置评分变化监听器
    private val mOnRatingChangeListener = object : RatingHorBar.OnRatingChangeListener {
        override fun onRatingChange(ratingCount: Float) {
            // toInt truncates, so a rating of 3.5 gives a score of 3.
            countScore = ratingCount.toInt()
            mBinding?.tvResult?.let {
                // The label text comes from EvaluationUtils for the current integer score.
                it.text = EvaluationUtils.evaluationResult(countScore)
            }
        }
    }
}
