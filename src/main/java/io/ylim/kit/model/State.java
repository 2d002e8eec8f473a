/*
 * Integer state constants from NORMAL at 0 through PROGRESS, SUCCESS, ERROR and PAUSE to CANCEL at
 * 5, plus an empty, source-retained Value annotation.
 */
package io.ylim.kit.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class State {
    public static final int NORMAL = 0x00;
    public static final int PROGRESS = 0x01;
    public static final int SUCCESS = 0x02;
    public static final int ERROR = 0x03;
    public static final int PAUSE = 0x04;
    public static final int CANCEL = 0x05;


    @Retention(RetentionPolicy.SOURCE)
    public @interface Value {
    }

}
