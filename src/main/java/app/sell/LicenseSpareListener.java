/*
 * Empty click handler attached to the license dialog's hidden tv3.
 */
package app.sell;

import android.view.View;

class LicenseSpareListener implements View.OnClickListener {
	@Override
	public void onClick(View v)
	{
	
	}
}
