package butterknife.internal;

import android.view.View;

/** The short names that the _ViewBinding files call, over butterknife-runtime's {@link Utils}. */
public final class c_2 {
    private c_2() {
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
