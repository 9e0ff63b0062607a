// Stand-in for the Tencent IM SDK (imsdk-plus): a video element with its snapshot.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMVideoElem extends V2TIMElem {
    String videoPath;
    String videoUUID = UUID.randomUUID().toString();
    String videoType;
    int duration;
    String snapshotPath;
    String snapshotUUID = UUID.randomUUID().toString();
    int snapshotWidth;
    int snapshotHeight;

    public String getVideoPath() { return videoPath; }

    public String getVideoUUID() { return videoUUID; }

    public int getVideoSize() { return (int) size(videoPath); }

    public String getVideoType() { return videoType; }

    public int getDuration() { return duration; }

    public String getSnapshotPath() { return snapshotPath; }

    public String getSnapshotUUID() { return snapshotUUID; }

    public int getSnapshotSize() { return (int) size(snapshotPath); }

    public int getSnapshotWidth() { return snapshotWidth; }

    public int getSnapshotHeight() { return snapshotHeight; }

    /**
     * Both URL getters hand back local paths through IMStore.ok, where the SDK answers with
     * download URLs.
     */
    public void getVideoUrl(V2TIMValueCallback<String> callback) { IMStore.ok(callback, videoPath); }

    public void getSnapshotUrl(V2TIMValueCallback<String> callback) { IMStore.ok(callback, snapshotPath); }

    public void downloadVideo(String path, V2TIMDownloadCallback callback) { download(videoPath, path, callback); }

    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) { download(snapshotPath, path, callback); }
}
