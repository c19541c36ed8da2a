/*
 * Builds and shows a settings dialog, one per click, in which each mobile network type has a row
 * for picking a display color. The stored int "InformationLevel" picks the row set. At 1, which is
 * also the fallback when nothing is stored, there are four grouped rows: 2G, 3G, 4G and CDMA. Any
 * other value gives fourteen rows, one per technology from GPRS to EVDO B. Each row reads its own
 * "iconColor..." int, sets its inner LinearLayout's background to match, and passes this listener
 * plus that LinearLayout to a row-specific click listener. The Cancel, Reset and OK listeners each
 * get this listener and the dialog.
 */
package app.sell;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds only the activity it was built with. The dialog, rows and buttons are locals of onClick,
 * so each click builds a new dialog whose rows re-read the preferences at that moment.
 */
class NetworkColorDialogListener implements View.OnClickListener {

	/**
	 * Source of context, prefs, getBaseContext() and getResources() for everything below. The
	 * field is final and package-private, and the listener classes are used without imports, so
	 * they sit in this package and, given this object, can reach the same activity.
	 */
	final LocalActivities activity;
	
	/**
	 * There is no null check. A null activity fails later, with a NullPointerException at the
	 * first activity.context read inside onClick.
	 */
	NetworkColorDialogListener(LocalActivities activity) { this.activity = activity; }

	/**
	 * The clicked view v is never read, so the dialog's content depends only on the activity's
	 * preferences at click time. The steps run in order: window setup, title, the row set chosen
	 * by InformationLevel, then the button bar.
	 */
	@Override
	public void onClick(View v) {
		
		/*==========================================
		 * Create the dialog
		 *==========================================*/
		final Dialog dialog = new Dialog(activity.context);
		// Must come before setContentView. The framework throws an AndroidRuntimeException if
		// window features are requested after content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and taps outside do not close this dialog. It stays open until code holding it
        // dismisses it, and the three button listeners below are the ones handed it.
        dialog.setCancelable(false);
        // The three lookups below need this layout to hold viewGroupTop, viewGroupMiddle and
        // viewGroupBottom. A missing id yields null, and the first addView on it throws a
        // NullPointerException.
        dialog.setContentView(R.layout._parent_relative);
		// All the code below runs in this same click callback on the UI thread. The rows and
		// buttons added after show() are therefore in place before the dialog's first layout and
		// draw pass.
		dialog.show();
				
		// Each cast assumes its id names a ViewGroup subclass. Any other view type fails here with
		// a ClassCastException.
		final ViewGroup vgTop = (ViewGroup)dialog.findViewById(R.id.viewGroupTop);	
		final ViewGroup vgMiddle = (ViewGroup)dialog.findViewById(R.id.viewGroupMiddle);
		final ViewGroup vgBottom = (ViewGroup)dialog.findViewById(R.id.viewGroupBottom);
		
		// Inflated with a null root, so layout_ attributes on the inflated root element do not
		// become LayoutParams, and addView gives the view its group's defaults. Every inflate in
		// this method works the same way.
		final View title = LayoutInflater.from(activity.context).inflate(R.layout._dialog_part_title, null);
		vgTop.addView(title);
		((TextView)title.findViewById(R.id.tv)).setText(activity.context.getResources().getString(R.string.settingsCC));
		
		// One _spacer_20 opens the middle group and another opens the bottom group, framing the
		// list. Between rows a _spacer_02 is used instead.
		View spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_20, null);
		vgMiddle.addView(spacer);
		
