/*
 * Base for presenters bound to a view of type V. attachView stores the view and the Activity
 * behind weak references, along with the given Lifecycle. detachView clears those weak references,
 * and isViewAttached reports whether a view is still reachable.
 */
package com.velbevo.meipinxiu.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {
    private Reference<V> mViewRef;
    private Reference<Activity> mActivity ;
    private Lifecycle lifecycle;
    /**
     * Direct reference to the view taken in attachView; detachView leaves it set, so
     * isViewAttached is the check for a live view.
     */
    protected V view;

    public void attachView(V view, Activity activity, Lifecycle lifecycle) {
        if (view != null) {
            mViewRef = new WeakReference<>(view);//建立弱引用
            this.view = mViewRef.get();
        }
        if (activity != null) {
            mActivity = new WeakReference<>(activity);
        }
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle();
        }
        // Lifecycle is overwritten on every call, null included, while a null view or activity
        // keeps the earlier reference.
        this.lifecycle = lifecycle;
    }


    protected V getView() {
        // Needs a prior attachView with a non-null view and no detachView since then; otherwise
        // mViewRef is null.
        return mViewRef.get();
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    protected Activity getActivity() {
        return mActivity.get();
    }

    /**
     * 判断是否与View建立连接
     */
    public boolean isViewAttached() {
        // False before attach, after detach, and once the view has been garbage collected.
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * 断开View引用
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        if (mActivity!=null){
            mActivity.clear();
            mActivity=null;
        }
    }



}
