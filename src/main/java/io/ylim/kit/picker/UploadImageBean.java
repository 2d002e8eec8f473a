/*
 * Tracks one picked file through compression and upload. It holds the Picker, a progress percent,
 * the upload URL, an error flag and a compression flag. Whoever drives the upload updates the
 * values through plain setters, and none of them are synchronized.
 */
package io.ylim.kit.picker;

import android.text.TextUtils;

import com.velbevo.core.bean.Picker;

import io.ylim.lib.utils.YLIMTools;

public class UploadImageBean {

    private final Picker picker;
    private float percent;
    private String uploadUrl;
    /**
     * Copied from the picker once, in the constructor.
     */
    private final long id;
    private boolean isUploadError;
    private boolean compressSuccess = false;

    public UploadImageBean(Picker picker) {
        this.picker = picker;
        this.percent = 0.0F;
        // Starting from an empty URL keeps isUploadComplete false until a non-empty URL is set.
        this.uploadUrl = "";
        this.isUploadError = false;
        id = picker.getId();
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public float getPercent() {
        return percent;
    }

    public boolean isUploadComplete() {
        // TextUtils.isEmpty treats null as empty, so setUploadUrl(null) also counts as not
        // complete.
        return !TextUtils.isEmpty(uploadUrl);
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getUploadUrl() {
        return YLIMTools.compatNullValue(uploadUrl);
    }

    public long getId() {
        return id;
    }

    public Picker getPicker() {
        return picker;
    }

    public boolean isUploadError() {
        return isUploadError;
    }

    public void setUploadError(boolean uploadError) {
        isUploadError = uploadError;
    }

    public boolean isCompressSuccess() {
        return compressSuccess;
    }

    public void setCompressSuccess(boolean compressSuccess) {
        this.compressSuccess = compressSuccess;
    }
}
