/*
 * Contract for binding a presenter to a view and Activity, then releasing them.
 */
package com.velbevo.core.common;

import android.app.Activity;

public interface IPresenter<V extends CoreBaseView> {
    
    void attachView(V view, Activity activity);

    
    void detachView();
}
