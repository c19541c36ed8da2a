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
    final LocalActivities activities;

    ResetNetworkStatsClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.activities.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap cannot close it. Only Cancel or OK closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout._parent_linear);
        dialog.show();
        // Both groups come from _parent_linear and must exist there, or the addView calls below
        // throw.
        ViewGroup viewGroupTop = (ViewGroup) dialog.findViewById(R.id.viewGroupTop);
        ViewGroup viewGroupMiddle = (ViewGroup) dialog.findViewById(R.id.viewGroupMiddle);
        // Inflated with a null parent, so the root layout params of each part are dropped when it
        // is added.
        View titleView = LayoutInflater.from(this.activities.context).inflate(R.layout._dialog_part_title, null);
        viewGroupTop.addView(titleView);
        ((TextView) titleView.findViewById(R.id.tv)).setText(this.activities.context.getResources().getString(R.string.StatisticReset1));
        // The middle order is spacer, text, spacer, confirm text, spacer, then the buttons.
        viewGroupMiddle.addView(LayoutInflater.from(this.activities.context).inflate(R.layout._spacer_20, null));
        View messageView = LayoutInflater.from(this.activities.context).inflate(R.layout._dialog_part_text, null);
        viewGroupMiddle.addView(messageView);
        ((TextView) messageView.findViewById(R.id.tv)).setText(this.activities.context.getResources().getString(R.string.StatisticReset4));
        viewGroupMiddle.addView(LayoutInflater.from(this.activities.context).inflate(R.layout._spacer_20, null));
        View confirmView = LayoutInflater.from(this.activities.context).inflate(R.layout._dialog_part_text, null);
        viewGroupMiddle.addView(confirmView);
        ((TextView) confirmView.findViewById(R.id.tv)).setText(this.activities.context.getResources().getString(R.string.DialogConfirm));
        viewGroupMiddle.addView(LayoutInflater.from(this.activities.context).inflate(R.layout._spacer_20, null));
        View buttonsView = LayoutInflater.from(this.activities.context).inflate(R.layout._dialog_part_buttons, null);
        viewGroupMiddle.addView(buttonsView);
        TextView cancelButton = (TextView) buttonsView.findViewById(R.id.tv1);
        cancelButton.setText(R.string.SharedDialogCancel);
        cancelButton.setOnClickListener(new DismissNetworkResetDialogListener(this, dialog));
        ((TextView) buttonsView.findViewById(R.id.tv2)).setOnClickListener(new NoOpNetworkResetClickListener(this));
        TextView okButton = (TextView) buttonsView.findViewById(R.id.tv3);
        okButton.setText(R.string.SharedDialogOk);
        okButton.setOnClickListener(new ConfirmNetworkResetListener(this, dialog));
    }
}
