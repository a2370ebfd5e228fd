/*
 * A database error handler whose corruption callback does nothing, so a corrupt database file
 * stays on disk. It is built with a DatabaseHolder.
 */
package com.lanvelor.evdevan.chat.database;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

class IgnoreCorruptionHandler implements DatabaseErrorHandler
{
	final DatabaseHolder holder;
    IgnoreCorruptionHandler(DatabaseHolder holder) {
    	this.holder = holder;
    }

    /**
     * Supplying this handler replaces Android's default one, which deletes a corrupt database
     * file.
     */
    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
    	// Corruption is ignored; the database file is left as it is.
    }
}
