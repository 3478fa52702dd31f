/*
 * Success handler for a personalized-recommendation update: once the server accepts, it stores the
 * preference, commits the requested state to the entry's switch and posts a TagHolder on the
 * default EventBus.
 */
package app.settings.entry;

import app.feed.tag.TagHolder;
import app.main.AppPrefs;
import app.net.response.ApiResponse;
import app.podcast.model.FeatureSwitches;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SwitchUpdateSuccessAction implements Consumer<ApiResponse<FeatureSwitches>> {

    public final PersonalizedRecommendEntry entry;
    public final boolean selected;

    public SwitchUpdateSuccessAction(PersonalizedRecommendEntry entry, boolean selected) {
        this.entry = entry;
        this.selected = selected;
    }

    @Override
    public void accept(ApiResponse<FeatureSwitches> featureSwitchesApiResponse) throws Exception {
        // selected true means recommendations on, so the stored disable flag is false; the
        // response body is not read.
        AppPrefs.setDisablePersonalization(!selected);
        entry.builder.setSelected(selected).commit();
        EventBus.getDefault().post(new TagHolder());
    }
}
