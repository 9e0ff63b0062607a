/*
 * Holds a process-wide application Context in a static field. It is filled when the system creates
 * this content provider, by setContext, or lazily through reflection into ActivityThread's current
 * application. The provider serves no data: its query and update methods return empty values.
 * onCreate also creates a PlatformBroadcastReceiver and keeps it in a field.
 */
package com.tencent.cloud.tuikit.engine.common;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.tencent.cloud.tuikit.engine.impl.call.PlatformBroadcastReceiver;

import java.lang.reflect.Method;

public class ContextProvider extends ContentProvider {
    private static final String TAG = "ContextProvider";
    private PlatformBroadcastReceiver broadcastReceiver;
    /**
     * onCreate overwrites this unconditionally, while setContext fills it only when it is still
     * null.
     */
    private static Context            mApplicationContext = null;

    public static Context getApplicationContext() {
        // On failure the error is logged and null is returned, and the reflection is retried on
        // each call while the field stays null.
        if (mApplicationContext == null) {
            try {
                Class<?> activityThreadClass      = Class.forName("android.app.ActivityThread");
                Method   currentActivityThreadMtd = activityThreadClass.getMethod("currentActivityThread");
                currentActivityThreadMtd.setAccessible(true);
                // currentActivityThread is static, so it is invoked with a null receiver.
                Object activityThread    = currentActivityThreadMtd.invoke(null);
                Method getApplicationMtd = activityThread.getClass().getMethod("getApplication");
                mApplicationContext = (Context) getApplicationMtd.invoke(activityThread);
            } catch (Exception e) {
                String errorMessage = "get context fail, e=" + e.getMessage();
                Log.e(TAG, errorMessage);
            }
        }

        return mApplicationContext;
    }

    public static void setContext(Context context) {
        if (context != null && mApplicationContext == null) {
            // Stores the application context rather than the argument, so an Activity passed in is
            // not retained.
            mApplicationContext = context.getApplicationContext();
        }
    }

    @Override
    public boolean onCreate() {
        mApplicationContext = getContext().getApplicationContext();
        broadcastReceiver = new PlatformBroadcastReceiver();
        return false;
    }

    /**
     * The data methods are stubs. They return an empty type, a null cursor, a null Uri and zero
     * affected rows.
     */
    @Override
    public String getType(Uri uri) {
        return "";
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
