package app.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

@SuppressLint({ "SetJavaScriptEnabled", "CutPasteId" })
public class LocalActivities extends Activity {
	ViewGroup container =null;
	ViewGroup chartLayout = null;
	View actionBar=null;
	 Context context;
	 SharedPreferences prefs;
	 TextView titleView ;
	 View currentView,currentRow;
	 UsageCalculator colorDefaults=new UsageCalculator();
	 int firstDayForStatistic=0;
	 String currentGroup="";

	// Rows are grouped by column 3; a group's totals are stored once the next group starts.
	@SuppressWarnings("deprecation")
	public void loadStatistics2()
	 {  try	{
		// Without a stored value the period starts on day 1, so the first branch below is always
		// taken.
		firstDayForStatistic=prefs.getInt("firstDayForStatistic",1);
		AppStatsDao appdao = new AppStatsDao(context);
		AppStatStore appStatStore =new AppStatStore(context);
		int[] currentDate=colorDefaults.getCurrentDate();
		int currentYear=currentDate[0];
		int currentMonth=currentDate[1];
		int currentDay=currentDate[2];
		// Character limit for app names, derived from the screen width: a 1080 px wide display
		// gives 1080/42 = 25 characters.
		int screenWidth=this.getWindowManager().getDefaultDisplay().getWidth()/42;
		appdao.openReadable();
		appStatStore.openWritable();
		// The table must exist before any insertRecord call below.
		appStatStore.createTable();
		// The period has already started this month, so only rows from firstDayForStatistic of the
		// current month onward are read.
		if(currentDay>=firstDayForStatistic)
		{ Cursor c=appdao.queryByDayFrom(currentYear, currentMonth, firstDayForStatistic);
		// notFirst is 1 until the first group has been started and 0 afterwards, so the first row
		// never writes a record, since nothing has been summed yet.
		int notFirst=1;
		// This local hides the field currentGroup; the field keeps its value.
		String currentGroup="";
		float currentUp=0;
		String currentGroupName="";
		float currentDown=0;
		String appName="";
		while(c.moveToNext())
		{   
		
			// A group's totals are written only when a row with a different column 3 value
			// arrives, so rows of one group must come back next to each other; a group split
			// across the cursor is stored as two records.
			if(!currentGroup.equals(c.getString(3))&&notFirst==0)
			{		long totalBytes=0;
					float currentSum=currentUp+currentDown;
					// totalBytes is truncated from the float sum, so it holds only float
					// precision; whole byte counts are exact only up to 16,777,216.
					totalBytes=(long) currentSum;
			 // Thresholds are strict: exactly 1024 bytes shows as "1024B" and exactly 1048576
			 // bytes as "1024KB". GB and MB keep one decimal, while KB and B are shown as whole
			 // numbers.
			 String upMobile=(currentUp>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentUp/1024/1024/1024,1))+"GB":currentUp>1024*1024?Float.toString(UsageCalculator.round(currentUp/1024/1024,1))+"MB":currentUp>1024?Long.toString((long)UsageCalculator.round(currentUp/1024,0))+"KB":Long.toString((long)currentUp)+"B");
			 String downMobile=(currentDown>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentDown/1024/1024/1024,1))+"GB":currentDown>1024*1024?Float.toString(UsageCalculator.round(currentDown/1024/1024,1))+"MB":currentDown>1024?Long.toString((long)UsageCalculator.round(currentDown/1024,0))+"KB":Long.toString((long)currentDown)+"B");
			 String totalMobile=(currentSum>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(UsageCalculator.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)UsageCalculator.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			
			
			 appStatStore.insertRecord(appName, currentGroupName, upMobile, downMobile, totalMobile, totalBytes);
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			// Names longer than the limit are cut to that many characters and ".." is appended, so
			// a 30 character name becomes 25 characters plus "..".
			appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
			currentUp=c.getLong(1);
			currentDown=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&notFirst!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
				currentUp=c.getLong(1);
				currentDown=c.getLong(2);
				notFirst=0;
			}
			else
			{	
				currentUp+=c.getLong(1);
				currentDown+=c.getLong(2);
			}	
		
		
		}
		
