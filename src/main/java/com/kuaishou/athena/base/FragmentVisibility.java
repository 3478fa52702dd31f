package com.kuaishou.athena.base;

/**
 * A fragment's change of visibility, and whether it came with onResume/onPause or with a change of
 * the user visible hint.
 */
public enum FragmentVisibility {
    VISIBLE,
    RESUME_VISIBLE,
    INVISIBLE,
    PAUSE_INVISIBLE
}
