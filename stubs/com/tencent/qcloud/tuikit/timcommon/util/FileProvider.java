// Stand-in for TUIKit's TIMCommon file provider: androidx's FileProvider under the app's
// "<package>.fileprovider" authority (res/xml/timcommon_file_paths.xml).
package com.tencent.qcloud.tuikit.timcommon.util;

public class FileProvider extends androidx.core.content.FileProvider {
}
