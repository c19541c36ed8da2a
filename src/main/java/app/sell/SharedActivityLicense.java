/*
 * Gates entry to the app on the license level reported by LicenseUtils. onResume shows a wait
 * dialog for level 1, which schedules a license check and starts a 10-second countdown, or a check
 * dialog for level 2 with exit and continue buttons. Continuing shows a progress dialog and passes
 * a MlccLicenseScreenCallbackHandler to a com.samsung.zirconia.f instance. The final package-level
 * methods are reachable from the helper objects this activity passes itself to. onMlccEnabled
 * opens LocalActivities and closes this screen. progressDialog is shared state: showWaitDialog and
 * continueLicense set it, and showLicenseDialog dismisses it.
 */
package app.sell;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class SharedActivityLicense extends Activity{
	Dialog progressDialog;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	final LicenseUtils checker = new LicenseUtils();
	final Context context = this;
	
	boolean checking = false;
	
	private void showWaitDialog() {
		try{
			LicenseUtils.scheduleLicenseCheck(context);
			
	    	// An indeterminate progress dialog, then a countdown that lasts 10*1000 ms and ticks
	    	// every 500 ms.
	    	progressDialog = ProgressDialog.show(this, getResources().getString(R.string.PrefAppName),getResources().getString(R.string.LicenseCheckWait), true);
	        new LicenseCountDownTimer(this, 10*1000, 500).start();
		}catch(Exception e){}
	}
	
	final void showLicenseDialog(){
		try{
			// Closes the progress dialog opened by showWaitDialog or continueLicense before the
			// result dialog appears.
			progressDialog.dismiss();
			final Dialog dialog = new Dialog(context);
			
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The dialog cannot be cancelled, so the user can leave it only through the listener
			// set on tv1.
			dialog.setCancelable(false);
			dialog.setContentView(R.layout._dialog_whole_license);
			dialog.show();
			
			TextView tv;			

	    	tv = (TextView)dialog.findViewById(R.id.Title);
	        tv.setText(getResources().getString(R.string.LicenseCheckTitle));
	        
	        tv = (TextView)dialog.findViewById(R.id.Text);
	        tv.setText(getResources().getString(R.string.LicenseIsNotValidTextGoogle));	       
	        
			tv = (TextView)dialog.findViewById(R.id.tv1);
	    	tv.setOnClickListener(new LicenseDismissClickListener(this,dialog));
		}catch(Exception e){}
    }
	
	private void showLicenseCheckDialog(){
		try{
			final Dialog dialog = new Dialog(context);
			
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout._dialog_whole_license);
			dialog.show();
			
			TextView tv;			
	    	View vw;

	    	tv = (TextView)dialog.findViewById(R.id.Title);
	        tv.setText(getResources().getString(R.string.LicenseCheckTitle));
	        
	        tv = (TextView)dialog.findViewById(R.id.Text);
	        tv.setText(getResources().getString(R.string.LicenseCheckText));	       
	        
			tv = (TextView)dialog.findViewById(R.id.tv1);
	    	tv.setOnClickListener(new LicenseExitClickListener(this,dialog));
	    	// Only this dialog makes the divider vw1 and the second button tv2 visible. The
	    	// one-button dialogs leave them as the shared layout sets them.
	    	vw = dialog.findViewById(R.id.vw1);
	    	vw.setVisibility(View.VISIBLE);
	    	
	    	tv = (TextView)dialog.findViewById(R.id.tv2);
	    	tv.setVisibility(View.VISIBLE);
	    	tv.setOnClickListener(new LicenseContinueClickListener(this,dialog));
		}catch(Exception e){}
    }
	
	final void continueLicense(){
		try{
			progressDialog = ProgressDialog.show(this, getResources().getString(R.string.PrefAppName),getResources().getString(R.string.LicenseCheckWait), true);
			
			// The Handler is bound to the thread that calls this method and is passed to the
			// callback object.
			Handler handler = new Handler();
			com.samsung.zirconia.f mlccChecker = new com.samsung.zirconia.f(this);
			MlccLicenseScreenCallbackHandler callback = new MlccLicenseScreenCallbackHandler(this);
			callback.handler = handler;
			mlccChecker.a(callback);
			mlccChecker.a(false,false);
			mlccChecker.b();
		}catch(Exception e){}
	}
	
	final void showDisabledDialog(){
		try{			
			final Dialog dialog = new Dialog(context);
			
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout._dialog_whole_license);
			dialog.show();
			
			TextView tv;			

	    	tv = (TextView)dialog.findViewById(R.id.Title);
	        tv.setText(getResources().getString(R.string.LicenseCheckTitle));
	        
	        tv = (TextView)dialog.findViewById(R.id.Text);
	        tv.setText(getResources().getString(R.string.LicenseIsNotValidTextSamsung));	       
	        
			tv = (TextView)dialog.findViewById(R.id.tv1);
	    	tv.setOnClickListener(new LicenseFinishClickListener(this,dialog));
		}catch(Exception e){}
    }
	
	final void onMlccEnabled(){
		try{
			Intent i = new Intent();
			i.setClass(context, LocalActivities.class);
			i.setAction(LocalActivities.class.getName());
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);

			// Finishing removes the license screen, so going back from LocalActivities does not
			// return to it.
			SharedActivityLicense.this.finish();
		}catch(Exception e){}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		
		// Any level other than 1 or 2 shows no dialog.
		if (LicenseUtils.getLicenseLevel(context) == 1)
			showWaitDialog();
		else if (LicenseUtils.getLicenseLevel(context) == 2)
			showLicenseCheckDialog();
	}
}
