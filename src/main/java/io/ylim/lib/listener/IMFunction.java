/*
 * Generic single-method callback types that take zero to five arguments and return nothing, plus
 * FunctionResult, which maps one value of type T to a result of type R. Each one can be written as
 * a lambda, so callers can pass behaviour without declaring a named listener type.
 */
package io.ylim.lib.listener;

public interface IMFunction {

    interface Fun{
        void apply();
    }

    interface Fun1<T>{
        void apply(T value);
    }

    interface Fun2<A,B>{
        void apply(A first,B second);
    }

    interface Fun3<A,B,C>{
        void apply(A first,B second,C third);
    }

    interface Fun4<A,B,C,D>{
        void apply(A first,B second,C third,D fourth);
    }

    interface Fun5<A,B,C,D,E>{
        void apply(A first,B second,C third,D fourth,E fifth);
    }

    interface FunctionResult<T,R>{
        R apply(T t);
    }

}
