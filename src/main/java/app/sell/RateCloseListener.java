/*
 * Dismisses the Dialog given at construction when clicked; used by the rate dialog's tv1.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

class RateCloseListener implements View.OnClickListener {
	private final Dialog dialog;
	RateCloseListener(Dialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
