/*
 * Stores and reads per-app traffic rows in the dataappstat table that StatsDbHelper creates. A
 * caller first opens the DAO with openReadable or openWritable, which put the handle in the
 * database field that every other method uses, then inserts or queries rows, and finally calls
 * close. Each row holds a year, month, day and week, an app name, a UID, and received and sent
 * byte counts. The query methods filter on these calendar fields and return an open Cursor, which
 * the caller must close.
 */
package app.sell;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AppStatsDao {
  private final Context context;
  private StatsDbHelper dbHelper;
	/**
	 * Stays null until an open call succeeds; every query, insert and delete dereferences it.
	 */
	private SQLiteDatabase database;
	NetworkUsageHelper usageHelper = new NetworkUsageHelper();
   
  public AppStatsDao(Context context) {
    this.context = context;
    this.dbHelper = new StatsDbHelper(this.context);
  }
  
  /**
   * A failed open is swallowed, so database keeps its previous value (null before any success);
   * returning this allows chains such as new AppStatsDao(ctx).openReadable().queryByYear(y).
   */
  public AppStatsDao openReadable() {
	    try {
	      this.database = this.dbHelper.getReadableDatabase();
	    } catch (Exception exception) {
	    }
	    return this;
	  }
  
  /**
   * Needed before insertStat, deleteById or the table methods, which all write.
   */
  public AppStatsDao openWritable() {
	    try {
	      this.database = this.dbHelper.getWritableDatabase();
	    } catch (Exception exception) {
	    }
	    return this;
	  }
  
  /**
   * Closing the helper also closes the handle it gave out, so the DAO must be reopened before
   * further calls.
   */
  public void close() {
	    try {
	      this.dbHelper.close();
	    } catch (Exception exception) {
	    }
	  }
  
  public void createTable() {
	    this.database
	        .execSQL("CREATE TABLE IF NOT EXISTS dataappstat (_id INTEGER primary key autoincrement,YY INTEGER,MM INTEGER,DD INTEGER,DH INTEGER,DM INTEGER,DS INTEGER,week INTEGER,roaming TEXT,appname TEXT,UID TEXT,getUidRxBytes LONG,getUidTxBytes LONG,lastUidRxBytes LONG,lastUidTxBytes LONG);");
	  }

  /**
   * Removes every stored row, then rebuilds the empty table with the createTable schema.
   */
  public void dropAndRecreateTable() {
    this.database.execSQL("DROP TABLE IF EXISTS dataappstat");
    createTable();
  }
  
  public void deleteById(int id) {
	    this.database.delete("dataappstat", "_id=" + id, null);
	  }
  
  /**
   * DH, DM and DS get no value and stay NULL; the row id returned by insert is discarded.
   */
  public void insertStat(int year,int month, int date,int week,boolean roaming,String appname,String uid,long uid_rx,long uid_tx,long uid_lastrx,long uid_lasttx) {
	  ContentValues values = new ContentValues();
	  values.put("YY", year);
	  values.put("MM", month);
	  values.put("DD",date);
	  values.put("week",week);
	  values.put("roaming",roaming);
  	  values.put("appname",appname);
  	  values.put("UID",uid);
  	  values.put("getUidRxBytes",uid_rx);
  	  values.put("getUidTxBytes",uid_tx);
  	  values.put("lastUidRxBytes",uid_lastrx);
  	  values.put("lastUidTxBytes",uid_lasttx);
	  this.database.insert("dataappstat", null, values);
  }

  // Rows of the billing period before the current one, which starts on day "date" of a month
  public Cursor queryPreviousDays(int year,int month,int date,int currentDay){
  // One string that holds several comma-separated names works, because query places the projection
  // text into the SELECT list unchanged.
  String[] projection = new String[] {"appname,getUidRxBytes,getUidTxBytes,UID,MM,DD"};
  String where = "";
  Cursor cursor = null;
          // Example with billing day date=15 and month=5: if currentDay is 20, rows from month 4
          // on day 15 or later plus month 5 before day 15 are selected; if currentDay is 10, month
          // 3 from day 15 plus month 4 before day 15. For month 1 or 2, the earlier months fall in
          // year-1.
          if (currentDay >= date && month > 1){
            where = "(YY='"+year+"' and MM='"+(month - 1)+"' and DD>='"+date +"') or (YY='"+year+"' and MM='"+month+"' and DD<'"+ date +"')";
          }else if (currentDay >= date && month == 1){
            where = "(YY='"+(year - 1)+"' and MM='12' and DD>='"+date +"') or (YY='"+year+"' and MM='"+month+"' and DD<'"+ date +"')";
          }else if (currentDay < date && month > 2){
            where = "(YY='"+year+"' and MM='"+(month - 2)+"' and DD>='"+(date)+"') or (YY='"+year+"' and MM='"+(month - 1)+"' and DD<'"+(date)+"')";
          }else if (currentDay < date && month > 1){
            where = "(YY='"+(year - 1)+"' and MM='12' and DD>='"+(date)+"') or (YY='"+year+"' and MM='"+(month - 1)+"' and DD<'"+(date)+"')";
          }else if (currentDay < date && month == 1){
            where = "(YY='"+(year - 1)+"' and MM='11' and DD>='"+(date)+"') or (YY='"+(year - 1)+"' and MM='12' and DD<'"+(date)+"')";
          }
     // If no branch matched, for example when month is 0, where stays empty, so no WHERE clause is
     // added and every row comes back.
     cursor = this.database.query("dataappstat", projection, where, null, null, null, "UID ASC");
  return cursor;
}
  
  
  public Cursor queryByDayFrom(int year,int month,int date){
	  String[] projection = new String[] {"appname,getUidRxBytes,getUidTxBytes,UID"};
	  // Quoted numbers still match the INTEGER columns through SQLite type affinity, and the
	  // getUidRxBytes!='0' test skips rows with nothing received.
	  String where = "getUidRxBytes!='0' and YY='"+year+"' and MM='"+month+"' and DD>='"+date+"'",  order = "UID ASC";
          Cursor cursor = null;
    cursor = this.database.query("dataappstat", projection, where, null, null, null, order);
    return cursor;
  }


  
  public Cursor queryByWeekFrom(int year,int week,int index){
	  String[] projection = new String[] {"appname,getUidRxBytes,getUidTxBytes,UID"};
	  // Limits one week of a year to days from index onward.
	  String where = "getUidRxBytes!='0' and YY='"+year+"' and week='"+week+"' and DD>='"+index+"'",  order = "UID ASC";
          Cursor cursor = null;
    cursor = this.database.query("dataappstat", projection, where, null, null, null, order);
    return cursor;
  }
  
  public Cursor queryByUidAndDate(long uid,int year,int month,int date){
  	  String[] projection = new String[] {"_id"};
	  // == is SQLite equality; UID is a TEXT column, so the long is compared as its decimal text.
	  String where = "UID='"+uid+"' and YY=='"+year+"' and MM=='"+month+"' and DD=='"+date+"'";
	  Cursor cursor = null;
	      cursor = database.query("dataappstat", projection, where, null, null, null, "_id DESC");
      return cursor;
  }
  
  /**
   * Returns every row for one UID, newest first by _id, with its date and both the last and
   * current byte counters.
   */
  public Cursor queryByUid(long uid){
  	  String[] projection = new String[] {"_id,YY,MM,DD,lastUidRxBytes,lastUidTxBytes,getUidRxBytes,getUidTxBytes"};
	  String where = "UID='"+uid+"'"; 
	  Cursor cursor = null;
	    cursor = this.database.query("dataappstat", projection, where, null, null, null, "_id DESC");	
        return cursor;
  }

  public Cursor queryByYear(int year) {
  	  String[] projection = new String[] {"appname,getUidRxBytes,getUidTxBytes,UID"};
	  String where = "getUidRxBytes!='0' and YY=='"+year+"'",  order = "UID ASC";
	  Cursor cursor = null;
        cursor = this.database.query("dataappstat", projection, where, null, null, null, order);
      return cursor;
  }
  
  public  Cursor queryByYearWeek(int year,int week) {
  	  String[] projection = new String[] {"appname,getUidRxBytes,getUidTxBytes,UID"};
	  String where = "getUidRxBytes!='0' and YY='"+year+"' and week='"+week+"'",  order = "UID ASC";
	  Cursor cursor = null;
        cursor = this.database.query("dataappstat", projection, where, null, null, null, order);
      return cursor;
  }
  
  public  Cursor queryByMonths(int year,int month1,int month2) {
  	  String[] projection = new String[] {"appname,getUidRxBytes,getUidTxBytes,UID,MM,DD"};
	  // Both months must lie in the same year.
	  String where = "getUidRxBytes!='0' and YY='"+year+"' and (MM='"+month1+"' or MM='"+month2+"')",  order = "UID ASC";
	  Cursor cursor = null;
        cursor = this.database.query("dataappstat", projection, where, null, null, null, order);
      return cursor;
  }
  
  public  Cursor queryByYearMonthOrDay(int year,int month,int previous_year,int previous_month) {
	  String[] projection = new String[] {"appname,getUidRxBytes,getUidTxBytes,UID,YY,MM,DD"};
	  // Spans a year change, e.g. month 1 of year together with previous_month 12 of
	  // previous_year.
	  String where = "getUidRxBytes!='0' and ((YY='"+year+"' and MM='"+month+"') or (YY='"+previous_year+"' and MM='"+previous_month+"'))",  order = "UID ASC";
	  Cursor cursor = null;
        cursor = this.database.query("dataappstat", projection, where, null, null, null, order);
	  return cursor;}
  
  public  Cursor queryByYearMonthDay(int year,int month,int index) {
	  String[] projection = new String[] {"appname,getUidRxBytes,getUidTxBytes"};
	  // Orders a single day's rows by received bytes, largest first, with sent bytes breaking
	  // ties.
	  String where = "getUidRxBytes!='0' and YY=='"+year+"' and MM=='"+month+"' and DD=='"+index+"'" ,  order = "getUidRxBytes DESC,getUidTxBytes DESC";
	                Cursor cursor = null;
        cursor = this.database.query("dataappstat", projection, where, null, null, null, order);
	  return cursor;
  }
  
  }
