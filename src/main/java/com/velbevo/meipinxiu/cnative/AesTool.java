/*
 * Exposes two strings, KEY and IV, that come from the native aestool library, through one shared
 * instance made on first use by getInstance.
 */
package com.velbevo.meipinxiu.cnative;

public class AesTool {

    static {
        // The library loads when the class initialises, so it is in place before KEY or IV can
        // run.
        System.loadLibrary("aestool");
    }

    private static AesTool tool;
    private static final Object lock=new Object();

    public static AesTool getInstance(){
        if(null == tool){
            synchronized (lock) {
                // This second check, made inside the lock, keeps two threads that both saw null
                // from each creating an instance.
                if(null == tool)
                {
                    tool= new AesTool();
                }
            }
        }
        return tool;
    }
    private  AesTool(){}


    public native String KEY();
    public native String IV();
}
