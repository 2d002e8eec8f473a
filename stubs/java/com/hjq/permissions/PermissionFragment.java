// Stand-in for XXPermissions (com.hjq.permissions): the headless fragment that asks for runtime
// permissions (or opens the settings page for special ones) and reports when the answer is back.
package com.hjq.permissions;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_RUNTIME = 1025;
    private static final int REQUEST_SETTINGS = 1026;

    private List<String> asked;
    private List<String> specials;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;

    static void request(FragmentActivity activity, List<String> asked, List<String> missing, OnPermissionCallback callback) {
        PermissionFragment f = new PermissionFragment();
        f.asked = asked;
        f.callback = callback;
        List<String> runtime = new ArrayList<>();
        f.specials = new ArrayList<>();
        for (String p : missing) {
            (XXPermissions.isSpecial(p) ? f.specials : runtime).add(XXPermissions.isSpecial(p) ? p : XXPermissions.runtimeName(p));
        }
        activity.getSupportFragmentManager().beginTransaction().add(f, "permissions").commitNow();
        if (!runtime.isEmpty()) {
            f.requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        } else {
            f.openNextSpecial();
        }
    }

    static void openSettings(FragmentActivity activity, List<String> names, OnPermissionPageCallback callback) {
        PermissionFragment f = new PermissionFragment();
        f.asked = names;
        f.pageCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(f, "permissions").commitNow();
        f.startActivityForResult(XXPermissions.settingsIntent(activity, names), REQUEST_SETTINGS);
    }

    private void openNextSpecial() {
        if (specials == null || specials.isEmpty()) {
            finish();
            return;
        }
        List<String> one = new ArrayList<>();
        one.add(specials.remove(0));
        startActivityForResult(XXPermissions.settingsIntent(requireActivity(), one), REQUEST_SETTINGS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME) {
            openNextSpecial();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SETTINGS) {
            return;
        }
        if (pageCallback != null) {
            FragmentActivity activity = requireActivity();
            OnPermissionPageCallback cb = pageCallback;
            remove();
            if (XXPermissions.isGranted(activity, asked)) {
                cb.onGranted();
            } else {
                cb.onDenied();
            }
        } else {
            openNextSpecial();
        }
    }

    private void finish() {
        FragmentActivity activity = requireActivity();
        OnPermissionCallback cb = callback;
        remove();
        if (cb != null) {
            XXPermissions.report(activity, asked, cb);
        }
    }

    private void remove() {
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
