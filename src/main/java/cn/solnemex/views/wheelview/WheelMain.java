/*
 * Binds three cyclic numeric wheels found in a view to a year, month and day, and reads the chosen
 * date back. setTime builds an adapter for each wheel through setUp and moves it to the given
 * date, and the getters turn wheel positions back into calendar values. Set screenheight before
 * setTime, because the text size is taken from it there.
 */
package cn.solnemex.views.wheelview;

import android.view.View;

import cn.solnemex.R;

import java.util.Calendar;

import wd.android.custom.wheel.adapter.NumericWheelAdapter;
import wd.android.custom.wheel.widget.WheelView;

/**
 * A date picker made of the three wheels (R.id.year, R.id.month, R.id.day) of a view.
 */
public class WheelMain {

	private static final int START_YEAR = 1990;
	private static final int END_YEAR = 2100;

	/** The screen height in pixels; the wheels' text is sized from it. */
	public int screenheight;

	private final WheelView wvYear;
	private final WheelView wvMonth;
	private final WheelView wvDay;

	public WheelMain(View view) {
		wvYear = (WheelView) view.findViewById(R.id.year);
		wvMonth = (WheelView) view.findViewById(R.id.month);
		wvDay = (WheelView) view.findViewById(R.id.day);
	}

	/** Shows the date; month counts from 0 as in Calendar. */
	public void setTime(int year, int month, int day) {
		// With screenheight 800 the text size is 20; zero or a negative height falls back to 24.
		int textSize = screenheight > 0 ? screenheight / 40 : 24;
		// Year positions count from START_YEAR, so year 2015 sits at item 25.
		setUp(wvYear, new NumericWheelAdapter(wvYear.getContext(), START_YEAR, END_YEAR), textSize, year - START_YEAR);
		setUp(wvMonth, new NumericWheelAdapter(wvMonth.getContext(), 1, 12, "%02d"), textSize, month);
		setUp(wvDay, new NumericWheelAdapter(wvDay.getContext(), 1, 31, "%02d"), textSize, day - 1);
	}

	private void setUp(WheelView wheel, NumericWheelAdapter adapter, int textSize, int current) {
		adapter.setTextSize(textSize);
		wheel.setViewAdapter(adapter);
		wheel.setCyclic(true);
		wheel.setCurrentItem(current);
	}

	public int getYear() {
		return wvYear.getCurrentItem() + START_YEAR;
	}

	/** The month, from 1 for January. */
	public int getMonth() {
		return wvMonth.getCurrentItem() + 1;
	}

	/** The day of the month, kept within the days of the chosen month. */
	public int getDay() {
		Calendar c = Calendar.getInstance();
		c.clear();
		// clear drops the time fields, so only the year and month decide the maximum below.
		c.set(getYear(), getMonth() - 1, 1);
		// The day wheel always offers 31 days, so choosing 31 in February 2015 returns 28.
		return Math.min(wvDay.getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
