/*
 * Opens the Applications database at schema version 1 and creates its only table, dataappstat,
 * whose layout AppStatsDao.createTable repeats.
 */
package app.sell;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class StatsDbHelper extends SQLiteOpenHelper {
  
  StatsDbHelper(Context context) {
    // A null factory selects the default cursor factory; raising the version number makes
    // onUpgrade run on the next open.
    super(context, "Applications", null, 1);
  }
  
  @Override
  public void onCreate(SQLiteDatabase database) {
	  try {
    database.execSQL("CREATE TABLE IF NOT EXISTS dataappstat (_id INTEGER primary key autoincrement,YY INTEGER,MM INTEGER,DD INTEGER,DH INTEGER,DM INTEGER,DS INTEGER,week INTEGER,roaming TEXT,appname TEXT,UID TEXT,getUidRxBytes LONG,getUidTxBytes LONG,lastUidRxBytes LONG,lastUidTxBytes LONG);");
	  }catch (SQLException ex){}
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion,int newVersion) {
    // Dropping the table before onCreate rebuilds it discards every stored row on upgrade.
    database.execSQL("DROP TABLE IF EXISTS dataappstat");
    onCreate(database);
  }
  
  
  
}
