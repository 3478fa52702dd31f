/*
 * Computes the top-left point of each poster in a square cover grid whose arrangement is chosen by
 * layoutType, with equal gaps and no outer padding. computePosition places flush-left rows
 * starting at x 0 and centres only the short top rows. computeOffset gives a separate margin-based
 * offset for each group of types. Types without a case place every index at the origin.
 */
package app.column.layout;

import android.graphics.Point;

public class ColumnLayout implements ItemLayout {

    @Override
    public Point computePosition(int index, int width, int itemWidth, int space, int layoutType) {
        int x = 0;
        int y = 0;
        int actualPosterWidth = itemWidth + 0;

        switch (layoutType) {
            // A single row, centred vertically in the square: with width 300 and itemWidth 100, y
            // is 100.
            case 2: {
                x = index * (actualPosterWidth + space);
                y = (width - actualPosterWidth) / 2;
                break;
            }
            case 7: {
                // One poster centred on top, then indices 1 to 3 and 4 onward in two full rows.
                if (index == 0) {
                    x = (width - itemWidth) / 2;
                } else if (index < 4) {
                    x = (index - 1) * (actualPosterWidth + space);
                    y = actualPosterWidth + space;
                } else {
                    x = (index - 4) * (actualPosterWidth + space);
                    y = (actualPosterWidth + space) * 2;
                }
                break;
            }
            case 9: {
                x = (index % 3) * (actualPosterWidth + space);
                if (index >= 6) {
                    y = (actualPosterWidth + space) * 2;
                } else if (index >= 3) {
                    y = actualPosterWidth + space;
                }
                break;
            }
            // One centred poster, then the rest in a row beneath it.
            case 3: {
                if (index == 0) {
                    x = (width - actualPosterWidth) / 2;
                } else {
                    x = (index - 1) * (actualPosterWidth + space);
                    y = actualPosterWidth + space;
                }
                break;
            }
            case 6: {
                // Two rows of three, centred vertically as a block, with the second row starting
                // half a gap below the middle.
                x = (index % 3) * (actualPosterWidth + space);
                if (index < 3) {
                    y = (width - actualPosterWidth * 2 - space) / 2;
                } else {
                    y = (width + space) / 2;
                }
                break;
            }
            case 5: {
                // Indices 0 and 1 sit either side of the centre line, one gap apart, on the upper
                // row of a vertically centred two-row block. Index 2 onward fills the lower row,
                // and a negative index stays at the origin.
                if (index == 0) {
                    x = (width - actualPosterWidth * 2 - space) / 2;
                    y = (width - actualPosterWidth * 2 - space) / 2;
                } else if (index == 1) {
                    x = (width + space) / 2;
                    y = (width - actualPosterWidth * 2 - space) / 2;
                } else if (index > 1) {
                    x = (index - 2) * (actualPosterWidth + space);
                    y = (width + space) / 2;
                }
                break;
            }
            case 4: {
                // Two-by-two grid.
                x = (index % 2) * (actualPosterWidth + space);
                if (index >= 2) {
                    y = (actualPosterWidth + space);
                }
                break;
            }
            case 8: {
                // Two posters centred on top, then indices 2 to 4 and 5 onward in rows of three.
                if (index == 0) {
                    x = (width - actualPosterWidth * 2 - space) / 2;
                } else if (index == 1) {
                    x = (width + space) / 2;
                } else if (index < 5) {
                    x = (index - 2) * (actualPosterWidth + space);
                    y = actualPosterWidth + space;
                } else {
                    x = (index - 5) * (actualPosterWidth + space);
                    y = (actualPosterWidth + space) * 2;
                }
                break;
            }
        }
        return new Point(x, y);
    }

    @Override
    public int computeOffset(int margin, int itemWidth, int layoutType) {
        // Types 2 to 4 return half of (margin minus one poster width), and types 5 to 9 a third of
        // (margin minus two widths). Types 10 and up return zero, and types below 2 return the
        // margin unchanged. Example, margin 300, itemWidth 100, type 6: (300 − 200) / 3 = 33 after
        // integer division.
        if (layoutType >= 2) {
            if (layoutType < 5) {
                return (margin - itemWidth) / 2;
            } else if (layoutType < 10) {
                return (margin - itemWidth * 2) / 3;
            }
            return 0;
        }
        return margin;
    }
}
