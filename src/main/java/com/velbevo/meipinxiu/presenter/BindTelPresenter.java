/*
 * Presenter for a StateView that adds nothing to CompatPresenter.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.network.CompatPresenter;
import com.velbevo.meipinxiu.view.StateView;

public class BindTelPresenter extends CompatPresenter<StateView> {
}
