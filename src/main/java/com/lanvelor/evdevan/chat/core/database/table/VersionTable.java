/*
 * Stores one version number per table name and reads and writes it through TableBase's query and
 * insert helpers. This table's own schema is version 1.
 */
package com.lanvelor.evdevan.chat.core.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanvelor.evdevan.chat.database.table.TableBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The version each table was last created or upgraded at.
 */
public class VersionTable extends TableBase {
    @Override
    public String getTableName() {
        return "versions";
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    protected List<String> getCreateSql() {
        List<String> list = new ArrayList<String>();
        // tablename is the primary key, so saveVersion's insert-or-replace overwrites the row of a
        // table that was already saved instead of adding a second row.
        list.add("CREATE TABLE IF NOT EXISTS " + getTableName() + "(tablename TEXT NOT NULL UNIQUE primary key,version INT)");
        return list;
    }

    @Override
    protected List<String> getUpgradeSql(int newVersion, int oldVersion) {
        return null;
    }

    /** -1 when none is saved (or no database is open). */
    public int getVersion(String tableName) {
        int version = -1;
        // The name is bound as a query parameter. Only the first matching row is read.
        Cursor cursor = rawQuery("SELECT version FROM " + getTableName() + " WHERE tablename=?", new String[]{tableName});
        if (cursor != null) {
            if (cursor.moveToNext()) version = cursor.getInt(0);
            cursor.close();
        }
        return version;
    }

    public void saveVersion(String tableName, int version) {
        ContentValues values = new ContentValues();
        values.put("tablename", tableName);
        values.put("version", version);
        // Saving version 3 for a table whose row says 2 leaves a single row that says 3.
        insertOrReplace(getTableName(), null, values);
    }
}
