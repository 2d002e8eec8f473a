package io.zibin.luban;

public final class R {
    private R() { }
}
