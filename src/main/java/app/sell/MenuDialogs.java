/*
 * Builds and shows the app's menu dialogs for changelog, feedback, premium, rating and license
 * text, and starts share, website and store-search intents. Each dialog method creates an
 * untitled, non-cancelable Dialog over a parent layout and shows it. It then inflates title,
 * spacer, text and button-row parts into the view groups found there. In the button row, tv1 is
 * labelled Close and gets a listener holding the dialog, and tv2 gets a listener that does
 * nothing. tv3 is either hidden or wired to a send or store action. Every public method catches
 * Exception, so exceptions thrown inside never reach the caller.
 */
package app.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import packageinfo.PackageInfoLoader;

/**
 * All its methods are static and work only through the Context passed in. Creating and showing a
 * Dialog needs a Context that can host a window, such as an Activity; if show() throws, the catch
 * block ends the method with nothing displayed.
 */
@SuppressLint("Registered")
public class MenuDialogs extends Activity {
	static String tag = "";

	/**
	 * Shows the changelog text under its title with a single visible Close control. Inside the try
	 * block, the window is set up and shown first. The title then goes into viewGroupTop, and a
	 * spacer, the text, a spacer and the button row go into viewGroupMiddle, stacked in the order
	 * they are added.
	 */
	public static void showChangelog(Context context) {
		try {
			Dialog dialog = new Dialog(context);
			// requestWindowFeature must run before setContentView; Android throws if a feature is
			// requested after content is set, and the catch would then end the method.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// With cancelable off, the back key and outside taps do not dismiss the dialog, so it
			// closes through a button listener that calls dismiss.
			dialog.setCancelable(false);
			dialog.setContentView(R.layout._parent_linear);
			// The dialog is shown before its parts exist; views added to the groups after show()
			// appear on the next layout pass.
			dialog.show();
			// Both ids must be present in _parent_linear; otherwise findViewById returns null and
			// the first addView on it throws.
			final ViewGroup viewGroupTop = (ViewGroup) dialog.findViewById(R.id.viewGroupTop);
			final ViewGroup viewGroupMiddle = (ViewGroup) dialog.findViewById(R.id.viewGroupMiddle);
			final View titleView;
			View spacerView;
			View dialPartView;
			TextView dialPartTV;
			View dialPartButtonsView;
			// Inflating with a null root returns the part's own root view and ignores its layout_
			// attributes; addView then gives it the group's default layout params.
			titleView = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
			viewGroupTop.addView(titleView);
			// The title and text parts both expose their text as R.id.tv, so dialPartTV is
			// reassigned to each new part's TextView in turn.
			dialPartTV = titleView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.SharedMenuChangelog));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LocalChangeLog));
			// The changelog body is set to left gravity; the spacer inflated on the same line then
			// separates the text from the button row.
			dialPartTV.setGravity(Gravity.LEFT);				spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			// _dialog_part_buttons supplies the views tv1, tv2, tv3, vw1 and vw2 that are looked
			// up below.
			dialPartButtonsView = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
			viewGroupMiddle.addView(dialPartButtonsView);
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv1);
			// setText with a resource id resolves the string through the view's own context.
			dialPartTV.setText(R.string.SharedDialogClose);
			dialPartTV.setOnClickListener(new ChangelogCloseListener(dialog));
			// tv2 keeps whatever text the layout gives it and receives a listener that does
			// nothing on click.
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv2);
			dialPartTV.setOnClickListener(new ChangelogNoOpListener());
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv3);
			// GONE removes tv3 from layout and from touch handling, so the listener set next does
			// not fire while it stays hidden.
			dialPartTV.setVisibility(View.GONE);
			dialPartTV.setOnClickListener(new ChangelogSpareListener());
			// vw1 and vw2 are hidden here as in showLicense; showFeedback, showPremium and
			// showRate leave all five row views visible.
			dialPartButtonsView.findViewById(R.id.vw1).setVisibility(View.GONE);
			dialPartButtonsView.findViewById(R.id.vw2).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	/**
	 * Same skeleton as showChangelog, with a multi-line edit field inserted between the message
	 * and the buttons. tv3 stays visible as a Send control wired to FeedbackEmailListener.
	 */
	public static void showFeedback(Context context) {
		try {
			Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout._parent_linear);
			dialog.show();
			final ViewGroup viewGroupTop = (ViewGroup) dialog.findViewById(R.id.viewGroupTop);
			final ViewGroup viewGroupMiddle = (ViewGroup) dialog.findViewById(R.id.viewGroupMiddle);
			final View titleView;
			View spacerView;
			View dialPartView;
			TextView dialPartTV;
			View dialPartEditTextMultilineView;
			EditText dialPartET;
			View dialPartButtonsView;
			titleView = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
			viewGroupTop.addView(titleView);
			dialPartTV = titleView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.SharedMenuFeedback));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.SharedDialogFeedback));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			// The multi-line edit part exposes its field as R.id.et.
			dialPartEditTextMultilineView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text_edit_textmultiline, null);
			viewGroupMiddle.addView(dialPartEditTextMultilineView);
			dialPartET = dialPartEditTextMultilineView.findViewById(R.id.et);
			// setSelection(length) puts the cursor after any text the layout pre-fills; with no
			// text the length is 0 and the cursor sits at the start.
			dialPartET.setSelection(dialPartET.getText().length());
			// The watcher is constructed with the same field it watches.
			dialPartET.addTextChangedListener(new FeedbackTextWatcher(dialPartET));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			dialPartButtonsView = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
			viewGroupMiddle.addView(dialPartButtonsView);
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv1);
			dialPartTV.setText(R.string.SharedDialogClose);
			dialPartTV.setOnClickListener(new FeedbackCloseListener(dialog));
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv2);
			dialPartTV.setOnClickListener(new FeedbackNoOpListener());
			// tv3 stays visible here and vw1 and vw2 are not hidden, so the row shows three
			// controls.
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv3);
			dialPartTV.setText(R.string.SharedDialogSend);
			// FeedbackEmailListener is given both the Context and the dialog it belongs to.
			dialPartTV.setOnClickListener(new FeedbackEmailListener(context, dialog));
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the premium offer with Close on tv1 and Continue on tv3. PremiumStoreListener opens a
	 * store page chosen by license level and then dismisses the dialog.
	 */
	public static void showPremium(Context context) {
		try {
			Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout._parent_linear);
			dialog.show();
			final ViewGroup viewGroupTop = (ViewGroup) dialog.findViewById(R.id.viewGroupTop);
			final ViewGroup viewGroupMiddle = (ViewGroup) dialog.findViewById(R.id.viewGroupMiddle);
			final View titleView;
			View spacerView;
			View dialPartView;
			TextView dialPartTV;
			View dialPartButtonsView;
			titleView = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
			viewGroupTop.addView(titleView);
			dialPartTV = titleView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.SharedMenuPremium));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.SharedDialogPremium));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			dialPartButtonsView = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
			viewGroupMiddle.addView(dialPartButtonsView);
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv1);
			dialPartTV.setText(R.string.SharedDialogClose);
			dialPartTV.setOnClickListener(new PremiumCloseListener(dialog));
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv2);
			dialPartTV.setOnClickListener(new PremiumNoOpListener());
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv3);
			dialPartTV.setText(R.string.SharedDialogContinue);
			dialPartTV.setOnClickListener(new PremiumStoreListener(context, dialog));
		} catch (Exception e) {
		}
	}
	/**
	 * Same layout as showPremium but with the rate title and message. tv3's RateStoreListener
	 * opens this app's own store listing by package name before dismissing.
	 */
	public static void showRate(Context context) {
		try {
			Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout._parent_linear);
			dialog.show();
			final ViewGroup viewGroupTop = (ViewGroup) dialog.findViewById(R.id.viewGroupTop);
			final ViewGroup viewGroupMiddle = (ViewGroup) dialog.findViewById(R.id.viewGroupMiddle);
			final View titleView;
			View spacerView;
			View dialPartView;
			TextView dialPartTV;
			View dialPartButtonsView;
			titleView = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
			viewGroupTop.addView(titleView);
			dialPartTV = titleView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.SharedMenuRate));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.SharedDialogRate));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			dialPartButtonsView = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
			viewGroupMiddle.addView(dialPartButtonsView);
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv1);
			dialPartTV.setText(R.string.SharedDialogClose);
			dialPartTV.setOnClickListener(new RateCloseListener(dialog));
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv2);
			dialPartTV.setOnClickListener(new RateNoOpListener());
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv3);
			dialPartTV.setText(R.string.SharedDialogContinue);
			dialPartTV.setOnClickListener(new RateStoreListener(context, dialog));
		} catch (Exception e) {
			// Unlike the other dialog methods, failures here are logged under the tag MenuRate;
			// e.toString() gives the exception class and its message.
			Log.e("MenuRate", e.toString());
		}
	}

	/**
	 * Offers a share chooser with the app name as subject, and a share string followed by a store
	 * details link for this package as the text. The intent is started only when getLicenseLevel
	 * returns 1; for any other level the method returns without doing anything.
	 */
	public static void shareApp(Context context) {
		try {
			// If PackageInfoLoader throws NameNotFoundException, the package name keeps its
			// initial value and the link is built with it; other exceptions fall to the outer
			// catch.
			String tPackageName = "";
			try {
				tPackageName = PackageInfoLoader.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).packageName;
			} catch (PackageManager.NameNotFoundException ignored) {}
			Intent intent;
			// sharing is only offered for the Google Play build
			if (LicenseUtils.getLicenseLevel(context) == 1) {
				intent = new Intent(Intent.ACTION_SEND);
				// The text/plain type lets any app that accepts plain text appear in the chooser.
				intent.setType("text/plain");
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.PrefAppName));
				intent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(R.string.PrefShareIt3) + " https://play.google.com/store/apps/details?id=" + tPackageName);
				// createChooser wraps the send intent so the system picker is shown each time
				// instead of a remembered default app.
				context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.PrefAppName)));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Opens a fixed web address with ACTION_VIEW; if no app can handle it, startActivity throws
	 * ActivityNotFoundException, which the catch absorbs.
	 */
	public static void openWebsite(Context context) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps-developer.example/")));
		} catch (Exception ignored) {}
	}

	public static void openMarketSearch(Context context) {
		try {
			final Uri marketUri = Uri.parse("market://search?q=pub:Example Developer");
			context.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
		} catch (Exception ignored) {}
	}

	/**
	 * Shows the license text in _parent_relative, which adds viewGroupBottom for the buttons.
	 * viewGroupMiddle receives a spacer_20 and then sixteen text parts in eight pairs. Strings 1,
	 * 3, 5 up to 15 are white and 2, 4, 6 up to 16 are androidGrey03, with a spacer_10 between
	 * consecutive pairs, seven in all. For example, LicenseAgreement1 appears in white and
	 * LicenseAgreement2 in grey, then a spacer_10 comes before 3 and 4.
	 */
	public static void showLicense(Context context) {
		try {
			Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout._parent_relative);
			dialog.show();
			final ViewGroup viewGroupTop = (ViewGroup) dialog.findViewById(R.id.viewGroupTop);
			final ViewGroup viewGroupMiddle = (ViewGroup) dialog.findViewById(R.id.viewGroupMiddle);
			// Unlike the linear parent, this layout must also define viewGroupBottom, or the first
			// addView to it throws.
			final ViewGroup viewGroupBottom = (ViewGroup) dialog.findViewById(R.id.viewGroupBottom);
			final View titleView;
			View spacerView;
			View dialPartView;
			TextView dialPartTV;
			View dialPartButtonsView;
			titleView = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
			viewGroupTop.addView(titleView);
			dialPartTV = titleView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreementA));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement1));
			// getColor(int) resolves the color resource against the context's resources; each
			// white line is followed by a grey one in the same pair.
			dialPartTV.setTextColor(context.getResources().getColor(R.color.white));
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement2));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.androidGrey03));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_10, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement3));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.white));
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement4));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.androidGrey03));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_10, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement5));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.white));
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement6));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.androidGrey03));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_10, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement7));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.white));
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement8));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.androidGrey03));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_10, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement9));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.white));
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement10));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.androidGrey03));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_10, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement11));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.white));
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement12));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.androidGrey03));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_10, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement13));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.white));
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement14));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.androidGrey03));
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_10, null);
			viewGroupMiddle.addView(spacerView);
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement15));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.white));
			dialPartView = LayoutInflater.from(context).inflate(R.layout._dialog_part_text, null);
			viewGroupMiddle.addView(dialPartView);
			dialPartTV = dialPartView.findViewById(R.id.tv);
			dialPartTV.setText(context.getResources().getString(R.string.LicenseAgreement16));
			dialPartTV.setTextColor(context.getResources().getColor(R.color.androidGrey03));
			// The spacer and button row go into viewGroupBottom rather than viewGroupMiddle, so
			// the buttons sit in their own group apart from the license text; _parent_relative
			// decides where that group is placed.
			spacerView = LayoutInflater.from(context).inflate(R.layout._spacer_20, null);
			viewGroupBottom.addView(spacerView);
			dialPartButtonsView = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
			viewGroupBottom.addView(dialPartButtonsView);
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv1);
			dialPartTV.setText(R.string.SharedDialogClose);
			// From here the row is set up as in showChangelog: Close on tv1, a do-nothing tv2, and
			// tv3, vw1 and vw2 hidden.
			dialPartTV.setOnClickListener(new LicenseCloseListener(dialog));
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv2);
			dialPartTV.setOnClickListener(new LicenseNoOpListener());
			dialPartTV = dialPartButtonsView.findViewById(R.id.tv3);
			dialPartTV.setVisibility(View.GONE);
			dialPartTV.setOnClickListener(new LicenseSpareListener());
			dialPartButtonsView.findViewById(R.id.vw1).setVisibility(View.GONE);
			dialPartButtonsView.findViewById(R.id.vw2).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}
}
