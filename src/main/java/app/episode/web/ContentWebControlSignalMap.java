/*
 * Maps each ContentWebControlSignal ordinal to a case number for switches over that enum; only
 * RELOAD gets case 1, and every other slot keeps the default 0.
 */
package app.episode.web;

import com.kuaishou.athena.business.episode.signal.ContentWebControlSignal;

public class ContentWebControlSignalMap {
    // ordinal lookup table for switches over ContentWebControlSignal
    public static final int[] $SwitchMap$com$kuaishou$athena$business$episode$signal$ContentWebControlSignal = new int[ContentWebControlSignal.values().length];

    static {
        // A NoSuchFieldError is swallowed so that class loading still succeeds when RELOAD is
        // absent; that slot then stays 0.
        try {
            $SwitchMap$com$kuaishou$athena$business$episode$signal$ContentWebControlSignal[ContentWebControlSignal.RELOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
