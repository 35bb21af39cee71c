/*
 * Draws a filled circle in the ripple colour that grows over the view. startRipple sets the
 * centre, and a ValueAnimator moves radius from zero to the distance of the farthest corner. Each
 * animation step redraws the view through onDraw. At the end the background takes the paint colour
 * and the action runs. centerX, centerY and radius are the state the animation writes and onDraw
 * reads.
 */
package net.bravatec.lexispexis.application;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import net.bravatec.lexispexis.R;

/**
 * The screen's background. A ripple spreads from a point until it covers the view, which then
 * keeps the ripple's colour, and an action runs.
 */
public class ScreenRippleView extends View {
    /**
     * Length of one ripple in milliseconds, as passed to ValueAnimator.setDuration.
     */
    private static final int RIPPLE_DURATION = 400;

    public interface ScreenRippleAction {
        void run();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    private float radius;

    public ScreenRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.screenRipple));
    }

    /**
     * x and y are in this view's own coordinates, not screen coordinates.
     */
    void startRipple(float x, float y, final ScreenRippleAction action) {
        centerX = x;
        centerY = y;
        // The ripple is done when it reaches the farthest corner.
        float maxRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        // Example: in a 1080 by 1920 view touched at (200, 300), the larger gaps are 880 and 1620,
        // so the radius runs from 0 to hypot(880, 1620), about 1844.
        ValueAnimator animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.setDuration(RIPPLE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Navigation reads this background's ColorDrawable colour to open the next screen
                // in it, so the background has to be set before the action runs.
                setBackgroundColor(paint.getColor());
                action.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // radius is 0 until the first ripple starts, so nothing shows before then.
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
