/*
 * Variant of ColumnLayout that adds a gap of padding before each flush-left row and above the
 * first row. Rows therefore step by itemWidth + space starting from space rather than from 0.
 * Centred x values match ColumnLayout, and types without a case fall back to the origin.
 * computeOffset subtracts two more widths than ColumnLayout in both type groups.
 */
package app.column.layout;

import android.graphics.Point;

/**
 * Silences the IDE inspection that flags width-based values being assigned to y, which the
 * centring cases do.
 */
@SuppressWarnings("SuspiciousNameCombination")
public class WideColumnLayout implements ItemLayout {

    @Override
    public Point computePosition(int index, int width, int itemWidth, int space, int layoutType) {
        int x = 0;
        // 未单独赋值时纵向偏移为一个间距
        int y = space;

        switch (layoutType) {
            case 2: {
                // A row of posters after a leading gap, centred vertically. With width 300,
                // itemWidth 100 and space 10, index 1 lands at (120, 100).
                x = index * (itemWidth + space) + space;
                y = (width - itemWidth) / 2;
                break;
            }
            case 7: {
                // The centred top poster keeps the default y of one gap, and later rows sit at
                // itemWidth + 2·space and 2·itemWidth + 3·space.
                if (index == 0) {
                    x = (width - itemWidth) / 2;
                } else if (index < 4) {
                    x = (index - 1) * (itemWidth + space) + space;
                    y = itemWidth + space * 2;
                } else {
                    x = (index - 4) * (itemWidth + space) + space;
                    y = itemWidth * 2 + space * 3;
                }
                break;
            }
            case 9: {
                // Three columns starting at x = space. Example, index 7 with itemWidth 100 and
                // space 10: x = 1 × 110 + 10 = 120 and y = 200 + 30 = 230.
                x = (index % 3) * (itemWidth + space) + space;
                if (index >= 6) {
                    y = itemWidth * 2 + space * 3;
                } else if (index >= 3) {
                    y = itemWidth + space * 2;
                }
                break;
            }
            case 3: {
                if (index == 0) {
                    x = (width - itemWidth) / 2;
                } else {
                    x = (index - 1) * (itemWidth + space) + space;
                    y = itemWidth + space * 2;
                }
                break;
            }
            case 6: {
                x = (index % 3) * (itemWidth + space) + space;
                if (index < 3) {
                    // Vertical centring uses the same formulas as ColumnLayout, without the extra
                    // top gap.
                    y = (width - itemWidth * 2 - space) / 2;
                } else {
                    y = (width + space) / 2;
                }
                break;
            }
            case 5: {
                if (index == 0) {
                    x = (width - itemWidth * 2 - space) / 2;
                    y = (width - itemWidth * 2 - space) / 2;
                } else if (index == 1) {
                    x = (width + space) / 2;
                    y = (width - itemWidth * 2 - space) / 2;
                } else if (index > 1) {
                    x = (index - 2) * (itemWidth + space) + space;
                    y = (width + space) / 2;
                } else {
                    y = 0;
                }
                break;
            }
            case 4: {
                // Two columns, with the second row at itemWidth + 2·space.
                x = (index % 2) * (itemWidth + space) + space;
                if (index >= 2) {
                    y = space * 2 + itemWidth;
                }
                break;
            }
            case 8: {
                // Indices 0 and 1 are centred at the default y of one gap. Indices 2 to 4 and 5
                // onward fill two rows of three.
                if (index == 0) {
                    x = (width - itemWidth * 2 - space) / 2;
                } else if (index == 1) {
                    x = (width + space) / 2;
                } else if (index < 5) {
                    x = (index - 2) * (itemWidth + space) + space;
                    y = itemWidth + space * 2;
                } else {
                    x = (index - 5) * (itemWidth + space) + space;
                    y = itemWidth * 2 + space * 3;
                }
                break;
            }
            default: {
                // Types without a case, such as 0, 1 and 10 upward, get the origin rather than the
                // default gap.
                y = 0;
                break;
            }
        }
        return new Point(x, y);
    }

    @Override
    public int computeOffset(int margin, int width, int layoutType) {
        // Here the second parameter is subtracted three times for types 2 to 4 and four times for
        // types 5 to 9. Example, margin 500 and width 100: type 3 gives (500 − 300) / 2 = 100, and
        // type 7 gives (500 − 400) / 3 = 33.
        if (layoutType >= 2) {
            if (layoutType < 5) {
                return (margin - width * 3) / 2;
            } else if (layoutType < 10) {
                return (margin - width * 4) / 3;
            }
            return 0;
        }
        return margin;
    }
}
