/*
 * Animated-image media body. obtain fills in the remote URL as content, the local URI string and,
 * optionally, the size. parseJsonToBody restores these from JSON, and getThumbUrl derives a
 * resized-image URL from the content. A null json is handed on to MediaMessage's parsing after
 * parseExt.
 */
package io.ylim.lib.message;

import android.net.Uri;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONObject;

public class GIFMessage extends MediaMessage implements Serializable {

    public GIFMessage() {
        super();
    }

    @Override
    public String getThumbUrl() {
        // Appends an image-resize query to content, so "a.gif" becomes
        // "a.gif?x-oss-process=image/resize,w_200". The content is expected to carry no query
        // string of its own.
        return getContent()+ "?x-oss-process=image/resize,w_200";
    }

    public static GIFMessage obtain(String url, Uri uri, int w, int h) {
        final GIFMessage gifMessage = new GIFMessage();
        gifMessage.setContent(url);
        // uri must not be null, because toString is called on it; the body stores the URI's string
        // form, not a file path.
        gifMessage.setLocalPath(uri.toString());
        gifMessage.setWidth(w);
        gifMessage.setHeight(h);
        return gifMessage;
    }

    public static GIFMessage obtain(String url, Uri uri) {
        final GIFMessage gifMessage = new GIFMessage();
        gifMessage.setContent(url);
        gifMessage.setLocalPath(uri.toString());
        return gifMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        parseExt(json);
        if(json!=null){
            setContent(json.optString("content"));
            setLocalPath(json.optString("localPath"));
            // A missing width or height defaults to 220 each, so the layout has a size even when
            // the sender supplied none.
            setWidth(json.optInt("width",220));
            setHeight(json.optInt("height",220));
            return this;
        }else{
            return super.parseJsonToBody(json);
        }
    }



}
