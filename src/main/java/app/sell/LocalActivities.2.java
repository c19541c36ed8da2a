package app.sell;

import a.a.b_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows one year of usage as a monthly bar chart, with a menu for the graph type and a dialog for
 * the theme color.
 */
@SuppressLint({ "SetJavaScriptEnabled", "CutPasteId" })
public class LocalActivities extends Activity {

	Context context;

	TextView titleView;

	// Theme index from 1 to 5. It picks the divider color and menu background, and any other value
	// keeps the layout defaults.
	int colorIndex;

	ViewGroup container;
	// Holds whichever view was inflated last, and is reassigned for each section.
	View currentView;

	SharedPreferences prefs;

	// Provides the current date, with index 0 being the year, and the usage labels for the menu
	// and chart.
	NetworkUsageHelper colorDefaults = new NetworkUsageHelper();

	// Rebuilds the whole graph screen: chart, divider, graph type menu, divider. An argument of -1
	// loads the saved type (default 0). Any other value is used as given, and only 0, 1 and 2 have
	// branches of their own.
	public void drawGraph(int graphBarType_auto_detect) {

		try {

			int graphBarType;

			// -1 means: use the saved graph type
			if (graphBarType_auto_detect == -1)
				graphBarType = prefs.getInt("DataShowGraphBarType", 0);
			else
				graphBarType = graphBarType_auto_detect;

			// Clears the old chart and menu first, so a repeated call replaces the screen instead
			// of adding a second copy.
			container.removeAllViews();

			currentView = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.layout_inflater_graph, null);
			container.addView(currentView);

			// data holders, one slot per month
			long[] wifiTotals = new long[12];
			long[] cellTotals = new long[12];

			long[] lte4gTotals = new long[12];
			long[] tri3gTotals = new long[12];
			long[] two2gTotals = new long[12];
			long[] cdmaTotals = new long[12];

			// get current year
			final int currentYear = colorDefaults.getCurrentDate()[0];

			// A readable store is opened on every draw and closed once the loop has finished.
			final DataStatStore datStoreRead = new DataStatStore(context);
			datStoreRead.openReadable();

			// Column use in this loop: 0 is the month (1 to 12), 1 and 2 are always added
			// together, 3 and 4 are always added together, and 5 is the type code read in type 1.
			// A month outside 1 to 12 matches no branch and is ignored. Month n goes to slot n-1.
			final Cursor cursor = datStoreRead.queryByYearStatus(currentYear);

			// loop through resultset
			while (cursor.moveToNext()) {

				// get month number
				int monthNumber = cursor.getInt(0);

				if (graphBarType == 0) {
					if (monthNumber == 1) {
						wifiTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[0] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 2) {
						wifiTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[1] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 3) {
						wifiTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[2] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 4) {
						wifiTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[3] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 5) {
						wifiTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[4] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 6) {
						wifiTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[5] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 7) {
						wifiTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[6] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 8) {
						wifiTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[7] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 9) {
						wifiTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[8] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 10) {
						wifiTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[9] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 11) {
						wifiTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[10] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 12) {
						wifiTotals[11] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[11] += cursor.getLong(3) + cursor.getLong(4);
					}
				}

				// monthly view, split by network type
				if (graphBarType == 1) {

					// A type code that is in none of the lists below adds nothing to the per-type
					// totals.
					final int dbType = cursor.getInt(5);

					// 4g
					if (dbType == 13 || dbType == 15) {
						if (monthNumber == 1)
							lte4gTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							lte4gTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							lte4gTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							lte4gTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							lte4gTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							lte4gTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							lte4gTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							lte4gTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							lte4gTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							lte4gTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							lte4gTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							lte4gTotals[11] += cursor.getLong(1) + cursor.getLong(2);

						// cdma
					} else if (dbType == 4 || dbType == 5 || dbType == 6 || dbType == 7 || dbType == 12) {
						if (monthNumber == 1)
							cdmaTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							cdmaTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							cdmaTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							cdmaTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							cdmaTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							cdmaTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							cdmaTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							cdmaTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							cdmaTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							cdmaTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							cdmaTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							cdmaTotals[11] += cursor.getLong(1) + cursor.getLong(2);

						// 3g
					} else if (dbType == 3 || dbType == 8 || dbType == 9 || dbType == 10 || dbType == 14) {
						if (monthNumber == 1)
							tri3gTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							tri3gTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							tri3gTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							tri3gTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							tri3gTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							tri3gTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							tri3gTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							tri3gTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							tri3gTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							tri3gTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							tri3gTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							tri3gTotals[11] += cursor.getLong(1) + cursor.getLong(2);

						// 2g
					} else if (dbType == 1 || dbType == 2) {
						if (monthNumber == 1)
							two2gTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							two2gTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							two2gTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							two2gTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							two2gTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							two2gTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							two2gTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							two2gTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							two2gTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							two2gTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							two2gTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							two2gTotals[11] += cursor.getLong(1) + cursor.getLong(2);
					}

					// 2g is also counted into the plain totals
					if (dbType == 1 || dbType == 2) {
						// In type 1, wifiTotals only ever gets types 1 and 2. The non-sell chart
						// below plots wifiTotals for every type except 0, so that is the only data
						// it shows for type 1.
						if (monthNumber == 1)
							wifiTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							wifiTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							wifiTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							wifiTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							wifiTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							wifiTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							wifiTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							wifiTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							wifiTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							wifiTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							wifiTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							wifiTotals[11] += cursor.getLong(1) + cursor.getLong(2);
					}
				}

				// difference between the two column pairs
				if (graphBarType == 2) {
					// Type 2 adds, per month, columns 3+4 minus columns 1+2, so the bar can be
					// negative. For example, 500 and 200 give +300.
					if (monthNumber == 1)
						wifiTotals[0] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 2)
						wifiTotals[1] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 3)
						wifiTotals[2] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 4)
						wifiTotals[3] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 5)
						wifiTotals[4] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 6)
						wifiTotals[5] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 7)
						wifiTotals[6] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 8)
						wifiTotals[7] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 9)
						wifiTotals[8] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 10)
						wifiTotals[9] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 11)
						wifiTotals[10] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 12)
						wifiTotals[11] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
				}

			}
			// close cursor
			cursor.close();
			// close db
			datStoreRead.close();

			// convert bytes to MB
			for (int x = 0; x < 12; x++) {
				// Integer division rounds toward zero. 1,572,864 bytes gives 1 MB, anything under
				// 1,048,576 bytes shows as 0, and a negative type 2 total also rounds toward zero.
				wifiTotals[x] = wifiTotals[x] / 1024 / 1024;
				// cellTotals is only filled and only charted in type 0, so it is only converted
				// then.
				if (graphBarType == 0)
					cellTotals[x] = cellTotals[x] / 1024 / 1024;
			}

			// set to 1 when there is cdma data to show
			int interpolated = 0;

			// The per-type arrays are converted to MB and stacked only on this path. In every
			// other case they stay in bytes, and none of the chart calls below reads them.
			if (LicenseUtils.isSellEnabled(context) && graphBarType == 1 && LicenseUtils.isSellEnabled(context)) {

				for (int x = 0; x < 12; x++) {
					lte4gTotals[x] = lte4gTotals[x] / 1024 / 1024;
					cdmaTotals[x] = cdmaTotals[x] / 1024 / 1024;
					tri3gTotals[x] = tri3gTotals[x] / 1024 / 1024;
					two2gTotals[x] = two2gTotals[x] / 1024 / 1024;
				}

				// stack the bars: 2g > 3g > 4g > cdma
				for (int x = 0; x < 12; x++) {
					// Turns each layer into a running total, so each bar's top already includes
					// the layers below it and the chart draws them as a stack. For example, 2g 10,
					// 3g 20 and 4g 5 become 3g 30 and 4g 35. A layer only takes on the total below
					// it when its own value is above zero, so an empty layer stays at zero.
					if (tri3gTotals[x] > 0) {
						tri3gTotals[x] += two2gTotals[x];
					}
					if (lte4gTotals[x] > 0) {
						lte4gTotals[x] += tri3gTotals[x];
					}
					if (cdmaTotals[x] > 0) {
						// If any month has cdma data, the four-series chart with the CDMA layer on
						// top is used. Otherwise the three-series chart is used.
						interpolated = 1;
						cdmaTotals[x] += lte4gTotals[x];
					}
				}
			}

			final StackedChartBuilder stackedChartBuilder = new StackedChartBuilder();
			b_2 mChart;

			// The choice depends first on the sell check, then on the graph type. The order of the
			// label array matches the order of the data arrays, and the last argument is always
			// the number of labels. Any graph type other than 0, 1 or 2 falls to the single-series
			// default with wifiTotals, which no branch above fills, so it stays all zero.
			mChart = LicenseUtils.isSellEnabled(context) ?
					// day
					graphBarType == 0 ? stackedChartBuilder.buildStackedChart(context, "MB", new String[] { colorDefaults.getUsageLabel(context, 2), colorDefaults.getUsageLabel(context, 1) },
							cellTotals, wifiTotals, new long[] {}, new long[] {}, 2) :
					// month, without cdma
					graphBarType == 1 && interpolated == 0 ? stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { "4G", "3G", "2G" },
							lte4gTotals, tri3gTotals, two2gTotals, new long[] {}, 3) :
					// month, with cdma
					graphBarType == 1 && interpolated != 0 ? stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { "CDMA", "4G", "3G", "2G" },
							cdmaTotals, lte4gTotals, tri3gTotals, two2gTotals, 4) :
					// default
					stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { colorDefaults.getUsageLabel(context, graphBarType) },
							wifiTotals, new long[] {}, new long[] {}, new long[] {}, 1) :
					// day
					graphBarType == 0 ? stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { colorDefaults.getUsageLabel(context, graphBarType) }, cellTotals, new long[] {}, new long[] {}, new long[] {}, 1) :
					stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { colorDefaults.getUsageLabel(context, graphBarType) },
							wifiTotals, new long[] {}, new long[] {}, new long[] {}, 1);

			// set the chart view and its height
			final LinearLayout chartLayout = (LinearLayout) currentView.findViewById(app.sell.R.id.graph);
			chartLayout.addView(mChart);

			final Display display = getWindowManager().getDefaultDisplay();
			final int width = display.getWidth();
			// The chart takes the full display width and a third of the height divided by 3.5,
			// with the cast dropping the fraction. For example, 1920 / 3.5 = 548.57 gives 548.
			final int height = (int) ((double) display.getHeight() / (double) 3.5);
			ViewGroup.LayoutParams params;
			params = chartLayout.getLayoutParams();

			params.height = height;
			params.width = width;

			currentView = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.line_2, null);
			container.addView(currentView);

			// A colorIndex outside 1 to 5 leaves the divider with its layout's own background.
			if (colorIndex == 1) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidGreenLight));
			} else if (colorIndex == 2) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidBlueDark));
			} else if (colorIndex == 3) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidPurpleDark));
			} else if (colorIndex == 4) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidRedDark));
			} else if (colorIndex == 5) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidOrangeDark));
			}

			currentView = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.layout_inflater_graph_menu, null);
			container.addView(currentView);

			// Index 2 uses the same drawable as index 1 here.
			if (colorIndex == 1) {

				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_green_repeat));

			} else if (colorIndex == 2) {

				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_green_repeat));

			} else if (colorIndex == 3) {
				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_purple_repeat));
			} else if (colorIndex == 4) {
				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_red_repeat));
			} else if (colorIndex == 5) {
				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_orange_repeat));
			}

			// graph type menu
			final ViewGroup viewParent = (ViewGroup) currentView.findViewById(app.sell.R.id.viewParent);
			// One menu entry each for types 0, 1 and 2. The loop index is used both as the label
			// key and as the type passed to the listener, so the entries must stay in this order.
			final int count = 3;
			for (int i = 0; i < count; i++) {
				View view;
				view = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.layout_inflater_graph_menu_text, null);
				viewParent.addView(view);

				// The field is overwritten on each pass, so it ends up holding the last entry's
				// text view.
				titleView = (TextView) view.findViewById(app.sell.R.id.tv);

				titleView.setText(colorDefaults.getUsageLabel(context, i));

				// colorize current
				if (graphBarType == i) {
					titleView.setTextColor(Color.WHITE);
				}

				view.setOnClickListener(new GraphBarTypeListener(this, i));
			}

			currentView = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.line_2, null);
			container.addView(currentView);

			if (colorIndex == 1) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidGreenLight));
			} else if (colorIndex == 2) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidBlueDark));
			} else if (colorIndex == 3) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidPurpleDark));
			} else if (colorIndex == 4) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidRedDark));
			} else if (colorIndex == 5) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidOrangeDark));
			}

		} catch (final Exception e) {
		}
	}

	// Opens the theme dialog with eight swatches. Each listener gets the same group and the dialog
	// itself. The swatch ids are paired with listeners exactly as written here, and the id names
	// do not always match the listener names.
	public void showColorDialog(String group) {
		try {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(app.sell.R.layout.dialog_color);
			dialog.setCancelable(true);
			// The content view is set before show(), so the findViewById lookups below find the
			// swatches.
			dialog.show();

			LinearLayout color1;
			color1 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_grey);
			color1.setOnClickListener(new ThemeBlackListener(this, group, dialog));
			LinearLayout color2;
			color2 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_blue2);
			color2.setOnClickListener(new ThemeBlueListener(this, group, dialog));

			LinearLayout color3;
			color3 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_green2);
			color3.setOnClickListener(new ThemeGreen2Listener(this, group, dialog));
			LinearLayout color4;
			color4 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_green1);
			color4.setOnClickListener(new ThemeGreenListener(this, group, dialog));

			LinearLayout color5;
			color5 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_orange1);
			color5.setOnClickListener(new ThemeOrangeListener(this, group, dialog));
			LinearLayout color6;
			color6 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_purple1);
			color6.setOnClickListener(new ThemePurpleListener(this, group, dialog));

			LinearLayout color7;
			color7 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_red1);
			color7.setOnClickListener(new ThemeRedListener(this, group, dialog));
			LinearLayout color8;
			color8 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_yellow1);
			color8.setOnClickListener(new ThemeYellowListener(this, group, dialog));

		} catch (final Exception e) {
		}
	}

}
