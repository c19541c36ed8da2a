/*
 * Emails the feedback typed into the dialog through the system share chooser, or shows a warning
 * if the text is too short. On click it reads the static FeedbackDialog.feedbackText. It builds a
 * subject from the app name, the version name, a variant marker, the device brand and model, and
 * the API level. It then starts an ACTION_SEND chooser and dismisses the dialog.
 */
package app.sell;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import packageinfo.PackageInfoLoader;

class FeedbackEmailListener implements View.OnClickListener {

    private final Context context;
    private final Dialog dialog;

    FeedbackEmailListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text must be longer than 50 characters: exactly 50 falls to the toast branch. In
        // that branch the dialog stays open, so the typed text is kept for another try.
        if (FeedbackDialog.feedbackText.length() > 50) {
            String subject = "";

            String version;
            try {
                // The version comes from the package info of the running app's own package.
                version = PackageInfoLoader.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the lookup fails the version is empty, and the subject is still sent with two
                // spaces in its place.
                version = "";
            }

            // "(F)" marks the full variant, "(L)" the lite one
            if (LicenseUtils.isSellVariant(context)) {
                // For example, app name "Net", version "2.1", brand "brandx", model "m1" and API
                // 30 give "Net 2.1 (F) brandx m1 (30)".
                subject += context.getResources().getString(R.string.PrefAppName);
                subject += " ";
                subject += version;
                subject += " (F) ";
                subject += Build.BRAND;
                subject += " ";
                subject += Build.MODEL;
                subject += " (";
                subject += Build.VERSION.SDK_INT;
                subject += ")";
            } else {
                subject += context.getResources().getString(R.string.PrefAppName);
                subject += " ";
                subject += version;
                subject += " (L) ";
                subject += Build.BRAND;
                subject += " ";
                subject += Build.MODEL;
                subject += " (";
                subject += Build.VERSION.SDK_INT;
                subject += ")";
            }

            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            emailIntent.setType("text/html");
            emailIntent.setType("plain/text");
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, FeedbackDialog.feedbackText);
            // The user picks the mail app in the chooser. The dialog is dismissed only after the
            // send intent has been started.
            context.startActivity(Intent.createChooser(emailIntent, "Email:"));

            dialog.dismiss();
        } else {
            Toast.makeText(context, R.string.SharedDialogFeedbackShort, Toast.LENGTH_LONG).show();
        }
    }
}
