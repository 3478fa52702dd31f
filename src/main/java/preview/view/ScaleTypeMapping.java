/*
 * Maps each ScaleType constant, by its ordinal, to a fixed case number from 1 to 6, so a switch
 * can branch on an int. Any ordinal left unset stays 0.
 */
package preview.view;

import com.webank.mbank.wecamera.config.feature.ScaleType;

public class ScaleTypeMapping {

    /** Switch index of each {@link ScaleType}, by ordinal. */
    public static final int[] $SwitchMap$com$webank$mbank$wecamera$config$feature$ScaleType = new int[ScaleType.values().length];

    static {
        // Entries are indexed by ordinal, so reordering the enum keeps each constant's number. A
        // constant added later maps to 0 until a line is added here.
        $SwitchMap$com$webank$mbank$wecamera$config$feature$ScaleType[ScaleType.CROP_CENTER.ordinal()] = 1;
        $SwitchMap$com$webank$mbank$wecamera$config$feature$ScaleType[ScaleType.CROP_START.ordinal()] = 2;
        $SwitchMap$com$webank$mbank$wecamera$config$feature$ScaleType[ScaleType.CROP_END.ordinal()] = 3;
        $SwitchMap$com$webank$mbank$wecamera$config$feature$ScaleType[ScaleType.FIT_START.ordinal()] = 4;
        $SwitchMap$com$webank$mbank$wecamera$config$feature$ScaleType[ScaleType.FIT_END.ordinal()] = 5;
        $SwitchMap$com$webank$mbank$wecamera$config$feature$ScaleType[ScaleType.FIT_CENTER.ordinal()] = 6;
    }
}
