/*
 * Lets a finger draw blue strokes 20 pixels wide. Every touch event extends one shared Path,
 * invalidate schedules onDraw, and onDraw strokes the whole Path at once, so earlier strokes stay
 * until clear resets it.
 */
package com.gartaza.frenchforkids.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// The surface the child draws on with a finger: it keeps the touch path and draws it
public class DrawView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else {
            // Moves, the final lift and a cancel each add a straight segment to the touch point.
            path.lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Returning true claims the gesture, so later events of the same touch keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public Path getPath() {
        return path;
    }

    public void clear() {
        path.reset();
        invalidate();
    }
}
