package app.sell;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import packageinfo.PackageInfoLoader;

class RateStoreListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;
	RateStoreListener(Context context, Dialog dialog)
	{
		this.context = context;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v)
	{
		// On NameNotFoundException this initial value is kept and appended to the URI as is.
		String tPackageName = "";
		try {
			tPackageName = PackageInfoLoader.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException ignored) {}
		if (LicenseUtils.getLicenseLevel(context) == 1) {
			final Uri marketUri = Uri.parse("market://details?id=" + tPackageName);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
			context.startActivity(goToMarket);
		}
		else if (LicenseUtils.getLicenseLevel(context) == 2) {
			Intent goToMarket = new Intent();
			goToMarket.setData(Uri.parse("samsungapps://ProductDetail/" + tPackageName));
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(goToMarket);
		}
		dialog.dismiss();
	}
}
