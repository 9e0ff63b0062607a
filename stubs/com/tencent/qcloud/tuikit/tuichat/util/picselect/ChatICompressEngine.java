// Stand-in for TUIKit's picture-selector compress engine: compresses the picked images with Luban
// (the served compress library) and reports each source with its compressed file.
package com.tencent.qcloud.tuikit.tuichat.util.picselect;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ChatICompressEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String src, File compressFile) {
                if (call != null) {
                    call.onCallback(src, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String src, Throwable e) {
                if (call != null) {
                    call.onCallback(src, null);
                }
            }
        }).launch();
    }
}
