/*
 * Implements the IPresenter attach/detach contract by holding only weak references to a
 * CoreBaseView and its Activity, so the presenter keeps neither alive.
 */
package com.velbevo.core.common;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class CoreBasePresenter<V extends CoreBaseView> implements IPresenter<V> {

    private Reference<V> mViewRef;
    private Reference<Activity> mActivity;

    

    
    @Override
    public void attachView(V view, Activity activity) {
        // A null argument leaves any earlier reference in place rather than clearing it.
        if (view != null) {
            mViewRef = new WeakReference<V>(view);
        }
        if (activity != null) {
            mActivity = new WeakReference<Activity>(activity);
        }
    }

    
    protected V getView() {
        return mViewRef.get();
    }

    
    protected Activity getActivity() {
        return mActivity.get();
    }

    
    /**
     * True only while attached and while the view has not been garbage collected.
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    
    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }
    }

}
