/*
 * Keeps weak references to a view and its Activity so a presenter can reach them between
 * attachView and detachView, along with the Lifecycle passed in. Subclasses read them through
 * getView and getActivity after checking isViewAttached.
 */
package com.velbevo.core.common;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {

    /**
     * Set once from the weak reference at attach time and not cleared by detachView, unlike
     * mViewRef.
     */
    protected V view;
    private Reference<V> mViewRef;
    private Reference<Activity> mActivity;

    private Lifecycle lifecycle;

    
    public void attachView(V view, Activity activity, Lifecycle lifecycle) {
        if (view != null) {
            mViewRef = new WeakReference<V>(view);
            this.view = mViewRef.get();
        }
        if (activity != null) {
            mActivity = new WeakReference<Activity>(activity);
        }
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle();
        }
        this.lifecycle = lifecycle;

    }

    /**
     * Expects attachView to have run with a non-null view; after detachView mViewRef is null.
     */
    protected V getView() {
        return mViewRef.get();
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    protected Activity getActivity() {
        return mActivity.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    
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
