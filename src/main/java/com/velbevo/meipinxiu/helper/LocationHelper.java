/*
 * Gets one location fix for a logged-in user, stores the resulting place and coordinates, and then
 * runs the caller's callback. location() picks the path. When the permission check passes, it
 * clears the denied flag and starts at once. When the check fails and the flag is set, it only
 * runs the callback. Otherwise it shows an explanation dialog, and confirming that dialog starts
 * the request. When nobody is logged in, nothing happens and the callback is never run.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.a0_2;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.dialog.Alert;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import j6.e_2;

import java.util.List;

import l9.h_2;

import p9.b_2;

public class LocationHelper {
    public static void location(Activity activity, h_2 callback) {
        if (ToolsUtils.checkLogin()) {
            if (a0_2.d(activity, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                CommonHelper.getInstance().setDeniedLocation(false);
                startLocation(activity, callback);
            } else {
                // A recorded earlier denial skips the dialog, so the caller continues without a
                // fix and no new prompt appears.
                if (CommonHelper.getInstance().isDeniedLocation()) {
                    callback.apply();
                } else {
                    CommonHelper.getInstance().setDeniedLocation(false);
                    Alert.get(activity)
                            .title(activity.getString(R.string.alert_permission_format, "位置"))
                            .message("授权App获取您的位置信息可以方便您正常使用所有功能，App彻底关闭时不会收集您的位置信息。")
                            .confirm("允许使用")
                            .confirmListener((dialog) -> {
                                // Confirming closes the dialog before starting; from here the
                                // callback runs only through startLocation.
                                dialog.dismiss();
                                startLocation(activity, callback);
                            })
                            .show();
                }
            }
        }
    }

    /**
     * The callback runs after every fix, whatever its error code, or after a permission denial.
     */
    private static void startLocation(Context activity, h_2 callback) {
        // Error code 0 means a successful fix. On any other code nothing is stored, but the
        // callback still runs, so the caller is not left waiting once a result arrives.
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                Log.e("TAG", "位置：" + aMapLocation.getAoiName());
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();
                    aMapLocation.getLatitude();
                    aMapLocation.getLongitude();
                    aMapLocation.getAccuracy();

                    aMapLocation.getAddress();

                    aMapLocation.getCountry();//国
                    aMapLocation.getProvince();//省

                    aMapLocation.getCity();//市
                    aMapLocation.getDistrict();//区或县

                    aMapLocation.getStreet();//街道
                    Log.e("TAG", "纬度：" + aMapLocation.getLatitude());
                    Log.e("TAG", "经度：" + aMapLocation.getLongitude());

                    Log.e("TAG", "省：" + aMapLocation.getProvince());
                    Log.e("TAG", "市：" + aMapLocation.getCity());
                    Log.e("TAG", "县：" + aMapLocation.getDistrict());

                    Log.e("TAG", "1：" + aMapLocation.getSpeed());

                    // ACache gets five values, with the coordinates kept as numbers. The Location
                    // singleton keeps only the city and the coordinates, and it stores the
                    // coordinates as text: appending "" turns 36.65 into "36.65".
                    ACache.get(activity).put("city", aMapLocation.getCity());
                    ACache.get(activity).put("province", aMapLocation.getProvince());
                    ACache.get(activity).put("citycode", aMapLocation.getCityCode());
                    ACache.get(activity).put("lat", aMapLocation.getLatitude());
                    ACache.get(activity).put("lng", aMapLocation.getLongitude());
                    Location.getInstance()
                            .setCity(aMapLocation.getCity())
                            .setLat(aMapLocation.getLatitude() + "")
                            .setLng(aMapLocation.getLongitude() + "");

                    callback.apply();
                } else {
                    callback.apply();
                }

            }
        };
        // The handler passed below receives onGranted or onDenied; only onGranted builds a client,
        // so no fix is attempted after a denial.
        a0_2.l(activity)
                .f(PermissionDeadAlert.LocationPermission)
                .g(new e_2() {

                    // 同意授权
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        AMapLocationClient mLocationClient;
                        AMapLocationClientOption mLocationOption;
                        mLocationClient = new AMapLocationClient(activity);
                        //设置定位回调监听
                        mLocationClient.setLocationListener(location -> {
                            // After forwarding the fix, the wrapper stops and destroys this
                            // client, which is built per request and not kept in any field.
                            mLocationListener.onLocationChanged(location);
                            mLocationClient.stopLocation();
                            mLocationClient.onDestroy();
                        });
                        mLocationOption = new AMapLocationClientOption();
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        mLocationOption.setOnceLocationLatest(true);
                        // 300000 ms is five minutes; the HTTP timeout below, 8000 ms, gives the
                        // network request eight seconds.
                        mLocationOption.setInterval(300000);
                        //设置是否返回地址信息
                        mLocationOption.setNeedAddress(true);
                        //设置是否允许模拟位置
                        mLocationOption.setMockEnable(true);
                        //设置网络请求超时时间
                        mLocationOption.setHttpTimeOut(8000);
                        // Asks for a single fix rather than continuous updates, which matches the
                        // listener tearing the client down after its first result.
                        mLocationOption.setOnceLocation(true);

                        // The options object is passed again after all its settings are made, so
                        // the client starts with the finished configuration.
                        mLocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mLocationClient.startLocation();
                    }

                    // 拒绝授权
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Without permission, a fixed default province is cached so readers of
                        // "province" still find a value; city and coordinates are left unchanged.
                        ACache.get(activity).put("province", "山东省");

                        b_2.a("拒绝了定位>>" + never);
                        // The cast holds because startLocation is only called from location(),
                        // which passes an Activity.
                        PermissionDeadAlert.showLocation((Activity) activity, never);
                        callback.apply();
                    }
                });
    }
}
