/*
 * Wraps one private SharedPreferences file with typed getters and setters keyed by the public
 * constants, plus dedicated accessors for the hidden-folder tree URI and the shortcut app list.
 * Every setter uses apply, so the disk write happens asynchronously while a later read through the
 * same preferences already sees the new value.
 */
package com.almetix.file.vault.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.almetix.file.vault.model.AppDataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static access to the app's single SharedPreferences file.
 */
public class PreferenceHelper {

    /**
     * Every method opens this one file, so all keys below share a single namespace.
     */
    private static final String PREF_NAME = "vault_preferences";
    private static final String HIDE_URI = "hide_uri";
    private static final String APP_DATA = "app_data";

    /**
     * Keys callers pass to the generic accessors; the stored type is whatever accessor first wrote
     * the key, and reading it back through an accessor of another type makes SharedPreferences
     * throw ClassCastException.
     */
    public static final String FIRST_TIME = "FIRST_TIME";
    public static final String isFirstTime = "isFirstTime";
    public static final String FIRST_BACK = "FIRST_BACK";
    public static final String LANGUAGE_CHECK = "LANGUAGE_CHECK";
    public static final String LANGUAGE_CODE = "LANGUAGE_CODE";
    public static final String PERMISSION_SCREEN_SHOW = "PERMISSION_SCREEN_SHOW";
    public static final String PERMISSION_SCREEN_DONE = "PERMISSION_SCREEN_DONE";
    public static final String CLICK_PERMISSION_BUTTON = "CLICK_PERMISSION_BUTTON";
    public static final String ADS_DATA = "ADS_DATA";
    public static final String AccountName = "AccountName";
    public static final String IS_CLICK_HOME = "IS_CLICK_HOME";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getIntValue(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setIntValue(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Same store as getStringValue, so both pairs read and write the same string entries.
     */
    public static String getValue(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setValue(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns the tree URI of the hidden folder, or "" when none is stored.
     */
    public static String getHideUri(Context context) {
        String uri = getPreferences(context).getString(HIDE_URI, "");
        // Callers get a non-null string and can test isEmpty() to see whether a folder has been
        // chosen.
        return uri == null ? "" : uri;
    }

    public static void putHideUri(Context context, String uri) {
        getPreferences(context).edit().putString(HIDE_URI, uri).apply();
    }

    /**
     * Stores the shortcut apps as a JSON array, in the map's order.
     */
    public static void saveAppData(Context context, LinkedHashMap<String, AppDataModel> appData) {
        // Each entry becomes an object with key, iconName, link and title; a LinkedHashMap
        // iterates in insertion order, so the array keeps the map's order.
        JSONArray array = new JSONArray();
        try {
            for (Map.Entry<String, AppDataModel> entry : appData.entrySet()) {
                AppDataModel model = entry.getValue();
                JSONObject object = new JSONObject();
                object.put("key", entry.getKey());
                object.put("iconName", model.getIconName());
                object.put("link", model.getLink());
                object.put("title", model.getTitle());
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole list is overwritten on each call; an empty map stores "[]".
        getPreferences(context).edit().putString(APP_DATA, array.toString()).apply();
    }
}
