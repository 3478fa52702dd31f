/*
 * Placement contract for the column cover grids: a position for each index plus an offset that
 * depends on the type.
 */
package app.column.layout;

import android.graphics.Point;

public interface ItemLayout {

    /**
     * 计算排列位置。
     */
    Point computePosition(int index, int width, int itemWidth, int space, int layoutType);

    /**
     * 计算偏移量。
     */
    int computeOffset(int margin, int itemWidth, int layoutType);
}
