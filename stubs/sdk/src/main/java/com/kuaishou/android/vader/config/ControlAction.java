// Stand-in for com.kuaishou.android.vader.config.ControlAction of the maker's Vader log SDK (not
// served on any registry): what the control config says to do with a kind of log, here its
// sampling ratio (0 drops all, 1 keeps all).
package com.kuaishou.android.vader.config;

public abstract class ControlAction {
    public abstract float getSampleRatio();
}
