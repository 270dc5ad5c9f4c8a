/*
 * Reads and writes key/value pairs in one private SharedPreferences file, opened afresh on every
 * call through RuntimeManager's context. The named setters and getters are thin aliases that pass
 * their key straight to the generic string, int or boolean methods, so the key, not the method
 * name, decides which entry is touched. Beans go through Java serialization: setBean stores the
 * object's bytes as Base64 text, getBean reverses that, and both swallow errors so callers only
 * ever see a missing value.
 */
package com.telnonix.kaoyan.education.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.manager.RuntimeManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Static access to the preferences file that ConfigManager wraps; beans are stored as their
 * serialized bytes in Base64.
 */
public class SPUtils {

    /**
     * Looked up on every call rather than cached, so RuntimeManager must already hold a context
     * before the first call here.
     */
    private static SharedPreferences preferences() {
        return RuntimeManager.getContext().getSharedPreferences(ConfigManager.PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getPrefString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void setPrefString(String key, String value) {
        // apply() writes to disk in the background, but a read straight after already sees the new
        // value in memory.
        preferences().edit().putString(key, value).apply();
    }

    public static void setPrefInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * Like the getters below, a plain alias of getPrefString: the caller's key alone picks the
     * entry.
     */
    public static String getmacAdress(String key, String defaultValue) {
        return getPrefString(key, defaultValue);
    }

    public static String getClassDes(String key, String defaultValue) {
        return getPrefString(key, defaultValue);
    }

    public static String getPhone(String key, String defaultValue) {
        return getPrefString(key, defaultValue);
    }

    /**
     * These setters all store a string under the caller's key; none adds a prefix or checks the
     * key.
     */
    public static void setToken(String key, String value) {
        setPrefString(key, value);
    }

    public static void setPhone(String key, String value) {
        setPrefString(key, value);
    }

    public static void setUserId(String key, String value) {
        setPrefString(key, value);
    }

    public static void setStateLogin(String key, String value) {
        setPrefString(key, value);
    }

    public static void setEndTime(String key, String value) {
        setPrefString(key, value);
    }

    public static void setBuluoUrl(String key, String value) {
        setPrefString(key, value);
    }

    public static void setComment(String key, String value) {
        setPrefString(key, value);
    }

    public static void setQunDes(String key, String value) {
        setPrefString(key, value);
    }

    public static void setQunPaw(String key, String value) {
        setPrefString(key, value);
    }

    /**
     * Stored with putBoolean, so reading this key back through getPrefString would throw
     * ClassCastException.
     */
    public static void setIsVipe(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void setScreenWidth(String key, int value) {
        setPrefInt(key, value);
    }

    public static void setScreenHigh(String key, int value) {
        setPrefInt(key, value);
    }

    /** Stores a Serializable bean under the key. */
    public static void setBean(String key, Object bean) {
        // The bean must be Serializable, or writeObject throws; on any failure the error is only
        // printed and the old value under the key stays.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            // Closing flushes the object stream, so bytes.toByteArray() holds the whole object.
            out.close();
            // Base64.DEFAULT adds line breaks; getBean decodes with the same flag, so the round
            // trip matches.
            setPrefString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The bean stored under the key, or null. */
    public static Object getBean(String key) {
        // An absent key yields the empty default, which is treated as "no bean".
        String value = getPrefString(key, "");
        if (value.isEmpty()) {
            return null;
        }
        try {
            // Decoding the text and reading one object builds a new instance of what setBean
            // stored; a class that changed incompatibly since it was written fails here.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            // Bad Base64, unreadable bytes or a missing class all end as null, the same as an
            // absent key.
            return null;
        }
    }
}
