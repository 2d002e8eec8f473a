package com.velbevo.meipinxiu.presenter.view;

import com.velbevo.meipinxiu.view.StateView;

/**
 * The notification settings screen: success after the notification switch was saved,
 * verification after the event switch, onEditSoundSuccess with the sound value that was saved.
 */
public interface NoticeManagerView extends StateView {

    void onEditSoundSuccess(int sound);
}
