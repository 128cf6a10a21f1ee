/*
 * Draws a time ruler made of a centre line, top and bottom edges, paired tick marks above and
 * below the centre band, and date or HH:mm labels under the ruler. Tick spacing and label cadence
 * come from a TimeShiftParams preset, and each tick's time is an offset from beginTime. A
 * background thread calls postInvalidate every 100 ms so that onDraw reruns. That thread is
 * started in the constructor and stopped by interrupt on detach; because detach clears the field,
 * the next attach starts a new one.
 */
package cn.solnemex.activity.live.timeshift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import cn.solnemex.R;

import java.util.Date;

public class RulerView extends View implements Runnable {

	private Context that;	
	private Date beginTime;// 表尺的开始时间
	private Date endTime;// 表尺的结束时间
	private Paint bitmapPaint;// 画笔

	private TimeShiftParams rParams;// 类型，刻度，时跳转的角标
	private int height;// 高度
	private int width;
	private LinearLayout.LayoutParams rulerLayoutParams;
	private Thread repaintThread;// 定时重绘的线程

	public RulerView(Context context, int height, int width, Date beginTime,
			Date endTime, TimeShiftParams rParams) {
		super(context);
		that = context;
		this.rParams = rParams;
		this.height = height;
		this.width = width;
		this.beginTime = beginTime;
		this.endTime = endTime;

		// 设置宽高
		rulerLayoutParams = new LinearLayout.LayoutParams(this.width,
				this.height);
		this.setLayoutParams(rulerLayoutParams);
		this.setDrawingCacheBackgroundColor(Color.RED);
		bitmapPaint = new Paint();

		// 启动定时重绘的线程
		repaintThread = new Thread(this);
		repaintThread.start();

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The constructor has already started a thread, so this starts one only after a detach has
		// cleared the field.
		if (repaintThread == null) {
			repaintThread = new Thread(this);
			repaintThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (repaintThread != null) {
			repaintThread.interrupt();
			repaintThread = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// 小的间隔
		int jiange = rParams.littleGrid / rParams.dpToDate;
		// 大的间隔
		int fenge = rParams.bigGrid;

		// seekbar 的高度
		int seekBarSpace = (int) that.getResources().getDimension(R.dimen.time_shift_seek_layout_height);
		
		// This is integer division, so a width of 1000 at 120 px gives 8 ticks and the leftover 40
		// px get no tick.
		int number = (int) Math.ceil(width / jiange);// 小格子的条数
		int shortLine = 10; // 短线的长度
		int longLine = seekBarSpace / 2 - 7 - 5; // 长线的长度

		// 画一条中点的线
		bitmapPaint.setStrokeWidth(1);
		bitmapPaint.setColor(Color.DKGRAY);
		canvas.drawLine(0, seekBarSpace / 2 + 7, width, seekBarSpace / 2 + 7,
				bitmapPaint);
		// 画上下边线
		bitmapPaint.setColor(Color.GRAY);
		canvas.drawLine(0, 0, width, 0, bitmapPaint);
		canvas.drawLine(0, seekBarSpace, width, seekBarSpace, bitmapPaint);

		int topCoord = seekBarSpace / 2 - 7; // 上面的纵坐标
		int bootomCoord = seekBarSpace / 2 + 7;// 下面的纵坐标

		for (int i = 0; i < number; i++) { // 着画格子

			bitmapPaint.setStrokeWidth(1);
			bitmapPaint.setColor(Color.GRAY);

			int x = jiange * i;// 这个点的横坐标
			int xianGao = shortLine;
			if ((i % fenge) == 0) {
				xianGao = longLine;
			}
			// Each tick stops 5 px short of the band around the centre line, on both the upper
			// side (topCoord) and the lower side (bootomCoord).
			canvas.drawLine(x, topCoord - xianGao, x, topCoord - 5, bitmapPaint);
			canvas.drawLine(x, bootomCoord + xianGao, x, bootomCoord + 5,
					bitmapPaint);

			// 在横格子上，画时间
			bitmapPaint.setColor(Color.WHITE);
			bitmapPaint.setTextSize(22);

			int d = i * rParams.littleGrid;// 第i单位 的时间戳

			Date displayDate = DateUtil.getAfterMilli(beginTime, d * 1000);

			// A day label appears when the tick's offset from beginTime is a whole number of days,
			// which with 600 s grids is every 144th tick. Other long ticks get an HH:mm label
			// shifted 25 px left, and all labels sit 30 px below the bottom edge.
			if (((rParams.littleGrid * i) % 86400) == 0) { // 天
				canvas.drawText(
						"" + DateUtil.DateToStringCustom(displayDate, "MM\u6708dd"), x,
						seekBarSpace + 30, bitmapPaint);

			} else {
				if (((i % rParams.bigGrid) == 0)) {
					canvas.drawText(
							""
									+ DateUtil.DateToStringCustom(displayDate,
											"HH:mm"), x - 25,
							seekBarSpace + 30, bitmapPaint);
				}
			}

		}

	}

	@Override
	public void run() {

		// 每100毫秒刷新一次，直到线程被中断
		while (!Thread.currentThread().isInterrupted()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// We have been interrupted, so abort
				Thread.currentThread().interrupt();
			}
			postInvalidate();
		}

	}
}
