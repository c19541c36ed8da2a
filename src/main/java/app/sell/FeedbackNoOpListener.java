/*
 * Click handler that does nothing; set on the feedback dialog's tv2.
 */
package app.sell;

import android.view.View;

class FeedbackNoOpListener implements View.OnClickListener {
	@Override
	public void onClick(View v)
	{
	
	}
}
