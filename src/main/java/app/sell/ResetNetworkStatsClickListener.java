/*
 * Tap handler that builds and shows a confirmation dialog with no title for resetting the network
 * statistics. The dialog is assembled at run time by inflating title, text, spacer and button
 * parts into two groups of a parent layout. Its three buttons get
 * DismissNetworkResetDialogListener, NoOpNetworkResetClickListener and
 * ConfirmNetworkResetListener, each given this object as owner so they can reach the activity.
 */
package app.sell;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Confirmation dialog that resets only the network statistics. Its layout matches
 * ResetStatsClickListener, with different body text.
 */
class ResetNetworkStatsClickListener implements View.OnClickListener {
    /**
     * Supplies the context for the dialog, the inflater and the resources; the child listeners
     * read it through their owner field.
     */
    final LocalActivities activities;

    ResetNetworkStatsClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every tap; none is kept between taps.
        Dialog dialog = new Dialog(this.activities.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap cannot close it. Only Cancel or OK closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout._parent_linear);
        // Shown first; the parts below are then added to the window that is already visible.
        dialog.show();
        // Both groups come from _parent_linear and must exist there, or the addView calls below
        // throw.
        ViewGroup viewGroup = (ViewGroup) dialog.findViewById(R.id.viewGroupTop);
        ViewGroup viewGroup2 = (ViewGroup) dialog.findViewById(R.id.viewGroupMiddle);
        // Inflated with a null parent, so the root layout params of each part are dropped when it
        // is added.
        View inflate = LayoutInflater.from(this.activities.context).inflate(R.layout._dialog_part_title, null);
        viewGroup.addView(inflate);
        ((TextView) inflate.findViewById(R.id.tv)).setText(this.activities.context.getResources().getString(R.string.StatisticReset1));
        // The middle order is spacer, text, spacer, confirm text, spacer, then the buttons.
        viewGroup2.addView(LayoutInflater.from(this.activities.context).inflate(R.layout._spacer_20, null));
        View inflate2 = LayoutInflater.from(this.activities.context).inflate(R.layout._dialog_part_text, null);
        viewGroup2.addView(inflate2);
        ((TextView) inflate2.findViewById(R.id.tv)).setText(this.activities.context.getResources().getString(R.string.StatisticReset4));
        viewGroup2.addView(LayoutInflater.from(this.activities.context).inflate(R.layout._spacer_20, null));
        View inflate3 = LayoutInflater.from(this.activities.context).inflate(R.layout._dialog_part_text, null);
        viewGroup2.addView(inflate3);
        ((TextView) inflate3.findViewById(R.id.tv)).setText(this.activities.context.getResources().getString(R.string.DialogConfirm));
        viewGroup2.addView(LayoutInflater.from(this.activities.context).inflate(R.layout._spacer_20, null));
        View inflate4 = LayoutInflater.from(this.activities.context).inflate(R.layout._dialog_part_buttons, null);
        viewGroup2.addView(inflate4);
        // tv1 becomes Cancel, which only dismisses the dialog.
        TextView textView = (TextView) inflate4.findViewById(R.id.tv1);
        textView.setText(R.string.SharedDialogCancel);
        textView.setOnClickListener(new DismissNetworkResetDialogListener(this, dialog));
        ((TextView) inflate4.findViewById(R.id.tv2)).setOnClickListener(new NoOpNetworkResetClickListener(this));
        // tv3 becomes OK, which recreates the network store.
        TextView textView2 = (TextView) inflate4.findViewById(R.id.tv3);
        textView2.setText(R.string.SharedDialogOk);
        // Cancel and OK both get the dialog so they can close it: OK cancels it and Cancel
        // dismisses it.
        textView2.setOnClickListener(new ConfirmNetworkResetListener(this, dialog));
    }
}
