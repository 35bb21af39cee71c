package net.bravatec.lexispexis.application;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public final class ColorUtils {

    private ColorUtils() {}

    /**
     * Moves each channel the given share of the way to white: 0 keeps the color, 1 gives white.
     */
    @ColorInt
    public static int lighten(@ColorInt int color, double amount) {
        return Color.argb(Color.alpha(color),
                lightenChannel(Color.red(color), amount),
                lightenChannel(Color.green(color), amount),
                lightenChannel(Color.blue(color), amount));
    }

    private static int lightenChannel(int channel, double amount) {
        return (int) Math.round(channel + (255 - channel) * amount);
    }
}
