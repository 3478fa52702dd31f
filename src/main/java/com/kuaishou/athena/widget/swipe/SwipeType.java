package com.kuaishou.athena.widget.swipe;

/**
 * The direction a swipe-to-dismiss screen follows: none, to the right, or down.
 */
public enum SwipeType {
    NONE,
    RIGHT,
    DOWN
}
