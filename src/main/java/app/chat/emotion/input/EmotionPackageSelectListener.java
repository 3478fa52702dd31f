/*
 * Keeps the input fragment's tabs, selection state and page indicator in step with the emotion
 * view pager. A package change updates the highlighted tab, the current index and the package id,
 * then scrolls the tab strip. A page scroll records the page number under the package id, saves
 * all of them as JSON and moves the dot indicator.
 */
package app.chat.emotion.input;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;
import com.kuaishou.athena.business.chat.emotion.EmotionViewPager;
import com.kwai.emotion.data.EmotionPackage;

import app.util2.GsonHolder;

/**
 * 表情包选择、下标展示监听者
 */
public class EmotionPackageSelectListener implements EmotionViewPager.OnIndicatorListener {

    private final EmotionInputFragment fragment;

    public EmotionPackageSelectListener(EmotionInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPackageChanged(EmotionPackage emotionPackage) {
        EmotionInputFragment.selectPackageFor(fragment, emotionPackage);

        // indexOf gives -1 for a package that is not in the fragment's list, and that -1 is passed
        // on both as the selection and as the current index.
        EmotionInputFragment.getTabAdapter(fragment).updateSelection(EmotionInputFragment.getEmotionPackages(fragment).indexOf(emotionPackage));
        EmotionInputFragment.setCurrentIndex(fragment, EmotionInputFragment.getEmotionPackages(fragment).indexOf(emotionPackage));
        EmotionInputFragment.setCurrentPackageId(fragment, emotionPackage.getMId());

        RecyclerView tabContainer = fragment.mTabContainer;
        if (tabContainer != null) {
            tabContainer.getLayoutManager().scrollToPosition(EmotionInputFragment.getCurrentIndex(fragment));
        }
    }

    @Override
    public void onPackageScroll(int position, EmotionPackage emotionPackage) {
        // Positions are kept as strings under the package id, and the whole collection is
        // serialized again on every scroll.
        EmotionInputFragment.getPackagePositions(fragment).put(emotionPackage.getMId(), String.valueOf(position));
        String json = GsonHolder.instance.gson.toJson(EmotionInputFragment.getPackagePositions(fragment));
        EmotionInputFragment.setSavedPositionsJson(fragment, json);

        fragment.mCircleIndicatorView.setCurrentPosition(position, EmotionPager.getPageCount(emotionPackage), false);
    }
}
