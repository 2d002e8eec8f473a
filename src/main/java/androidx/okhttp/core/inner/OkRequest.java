package androidx.okhttp.core.inner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What one request sends: form or query params, or a bean sent as JSON (PostJson), plus extra
 * headers. cls, when set, is the type a synchronous executeObject() parses the reply into.
 */
public class OkRequest {

    public Map<String, Object> params;
    public Object requestBean;
    public Class<?> cls;

    private final List<JRequestHeaders> headers = new ArrayList<>();

    public List<JRequestHeaders> getHeaders() {
        return headers;
    }

    public OkRequest addHeader(String key, String value) {
        if (key != null && value != null) {
            headers.add(new JRequestHeaders(key, value));
        }
        return this;
    }

    public static class JRequestHeaders {
        public String key;
        public String value;

        public JRequestHeaders(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
