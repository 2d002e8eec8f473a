/*
 * Helpers that wrap strings or files as OkHttp request bodies, serialize objects to JSON with
 * Gson, and hand out HashMaps.
 */
package com.velbevo.meipinxiu.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {

    /**
     * With HTML escaping off, characters such as <, > and & stay literal in the JSON instead of
     * becoming unicode escapes.
     */
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public static Gson GSON = new Gson();

    //--------------------------------map转json------------------------------------------

    //由String或者File类型的数据转换成RequestBody对象
    public static RequestBody getBody(Object object) {
        if (object instanceof String) {
            return RequestBody.create(MediaType.parse("text/plain"), (String) object);
        } else if (object instanceof File) {
            return RequestBody.create(MediaType.parse("image/*"), (File) object);
        }
        return null;
    }

    //map转json
    public static RequestBody getJson(HashMap<String, Object> map) {
        String s = gson.toJson(map);
        Log.e("TAG", s);
        return getBody(s);
    }


    /**
     * An ArrayList argument picks this overload, which logs the JSON; the Object overload below
     * does not log.
     */
    public static String getJson(ArrayList objects) {
        String s = gson.toJson(objects);
        Log.e("TAG", s);
        return s;
    }

    public static String getJson(Object objects) {
        String s = gson.toJson(objects);

        return s;
    }

    //--------------------------------map处理------------------------------------------

    //原样返回传入的map
    public static HashMap getMap(Map map) {
        // A HashMap comes back as the same instance, so changes reach the caller's map. Any other
        // Map is copied, and null throws NullPointerException.
        return map instanceof HashMap ? (HashMap) map : new HashMap(map);
    }

    //获取一个新的map
    public static HashMap getMap() {
        return new HashMap();
    }


}
