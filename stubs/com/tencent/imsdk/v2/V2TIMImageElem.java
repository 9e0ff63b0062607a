// Stand-in for the Tencent IM SDK (imsdk-plus): an image element; its three images (origin, thumb, large) are the sent file.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    String path;
    List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(path, o);
        } catch (RuntimeException ignored) {
            // unreadable image: sizes stay 0
        }
        String uuid = UUID.randomUUID().toString();
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            V2TIMImage image = new V2TIMImage();
            image.type = type;
            image.uuid = type + "_" + uuid;
            // The url is the local file path here, while the SDK gives each image a download
            // address on its server.
            image.url = path;
            image.size = (int) size(path);
            image.width = Math.max(o.outWidth, 0);
            image.height = Math.max(o.outHeight, 0);
            imageList.add(image);
        }
    }

    public String getPath() { return path; }

    public List<V2TIMImage> getImageList() { return imageList; }

    public static class V2TIMImage implements Serializable {
        String uuid;
        int type;
        int size;
        int width;
        int height;
        String url;

        public String getUUID() { return uuid; }

        public int getType() { return type; }

        public int getSize() { return size; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        public String getUrl() { return url; }

        public void downloadImage(String path, V2TIMDownloadCallback callback) { download(url, path, callback); }
    }
}
