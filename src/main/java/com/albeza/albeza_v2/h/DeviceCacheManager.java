/*
 * Keeps two SQLite tables through one AgentDatabaseHelper: the selected numbers as snId/sn pairs,
 * and the full rows of the selected devices. One static instance serves every caller until the
 * session's user id changes, and then a new helper is built. The save methods insert a whole map
 * in one transaction, and the query methods read back the whole table into a HashMap. Callers must
 * clear a table before saving again, because an insert never replaces a row with the same key.
 * Many methods are plain aliases of each other, kept so that both names work.
 */
package com.albeza.albeza_v2.h;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.common.lib.SuperApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 已选机具缓存：机具列表与已选机具页之间传递的选中机具（devmanage_table）及选中编号（devcanback_sn_table）
 */
public class DeviceCacheManager {
    private static final String DEVICES = "devmanage_table";
    private static final String SNS = "devcanback_sn_table";
    private static DeviceCacheManager instance;
    private static String instanceUserId;
    /**
     * Final and built once per instance, so every method reads and writes the same database file
     * for this instance's life.
     */
    private final AgentDatabaseHelper helper;

    private DeviceCacheManager(String dbName) {
        helper = new AgentDatabaseHelper(SuperApplication.getInstance(), dbName);
    }

    // Fragments call this from onCreate, before their context is set, so the application is used.
    // The database belongs to the logged-in user, so another user gets a new instance.
    public static synchronized DeviceCacheManager getInstance(Context context, String dbName) {
        // The user id comparison uses TextUtils.equals, so a null id equals a null id. dbName and
        // context only matter when a new instance is built; while the user stays the same, a
        // different dbName is ignored.
        String userId = UserSession.getInstance().getUserId();
        if (instance == null || !TextUtils.equals(instanceUserId, userId)) {
            instance = new DeviceCacheManager(dbName);
            instanceUserId = userId;
        }
        return instance;
    }

    public void add(String sn) {
        ContentValues values = new ContentValues();
        // The same value goes into both columns, so a row added here looks like a saveSns entry
        // whose key and value are equal.
        values.put("snId", sn);
        values.put("sn", sn);
        // A plain insert with no conflict handling, and the table has no unique column, so adding
        // the same number twice stores two rows. remove later deletes both.
        helper.getWritableDatabase().insert(SNS, null, values);
    }

    public void remove(String sn) {
        helper.getWritableDatabase().delete(SNS, "snId = ?", new String[]{sn});
    }

    /**
     * Removes the number from both tables: the selection table by snId and the device table by its
     * SN column.
     */
    public void removeDevice(CharSequence sn) {
        remove(sn.toString());
        helper.getWritableDatabase().delete(DEVICES, "SN = ?", new String[]{sn.toString()});
    }

    public void clear() {
        helper.getWritableDatabase().delete(SNS, null, null);
    }

    public void reset() {
        helper.getWritableDatabase().delete(DEVICES, null, null);
    }

    /**
     * Clears both tables; clearSelectedSns and clearSelectedDevices each clear only one of them.
     */
    public void clearAll() {
        clear();
        reset();
    }

    public void clearSelectedSns() {
        clear();
    }

    public void clearSelectedDevices() {
        reset();
    }

    public boolean saveSns(Map<String, Object> sns) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction covers the whole map. An early return skips setTransactionSuccessful, so
        // endTransaction in finally rolls back every row already inserted in this batch.
        db.beginTransaction();
        try {
            for (Map.Entry<String, Object> entry : sns.entrySet()) {
                ContentValues values = new ContentValues();
                values.put("snId", entry.getKey());
                // String.valueOf turns a null value into the text "null". For example, {"A"="A",
                // "B"=null} stores rows A/A and B/"null".
                values.put("sn", String.valueOf(entry.getValue()));
                // insert returns -1 on failure, which is turned into a false result and a
                // rollback, not an exception.
                if (db.insert(SNS, null, values) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public boolean saveSelectedSns(Map<String, Object> sns) {
        return saveSns(sns);
    }

    public boolean saveDevices(Map<String, DevicesManageListInfo.DataBean> devices) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Only the map's values are stored; the keys are ignored. Only the seven columns named
            // below are written, and the other columns of the table stay null.
            for (DevicesManageListInfo.DataBean bean : devices.values()) {
                ContentValues values = new ContentValues();
                values.put("SN", bean.getSN());
                values.put("PSAM_NO", bean.getPSAM_NO());
                values.put("agent_name", bean.getAgent_name());
                values.put("agent_no", bean.getAgent_no());
                values.put("activity_type", bean.getActivity_type());
                values.put("open_status", bean.getOpen_status());
                values.put("create_time", bean.getCreate_time());
                if (db.insert(DEVICES, null, values) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public boolean saveSelectedDevices(Map<String, DevicesManageListInfo.DataBean> devices) {
        return saveDevices(devices);
    }

    public Map<String, Object> querySns(int page, String key) {
        Map<String, Object> sns = new HashMap<>();
        // Reads every row: page and key are ignored here, and so are the page and key passed to
        // querySelectedSns and getSelectedParams. If snId appears twice, the row read last
        // overwrites the first in the HashMap.
        Cursor cursor = helper.getReadableDatabase().query(SNS, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            sns.put(cursor.getString(cursor.getColumnIndex("snId")), cursor.getString(cursor.getColumnIndex("sn")));
        }
        // The cursor is closed only after the loop ends normally. An exception in the loop would
        // leave it open.
        cursor.close();
        return sns;
    }

    public Map<String, Object> querySelectedSns(int page, String key) {
        return querySns(page, key);
    }

    public Map<String, Object> getSelectedParams(int page, Object key) {
        return querySns(page, null);
    }

    // Rows are read back into beans through Gson, column names being the bean's JSON keys.
    public Map<String, DevicesManageListInfo.DataBean> queryDevices(int page, String key) {
        Map<String, DevicesManageListInfo.DataBean> devices = new HashMap<>();
        // Reads all rows of the device table. As in querySns, page and key are ignored.
        Cursor cursor = helper.getReadableDatabase().query(DEVICES, null, null, null, null, null, null);
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Every column is read with getString, so SQLite returns the INTEGER columns as
                // text too, and a NULL column becomes a JSON null property.
                row.addProperty(cursor.getColumnName(i), cursor.getString(i));
            }
            // Gson ignores JSON names with no matching bean field, so table-only columns such as
            // agent_node drop out unless the bean has them.
            DevicesManageListInfo.DataBean bean = gson.fromJson(row, DevicesManageListInfo.DataBean.class);
            // Keyed by SN, so rows with the same SN collapse into one, and a row without an SN is
            // stored under a null key.
            devices.put(bean.getSN(), bean);
        }
        cursor.close();
        return devices;
    }

    public Map<String, DevicesManageListInfo.DataBean> querySelectedDevices(int page, String key) {
        return queryDevices(page, key);
    }

    public Map<String, DevicesManageListInfo.DataBean> getSelectedDevices(int page, Object key) {
        return queryDevices(page, null);
    }
}
