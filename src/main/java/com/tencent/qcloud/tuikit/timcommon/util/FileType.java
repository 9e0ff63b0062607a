/*
 * MIME type patterns kept as constants; the annotation itself is retained only in source, not in
 * class files.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FileType {
    String File = "*/*";
    String TEXT = "text/plain";
    String VIDEO = "video/*";
    String AUDIO = "audio/*";
    String IMAGE = "image/*";
}
