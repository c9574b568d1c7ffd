/*
 * Mirrors Env's public instance fields in a private preferences file, using each field's type to
 * pick the matching getter or putter. readEntries walks every public field, while updateEntries
 * writes only the named keys and commits them together.
 */
package com.ralnedex.lingoskill.unity.env;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Saves Env's public fields to the "conf" preferences and reads them back, each under its field
 * name. Fields of type int, long, boolean and String are kept; a key that names no such field is
 * ignored.
 */
public final class ConfPersistUtil {

    private ConfPersistUtil() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.appContext.getSharedPreferences(Env.CONF_NAME, Context.MODE_PRIVATE);
    }

    /** Fills every stored field of env; fields never saved keep their defaults. */
    public static void readEntries(Env env) {
        SharedPreferences prefs = prefs();
        for (Field field : Env.class.getFields()) {
            String key = field.getName();
            // Skipping absent keys keeps the field's initial value rather than the 0, false or
            // null fallbacks below.
            if (Modifier.isStatic(field.getModifiers()) || !prefs.contains(key)) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                if (type == int.class) {
                    field.setInt(env, prefs.getInt(key, 0));
                } else if (type == long.class) {
                    field.setLong(env, prefs.getLong(key, 0L));
                } else if (type == boolean.class) {
                    field.setBoolean(env, prefs.getBoolean(key, false));
                } else if (type == String.class) {
                    field.set(env, prefs.getString(key, null));
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be set is reported and skipped, and the loop goes on with
                // the rest.
                e.printStackTrace();
            }
        }
    }

    public static void updateEntry(Env env, String key) {
        updateEntries(new String[]{key}, env);
    }

    public static void updateEntries(String[] keys, Env env) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            try {
                // getField finds public fields only, so an unknown or non-public key throws
                // NoSuchFieldException, is printed and left out while the other keys are still
                // written.
                Field field = Env.class.getField(key);
                Class<?> type = field.getType();
                if (type == int.class) {
                    editor.putInt(key, field.getInt(env));
                } else if (type == long.class) {
                    editor.putLong(key, field.getLong(env));
                } else if (type == boolean.class) {
                    editor.putBoolean(key, field.getBoolean(env));
                } else if (type == String.class) {
                    editor.putString(key, (String) field.get(env));
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // commit writes synchronously on the calling thread, so the values are stored once this
        // returns.
        editor.commit();
    }
}
