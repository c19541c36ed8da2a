/*
 * Opens the SQLite file "ApplicationsTmp" at schema version 1 and creates the dataappstatfinal
 * table that AppStatStore fills and reads. An SQLException while creating the table is swallowed.
 */
package app.sell;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class AppStatHelper extends SQLiteOpenHelper {
	AppStatHelper(Context context) {
        super(context, "ApplicationsTmp", null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS dataappstatfinal (_id INTEGER primary key autoincrement,appname TEXT,appnamefull TEXT,getUidRxBytes TEXT,getUidTxBytes TEXT,getUidSumBytes TEXT,sum LONG);");
        }catch (SQLException e){
        }
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change deletes every stored row before onCreate builds the table again.
        db.execSQL("DROP TABLE IF EXISTS dataappstatfinal");
        onCreate(db);
    }
}
