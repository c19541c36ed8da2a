package app.sell;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PremiumStoreListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;
	PremiumStoreListener(Context context, Dialog dialog)
	{
		this.context = context;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v)
	{
		// 1: Google Play build, 2: Samsung Apps build
		if (LicenseUtils.getLicenseLevel(context) == 1) {
			final Uri marketUri = Uri.parse("market://details?id=msd.n2g.n3g.sell");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
			context.startActivity(goToMarket);
		}
		else if (LicenseUtils.getLicenseLevel(context) == 2) {
			Intent goToMarket = new Intent();
			goToMarket.setData(Uri.parse("samsungapps://ProductDetail/msd.n2g.n3g.sell.samsung"));
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(goToMarket);
		}
		// Reached after either branch; if startActivity throws, the exception propagates and the
		// dialog stays open.
		dialog.dismiss();
	}
}
