/*
 * Presenter driving the search page: it wires the input box, the history and hot-word panels, the
 * suggestion list and the result pager, and switches which of them are visible as the user types
 * and submits. Listener objects from app.search.presenter receive this presenter and call back
 * into it through the static accessors at the end. That is how private steps such as doSearch and
 * loadSuggestions are reached. EventBus handlers, active between onCreate and onDestroy, lock or
 * unlock the pager, change its tab and rebuild history.
 */
package com.kuaishou.athena.business.search.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.google.android.flexbox.FlexboxLayout;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;
import com.kuaishou.athena.widget.viewpager.HackyViewPager;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.helper.StringUtils2;
import app.log3.PageTracker;
import app.log3.TaskEvent;
import app.search.history.SearchHistoryManager;
import app.search.presenter.ClearHistoryClickListener;
import app.search.presenter.ClearInputClickListener;
import app.search.presenter.HotWordsConsumer;
import app.search.presenter.HotWordsErrorConsumer;
import app.search.presenter.SearchBackClickListener;
import app.search.presenter.SearchCompletionConsumer;
import app.search.presenter.SearchEditorActionListener;
import app.search.presenter.SearchErrorLogConsumer;
import app.search.presenter.SearchInputWatcher;
import app.search.presenter.SearchMainPresenterBinding;
import app.search.presenter.SearchMainPresenterInjector;
import app.search.presenter.SearchResultScrollListener;
import app.search.presenter.SearchSuggestionClickListener;
import app.search.presenter.SearchSuggestionSelectListener;
import app.search.presenter.SearchTabPageListener;
import app.search.presenter.ShowKeyboardClickListener;
import app.search.presenter.SugLogListener;
import app.ui.pager.BaseTabFragment;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;
import search.flag.IndexHolder;
import search.flag.Placeholder;
import search.flag.ShowFlag;
import search.suggest.SuggestAdapter;

