/*
 * Error handler for a personalized-recommendation update that only shows the network error with an
 * empty string; it leaves the switch and preferences as they were and does not read the entry.
 */
package app.settings.entry;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class SwitchUpdateErrorAction implements Consumer<Throwable> {

    public final PersonalizedRecommendEntry entry;

    public SwitchUpdateErrorAction(PersonalizedRecommendEntry entry) {
        this.entry = entry;
    }


    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "");
    }
}
