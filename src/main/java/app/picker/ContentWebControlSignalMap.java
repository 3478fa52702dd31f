/*
 * Builds a table indexed by ContentWebControlSignal ordinal in which ERROR_LOADING maps to 1,
 * FINISH_LOADING maps to 2, and every other constant stays 0.
 */
package app.picker;

import com.kuaishou.athena.business.episode.signal.ContentWebControlSignal;

// Ordinal lookup table for switches over ContentWebControlSignal.
public class ContentWebControlSignalMap {
    public static final int[] $SwitchMap$com$kuaishou$athena$business$episode$signal$ContentWebControlSignal = new int[ContentWebControlSignal.values().length];

    static {
        try {
            // Each constant is set in its own try block, so a NoSuchFieldError for one constant
            // leaves only that slot at 0.
            $SwitchMap$com$kuaishou$athena$business$episode$signal$ContentWebControlSignal[ContentWebControlSignal.ERROR_LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kuaishou$athena$business$episode$signal$ContentWebControlSignal[ContentWebControlSignal.FINISH_LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
