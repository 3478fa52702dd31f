/*
 * ControlAction whose getSampleRatio always reports a fixed ratio of 1.
 */
package i.t.c.a.sampling;

import com.kuaishou.android.vader.config.ControlAction;

public final class FullSampleAction extends ControlAction {

    @Override
    public float getSampleRatio() {
        return 1f;
    }
}
