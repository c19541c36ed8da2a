/*
 * Records one row per status sample, stamped with year, month, day, hour, minute, second, week
 * number and a long time value. The rows can be read back by year, month, week, day or a one-month
 * window. openWritable or openReadable must run first, because every method but close uses the
 * database field they set. Most queries return status, time, _id and the full date stamp, newest
 * first by _id. queryByYearTime, queryByYearStatusTime and queryByDateStatus return narrower sets;
 * the first is unordered and the second is sorted by status.
 */
package app.sell;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class NetworkStatStore {
	/**
	 * Used only by cleanDatabase for its year cutoff.
	 */
	NetworkUsageHelper tracker = new NetworkUsageHelper();
    private static final String DATABASE_TABLE = "networkstat";
    private static final String KEY_ROWID = "_id";    
    private static final String KEY_YY = "YY";
    private static final String KEY_MM = "MM";
    private static final String KEY_DD = "DD";
    private static final String KEY_DH = "DH";
    private static final String KEY_DM = "DM";
    private static final String KEY_DS = "DS";
    private static final String KEY_WEEK = "week";
    private static final String KEY_STATUS = "status";
    private static final String KEY_TIME = "time";
    /**
     * Null until openReadable or openWritable succeeds; it stays set after close.
     */
    private SQLiteDatabase database;
    private NetworkStatHelper helper;
    private final Context context;   
    public NetworkStatStore(Context contextIN) {
    	context = contextIN;
        helper = new NetworkStatHelper(context);
    }
    
    /**
     * Any SQL error in the CREATE statement here reaches the caller, unlike in the helper's
     * onCreate.
     */
    public void createTable(){
    	database.execSQL("CREATE TABLE IF NOT EXISTS "+ DATABASE_TABLE +" (" +
    	KEY_ROWID 	+" INTEGER primary key autoincrement," +
    	KEY_YY 		+" INTEGER," +
    	KEY_MM 		+" INTEGER," +
    	KEY_DD 		+" INTEGER," +
    	KEY_DH 		+" INTEGER," +
    	KEY_DM 		+" INTEGER," +
    	KEY_DS 		+" INTEGER," +
    	KEY_WEEK 	+" INTEGER," +    			
        KEY_STATUS 	+" INTEGER," +
        KEY_TIME 	+" TEXT" +
        ");");
    }
	/**
	 * Unlike DataStatStore, this method fills DH, DM and DS, so every column of the full query set
	 * is populated. week comes last in the parameter list.
	 */
	public void insertRecord(int YY, int MM, int DD, int DH, int DM, int DS, int status, long time, int week) {
		ContentValues values = new ContentValues();
		values.put(KEY_YY, YY);
		values.put(KEY_MM, MM);
		values.put(KEY_DD, DD);
		values.put(KEY_DH, DH);
		values.put(KEY_DM, DM);
		values.put(KEY_DS, DS);
		values.put(KEY_WEEK, week);
        values.put(KEY_STATUS, status);
        // time is a long written into a TEXT column, so SQLite stores it as text and cursors
        // return it as text.
        values.put(KEY_TIME, time);
		// An insert error shows only as the -1 that insert returns, which is not passed on.
		database.insert(DATABASE_TABLE, null, values);
    }

    public NetworkStatStore openReadable() {
        try {
            database = helper.getReadableDatabase();
            return this;
        }catch (Exception e){
            return this;
        }
    } 
 
    public NetworkStatStore openWritable() {
        try {
            // A failure is swallowed, database keeps its earlier value, and this is still
            // returned.
            database = helper.getWritableDatabase();
            return this;
        }catch (Exception e){
            return this;
        }
    }        
	public void close() {
        try {
            // Closing the helper closes the database; open again before running more queries.
            helper.close();
        }catch (Exception e){
        }
    }  		
    public void deleteById(int id) {
        // Built by concatenation, so id 7 gives _id=7; an unknown id removes nothing.
        String where = "" + KEY_ROWID + "=" + id;
        database.delete(DATABASE_TABLE, where, null);
    }
    public void dropAndRecreate() {
        // Every row is lost; createTable then recreates the empty table with the same columns.
        database.execSQL("DROP TABLE IF EXISTS "+DATABASE_TABLE);
        createTable();
    }    
    /**
     * Deletes the rows from before the previous year, which no query reads.
     */
    public void cleanDatabase() {
        // With getCurrentDate()[0] at 2024, the cutoff argument is "2023", so only rows with YY of
        // 2022 or earlier are deleted.
        database.delete(DATABASE_TABLE, KEY_YY+"<?", new String[] {String.valueOf(tracker.getCurrentDate()[0] - 1)});
    }
    public Cursor queryByYear(int year) {
        String table = DATABASE_TABLE;
        // The full column set in cursor order: status, time, _id, YY, MM, DD, DH, DM, DS.
        String[] columns = {KEY_STATUS+","+KEY_TIME+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        // The quoted year still matches numerically, because YY has INTEGER affinity.
        String selection = KEY_YY+"='"+year+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByYearTime(int year) {
        String table = DATABASE_TABLE;
        // Returns month, time and status, so a caller can total time per month for the year.
        String[] columns = {KEY_MM+","+KEY_TIME+","+KEY_STATUS};
        String selection = KEY_YY+"='"+year+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        // No ORDER BY, so SQL fixes no row order.
        String orderBy = null;
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByYearStatusTime(int year) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_STATUS+","+KEY_TIME};
        String selection = KEY_YY+"='"+year+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        // Sorted by status ascending so rows with the same status come together; SQL fixes no
        // order within one status.
        String orderBy = KEY_STATUS+" ASC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    // One-month span ending before the given day of this month, or of the previous month when currentDay is before it
    public Cursor queryDateWindow(int year, int month, int date, int currentDay) {
        // Builds the same two OR'd ranges as DataStatStore's window queries: days from date onward
        // in the earlier month, and days before date in the later one.
        String table = DATABASE_TABLE;
        String[] columns = {KEY_STATUS+","+KEY_TIME+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        String selection = "";
        String[] selectionArgs = null;
        String subMonth = "", subAddMonth = "", yearSub ="";
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";


        // Example with 2024, month 5, date 10 and currentDay 15: the span is 2024-04-10 through
        // 2024-05-09, with DD compared as a number.
        if(currentDay >= date && month > 1){
            subMonth = String.valueOf(month-1);
            subAddMonth = String.valueOf(month);
            selection = "("+KEY_YY+"='"+year+"' and "+KEY_MM+"='"+subMonth+"' and "+KEY_DD+">='"+date+"') or ("+KEY_YY+"='"+year+"' and "+KEY_MM+"='"+subAddMonth+"' and "+KEY_DD+"<'"+date+"')";
        } else if (currentDay >= date && month == 1) {
            // January with the day reached, so the earlier month is December of year-1.
            yearSub = String.valueOf(year-1);
            subMonth = "12";
            subAddMonth = String.valueOf(month);
            selection = "("+KEY_YY+"='"+yearSub+"' and "+KEY_MM+"='"+subMonth+"' and "+KEY_DD+">='"+date+"') or ("+KEY_YY+"='"+year+"' and "+KEY_MM+"='"+subAddMonth+"' and "+KEY_DD+"<'"+date+"')";
        } else if (currentDay < date && month > 2) {
            // The day is not reached and the month is 3 or later: for month 5, date 10 and
            // currentDay 3 the span is 2024-03-10 through 2024-04-09.
            subMonth = String.valueOf(month - 2);
            subAddMonth = String.valueOf(month - 1);
            selection = "(" + KEY_YY + "='" + year + "' and " + KEY_MM + "='" + subMonth + "' and " + KEY_DD + ">='" + date + "') or (" + KEY_YY + "='" + year + "' and " + KEY_MM + "='" + subAddMonth + "' and " + KEY_DD + "<'" + date + "')";
        } else if (currentDay < date && month > 1) {
            // Only month 2 gets here: December of year-1 from date, then January of year before
            // date.
            yearSub = String.valueOf(year - 1);
            subMonth = "12";
            subAddMonth = String.valueOf(month - 1);
            selection = "(" + KEY_YY + "='" + yearSub + "' and " + KEY_MM + "='" + subMonth + "' and " + KEY_DD + ">='" + date + "') or (" + KEY_YY + "='" + year + "' and " + KEY_MM + "='" + subAddMonth + "' and " + KEY_DD + "<'" + date + "')";
        } else if (currentDay < date && month == 1) {
            // Both halves use year-1, so January with date 10 and currentDay 3 covers 2023-11-10
            // through 2023-12-09.
            yearSub = String.valueOf(year - 1);
            subMonth = "11";
            subAddMonth = "12";
            selection = "(" + KEY_YY + "='" + yearSub + "' and " + KEY_MM + "='" + subMonth + "' and " + KEY_DD + ">='" + date + "') or (" + KEY_YY + "='" + yearSub + "' and " + KEY_MM + "='" + subAddMonth + "' and " + KEY_DD + "<'" + date + "')";
        }
        // If month is below 1, no branch set selection and it stays empty.
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByYearMonthFrom(int year, int month, int date) {
        String table = DATABASE_TABLE;
        // The day bound is inclusive and limited to the given month.
        String[] columns = {KEY_STATUS+","+KEY_TIME+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"' and "+KEY_DD+">='"+date+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }   
    public Cursor queryByYearMonth(int year, int month) {
        String table = DATABASE_TABLE;
        // All rows of one month of one year.
        String[] columns = {KEY_STATUS+","+KEY_TIME+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }    
    public Cursor queryByYearWeek(int year, int week) {
        String table = DATABASE_TABLE;
        // Matches the stored week number within the year, whatever the month.
        String[] columns = {KEY_STATUS+","+KEY_TIME+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        String selection = KEY_YY+"='"+year+"' and "+KEY_WEEK+"='"+week+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByWeekFrom(int year, int week, int date) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_STATUS+","+KEY_TIME+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        // Adds DD >= date to the week filter; DD is compared without MM.
        String selection = KEY_YY+"='"+year+"' and "+KEY_WEEK+"='"+week+"' and "+KEY_DD+">='"+date+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }  
    public Cursor queryByDate(int year, int month, int date) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_STATUS+","+KEY_TIME+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        // Exact match on one calendar day.
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"' and "+KEY_DD+"='"+date+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }   
    public Cursor queryByDateStatus(int year, int month, int date, int status) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TIME+","+KEY_ROWID};
        // Adds a status equality test to queryByDate's filter and returns only time and _id,
        // newest first.
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"' and "+KEY_DD+"='"+date+"' and "+KEY_STATUS+"='"+status+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }   
}
