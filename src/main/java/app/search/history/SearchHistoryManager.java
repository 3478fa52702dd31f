/*
 * Keeps the search history in memory, oldest first, and mirrors it to the app database's
 * search-history table through RxJava chains that run on the async scheduler and report on the
 * main one. loadHistory fills the list through HistoryLoadConsumer; addHistory edits the list in
 * place and then rewrites the whole table from it; clearHistory empties both. getHistoryTexts
 * returns the texts newest first.
 */
package app.search.history;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.db.migration.entity.SearchHistoryEntity;
import app.thread.AppSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * desc: 搜索历史记录 Manager
 */
public class SearchHistoryManager {
    // 搜索历史记录最大个数
    public static final int MAX_HISTORY_SIZE = 50;
    // 搜索历史文本集合
    public List<SearchHistoryEntity> historyList;

    /**
     * Created lazily by getInstance; the null check is repeated inside the class lock so
     * concurrent first callers still share one instance.
     */
    public static SearchHistoryManager instance;

    public static SearchHistoryManager getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    instance = new SearchHistoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清空历史记录
     */
    public void clearHistory() {
        // The list must already be set by loadHistory or addHistory, since clear() is called on it
        // directly; memory empties at once, the table later.
        historyList.clear();
        AppDatabase.getInstance(KwaiApp.theApp)
                .searchHistoryDao()
                .deleteAll()
                .subscribeOn(AppSchedulers.ASYNC)
                .observeOn(AppSchedulers.MAIN)
                .doOnError(new HistoryClearErrorConsumer(this))
                .subscribe();
    }

    /**
     * 添加搜索历史
     */
    public void addHistory(String text) {
        if (StringUtils2.isEmpty(text)) {
            return;
        }
        // Gives the loop and the add below a list even when no load has set one yet.
        ensureHistoryList();

        // 查询相同搜索文本，将该条历史文本置为最前
        for (SearchHistoryEntity item : historyList) {
            if (text.equals(item.text)) {
                // Removal happens only right before break, so the loop never continues over the
                // changed list; only the first match is dropped.
                historyList.remove(item);
                break;
            }
        }
        // 如果记录最大个数，移除最早的历史记录
        if (historyList.size() >= MAX_HISTORY_SIZE) {
            // Index 0 is the oldest entry. At the cap of 50, a new text drops to 49 here and
            // returns to 50 after the add; a text already present was removed above, leaving 49,
            // so nothing is evicted.
            historyList.remove(0);
        }
        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
        searchHistoryEntity.text = text;
        historyList.add(searchHistoryEntity);
        // The stored table is wiped and the whole list rewritten. The two steps are handed to
        // Single.concat in order and both run on ASYNC.
        Single.concat(
                AppDatabase.getInstance(KwaiApp.theApp)
                        .searchHistoryDao()
                        .deleteAll()
                        .subscribeOn(AppSchedulers.ASYNC),
                AppDatabase.getInstance(KwaiApp.theApp)
                        .searchHistoryDao()
                        .insertHistory(historyList)
                        .subscribeOn(AppSchedulers.ASYNC))
                .observeOn(AppSchedulers.MAIN)
                .subscribe(new HistorySaveConsumer(this),
                new HistorySaveErrorConsumer(this));
    }

    /**
     * 加载历史记录
     */
    public void loadHistory() {
        AppDatabase.getInstance(KwaiApp.theApp)
                .searchHistoryDao()
                .getAll()
                .subscribeOn(AppSchedulers.ASYNC)
                .observeOn(AppSchedulers.MAIN)
                .subscribe(new HistoryLoadConsumer(this), new HistoryLoadErrorConsumer(this));
    }

    /**
     * 获取历史记录(返回副本，不改变内部数据)
     */
    public List<String> getHistoryTexts() {
        if (!CollectionUtils.isEmpty(historyList)) {
            List<String> temp = new ArrayList<>();
            // Walks backwards so the newest search comes first: [a, c, b] gives [b, c, a].
            for (int i = historyList.size() - 1; i >= 0; i--) {
                temp.add(historyList.get(i).text);
            }
            return temp;
        } else {
            // Callers get null, not an empty list, when there is no history.
            return null;
        }
    }

    /**
     * historyList 为空时，初始化
     */
    void ensureHistoryList() {
        if (CollectionUtils.isEmpty(historyList)) {
            historyList = new ArrayList<>();
        }
    }
}
