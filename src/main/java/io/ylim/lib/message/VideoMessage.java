/*
 * Video media body that adds a duration. obtain sets the URL, the local URI string, the size and
 * the duration. Parsing always returns this, even for a null json, whereas ImageMessage then
 * defers to MediaMessage. getThumbUrl derives a snapshot URL from the content.
 */
package io.ylim.lib.message;

import android.net.Uri;
import android.text.TextUtils;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONObject;

public class VideoMessage extends MediaMessage implements Serializable {
    /**
     * Stored as a long; parsing sets it to 0 when the key is missing.
     */
    private long duration;

    public VideoMessage() {
        super();
    }


    /**
     * uri must not be null, because toString is called on it.
     */
    public static VideoMessage obtain(String url, Uri uri, int w, int h, long duration) {
        final VideoMessage videoMessage = new VideoMessage();
        videoMessage.setContent(url);
        videoMessage.setLocalPath(uri.toString());
        videoMessage.setWidth(w);
        videoMessage.setHeight(h);
        videoMessage.setDuration(duration);
        return videoMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        parseExt(json);
        if(json!=null){
            setContent(json.optString("content"));
            // Width, height and duration each default to 0 when their key is missing.
            setWidth(json.optInt("width"));
            setHeight(json.optInt("height"));
            setDuration(json.optLong("duration"));
            setLocalPath(json.optString("localPath"));
        }
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String getThumbUrl() {
        if(!TextUtils.isEmpty(getContent())){
            // Appends a video snapshot query, so "v.mp4" becomes
            // "v.mp4?x-oss-process=video/snapshot,t_7000,f_jpg,m_fast,ar_auto". Null or empty
            // content returns an empty string instead, so no bare query string is ever produced.
            return getContent()+"?x-oss-process=video/snapshot,t_7000,f_jpg,m_fast,ar_auto";
        }
        return "";
    }


}