		// Both 1 and an absent key take this branch, and any other stored value, such as 0 or 2,
		// takes the else branch. The middle group ends with 1 + 4 rows + 3 spacers = 8 children
		// here, or 1 + 14 + 13 = 28 in the else branch. Both branches read "iconColorCDMA".
		if (activity.prefs.getInt("InformationLevel", 1)==1){
			
			// Rows are inflated through activity.getBaseContext(), while the title, spacers and
			// buttons use activity.context. The row layout must hold ll as a LinearLayout and tv1
			// and tv2 as TextViews, or the casts below throw.
			View networkColor2G = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColor2G);
			// ll is the row's swatch: its background is the only place the stored color is shown,
			// and it is the view the row's click listener receives.
			LinearLayout llC2G = (LinearLayout)networkColor2G.findViewById(R.id.ll);
			// Maps the stored int to a drawable: 0 black, 2 blue, 3 green2, 4 green, 5 orange, 6
			// purple, 7 red, 8 yellow. A value of 1, a negative or anything above 8 matches no
			// branch, so ll keeps its layout background. The key is read again for each
			// comparison. With nothing stored every read returns 8, only the last test passes, and
			// the swatch becomes ab_yellow.
			if (activity.prefs.getInt("iconColor2G", 8)==0) llC2G.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColor2G", 8)==2) llC2G.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColor2G", 8)==3) llC2G.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColor2G", 8)==4) llC2G.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColor2G", 8)==5) llC2G.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColor2G", 8)==6) llC2G.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColor2G", 8)==7) llC2G.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColor2G", 8)==8) llC2G.setBackgroundResource(R.drawable.ab_yellow);
			// tv1 is the label: the localized ColorFor string, then a fixed suffix such as " 2G".
			// The network name is appended in code and is not translated.
			TextView tv1C2G = (TextView)networkColor2G.findViewById(R.id.tv1);
			tv1C2G.setText(activity.getResources().getString(R.string.ColorFor)+" 2G");
            // Both text lines are colored white in code, which replaces whatever text color the
            // shared row layout declares.
            tv1C2G.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2C2G = (TextView)networkColor2G.findViewById(R.id.tv2);
			tv2C2G.setText(activity.getResources().getString(R.string.PickColor));
            tv2C2G.setTextColor(activity.getResources().getColor(R.color.white));
			// The 2G listener gets this object and llC2G, so it holds both the row's swatch and,
			// through activity, the preferences. Every row below is paired with its own listener
			// class in the same way.
			networkColor2G.setOnClickListener(new IconColor2GClickListener(this, llC2G));
			
			// A new spacer is inflated each time. A View can have only one parent, so adding the
			// earlier spacer again would throw an IllegalStateException.
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// 3G row. Its fallback is 3, which the chain below maps to ab_green2.
			View networkColor3G = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColor3G);
			LinearLayout llC3G = (LinearLayout)networkColor3G.findViewById(R.id.ll);
			if (activity.prefs.getInt("iconColor3G", 3)==0) llC3G.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColor3G", 3)==2) llC3G.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColor3G", 3)==3) llC3G.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColor3G", 3)==4) llC3G.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColor3G", 3)==5) llC3G.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColor3G", 3)==6) llC3G.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColor3G", 3)==7) llC3G.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColor3G", 3)==8) llC3G.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1C3G = (TextView)networkColor3G.findViewById(R.id.tv1);
			tv1C3G.setText(activity.getResources().getString(R.string.ColorFor)+" 3G");
            tv1C3G.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2C3G = (TextView)networkColor3G.findViewById(R.id.tv2);
			tv2C3G.setText(activity.getResources().getString(R.string.PickColor));
            tv2C3G.setTextColor(activity.getResources().getColor(R.color.white));
			// The 3G listener gets llC3G, not the 2G swatch, so each listener holds only its own
			// row's view.
			networkColor3G.setOnClickListener(new IconColor3GClickListener(this, llC3G));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// 4G row. Its fallback is 7, which maps to ab_red.
			View networkColor4G = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColor4G);
			LinearLayout llC4G = (LinearLayout)networkColor4G.findViewById(R.id.ll);
			if (activity.prefs.getInt("iconColor4G", 7)==0) llC4G.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColor4G", 7)==2) llC4G.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColor4G", 7)==3) llC4G.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColor4G", 7)==4) llC4G.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColor4G", 7)==5) llC4G.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColor4G", 7)==6) llC4G.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColor4G", 7)==7) llC4G.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColor4G", 7)==8) llC4G.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1C4G = (TextView)networkColor4G.findViewById(R.id.tv1);
			tv1C4G.setText(activity.getResources().getString(R.string.ColorFor)+" 4G");
            tv1C4G.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2C4G = (TextView)networkColor4G.findViewById(R.id.tv2);
			tv2C4G.setText(activity.getResources().getString(R.string.PickColor));
            tv2C4G.setTextColor(activity.getResources().getColor(R.color.white));
			// Same pairing as the rows above, with IconColor4GClickListener and the 4G swatch.
			networkColor4G.setOnClickListener(new IconColor4GClickListener(this, llC4G));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// Last grouped row. No _spacer_02 follows it; the next spacer is the _spacer_20 at the
			// top of the bottom group.
			View networkColorCDMA = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorCDMA);
			LinearLayout llCCDMA = (LinearLayout)networkColorCDMA.findViewById(R.id.ll);
			// The CDMA fallback is 2, which maps to ab_blue. The key and fallback match the CDMA
			// row in the long list, so a given stored value shows the same swatch in both.
			if (activity.prefs.getInt("iconColorCDMA", 2)==0) llCCDMA.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==2) llCCDMA.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==3) llCCDMA.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==4) llCCDMA.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==5) llCCDMA.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==6) llCCDMA.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==7) llCCDMA.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==8) llCCDMA.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CCDMA = (TextView)networkColorCDMA.findViewById(R.id.tv1);
			tv1CCDMA.setText(activity.getResources().getString(R.string.ColorFor)+" CDMA");
            tv1CCDMA.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CCDMA = (TextView)networkColorCDMA.findViewById(R.id.tv2);
			tv2CCDMA.setText(activity.getResources().getString(R.string.PickColor));
            tv2CCDMA.setTextColor(activity.getResources().getColor(R.color.white));
			// This row reads the same "iconColorCDMA" key and default 2 as the CDMA row in the
			// full list, and its clicks go to the same IconColorCdmaClickListener.
			networkColorCDMA.setOnClickListener(new IconColorCdmaClickListener(this, llCCDMA));
			
		}
		else{
			
			// GPRS opens the long list: GPRS, EDGE, UMTS, HSPA, HSDPA, HSUPA, EHRPD, HSPAP, LTE,
			// CDMA, 1xRTT, EVDO 0, EVDO A, EVDO B. Each reads its own key, and apart from CDMA
			// none of those keys is read by the grouped rows.
			View networkColorGPRS = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorGPRS);
			LinearLayout llCGPRS = (LinearLayout)networkColorGPRS.findViewById(R.id.ll);
			// GPRS falls back to 8 (ab_yellow), the same fallback as the grouped 2G row.
			if (activity.prefs.getInt("iconColorGPRS", 8)==0) llCGPRS.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorGPRS", 8)==2) llCGPRS.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorGPRS", 8)==3) llCGPRS.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorGPRS", 8)==4) llCGPRS.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorGPRS", 8)==5) llCGPRS.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorGPRS", 8)==6) llCGPRS.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorGPRS", 8)==7) llCGPRS.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorGPRS", 8)==8) llCGPRS.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CGPRS = (TextView)networkColorGPRS.findViewById(R.id.tv1);
			tv1CGPRS.setText(activity.getResources().getString(R.string.ColorFor)+" GPRS");
            tv1CGPRS.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CGPRS = (TextView)networkColorGPRS.findViewById(R.id.tv2);
			tv2CGPRS.setText(activity.getResources().getString(R.string.PickColor));
            tv2CGPRS.setTextColor(activity.getResources().getColor(R.color.white));
			// GPRS row pairing, the same pattern as the grouped rows: this object plus this row's
			// swatch.
			networkColorGPRS.setOnClickListener(new IconColorGprsClickListener(this, llCGPRS));
			
			// Spacers go only between rows, so fourteen rows get thirteen of them.
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// EDGE row, built exactly like GPRS.
			View networkColorEDGE = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorEDGE);
			LinearLayout llCEDGE = (LinearLayout)networkColorEDGE.findViewById(R.id.ll);
			// EDGE also falls back to 8, giving ab_yellow when nothing is stored.
			if (activity.prefs.getInt("iconColorEDGE", 8)==0) llCEDGE.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorEDGE", 8)==2) llCEDGE.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorEDGE", 8)==3) llCEDGE.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorEDGE", 8)==4) llCEDGE.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorEDGE", 8)==5) llCEDGE.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorEDGE", 8)==6) llCEDGE.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorEDGE", 8)==7) llCEDGE.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorEDGE", 8)==8) llCEDGE.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CEdge = (TextView)networkColorEDGE.findViewById(R.id.tv1);
			tv1CEdge.setText(activity.getResources().getString(R.string.ColorFor)+" EDGE");
            tv1CEdge.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CEdge = (TextView)networkColorEDGE.findViewById(R.id.tv2);
			tv2CEdge.setText(activity.getResources().getString(R.string.PickColor));
            tv2CEdge.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorEDGE.setOnClickListener(new IconColorEdgeClickListener(this, llCEDGE));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// UMTS row. It and the next four rows fall back to 3 (ab_green2), the grouped 3G
			// fallback.
			View networkColorUMTS = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorUMTS);
			LinearLayout llCUMTS = (LinearLayout)networkColorUMTS.findViewById(R.id.ll);
			// With nothing stored, the read returns 3 and the third test picks ab_green2.
			if (activity.prefs.getInt("iconColorUMTS", 3)==0) llCUMTS.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorUMTS", 3)==2) llCUMTS.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorUMTS", 3)==3) llCUMTS.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorUMTS", 3)==4) llCUMTS.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorUMTS", 3)==5) llCUMTS.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorUMTS", 3)==6) llCUMTS.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorUMTS", 3)==7) llCUMTS.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorUMTS", 3)==8) llCUMTS.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CUMTS = (TextView)networkColorUMTS.findViewById(R.id.tv1);
			tv1CUMTS.setText(activity.getResources().getString(R.string.ColorFor)+" UMTS");
            tv1CUMTS.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CUMTS = (TextView)networkColorUMTS.findViewById(R.id.tv2);
			tv2CUMTS.setText(activity.getResources().getString(R.string.PickColor));
            tv2CUMTS.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorUMTS.setOnClickListener(new IconColorUmtsClickListener(this, llCUMTS));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// HSPA row. Its key is "iconColorHSPA", distinct from the "iconColorHSPAP" key used
			// further down.
			View networkColorHSPA = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorHSPA);
			LinearLayout llCHSPA = (LinearLayout)networkColorHSPA.findViewById(R.id.ll);
			// HSPA falls back to 3, giving ab_green2.
			if (activity.prefs.getInt("iconColorHSPA", 3)==0) llCHSPA.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorHSPA", 3)==2) llCHSPA.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorHSPA", 3)==3) llCHSPA.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorHSPA", 3)==4) llCHSPA.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorHSPA", 3)==5) llCHSPA.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorHSPA", 3)==6) llCHSPA.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorHSPA", 3)==7) llCHSPA.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorHSPA", 3)==8) llCHSPA.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CHSPA = (TextView)networkColorHSPA.findViewById(R.id.tv1);
			tv1CHSPA.setText(activity.getResources().getString(R.string.ColorFor)+" HSPA");
            tv1CHSPA.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CHSPA = (TextView)networkColorHSPA.findViewById(R.id.tv2);
			tv2CHSPA.setText(activity.getResources().getString(R.string.PickColor));
            tv2CHSPA.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorHSPA.setOnClickListener(new IconColorHspaClickListener(this, llCHSPA));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// HSDPA row, with fallback 3.
			View networkColorHSDPA = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorHSDPA);
			LinearLayout llCHSDPA = (LinearLayout)networkColorHSDPA.findViewById(R.id.ll);
			if (activity.prefs.getInt("iconColorHSDPA", 3)==0) llCHSDPA.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorHSDPA", 3)==2) llCHSDPA.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorHSDPA", 3)==3) llCHSDPA.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorHSDPA", 3)==4) llCHSDPA.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorHSDPA", 3)==5) llCHSDPA.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorHSDPA", 3)==6) llCHSDPA.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorHSDPA", 3)==7) llCHSDPA.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorHSDPA", 3)==8) llCHSDPA.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CHSDPA = (TextView)networkColorHSDPA.findViewById(R.id.tv1);
			tv1CHSDPA.setText(activity.getResources().getString(R.string.ColorFor)+" HSDPA");
            tv1CHSDPA.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CHSDPA = (TextView)networkColorHSDPA.findViewById(R.id.tv2);
			tv2CHSDPA.setText(activity.getResources().getString(R.string.PickColor));
            tv2CHSDPA.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorHSDPA.setOnClickListener(new IconColorHsdpaClickListener(this, llCHSDPA));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// HSUPA row, with fallback 3.
			View networkColorHSUPA = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorHSUPA);
			LinearLayout llCHSUPA = (LinearLayout)networkColorHSUPA.findViewById(R.id.ll);
			if (activity.prefs.getInt("iconColorHSUPA", 3)==0) llCHSUPA.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorHSUPA", 3)==2) llCHSUPA.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorHSUPA", 3)==3) llCHSUPA.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorHSUPA", 3)==4) llCHSUPA.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorHSUPA", 3)==5) llCHSUPA.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorHSUPA", 3)==6) llCHSUPA.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorHSUPA", 3)==7) llCHSUPA.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorHSUPA", 3)==8) llCHSUPA.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CHSUPA = (TextView)networkColorHSUPA.findViewById(R.id.tv1);
			tv1CHSUPA.setText(activity.getResources().getString(R.string.ColorFor)+" HSUPA");
            tv1CHSUPA.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CHSUPA = (TextView)networkColorHSUPA.findViewById(R.id.tv2);
			tv2CHSUPA.setText(activity.getResources().getString(R.string.PickColor));
            tv2CHSUPA.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorHSUPA.setOnClickListener(new IconColorHsupaClickListener(this, llCHSUPA));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// EHRPD row, the last of the rows that fall back to 3.
			View networkColorEHRPD = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorEHRPD);
			LinearLayout llCEHRPD = (LinearLayout)networkColorEHRPD.findViewById(R.id.ll);
			if (activity.prefs.getInt("iconColorEHRPD", 3)==0) llCEHRPD.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorEHRPD", 3)==2) llCEHRPD.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorEHRPD", 3)==3) llCEHRPD.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorEHRPD", 3)==4) llCEHRPD.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorEHRPD", 3)==5) llCEHRPD.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorEHRPD", 3)==6) llCEHRPD.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorEHRPD", 3)==7) llCEHRPD.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorEHRPD", 3)==8) llCEHRPD.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CEHRPD = (TextView)networkColorEHRPD.findViewById(R.id.tv1);
			tv1CEHRPD.setText(activity.getResources().getString(R.string.ColorFor)+" EHRPD");
            tv1CEHRPD.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CEHRPD = (TextView)networkColorEHRPD.findViewById(R.id.tv2);
			tv2CEHRPD.setText(activity.getResources().getString(R.string.PickColor));
            tv2CEHRPD.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorEHRPD.setOnClickListener(new IconColorEhrpdClickListener(this, llCEHRPD));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// HSPAP row. It and LTE fall back to 7 (ab_red), the grouped 4G fallback.
			View networkColorHSPAP = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorHSPAP);
			LinearLayout llCHSPAP = (LinearLayout)networkColorHSPAP.findViewById(R.id.ll);
			// With nothing stored, 7 fails the first six tests and matches the ab_red branch.
			if (activity.prefs.getInt("iconColorHSPAP", 7)==0) llCHSPAP.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorHSPAP", 7)==2) llCHSPAP.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorHSPAP", 7)==3) llCHSPAP.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorHSPAP", 7)==4) llCHSPAP.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorHSPAP", 7)==5) llCHSPAP.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorHSPAP", 7)==6) llCHSPAP.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorHSPAP", 7)==7) llCHSPAP.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorHSPAP", 7)==8) llCHSPAP.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1HSPAP = (TextView)networkColorHSPAP.findViewById(R.id.tv1);
			// The label suffix is " HSPAP", built from the same ColorFor string as every other
			// row.
			tv1HSPAP.setText(activity.getResources().getString(R.string.ColorFor)+" HSPAP");
            tv1HSPAP.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2HSPAP = (TextView)networkColorHSPAP.findViewById(R.id.tv2);
			tv2HSPAP.setText(activity.getResources().getString(R.string.PickColor));
            tv2HSPAP.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorHSPAP.setOnClickListener(new IconColorHspapClickListener(this, llCHSPAP));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// LTE row, with fallback 7.
			View networkColorLTE = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorLTE);
			LinearLayout llCLTE = (LinearLayout)networkColorLTE.findViewById(R.id.ll);
			if (activity.prefs.getInt("iconColorLTE", 7)==0) llCLTE.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorLTE", 7)==2) llCLTE.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorLTE", 7)==3) llCLTE.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorLTE", 7)==4) llCLTE.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorLTE", 7)==5) llCLTE.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorLTE", 7)==6) llCLTE.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorLTE", 7)==7) llCLTE.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorLTE", 7)==8) llCLTE.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CLTE = (TextView)networkColorLTE.findViewById(R.id.tv1);
			tv1CLTE.setText(activity.getResources().getString(R.string.ColorFor)+" LTE");
            tv1CLTE.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CLTE = (TextView)networkColorLTE.findViewById(R.id.tv2);
			tv2CLTE.setText(activity.getResources().getString(R.string.PickColor));
            tv2CLTE.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorLTE.setOnClickListener(new IconColorLteClickListener(this, llCLTE));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// CDMA row of the long list. It is inflated separately from the grouped CDMA row
			// because only one branch runs per click.
			View networkColorCDMA = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorCDMA);
			LinearLayout llCCDMA = (LinearLayout)networkColorCDMA.findViewById(R.id.ll);
			// The CDMA key and fallback 2 match the grouped row's, so both lists show ab_blue for
			// CDMA until another value is stored.
			if (activity.prefs.getInt("iconColorCDMA", 2)==0) llCCDMA.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==2) llCCDMA.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==3) llCCDMA.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==4) llCCDMA.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==5) llCCDMA.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==6) llCCDMA.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==7) llCCDMA.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorCDMA", 2)==8) llCCDMA.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CCDMA = (TextView)networkColorCDMA.findViewById(R.id.tv1);
			tv1CCDMA.setText(activity.getResources().getString(R.string.ColorFor)+" CDMA");
            tv1CCDMA.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CCDMA = (TextView)networkColorCDMA.findViewById(R.id.tv2);
			tv2CCDMA.setText(activity.getResources().getString(R.string.PickColor));
            tv2CCDMA.setTextColor(activity.getResources().getColor(R.color.white));
			// This row shares "iconColorCDMA" and its default 2 with the CDMA row of the grouped
			// list.
			networkColorCDMA.setOnClickListener(new IconColorCdmaClickListener(this, llCCDMA));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// 1xRTT row. It and the three EVDO rows fall back to 2 (ab_blue), like CDMA.
			View networkColor1xRtt = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColor1xRtt);
			LinearLayout llC1xRtt = (LinearLayout)networkColor1xRtt.findViewById(R.id.ll);
			// The key is spelled "iconColor1xRTT" with uppercase RTT, while the variables say
			// 1xRtt. Only the key string decides which stored value is read.
			if (activity.prefs.getInt("iconColor1xRTT", 2)==0) llC1xRtt.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColor1xRTT", 2)==2) llC1xRtt.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColor1xRTT", 2)==3) llC1xRtt.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColor1xRTT", 2)==4) llC1xRtt.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColor1xRTT", 2)==5) llC1xRtt.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColor1xRTT", 2)==6) llC1xRtt.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColor1xRTT", 2)==7) llC1xRtt.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColor1xRTT", 2)==8) llC1xRtt.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1C1xRtt = (TextView)networkColor1xRtt.findViewById(R.id.tv1);
			tv1C1xRtt.setText(activity.getResources().getString(R.string.ColorFor)+" 1xRTT");
            tv1C1xRtt.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2C1xRtt = (TextView)networkColor1xRtt.findViewById(R.id.tv2);
			tv2C1xRtt.setText(activity.getResources().getString(R.string.PickColor));
            tv2C1xRtt.setTextColor(activity.getResources().getColor(R.color.white));
			// The 1xRTT listener gets llC1xRtt.
			networkColor1xRtt.setOnClickListener(new IconColor1xRttClickListener(this, llC1xRtt));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// EVDO 0 row. Its key uses an underscore ("iconColorEVDO_0") but its label uses a
			// space (" EVDO 0").
			View networkColorEVDO_0 = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorEVDO_0);
			LinearLayout llCEVDO_0 = (LinearLayout)networkColorEVDO_0.findViewById(R.id.ll);
			// Falls back to 2, giving ab_blue.
			if (activity.prefs.getInt("iconColorEVDO_0", 2)==0) llCEVDO_0.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorEVDO_0", 2)==2) llCEVDO_0.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorEVDO_0", 2)==3) llCEVDO_0.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorEVDO_0", 2)==4) llCEVDO_0.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorEVDO_0", 2)==5) llCEVDO_0.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorEVDO_0", 2)==6) llCEVDO_0.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorEVDO_0", 2)==7) llCEVDO_0.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorEVDO_0", 2)==8) llCEVDO_0.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CEVDO_0 = (TextView)networkColorEVDO_0.findViewById(R.id.tv1);
			tv1CEVDO_0.setText(activity.getResources().getString(R.string.ColorFor)+" EVDO 0");
            tv1CEVDO_0.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CEVDO_0 = (TextView)networkColorEVDO_0.findViewById(R.id.tv2);
			tv2CEVDO_0.setText(activity.getResources().getString(R.string.PickColor));
            tv2CEVDO_0.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorEVDO_0.setOnClickListener(new IconColorEvdo0ClickListener(this, llCEVDO_0));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// EVDO A row, keyed "iconColorEVDO_A", with fallback 2.
			View networkColorEVDO_A = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorEVDO_A);
			LinearLayout llCEVDO_A = (LinearLayout)networkColorEVDO_A.findViewById(R.id.ll);
			if (activity.prefs.getInt("iconColorEVDO_A", 2)==0) llCEVDO_A.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorEVDO_A", 2)==2) llCEVDO_A.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorEVDO_A", 2)==3) llCEVDO_A.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorEVDO_A", 2)==4) llCEVDO_A.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorEVDO_A", 2)==5) llCEVDO_A.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorEVDO_A", 2)==6) llCEVDO_A.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorEVDO_A", 2)==7) llCEVDO_A.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorEVDO_A", 2)==8) llCEVDO_A.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CEVDO_A = (TextView)networkColorEVDO_A.findViewById(R.id.tv1);
			tv1CEVDO_A.setText(activity.getResources().getString(R.string.ColorFor)+" EVDO A");
            tv1CEVDO_A.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CEVDO_A = (TextView)networkColorEVDO_A.findViewById(R.id.tv2);
			tv2CEVDO_A.setText(activity.getResources().getString(R.string.PickColor));
            tv2CEVDO_A.setTextColor(activity.getResources().getColor(R.color.white));
			networkColorEVDO_A.setOnClickListener(new IconColorEvdoAClickListener(this, llCEVDO_A));
			
			spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_02, null);
			vgMiddle.addView(spacer);
			
			// EVDO B row, keyed "iconColorEVDO_B", with fallback 2.
			View networkColorEVDO_B = 
					LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			vgMiddle.addView(networkColorEVDO_B);
			LinearLayout llCEVDO_B = (LinearLayout)networkColorEVDO_B.findViewById(R.id.ll);
			if (activity.prefs.getInt("iconColorEVDO_B", 2)==0) llCEVDO_B.setBackgroundResource(R.drawable.ab_black);
			else if (activity.prefs.getInt("iconColorEVDO_B", 2)==2) llCEVDO_B.setBackgroundResource(R.drawable.ab_blue);
			else if (activity.prefs.getInt("iconColorEVDO_B", 2)==3) llCEVDO_B.setBackgroundResource(R.drawable.ab_green2);
			else if (activity.prefs.getInt("iconColorEVDO_B", 2)==4) llCEVDO_B.setBackgroundResource(R.drawable.ab_green);
			else if (activity.prefs.getInt("iconColorEVDO_B", 2)==5) llCEVDO_B.setBackgroundResource(R.drawable.ab_orange);
			else if (activity.prefs.getInt("iconColorEVDO_B", 2)==6) llCEVDO_B.setBackgroundResource(R.drawable.ab_purple);
			else if (activity.prefs.getInt("iconColorEVDO_B", 2)==7) llCEVDO_B.setBackgroundResource(R.drawable.ab_red);
			else if (activity.prefs.getInt("iconColorEVDO_B", 2)==8) llCEVDO_B.setBackgroundResource(R.drawable.ab_yellow);
			TextView tv1CEVDO_B = (TextView)networkColorEVDO_B.findViewById(R.id.tv1);
			tv1CEVDO_B.setText(activity.getResources().getString(R.string.ColorFor)+" EVDO B");
            tv1CEVDO_B.setTextColor(activity.getResources().getColor(R.color.white));
			TextView tv2CEVDO_B = (TextView)networkColorEVDO_B.findViewById(R.id.tv2);
			tv2CEVDO_B.setText(activity.getResources().getString(R.string.PickColor));
            tv2CEVDO_B.setTextColor(activity.getResources().getColor(R.color.white));
			// Last row of the long list. As in the grouped branch, no _spacer_02 follows the final
			// row.
			networkColorEVDO_B.setOnClickListener(new IconColorEvdoBClickListener(this, llCEVDO_B));
		}
		
		// A new _spacer_20 is inflated for the bottom group, because the one added to the middle
		// group already has a parent.
		spacer = LayoutInflater.from(activity.context).inflate(R.layout._spacer_20, null);
		vgBottom.addView(spacer);		
		
		// The button bar must hold TextViews tv1, tv2 and tv3 and a view vw2, or the lookups and
		// casts below fail.
		final View buttons = LayoutInflater.from(activity.context).inflate(R.layout._dialog_part_buttons, null);
		vgBottom.addView(buttons);
		
        // tv1 shows Cancel, tv2 shows Reset and tv3 shows OK.
        final TextView cancelButton = (TextView)buttons.findViewById(R.id.tv1); 
        // setText with a resource id resolves the string itself, so no getResources() call is
        // needed, unlike for the row labels.
        cancelButton.setText(R.string.SharedDialogCancel);
        // Cancel's listener gets this object and the dialog it is attached to.
        cancelButton.setOnClickListener(new DismissSettingsDialogListener(this, dialog));
        
        // The cast needs tv2 in the button layout to be a TextView.
        final TextView resetButton = (TextView)buttons.findViewById(R.id.tv2); 
        // Reset is set VISIBLE in code, so whether it shows here does not depend on tv2's
        // visibility in the button layout.
        resetButton.setVisibility(View.VISIBLE);
        resetButton.setText(R.string.SharedDialogReset);
        // Reset receives this listener and the dialog, but none of the row views whose
        // backgrounds were set above.
        resetButton.setOnClickListener(new ResetColorsClickListener(this, dialog));
		
        // OK sits in the third slot, tv3, after Cancel and Reset.
        final TextView okButton = (TextView)buttons.findViewById(R.id.tv3); 
        okButton.setText(R.string.SharedDialogOk);
        // OK receives this listener and the dialog.
        okButton.setOnClickListener(new ApplyNetworkColorsClickListener(this, dialog));
		
		// vw2 is looked up in the same button bar and must exist there, or setVisibility below
		// throws a NullPointerException.
		final View vw2 = buttons.findViewById(R.id.vw2); 		
		// Like tv2, vw2's visibility is set in code, so it shows here whatever the button layout
		// declares for it.
		vw2.setVisibility(View.VISIBLE);
	}
}
