/*
 * Builds a horizontal strip of TextViews inside the given LinearLayout, one view per piece of a
 * time window, each as wide as the seconds it covers divided by rParams.dpToDate. create stores
 * the window, the params and the click listener, then addEPG walks the program list in order and
 * calls createText for each program and for each blank gap before it, using oldStart/oldEnd to
 * remember where the last piece ended. The window's Date values are divided by 1000 before being
 * compared with the beans' start and end values, so those values are treated as seconds. Every
 * created view sends its touches to one shared GestureDetector, whose single tap ends in
 * textViewClick on the view touched last.
 */
package cn.solnemex.activity.live.timeshift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.ArrayList;
import java.util.Date;

public class CreateTimeShiftEPG
{
	   /**
	    * Built once in the constructor and shared by every view that createText adds.
	    */
	   private GestureDetector mGestureDetector;
	    /**
	     * Set by each view's touch listener just before the event reaches the detector, so
	     * textViewClick acts on the view under the finger.
	     */
	    private TextView mTouchTextView;
	    
	    
	/**
	 * gray and dkgray are only assigned in create, so they hold 0 until create has run.
	 */
	private int gray;
	private int dkgray;
	private int bgColor = 0;
	private Context that;
	private Date beginTime;
	private Date endTime;
	private LinearLayout.LayoutParams epgTextParams;
	private TextView epgText;
	private LinearLayout epgSpace;
	private TimeShiftParams rParams;
	private View.OnClickListener callBack;
	/**
	 * epg is the container that receives every created view and is emptied by clear and by each
	 * addEPG call.
	 */
	public CreateTimeShiftEPG(Context context,LinearLayout epg){
		that = context;
		epgSpace = epg;
		
		mGestureDetector = new GestureDetector(that, new EpgGestureListener(that));
	}
	
	/**
	 * Must run before any view is built, because createText reads rParams and callBack and addEPG
	 * reads beginTime and endTime.
	 */
	public void create(ArrayList<ChannelEPGBean> c,TimeShiftParams r,Date begin,Date end,View.OnClickListener call){
		rParams = r;
		beginTime = begin;
		endTime = end;
		callBack = call;
		gray = Color.parseColor("#000000");
		dkgray = Color.parseColor("#6e6f6e");
		addEPG(c);		
		
	}
	
	/**
	 * Removes the views without requesting a new layout pass, so invalidate is called to redraw
	 * the emptied container.
	 */
	public void clear(){
		epgSpace.removeAllViewsInLayout();
		epgSpace.invalidate();
	}
	
	@SuppressLint("NewApi")
	private void addEPG(ArrayList<ChannelEPGBean> data){
		// Converts milliseconds to seconds so the window can be compared with bean times; for
		// example a begin of 1000000 ms gives 1000.
		long bTime = beginTime.getTime()/1000;
		long eTime = endTime.getTime()/1000;
		// oldStart of 0 means no piece has been placed yet, and oldEnd is where the last placed
		// piece stops.
		long oldStart = 0,oldEnd = 0,differ = 0,start = 0,end = 0,duration = 0;
		String showTime = null,title = null;
		
		// Clears the strip first, so calling create again replaces the old programs instead of
		// adding to them.
		epgSpace.removeAllViewsInLayout(); 
		epgSpace.setVisibility(View.VISIBLE);
		bgColor = gray;
		if(data != null){
			for(int j= 0;j< data.size(); j++){
				ChannelEPGBean bean = data.get(j);
				start = bean.getStartTime();				 
				end = bean.getEndTime();
				duration = bean.getDuration();
				showTime = bean.getShowTime();
				title = bean.getTitile();
			
				// Programs that end at or before the window start fall through both branches and
				// are skipped.
				if(start >= bTime){ //节目开始时间不早于起始时间
					if(end < eTime){//节目结束时间小于结束时间
						// oldStart stays 0 until the first program reaching into the window, so the first gap is
						// measured from the window start.
						if( oldStart == 0){
							differ = start - bTime;
						}else{
							differ = start - oldEnd;  //创建空白节目单 
						}
						// A negative duration is read as unknown: the program is stretched to the
						// next program's start, or to the window end if it is the last one, and no
						// gap is drawn. For example start 1000 with the next start at 1600 gives a
						// duration of 600.
						if(duration < 0){
							differ = 0;
							if( j == data.size()-1 ){
								end =(int)eTime;
							}else{
								ChannelEPGBean _bean = data.get(j + 1);
								end = _bean.getStartTime();
							}
							duration = (int)(end - start);
						}
						oldStart = start;
						oldEnd = end;					
						// The blank piece goes in before the program so each program sits at its
						// real offset on the time line.
						if( differ > 0 ){
							createText((int) differ, "");
						}
						createText(duration, showTime + " " + title);	
					}else{
						// A program that ends at or after the window end is not drawn; only the
						// blank gap up to the window end is. For example oldEnd 5000 and eTime
						// 5400 give a 400-second blank.
						differ = eTime - (oldStart == 0 ? bTime : oldEnd);
						oldStart = start;
						oldEnd = eTime;
						if( differ > 0){
							createText((int) differ, "");
						}
					}
				}else if(end > bTime){
					differ = (int)(end - bTime);
					oldStart = start;
					oldEnd = end;
					createText(differ, "");
				}
			}			
		}
		
		
	}
	
