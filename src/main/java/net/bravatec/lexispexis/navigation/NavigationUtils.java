/*
 * Shows a confirm dialog with the given message for leaving a game, with an OK and a Cancel
 * button.
 */
package net.bravatec.lexispexis.navigation;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

public final class NavigationUtils {

    private NavigationUtils() {}

    /**
     * Confirming runs the listener; cancelling only closes the dialog.
     */
    public static void showQuitGameConfirmDialog(Activity activity, @StringRes int messageResId,
            DialogInterface.OnClickListener onConfirm) {
        // OK and Cancel use the platform's own strings, so they follow the device language.
        new AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
