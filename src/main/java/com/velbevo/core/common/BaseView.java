/*
 * Presenters hold this interface rather than a concrete screen, so messages, dialogs, navigation
 * and keyboard calls go to whichever screen implements it, and getContext supplies a Context
 * without that screen's class. Loading comes in two pairs that must be matched: showDialog with
 * dismissDialog, and smallDialogLoading with dismissSmallDialogLoading.
 */
package com.velbevo.core.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * What a presenter may ask of its screen: messages, dialogs, loading, navigation and the keyboard.
 */
public interface BaseView {

    void toast(String msg);

    void snb(String msg);

    void snb(String msg, String tipMsg, View.OnClickListener listener);

    void showDialog();

    void showDialog(String msg, int layoutId);

    void showDialog(String title, String message, String submmit);

    void showDialog(String title, int layoutId, String message, String submmit);

    void showDialog(String title, View view, String message, String submmit);

    void dismissDialog();

    void startActivity(Class cls);

    void startActivity(Class cls, Bundle data);

    void startActivityForResult(Class cls, int requestCode);

    void startActivityForResult(Class cls, Bundle data, int requestCode);

    void showSoftInput(View v);

    void hideSoftMethod(View textEdit);

    void finishActivity();

    Context getContext();

    void smallDialogLoading();

    void dismissSmallDialogLoading();
}
