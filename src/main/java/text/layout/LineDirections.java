package text.layout;

/**
 * Directional information about lines of text
 */
public class LineDirections {

    /**
     * Runs are stored as pairs: a start offset, then a length in the low 26 bits with the RTL flag
     * at bit 26.
     */
    public LineDirections(final int[] runs) {
        this.runs = runs;
    }

    public int[] runs;

    public static final int RUN_LENGTH_MASK = 0x03ffffff;
    public static final int RUN_LENGTH_SHIFT = 26;
    public static final int RUN_LEVEL_MASK = 0x3f;
    public static final int RUN_RTL_FLAG = 1 << 26;

    /**
     * Line direction for left-to-right text
     */
    public static final LineDirections ALL_LTR = new LineDirections(new int[] {0, RUN_LENGTH_MASK });

    /**
     * Line direction for right-to-left text
     */
    public static final LineDirections ALL_RTL = new LineDirections(new int[] {0, RUN_LENGTH_MASK|RUN_RTL_FLAG });

}
