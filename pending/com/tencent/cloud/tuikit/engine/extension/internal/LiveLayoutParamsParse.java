/*
 * Turns a JSON layout object into a SeatLayout. Each non-null entry of its "regions" array becomes
 * a seat through ParamsParse, and then the template id and canvas size are read. The method never
 * throws. A null input returns an empty layout, and a missing or mistyped key is logged and leaves
 * the remaining fields at their defaults.
 */
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.extension.TUILiveLayoutManager;
import com.tencent.cloud.tuikit.engine.impl.utils.ParamsParse;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.liteav.base.util.LiteavLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveLayoutParamsParse {
    private static final String TAG = "LiveLayoutParamsParse";

    public static TUILiveLayoutManager.SeatLayout getSeatLayoutFromJSONObject(JSONObject object) {
        TUILiveLayoutManager.SeatLayout seatLayout = new TUILiveLayoutManager.SeatLayout();

        if (object == null) {
            return seatLayout;
        }
        try {
            List<TUIRoomDefine.SeatFullInfo> seatFullInfoList = new ArrayList<>();
            // getJSONArray throws when "regions" is absent, so an object without that key yields a
            // layout with no fields set.
            JSONArray jsonArray = object.getJSONArray("regions");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject seatFullInfo = jsonArray.getJSONObject(i);
                if (seatFullInfo != null) {
                    seatFullInfoList.add(ParamsParse.getSeatFullInfoFromJSONObject(seatFullInfo));
                }
            }
            seatLayout.templateId = object.getInt("templateId");
            seatLayout.canvasWidth = object.getInt("canvasWidth");
            seatLayout.canvasHeight = object.getInt("canvasHeight");
            // The seat list is stored only after all three integers have parsed, so a failure on
            // canvasHeight discards the seats already built.
            seatLayout.seatList = seatFullInfoList;
        } catch (JSONException e) {
            LiteavLog.e(TAG, "parse getSeatLayoutFromJSONObject failed, error: " + e);
        }
        return seatLayout;
    }
}