	@SuppressLint("NewApi")
	private void createText(long width,String displayText){
					
			// The width in pixels is seconds divided by dpToDate, cut down to an int; for example
			// 600 seconds with dpToDate 2 gives 300.
			epgTextParams = new 
			LinearLayout.LayoutParams( ( int ) ( width / rParams.dpToDate ), LinearLayout.LayoutParams.MATCH_PARENT );
			epgTextParams.gravity = Gravity.CENTER;
				epgText = new TextView(that);		
				epgText.setTextColor(Color.WHITE);
				epgText.setBackgroundResource(R.drawable.epg_text_bg);
				epgText.getBackground().setAlpha(100);
				bgColor = (bgColor == gray ? dkgray:gray); 
				epgText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				epgText.setTextSize(16);
				// A marquee only scrolls while the view is focused or selected, which is why the
				// view is made single-line and focusable, including in touch mode.
				epgText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				epgText.setMarqueeRepeatLimit(-1);
				epgText.setSingleLine(true);
				epgText.setFocusable(true);
				epgText.setFocusableInTouchMode(true);
				epgText.setPadding(10, 5, 10, 5);
				epgText.setText(displayText);
				epgText.setLayoutParams(epgTextParams);
				epgText.setOnClickListener(callBack);
				// The detector's result decides whether the event counts as handled, so the
				// TextView's own click and focus handling only sees events the detector did not
				// consume.
				epgText.setOnTouchListener(new View.OnTouchListener() {
			        @Override
			        public boolean onTouch(View v,MotionEvent event) {	  
			        	mTouchTextView = (TextView) v;
			            return mGestureDetector.onTouchEvent(event);
			        }
			    });
				
				epgSpace.addView(epgText);
	}
	
	/**
	 * Logs every gesture, but only a single tap acts, through textViewClick.
	 */
	private class EpgGestureListener extends GestureDetector.SimpleOnGestureListener {
        private Context mContext;
        private String TAG = "EpgGestureListener";
        
        public EpgGestureListener(Context context) {
            this.mContext = context;
        }

        @Override
        public boolean onDown(MotionEvent e) {
        	Log.w(TAG, "onDown");  
            return(super.onDown(e));
        }

        @Override
        public void onShowPress(MotionEvent e) {
        	Log.w(TAG, "onShowPress");  
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
        	Log.w(TAG, "onSingleTapUp");
            super.onSingleTapUp(e);
            textViewClick();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                float distanceX, float distanceY) {
            Log.w(TAG, "onScroll"); 
            super.onScroll(e1, e2, distanceX, distanceY);
            // Returning true marks scroll moves as handled, so the TextView's own touch handling
            // does not receive them.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                float velocityX, float velocityY) {
            Log.w(TAG, "onFling"); 
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
        	Log.w(TAG, "onLongPress");  
        	}
    }	
	/**
	 * In touch mode the first tap on a view that is focusable in touch mode only gives it focus
	 * and does not click. This method sends the click for that first tap, while a view that
	 * already has focus gets its click from its own handling.
	 */
	private void textViewClick() {		
		if(mTouchTextView.isInTouchMode() && !mTouchTextView.isFocused()){
			mTouchTextView.performClick();
		}
	}
}
