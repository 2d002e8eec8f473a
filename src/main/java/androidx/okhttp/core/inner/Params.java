package androidx.okhttp.core.inner;

/**
 * One request parameter as text.
 */
public class Params {
    public String key;
    public String value;

    public Params(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
