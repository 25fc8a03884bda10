/*
 * Draws a filled bar that rises from the bottom of the view in proportion to level over
 * maximalValue, like a level meter. The size is cached in onSizeChanged, and each setter calls
 * invalidate so onDraw recomputes the bar.
 */
package com.garbeno.abssstations.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class VUView extends View {
    private Paint paint;
    private RectF rect;
    private Context context;

    private int viewWidth;
    private int viewHeight;
    private int maximalValue = 1;
    private int level = 0;

    public VUView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        // Set up a default Paint object
        paint = new Paint();
        rect = new RectF();

        paint.setColor(Color.rgb(200, 200, 200));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: height 200, maximalValue 10 and level 3 give 200/10*3 = 60, so the top is at
        // 140 and the bottom 60 pixels are filled. A level above maximalValue puts the top above
        // the view.
        int tweenHeight = (int) ((viewHeight / ((float) maximalValue)) * level);
        int tweenTop = viewHeight - tweenHeight;

        rect.set(0, tweenTop, viewWidth, viewHeight);

        canvas.drawRect(rect, paint);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Stored for onDraw; they stay 0 until the first layout, so nothing is drawn before it.
        viewWidth = w;
        viewHeight = h;
    }

    public void setColor(int color) {
        if (paint != null) {
            paint.setColor(color);

            invalidate();
        }
    }

    public void setColorResource(int resourceId) {
        // Resolves the color against the context's theme, then repaints through setColor.
        setColor(context.getResources().getColor(resourceId, context.getTheme()));
    }

    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    public void setMaximalValue(int maximalValue) {
        this.maximalValue = maximalValue;
        invalidate();
    }
}
