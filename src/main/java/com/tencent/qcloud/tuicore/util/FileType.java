package com.tencent.qcloud.tuicore.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation from class files, so it cannot be read by reflection at
 * runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FileType {
    /**
     * MIME type patterns; the wildcard ones match a whole category.
     */
    String IMAGE = "image/*";
    String VIDEO = "video/*";
    String AUDIO = "audio/*";
    String File = "*/*";
    String TEXT = "text/plain";
}
