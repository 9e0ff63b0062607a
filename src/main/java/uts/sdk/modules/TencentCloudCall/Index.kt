/*
 * Holds values shared across the module: a log prefix, a table of type and permission-kind
 * strings, the application context fetched once when these top-level values initialise, and a
 * string-keyed map of callback lists.
 */
package uts.sdk.modules.TencentCloudCall

import android.content.Context
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uO

val PREFIX = "【CallEngine】【Android】";
val NAME = _uO(
    "PREFIX" to PREFIX,
    "STRING" to "string",
    "NUMBER" to "number",
    "MIC" to "mic",
    "CAMERA" to "camera"
);

val PREFIX__1 = "【CallEngine】【Android】";
val PREFIX__2 = "【CallEngine】【Android】";
val PREFIX__3 = "【CallEngine】【Android】";

val context = UTSAndroid.getAppContext() as Context

val listenerMap = Map<String, UTSArray<((data: Any) -> Unit)>>();

/**
 * Goes in the opposite direction to ParamsCovert.covertMediaType: Unknown gives 0, Audio 1, Video
 * 2, and any other enum value falls back to 0.
 */
fun covertMediaType(mediaType: TUICallDefine.MediaType): Number {
  return when(mediaType) {
    TUICallDefine.MediaType.Unknown -> 0
    TUICallDefine.MediaType.Audio -> 1
    TUICallDefine.MediaType.Video -> 2
    else -> 0
  }
}
