/*
 * Empty click handler attached to the changelog dialog's hidden tv3.
 */
package app.sell;

import android.view.View;

class ChangelogSpareListener implements View.OnClickListener {
	@Override
	public void onClick(View v)
	{
	
	}
}
