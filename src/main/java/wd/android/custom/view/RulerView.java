/*
 * Draws a time ruler in code, where each tick stands for 111 seconds after beginTime and some
 * ticks carry month/day or hour:minute labels. As a Runnable it can run on its own thread and
 * request a redraw every two seconds until stopRun or an interrupt ends the loop. stopRun also
 * clears the paint, params and context, after which onDraw returns without drawing.
 */
package wd.android.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.solnemex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import wd.android.util.util.UIUtils;

public class RulerView extends View implements Runnable {
	private Context that;
	private LinearLayout.LayoutParams rulerLayoutParams;
	private boolean isStop = false;
	private int height;// 标尺的高度
	private int width;// 标尺真实刻度宽度
	private Date beginTime, endTime;
	private Paint bitmapPaint;

	public RulerView(Context that, int height, int width, Date beginTime, Date endTime) {
		super(that);
		this.that = that;
		this.height = height;
		this.width = width;
		this.beginTime = beginTime;
		this.endTime = endTime;
		isStop = false;
		rulerLayoutParams = new LinearLayout.LayoutParams(this.width, this.height);
		setLayoutParams(rulerLayoutParams);
		setDrawingCacheBackgroundColor(Color.RED);

		bitmapPaint = new Paint();
	}
	/**
	 * A null or empty format falls back to yyyy-MM-dd. A null date yields null, which the caller's
	 * string concatenation turns into the text null.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String DateToStringCustom(Date date, String formatStr) {
		if (TextUtils.isEmpty(formatStr)){
			formatStr = "yyyy-MM-dd";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		if(date == null){
			return null;
		}
		return sdf.format(date);
	}
	public static Date getAfterMilli(Date date, int milli) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The offset is an int of milliseconds, so one call can move the date by at most about
		// 24.8 days either way.
		calendar.add(Calendar.MILLISECOND, milli);
		date = calendar.getTime();
		return date;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		if (rulerLayoutParams == null){
			return;
		}

		if (bitmapPaint == null){
			return;
		}
		int base = UIUtils.dipToPx(that, 20.0F);
		// The integer division happens before the ceil, so a width of 1000 gives 9 ticks at x = 0,
		// 111, ..., 888.
		int spaceCount = (int) Math.ceil(width / 111);
		int longheight = base / 2 - 7 - 5;
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setStrokeWidth(1);// 宽度
		bitmapPaint.setColor(Color.DKGRAY);
		bitmapPaint.setColor(that.getResources().getColor(R.color.cctv_white));
		// With base 40 px, midline is 13 and bottomline 27. A regular tick (y = 10) then fills 3
		// to 8 above the middle and 32 to 37 below it.
		int midline = base / 2 - 7, bottomline = base / 2 + 7;
		for (int i = 0; i < spaceCount; i++) {
			bitmapPaint.setStrokeWidth(1);
			int x = 111 * i;
			int y;
			if (i % 111 == 0) {// 大刻度线
				y = longheight;
			} else {// 一般刻度线
				y = 10;
			}
			Log.e("lmf", "x=" + x + ",y=" + (bottomline + y) + ",x1=" + x + "4,y1=" + (bottomline + 5));
			canvas.drawRect(x, midline - y, x + 4, midline - 5, bitmapPaint);
			canvas.drawRect(x, bottomline + 5, x + 4, bottomline + y, bitmapPaint);

			// This text colour stays set into the next iteration, so only the first tick is drawn
			// in cctv_white.
			bitmapPaint.setColor(that.getResources().getColor(R.color.white));
			bitmapPaint.setTextSize(42);
			Date curShowTime = getAfterMilli(beginTime, i * 111 * 1000);
			// i = 0 always takes this branch, so the first label is a date. Since 111 and 86400
			// share only the factor 3, the next tick to take it is i = 28800.
			if(i * 111 % 86400 == 0){
				canvas.drawText("" + DateToStringCustom(curShowTime, "MM月dd"), x, base + 30, bitmapPaint);
			} else if (i % 111 == 0){
				canvas.drawText("" + DateToStringCustom(curShowTime, "HH:mm"), x - 25, base + 30, bitmapPaint);
			}
		}
	}

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted() && !isStop) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			this.postInvalidate();
		}
	}

	// 停止线程
	public void stopRun() {
		isStop = true;
		rulerLayoutParams = null;
		bitmapPaint = null;
		that = null;
	}
}
