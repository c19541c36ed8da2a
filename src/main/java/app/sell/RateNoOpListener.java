/*
 * Click handler that does nothing; set on the rate dialog's tv2.
 */
package app.sell;

import android.view.View;

class RateNoOpListener implements View.OnClickListener {
	@Override
	public void onClick(View v)
	{
	
	}
}
