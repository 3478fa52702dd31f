/*
 * Presenter for a recommendation card that hides itself when it is the last entry of the detail
 * page list. LastItemVisibilityInjector fills its position and page list, and the presenter hands
 * out that injector under the "injector" tag.
 */
package app.user.detail;

import android.view.View;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.datasource.api.PageDataSource;

import java.util.HashMap;
import java.util.Map;

@ClassIds()
public class RecommendCardPresenter extends TrackedPresenter implements TaggedObjects {
    @TagName(value = "ADAPTER_POSITION")
    public int position;

    @TagName(value = "DETAIL_PAGE_LIST")
    public PageDataSource pageList;

    @Override
    public Object getObjectByTag(String tag) {
        Object result = null;
        // Any tag other than "injector" returns null.
        switch (tag) {
            case "injector":
                result = new LastItemVisibilityInjector();
                break;
        }
        return result;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> result = new HashMap<>();
        switch (tag) {
            case "injector":
                result.put(RecommendCardPresenter.class, new LastItemVisibilityInjector());
                break;
            default:
                // For other tags the map still holds an entry for this class, with a null value.
                result.put(RecommendCardPresenter.class, null);
                break;
        }
        return result;
    }

    // Hides the card when it is the last item of the page list.
    @Override
    public void onBind(){
        // Example: with 5 items, the card at position 4 hides because 5 == 4 + 1, while the card
        // at position 3 stays visible. A null list or null items always leaves the card visible.
        if (pageList != null && pageList.getItems() != null
                && pageList.getItems().size() == position +1){
            getRootView().setVisibility(View.GONE);
        }else {
            getRootView().setVisibility(View.VISIBLE);
        }
    }
}
