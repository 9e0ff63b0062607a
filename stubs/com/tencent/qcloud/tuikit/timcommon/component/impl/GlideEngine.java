// Stand-in for TUIKit's TIMCommon image loader: loads through Glide.
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImageSetDefault(ImageView imageView, String url, int defaultResId) {
        Glide.with(imageView).load(url).placeholder(defaultResId).error(defaultResId).into(imageView);
    }
}
