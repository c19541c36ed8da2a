/*
 * Runs a license check on a background thread. onStartCommand starts that thread on every start
 * when LicenseUtils.isSellEnabled is false, and otherwise at most once per 24 hours, timed by the
 * ServiceLicenseGoogleCTMS timestamp. initLicenseChecker builds the checker from a
 * LicenseCheckCallback, this service, the package name and scrambleKey, waits, and then hands the
 * callback to it. onDestroy calls the checker only if one was built.
 */
package app.sell;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

public class SharedServiceLicense extends Service {
	private Context context;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	private com.a.a.a.a.i licenseChecker;
	private com.google.android.vending.licensing.LicenseCheckerCallback callback;
	
	final int intervalMinutes = 60;
	
	private void startLicenseThread(){
		try{
			Thread thread = new Thread(new LicenseCheckRunnable(this));
			thread.start();
		}catch(Exception e){}
	}
	
	final void initLicenseChecker() {
		try{
			callback = new LicenseCheckCallback(this);
			
			licenseChecker = new com.a.a.a.a.i(
					this, 
					new com.a.a.a.a.t(
							this,
							new com.a.a.a.a.a_2(
									scrambleKey, 
									getPackageName(), 
									"android_id"
									)
							),
							"BASE64_PUBLIC_KEY_PLACEHOLDER"
							);
		
			// Blocks the calling thread for 500 * 5 = 2500 ms before the callback is handed over.
			Thread.sleep(500 * 5);
			licenseChecker.a(callback);
		}catch(Exception e){}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override 
	public void onCreate(){
		super.onCreate();
		
		context = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		if (licenseChecker != null)
			licenseChecker.a();
	}
	
	@Override
	public int onStartCommand(Intent i, int f, int s){
		super.onStartCommand(i, f, s);
		
		if (!LicenseUtils.isSellEnabled(context)){
			startLicenseThread();
		}else{
			// 24*60*60*1000 = 86,400,000 ms. The default of 0 means the first start always checks.
			// The timestamp is saved before the thread starts, so the next check waits a day
			// whatever this one returns.
			if (prefs.getLong("ServiceLicenseGoogleCTMS", 0) + 24 * 60 * 60 * 1000 < System.currentTimeMillis()){
				editor.putLong("ServiceLicenseGoogleCTMS", System.currentTimeMillis());
				editor.commit();
				
				startLicenseThread();
			}
		}
		
		// START_NOT_STICKY means the system does not recreate the service after it is killed.
		return START_NOT_STICKY;
	}
	
	// Salt for the license obfuscator.
    final private static byte[] scrambleKey = new byte[] { 
    	0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    	0
    };
}
