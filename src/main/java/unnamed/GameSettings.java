package unnamed;

import android.graphics.Typeface;

/**
 * Settings shared by every screen: SettingActivity.loadSettings fills the flags, PlayActivity the
 * fonts.
 */
public final class GameSettings {

    public static boolean showDigitCounts;
    public static boolean showTimer;
    public static boolean showCrosshairs;
    public static Typeface regularFont;
    public static Typeface boldFont;

    /**
     * Minutes and seconds as "mm:ss", e.g. 65 gives "01:05".
     */
    public static String formatTime(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Three digits, e.g. 25 gives "025".
     */
    public static String formatGameIdSuffix(int n) {
        return String.format("%03d", n);
    }
}