		c.close();
		}	
		else if(currentDay<firstDayForStatistic&&currentMonth>1)
		{ Cursor c=appdao.queryByMonths(currentYear, currentMonth, currentMonth-1);
		int notFirst=1;
		String currentGroup="";
		float currentUp=0;
		String currentGroupName="";
		float currentDown=0;
		String appName="";
		while(c.moveToNext())
		{     if(c.getInt(4)==currentMonth)
		   {
		
			if(!currentGroup.equals(c.getString(3))&&notFirst==0)
			{		long totalBytes=0;
					float currentSum=currentUp+currentDown;
					totalBytes=(long) currentSum;
			 String upMobile=(currentUp>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentUp/1024/1024/1024,1))+"GB":currentUp>1024*1024?Float.toString(UsageCalculator.round(currentUp/1024/1024,1))+"MB":currentUp>1024?Long.toString((long)UsageCalculator.round(currentUp/1024,0))+"KB":Long.toString((long)currentUp)+"B");
			 String downMobile=(currentDown>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentDown/1024/1024/1024,1))+"GB":currentDown>1024*1024?Float.toString(UsageCalculator.round(currentDown/1024/1024,1))+"MB":currentDown>1024?Long.toString((long)UsageCalculator.round(currentDown/1024,0))+"KB":Long.toString((long)currentDown)+"B");
			 String totalMobile=(currentSum>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(UsageCalculator.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)UsageCalculator.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			 appStatStore.insertRecord(appName, currentGroupName, upMobile, downMobile, totalMobile, totalBytes);	
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
			currentUp=c.getLong(1);
			currentDown=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&notFirst!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
				currentUp=c.getLong(1);
				currentDown=c.getLong(2);
				notFirst=0;
			}
			else
			{	
				currentUp+=c.getLong(1);
				currentDown+=c.getLong(2);
			}	
		
		
		
		  }
		  else if(c.getInt(4)==currentMonth-1&&c.getInt(5)>=firstDayForStatistic)
		  {if(!currentGroup.equals(c.getString(3))&&notFirst==0)
			{		long totalBytes=0;
					float currentSum=currentUp+currentDown;
					totalBytes=(long) currentSum;
			 String upMobile=(currentUp>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentUp/1024/1024/1024,1))+"GB":currentUp>1024*1024?Float.toString(UsageCalculator.round(currentUp/1024/1024,1))+"MB":currentUp>1024?Long.toString((long)UsageCalculator.round(currentUp/1024,0))+"KB":Long.toString((long)currentUp)+"B");
			 String downMobile=(currentDown>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentDown/1024/1024/1024,1))+"GB":currentDown>1024*1024?Float.toString(UsageCalculator.round(currentDown/1024/1024,1))+"MB":currentDown>1024?Long.toString((long)UsageCalculator.round(currentDown/1024,0))+"KB":Long.toString((long)currentDown)+"B");
			 String totalMobile=(currentSum>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(UsageCalculator.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)UsageCalculator.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			 appStatStore.insertRecord(appName, currentGroupName, upMobile, downMobile, totalMobile, totalBytes);	
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
			currentUp=c.getLong(1);
			currentDown=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&notFirst!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
				currentUp=c.getLong(1);
				currentDown=c.getLong(2);
				notFirst=0;
			}
			else
			{	
				currentUp+=c.getLong(1);
				currentDown+=c.getLong(2);
			} 	
			  
		  }
			
		}
		
		
		c.close();
		}
		else if(currentDay<firstDayForStatistic&&currentMonth==1)
		{ Cursor c=appdao.queryByYearMonthOrDay(currentYear-1, 12, currentYear, 1);
			int notFirst=1;
			String currentGroup="";
			float currentUp=0;
			String currentGroupName="";
			float currentDown=0;
			String appName="";
			while(c.moveToNext())
			{     if(c.getInt(4)==currentYear-1&&c.getInt(5)==12&&c.getInt(6)>=firstDayForStatistic||c.getInt(4)==currentYear&&c.getInt(5)==1)
			   {
			
				if(!currentGroup.equals(c.getString(3))&&notFirst==0)
				{		long totalBytes=0;
						float currentSum=currentUp+currentDown;
						totalBytes=(long) currentSum;
				 String upMobile=(currentUp>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentUp/1024/1024/1024,1))+"GB":currentUp>1024*1024?Float.toString(UsageCalculator.round(currentUp/1024/1024,1))+"MB":currentUp>1024?Long.toString((long)UsageCalculator.round(currentUp/1024,0))+"KB":Long.toString((long)currentUp)+"B");
				 String downMobile=(currentDown>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentDown/1024/1024/1024,1))+"GB":currentDown>1024*1024?Float.toString(UsageCalculator.round(currentDown/1024/1024,1))+"MB":currentDown>1024?Long.toString((long)UsageCalculator.round(currentDown/1024,0))+"KB":Long.toString((long)currentDown)+"B");
				 String totalMobile=(currentSum>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(UsageCalculator.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)UsageCalculator.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
				 appStatStore.insertRecord(appName, currentGroupName, upMobile, downMobile, totalMobile, totalBytes);	
				 currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
				currentUp=c.getLong(1);
				currentDown=c.getLong(2);
				}
				else if(!currentGroup.equals(c.getString(3))&&notFirst!=0)
				{   
					currentGroup=c.getString(3);
					currentGroupName=c.getString(0);
					appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
					currentUp=c.getLong(1);
					currentDown=c.getLong(2);
					notFirst=0;
				}
				else
				{	
					currentUp+=c.getLong(1);
					currentDown+=c.getLong(2);
				}	
			
			
			}
		}
			
			// This cursor is closed inside the January branch. The other branches close their own
			// cursors the same way.
			c.close();
		}	
		
		// Both stores are closed only after every branch has finished inserting.
		appStatStore.close();
		appdao.close();
	}catch(Exception e){}	
	 }
	
	@SuppressWarnings({ "deprecation" })
	public void loadRangeStatistics()
	 {  try	{
		firstDayForStatistic=prefs.getInt("firstDayForStatistic",1);
		AppStatsDao appdao = new AppStatsDao(context);
		AppStatStore appStatStore =new AppStatStore(context);
		int[] currentDate=colorDefaults.getCurrentDate();
		int currentYear=currentDate[0];
		int currentMonth=currentDate[1];
		int currentDay=currentDate[2];
		int screenWidth=this.getWindowManager().getDefaultDisplay().getWidth()/42;
		appdao.openReadable();
		appStatStore.openWritable();
		appStatStore.createTable();
		
        // The range runs from firstDayForStatistic to today within the current month. The grouping
        // and formatting are the same as in loadStatistics2.
        Cursor c=appdao.queryPreviousDays(currentYear, currentMonth, firstDayForStatistic,currentDay);
		int notFirst=1;
		String currentGroup="";
		float currentUp=0;
		String currentGroupName="";
		float currentDown=0;
		String appName="";
		while(c.moveToNext())
		{   
		
			if(!currentGroup.equals(c.getString(3))&&notFirst==0)
			{		long totalBytes=0;
					float currentSum=currentUp+currentDown;
					totalBytes=(long) currentSum;
			 String upMobile=(currentUp>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentUp/1024/1024/1024,1))+"GB":currentUp>1024*1024?Float.toString(UsageCalculator.round(currentUp/1024/1024,1))+"MB":currentUp>1024?Long.toString((long)UsageCalculator.round(currentUp/1024,0))+"KB":Long.toString((long)currentUp)+"B");
			 String downMobile=(currentDown>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentDown/1024/1024/1024,1))+"GB":currentDown>1024*1024?Float.toString(UsageCalculator.round(currentDown/1024/1024,1))+"MB":currentDown>1024?Long.toString((long)UsageCalculator.round(currentDown/1024,0))+"KB":Long.toString((long)currentDown)+"B");
			 String totalMobile=(currentSum>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(UsageCalculator.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)UsageCalculator.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			
			
			 appStatStore.insertRecord(appName, currentGroupName, upMobile, downMobile, totalMobile, totalBytes);
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
			currentUp=c.getLong(1);
			currentDown=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&notFirst!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
				currentUp=c.getLong(1);
				currentDown=c.getLong(2);
				notFirst=0;
			}
			else
			{	
				currentUp+=c.getLong(1);
				currentDown+=c.getLong(2);
			}	
		
		
		}
		c.close();	
	
		appStatStore.close();
		appdao.close();
	}catch(Exception e){}	
	 }
	
	// Groups all rows of the current year. firstDayForStatistic is not read here.
	public void loadYearStatistics()
	 {  try	{
		
		AppStatsDao appdao = new AppStatsDao(context);
		AppStatStore appStatStore =new AppStatStore(context);
		int[] currentDate=colorDefaults.getCurrentDate();
		int currentYear=currentDate[0];
		
		
		
		int screenWidth=this.getWindowManager().getDefaultDisplay().getWidth()/42;
		appdao.openReadable();
		appStatStore.openWritable();
		appStatStore.createTable();
		
        Cursor c=appdao.queryByYear(currentYear);
        int notFirst=1;
		String currentGroup="";
		float currentUp=0;
		String currentGroupName="";
		float currentDown=0;
		String appName="";
		while(c.moveToNext())
		{   
			if(!currentGroup.equals(c.getString(3))&&notFirst==0)
			{		long totalBytes=0;
					float currentSum=currentUp+currentDown;
					totalBytes=(long) currentSum;
			 String upMobile=(currentUp>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentUp/1024/1024/1024,1))+"GB":currentUp>1024*1024?Float.toString(UsageCalculator.round(currentUp/1024/1024,1))+"MB":currentUp>1024?Long.toString((long)UsageCalculator.round(currentUp/1024,0))+"KB":Long.toString((long)currentUp)+"B");
			 String downMobile=(currentDown>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentDown/1024/1024/1024,1))+"GB":currentDown>1024*1024?Float.toString(UsageCalculator.round(currentDown/1024/1024,1))+"MB":currentDown>1024?Long.toString((long)UsageCalculator.round(currentDown/1024,0))+"KB":Long.toString((long)currentDown)+"B");
			 String totalMobile=(currentSum>1024l*1024l*1024l?Float.toString(UsageCalculator.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(UsageCalculator.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)UsageCalculator.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			
			
			 appStatStore.insertRecord(appName, currentGroupName, upMobile, downMobile, totalMobile, totalBytes);
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
			currentUp=c.getLong(1);
			currentDown=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&notFirst!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>screenWidth?currentGroupName.substring(0,screenWidth)+"..":currentGroupName; 
				currentUp=c.getLong(1);
				currentDown=c.getLong(2);
				notFirst=0;
			}
			else
			{	
				currentUp+=c.getLong(1);
				currentDown+=c.getLong(2);
			}	
		
		
		}
		c.close();	
	
		appStatStore.close();
		appdao.close();
	}catch(Exception e){}	
	 }
	

	
	public void reloadWithProgress()
	 { try
	     {
			// Both layouts are emptied before the dialog appears, so the old figures disappear
			// while the reload runs.
			chartLayout.removeAllViews();
			container.removeAllViews();
			
			// The final true makes the dialog indeterminate, a spinner with no progress value.
			final ProgressDialog progressDialog= ProgressDialog.show(context,"", getResources().getString(R.string.Wait), true);
			
			
			// new Handler() binds to the calling thread's Looper. This method must therefore run
			// on a thread that has one, such as the UI thread; otherwise the constructor throws
			// and the catch below ends the method without starting the task.
			final Handler handler = new Handler();
			
			(new Thread(new ReloadTask(this, handler, progressDialog))).start();
	     
	 }catch(Exception e){}	

	}
}
