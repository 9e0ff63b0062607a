/*
 * Implements the song-list manager by forwarding each request to the room engine's pipeline bridge
 * as a named API call. Every public method first moves to the main thread. It then builds a list
 * of positional parameters, which callAPI serialises to a JSON array string, and routes the
 * bridge's reply to either the plain action callback or the song-list parser. The JNI objects are
 * created by a task the constructor posts to the main looper. Calls made before that task runs are
 * queued behind it, which guarantees the fields are set when they execute.
 */
package com.tencent.cloud.tuikit.engine.extension.internal;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUISongListManager;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineJni;
import com.tencent.cloud.tuikit.engine.impl.utils.ParamsParse;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TUISongListManagerImpl extends TUISongListManager {

    /**
     * Bound to the main looper. All field access and all bridge calls go through it.
     */
    private final    Handler                  mMainHandler;
    private          TUIRoomEngineJni         mRoomEngineJni;
    /**
     * Stays null until the constructor's posted task runs. runOnMainThread reads it to decide
     * whether work may run inline.
     */
    private          TUISongListManagerJni mTUISongListManagerJni;

    public TUISongListManagerImpl(TUIRoomEngineJni roomEngineJni, long engineHandle) {
        mMainHandler = new Handler(Looper.getMainLooper());
        // Even when the object is built on the main thread, this is posted rather than run inline,
        // because the JNI field is still null at the check.
        runOnMainThread(() -> {
            mTUISongListManagerJni = new TUISongListManagerJni(engineHandle);
            mRoomEngineJni = roomEngineJni;
        });
    }

    @Override
    public void addObserver(Observer observer) {
        // Observers are handed straight to the JNI object and are not routed through the pipeline
        // bridge.
        runOnMainThread(() -> mTUISongListManagerJni.addObserver(observer));
    }

    @Override
    public void removeObserver(Observer observer) {
        runOnMainThread(() -> mTUISongListManagerJni.removeObserver(observer));
    }

    @Override
    public void getWaitingList(String cursor, int count, SongListCallback callback) {
        runOnMainThread(() -> {
            // A null cursor is sent as "". For example, getWaitingList(null, 20) sends the
            // parameters ["",20].
            String safeCursor = cursor != null ? cursor : "";
            List<Object> params = new ArrayList<>();
            params.add(safeCursor);
            params.add(count);
            // The reply is parsed into a SongListResult. Any failure, including a non-success
            // code, reaches the caller only through onError.
            callAPI("getWaitingList", params, (resultCode, message, extraInfo) ->
                    handleSongListResponse(callback, resultCode, message, extraInfo));
        });
    }

    @Override
    public void getPlayedList(String cursor, int count, SongListCallback callback) {
        runOnMainThread(() -> {
            String safeCursor = cursor != null ? cursor : "";
            List<Object> params = new ArrayList<>();
            params.add(safeCursor);
            params.add(count);
            callAPI("getPlayedList", params, (resultCode, message, extraInfo) ->
                    handleSongListResponse(callback, resultCode, message, extraInfo));
        });
    }

    @Override
    public void addSong(List<SongInfo> songList, TUIRoomDefine.ActionCallback callback) {
        runOnMainThread(() -> {
            // A null list is sent as an empty JSON array, so the bridge receives [[]] instead of a
            // null parameter.
            JSONArray jsonArray = SongListParamsParse.songListToJsonArray(songList == null ? new ArrayList<>() : songList);
            List<Object> params = new ArrayList<>();
            params.add(jsonArray);
            callAPI("addSong", params, (resultCode, message, extraInfo) ->
                    handleCallback(callback, resultCode, message));
        });
    }

    @Override
    public void removeSong(List<String> songIdList, TUIRoomDefine.ActionCallback callback) {
        runOnMainThread(() -> {
            JSONArray jsonArray = SongListParamsParse.stringListToJsonArray(songIdList == null ? new ArrayList<>() : songIdList);
            List<Object> params = new ArrayList<>();
            params.add(jsonArray);
            callAPI("removeSong", params, (resultCode, message, extraInfo) ->
                    handleCallback(callback, resultCode, message));
        });
    }

    @Override
    public void setNextSong(String songId, TUIRoomDefine.ActionCallback callback) {
        runOnMainThread(() -> {
            String safeSongId = songId != null ? songId : "";
            List<Object> params = new ArrayList<>();
            params.add(safeSongId);
            callAPI("setNextSong", params, (resultCode, message, extraInfo) ->
                    handleCallback(callback, resultCode, message));
        });
    }

    @Override
    public void playNextSong(TUIRoomDefine.ActionCallback callback) {
        runOnMainThread(() -> {
            List<Object> params = new ArrayList<>();
            // This call takes no arguments, so the bridge receives "[]".
            callAPI("playNextSong", params, (resultCode, message, extraInfo) ->
                    handleCallback(callback, resultCode, message));
        });
    }

    /**
     * Runs inline when already on the main thread and initialised, otherwise posts. A call made on the main thread
     * can therefore run before calls posted earlier from other threads.
     */
    private void runOnMainThread(Runnable runnable) {
        // The null check sends calls made before initialisation through the queue, where they run
        // after the constructor's task.
        if (mMainHandler.getLooper() == Looper.myLooper() && mTUISongListManagerJni != null) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private void callAPI(String api, List<Object> params, TUIPipelineBridgeDefine.APICallRespondCallback responseListener) {
        // The JSONArray wraps the positional values in order, so each API's argument order is
        // fixed by the add calls in its caller.
        JSONArray jsonArray = new JSONArray(params);
        mRoomEngineJni.getPipelineBridge().callAPI(api, jsonArray.toString(), responseListener);
    }

    /**
     * Does nothing when the callback is null. A non-success code is passed through unchanged with
     * the bridge's message.
     */
    private void handleSongListResponse(SongListCallback callback, TUICommonDefine.Error code, String message, String extraInfo) {
        if (callback == null) {
            return;
        }
        if (code != TUICommonDefine.Error.SUCCESS) {
            callback.onError(code, message);
            return;
        }
        try {
            // The payload is expected to be a JSON array whose first element is the result object.
            JSONObject jsonObject = ParamsParse.getParamFromJSONArray(ParamsParse.StringToJSONArray(extraInfo), 0, JSONObject.class);
            SongListResult result = SongListParamsParse.jsonToSongListResult(jsonObject);
            callback.onSuccess(result);
        } catch (Exception e) {
            // onSuccess is inside the try, so an exception thrown by the caller's own onSuccess is
            // also reported through onError with code FAILED.
            callback.onError(TUICommonDefine.Error.FAILED, "parse response failed: " + e.getMessage());
        }
    }

    /**
     * Maps the bridge result onto ActionCallback. Any code other than SUCCESS becomes onError with
     * the same code and message.
     */
    private void handleCallback(TUIRoomDefine.ActionCallback callback, TUICommonDefine.Error code, String message) {
        if (callback == null) {
            return;
        }
        if (code == TUICommonDefine.Error.SUCCESS) {
            callback.onSuccess();
        } else {
            callback.onError(code, message);
        }
    }
}
