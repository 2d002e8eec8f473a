/*
 * Keeps the city, province, latitude and longitude as strings in the private "location" preference
 * file, through one lazily created shared instance. The setters return that instance so calls can
 * be chained.
 */
package com.velbevo.meipinxiu.helper.instances;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbevo.core.utils.BaseSharedPreferences;
import com.velbevo.meipinxiu.base.BaseApp;

public class Location extends BaseSharedPreferences {

    private static Location location;

    private Location() {
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static Location getInstance() {
        if (null == location) {
            synchronized (Location.class) {
                if (null == location) {
                    location = new Location();
                }
            }
        }
        return location;
    }

    public Location setCity(String city) {
        putString("city", city);
        return location;
    }

    public Location setLat(String lat) {
        putString("lat", lat);
        return location;
    }

    public Location setLng(String lng) {
        putString("lng", lng);
        return location;
    }

    /**
     * Returns "未知" when no city has been stored.
     */
    public String getCity() {
        return getString("city", "未知");
    }

    public String getProvince() {
        return getString("province", "");
    }

    /**
     * Latitude and longitude read back as an empty string when nothing is stored.
     */
    public String getLat() {
        return getString("lat", "");
    }

    public String getLng() {
        return getString("lng", "");
    }

    @Override
    public SharedPreferences getSharedPreference() {
        // Uses the application context, so the file does not depend on any activity's lifetime.
        return BaseApp.getContext().getSharedPreferences("location", Context.MODE_PRIVATE);
    }
}
