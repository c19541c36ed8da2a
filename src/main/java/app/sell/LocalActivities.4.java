package app.sell;

import a.a.b_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.TrafficStats;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * CutPasteId is suppressed because many rows are inflated from the same layout, and each row is
 * looked up by the same id, such as R.id.tv.
 */
@SuppressLint ( { "SetJavaScriptEnabled", "CutPasteId" } )
public class LocalActivities
extends
Activity

{

    /** Methods */

    public void showStatsGraph ( int graphStatus )
    {
        // Rebuilds the statistics view for the current year. It draws a chart of each month's
        // share for one network status, then a menu with one row for each status that can be
        // picked. graphStatus is -1 for the stored choice, 0 for the first available status, or a
        // status number. Any exception is caught and dropped, which leaves the views already added
        // on screen and reports nothing. A null container, prefs or colorDefaults also ends up
        // here without a message.
        try
        {
            container.removeAllViews();

            int lastStatus = 0;
            boolean hasGraphStatus = false;
            int firstStatus = 0;
            // Both queries cover only the year held in element 0 of getCurrentDate.
            int year = colorDefaults.getCurrentDate()[0];

            NetworkStatStore usageDb = new NetworkStatStore ( context );

            ArrayList<Integer> ll = new ArrayList<Integer> ( );
            ArrayList<String> tt = new ArrayList<String> ( );

            // -1 asks for the status stored under "StatsShowGraphStatus", or 0 when none is
            // stored. Any other value is used as given.
            if ( graphStatus == -1 )
            {
                graphStatus = prefs.getInt ( "StatsShowGraphStatus" , 0 );
            } // if
            usageDb.openReadable ( );
            Cursor c = usageDb.queryByYearStatusTime ( year );
            while ( c.moveToNext ( ) )
            {
                int s = c.getInt (0);

                // Duplicates are dropped only by comparing with the last accepted status. A status
                // is listed once only when its rows come next to each other. Because lastStatus
                // starts at 0, leading rows with status 0 are never listed. A status 0 row can
                // only be taken after some other status has been accepted.
                if ( lastStatus != s )
                {
                    int b = c.getInt(1);

                    // Only statuses whose column 1 value is above 1000 get a menu entry, so
                    // exactly 1000 is left out. A skipped row does not update lastStatus.
                    if ( b > 1000 )
                    {
                        if ( graphStatus == s )
                        {
                            hasGraphStatus = true;
                        } // if

                        if ( firstStatus == 0 )
                        {
                            if ( s != 0 )
                            {
                                firstStatus = s;
                            } // if
                        } // if

                        // A graphStatus of 0 means no choice was made, so it takes the first
                        // nonzero status accepted. This runs after the match test above, so the
                        // row that sets it does not also set hasGraphStatus. The fallback below
                        // picks the same status anyway.
                        if ( graphStatus == 0 )
                        {
                            if ( s != 0 )
                            {
                                graphStatus = s;
                            } // if
                        } // if

                        ll.add ( s );
                        tt.add ( colorDefaults.getNetworkTypeName ( s ) );
                        lastStatus = s;
                    } // if
                } // if
            } // while
            c.close ( );
            usageDb.close ( );

            // The requested status is used only if it passed the filter above. Otherwise the chart
            // falls back to the first nonzero status accepted. If every accepted status is 0,
            // firstStatus stays 0.
            if ( hasGraphStatus )
            {
                firstStatus = graphStatus;
            } // if

            // With no accepted status nothing is added, so the container stays empty after the
            // clear above.
            if ( ll.size ( ) > 0 )
            {
                // sTmp and tTmp are parallel. Both lists grow together past the filter, so index i
                // holds a status and its name.
                final Integer[] sTmp = (Integer[])ll.toArray ( new Integer[ll.size ( )] );
                final String[] tTmp = (String[])tt.toArray ( new String[tt.size ( )] );

                currentView = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_graph , null );
                container.addView ( currentView );

                long s[] = { 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 };
                long t[] = { 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 };
                // The store was closed after the first query and is reopened for the second.
                usageDb.openReadable ( );
                c = usageDb.queryByYearTime ( year );
                while ( c.moveToNext ( ) )
                {
                    // column 0 = month (1..12) , column 2 = network status

                    int n = c.getInt ( 0 );

                    // Column 1 is summed into s for the shown status and into t for every status,
                    // both indexed by month - 1. Rows whose month is outside 1..12 count in
                    // neither.
                    if ( firstStatus == c.getInt ( 2 ) )
                    {
                        if ( n == 1 )
                        {
                            s[0] += c.getLong ( 1 );
                        } // if
                        else if ( n == 2 )
                        {
                            s[1] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 3 )
                        {
                            s[2] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 4 )
                        {
                            s[3] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 5 )
                        {
                            s[4] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 6 )
                        {
                            s[5] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 7 )
                        {
                            s[6] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 8 )
                        {
                            s[7] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 9 )
                        {
                            s[8] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 10 )
                        {
                            s[9] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 11 )
                        {
                            s[10] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 12 )
                        {
                            s[11] += c.getLong ( 1 );
                        } // else if
                    } // if

                    if ( n == 1 )
                    {
                        t[0] += c.getLong ( 1 );
                    } // if
                    else if ( n == 2 )
                    {
                        t[1] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 3 )
                    {
                        t[2] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 4 )
                    {
                        t[3] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 5 )
                    {
                        t[4] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 6 )
                    {
                        t[5] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 7 )
                    {
                        t[6] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 8 )
                    {
                        t[7] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 9 )
                    {
                        t[8] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 10 )
                    {
                        t[9] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 11 )
                    {
                        t[10] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 12 )
                    {
                        t[11] += c.getLong ( 1 );
                    } // else if
                } // while
                c.close ( );
                usageDb.close ( );

                long ss[] = { 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 };
                int a = 0;
                for ( a = 0 ; a < 12 ; a++ )
                {
                    if ( t[a] != 0 )
                    {
                        // Multiplying before dividing stops the share from truncating to zero.
                        // With s = 250 and t = 1000 the month gets (100 * 250) / 1000 = 25, while
                        // 250 / 1000 * 100 would give 0. The result is a whole percent rounded
                        // down. Months whose total is zero keep 0 instead of dividing by zero.
                        ss[a] = ( 100 * s[a] ) / t[a];
                    } // if
                } // for

                int xxxxxcolor = 1;

                StackedChartBuilder x = new StackedChartBuilder ( );

                b_2 mCurrentChartView;

                // The chart gets one series, named after the shown status, with the percentages
                // from ss. The other three array arguments are empty.
                mCurrentChartView = x.buildStackedChart ( context , "%" , new String[] { colorDefaults.getNetworkTypeName ( firstStatus ) } , ss , new long[0] , new long[0] , new long[0] , xxxxxcolor );

                final LinearLayout mChartViewContainer = (LinearLayout)currentView.findViewById(R.id.graph);
                mChartViewContainer.addView(mCurrentChartView);

                Display display = getWindowManager ( ).getDefaultDisplay ( );
                int width = display.getWidth ( );
                // The chart area takes the full display width and the display height divided by
                // 3.5, truncated. A display 1920 px tall gives 548 px. The container's existing
                // LayoutParams object is changed in place.
                int height = (int)(display.getHeight ( )/3.5);
                ViewGroup.LayoutParams params = mChartViewContainer.getLayoutParams ( );
                params.height = height;
                params.width = width;

                // currentView is reused for each inflated piece, so when this method ends it
                // refers to the last separator, not the chart.
                currentView = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
                container.addView ( currentView );

                // colorIndex picks the theme colour for values 1 to 5. Any other value leaves the
                // layout's own background.
                if ( colorIndex == 1 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
                } // if
                else if ( colorIndex == 2 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
                } // else if
                else if ( colorIndex == 3 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
                } // else if
                else if ( colorIndex == 4 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
                } // else if
                else if ( colorIndex == 5 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
                } // else if

                currentView = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_graph_menu , null );
                container.addView ( currentView );

                if ( colorIndex == 1 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_green_repeat ) );
                } // if
                else if ( colorIndex == 2 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_green_repeat ) );
                } // else if
                else if ( colorIndex == 3 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_purple_repeat ) );
                } // else if
                else if ( colorIndex == 4 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_red_repeat ) );
                } // else if
                else if ( colorIndex == 5 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_orange_repeat ) );
                } // else if

                ViewGroup viewParent = (ViewGroup)currentView.findViewById( R.id.viewParent );
                for ( int a2 = 0 ; a2 < tTmp.length ; a2++ )
                {
                    View menuRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_graph_menu_text , null );
                    viewParent.addView ( menuRow );
                    titleView = (TextView)menuRow.findViewById ( R.id.tv );
                    titleView.setText ( tTmp[a2] );
                    // The highlight matches by name, not by status number. Two statuses that share
                    // a name would both be highlighted.
                    if ( tTmp[a2].equals ( colorDefaults.getNetworkTypeName ( firstStatus ) ) )
                    {
                        titleView.setTextColor ( -1 );
                    } // if
                    final int xxxconnectionStatus3 = sTmp[a2];
                    // Each row's listener receives that row's status, read from sTmp at the same
                    // index as its name in tTmp.
                    menuRow.setOnClickListener ( new StatsGraphStatusListener ( this , xxxconnectionStatus3 ) );
                } // for

                currentView = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
                container.addView ( currentView );

                if ( colorIndex == 1 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
                } // if
                else if ( colorIndex == 2 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
                } // else if
                else if ( colorIndex == 3 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
                } // else if
                else if ( colorIndex == 4 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
                } // else if
                else if ( colorIndex == 5 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
                } // else if
            } // if
        } // try
        catch ( Exception e )
        {
        } // catch
    } // showStatsGraph

    public void showActionBar ( )
    {
        // Rebuilds the tab bar: six tinted icons with the active tab marked, followed by a
        // separator. Exceptions are dropped the same way as in showStatsGraph.
        try
        {
            actionBarContainer.removeAllViews ( );
            actionBar = LayoutInflater.from ( this.getBaseContext ( ) ).inflate ( R.layout.action_bar , null );
            actionBarContainer.addView ( actionBar );

            if ( colorIndex == 1 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_green_repeat ) );
            } // if
            else if ( colorIndex == 2 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_blue_repeat ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_purple_repeat ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_red_repeat ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_orange_repeat ) );
            } // else if

            // All six icons start with the same filter. Only the tab named by contextMenu is given
            // -1 below.
            ImageView ivHome = (ImageView)actionBar.findViewById( R.id.ivHome );
            ivHome.setColorFilter ( -4342339 );

            ImageView ivApp = (ImageView)actionBar.findViewById( R.id.ivApp );
            ivApp.setColorFilter ( -4342339 );

            ImageView ivData = (ImageView)actionBar.findViewById( R.id.ivData );
            ivData.setColorFilter ( -4342339 );

            ImageView ivStats = (ImageView)actionBar.findViewById( R.id.ivStats );
            ivStats.setColorFilter ( -4342339 );

            ImageView ivPreferences = (ImageView)actionBar.findViewById( R.id.ivPreferences );
            ivPreferences.setColorFilter ( -4342339 );

            ImageView ivHelp = (ImageView)actionBar.findViewById( R.id.ivHelp );
            ivHelp.setColorFilter ( -4342339 );

            final boolean statistic = prefs.getBoolean ( "Statistic" , true );
            // Turning the "Statistic" preference off hides the App, Data and Stats tabs; the
            // preference defaults to on. INVISIBLE is used instead of GONE so the hidden tabs keep
            // their space and the remaining icons stay where they are.
            if ( statistic == false )
            {
                layout = (LinearLayout)actionBar.findViewById( R.id.llApp );
                layout.setVisibility ( View.INVISIBLE );
                layout = (LinearLayout)actionBar.findViewById( R.id.llData );
                layout.setVisibility ( View.INVISIBLE );
                layout = (LinearLayout)actionBar.findViewById( R.id.llStats );
                layout.setVisibility ( View.INVISIBLE );
            } // if
            else
            {
                // TrafficStats returns -1 when the device does not support traffic counters. In
                // that case App and Data are hidden but Stats stays.
                if ( TrafficStats.getTotalTxBytes ( ) == -1 )
                {
                    layout = (LinearLayout)actionBar.findViewById( R.id.llApp );
                    layout.setVisibility ( View.INVISIBLE );
                    layout = (LinearLayout)actionBar.findViewById( R.id.llData );
                    layout.setVisibility ( View.INVISIBLE );
                } // if
            } // else

            // A contextMenu value other than these six leaves every icon with the shared filter.
            if ( contextMenu.equals ( "Home" ) )
            {
                ivHome.setColorFilter ( -1 );
            } // if
            else if ( contextMenu.equals ( "App" ) )
            {
                ivApp.setColorFilter ( -1 );
            } // else if
            else if ( contextMenu.equals ( "Data" ) )
            {
                ivData.setColorFilter ( -1 );
            } // else if
            else if ( contextMenu.equals ( "Stats" ) )
            {
                ivStats.setColorFilter ( -1 );
            } // else if
            else if ( contextMenu.equals ( "Preferences" ) )
            {
                ivPreferences.setColorFilter ( -1 );
            } // else if
            else if ( contextMenu.equals ( "Help" ) )
            {
                ivHelp.setColorFilter ( -1 );
            } // else if

            // actionBar now holds the separator, not the bar, so later code that reads the field
            // gets this view.
            actionBar = LayoutInflater.from ( this.getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            actionBarContainer.addView ( actionBar );

            if ( colorIndex == 1 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            // Touch listeners for the tab icons

            ivHome.setOnTouchListener ( new HomeTabTouchListener ( this , ivHome , ivApp , ivData , ivStats , ivHelp , ivPreferences ) );

            // Each listener gets its own icon first and the other five after it. The Home call
            // passes ivHelp before ivPreferences, while the other five pass ivPreferences before
            // ivHelp. Any change to a constructor's parameter order has to be checked against each
            // call.
            ivApp.setOnTouchListener ( new AppTabTouchListener ( this , ivApp , ivHome , ivData , ivStats , ivPreferences , ivHelp ) );

            ivData.setOnTouchListener ( new DataTabTouchListener ( this , ivData , ivHome , ivApp , ivStats , ivPreferences , ivHelp ) );

            ivStats.setOnTouchListener ( new StatsTabTouchListener ( this , ivStats , ivHome , ivApp , ivData , ivPreferences , ivHelp ) );

            ivPreferences.setOnTouchListener ( new PreferencesTabTouchListener ( this , ivPreferences , ivHome , ivApp , ivData , ivStats , ivHelp ) );

            ivHelp.setOnTouchListener ( new HelpTabTouchListener ( this , ivHelp , ivHome , ivApp , ivData , ivStats , ivPreferences ) );
        } // try
        catch ( Exception e )
        {
        } // catch
    } // showActionBar

    public void showHelp ( )
    {
        // Replaces the contents of both chartLayout and container with two help sections. Each
        // section is a title row, a themed separator, a spacer and text. Clearing container as
        // well removes any chart left by showStatsGraph.
        try
        {
            chartLayout.removeAllViews();
            container.removeAllViews();

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_large , null );
            chartLayout.addView ( currentRow );
            currentRow.setBackgroundColor ( -14803426 );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help3 ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            chartLayout.addView ( currentRow );

            if ( colorIndex == 1 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout._spacer_02 , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_small , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help4 ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_small , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            chartLayout.addView ( currentRow );

            if ( colorIndex == 1 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_large , null );
            chartLayout.addView ( currentRow );
            currentRow.setBackgroundColor ( -14803426 );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help10 ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            chartLayout.addView ( currentRow );

            if ( colorIndex == 1 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout._spacer_02 , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_small , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help11 ) );
        } // try
        catch ( Exception e )
        {
        } // catch
    } // showHelp

    public void showPreferencesHelp ( )
    {
        // Clears both views the same way as showHelp, then adds a title and three two-line entries
        // separated by grey lines.
        try
        {
            chartLayout.removeAllViews();
            container.removeAllViews();

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_large , null );
            chartLayout.addView ( currentRow );
            currentRow.setBackgroundColor ( -14803426 );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            chartLayout.addView ( currentRow );

            if ( colorIndex == 1 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout._spacer_02 , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_preference , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv1 );
            titleView.setText ( getResources ( ).getString ( R.string.StatsHelp1 ) );
            titleView = (TextView)currentRow.findViewById ( R.id.tv2 );
            titleView.setText ( getResources ( ).getString ( R.string.StatsHelp2 ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_grey_0 , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_preference , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv1 );
            titleView.setText ( getResources ( ).getString ( R.string.Help5 ) );
            titleView = (TextView)currentRow.findViewById ( R.id.tv2 );
            titleView.setText ( getResources ( ).getString ( R.string.Help6 ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_grey_0 , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_preference , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv1 );
            titleView.setText ( getResources ( ).getString ( R.string.Help7 ) );
            titleView = (TextView)currentRow.findViewById ( R.id.tv2 );
            titleView.setText ( getResources ( ).getString ( R.string.Help8 ) );
        } // try
        catch ( Exception e )
        {
        } // catch
    } // showPreferencesHelp

    /** Members */

    int colorIndex;
    Context context;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    LinearLayout layout;
    TextView titleView;
    View actionBar;
    View currentRow;
    View currentView;
    ViewGroup actionBarContainer;
    ViewGroup chartLayout;
    ViewGroup container;
    NetworkUsageHelper colorDefaults = new NetworkUsageHelper ( );
    LicenseUtils appState = new LicenseUtils ( );
    // Names the active tab. One of "Home", "App", "Data", "Stats", "Preferences" or "Help" gets
    // highlighted, and "Home" is the starting value.
    String contextMenu = "Home";

}
