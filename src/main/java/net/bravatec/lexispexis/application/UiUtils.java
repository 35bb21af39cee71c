package net.bravatec.lexispexis.application;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import net.bravatec.lexispexis.R;

public final class UiUtils {

    private UiUtils() {}

    /**
     * When a touch on the view ends, a ripple spreads over the activity's screen_ripple_view from
     * the touch point, and the action runs once the ripple covers the screen.
     */
    public static void addScreenRippleOnTouchListener(final Activity activity, View view,
            final ScreenRippleView.ScreenRippleAction action) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    ScreenRippleView rippleView = (ScreenRippleView) activity.findViewById(R.id.screen_ripple_view);
                    int[] origin = new int[2];
                    rippleView.getLocationOnScreen(origin);
                    rippleView.startRipple(event.getRawX() - origin[0], event.getRawY() - origin[1], action);
                }
                // The view goes on handling the touch, so it still shows its pressed state.
                return false;
            }
        });
    }
}
