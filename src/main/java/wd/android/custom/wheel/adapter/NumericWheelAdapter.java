/*
 * Supplies the rows of a numeric wheel: row index i stands for minValue + i, written through the
 * optional format string and followed by the label. The count includes both ends, and an index
 * outside it gives null instead of text. The text size is only stored here, for the wheel to read
 * when it draws.
 */
package wd.android.custom.wheel.adapter;

import android.content.Context;

/**
 * Items of a wheel: the numbers from minValue to maxValue, each formatted with the given format
 * and followed by the label.
 */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";
    private int textSize = 24;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Both ends count: 1 to 12 gives 12 items, while minValue 5 with maxValue 3 gives -1.
     */
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        // With format "%02d", minValue 0 and label "h", index 7 gives value 7 and the text "07h";
        // without a format it would give "7h".
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }
}
