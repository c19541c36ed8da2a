package app.sell;

import android.view.View;
import android.widget.Toast;

class MenuDataYearListener2 implements View.OnClickListener {
    final LocalActivities activity;

    MenuDataYearListener2(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 365 is stored and reloaded only when isSellEnabled passes; otherwise MenuData is kept
        // and a long toast shows FullVersionText.
        if (LicenseUtils.isSellEnabled(activity.context)) {
            activity.prefsEditor.putInt("MenuData", 365);
            activity.prefsEditor.commit();
            activity.reloadWithProgress();
        } else {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.FullVersionText),
                    Toast.LENGTH_LONG).show();
        }
    }
}
