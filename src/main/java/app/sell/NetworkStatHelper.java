/*
 * Opens the SQLite file "DatabaseNetwork" at schema version 2 and creates the networkstat table of
 * dated status samples that NetworkStatStore reads. An SQLException while creating the table is
 * swallowed.
 */
package app.sell;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class NetworkStatHelper extends SQLiteOpenHelper {
	NetworkStatHelper(Context context) {
        super(context, "DatabaseNetwork", null, 2);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS networkstat (_id INTEGER primary key autoincrement,YY INTEGER,MM INTEGER,DD INTEGER,DH INTEGER,DM INTEGER,DS INTEGER,week INTEGER,status INTEGER,time TEXT);");
        }catch (SQLException e){
        }
    }
   @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade deletes all stored rows before onCreate builds the table again.
        db.execSQL("DROP TABLE IF EXISTS networkstat");
        onCreate(db);
    }
}
