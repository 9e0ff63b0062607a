/*
 * Converts loosely typed script-side values, numbers and UTSJSONObject maps, into call-engine
 * types. covertCallPrams is the widest entry point. It builds CallParams and hands the room keys
 * to covertRoomID and the nested push object to covertOfflinePushInfo. It copies only keys that
 * are present, so every other field keeps the value of the freshly constructed object. The numeric
 * converters match one or two codes and send every other number to a fallback. All members are
 * stateless companion functions.
 */
package uts.sdk.modules.TencentCloudCall

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.dcloud.uts.JSON
import io.dcloud.uts.numberEquals
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console

open class ParamsCovert {
    companion object {
        /**
         * Only 0 and 2 are matched, so any other number, such as 1 or 5, yields Audio.
         */
        fun covertMediaType(mediaType: Number): TUICallDefine.MediaType {
            if(numberEquals(mediaType, 0)) {
                return TUICallDefine.MediaType.Unknown
            } else if(numberEquals(mediaType, 2)) {
                return TUICallDefine.MediaType.Video
            } else {
                return TUICallDefine.MediaType.Audio
            }
        }

        /**
         * Returns null only when both IDs are absent; otherwise the RoomId gets whichever ID is
         * present, or both when both are given.
         */
        fun covertRoomID(intRoomID: Number?, strRoomID: String?): TUICommonDefine.RoomId? {
            if(intRoomID == null && strRoomID == null) return null
            val roomID = TUICommonDefine.RoomId()
            // toInt drops the fraction, so 12.9 sets intRoomId to 12.
            if(intRoomID != null && UTSAndroid.`typeof`(intRoomID) == "number") roomID.intRoomId = intRoomID.toInt()
            if(strRoomID != null && UTSAndroid.`typeof`(strRoomID) == "string") roomID.strRoomId = strRoomID as String
            return roomID
        }

        /**
         * The log runs before the null check, so a null input is still logged.
         */
        fun covertOfflinePushInfo(options: UTSJSONObject?): TUICallDefine.OfflinePushInfo? {
            console.log("$PREFIX covertOfflinePushInfo.start, data: ${JSON.stringify(options)}");
            if(options == null) return null
            val offlinePushInfo = TUICallDefine.OfflinePushInfo()

            // Every non-null input gets the APNs iOS push type, and no key overrides it.
            offlinePushInfo.setIOSPushType(TUICallDefine.IOSOfflinePushType.APNs)

            // Each key is read once to test and again to assign; an absent key leaves the object's
            // default.
            if(options.getString("title") != null) offlinePushInfo.title = options.getString("title")
            if(options.getString("description") != null) offlinePushInfo.desc = options.getString("description")
            if(options.getString("androidSound") != null) offlinePushInfo.androidSound = options.getString("androidSound")
            if(options.getString("androidOPPOChannelID") != null) offlinePushInfo.androidOPPOChannelID = options.getString("androidOPPOChannelID")
            if(options.getString("androidXiaoMiChannelID") != null) offlinePushInfo.androidXiaoMiChannelID = options.getString("androidXiaoMiChannelID")
            if(options.getString("androidFCMChannelID") != null) offlinePushInfo.androidFCMChannelID = options.getString("androidFCMChannelID")
            if(options.getString("androidHuaWeiCategory") != null) offlinePushInfo.androidHuaWeiCategory = options.getString("androidHuaWeiCategory")
            if(options.getString("iOSSound") != null) offlinePushInfo.setIOSSound(options.getString("iOSSound"))
            if(options.getBoolean("ignoreIOSBadge") != null) offlinePushInfo.setIgnoreIOSBadge(options.getBoolean("ignoreIOSBadge") as Boolean)
            if(options.getBoolean("isDisablePush") != null) offlinePushInfo.setDisablePush(options.getBoolean("isDisablePush") as Boolean)

            console.log("$PREFIX covertOfflinePushInfo.end, data: $offlinePushInfo");
            return offlinePushInfo
        }

        /**
         * Returns null for null input; otherwise it copies each recognised key that is present
         * onto a new CallParams.
         */
        fun covertCallPrams(options: UTSJSONObject?): TUICallDefine.CallParams?  {
            console.log("$PREFIX covertCallPrams.start, data: ${JSON.stringify(options)}");

            if(options == null) return null
            val callParams = TUICallDefine.CallParams()

            // Either room key alone is enough; covertRoomID then fills in whichever fields are
            // present.
            if(options.getString("strRoomID") != null || options.getNumber("intRoomID") != null)  {
                callParams.roomId = covertRoomID(options.getNumber("intRoomID"), options.getString("strRoomID"))
            }
            if(options.getJSON("offlinePushInfo") != null) {
                callParams.offlinePushInfo = covertOfflinePushInfo(options.getJSON("offlinePushInfo"))
            }
            // The timeout is cut to an integer, so 29.5 becomes 29.
            if(options.getNumber("timeout") != null) callParams.timeout = options.getNumber("timeout")!!.toInt()
            if(options.getString("chatGroupID") != null) callParams.chatGroupId = options.getString("chatGroupID")
            if(options.getString("userData") != null) callParams.userData = options.getString("userData")

            console.log("$PREFIX covertCallPrams.end, data: $callParams");
            return callParams
        }

        /**
         * 1 selects the back camera; any other number, including 0, selects the front one.
         */
        fun covertCameraType(cameraType: Number): TUICommonDefine.Camera {
            if(numberEquals(cameraType, 1)) return TUICommonDefine.Camera.Back
            return TUICommonDefine.Camera.Front
        }

        /**
         * 1 selects the earpiece; every other value falls back to the speakerphone.
         */
        fun covertAudioPlaybackDevice(device: Number): TUICommonDefine.AudioPlaybackDevice {
            if(numberEquals(device, 1)) return TUICommonDefine.AudioPlaybackDevice.Earpiece
            return TUICommonDefine.AudioPlaybackDevice.Speakerphone
        }
    }
}
