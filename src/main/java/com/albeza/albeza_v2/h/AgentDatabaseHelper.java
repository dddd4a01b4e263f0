/*
 * Opens a per-user SQLite database whose file name is a fixed prefix plus the session's user id,
 * so each signed-in user gets a separate file. SQLiteOpenHelper calls onCreate for a new file and
 * onUpgrade when the stored version is below DB_VERSION. onCreate builds the device-management,
 * temp, can-back and can-back SN tables in one transaction, then reuses the version-101 upgrade
 * step. onUpgrade walks each version between the old and new numbers and runs that version's table
 * step.
 */
package com.albeza.albeza_v2.h;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.albeza.albeza_v2.api.UserSession;

/**
 * sqlite数据库帮助类
 */
public class AgentDatabaseHelper extends SQLiteOpenHelper {
    /**
     * 数据库名称
     */
    private static final String DB_NAME_PREFIX = "PerAgent_";
    /**
     * 数据库版本
     */
    private static final int DB_VERSION = 101;
    private String TAG = "DatabaseHelper";


    public AgentDatabaseHelper(Context context, String dbName) {
        // The helper opens the file lazily, so onCreate or onUpgrade runs on the first
        // getReadableDatabase or getWritableDatabase call, not here.
        super(context, DB_NAME_PREFIX + UserSession.getInstance().getUserId(), null, DB_VERSION);
        Log.v(TAG, "创建数据库---> " + DB_NAME_PREFIX + UserSession.current().getUserId());
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Delegates unchanged to SQLiteOpenHelper, which opens and caches the connection.
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Delegates unchanged to SQLiteOpenHelper, which opens and caches the connection.
        return super.getWritableDatabase();
    }


    /**
     * 初始化数据表
     *
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        if (null != db) {
            // Wrapping all the CREATE statements in one transaction means a rollback leaves none
            // of them half-applied.
            db.beginTransaction();
            db.execSQL(SqlStatements.CREATE_DEV_MANAGE_TABLE.toString());          //创建机具管理表
            db.execSQL(SqlStatements.CREATE_DEV_MANAGE_TEMP_TABLE.toString());     // 创建devmanage_table 临时表
            db.execSQL(SqlStatements.CREATE_DEV_CAN_BACK_TABLE.toString());        //创建devCanBack_table 临时表
            db.execSQL(SqlStatements.CREATE_DEV_CAN_BACK_SN_TABLE.toString());     //创建devCanBack_SN_table 临时表

            // With 100 and 101 the loop runs only i = 101, which calls createUpgradeTables; its
            // statements skip the tables that already exist.
            onUpgrade(db, 100, 101);                                         //处理100~101版本数据

            // Without this mark, endTransaction rolls back every table created above.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }


    /**
     * @param db         The database.
     * @param oldVersion The old database version.
     * @param newVersion The new database version.
     *                   执行表操作
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Steps run for each version from oldVersion + 1 up to newVersion, so case 101 runs
        // when upgrading to 101.
        for (int i = oldVersion + 1; i <= newVersion; ++i) {
            // Only 100 and 101 have steps. For example, an upgrade from 99 to 101 runs case 100
            // and then case 101, while an upgrade from 100 to 101 runs only case 101.
            switch (i) {
                case 100:
                    createInitialTable(db);
                    break;
                case 101:
                    createUpgradeTables(db);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param db The database
     *           插入默认的空数据行
     */
    private void insertDefaultRows(SQLiteDatabase db) {
        // Puts one placeholder row, holding empty strings and zero or false flags, into each of
        // three tables, and commits all three inserts together.
        db.beginTransaction();

        ContentValues contentValues = new ContentValues();
        /**
         * 机具管理插入全空数据
         */
        contentValues.clear();
        contentValues.put("collection_code", "");
        contentValues.put("create_time", "");
        contentValues.put("agent_name", "");
        contentValues.put("cashier_no", "");
        contentValues.put("agent_no", "");
        contentValues.put("need_check", 0);
        contentValues.put("type", "");
        contentValues.put("open_status", "");
        contentValues.put("activity_type", "");
        contentValues.put("last_check_in_time", "");
        contentValues.put("id", 0);
        contentValues.put("SN", "");
        contentValues.put("PSAM_NO", "");
        contentValues.put("agent_node", "");
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
        long rowID = db.insert("devmanage_table", null, contentValues);

        /**
         * 可退机表插入全空数据
         */
        contentValues.clear();
        contentValues.put("terminalId", "");
        contentValues.put("typeName", "");
        contentValues.put("sn", "");
        contentValues.put("isClickSelection", false);
        contentValues.put("isClickCart", false);

        db.insert("devcanback_table",null, contentValues);

        /**
         * 可退机SN表插入全空数据
         */
        contentValues.clear();
        contentValues.put("snId", "");
        contentValues.put("sn", "");
        db.insert("devcanback_sn_table", null, contentValues);

        db.setTransactionSuccessful();
        db.endTransaction();

    }

    /**
     * 创建initial表
     *
     * @param db
     */
    private void createInitialTable(SQLiteDatabase db) {
        // Creates only the device-management table, which is all version 100 needs.
        db.execSQL(SqlStatements.CREATE_DEV_MANAGE_TABLE.toString());

    }

    /**
     * 新增100~101版本表
     *
     * @param db
     */
    private void createUpgradeTables(SQLiteDatabase db) {
        // Runs all four table statements for version 101, including the device-management table
        // that version 100 already made.
        db.execSQL(SqlStatements.CREATE_DEV_MANAGE_TABLE.toString());

        db.execSQL(SqlStatements.CREATE_DEV_MANAGE_TEMP_TABLE.toString());

        db.execSQL(SqlStatements.CREATE_DEV_CAN_BACK_TABLE.toString());

        db.execSQL(SqlStatements.CREATE_DEV_CAN_BACK_SN_TABLE.toString());

    }

}
