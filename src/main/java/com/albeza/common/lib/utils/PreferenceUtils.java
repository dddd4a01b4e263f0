/*
 * Static facade over one SharedPreferences file named by spFileName, opened once through
 * getInstance with the application context from NumberUtils. The preferences and editor fields are
 * static and set only in the constructor, so getInstance must run before any getter or writer.
 * Writers call commit, which writes synchronously. Lists are kept as a "_size" count key plus one
 * SerializeUtils string per index key, and single objects as one serialized string.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PreferenceUtils {

    /**
     * Shared by all static methods; the single editor keeps pending edits across calls until the
     * next commit.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static PreferenceUtils instance;
    public final static String spFileName = "super";


    /**
     * Private so only getInstance creates it; MODE_PRIVATE restricts the file to this app.
     */
    private PreferenceUtils(Context context, String spFileName) {
        preferences = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 清理偏好设置
     */
    public static void clear() {
        // Removes every key in the file, list count and index keys included, and commits at once.
        editor.clear().commit();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultBool) {
        return preferences.getBoolean(key, defaultBool);
    }

    public static PreferenceUtils getInstance() {
        // The second check inside the lock ensures only one instance, and so one file open, even
        // when first called concurrently.
        if (instance == null)
            synchronized (PreferenceUtils.class) {
                if (instance == null) {
                    instance = new PreferenceUtils(NumberUtils.getApplication().getApplicationContext(),
                            spFileName);
                }
            }
        return instance;
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultInt) {
        return preferences.getInt(key, defaultInt);
    }

    /*
     * 获取setList put进去的List数据，获取的数据是与写入时的顺序一致
     */
    public static List getList(String result) {
        List datas = new ArrayList();
        // Key "cards" reads "cards_size" then "cards_0", "cards_1" and so on; missing or empty
        // entries are skipped, so the result can be shorter than the stored count.
        int size = preferences.getInt(result + "_size", 0);
        for (int i = 0; i < size; i++) {
            String temp = preferences.getString(result + "_" + i, null);
            if (!TextUtils.isEmpty(temp)) {
                datas.add(SerializeUtils.deserialize(temp));
            }
        }
        return datas;
    }

    public static long getLong(String key) {
        return getLong(key, 0l);
    }

    public static long getLong(String key, long defaultInt) {
        return preferences.getLong(key, defaultInt);
    }

    /**
     * 获取Object类型数据
     */
    public static Object getObject(String key) {
        Object obj = null;
        String objStr = null;

        if (editor != null) {
            // A missing key yields the fixed default string, which still goes to deserialize; when
            // editor is null objStr stays null.
            objStr = preferences.getString(key, "samplepay");
        }

        // 反序列化保存的字符串
        obj = SerializeUtils.deserialize(objStr);
        return obj;
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * 取不到 默认值
     */
    public static String getString(String key, String defaultString) {
        return preferences.getString(key, defaultString);
    }

    /**
     * 移除key的值
     */
    public static void remove(String key) {
        editor.remove(key).commit();
    }

    /*
     * 移除putList存放的List数据
     */
    public static void removeList(String key) {
        // Removes index keys 0 to n-1, where n is the count getList returns, and commits once
        // after all removals.
        int size = getList(key).size();
        for (int i = 0; i < size; i++) {
            editor.remove(key + "_" + i);
        }
        editor.commit();
    }

    /*
     * 设置可以为list集合 只要实现Serializable接口的对象 putInfo 对上一次存放进去的进行按顺序进行覆盖
     * 注将put到preferrence里面的object 都应该因该实现Serializable接口，
     * 否则可以使用getString(key)获取保存的是String-Object 一次将其转化回去
     */
    public static void putList(List datas, String key) {
        // The count is written before the entries; entries left over from a longer earlier list
        // stay in the file, but getList ignores them because it reads only up to the new count.
        editor.remove(key + "_size");
        editor.putInt(key + "_size", datas.size());
        for (int i = 0; i < datas.size(); i++) {
            editor.remove(key + "_" + i);
            editor.putString(key + "_" + i, SerializeUtils
                    .serialize(datas.get(i)));
        }
        editor.commit();
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public static void putLong(String key, long value) {
        editor.putLong(key, value).commit();
    }

    public static void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    /**
     * 添加到文件Object类型
     * <p/>
     * 对象作为Object类型，需要实现Serializable接口
     */
    public static void putObject(Object obj, String key) {
        String objStr = SerializeUtils.serialize(obj);

        // Serialization has already run, but nothing is stored when editor is null.
        if (editor != null) {
            editor.putString(key, objStr);
            editor.commit();
        }
    }
}
