package org.solvera.components.utils;

/** Stand-in for the platform's time formatting. */
public class TimeUtils {

    /** Seconds as HH:mm:ss. */
    public static String secToTime(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
