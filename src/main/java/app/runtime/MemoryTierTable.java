package app.runtime;

import android.util.SparseIntArray;

public class MemoryTierTable {
    public static final int TIER_UNIT_BYTES = 2764800;
    public static final int FULL_HD_PIXELS = 1920*1080;
    public static final int PIXELS_1920_1080 = 2073600;
    public static final int MID_TIER_PIXELS = 2457600;
    public static final int LOW_TIER_PIXELS = 2102016;
    public static final int UNIT_BYTES = 1280*720*3;
    public static final int MIN_TIER_COUNT = 4;
    public static final float LOW_TIER_RATIO = 0.22f;
    public static final float MID_TIER_RATIO = 0.03f;
    public static final float HIGH_TIER_RATIO = 0.75f;

    public static final int WIDTH_LOW = 960;
    public static final int HEIGHT_LOW = 540;
    public static final int WIDTH_MID = 960;
    public static final int HEIGHT_MID = 720;

    /**
     * Maps a pixel-count key to a slot count for the given memory budget, measured in
     * TIER_UNIT_BYTES units.
     */
    public static SparseIntArray buildTierTable(int memoryBytes) {

        SparseIntArray tierMap = new SparseIntArray(3);

        // allocate space for tiers
        int memoryUnit= memoryBytes / MemoryTierTable.TIER_UNIT_BYTES;

        // Fewer than 5 units means one entry whose value is the unit count as slot count.
        if (memoryUnit < MIN_TIER_COUNT + 1) {
            // devices with not enough spaces to hold tiers, use only one tier
            tierMap.put(MemoryTierTable.TIER_UNIT_BYTES,memoryUnit);
        } else if (memoryUnit < 30) {
            // skip the mid tier
            tierMap.put(LOW_TIER_PIXELS, 6);
            tierMap.put(MemoryTierTable.TIER_UNIT_BYTES,
                    22);
        } else {
            // use all three tiers
            tierMap.put(LOW_TIER_PIXELS,(int)(memoryUnit * LOW_TIER_RATIO));
            tierMap.put(MID_TIER_PIXELS, (int)(memoryUnit * MID_TIER_RATIO));
            tierMap.put(MemoryTierTable.TIER_UNIT_BYTES, (int) (memoryUnit * HIGH_TIER_RATIO));

        }

        // Built but never passed anywhere.
        Object[] logArgs = {memoryUnit, memoryBytes / 1048576, tierMap};

        return tierMap;

    }

}
