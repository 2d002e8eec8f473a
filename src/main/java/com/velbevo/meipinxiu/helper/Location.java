/*
 * Persists the current city, latitude and longitude as strings in a private preferences file named
 * "location", read and written through the inherited getString and putString. One lazily created
 * instance is shared, and its setters return that instance so writes can be chained.
 */
package com.velbevo.meipinxiu.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbevo.meipinxiu.base.BaseApp;

import p9.a_2;

public class Location extends a_2 {
    private Location() {
    }

    @Override
    public SharedPreferences getSharedPreference() {
        return BaseApp.getContext().getSharedPreferences("location", Context.MODE_PRIVATE);
    }

    private static Location location;

    public static Location getInstance(){
        if (location == null){
            synchronized (Location.class){
                // The second null test inside the lock stops a thread that waited on it from
                // replacing an instance that another thread has just created.
                if (location == null){
                    location = new Location();
                }
            }
        }
        return location;
    }

    public String getCity(){
        return getString("city","未知");
    }
    public Location setCity(String city){
        putString("city",city);
        return this;
    }

    public String getLat(){
        return getString("lat","");
    }
    public Location setLat(String lat){
        putString("lat",lat);
        return this;
    }
    public String getLng(){
        return getString("lng","");
    }
    public String getProvince(){
        return getString("province","");
    }

    public Location setLng(String lng){
        putString("lng",lng);
        return this;
    }
}
