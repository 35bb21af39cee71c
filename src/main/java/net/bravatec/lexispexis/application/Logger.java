package net.bravatec.lexispexis.application;

import android.util.Log;

/**
 * Writes to the Android log under one tag.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger withTag(String tag) {
        return new Logger(tag);
    }

    public Logger log(String message) {
        Log.d(tag, message);
        return this;
    }

    /**
     * Adds the cause of the message just logged.
     */
    public void withCause(Throwable cause) {
        Log.d(tag, "Cause:", cause);
    }
}
