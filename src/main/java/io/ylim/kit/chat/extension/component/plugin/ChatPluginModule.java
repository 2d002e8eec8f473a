package io.ylim.kit.chat.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.ylim.kit.chat.extension.ChatExtension;

/**
 * @description: 抽象接口
 */
public interface ChatPluginModule {

    /**
     * 获得扩展项button的图片
     */
    Drawable obtainDrawable(Context context);

    /**
     * 获取title
     */
    String obtainTitle(Context context);

    /**
     * 单击
     */
    void onClick(Fragment currentFragment, ChatExtension chatExtension, int containerId);

    /**
     * 长按
     */
    boolean onLongClick(Fragment currentFragment, ChatExtension chatExtension, int containerId);

    /**
     * activity 回调
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data, ChatExtension chatExtension);

    /**
     * 权限申请的请求
     */
    int getPermissionRequestCode();

    /**
     * activity result
     */
    int getActivityResultCode();

    /**
     * 返回是否处理了请求权限的回调
     */
    boolean onRequestPermissionResult(Fragment currentFragment, ChatExtension chatExtension, int requestCode, String[] permissions, int[] grantResults);

}
