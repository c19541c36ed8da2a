/*
 * Click handler that dismisses the Dialog given at construction; the feedback dialog's tv1 view
 * uses it.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

class FeedbackCloseListener implements View.OnClickListener {
	private final Dialog dialog;
	FeedbackCloseListener(Dialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
