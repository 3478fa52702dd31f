/*
 * Hosts the main screen: a pager of four fragments with swiping turned off, and a tab presenter
 * bound to the root view. onCreate first reads the launch intent to choose initialTab and then
 * builds the pager, so the tab is known before the first fragment is made. onNewIntent hands later
 * intents to handleIntent, which may dispatch a deep link, and otherwise may switch the pager to
 * the page named by EXTRA_ROUTER. onDestroy clears the shared fragments list and releases the
 * presenter, handler callbacks, layout listener and disposable.
 */
package com.kuaishou.athena;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;
import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.widget.viewpager.NoScrollViewPager;

import app.main.AppPrefs;
import app.main.LayoutFragment;
import app.main.MainActivityBinding;
import app.main.MainPagerAdapter;
import app.main.ScreenHeightListener;
import app.core.main.event.model.AccountChangedEvent;
import app.router.DeepLinkRouter;
import app.db.migration.DbMigrationHelper;
import app.mine.MineFragment;
import app.play.order.PlayDataManager;
import app.popup.PopupManager;
import app.profile.ui.HomeFragment;
import app.subscribe.ui.SubscribeFragment;
import app.log3.PageTracker;
import app.util2.RxUtils;
import app.util2.StatusBarUtil;
import app.CollectionUtils;
import app.IntentExtras;
import app.util.marker.TypeMarker;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class MainActivity extends BaseActivity implements ViewBindingProvider {
   /**
    * Default tab value; the page log in onCreate records it as "story" and every other value as
    * "podcast".
    */
   public static final int TAB_STORY = 0;


    public static final String EXTRA_STORY_OR_PODCAST = "extra_story_or_podcast";

    public static final String EXTRA_ROUTER = "extra_router";
    public static final String EXTRA_SUB_ROUTER = "extra_sub_router";

    /**
     * A second back press within 2500 ms of the one that showed the toast closes the screen.
     */
    public static final int EXIT_CONFIRM_INTERVAL_MS = 2500;

    @BindView(R.id.mViewPager)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.HEg)
    public ViewGroup mFullScreenContainer;
    @BindView(R.id.root)
    public View mRoot;

    /**
     * Set by handleIntent before setupViewPager runs, passed to the first fragment when it is not
     * TAB_STORY, and logged in onCreate.
     */
    public int initialTab = TAB_STORY;

    /**
     * The order from setupViewPager fixes page indexes 0 to 3, which EXTRA_ROUTER values and
     * resetFragment index into.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Receives false on each onPause; this class emits nothing else on it.
     */
    public PublishSubject<Boolean> visibilitySubject;

    /**
     * Starts at 0, so the first back press is always far outside the exit window and only shows
     * the toast.
     */
    public long lastBackPressTime;

    public Handler handler;

    public MainTabPresenter mainTabPresenter;

    public View.OnLayoutChangeListener layoutChangeListener;

    public Disposable disposable;

    /**
     * These objects are made at construction, so onCreate and onDestroy can use the handler and
     * listener without null checks.
     */
    public MainActivity() {
        visibilitySubject = PublishSubject.create();
        handler = new Handler(Looper.getMainLooper());
        layoutChangeListener = new ScreenHeightListener(this);
    }

    /**
     * Returns true when the intent is fully handled: either the "flag" extra is -1 and the
     * activity finishes, or a deep-link URI with at least one path segment was dispatched. It
     * returns false for intents without data, for non-deep-link URIs, and when anything throws.
     */
    private boolean handleIntent(Intent intent) {
        try {
            initialTab = IntentExtras.getIntExtra(intent, EXTRA_STORY_OR_PODCAST, TAB_STORY);

            //优先使用上一次保存的Tab
            int saveTab = AppPrefs.getLastHomeTabIndex();
            // A saved tab index of 0 or more overrides the intent extra; for example, extra 1 with
            // saved 0 gives 0, while a negative saved value keeps the extra.
            if (saveTab >= 0) {
                initialTab = saveTab;
            }

            if (IntentExtras.getIntExtra(intent, "flag", 0) == -1) {
                finish();
                return true;
            }
            if (intent.getData() != null) {
                Uri uri = intent.getData();
                if (!DeepLinkRouter.isDeepLink(uri)) {
                    return false;
                }
                DeepLinkRouter.handleDeepLink(uri);
                // A deep link without path segments is still dispatched but yields false, so
                // onNewIntent goes on to read EXTRA_ROUTER.
                return !CollectionUtils.isEmpty(uri.getPathSegments());
            }
        } catch (Exception e) {
            // Errors are only printed, and the method then reports the intent as unhandled.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Indexes outside the list do nothing, and a slot that holds a real fragment is left alone.
     * Index 0 gets a fresh list fragment in place of a null or LayoutFragment entry.
     */
    private void resetFragment(int type) {
        if (type >= 0 && type < fragments.size()) {
            Fragment mFragment = fragments.get(type);
            if (mFragment == null || (mFragment instanceof LayoutFragment)) {
                fragments.remove(type);
                Fragment fragment = null;
                switch (type) {
                    case 0:
                        fragment = new app.channel.list.HomeFragment();
                        break;

                }

                if (fragment == null || mViewPager.getAdapter() == null) {
                    return;
                }
                fragments.add(type, fragment);
                // Tells the pager that the fragment at this position has changed.
                mViewPager.getAdapter().notifyDataSetChanged();

            }
        }
    }

    public static List<Fragment> getFragments(MainActivity activity) {
        return activity.fragments;
    }


    @Override
    public void returnToHome() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (handleIntent(intent)) {
            return;
        }
        int router = IntentExtras.getIntExtra(intent, EXTRA_ROUTER, -1);
        // The extra is dropped after reading, so a later look at the same intent does not route a
        // second time.
        intent.removeExtra(EXTRA_ROUTER);
        // The default of -1 and indexes past the last page are ignored; with four pages, only 0 to
        // 3 switch the page.
        if (router < 0 || router >= fragments.size() || mViewPager == null) {
            return;
        }
        // The slot is replaced before switching, so the pager lands on a real fragment rather than
        // a placeholder.
        resetFragment(router);
        mViewPager.setCurrentItem(router);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    public boolean usesPlayerView() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cYg);
        // Binding has to come before setupViewPager, which uses mViewPager.
        ButterKnife.bind(this);

        StatusBarUtil.setStatusBar(this, Color.TRANSPARENT, null);
        StatusBarUtil.setTranslucent(this);

        handleIntent(getIntent());
        setupViewPager();

        // Returning false removes the idle handler, so the idle tasks run once, the first time the
        // main queue goes idle.
        Looper.myQueue().addIdleHandler(() -> {
            KwaiApp.sInitManager.runIdleTasks(MainActivity.this);
            return false;
        });

        if (mRoot != null) {
            // The height is 0 until the first layout, so it is read again in a post that runs
            // after layout.
            if (mRoot.getHeight() != 0) {
                KwaiApp.mainRootHeight = mRoot.getHeight();
            } else {
                mRoot.post(() -> {
                    if (mRoot != null) {
                        KwaiApp.mainRootHeight = mRoot.getHeight();
                    }
                });
            }
            mRoot.addOnLayoutChangeListener(layoutChangeListener);
        }

        Bundle bundle = new Bundle();
        bundle.putString("tab", initialTab==TAB_STORY?"story":"podcast");
        PageTracker.trackPage("HOME", bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewPager != null) {
            // The adapter is detached before the list it serves is cleared.
            mViewPager.setAdapter(null);
        }
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (mainTabPresenter != null) {
            mainTabPresenter.unbind();
            mainTabPresenter.destroy();
        }

        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);

        if (mRoot != null) {
            mRoot.removeOnLayoutChangeListener(layoutChangeListener);
        }
        RxUtils.dispose(disposable);
    }

    private void setupViewPager() {
        // View-state saving is off, so the pager and its fragments are rebuilt from this method on
        // each onCreate instead of restored.
        mViewPager.setSaveEnabled(false);
        mViewPager.setSaveFromParentEnabled(false);
        Fragment listFragment = new app.channel.list.HomeFragment();

        //传入最后一次选的Tab
        if (initialTab != TAB_STORY) {
            // The chosen tab is passed under the same key only when it is not the default.
            Bundle args = new Bundle();
            args.putInt(EXTRA_STORY_OR_PODCAST, initialTab);

            listFragment.setArguments(args);
        }

        fragments.add(listFragment);//tab 1
        fragments.add(new SubscribeFragment());
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        if (mViewPager != null) {
            mViewPager.setNoScroll(true);
            mViewPager.setAdapter(pagerAdapter);
            // A limit of 3 keeps the other three pages alive next to the current one, so all four
            // stay in memory.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setCurrentItem(0);
        }

        mainTabPresenter = new MainTabPresenter();
        // Bound to the root view here; it is unbound and destroyed in onDestroy.
        mainTabPresenter.create(findViewById(R.id.root));
        mainTabPresenter.bind();

        PlayDataManager.getInstance().fillData();
        DbMigrationHelper.runMigrations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChange(AccountChangedEvent event) {
        // Play data is reloaded only when the account change leaves a user logged in.
        if (KwaiApp.ME.isLogin()) {
            PlayDataManager.getInstance().fillData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibilitySubject != null) {
            visibilitySubject.onNext(Boolean.FALSE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PopupManager.showPopups();
    }

    @Override
    public void onBackPressed() {
        // If restorePortraitIfNeeded handles the press, the exit check is skipped.
        if (restorePortraitIfNeeded()) {
            return;
        }

        long now = System.currentTimeMillis();
        if (now - lastBackPressTime < EXIT_CONFIRM_INTERVAL_MS) {
            // 重复按下，退出
            try{
                // If the transition-based finish throws, a plain finish still closes the screen.
                supportFinishAfterTransition();
            } catch (Throwable e) {
                e.printStackTrace();
                finish();
            }
        } else {
            lastBackPressTime = now;
            // The first press, or one after the window has passed, starts a new window and shows
            // the confirm toast.
            ToastUtil.showToast(getResources().getString(R.string.eah), 1, 0);
        }
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // Supplies the binding object that ButterKnife.bind uses for this activity.
        return new MainActivityBinding((MainActivity) target, view);
    }
}
