/*
 * Click handler that does nothing; set on the license dialog's tv2.
 */
package app.sell;

import android.view.View;

class LicenseNoOpListener implements View.OnClickListener {
	@Override
	public void onClick(View v)
	{
	
	}
}
