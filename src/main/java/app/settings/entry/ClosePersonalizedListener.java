/*
 * Dialog button handler that turns personalized recommendation off for its entry by calling
 * applyRecommendState with false, which sends the change to the server.
 */
package app.settings.entry;

import android.content.DialogInterface;

public class ClosePersonalizedListener implements DialogInterface.OnClickListener {

    public final PersonalizedRecommendEntry entry;

    public ClosePersonalizedListener(PersonalizedRecommendEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PersonalizedRecommendEntry.applyRecommendState(entry, false);
    }
}
