/*
 * Shared body for media messages. It parses content, localPath, width and height from the body
 * JSON along with the common ext fields, and turns localPath into a Uri. isLocalExit checks that
 * Uri with FileUtils to tell whether the local file is still present.
 */
package io.ylim.lib.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import io.ylim.lib.model.MessageBody;
import io.ylim.lib.utils.FileUtils;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

/**
 * 多媒体消息（图片、动图、视频、语音）的基类：content 为上传后的地址，localPath 为本机文件
 * （路径或 file:// / content:// 地址），width、height 为像素尺寸。
 */
public class MediaMessage extends MessageBody implements Serializable {

    private String content;
    private String localPath;
    private int width;
    private int height;

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        // parseExt runs first and ignores null. The media fields are only overwritten when json is
        // present, so a null json leaves the previous values.
        parseExt(json);
        if (json != null) {
            // optString returns "" for a missing key, and optInt returns 0.
            setContent(json.optString("content"));
            setLocalPath(json.optString("localPath"));
            setWidth(json.optInt("width"));
            setHeight(json.optInt("height"));
        }
        return this;
    }

    /**
     * 缩略图地址，默认就是原地址
     */
    public String getThumbUrl() {
        return getContent();
    }

    /**
     * 本机文件的 Uri；没有本机文件时为 null。
     */
    public Uri getLocalUri() {
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        if (localPath.startsWith("/")) {
            return Uri.fromFile(new File(localPath));
        }
        return Uri.parse(localPath);
    }

    /**
     * 本机文件是否还在
     */
    public boolean isLocalExit(Context context) {
        Uri uri = getLocalUri();
        // A null Uri means there is no local path, so this returns false without calling
        // FileUtils.
        return uri != null && FileUtils.isFileExistsWithUri(context, uri);
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
