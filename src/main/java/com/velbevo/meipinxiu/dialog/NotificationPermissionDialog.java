/*
 * Bottom dialog that asks the user to allow notifications and is titled with the app name. One
 * button dismisses the dialog and runs the agree callback, and another only dismisses it. A link
 * in the description opens the notification settings through NotificationHelper, passing dismiss
 * as its callback.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velbevo.core.ActivityManager;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.span.core.Span;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.ViewBindingDialog;
import com.velbevo.meipinxiu.databinding.V2DialogNotificationRequestBinding;
import com.velbevo.meipinxiu.helper.NotificationHelper;

public class NotificationPermissionDialog extends ViewBindingDialog<V2DialogNotificationRequestBinding> {
    public NotificationPermissionDialog(@NonNull Context context, Function.Fun agree) {
        super(context);
        // 90% of the smaller screen side, so a 1080 by 2340 screen gives 972 pixels in either
        // orientation.
        this.width((int) (ScreenUtil.getScreenMinOrientationSize(context) * 0.9f));
        this.gravity(Gravity.BOTTOM);
        this.alpha(0.3f);
        this.animStyle(2132018603);

        // The agree callback runs after dismiss. It is wired here in the constructor, while the
        // other button and the texts are set in onBindingCreate.
        binding.notAgree.setOnClickListener(v->{
            dismiss();
            agree.apply();
        });
    }

    @Override
    protected V2DialogNotificationRequestBinding getBinding(LayoutInflater inflater) {
        return V2DialogNotificationRequestBinding.inflate(inflater);
    }

    @Override
    protected void onBindingCreate() {
        // The app name is wrapped in Chinese quotation marks in front of the request sentence.
        String n = "“" + getContext().getResources().getString(R.string.app_names) + "”" + "请求向您发送通知";
        binding.notTitle.setText(n);
        // The description is built from three colored spans, and only the middle "更多设置" span is
        // clickable.
        Span.with()
                .add(Span.build("通知可能包括:桌面角标、悬浮通知、锁屏通知可前往进行")
                        .textColor(ContextCompat.getColor(getContext(), R.color.c_999)))
                .add(Span.build("更多设置")
                        .textColor(ContextCompat.getColor(getContext(), R.color.c_21AEE6)).click((v, span) -> {
                            NotificationHelper.openSetting(ActivityManager.getAppInstance().currentActivity(), this::dismiss);
                        }))
                .add(Span.build("。").textColor(ContextCompat.getColor(getContext(), R.color.c_999)))
                .into(binding.notDesc);

        binding.notDisagree.setOnClickListener(v->{
            dismiss();
        });
    }
}
