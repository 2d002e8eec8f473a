package jfz.webview.js;

/**
 * One call from the page: the key naming what to do, its data (often JSON), and the name of the
 * page's function that receives the answer (empty when the page wants none).
 */
public class JsBridge {
    private final String key;
    private final String data;
    private final String callback;

    public JsBridge(String key, String data, String callback) {
        this.key = key;
        this.data = data;
        this.callback = callback;
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }

    public String getCallback() {
        return callback;
    }
}
