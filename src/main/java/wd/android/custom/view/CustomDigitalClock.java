/*
 * A TextView that shows the current time as 24-hour "HH:mm" text. The time is set once when the
 * view is built and again on each system minute-tick broadcast. The receiver is registered on the
 * Context given at construction, so the owner must call unregisterDigitalClock on the same Context
 * when the view goes away. Ticks that arrive while the owning Activity is finishing leave the text
 * unchanged.
 */
package wd.android.custom.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomDigitalClock extends TextView {
	Context mContext;
	
	public CustomDigitalClock(Context context) {
		super(context);
		init(context);
	}

	public CustomDigitalClock (Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public CustomDigitalClock(Context context, AttributeSet attrs, int defStyle){ 
        super(context, attrs, defStyle); 
        init(context);
    }
	
	/**
	 * If registration throws, the exception is ignored and the view keeps showing the time it had
	 * at construction.
	 */
	private void init(Context context){
		this.mContext = context;
		setTimeText(new Date()); 
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_TICK);
			context.registerReceiver(timeChangeReceiver, filter);
		} catch (Exception e) {
			
		}
	}
	
	private BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {  
		@Override
		public void onReceive(Context context, Intent intent) {
			// FragmentActivity extends Activity, so both Activity branches apply the same
			// finishing check; any non-Activity Context always updates.
			if(mContext != null && mContext instanceof FragmentActivity) {
				boolean isFinish = ((FragmentActivity)mContext).isFinishing();
				if(!isFinish) {
					setTimeText(new Date()); 
				}
			} else if(mContext != null && mContext instanceof Activity) {
				boolean isFinish = ((Activity)mContext).isFinishing();
				if(!isFinish) {
					setTimeText(new Date()); 
				}
			} else {
				setTimeText(new Date()); 
			}
		}  
	};
	
	@SuppressLint("SimpleDateFormat")
	final void setTimeText(Date date){
		// "HH" gives hours 0 to 23, so 9:05 in the evening is shown as "21:05", using the default
		// locale and time zone.
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		String dateStr = df.format(date);
		setText(dateStr);
	}
	
	public void unregisterDigitalClock(){
		if(timeChangeReceiver != null) {
			try {
				// Any exception here, such as the receiver not being registered, is ignored, so
				// the method can be called more than once.
				mContext.unregisterReceiver(timeChangeReceiver);
			} catch(Exception e){
				
			}
		}
	}
}
