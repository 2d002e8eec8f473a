/*
 * Wraps android.util.Log with a fixed default tag and a static DEBUG switch that gates the d, i, w
 * and e overloads. The error and verbose paths prefix each message with the caller's location,
 * which callerFrame finds by walking a stack trace past the logger's own frames. logDetail formats
 * that location with the simple class name plus .java, while log uses the full class name and
 * always writes at error level.
 */
package io.ylim.lib.utils;

import android.text.TextUtils;
import android.util.Log;

public class YLIMLogger {

    /**
     * Public and mutable, so any caller can silence the gated methods at runtime; v and log ignore
     * it.
     */
    public static boolean DEBUG = true;

    private static final String SUFFIX = ".java";
    private static final String TAG = "YLChat";

    private static int LOG_MAX_LENGTH = 800;


    public static void d(String tag, String content) {
        if (DEBUG) {
            Log.d(tag, content);
        }
    }

    public static void d(String content) {
        if (DEBUG) {
            Log.d(TAG, content);
        }
    }

    public static void i(String tag, String content) {
        if (DEBUG) {
            Log.i(tag, content);
        }
    }

    public static void i(String content) {
        if (DEBUG) {
            i(TAG, content);
        }
    }

    public static void w(String content) {
        if (DEBUG) {
            Log.w(TAG, content);
        }
    }
    public static void e(String content) {
        if (DEBUG) {
            e(TAG, content);
        }
    }

    public static void e(String tag, String content, Throwable e) {
        // A null throwable throws NullPointerException here, and a null message is appended as the
        // text null.
        e(tag, content + "," + e.getMessage());
    }

    public static void e(String tag, String content) {
        if (DEBUG) {
            Log.e(tag, logDetail() + content);
        }
    }


    public static String logDetail() {
        // Reports the first frame outside the logger, however many logger frames sit above it.
        StackTraceElement tr = callerFrame(Thread.currentThread().getStackTrace());
        String fileName = tr.getClassName();
        String mSubName = "";
        // For io.ylim.demo.ChatActivity$1 the last dot segment gives ChatActivity$1.java, and the
        // $ split below trims it to ChatActivity.java, so inner classes report their outer class.
        String[] temp = fileName.split("\\.");
        if (temp.length > 0) {
            mSubName = temp[temp.length - 1] + SUFFIX;
        } else {
            mSubName = fileName;
        }
        if (mSubName.contains("$")) {
            mSubName = mSubName.split("\\$")[0] + SUFFIX;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(mSubName);
        sb.append(".");
        sb.append(tr.getMethodName());
        sb.append("(").append(tr.getFileName());
        sb.append(":").append(tr.getLineNumber()).append(")  \n");
        return sb.toString();
    }

    private static StackTraceElement callerFrame(StackTraceElement[] trace) {
        String name = YLIMLogger.class.getName();
        boolean inLogger = false;
        // Frames before the first logger frame, such as those of getStackTrace itself, are
        // skipped; the first non-logger frame after a logger frame is the caller.
        for (StackTraceElement el : trace) {
            if (name.equals(el.getClassName())) {
                inLogger = true;
            } else if (inLogger) {
                return el;
            }
        }
        // If no frame follows a logger frame, the outermost frame of the trace is returned
        // instead.
        return trace[trace.length - 1];
    }

    /**
     * 打印带调用位置的日志
     *
     * @param tag
     * @param msg
     */
    public static void log(String tag, String msg) {

        // The reported frame is the first one outside the logger.
        StackTraceElement targetStackTraceelement = callerFrame(new Exception().getStackTrace());

        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(targetStackTraceelement.getClassName());
        sb.append(".");
        sb.append(targetStackTraceelement.getMethodName());
        sb.append("(").append(targetStackTraceelement.getFileName());
        sb.append(":").append(targetStackTraceelement.getLineNumber()).append(")  \n");

        // TextUtils.isEmpty covers both null and an empty tag.
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        Log.e(tag, sb.toString() + "\n" + msg);
    }

    /**
     * 匿名堆栈信息，支持复制
     *
     * @param msg
     */
    public static void log(String msg) {
        // Uses its own fixed tag rather than TAG, and a different spelling from the one v(String)
        // uses.
        log("jfz", msg);
    }

    /**
     * 输出带调用位置的verbose日志
     *
     * @param tag
     * @param msg
     */
    public static void v(String tag, String msg) {
        // Not gated by DEBUG. It uses the same stack lookup as e.
        Log.v(tag, logDetail() + msg);
    }

    /**
     * 匿名堆栈信息，支持复制
     *
     * @param msg
     */
    public static void v(String msg) {
        v("JFZ", msg);
    }
}
