/*
 * Static helpers that read and write single values in one private SharedPreferences file, plus
 * getters for the key names and the promotion URL the sync threads use. Each call looks the file
 * up again from the given Context. Writes use apply, so later reads see the value at once while
 * the disk write happens in the background. Reads return the caller's default, or null for
 * strings, when the key is absent.
 */
package com.ralrirex.jaybhimphotoeditorhq.sync;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public static final AppPreferences instance;
    /**
     * Read once when the class loads; later changes to the system property have no effect.
     */
    private static String promoUrl;

    public static final String getPromoUrl() {
        return promoUrl;
    }

    private static String crossAppsKey;

    public static final String getCrossAppsKey() {
        return crossAppsKey;
    }

    private static String lastSyncTimeKey;

    public static final String getLastSyncTimeKey() {
        return lastSyncTimeKey;
    }

    private static String frameImagesKey;

    public static final String getFrameImagesKey() {
        return frameImagesKey;
    }

    private static String imgSyncTimeKey;

    public static final String getImgSyncTimeKey() {
        return imgSyncTimeKey;
    }

    private static String adCountKey;

    public static final String getAdCountKey() {
        return adCountKey;
    }

    private static String prefsName;

    /**
     * Returns null for a missing key, which callers can tell apart from a stored empty string. A
     * key stored with another type throws ClassCastException.
     */
    public static final String getString(Context ctx, String Key) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        if (prefs.contains(Key)) {
            return prefs.getString(Key, "");
        } else {
            return null;
        }
    }

    /**
     * Each put opens and applies its own Editor, so several puts are separate writes.
     */
    public static final void putInt(Context ctx, String key, int value) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();

    }

    public static final void putLong(Context ctx, String key, long value) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();

    }

    /**
     * Storing a null Value removes the key, so getString then returns null.
     */
    public static final void putString(Context ctx, String Key, String Value) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Key, Value);
        editor.apply();

    }

    public static final void putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }

    /**
     * defaultValue is unboxed, so a null default throws NullPointerException whether or not the
     * key exists.
     */
    public static final boolean getBoolean(Context ctx, String Key,
                                           Boolean defaultValue) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        if (prefs.contains(Key)) {
            return prefs.getBoolean(Key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * defaultValue comes back only for a missing key; a key stored with another type throws
     * ClassCastException.
     */
    public static final int getInt(Context ctx, String Key, int defaultValue) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        if (prefs.contains(Key)) {
            return prefs.getInt(Key, defaultValue);
        } else {
            return defaultValue;
        }
    }


    public static final long getLong(Context ctx, String Key, long defaultValue) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        if (prefs.contains(Key)) {
            return prefs.getLong(Key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    private AppPreferences() {
    }


    static {
        instance = new AppPreferences();

        // The promo.url system property points the app at another promotion server.
        promoUrl = System.getProperty("promo.url", "https://www.dropbox.com/s/examplepromo01/allframespromo.json?dl=1");

        // Key names of stored values; renaming one leaves values saved under the old name
        // unreadable.
        crossAppsKey = "crossapps";
        lastSyncTimeKey = "lats_sync_time";
        frameImagesKey = "frameimages";
        imgSyncTimeKey = "img_sync_time";

        adCountKey = "ad_count";

        // Name of the single preferences file every helper uses.
        prefsName = "app_preferences";
    }
}
