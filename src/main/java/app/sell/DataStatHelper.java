/*
 * Opens the SQLite file "2g3g" at schema version 2 and creates the datastat table, status column
 * included, that DataStatStore writes and queries. An SQLException while creating the table is
 * swallowed.
 */
package app.sell;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DataStatHelper extends SQLiteOpenHelper {
	DataStatHelper(Context context) {
        super(context, "2g3g", null, 2);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS datastat (_id INTEGER primary key autoincrement,YY INTEGER,MM INTEGER,DD INTEGER,DH INTEGER,DM INTEGER,DS INTEGER,week INTEGER,roaming TEXT,getMobileTxBytes TEXT,getMobileRxBytes TEXT,getTotalTxBytes TEXT,getTotalRxBytes TEXT,status INTEGER);");
        }catch (SQLException e){
        }
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored row, then onCreate rebuilds the table with the current
        // column list.
        db.execSQL("DROP TABLE IF EXISTS datastat");
        onCreate(db);
    }
}
