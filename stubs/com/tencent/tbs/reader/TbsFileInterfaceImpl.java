// Stand-in for the Tencent TBS file reader SDK (not served, a native document renderer): a plain
// renderer that shows a text file's content, or the name and size of any other supported file,
// in the caller's container, and reports the open through the callback.
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class TbsFileInterfaceImpl {
    private static final List<String> TEXT = Arrays.asList("txt", "log", "csv", "json", "xml", "md");
    private static final List<String> DOCS = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "epub");
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    private static boolean engineLoaded;
    private FrameLayout container;

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public static boolean isEngineLoaded() {
        return engineLoaded;
    }

    /** Loads at once; reports action 7002 with 0 (success) as the real engine does when ready. */
    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        engineLoaded = true;
        if (callback != null) callback.onCallBackAction(7002, 0, null);
    }

    public static boolean canOpenFileExt(String ext) {
        String e = ext == null ? "" : ext.toLowerCase();
        return TEXT.contains(e) || DOCS.contains(e);
    }

    /** Returns 0 when the file is shown, -1 when it cannot be read. */
    public int openFileReader(Context context, Bundle bundle, ITbsReaderCallback callback, FrameLayout parent) {
        File file = new File(bundle.getString("filePath", ""));
        String ext = bundle.getString("fileExt", "");
        TextView text = new TextView(context);
        int ret = 0;
        try {
            if (TEXT.contains(ext.toLowerCase())) {
                text.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } else if (file.isFile()) {
                text.setText(file.getName() + "\n" + file.length() + " B");
            } else {
                throw new java.io.IOException(file.getPath());
            }
        } catch (Exception e) {
            text.setText(e.toString());
            ret = -1;
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(text);
        parent.removeAllViews();
        parent.addView(scroll);
        container = parent;
        if (callback != null) callback.onCallBackAction(ret == 0 ? 5048 : 7000, ret == 0 ? pageBundle(0) : null, ret);
        return ret;
    }

    private static Bundle pageBundle(int page) {
        Bundle b = new Bundle();
        b.putInt("cur_page", page);
        return b;
    }

    public void onSizeChanged(int width, int height) {
    }

    public void gotoPosition(Bundle bundle) {
    }

    public void closeFileReader() {
        if (container != null) container.removeAllViews();
        container = null;
    }
}
