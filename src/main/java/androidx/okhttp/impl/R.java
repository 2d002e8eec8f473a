package androidx.okhttp.impl;

public final class R {

    private R() {
    }
}
