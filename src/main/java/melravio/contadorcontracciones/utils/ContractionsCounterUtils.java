/*
 * Stores two flags in a private SharedPreferences file: whether the waters have broken and whether
 * that break was flagged dangerous. Each getter reads false until saveWatersBroken has stored a
 * value.
 */
package melravio.contadorcontracciones.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the waters have broken, and whether their colour was dangerous.
 */
public class ContractionsCounterUtils {

    private static final String PREFERENCE_FILE = "contractions_counter";
    private static final String WATERS_BROKEN = "waters_broken";
    private static final String WATERS_BROKEN_DANGEROUS = "waters_broken_dangerous";

    public static boolean getWatersBrokenStatus(Context context) {
        return getPreferences(context).getBoolean(WATERS_BROKEN, false);
    }

    public static boolean isWatersBrokenDangerous(Context context) {
        return getPreferences(context).getBoolean(WATERS_BROKEN_DANGEROUS, false);
    }

    /**
     * Both flags go through one editor and one apply(), so they are stored together. apply()
     * updates the in-memory values at once and writes to disk in the background.
     */
    public static void saveWatersBroken(Context context, boolean broken, boolean dangerous) {
        getPreferences(context).edit()
                .putBoolean(WATERS_BROKEN, broken)
                .putBoolean(WATERS_BROKEN_DANGEROUS, dangerous)
                .apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }
}
