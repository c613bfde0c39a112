/*
 * Home screen widget whose button sends a stop-warn broadcast that toggles the warning service.
 * The broadcast comes back to onReceive here. If the service is not running, it is started. If it
 * is running, it is stopped only at the low safety level with no stored password. The shared
 * static RemoteViews is built by updateWidget, or lazily in onReceive, and is pushed to every
 * widget instance after each broadcast.
 */
package tw.zenrilio.alarm.widgetprovider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import tw.zenrilio.alarm.MainActivity;
import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.WarnService;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

public class WarnAppWidgetProvider extends AppWidgetProvider {
	/**
	 * Created lazily in onReceive from the first context that arrives.
	 */
	private Intent serviceIntent;
	private static boolean enabled=true;
	/**
	 * Shared by all instances and replaced on each updateWidget call.
	 */
	private static RemoteViews remoteViews;
	
	public static void updateWidget(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId) {
			remoteViews = new RemoteViews(context.getPackageName(),
			R.layout.appwidget_provider);

			remoteViews.setOnClickPendingIntent(R.id.appwidget_button,
			PendingIntent.getBroadcast(context, 0, new Intent("com.example.stopWarn"), 0));

			appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
			// Records the last updated widget id so the separate receiver can refresh that widget
			// later.
			MainActivity.appWidgetId = appWidgetId;
			}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		Log.v("info","enter receiver");
		
		if(serviceIntent==null)
		serviceIntent = new Intent(context, WarnService.class);
		
		if(remoteViews==null)
		{
			remoteViews = new RemoteViews(context.getPackageName(),
			R.layout.appwidget_provider);
			remoteViews.setOnClickPendingIntent(R.id.appwidget_button,
			PendingIntent.getBroadcast(context, 0, new Intent("com.example.stopWarn"), 0));
		}

		if (intent.getAction().equals("com.example.stopWarn")) {
			if(!WarnService.isRunning)
			{
				Toast.makeText(context, "10秒后自动开始监听", Toast.LENGTH_LONG).show();
				context.startService(serviceIntent);
			}
			else
			{
	            Prefs.init(context);
	        	// With no stored level the low level is assumed, so by default a widget tap can
	        	// stop the service; at the middle level a tap while running does nothing.
	        	int safeLevel=Prefs.getInt(Constants.safeLevelKey, Constants.lowSafeLevel);
	        	if(safeLevel==Constants.lowSafeLevel)
	        	{
	        		// A stored password blocks stopping from the widget; the service keeps running
	        		// and the user is told to use the main screen.
	        		if(Prefs.getString(Constants.newPasswordKey, null)!=null)
	        		{
	        			Toast.makeText(context,"你设置了密码，请进入程序主界面关闭。",3000).show();
	        		}
	        		else
	        		{
	        			// The running flag is cleared before stopping, so the next tap starts the
	        			// service again.
	        			WarnService.isRunning=false;
	        			context.stopService(serviceIntent);	

						Toast.makeText(context, "已关闭",3000).show();
	        		}
	        	}
			}
		}
		// Every broadcast, not only stop-warn, ends by pushing the shared views to all instances
		// of this widget.
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		ComponentName thisWidget = new ComponentName(context, WarnAppWidgetProvider.class);
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		appWidgetManager.updateAppWidget(allWidgetIds, remoteViews);
		}
		
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		for (int i = 0; i < appWidgetIds.length; i++) {
			updateWidget(context, appWidgetManager, appWidgetIds[i]);
			}
	}
}
