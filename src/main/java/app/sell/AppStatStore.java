/*
 * Stores one row per application and reads the rows back ordered by a numeric sum. Each row holds
 * a name, a full name, and the received, sent and combined byte counts as text. A caller must run
 * openWritable or openReadable first, because every method except close uses the database field
 * those calls set. createTable then empties the table, insertRecord adds rows, queryAppStats reads
 * them back, and close releases the helper.
 */
package app.sell;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AppStatStore {
	NetworkUsageHelper tracker = new NetworkUsageHelper();
    private static final String DATABASE_TABLE_APP = "dataappstatfinal";
    private static final String KEY_APP_ROWID = "_id";
    private static final String KEY_UID_RX_BYTES = "getUidRxBytes";
    private static final String KEY_UID_TX_BYTES = "getUidTxBytes";
    private static final String KEY_UID_BYTES = "getUidSumBytes";
    private static final String KEY_SUM = "sum";
    private static final String KEY_APP_NAME = "appname";
    private static final String KEY_APP_NAME_FULL = "appnamefull";
    private SQLiteDatabase database;
    private AppStatHelper helper;
    private final Context context;   
    public AppStatStore(Context contextIN) {
    	context = contextIN;
        helper = new AppStatHelper(context);
    }
    
    /**
     * The table is dropped before it is created, so each call erases every row. If database is
     * still null because no open call has run, the exception is swallowed and nothing happens.
     */
    public void createTable(){
        try {
            database.execSQL("DROP TABLE IF EXISTS "+DATABASE_TABLE_APP);
    		database.execSQL("CREATE TABLE IF NOT EXISTS "+ DATABASE_TABLE_APP +" (" +
    				KEY_APP_ROWID 		+" INTEGER primary key autoincrement," +
    				KEY_APP_NAME 		+" TEXT," +
    				KEY_APP_NAME_FULL 	+" TEXT," +
                    KEY_UID_RX_BYTES 	+" TEXT," +
                    KEY_UID_TX_BYTES 	+" TEXT," +
                    KEY_UID_BYTES 		+" TEXT," +
    	            KEY_SUM + " LONG" +
    	            ");");
        }catch (Exception e){
        }
    }
	public void insertRecord(String appname, String appnamefull, String getUidRxBytes, String getUidTxBytes, String getUidSumBytes, float sum) {
		ContentValues values = new ContentValues();
		values.put(KEY_APP_NAME, appname);
		values.put(KEY_APP_NAME_FULL, appnamefull);
		values.put(KEY_UID_RX_BYTES, getUidRxBytes);
		values.put(KEY_UID_TX_BYTES, getUidTxBytes);
		values.put(KEY_UID_BYTES, getUidSumBytes);
        // sum goes into a column declared LONG, which SQLite gives NUMERIC affinity, so ORDER BY
        // sum in queryAppStats sorts by value rather than as text.
        values.put(KEY_SUM, sum);
		database.insert(DATABASE_TABLE_APP, null, values);
    }
    public AppStatStore openReadable() {
        try {
            // On failure the exception is swallowed and database keeps its previous value, which
            // is null before the first successful open.
            database = helper.getReadableDatabase();
            return this;
        }catch (Exception e){
            return this;
        }
    } 
    public AppStatStore openWritable() {
        try {
            database = helper.getWritableDatabase();
            return this;
        }catch (Exception e){
            return this;
        }
    }        
	public void close() {
        try {
            helper.close();
        }catch (Exception e){
        }
    }
    public Cursor queryAppStats() {
        String table = DATABASE_TABLE_APP;
        // All five names sit in one string, but the cursor still yields five columns in this
        // order: appname, appnamefull, then received, sent and combined bytes. _id and sum are not
        // returned.
        String[] columns = {KEY_APP_NAME+","+
        				    KEY_APP_NAME_FULL+","+
                            KEY_UID_RX_BYTES+","+
        				    KEY_UID_TX_BYTES+","+
        				    KEY_UID_BYTES};
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = KEY_SUM+" DESC";
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }		
}