import app.client.core.feature.common.ui.input.InputMethodHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ClassIds
public class SearchMainPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

	@BindView(R.id.JDg)
	public EditText editText;
	@BindView(R.id.ZGg)
	public ImageView clearView;
	@BindView(R.id.cancel)
	public TextView cancelView;
	@BindView(R.id.wEg)
	public FlexboxLayout historyFlexboxLayout;
	@BindView(R.id.oFg)
	public ImageView clearHistoryView;
	@BindView(R.id.hEg)
	public FlexboxLayout hotWordFlexboxLayout;
	@BindView(R.id.MMg)
	public AutoLogRecyclerView searchCompletionRecyclerView;

	@BindView(R.id.wTg)
	public HackyViewPager viewPager;
	@BindView(R.id.tabs)
	public PagerSlidingTabStrip pagerSlidingTabStrip;
	@TagName("FRAGMENT")
	public BaseTabFragment searchFragment;
	@BindView(R.id.PJg)
	public View searchResultContainer;
	@BindView(R.id.eJg)
	public View hotWordContainer;
	@BindView(R.id.NJg)
	public View searchHistoryContainer;

	/**
	 * Stamped when the suggestion list is set up, can be reset through setSearchStartTime, and is
	 * sent with every suggestion request.
	 */
	public long searchStartTime;
	public SuggestAdapter suggestionAdapter;
	/**
	 * Only read and written through the static accessors below.
	 */
	public String suggestKeyword;
	/**
	 * Trimmed text of the last submitted search, set by doSearch.
	 */
	public String submittedKeyword;

	@Override
	public void onCreate() {
		// Registration here and unregistration in onDestroy bound the period in which the
		// @Subscribe handlers below are called.
		EventBusUtils.register(this);
	}

	@Override
	public void onDestroy() {
		EventBusUtils.unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSearchFinishLoadingEvent(ShowFlag event) {
		// A shown flag hides the tab strip and locks paging; otherwise both are restored. doSearch
		// sets the same hidden-and-locked state directly.
		if (event.shown) {
			pagerSlidingTabStrip.setVisibility(View.GONE);
			viewPager.setLocked(true);
		} else {
			pagerSlidingTabStrip.setVisibility(View.VISIBLE);
			viewPager.setLocked(false);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSwitchTabEvent(IndexHolder event) {
		// Uses the default smooth scroll, unlike doSearch, which jumps to page 0 without
		// animation.
		viewPager.setCurrentItem(event.index);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSearchHistoryReadyEvent(Placeholder event) {
		// Rebuilds the chips from the current history each time the event arrives.
		refreshHistory();
	}

	@Override
	public void onBind() {
		// Only sets the history panel's visibility; the chips are filled by refreshHistory, from
		// the event handler or after a search.
		updateHistoryVisibility();
		loadHotWords();
		searchResultContainer.setVisibility(View.GONE);
		searchCompletionRecyclerView.setVisibility(View.GONE);
		// The list's visibleToUser flag is changed together with its visibility everywhere in this
		// class, so the two stay in step.
		searchCompletionRecyclerView.setVisibleToUser(false);
		StringUtils2.setAutoLogListener(searchCompletionRecyclerView, new SugLogListener(this));
		searchCompletionRecyclerView.addOnScrollListener(new SearchResultScrollListener(this));
		// Keeps up to 4 pages on each side of the current one alive, which covers every page if
		// there are no more than the four tabs named in tabNameOf.
		viewPager.setOffscreenPageLimit(4);

		editText.setOnEditorActionListener(new SearchEditorActionListener(this));
		editText.addTextChangedListener(new SearchInputWatcher(this));
		// Focus goes to the field before the forced soft input toggle, so the keyboard opens for
		// it.
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
			Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);  // 自动弹出键盘

		ViewClickUtils.setOnClick(cancelView, new SearchBackClickListener(this));
		ViewClickUtils.setOnClick(clearHistoryView, new ClearHistoryClickListener(this));
		ViewClickUtils.setOnClick(getRootView(), new ShowKeyboardClickListener(this));

		// The clear button starts hidden on every bind.
		clearView.setVisibility(View.GONE);
		clearView.setOnClickListener(new ClearInputClickListener(this));

		// initSuggestionList also stamps searchStartTime, so the time sent with the first
		// suggestion request is taken at bind.
		initSuggestionList();
		viewPager.addOnPageChangeListener(new SearchTabPageListener(this));
	}

	private void initSuggestionList() {
		searchCompletionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		suggestionAdapter = new SuggestAdapter();
		suggestionAdapter.setListener(new SearchSuggestionSelectListener(this));
		searchCompletionRecyclerView.setAdapter(suggestionAdapter);
		searchStartTime = System.currentTimeMillis();
	}

	private void doSearch() {
		// Trimmed before use, so "  cat " is stored and logged as "cat"; an all-space input gives
		// an empty keyword that still goes through the flow.
		submittedKeyword = editText.getText().toString().trim();
		InputMethodHelper.hideKeyboard(editText);
		// Switches to result mode: results shown; history, hot words and suggestions hidden; tab
		// strip hidden and pager locked.
		searchResultContainer.setVisibility(View.VISIBLE);
		searchHistoryContainer.setVisibility(View.GONE);
		hotWordContainer.setVisibility(View.GONE);
		searchCompletionRecyclerView.setVisibility(View.GONE);
		searchCompletionRecyclerView.setVisibleToUser(false);
		pagerSlidingTabStrip.setVisibility(View.GONE);
		viewPager.setLocked(true);
		// Tabs are rebuilt before jumping to page 0 without animation, so the jump lands on the
		// rebuilt first tab.
		searchFragment.refreshTabs();
		viewPager.setCurrentItem(0, false);
		// The keyword is added before refreshHistory so its chip appears. The result container is
		// now visible, so refreshHistory does not re-show the history panel.
		SearchHistoryManager.getInstance().addHistory(submittedKeyword);
		refreshHistory();
		Bundle params = new Bundle();
		params.putString("search_key", submittedKeyword);
		TaskEvent.sendTaskWithParams("SEARCH_BUTTON", params);
		Bundle pageParams = new Bundle();
		// Always logged as the first tab, tabNameOf(0) = "all", matching the jump to page 0 above.
		pageParams.putString("tab_name", tabNameOf(0));
		pageParams.putString("search_key", submittedKeyword);
		PageTracker.trackPage("SEARCH", pageParams);
	}

  private void refreshHistory() {
    // Old chips are removed first so repeated calls do not duplicate them.
    historyFlexboxLayout.removeAllViews();
    List<String> items = SearchHistoryManager.getInstance().getHistoryTexts();
    if (!CollectionUtils.isEmpty(items)) {
      for (String item : items) {
        View historyItem = LayoutInflater.from(getActivity()).inflate(R.layout.kXg, null);
        TextView textView = (TextView) historyItem.findViewById(R.id.VRg);
        textView.setText(item);
        // Each chip gets its own listener holding that chip's text, so a tap acts on that exact
        // keyword.
        textView.setOnClickListener(new SearchSuggestionClickListener(this, item));
        historyFlexboxLayout.addView(historyItem);
      }
      // The panel is shown only while no results are visible; with an empty history its visibility
      // is left as it was.
      if (searchResultContainer.getVisibility() == View.GONE) {
        searchHistoryContainer.setVisibility(View.VISIBLE);
      }
    }
  }

  private void updateHistoryVisibility() {
    List<String> items = SearchHistoryManager.getInstance().getHistoryTexts();
    // Unlike refreshHistory, this hides the panel for an empty list and never touches the chips.
    if (!CollectionUtils.isEmpty(items)) {
      searchHistoryContainer.setVisibility(View.VISIBLE);
    } else {
      searchHistoryContainer.setVisibility(View.GONE);
    }
  }

  private void loadHotWords() {
    // Success and failure go to separate consumers that hold this presenter.
    StringUtils2.mapWithFunction(KwaiApp.getApiService().searchHotWords())
            .subscribe(new HotWordsConsumer(this), new HotWordsErrorConsumer(this));
  }

  private void loadSuggestions(String keyword) {
    // Showing suggestions hides the result container, so typing after a search replaces the
    // results with the suggestion list.
    searchCompletionRecyclerView.setVisibility(View.VISIBLE);
    searchCompletionRecyclerView.setVisibleToUser(true);
    searchResultContainer.setVisibility(View.GONE);
    StringUtils2.mapWithFunction(KwaiApp.getApiService().searchSuggestion(keyword, searchStartTime))
            .subscribe(new SearchCompletionConsumer(this), new SearchErrorLogConsumer(this));
  }

  /**
   * Maps a pager index to a log name: 1 podcast, 2 item, 3 user; 0 and any other index, negatives
   * included, give "all".
   */
  private String tabNameOf(int index) {
    if (index == 1) return "podcast";
    if (index == 2) return "item";
    if (index == 3) return "user";
    return "all";
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new SearchMainPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(SearchMainPresenter.class, new SearchMainPresenterInjector());
    } else
      map.put(SearchMainPresenter.class, null);
    return map;
  }

  @Override
  public Unbinder getBinder(Object source, View view) {
    return new SearchMainPresenterBinding((SearchMainPresenter) source, view);
  }

  // Static accessors used by the listener classes
  public static Context getContextOf(SearchMainPresenter presenter) {
    return presenter.getContext();
  }

  public static SuggestAdapter getSuggestionAdapter(SearchMainPresenter presenter) {
    return presenter.suggestionAdapter;
  }

  /**
   * Returns the value just assigned, as a Java assignment expression does.
   */
  public static long setSearchStartTime(SearchMainPresenter presenter, long time) {
    return presenter.searchStartTime = time;
  }

  public static void callUpdateHistoryVisibility(SearchMainPresenter presenter) {
    presenter.updateHistoryVisibility();
  }

  public static void callRefreshHistory(SearchMainPresenter presenter) {
    presenter.refreshHistory();
  }

  public static String getSubmittedKeyword(SearchMainPresenter presenter) {
    return presenter.submittedKeyword;
  }

  /**
   * Runs the full submit flow on the current text of editText, so that field must already hold the
   * keyword.
   */
  public static void callDoSearch(SearchMainPresenter presenter) {
    presenter.doSearch();
  }

  public static void callLoadSuggestions(SearchMainPresenter presenter, String keyword) {
    presenter.loadSuggestions(keyword);
  }

  public static String callTabNameOf(SearchMainPresenter presenter, int index) {
    return presenter.tabNameOf(index);
  }

  /**
   * Returns the keyword just stored.
   */
  public static String setSuggestKeyword(SearchMainPresenter presenter, String keyword) {
    return presenter.suggestKeyword = keyword;
  }

  public static String getSuggestKeyword(SearchMainPresenter presenter) {
    return presenter.suggestKeyword;
  }
}
