/*
 * Created by LanmuDatePickerClickListener for one row. It reaches that row's
 * PlayLanmuVideoBottomFragAdapter and view holder through the listener and writes the picked date
 * into both.
 */
package wd.android.app.ui.adapter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into the adapter's shared calendar and shows it as yyyy-MM-dd in the
 * jingxuan row's date text.
 */
class LanmuDateSetListener implements DatePickerDialog.OnDateSetListener {

    final LanmuDatePickerClickListener listener;

    LanmuDateSetListener(LanmuDatePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month,
            int dayOfMonth) {
        // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. DatePicker's month is zero-based
        // like Calendar.MONTH, so it needs no shift.
        listener.adapter.calendar.set(1, year);
        listener.adapter.calendar.set(2, month);
        listener.adapter.calendar.set(5, dayOfMonth);
        // Only the date fields change, so the calendar keeps its time of day, and the formatter is
        // the adapter's shared dateFormat; the row holder must be a MyViewHolder3 or the cast
        // below throws.
        String date = listener.adapter.dateFormat.format(listener.adapter.calendar.getTime());
        ((PlayLanmuVideoBottomFragAdapter.MyViewHolder3) listener.holder).date.setText(date);
    }
}
