// Stand-in for TUIKit's message builder: creates IM messages through the IM message manager and
// returns them parsed into beans.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(
                data == null ? new byte[0] : data.getBytes(), description, extension);
        return ChatMessageParser.parseMessage(message);
    }

    /** Copies the file behind the uri into the app cache and builds a file message of the copy. */
    public static TUIMessageBean buildFileMessage(Uri uri) {
        if (uri == null) {
            return null;
        }
        ContentResolver resolver = TUIConfig.getAppContext().getContentResolver();
        String name = null;
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return ChatMessageParser.parseMessage(
                    V2TIMManager.getMessageManager().createFileMessage(file.getAbsolutePath(), file.getName()));
        }
        try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no name from the provider: the uri's last segment is used
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File dir = new File(TUIConfig.getAppContext().getCacheDir(), "chat_files");
        dir.mkdirs();
        File copy = new File(dir, new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            TUIChatLog.e("ChatMessageBuilder", "cannot read " + uri + ": " + e);
            return null;
        }
        return ChatMessageParser.parseMessage(
                V2TIMManager.getMessageManager().createFileMessage(copy.getAbsolutePath(), name));
    }
}
