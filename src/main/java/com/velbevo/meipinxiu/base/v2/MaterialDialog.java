/*
 * Base dialog that adjusts its own window. The constructor caches the window and its layout
 * parameters and centers the dialog. Each setter changes fields of that one cached parameter
 * object and writes it back with setAttributes, so setters combine and may be called in any order.
 */
package com.velbevo.meipinxiu.base.v2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velbevo.meipinxiu.R;

import java.lang.ref.WeakReference;

public abstract class MaterialDialog extends Dialog {
    protected Context mContext;
    protected Window mWindow;
    protected WindowManager.LayoutParams mLayoutParams;

    public MaterialDialog(@NonNull Context context){
        this(context,R.style.dialog_material_custom);
    }

    public MaterialDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext=new WeakReference<>(context).get();
        mWindow=getWindow();
        mLayoutParams=mWindow.getAttributes();
        gravity(Gravity.CENTER);
    }

    private void checkWindow(Runnable runnable){
        // Every setter silently does nothing when the window or its parameters are missing.
        if (mLayoutParams==null)return;
        if (mWindow==null)return;
        runnable.run();
    }

    public void gravity(int gravity){
        checkWindow(()->{
            mLayoutParams.gravity=gravity;
            mWindow.setAttributes(mLayoutParams);
        });
    }

    public void alpha(float alpha){
        checkWindow(()->{
            // dimAmount sets how dark the content behind the dialog gets, from 0 for none to 1 for
            // fully dark; it does not change the dialog's own opacity.
            mLayoutParams.dimAmount=alpha;
            mWindow.setAttributes(mLayoutParams);
        });
    }

    public void width(int width){
        checkWindow(()->{
            mLayoutParams.width=width;
            mWindow.setAttributes(mLayoutParams);
        });
    }

    public void height(int height){
        checkWindow(()->{
            mLayoutParams.height=height;
            mWindow.setAttributes(mLayoutParams);
        });
    }

    public void screenSize(int width,int height){
        checkWindow(()->{
            mLayoutParams.width=width;
            mLayoutParams.height=height;
            mWindow.setAttributes(mLayoutParams);
        });
    }

    public void animStyle(int resId){
        checkWindow(()->{
            // Stored both on the window and in the cached parameters, so the parameters written
            // back here and by later setters carry the same animation.
            mWindow.setWindowAnimations(resId);
            mLayoutParams.windowAnimations=resId;
            mWindow.setAttributes(mLayoutParams);
        });
    }
}
