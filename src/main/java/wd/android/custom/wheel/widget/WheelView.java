/*
 * Draws a vertical wheel of adapter texts and turns it by touch. onDraw paints the rows around
 * currentItem, shifted by dragOffset. onTouchEvent adds finger movement to dragOffset, trades each
 * half row of it for a one-step setCurrentItem and keeps the remainder; a release sets the offset
 * back to zero. setCurrentItem wraps or clamps the index against the adapter's count and tells the
 * listener only when the index really changes.
 */
package wd.android.custom.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import wd.android.custom.wheel.adapter.NumericWheelAdapter;

/**
 * A wheel of items that shows visibleItems rows with the current item in the middle row;
 * dragging up or down turns it row by row, and a cyclic wheel wraps round at its ends.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NumericWheelAdapter adapter;
    /**
     * Must be positive: getItemHeight divides the view height by it.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    /**
     * With no adapter or no items, any index is stored unchecked; setViewAdapter later wraps or
     * clamps it.
     */
    private int currentItem;
    private float lastY;
    private float dragOffset;
    private OnWheelChangedListener changedListener;

    /** Told each time the current item changes, by a drag or by setCurrentItem. */
    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel);
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // Re-checks the stored index against the new count. For example, index 7 on a non-cyclic
        // wheel of 5 items becomes 4 and the listener fires.
        setCurrentItem(currentItem);
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        changedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            currentItem = index;
            return;
        }
        if (cyclic) {
            // Wraps negatives too: index -1 with count 10 gives (-1 % 10 + 10) % 10 = 9.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index != currentItem) {
            currentItem = index;
            invalidate();
            if (changedListener != null) {
                changedListener.onChanged(this);
            }
        }
    }

    private int getItemHeight() {
        // At least 1, so that before layout, when the height is 0, the drag loop's threshold and
        // step are never zero.
        return Math.max(1, getHeight() / visibleItems);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        int itemHeight = getItemHeight();
        paint.setTextSize(adapter.getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        int half = visibleItems / 2;
        // One extra row on each side, so rows sliding in during a drag are drawn; visibleItems 5
        // gives rows -3 to 3.
        for (int row = -half - 1; row <= half + 1; row++) {
            int index = currentItem + row;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float centerY = getHeight() / 2f + row * itemHeight + dragOffset;
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of descent plus ascent centers the text on centerY, since ascent is
            // negative.
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f,
                    centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                int itemHeight = getItemHeight();
                // Example: with itemHeight 40 and dragOffset 50, the wheel turns one step back to
                // the previous item and leaves 50 - 40 = 10.
                while (Math.abs(dragOffset) >= itemHeight / 2f) {
                    int step = dragOffset > 0 ? -1 : 1;
                    int before = currentItem;
                    setCurrentItem(currentItem + step);
                    // At a non-cyclic end the index cannot move, so the offset is dropped rather
                    // than carried over.
                    if (before == currentItem) {
                        dragOffset = 0;
                        break;
                    }
                    dragOffset += step * itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
