/*
 * Click handler that does nothing; set on the changelog dialog's tv2.
 */
package app.sell;

import android.view.View;

class ChangelogNoOpListener implements View.OnClickListener {
	@Override
	public void onClick(View v)
	{
	
	}
}
