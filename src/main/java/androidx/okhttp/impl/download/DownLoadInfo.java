package androidx.okhttp.impl.download;

/**
 * What to download and where to: the file dir/fileName.
 */
public class DownLoadInfo {
    public String url;
    public String dir;
    public String fileName;

    public DownLoadInfo(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }
}
