/*
 * Gets the device position from the GPS or network provider and passes each update to a
 * caller-supplied listener. It also turns coordinates into addresses with Geocoder, opens the
 * system location settings screen and reads whether location is switched on. getLngAndLat
 * registers one fixed LocationListener with the LocationManager, and removeListener unregisters
 * that same object. getInstance builds a new object on every call, so the manager and the listener
 * belong to one instance, and updates must be stopped on the instance that started them.
 */
package com.velbevo.meipinxiu.helper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SystemLocationClient {
    /**
     * Stays null until getLngAndLat runs, and removeListener checks for that.
     */
    private LocationManager locationManager;//定位管理

    /**
     * Kept as one final object so that removeUpdates unregisters exactly what
     * requestLocationUpdates registered. The status and provider callbacks only log.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            Log.e("location", "定位onStatusChanged:"+s+","+i);
        }

        @Override
        public void onProviderEnabled(String s) {
            Log.e("location", "定位onProviderEnabled:"+s);
        }

        @Override
        public void onProviderDisabled(String s) {
            Log.e("location", "定位onProviderDisabled:"+s);
        }

        @Override
        public void onLocationChanged(Location location) {
            // 每当坐标改变时触发此函数
            if (mOnLocationListener != null){
                mOnLocationListener.onLocationChange(location);
            }
        }
    };

    /**
     * Replaced on each getLngAndLat call, so the last caller's listener gets all later updates.
     */
    private OnLocationResultListener mOnLocationListener;

    private SystemLocationClient() {
    }

    /**
     * 获取实例
     */
    public static SystemLocationClient getInstance() {
        // Not a singleton: each call returns a fresh client with no manager and no listener.
        return new SystemLocationClient();
    }

    /**
     * 获取经纬度
     */
    public  void getLngAndLat(Context context, OnLocationResultListener onLocationResultListener) {
        String locationProvider = null;
        try {

            // Stored before the provider check, so it is kept even when the method returns early
            // without registering anything.
            mOnLocationListener = onLocationResultListener;
            //获取系统LocationManager
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            //获取所有可用的位置提供器
            List<String> providers = locationManager.getProviders(true);
            // GPS is preferred when it is enabled and network is the fallback. With neither
            // enabled the method returns and the listener is never called.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //如果是GPS
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是Network
                locationProvider = LocationManager.NETWORK_PROVIDER;
            }else {
                return;
            }

            // Updates are requested only if fine or coarse location permission is granted;
            // otherwise nothing is registered and no callback follows. The request asks for at
            // least 2000 ms and 1 m between updates. This overload delivers updates on the calling
            // thread's Looper, so call it from the main thread or another Looper thread. Any
            // exception in this block is caught and dropped.
            Log.e("location", "使用:"+locationProvider+"定位");

            //获取Location，精确或粗略定位权限任一已授予即可
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //监视地理位置变化
                locationManager.requestLocationUpdates(locationProvider, 2000, 1, locationListener);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing if getLngAndLat never obtained a manager; otherwise it stops all updates to
     * this instance's listener.
     */
    public  void removeListener() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * 根据经纬度获取地理位置，只返回一条结果
     *
     * @param context
     * @param location
     * @return
     */
    public Address getAddress(Context context, Location location) {
        // Asks for at most one result and returns it, or null when the list comes back empty.
        List<Address> list = getAddress(context, location, 1);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据经纬度获取地理位置
     *
     * @param context
     * @param location
     * @param maxResults 最大返回结果个数
     * @return
     */
    public List<Address> getAddress(Context context, Location location, int maxResults) {
        // Non-positive counts become 1, so 0 or -3 asks for one address.
        maxResults = maxResults <= 0 ? 1 : maxResults;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Geocoder lookups block on I/O, so call this off the main thread.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), maxResults);
            if(addresses!=null){
                return addresses;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // On IOException or a null result the caller gets an empty list rather than null.
        return new ArrayList<>();
    }

    /**
     * 跳转到系统定位页面
     *
     * @param context
     * @return
     */
    public boolean jumpLocationSetting(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK lets a context that is not an Activity, such as the application, start the
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // true only means startActivity did not throw; a missing settings screen lands in the
            // catch and yields false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isLocationEnabled(Context context) {
        try {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            // Any mode other than OFF counts as enabled, and a missing setting yields false.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取定位的经纬度
     */
    public interface OnLocationResultListener {
        /**
         * Called once per location update, with the new fix.
         */
        void onLocationChange(Location location);
    }



}
