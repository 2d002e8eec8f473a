// Stand-in for XXPermissions (com.hjq.permissions): told, on return from the settings page, whether
// the permission is now granted.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
