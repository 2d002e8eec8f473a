/*
 * Generic callback interfaces that take zero to four arguments and return nothing. Each has one
 * abstract method, so it can be a lambda target.
 */
package io.velbevo.livecommon.listener;

public interface LiveFun {

    interface Fun {
        void apply();
    }

    interface Fun1<T> {
        void apply(T t);
    }

    interface Fun2<A, B> {
        void apply(A a, B b);
    }

    interface Fun3<A, B, C> {
        void apply(A a, B b, C c);
    }

    interface Fun4<A, B, C, D> {
        void apply(A a, B b, C c, D d);
    }
}
