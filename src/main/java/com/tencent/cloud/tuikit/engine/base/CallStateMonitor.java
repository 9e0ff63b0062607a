/*
 * Reports phone calls to a CallStateListener as two codes of its own, connected (3) and
 * disconnected (4). On API 31 and above it watches AudioManager mode changes on the main executor.
 * Below that, it registers a PhoneStateListener and backs up the IDLE event with a check of the
 * call state 5 seconds after OFFHOOK. The constructor registers and destroy unregisters. If the
 * application context is null, the constructor returns with nothing registered.
 */
package com.tencent.cloud.tuikit.engine.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.base.Log;

import java.util.concurrent.TimeUnit;

/**
 * Monitor for phone call state changes
 * Phone call status monitoring class
 */
public class CallStateMonitor {
    private static final String TAG = "CallStateMonitor";

    /**
     * These codes are passed to the listener as they are and do not overlap TelephonyManager's
     * CALL_STATE values 0–2.
     */
    private static final int CALL_STATE_CONNECTED = 3;
    private static final int CALL_STATE_DISCONNECTED = 4;
    /**
     * Android 12 (S), the level that added AudioManager.addOnModeChangedListener.
     */
    private static final int ANDROID_BUILD_VERSION_S = 31;

    private AudioManager       mAudioManager;
    private TelephonyManager   mTelephonyManager;
    private AudioModeListener  mAudioModeListener;
    private TelephonyStateListener mTelephonyStateListener;

    /**
     * Phone call state listener interface
     */
    public interface CallStateListener {
        void onCallStateChanged(int state);
    }

    public CallStateMonitor(CallStateListener listener) {
        Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            Log.e(TAG, "CallStateMonitor init failed. Context is null");
            return;
        }

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Exactly one of the two listener fields is set, and it depends only on the SDK level,
        // which is why destroy branches on the same test.
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_VERSION_S) {
            mAudioModeListener = new AudioModeListener(listener);
            mAudioManager.addOnModeChangedListener(context.getMainExecutor(), mAudioModeListener);
        } else {
            mTelephonyStateListener = new TelephonyStateListener(listener);
            mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The telephony manager is fetched only on this branch, so on API 31 and above it
            // stays null.
            mTelephonyManager.listen(mTelephonyStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Removes the audio mode listener on API 31 and above, or the phone state listener below it.
     */
    public void destroy() {
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_VERSION_S) {
            mAudioManager.removeOnModeChangedListener(mAudioModeListener);
        } else if (mTelephonyManager != null) {
            mTelephonyManager.listen(mTelephonyStateListener, PhoneStateListener.LISTEN_NONE);
            // Removes any pending five-second check so that no disconnect is reported after
            // unregistering.
            mTelephonyStateListener.cancelCallEndTimeout();
        }
    }

    /**
     * Listener for audio mode changes from AudioManager, used on Android 12 and above
     * <p>
     * 从AudioManager监听音频模式变化的监听类，用于Android 12及以上版本
     */
    private static class AudioModeListener implements AudioManager.OnModeChangedListener {
        private final CallStateListener mListener;
        /**
         * Arms the disconnect report so it fires once per call. NORMAL followed by NORMAL, or a
         * non-call mode seen before any call, reports nothing.
         */
        private       boolean           mInCall = false;

        public AudioModeListener(CallStateListener listener) {
            mListener = listener;
        }

        @Override
        public void onModeChanged(int mode) {
            // Every ringtone or in-call mode reports connected again. A ringing call that is then
            // answered gives two connected reports and then one disconnected report.
            if (mode == AudioManager.MODE_RINGTONE || mode == AudioManager.MODE_IN_CALL) {
                mInCall = true;
                mListener.onCallStateChanged(CALL_STATE_CONNECTED);
            } else {
                if (mInCall) {
                    // 只有手机通话结束了，才是真的通话是disconnect了，的确会有从NORMAL -> NORMAL的情况
                    mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    mInCall = false;
                }
            }
        }
    }

    /**
     * TelephonyStateListener for phone call state monitoring before Android 12
     * Phone call state change listener before Android 12
     */
    private class TelephonyStateListener extends PhoneStateListener {
        private final CallStateListener mListener;
        private       Runnable          mCallEndTimeoutTask;
        /**
         * Bound to the main looper, so the timeout task runs on the main thread.
         */
        private final Handler           mHandler              = new Handler(Looper.getMainLooper());
        /**
         * 5000 ms.
         */
        private final long              CALL_END_TIMEOUT_MS   = TimeUnit.SECONDS.toMillis(5);

        public TelephonyStateListener(CallStateListener listener) {
            super();
            mListener = listener;
        }

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // CALL_STATE_OFFHOOK likely indicates a successful outgoing call; notify the connection state
                    // CALL_STATE_OFFHOOK 很可能是有外呼成功，通知通话连接的状态
                    mListener.onCallStateChanged(CALL_STATE_CONNECTED);
                    // Set a timeout. If the call state is idle after this period, consider the call disconnected
                    // 设置一个超时器，如果过了一段时间，通话状态已经空闲，那么直接认为电话已经断开了
                    scheduleCallEndTimeout();
                    break;

                case TelephonyManager.CALL_STATE_IDLE:
                    // CALL_STATE_IDLE only appears after the call ends (disconnect), removing the timeout timer
                    // CALL_STATE_IDLE 只有通话正常结束了（断连了），才会出现，去避免超时的定时器
                    cancelCallEndTimeout();
                    mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    // CALL_STATE_RINGING 暂无逻辑
                default:
                    break;
            }
        }

        private void scheduleCallEndTimeout() {
            // Cancelling first means repeated OFFHOOK events leave only one pending check.
            cancelCallEndTimeout();
            mCallEndTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    // If the call is still active when the timer fires, nothing is reported and
                    // nothing is rescheduled. The later IDLE event then reports the disconnect.
                    if (mTelephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                        // Clears the field so that a later cancel does not try to remove a task
                        // that has already run.
                        cancelCallEndTimeout();
                        mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    }
                }
            };
            mHandler.postDelayed(mCallEndTimeoutTask, CALL_END_TIMEOUT_MS);
        }

        private void cancelCallEndTimeout() {
            if (mCallEndTimeoutTask != null) {
                mHandler.removeCallbacks(mCallEndTimeoutTask);
                mCallEndTimeoutTask = null;
            }
        }
    }
}
