/*
 * Maps a raw pull-down offset to a displayed offset using the screen height.
 */
package app.widget.refresh.anim;

/**
 * 将下拉的偏移量做映射，返回映射结果。
 */
public interface DragCurve {
    float computeOffset(float rawOffset, float screenHeight);
}
