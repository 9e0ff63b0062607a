/*
 * Listens for phone state broadcasts and acts only on the off-hook state, which it forwards to one
 * optional listener; ringing and idle are only logged. The listener is held in a single field, so
 * each setCallPhoneListener call replaces the previous one and null stops the callbacks.
 */
package com.tencent.qcloud.tuikit.tuicallkit.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallPhoneReceiver extends BroadcastReceiver {

    public static final String PHONE_STATE_ACTION = "android.intent.action.PHONE_STATE";

    private CallPhoneListener callPhoneListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals(PHONE_STATE_ACTION)) {
            // The state is compared, ignoring case, against the three TelephonyManager state
            // strings; any other value falls through with no effect.
            String stringExtra = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (stringExtra.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
                //响铃
                Log.d(getClass().getSimpleName(),"call ringing======");
            } else if (stringExtra.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                //接听
                if (callPhoneListener != null){
                    // Off-hook means a call is dialing, active or on hold, so this also fires for
                    // outgoing calls.
                    callPhoneListener.phoneOffHook();
                }
                Log.d(getClass().getSimpleName(),"call offhook======");
            } else if (stringExtra.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
                //挂断
                Log.d(getClass().getSimpleName(),"call Hangup======");
            }
        }
    }

    public void setCallPhoneListener(CallPhoneListener callPhoneListener) {
        this.callPhoneListener = callPhoneListener;
    }

    public interface CallPhoneListener{
        void phoneOffHook();
    }

}
