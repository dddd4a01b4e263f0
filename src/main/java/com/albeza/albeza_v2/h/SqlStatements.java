/*
 * Holds the CREATE statements as constants for the database helper. The two device tables share
 * one column list, and two smaller tables hold the returnable-device and selected-number data.
 */
package com.albeza.albeza_v2.h;

/**
 * The tables of the per-agent device database; each statement tolerates an existing table.
 */
final class SqlStatements {

    /**
     * Shared so that the device table and its temp twin always have the same columns. No column is
     * a primary key or is unique, so the tables accept duplicate rows.
     */
    private static final String DEV_MANAGE_COLUMNS = "(id INTEGER, collection_code TEXT, create_time TEXT, agent_name TEXT,"
            + " cashier_no TEXT, agent_no TEXT, need_check INTEGER, type TEXT, open_status TEXT, activity_type TEXT,"
            + " last_check_in_time TEXT, SN TEXT, PSAM_NO TEXT, agent_node TEXT)";

    static final String CREATE_DEV_MANAGE_TABLE = "CREATE TABLE IF NOT EXISTS devmanage_table " + DEV_MANAGE_COLUMNS;

    static final String CREATE_DEV_MANAGE_TEMP_TABLE = "CREATE TABLE IF NOT EXISTS devmanage_temp_table " + DEV_MANAGE_COLUMNS;

    /**
     * Here the two selection flags are INTEGER columns, so on the Java side they are read and
     * written as numbers.
     */
    static final String CREATE_DEV_CAN_BACK_TABLE = "CREATE TABLE IF NOT EXISTS devcanback_table"
            + " (terminalId TEXT, typeName TEXT, sn TEXT, isClickSelection INTEGER, isClickCart INTEGER)";

    /**
     * Both columns are plain text with no constraint, which is why DeviceCacheManager can store
     * the same snId more than once.
     */
    static final String CREATE_DEV_CAN_BACK_SN_TABLE = "CREATE TABLE IF NOT EXISTS devcanback_sn_table (snId TEXT, sn TEXT)";

    private SqlStatements() {
    }
}
