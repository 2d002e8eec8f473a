/*
 * Voice media body that adds a duration. During parsing, the local path is forced to lie inside
 * the cache save directory that SavePathUtils returns for the context's cache dir. If the JSON has
 * no local path, one is derived from the file name in the content URL. A null json goes to
 * MediaMessage's parsing after parseExt.
 */
package io.ylim.lib.message;

import android.net.Uri;
import android.text.TextUtils;

import io.ylim.lib.core.Core;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.utils.SavePathUtils;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class HQVoiceMessage extends MediaMessage implements Serializable {

    private long mDuration;

    public HQVoiceMessage() {
        super();
    }

    /**
     * localPath must not be null, because toString is called on it. The int duration widens to
     * long.
     */
    public static HQVoiceMessage obtain(String url, Uri localPath, int duration) {
        final HQVoiceMessage hqVoiceMessage = new HQVoiceMessage();
        hqVoiceMessage.setContent(url);
        hqVoiceMessage.setLocalPath(localPath.toString());
        hqVoiceMessage.setDuration(duration);
        return hqVoiceMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        parseExt(json);
        if(json!=null){
            String content = json.optString("content");
            setContent(content);

            String lp = json.optString("localPath");

            // Recomputed on every parse. Core.getContext must return a context here, otherwise
            // getCacheDir throws.
            String hqLocalPath = SavePathUtils.getSavePath(Core.getContext().getCacheDir()).getAbsolutePath();

            // keep local files inside the cache save directory
            if (!TextUtils.isEmpty(lp)) {
                // Normalizing the path first removes . and .. segments, so /x/../y/a.amr becomes
                // /y/a.amr before the prefix check. Any path that still lies outside the save
                // directory keeps only its file name and is moved under that directory.
                String normalizedLp = new File(lp).toURI().normalize().getPath();
                if (!normalizedLp.startsWith(hqLocalPath)) {
                    File localFile = new File(normalizedLp);
                    lp = hqLocalPath + File.separator + localFile.getName();
                }
            } else {
                // With no local path, the file name comes from the content URL's last segment, so
                // content ending in /v/abc.aac gives the save directory plus /abc.aac.
                String lastPathSegment = Uri.parse(content).getLastPathSegment();
                lp = hqLocalPath + File.separator + lastPathSegment;
            }
            setLocalPath(lp);
            // optLong gives 0 when duration is absent.
            setDuration(json.optLong("duration"));
            return this;
        }else{
            return super.parseJsonToBody(json);
        }
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }
}
