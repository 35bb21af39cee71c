/*
 * Chooses the team color for a turn: player number 1 gets teamA and any other number gets teamB.
 */
package net.bravatec.lexispexis.playgamescreen;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;

import net.bravatec.lexispexis.R;

public final class PlayGameScreenUtils {

    private PlayGameScreenUtils() {}

    @ColorInt
    static int teamColor(Context context, int currentPlayerNumber) {
        // The number is 1-based, as returned by getCurrentPlayerNumber, so player index 0 maps to
        // teamA.
        return ContextCompat.getColor(context, (currentPlayerNumber == 1) ? R.color.teamA : R.color.teamB);
    }
}
