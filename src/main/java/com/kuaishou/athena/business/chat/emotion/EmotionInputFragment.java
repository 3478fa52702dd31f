/*
 * Shows the emotion picker panel: a horizontal tab strip with one icon per package, one pager that
 * lays every package's pages end to end, and a dot indicator for the page inside the current
 * package. Once the view exists, it builds the panel at once if EmotionLoader reports its data
 * loaded; otherwise it shows a loading tip and hands the loader a callback that holds this
 * fragment. Building picks packages by the type argument, drops empty ones and chooses the
 * starting package. It then wires the tabs, the pager and the indicator to that choice. Tab
 * clicks, the scroll methods and the pager's listener share currentIndex, the package list and the
 * saved per-package positions.
 */
package com.kuaishou.athena.business.chat.emotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.CircleIndicatorView;
import com.kuaishou.athena.widget.tips.TipsType;
import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.data.EmotionPackage;

import app.chat.emotion.input.EmotionClickListener;
import app.chat.emotion.input.EmotionInputFragmentBinder;
import app.chat.emotion.input.EmotionLoadCallback;
import app.chat.emotion.input.EmotionLoader;
import app.chat.emotion.input.EmotionPackageSelectListener;
import app.chat.emotion.input.EmotionPageAdapter;
import app.chat.emotion.input.EmotionPager;
import app.chat.emotion.input.EmotionPagerAdapter;
import app.chat.emotion.input.EmotionSelectListener;
import app.chat.emotion.input.PanelLayoutRefreshListener;
import app.chat.emotion.input.RemoveGlobalLayoutListenerRunnable;
import app.chat.emotion.input.RemoveGlobalLayoutListenerTask;
import app.chat.emotion.input.PanelLayoutRefreshListener2;
import app.chat.emotion.input.TabPageChangeListener;
import app.base.BaseFragment;
import app.util2.GsonHolder;
import app.tips.TipsHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EmotionInputFragment extends BaseFragment implements ViewBindingProvider {
    /**
     * Argument keys read in onCreate and loadPackages; EXTRA_EMOTION_TYPE chooses the package set.
     */
    public static final String EXTRA_EMOTION_TYPE = "param_emotion_type";
    public static final String EXTRA_EMOTION_POSITION = "param_emotion_position";

    @BindView(R.id.vp_emotion)
    public EmotionViewPager mVpEmotion;
    @BindView(R.id.tab_container)
    public RecyclerView mTabContainer;
    @BindView(R.id.circle_indicator_view)
    public CircleIndicatorView mCircleIndicatorView;
    @BindView(R.id.tips_host)
    public View mTipsHost;

    /**
     * Id of the last selected package; while it is empty, findCurrentPackageIndex returns 0.
     */
    public String currentPackageId = "";
    /**
     * JSON object mapping package id to a page inside that package, parsed into packagePositions
     * each time the panel is built.
     */
    public String savedPositionsJson = "";

    public EmotionPageAdapter tabAdapter;
    public List<EmotionPackage> emotionPackages;
    /**
     * Index into emotionPackages of the selected package, which is also its tab index because tab
     * icons are added in list order.
     */
    public int currentIndex;
    /**
     * Maps package id to the saved page inside that package, as a string; it is assigned only in
     * loadPackages, after the tab listener is installed.
     */
    public Map<String, String> packagePositions;
    public EmotionPagerAdapter mAdapter;
    /**
     * Chooses which packages loadPackages asks EmotionManager for; it stays 2 when the fragment
     * has no arguments.
     */
    public int type = 2;

    public EmotionSelectListener emotionListener;
    public EmotionClickListener packageListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.type = args.getInt(EXTRA_EMOTION_TYPE, 2);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emotion_input, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mTabContainer) {
            mTabContainer.setAdapter(null);
        }
        if (null != mVpEmotion) {
            mVpEmotion.setAdapter(null);
        }
        // mAdapter is still null when loadPackages returned early because no package had emotions,
        // hence the check.
        if (null != mAdapter) {
            mAdapter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // With data already loaded, both loading tips are cleared and the panel is built now;
        // otherwise fetchEmotions shows the loading tip and passes an EmotionLoadCallback holding
        // this fragment to the loader.
        boolean init = EmotionLoader.getInstance().isLoaded();
        if (init) {
            TipsHelper.hideTips(mTipsHost, new TipsType[]{TipsType.LOADING_EMOTION});
            TipsHelper.hideTips(mTipsHost, new TipsType[]{TipsType.LOADING_FAILED_EMOTION});
            loadPackages();
        } else {
            fetchEmotions();
        }
    }

    private void fetchEmotions() {
        // Clears an earlier failure tip before showing the loading tip, so a retry does not show
        // both.
        TipsHelper.hideTips(mTipsHost, new TipsType[]{TipsType.LOADING_FAILED_EMOTION});
        TipsHelper.showTips(mTipsHost, TipsType.LOADING_EMOTION);
        EmotionLoader.getInstance().fetchEmotions(new EmotionLoadCallback(this));
    }

    private void loadPackages() {
        // Maps the fragment type to the package set: 0 asks EmotionManager for type 1, 1 asks for
        // type 3, and any other value takes all packages.
        if (type == 0) {
            emotionPackages = EmotionManager.INSTANCE.getEmotionPackagesByType(1);
        } else if (type == 1) {
            emotionPackages = EmotionManager.INSTANCE.getEmotionPackagesByType(3);
        } else {
            emotionPackages = EmotionManager.INSTANCE.getAllEmotionPackage();
        }
        // This call also prunes empty packages from the list in place; with none left the panel is
        // not built and mAdapter stays null.
        boolean emotions = hasEmotionPackages();

        if (!emotions) {
            return;
        }

        currentIndex = findCurrentPackageIndex();
        // Same key as EXTRA_EMOTION_POSITION.
        String emotionPosition = "param_emotion_position";
        Bundle arguments = getArguments();
        // A position passed in the arguments overrides the remembered package index; a value at
        // or past the list size falls back to the remembered package index.
        if (arguments != null) {
            currentIndex = arguments.getInt(emotionPosition, currentIndex);
            if (currentIndex >= emotionPackages.size()) {
                currentIndex = findCurrentPackageIndex();
            }
        }

        // Tab icons are added in package order, so tab i stands for emotionPackages.get(i).
        tabAdapter = new EmotionPageAdapter(currentIndex);
        // Tells the loader which package is current before any view is wired.
        if (currentIndex < emotionPackages.size()) {
            selectPackage(emotionPackages.get(currentIndex));
        }
        for (EmotionPackage emotion : emotionPackages) {
            tabAdapter.addUrls(emotion.mPackageImageSmallUrl);
        }

        // On a tab click, reselecting the current tab does nothing; otherwise the pager jumps to
        // the chosen package's saved page and the indicator is set directly.
        tabAdapter.setListener(index -> {
            if (currentIndex == index) {
                return;
            }
            EmotionPackage emotionPackage = emotionPackages.get(index);
            currentIndex = index;
            currentPackageId = emotionPackage.getMId();
            int circlePage = 0;
            try {
                // A missing id gives parseInt(null), which throws NumberFormatException, so the
                // package opens at its first page.
                circlePage =Integer.parseInt(packagePositions.get(emotionPackage.getMId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The global pager page is the sum of the page counts of earlier packages plus the
            // page inside the package; with counts 3, 2 and 4 and a saved page of 1 for index 2,
            // the pager goes to 3 + 2 + 1 = 6.
            int page = 0;
            for (int i = 0; i < index; i++) {
               page += EmotionPager.getPageCount(emotionPackages.get(i));
            }
            page += circlePage;
            selectPackage(emotionPackage);
            // Passing false makes the pager skip its next indicator update, since the indicator is
            // set on the following line.
            mVpEmotion.setCurrentItemWithSync(page, false, true);
            mCircleIndicatorView.setCurrentPosition(circlePage, EmotionPager.getPageCount(emotionPackage), false);
        });

        mTabContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTabContainer.setAdapter(tabAdapter);
        try {
            // If parsing fails or yields null, the map is left empty and every package starts at
            // its first page.
            packagePositions = GsonHolder.instance.gson.fromJson(savedPositionsJson, HashMap.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == packagePositions) {
            packagePositions = new HashMap<>();
        }
        mCircleIndicatorView.setListener(new TabPageChangeListener(this));
        EmotionPackage selectedPackage = emotionPackages.get(currentIndex);
        mAdapter = new EmotionPagerAdapter(emotionPackages);
        mAdapter.setThirdListener(emotionListener);
        mAdapter.setEmojiListener(packageListener);
        // The adapter and the listeners are attached before the starting page is computed, so the
        // jump below targets a pager that already holds every page.
        mVpEmotion.setAdapter(mAdapter);
        mVpEmotion.setOnIndicatorListener(new EmotionPackageSelectListener(this));
        // Same page arithmetic as in the tab listener, applied to the starting package.
        int page = 0;
        for (int i = 0; i < currentIndex; i++) {
            page += EmotionPager.getPageCount(emotionPackages.get(i));
        }
        int circlePage;
        try {
            circlePage = Integer.parseInt(packagePositions.get(selectedPackage.getMId()));
        } catch (Exception e) {
            circlePage = 0;
            e.printStackTrace();
        }
        page += circlePage;
        // Indicator sync is off here as well, because the indicator is positioned explicitly just
        // below.
        mVpEmotion.setCurrentItemWithSync(page, false, true);
        // If the id is absent, the indicator shows the package's first page; if it is present but
        // unparsable, circlePage is already 0.
        if (packagePositions.containsKey(selectedPackage.getMId())) {
            mCircleIndicatorView.setCurrentPosition(circlePage, EmotionPager.getPageCount(selectedPackage), false);
        } else {
            mCircleIndicatorView.setCurrentPosition(0, EmotionPager.getPageCount(selectedPackage), false);
        }
    }

    /**
     * Returns the position of currentPackageId in the pruned list, or 0 when the id is empty or no
     * longer present.
     */
    private int findCurrentPackageIndex() {
        if (TextUtils.isEmpty(currentPackageId)) {
            return 0;
        }
        for (int i = 0; i < emotionPackages.size(); i++) {
            EmotionPackage pkg = emotionPackages.get(i);
            if (currentPackageId.equals(pkg.getMId())) {
                return i;
            }
        }
        return 0;
    }

    // Drops packages without emotions and reports whether any are left.
    private boolean hasEmotionPackages() {
        if (emotionPackages == null || emotionPackages.isEmpty()) {
            return false;
        }
        // Removal goes through the iterator so the list can be changed while it is walked; callers
        // see the pruned list afterwards.
        Iterator<EmotionPackage> it = emotionPackages.iterator();
        while (it.hasNext()) {
            EmotionPackage emotionPackage = it.next();
            if (emotionPackage == null || emotionPackage.mEmotions == null || emotionPackage.mEmotions.isEmpty()) {
                it.remove();
            }
        }
        return !emotionPackages.isEmpty();
    }

    /**
     * Jumps to the very first page, but only for the all-packages type and only when another
     * package is selected; the jump keeps indicator sync on and does not animate.
     */
    public void scrollToFirstTab() {
        if (mVpEmotion == null || mTabContainer == null || type != 2) {
            return;
        }
        if (currentIndex == 0) {
            return;
        }
        mVpEmotion.setCurrentItemWithSync(0, true, false);
        // The tab selection, currentIndex and the pager are set by hand here rather than through
        // the tab click listener.
        tabAdapter.updateSelection(0);
        currentIndex = 0;
        if (mTabContainer != null) {
            mTabContainer.getLayoutManager().scrollToPosition(0);
            // A global-layout listener holding this fragment is registered, and the same listener
            // is handed to a task posted 1000 ms later.
            PanelLayoutRefreshListener panelLayoutRefresh = new PanelLayoutRefreshListener(this);
            mTabContainer.getViewTreeObserver().addOnGlobalLayoutListener(panelLayoutRefresh);
            mTabContainer.postDelayed(new RemoveGlobalLayoutListenerTask(this, panelLayoutRefresh), 1000);
        }
    }

    public void scrollToSecondTab() {
        // hasEmotionPackages also prunes empty packages from the list before index 0 is read
        // below.
        if (mVpEmotion == null || mTabContainer == null || !hasEmotionPackages() || type != 2) {
            return;
        }

        // Acts only while the first package is selected.
        if (currentIndex != 0) {
            return;
        }
        // The second package's first page equals the page count of the first package; with 3 pages
        // in package 0 the pager goes to page 3.
        int page = EmotionPager.getPageCount(emotionPackages.get(0));
        mVpEmotion.setCurrentItemWithSync(page, true, false);

        tabAdapter.updateSelection(1);
        currentIndex = 1;
        if (mTabContainer != null) {
            mTabContainer.getLayoutManager().scrollToPosition(0);
            PanelLayoutRefreshListener2 panelLayoutRefresh = new PanelLayoutRefreshListener2(this);
            mTabContainer.getViewTreeObserver().addOnGlobalLayoutListener(panelLayoutRefresh);
            mTabContainer.postDelayed(new RemoveGlobalLayoutListenerRunnable(this, panelLayoutRefresh), 1000);
        }
    }


    private void selectPackage(EmotionPackage emotionPackage) {
        EmotionLoader.getInstance().setCurrentPackage(emotionPackage);
    }

    public void setEmotionListener(EmotionSelectListener listener) {
        this.emotionListener = listener;
    }

    public void setPackageListener(EmotionClickListener listener) {
        this.packageListener = listener;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new EmotionInputFragmentBinder((EmotionInputFragment) target, view);
    }

    /**
     * Static accessors open private methods and state to code outside the class, such as the
     * helpers constructed with this fragment.
     */
    public static void fetchEmotionsFor(EmotionInputFragment fragment) {
        fragment.fetchEmotions();
    }

    public static void loadPackagesFor(EmotionInputFragment fragment) {
        fragment.loadPackages();
    }

    public static void selectPackageFor(EmotionInputFragment fragment, EmotionPackage emotionPackage) {
        fragment.selectPackage(emotionPackage);
    }

    public static EmotionPageAdapter getTabAdapter(EmotionInputFragment fragment) {
        return fragment.tabAdapter;
    }

    public static EmotionPagerAdapter getPagerAdapter(EmotionInputFragment fragment) {
        return fragment.mAdapter;
    }

    public static List<EmotionPackage> getEmotionPackages(EmotionInputFragment fragment) {
        return fragment.emotionPackages;
    }

    public static int getCurrentIndex(EmotionInputFragment fragment) {
        return fragment.currentIndex;
    }

    public static void setCurrentIndex(EmotionInputFragment fragment, int currentIndex) {
        fragment.currentIndex = currentIndex;
    }

    public static void setCurrentPackageId(EmotionInputFragment fragment, String packageId) {
        fragment.currentPackageId = packageId;
    }

    public static Map<String, String> getPackagePositions(EmotionInputFragment fragment) {
        return fragment.packagePositions;
    }

    public static void setSavedPositionsJson(EmotionInputFragment fragment, String json) {
        fragment.savedPositionsJson = json;
    }
}
