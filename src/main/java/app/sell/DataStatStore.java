/*
 * Keeps one row per sample of mobile and total sent and received byte counts, each stamped with
 * year, month, day, week, a roaming flag and a status. The query methods answer period questions
 * over these rows. openWritable or openReadable must run before any other method except close,
 * because all of them use the database field those calls set. The queries differ only in their
 * filter (year, month, day, week, a from-day or a one-month window) and in which of two column
 * sets they return. One set is mobile counts with status; the other is all four counts with _id
 * and the full date and time stamp. Every query except queryByYearStatus returns the newest rows
 * first by _id.
 */
package app.sell;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DataStatStore {

	/**
	 * Used only by cleanDatabase, which takes its cutoff from the first element of
	 * getCurrentDate().
	 */
	NetworkUsageHelper tracker = new NetworkUsageHelper();
	
	private static final String DATABASE_TABLE = "datastat";

    private static final String KEY_ROWID = "_id";
    
    private static final String KEY_YY = "YY";
    private static final String KEY_MM = "MM";
    private static final String KEY_DD = "DD";

    private static final String KEY_DH = "DH";
    private static final String KEY_DM = "DM";
    private static final String KEY_DS = "DS";

    private static final String KEY_WEEK = "week";
    private static final String KEY_ROAMING = "roaming";
   	
    private static final String KEY_TX = "getMobileTxBytes";
    private static final String KEY_RX = "getMobileRxBytes";
    
    private static final String KEY_TX_TOTAL = "getTotalTxBytes";
    private static final String KEY_RX_TOTAL = "getTotalRxBytes";

    private static final String KEY_STATUS = "status";

    /**
     * Null until openReadable or openWritable succeeds. close releases the helper but leaves this
     * reference set.
     */
    private SQLiteDatabase database;
    private DataStatHelper helper;
    private final Context context;

    public DataStatStore(Context contextIN) {
    	context = contextIN;
        helper = new DataStatHelper(context);
    }
    
    /**
     * Unlike the helper's onCreate, this method does not catch a failure of the CREATE statement,
     * so it reaches the caller; only the ALTER below is wrapped.
     */
    public void createTable(){
        database.execSQL("CREATE TABLE IF NOT EXISTS "+ DATABASE_TABLE +" (" +
                KEY_ROWID 		+" INTEGER primary key autoincrement," +
			    KEY_YY 			+" INTEGER," +
			    KEY_MM 			+" INTEGER," +
			    KEY_DD 			+" INTEGER," +
			    KEY_DH 			+" INTEGER," +
			    KEY_DM 			+" INTEGER," +
			    KEY_DS 			+" INTEGER," +
			    KEY_WEEK 		+" INTEGER," +
			    KEY_ROAMING 	+" TEXT," +
			    KEY_TX 			+" TEXT," +
			    KEY_RX 			+" TEXT," +
			    KEY_TX_TOTAL 	+" TEXT," +
			    KEY_RX_TOTAL 	+" TEXT," +
			    KEY_STATUS 		+" INTEGER" +
	            ");");
            // Adds the status column to tables created without it; fails silently when it already exists
            try {
                database.execSQL("ALTER TABLE datastat ADD COLUMN status INTEGER NOT NULL DEFAULT '-1';");
            }catch (SQLException e){
            }
    }
	/**
	 * Writes YY, MM, DD, week, the four byte counts, roaming and status. DH, DM and DS are not
	 * set, so rows from this method hold NULL there, and the totals queries still return those
	 * columns.
	 */
	public void insertRecord(int YY, int MM, int DD, long getMobileTxBytes, long getMobileRxBytes, long getTotalTxBytes, long getTotalRxBytes,boolean ROAM,int week,int status) {
	ContentValues values = new ContentValues();
	values.put(KEY_YY, YY);
	values.put(KEY_MM, MM);
	values.put(KEY_DD, DD);
	values.put(KEY_WEEK, week);
    // The long byte counts, and further down the roaming flag, go into TEXT columns, so SQLite
    // stores them as text and cursors return them as text.
    values.put(KEY_TX, getMobileTxBytes);
    values.put(KEY_RX, getMobileRxBytes);
    values.put(KEY_TX_TOTAL, getTotalTxBytes);
    values.put(KEY_RX_TOTAL, getTotalRxBytes);
	values.put(KEY_ROAMING, ROAM);
	values.put(KEY_STATUS, status);
	// insert reports an error only through its -1 return value, which this method does not pass
	// on.
	database.insert(DATABASE_TABLE, null, values);
    }
    public DataStatStore openReadable() {
        try {
            database = helper.getReadableDatabase();
            return this;
        }catch (Exception e){
            return this;
        }
    } 
    public DataStatStore openWritable() {
        try {
            // As in openReadable, a failure leaves database unchanged and still returns this.
            database = helper.getWritableDatabase();
            return this;
        }catch (Exception e){
            return this;
        }
    }        
	public void close() {
        try {
            // Closing the helper closes the open database; call openReadable or openWritable again
            // before any further query.
            helper.close();
        }catch (Exception e){
        }
    }  	
    public void deleteById(int id) {
        // id is concatenated into the clause, so id 42 gives _id=42; an id with no row deletes
        // nothing.
        String where = "" + KEY_ROWID + "=" + id;
        database.delete(DATABASE_TABLE, where, null);
    }
    public void dropAndRecreate() {
        // The table is dropped first, so createTable builds a fresh table that already has status.
        // Every row is lost, and the ALTER in createTable then fails silently.
        database.execSQL("DROP TABLE IF EXISTS "+DATABASE_TABLE);
        createTable();
    }
    /**
     * Deletes the rows from before the previous year, which no query reads.
     */
    public void cleanDatabase() {
        // The cutoff is passed as a bound argument. If getCurrentDate()[0] is 2024, rows with YY
        // below 2023 are deleted and rows for 2023 and 2024 stay.
        database.delete(DATABASE_TABLE, KEY_YY+"<?", new String[] {String.valueOf(tracker.getCurrentDate()[0] - 1)});
    }
    public Cursor queryByYear(int year) {
        String table = DATABASE_TABLE;
        // One string holds all three names, but the cursor still has three columns in this order:
        // mobile sent, mobile received, status.
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_STATUS};
        // The year is quoted as text, but YY has INTEGER affinity. SQLite therefore converts
        // '2024' to a number before comparing, and matching rows are still found.
        String selection = KEY_YY+"='"+year+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByYearMonth(int year, int month) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_STATUS};
        // MM uses the 1-based month numbering that the window queries rely on, where month 1 steps
        // back to month 12.
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByDate(int year, int month, int date) {

        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_STATUS};
        // Exact match on one calendar day, with the same numeric conversion of the quoted values.
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"' and "+KEY_DD+"='"+date+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    // One-month span ending before the given day of this month, or of the previous month when currentDay is before it
    public Cursor queryByDateWindow(int year, int month, int date, int currentDay) {

        // Each of the five branches ORs two ranges: days from date onward in an earlier month, and
        // days before date in the month after it. The span therefore runs from one date-th up to,
        // but not including, the next.
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_STATUS};
        String selection = "";
        String[] selectionArgs = null;
        String subMonth = "", subAddMonth = "", yearSub ="";
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";


        // Example with year 2024, month 5, date 10 and currentDay 15: the query selects April 2024
        // days 10 and later, plus May 2024 days 1 to 9. DD compares numerically through INTEGER
        // affinity, so '10' sorts after '9'.
        if(currentDay >= date && month > 1){
            subMonth = String.valueOf(month-1);
            subAddMonth = String.valueOf(month);
            selection = "("+KEY_YY+"='"+year+"' and "+KEY_MM+"='"+subMonth+"' and "+KEY_DD+">='"+date+"') or ("+KEY_YY+"='"+year+"' and "+KEY_MM+"='"+subAddMonth+"' and "+KEY_DD+"<'"+date+"')";
        }
        else if (currentDay >= date && month == 1) {
            // January with the day already reached, so the earlier month is December of year-1.
            // For 2024, month 1, date 10 the span is 2023-12-10 through 2024-01-09.
            yearSub = String.valueOf(year-1);
            subMonth = "12";
            subAddMonth = String.valueOf(month);
            selection = "("+KEY_YY+"='"+yearSub+"' and "+KEY_MM+"='"+subMonth+"' and "+KEY_DD+">='"+date+"') or ("+KEY_YY+"='"+year+"' and "+KEY_MM+"='"+subAddMonth+"' and "+KEY_DD+"<'"+date+"')";
        } else if (currentDay < date && month > 2) {
            // The day is not yet reached and the month is 3 or later, so the span moves back one
            // month. For month 5, date 10 and currentDay 3 the span is 2024-03-10 through
            // 2024-04-09.
            subMonth = String.valueOf(month - 2);
            subAddMonth = String.valueOf(month - 1);
            selection = "(" + KEY_YY + "='" + year + "' and " + KEY_MM + "='" + subMonth + "' and " + KEY_DD + ">='" + date + "') or (" + KEY_YY + "='" + year + "' and " + KEY_MM + "='" + subAddMonth + "' and " + KEY_DD + "<'" + date + "')";
        } else if (currentDay < date && month > 1) {
            // Only month 2 arrives here, since month 3 and later took the branch above. The span
            // is December of year-1 from date onward, then January of year before date.
            yearSub = String.valueOf(year - 1);
            subMonth = "12";
            subAddMonth = String.valueOf(month - 1);
            selection = "(" + KEY_YY + "='" + yearSub + "' and " + KEY_MM + "='" + subMonth + "' and " + KEY_DD + ">='" + date + "') or (" + KEY_YY + "='" + year + "' and " + KEY_MM + "='" + subAddMonth + "' and " + KEY_DD + "<'" + date + "')";
        } else if (currentDay < date && month == 1) {
            // Both halves use year-1. For 2024, month 1, date 10 and currentDay 3 the span is
            // 2023-11-10 through 2023-12-09.
            yearSub = String.valueOf(year - 1);
            subMonth = "11";
            subAddMonth = "12";
            selection = "(" + KEY_YY + "='" + yearSub + "' and " + KEY_MM + "='" + subMonth + "' and " + KEY_DD + ">='" + date + "') or (" + KEY_YY + "='" + yearSub + "' and " + KEY_MM + "='" + subAddMonth + "' and " + KEY_DD + "<'" + date + "')";
        }
        // For a month below 1 no branch matches and selection stays the empty string.
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByYearStatus(int year) {
        String table = DATABASE_TABLE;
        // Adds MM and both total counts, and has no ORDER BY, so SQL fixes no row order.
        String[] columns = {KEY_MM+","+KEY_TX+","+KEY_RX+","+KEY_TX_TOTAL+","+KEY_RX_TOTAL+","+KEY_STATUS};
        String selection = KEY_YY+"='"+year+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByYearTotals(int year) {
        String table = DATABASE_TABLE;
        // The totals column set, in cursor order: mobile sent and received, total sent and
        // received, _id, YY, MM, DD, DH, DM, DS.
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_TX_TOTAL+","+KEY_RX_TOTAL+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        String selection = KEY_YY+"='"+year+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByYearMonthTotals(int year, int month) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_TX_TOTAL+","+KEY_RX_TOTAL+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        // Same filter as queryByYearMonth, with the totals column set.
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByYearMonthFrom(int year, int month, int date) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_STATUS};
        // The day bound is inclusive: date 10 keeps days 10 onward of that month only.
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"' and "+KEY_DD+">='"+date+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null; 
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    } 
    public Cursor queryByWeekFrom(int year, int week_int, int date) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_STATUS};
        // Filters on the stored week number and on DD >= date; DD is checked on its own, without
        // MM.
        String selection = KEY_YY+"='"+year+"' and "+KEY_WEEK+"='"+week_int+"' and "+KEY_DD+">='"+date+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    } 
    public Cursor queryByWeekFromTotals(int year, int week_int, int date) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_TX_TOTAL+","+KEY_RX_TOTAL+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        // Same filter as queryByWeekFrom, with the totals column set.
        String selection = KEY_YY+"='"+year+"' and "+KEY_WEEK+"='"+week_int+"' and "+KEY_DD+">='"+date+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByMonthFromTotals(int year, int month, int date) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_TX_TOTAL+","+KEY_RX_TOTAL+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        // Same filter as queryByYearMonthFrom, with the totals column set.
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"' and "+KEY_DD+">='"+date+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null; 
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    
    public Cursor queryByYearWeek(int year, int week_int) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_STATUS};
        // Matches every row of the year whose stored week equals week_int, whatever its month.
        String selection = KEY_YY+"='"+year+"' and "+KEY_WEEK+"='"+week_int+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByYearWeekTotals(int year, int week_int) {
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_TX_TOTAL+","+KEY_RX_TOTAL+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        // Same filter as queryByYearWeek, with the totals column set.
        String selection = KEY_YY+"='"+year+"' and "+KEY_WEEK+"='"+week_int+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Cursor queryByDateTotals(int year, int month, int date) {

        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_TX_TOTAL+","+KEY_RX_TOTAL+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        // Same exact-day filter as queryByDate, with the totals column set.
        String selection = KEY_YY+"='"+year+"' and "+KEY_MM+"='"+month+"' and "+KEY_DD+"='"+date+"'";
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    // One-month span ending before the given day of this month, or of the previous month when currentDay is before it
    public Cursor queryByDateWindowTotals(int year, int month, int date, int currentDay) {

        // The selection branches match queryByDateWindow and only the column set differs, so a
        // change to the window logic belongs in both methods.
        String table = DATABASE_TABLE;
        String[] columns = {KEY_TX+","+KEY_RX+","+KEY_TX_TOTAL+","+KEY_RX_TOTAL+","+KEY_ROWID+","+KEY_YY+","+KEY_MM+","+KEY_DD+","+KEY_DH+","+KEY_DM+","+KEY_DS};
        String selection = "";
        String[] selectionArgs = null;
        String subMonth = "", subAddMonth = "", yearSub ="";
        String groupBy = null;
        String having = null;
        String orderBy = KEY_ROWID+" DESC";


        // The day is reached in a month after January, so the span is the previous month from date
        // and this month before date.
        if(currentDay >= date && month > 1){
            subMonth = String.valueOf(month -1);
            subAddMonth = String.valueOf(month);
            selection = "("+KEY_YY+"='"+year+"' and "+KEY_MM+"='"+subMonth+"' and "+KEY_DD+">='"+date+"') or ("+KEY_YY+"='"+year+"' and "+KEY_MM+"='"+subAddMonth+"' and "+KEY_DD+"<'"+date+"')";
    }
        else if (currentDay >= date && month == 1) {
             // January with the day reached, so the span starts in December of year-1.
             yearSub = String.valueOf(year-1);
             subMonth = "12";
             subAddMonth = String.valueOf(month);
             selection = "("+KEY_YY+"='"+yearSub+"' and "+KEY_MM+"='"+subMonth+"' and "+KEY_DD+">='"+date+"') or ("+KEY_YY+"='"+year+"' and "+KEY_MM+"='"+subAddMonth+"' and "+KEY_DD+"<'"+date+"')";
        } else if (currentDay < date && month > 2) {
            // The day is not reached and the month is 3 or later, so both months come from the
            // same year.
            subMonth = String.valueOf(month - 2);
            subAddMonth = String.valueOf(month - 1);
            selection = "(" + KEY_YY + "='" + year + "' and " + KEY_MM + "='" + subMonth + "' and " + KEY_DD + ">='" + date + "') or (" + KEY_YY + "='" + year + "' and " + KEY_MM + "='" + subAddMonth + "' and " + KEY_DD + "<'" + date + "')";
        } else if (currentDay < date && month > 1) {
            // Only month 2 arrives here: December of year-1, then January of year.
            yearSub = String.valueOf(year - 1);
            subMonth = "12";
            subAddMonth = String.valueOf(month - 1);
            selection = "(" + KEY_YY + "='" + yearSub + "' and " + KEY_MM + "='" + subMonth + "' and " + KEY_DD + ">='" + date + "') or (" + KEY_YY + "='" + year + "' and " + KEY_MM + "='" + subAddMonth + "' and " + KEY_DD + "<'" + date + "')";
        } else if (currentDay < date && month == 1) {
            // November and December of year-1.
            yearSub = String.valueOf(year - 1);
            subMonth = "11";
            subAddMonth = "12";
            selection = "(" + KEY_YY + "='" + yearSub + "' and " + KEY_MM + "='" + subMonth + "' and " + KEY_DD + ">='" + date + "') or (" + KEY_YY + "='" + yearSub + "' and " + KEY_MM + "='" + subAddMonth + "' and " + KEY_DD + "<'" + date + "')";
        }
        // selection is still empty when month is below 1.
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
}
