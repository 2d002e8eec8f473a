/*
 * Generic presenter that adds nothing to CoreBasePresenter and can be bound to any CoreBaseView
 * subtype.
 */
package com.velbevo.core.http;

import com.velbevo.core.common.CoreBasePresenter;
import com.velbevo.core.common.CoreBaseView;

public class CorePresenter<V extends CoreBaseView> extends CoreBasePresenter<V> {

}
