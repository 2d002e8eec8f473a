package io.ylim.lib;

public final class R {
    private R(){}
}
