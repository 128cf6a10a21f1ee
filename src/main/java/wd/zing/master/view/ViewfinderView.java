/*
 * Draws the overlay from CameraManager's framing rect on every draw, then schedules its own next
 * redraw 30 ms later, so the scan line keeps moving with no outside calls. Nothing is drawn until
 * CameraManager.init has run. The overlay's geometry comes from the display metrics, so it lines
 * up only when this view covers the screen from its top-left corner.
 */
package wd.zing.master.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import wd.zing.master.camera.CameraManager;

/**
 * Darkens the preview outside the scan square, draws the square's corners, a moving scan line
 * and a hint below the square.
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 30L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * How far below the square's top the scan line sits; it grows by 8 px on each draw and wraps
     * back near the top.
     */
    private int lineOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size is in pixels and is not scaled for density.
        textPaint.setTextSize(36);
    }

    public void setPainTextSize(int size) {
        textPaint.setTextSize(size);
    }

    public void drawViewfinder() {
        // Asks for a full redraw, which includes the dimmed border outside the square.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager manager = CameraManager.get();
        if (manager == null) {
            return;
        }
        Rect frame = manager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        // A translucent black. The four rects below cover the top band, the left and right sides,
        // and the bottom band, without touching the square.
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(0xff24658b);
        // The corner arms are a tenth of the square's side and 6 px thick; a 648 px square gets 64
        // px arms.
        int len = frame.width() / 10;
        int thick = 6;
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);

        // The modulus keeps the 3 px line inside the square. With a height of 648 the offsets run
        // 0, 8, ..., 640 and then wrap to 6. Math.max avoids a zero modulus when the square is
        // very small.
        lineOffset = (lineOffset + 8) % Math.max(frame.height() - thick, 1);
        canvas.drawRect(frame.left + thick, frame.top + lineOffset, frame.right - thick,
                frame.top + lineOffset + 3, paint);
        // Centred under the square, with the baseline two text sizes below its bottom edge.
        canvas.drawText("将二维码放入框内，即可自动扫描", frame.centerX(),
                frame.bottom + textPaint.getTextSize() * 2, textPaint);
        // Schedules the next animation step and limits the redraw to the square, where the line
        // moves.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
