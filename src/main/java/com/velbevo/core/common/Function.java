/*
 * Callback types that take zero to four arguments; each has one apply method, returns nothing, and
 * is nested in one holder interface.
 */
package com.velbevo.core.common;

public interface Function {

    interface Fun {
        void apply();
    }

    interface Fun1<T> {
        void apply(T value);
    }

    interface Fun2<A, B> {
        void apply(A first, B second);
    }

    interface Fun3<A, B, C> {
        void apply(A first, B second, C third);
    }

    interface Fun4<A, B, C, D> {
        void apply(A first, B second, C third, D fourth);
    }
}
