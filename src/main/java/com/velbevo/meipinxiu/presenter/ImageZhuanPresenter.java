/*
 * Binds an ArrayView of ImageZhuanBean to BasePresenter and adds no members of its own.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.ImageZhuanBean;
import com.velbevo.meipinxiu.view.ArrayView;

public class ImageZhuanPresenter extends BasePresenter<ArrayView<ImageZhuanBean>> {
}
