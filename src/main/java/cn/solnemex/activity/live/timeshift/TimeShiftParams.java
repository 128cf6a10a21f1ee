/*
 * Holds the ruler scale that RulerView reads. Each of the three presets fills every field, and the
 * constructor applies the seconds preset.
 */
package cn.solnemex.activity.live.timeshift;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class TimeShiftParams{

	public int littleGrid;// 最小格子对应的时间（秒）
	public int bigGrid;// 一个大格子包含的小格子数
	public int seekPoint;// 表尺相对于seekBar移动的个格子数
	public int hourToCanvas;// 一个总的表尺可显示多少个小时
	public int dpToDate;// 一个像素代表多少秒
	public int unitType;// 单位，天、小时、秒
		
	private Context that;
	private HorizontalScrollView mianLayout;
	
	public TimeShiftParams(Context context,HorizontalScrollView horizontalScrollView){
		that = context;
		mianLayout = horizontalScrollView;
		setSecond();
	}
	
	// 精确到天为单位，一个小格表示四个小时
	public void setDay(){	
		littleGrid = 3600 * 4;
		bigGrid = 6;
		seekPoint = 1;
		hourToCanvas = 24 * 7;
		// Seconds per pixel are set so that a week spans the scroll view. With a width of 1008,
		// 604800 / 1008 = 600, which makes a 4-hour grid 24 px wide. Call this only after layout,
		// because a zero width throws ArithmeticException.
		dpToDate = hourToCanvas * 60 * 60
				/ mianLayout.getWidth();
		unitType = TimeShiftStaticParam.EPG_CREATE_FOR_DAY;
	}

	// 精确到小时为单位，一个小格表示一小时，一个像素代表60秒
	public void setHour(){
		littleGrid = 3600;
		bigGrid = 6;
		dpToDate = 60;
		seekPoint = 1;
		hourToCanvas = 24 * 7;
		unitType = TimeShiftStaticParam.EPG_CREATE_FOR_HOUR;
	}

	// 精确到秒为单位，600S为一个小格子，一个像素代表五秒
	public void setSecond(){
		littleGrid = 600;
		bigGrid = 6;
		dpToDate = 5;
		seekPoint = 1;
		hourToCanvas = 24;
		unitType = TimeShiftStaticParam.EPG_CREATE_FOR_SECOND;
	}
	
}
