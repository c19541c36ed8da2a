/*
 * Click handler that dismisses the Dialog given at construction; the license dialog's tv1 view
 * uses it.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

class LicenseCloseListener implements View.OnClickListener {
	private final Dialog dialog;
	LicenseCloseListener(Dialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
