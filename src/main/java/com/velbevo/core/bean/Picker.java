/*
 * Describes one picked photo or video: MIME type, file path, content Uri, pixel size, an
 * original-quality flag and a generated id. android.net.Uri is not Serializable, so uri is
 * transient, and writeObject and readObject store it as a string and parse it back. That lets a
 * Picker survive Java serialization with its Uri intact. The image, GIF and video checks delegate
 * to PhotoVideoMimeType using mimeType.
 */
package com.velbevo.core.bean;

import android.net.Uri;

import com.velbevo.core.utils.Utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jfz.photovideo.picker.impl.PhotoVideoMimeType;

public class Picker implements Serializable {
	public String mimeType;
	public String path;//路径
	public transient Uri uri;
	/**
	 * Final with no setter, so it is fixed by the constructor.
	 */
	private final boolean original;//是否原图
	private long id;
	private int width;
	private int height;
	
	public Picker(String mimeType, String path, Uri uri, int width, int height, boolean isOriginal) {
		this.mimeType = mimeType;
		this.path = path;
		this.original = isOriginal;
		this.uri = uri;
		// Current time in milliseconds plus a random number from Utils.randomNumber(10, 10000).
		// Two pickers built in the same millisecond get different ids only if their random parts
		// differ.
		this.id = System.currentTimeMillis() + Utils.randomNumber(10, 10000);
		this.width = width;
		this.height = height;
	}
	
	public String getPath() {
		return path;
	}
	
	public boolean isOriginal() {
		return original;
	}
	
	public boolean isImage() {
		return PhotoVideoMimeType.isImage(mimeType);
	}
	
	public boolean isGif() {
		return PhotoVideoMimeType.isGif(mimeType);
	}
	
	public boolean isVideo() {
		return PhotoVideoMimeType.isVideo(mimeType);
	}
	
	public long getId() {
		return id;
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
	
	public void setId(long id) {
		this.id = id;
	}
	
	/**
	 * Default fields are written first and then the Uri string; readObject must read them back in
	 * this same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// A null uri is written as a null object, so the read side restores null instead of
		// parsing.
		out.writeObject(uri == null ? null : uri.toString());
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		String uriString = (String) in.readObject();
		uri = uriString == null ? null : Uri.parse(uriString);
	}
	
	@Override
	public String toString() {
		return "Picker{" +
				"mimeType='" + mimeType + '\'' +
				", path='" + path + '\'' +
				", uri=" + uri +
				", original=" + original +
				", id=" + id +
				", width=" + width +
				", height=" + height +
				'}';
	}
}
