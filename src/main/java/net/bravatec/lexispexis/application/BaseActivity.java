/*
 * Shared base for the game's screens. On creation it injects the subclass through the
 * application's component and goes fullscreen without a title. On each resume it slides every leaf
 * view in from the left, with a fade and a staggered start. Layouts that contain the ripple view
 * take its background from the launching intent's bgColor extra. Forward navigation reuses the
 * same traversal to slide the leaves out, and back presses swap in the backward transition.
 */
package net.bravatec.lexispexis.application;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.navigation.Navigation;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Restricts the mode argument to ENTER_ANIM or EXIT_ANIM at lint time; SOURCE retention keeps
     * nothing at run time.
     */
    @IntDef({ENTER_ANIM, EXIT_ANIM})
    @Retention(RetentionPolicy.SOURCE)
    @interface AnimMode {
    }

    /**
     * Length of each slide in milliseconds; each later leaf starts DELAY_OFFSET milliseconds after
     * the previous one.
     */
    private static final int ELEMENT_ANIM_DURATION = 500;
    /**
     * Horizontal offset for hidden views: they sit this far to the left of their layout position.
     */
    private static final int OFF_THE_SCREEN_POS = 2000;
    private static final int DELAY_OFFSET = 100;
    public static final int ENTER_ANIM = 0;
    public static final int EXIT_ANIM = 1;


    private ScreenRippleView rippleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the running application is a MyApplication;
        // each subclass passes the component to its own inject overload.
        inject(((MyApplication)getApplication()).getComponent());
        // Window features must be requested before any content is set, so subclasses must call
        // setContentView only after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected abstract void inject(ApplicationComponent applicationComponent);

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        Intent intent = getIntent();
        // Null when the layout has no view with this id, in which case the color step is skipped.
        rippleView = (ScreenRippleView) findViewById(R.id.screen_ripple_view);
        if (intent != null && rippleView != null) {
            //set bg color to ripple view
            int bgColor = intent.getIntExtra("bgColor",
                    ContextCompat.getColor(this, R.color.activityBackground));
            rippleView.setBackgroundColor(bgColor);
        }
    }

    public void executeForwardAnimation() {
        executeElementsAnimation(EXIT_ANIM);
    }

    /**
     * Walks the view tree breadth-first from the content root, animating only non-group views;
     * groups just feed their children into the queue. Each animated leaf starts 100 ms after the
     * one before it, so the third leaf in visit order starts at 200 ms and finishes at 700 ms.
     */
    private void executeElementsAnimation(@AnimMode int animMode) {
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        Queue<View> q = new LinkedList<>();
        q.add(root);
        int delay = 0;
        while (!q.isEmpty()) {
            View currentView = q.poll();
            if (currentView instanceof ViewGroup) {
                ViewGroup currentViewGroup = (ViewGroup) currentView;
                for (int i = 0; i < currentViewGroup.getChildCount(); i++) {
                    q.add(currentViewGroup.getChildAt(i));
                }
            } else {
                if (animMode == ENTER_ANIM && (currentView instanceof TextView)) {
                    TextView textView = ((TextView) currentView);
                    // Only an input type exactly equal to TYPE_CLASS_NUMBER counts; a number field
                    // with extra variation flags gets the other font.
                    boolean isNumber = textView.getInputType() == InputType.TYPE_CLASS_NUMBER;
                    Typeface myTypeface = Typeface.createFromAsset(getAssets(),
                            isNumber ? "fonts/BungeeShade-Regular.ttf" : "fonts/Galindo-Regular.ttf");
                    textView.setTypeface(myTypeface);
                }
                // Entering runs from -2000 to 0; exiting runs from 0 to -2000 and leaves the views
                // off screen until the next enter.
                int startPos = animMode == ENTER_ANIM ? -OFF_THE_SCREEN_POS : 0;
                ObjectAnimator animation = ObjectAnimator.ofFloat(currentView, "translationX",
                        startPos, animMode == ENTER_ANIM ? 0 : -OFF_THE_SCREEN_POS);
                animation.setDuration(ELEMENT_ANIM_DURATION);
                animation.setStartDelay(delay);
                animation.start();
                if (animMode == ENTER_ANIM) {
                    // Alpha is zeroed at once, so the leaf stays hidden while it waits out its
                    // start delay.
                    currentView.setAlpha(0);
                    currentView.animate().alpha(1).setStartDelay(delay).start();
                }
                delay += DELAY_OFFSET;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return to a screen that was left with the exit
        // animation, which brings its views back into place.
        executeElementsAnimation(BaseActivity.ENTER_ANIM);
    }

    @Inject
    public void onInject(Firebase firebase) {
        firebase.recordView(getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the backward transition replaces the default one for this activity.
        Navigation.overridePendingAnimationBack(this);
    }
}
