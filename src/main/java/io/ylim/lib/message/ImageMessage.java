/*
 * Still-image media body. obtain sets the remote URL, the local URI string and the size. Parsing
 * restores them from JSON after parseExt, or hands a null json to MediaMessage. getThumbUrl
 * appends a resize query to the content.
 */
package io.ylim.lib.message;

import android.net.Uri;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONObject;

public class ImageMessage extends MediaMessage implements Serializable {


    public ImageMessage() {

    }

    @Override
    public String getThumbUrl() {
        // Same rewrite as GIFMessage: "a.jpg" becomes "a.jpg?x-oss-process=image/resize,w_200".
        return getContent()+ "?x-oss-process=image/resize,w_200";
    }

    public static ImageMessage obtain(String url, Uri uri, int w, int h) {
        final ImageMessage imageMessage = new ImageMessage();
        imageMessage.setContent(url);
        imageMessage.setLocalPath(uri.toString());
        imageMessage.setWidth(w);
        imageMessage.setHeight(h);
        return imageMessage;
    }


    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        parseExt(json);
        if(json!=null){
            setContent(json.optString("content"));
            setLocalPath(json.optString("localPath"));
            // A missing width or height defaults to 0, not to the 220 that GIFMessage uses.
            setWidth(json.optInt("width"));
            setHeight(json.optInt("height"));
            return this;
        }else{
            return super.parseJsonToBody(json);
        }
    }



}
