/*
 * Pairs a content type, either a single episode or a play group, with an order slot taken from the
 * ORDER constants.
 */
package app.podcast.host;

public class SortKey {

    // 单集
    public static final int TYPE_EPISODE = 0;
    // 合辑
    public static final int TYPE_PLAY_GROUP = 1;

    public int type;
    public int order;

    public static final int ORDER_FIRST = 0;
    public static final int ORDER_SECOND = 1;
    public static final int ORDER_THIRD = 2;

    /**
     * The arguments come as order first, then type, which is the reverse of the field declaration
     * order, so calls are easy to swap by mistake.
     */
    public SortKey(int order, int type) {
        this.type = type;
        this.order = order;
    }
}
