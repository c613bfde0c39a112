/*
 * Standalone receiver that toggles the warning service on the stop-warn broadcast with the
 * widget's rule: start it when not running, and stop it only at the low safety level with no
 * stored password. Unlike the widget, it leaves the running flag alone and shows no message.
 */
package tw.zenrilio.alarm.widgetprovider;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import tw.zenrilio.alarm.MainActivity;
import tw.zenrilio.alarm.WarnService;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

public class WarnBroadcastReceiver extends BroadcastReceiver {
	
	Intent serviceIntent=new Intent();
	  
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The target class needs a context, so it is set again on each receive.
		serviceIntent.setClass(context, WarnService.class);
		
		String action=intent.getAction();
		if(action.equals(Intent.ACTION_TIMEZONE_CHANGED)||action.equals(Intent.ACTION_TIME_CHANGED))
			{}
    
		Log.v("info","enter receive");
		if(action.equals("com.example.stopWarn")) {
			if(WarnService.isRunning)
			{
				Prefs.init(context);
				int safeLevel=Prefs.getInt(Constants.safeLevelKey, Constants.lowSafeLevel);
				if(safeLevel==Constants.lowSafeLevel
						&& Prefs.getString(Constants.newPasswordKey, null)==null)
				{
					context.stopService(serviceIntent);	
				}
			}
			else
			{
				context.startService(serviceIntent);
        				
			}

		}   
				// The widget refreshed is the id last recorded by the widget's updateWidget, which
				// runs on every receive.
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				WarnAppWidgetProvider.updateWidget(context, appWidgetManager, MainActivity.appWidgetId);
	}

}
