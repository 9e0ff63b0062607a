/*
 * Converts song-list and user data between JSON and the song-list types in both directions.
 * Readers use lower-camel keys such as "songId", while writers emit capitalised keys such as
 * "SongId". A null input returns an empty object or array instead of null, and absent fields fall
 * back to "" or 0. Errors are logged and return whatever was filled before the failure.
 */
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.extension.TUISongListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.liteav.base.util.LiteavLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongListParamsParse {
    private static final String TAG = "SongListParamsParse";

    /**
     * Returns a SongInfo whose string fields are never null once parsing runs. For {"songId":"a"},
     * the result has songId "a", duration 0 and the other strings "".
     */
    public static TUISongListManager.SongInfo jsonToSongInfo(JSONObject jsonObject) {
        TUISongListManager.SongInfo songInfo = new TUISongListManager.SongInfo();
        if (jsonObject == null) {
            return songInfo;
        }
        try {
            songInfo.songId = jsonObject.optString("songId", "");
            songInfo.songName = jsonObject.optString("songName", "");
            songInfo.artistName = jsonObject.optString("artistName", "");
            songInfo.duration = jsonObject.optInt("duration", 0);
            songInfo.coverUrl = jsonObject.optString("coverUrl", "");
            // optJSONObject gives null for a missing or non-object "requester", and jsonToUserInfo
            // then returns a default UserInfo, so requester is not left null.
            songInfo.requester = jsonToUserInfo(jsonObject.optJSONObject("requester"));
        } catch (Exception e) {
            LiteavLog.e(TAG, "parse jsonToSongInfo failed, error: " + e);
        }
        return songInfo;
    }

    /**
     * Writes null strings as "" so every key is present. The nested requester becomes {} when it
     * is null.
     */
    public static JSONObject songInfoToJson(TUISongListManager.SongInfo songInfo) {
        JSONObject jsonObject = new JSONObject();
        if (songInfo == null) {
            return jsonObject;
        }
        try {
            jsonObject.put("SongId", songInfo.songId != null ? songInfo.songId : "");
            jsonObject.put("SongName", songInfo.songName != null ? songInfo.songName : "");
            jsonObject.put("ArtistName", songInfo.artistName != null ? songInfo.artistName : "");
            jsonObject.put("Duration", songInfo.duration);
            jsonObject.put("CoverUrl", songInfo.coverUrl != null ? songInfo.coverUrl : "");
            jsonObject.put("Requester", userInfoToJson(songInfo.requester));
        } catch (JSONException e) {
            LiteavLog.e(TAG, "parse songInfoToJson failed, error: " + e);
        }
        return jsonObject;
    }

    /**
     * cursor and totalCount are set before the list is read, so they survive a failure inside the
     * loop.
     */
    public static TUISongListManager.SongListResult jsonToSongListResult(JSONObject jsonObject) {
        TUISongListManager.SongListResult result = new TUISongListManager.SongListResult();
        if (jsonObject == null) {
            return result;
        }
        try {
            result.cursor = jsonObject.optString("cursor", "");
            result.totalCount = jsonObject.optInt("totalCount", 0);

            JSONArray songListArray = jsonObject.optJSONArray("songList");
            // The list is created even when "songList" is absent, so callers get an empty list
            // instead of null.
            result.songList = new ArrayList<>();
            if (songListArray != null) {
                for (int i = 0; i < songListArray.length(); i++) {
                    // getJSONObject throws on a non-object element. That stops the loop but keeps
                    // the songs added before it.
                    JSONObject songObj = songListArray.getJSONObject(i);
                    result.songList.add(jsonToSongInfo(songObj));
                }
            }
        } catch (Exception e) {
            LiteavLog.e(TAG, "parse jsonToSongListResult failed, error: " + e);
        }
        return result;
    }

    /**
     * A null element in the list becomes an empty object through songInfoToJson, so the array
     * length always equals the list size.
     */
    public static JSONArray songListToJsonArray(List<TUISongListManager.SongInfo> songList) {
        JSONArray jsonArray = new JSONArray();
        if (songList == null) {
            return jsonArray;
        }
        try {
            for (TUISongListManager.SongInfo songInfo : songList) {
                jsonArray.put(songInfoToJson(songInfo));
            }
        } catch (Exception e) {
            LiteavLog.e(TAG, "parse songListToJsonArray failed, error: " + e);
        }
        return jsonArray;
    }

    /**
     * Keeps positions by writing null items as "". For example, ["x", null] becomes ["x",""].
     */
    public static JSONArray stringListToJsonArray(List<String> stringList) {
        JSONArray jsonArray = new JSONArray();
        if (stringList == null) {
            return jsonArray;
        }
        for (String item : stringList) {
            jsonArray.put(item != null ? item : "");
        }
        return jsonArray;
    }

    /**
     * Reads lower-camel keys with "" defaults, and is used for the requester inside each song.
     */
    public static TUIRoomDefine.UserInfo jsonToUserInfo(JSONObject jsonObject) {
        TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
        if (jsonObject == null) {
            return userInfo;
        }
        try {
            userInfo.userId = jsonObject.optString("userId", "");
            userInfo.userName = jsonObject.optString("userName", "");
            userInfo.avatarUrl = jsonObject.optString("avatarUrl", "");
        } catch (Exception e) {
            LiteavLog.e(TAG, "parse jsonToUserInfo failed, error: " + e);
        }
        return userInfo;
    }

    /**
     * Emits capitalised keys, the same casing as songInfoToJson.
     */
    public static JSONObject userInfoToJson(TUIRoomDefine.UserInfo userInfo) {
        JSONObject jsonObject = new JSONObject();
        if (userInfo == null) {
            return jsonObject;
        }
        try {
            jsonObject.put("UserId", userInfo.userId != null ? userInfo.userId : "");
            jsonObject.put("UserName", userInfo.userName != null ? userInfo.userName : "");
            jsonObject.put("AvatarUrl", userInfo.avatarUrl != null ? userInfo.avatarUrl : "");
        } catch (JSONException e) {
            LiteavLog.e(TAG, "parse userInfoToJson failed, error: " + e);
        }
        return jsonObject;
    }
}
