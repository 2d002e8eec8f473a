package com.velbevo.meipinxiu.beans;

/**
 * A picked image or video of the upload grids; imgpath is its path or, once uploaded, its address.
 */
public class AlbumBean {
    private String imgpath;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
