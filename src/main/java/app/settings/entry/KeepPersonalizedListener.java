/*
 * Dialog button handler for keeping personalized recommendation on; onClick does nothing, so the
 * setting and the switch stay as they were.
 */
package app.settings.entry;

import android.content.DialogInterface;

public class KeepPersonalizedListener implements DialogInterface.OnClickListener {

    public final PersonalizedRecommendEntry entry;

    public KeepPersonalizedListener(PersonalizedRecommendEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
