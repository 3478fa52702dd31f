/*
 * Adds a settable boolean flag to a replacement span, which can be read through the public field
 * or the getter.
 */
package text.spans;

import android.text.style.ReplacementSpan;

public abstract class FlaggedReplacementSpan extends ReplacementSpan {
    public boolean flagged = false;

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return this.flagged;
    }
}
