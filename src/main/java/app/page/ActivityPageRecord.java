/*
 * Tracks page views inside one Activity. The activity itself is the first page record, and
 * sub-pages identified by PageEvent identity are added to pageRecords as they appear.
 * handlePageEvent decides whether an event starts a new page, updates a known page or re-reports
 * the current one. Each enter or leave goes to the PageRecordListener with report type 10 when the
 * activity record is current and 11 otherwise. The action is 1 when the current page has not yet
 * entered, 3 when it has, and 2 for a leave. currentPage is shared by all these paths: the
 * previous page is left before currentPage is switched, because both the leave and the enter
 * reports read it.
 */
package app.page;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.evmero.page.PageRecord;

import androidx.annotation.Nullable;

import app.config2.PageEvent;
import app.config2.PageParams;
import im.sdk.evmero.PageRecordListener;

import java.util.HashMap;
import java.util.Map;

public class ActivityPageRecord extends PageRecord {

    /**
     * Only the activity's hash is kept, not the Activity itself.
     */
    public final int activityHash;
    public PageRecord currentPage;
    /**
     * Keyed by page identity and seeded with this record, so its size is 2 once exactly one other
     * page has been added.
     */
    public Map<String, PageRecord> pageRecords = new HashMap<>();
    /**
     * Starts true and is cleared by onResume; nothing here sets it back.
     */
    public boolean paused;
    /**
     * Set by onPageLeave. After that, onPageTypeChanged reports even when a sub-page is current.
     */
    public boolean manualOverride;

    /**
     * Null until the first onResume, and passed into each new sub-page record.
     */
    public Long resumeTime;

    public PageRecordListener reporter;

    public ActivityPageRecord(Activity activity, PageRecord referPage, PageRecordListener reportListener) {
        super(null, PageEvent.builder().name(activity.getClass().getCanonicalName()).build(), referPage, null);
        activityHash = activity.hashCode();
        mActivityPageRecord = this;
        currentPage = this;
        paused = true;
        reporter = reportListener;
        pageRecords.put(identity, this);
    }

    public void onResume() {
        paused = false;
        this.resumeTime = SystemClock.elapsedRealtime();
    }

    public void handlePageEvent(PageEvent pageEvent){
        // When paused with the activity record current and not yet entered, the activity is
        // reported first, before the event is applied.
        if (paused
                && currentPage instanceof ActivityPageRecord
                && !((ActivityPageRecord)currentPage).hasEnteredOnce()){
            reportPageEvent(null, null, null);
        }
        // An unknown identity starts a page. So does, while resumed, an event with this activity's
        // own identity whose map entry is still this record. That entry is then replaced by a
        // plain PageRecord, so a later event with the same identity becomes an update.
        if (pageEvent == null){
            // 页面保持不变
            updatePage(PageEvent.builder().name(currentPage.name).build());
        }
        else if (!pageRecords.containsKey(pageEvent.identity())
                || !paused && pageRecords.get(identity) instanceof ActivityPageRecord && TextUtils.equals(identity, pageEvent.identity())) {
            // 页面开始
            enterPage(pageEvent);
        } else {
            // 页面更新
            updatePage(pageEvent);
        }
    }

    @Nullable
    public PageRecord findPageRecord(PageParams pageParams) {
        // Returns null when no page with that identity has been seen.
        return pageRecords.get(pageParams.getPageIdentity());
    }

    private void enterPage(PageEvent pageEvent){
        if (!currentPage.hasEnteredOnce()){
            // 上一个页面没有进入过，补一个PV
            reportPageEvent(currentPage.getActionType(), null, null);
        }

        // While resumed with the activity record current, the new page takes this activity's own
        // referrer instead of the activity.
        PageRecord referPage = currentPage;
        if (!paused && referPage instanceof ActivityPageRecord){
            // 返回该Activity的页面，需要手动补个refer
            referPage = this.referPage;
        }

        // 生成新页面
        PageRecord pageRecord = new PageRecord(this, pageEvent, referPage, resumeTime);
        // Added before the enter report, so the size check there counts the new page; the first
        // sub-page brings the size to 2.
        pageRecords.put(pageEvent.identity(), pageRecord);

        int enterType = pageRecord.getActionType();

        // 上个页面退出
        leavePreviousPage(enterType);

        // 进入新页面
        currentPage = pageRecord;
        reportPageEvent(enterType, pageEvent.status(), pageEvent.getCreateDuration());
    }

    private void updatePage(PageEvent pageEvent){
        // Moving to a different known page leaves the current one and reports the switch without a
        // status or duration. Staying on the same page reports only if it never entered, using the
        // event's status and creation duration.
        PageRecord pageRecord = pageRecords.get(pageEvent.identity());
        pageRecord.update(pageEvent);

        if (currentPage != pageRecord){
            int enterType = pageRecord.getActionType();
            leavePreviousPage(enterType);
            currentPage = pageRecord;
            // 进入新页面
            reportPageEvent(enterType, null, null);
        } else if (!currentPage.hasEnteredOnce()){
            reportPageEvent(currentPage.getActionType(), pageEvent.status(), pageEvent.getCreateDuration());
        }
    }

    private void leavePreviousPage(Integer enterType){
        // exitPage
        if (isInternalPage()){
            return;
        }

        // Only a page that has entered, is marked entered or resumed, and is not yet marked left
        // gets onLeave and a report with action 2.
        if (currentPage.hasEnteredOnce() && currentPage.hasEnteredOrResumed() && !currentPage.isLeaved()){
            currentPage.onLeave(SystemClock.elapsedRealtime());
            reporter.onPageRecord(currentPage, resolveReportType(), 2, enterType, null, null, false, false);
        }
    }

    /**
     * 补充调用
     */
    public void onPageTypeChanged(Integer actionType){
        // 仅获得页面类型后在进行页面上报
        if ((currentPage instanceof ActivityPageRecord) || manualOverride){
            // A page that never entered is reported with its own page type; otherwise the given
            // action type is used.
            reportPageEvent(!currentPage.hasEnteredOnce() ? Integer.valueOf(currentPage.getPageType()) : actionType, null, null);
        }
    }

    private void reportPageEvent(Integer enterType, Integer status, Long costTime){
        if (isInternalPage()){
            return;
        }

        int actionType = resolveEnterType();
        // A page that already entered is re-reported only when hasEnteredOrResumed is false, so
        // repeated events on a live page send nothing.
        if (actionType == 3 && currentPage.hasEnteredOrResumed()){
            return;
        }

        int reportType = resolveReportType();
        currentPage.onEnter(SystemClock.elapsedRealtime());
        // appIsLive needs a first entry while resumed. isLowerToFore also needs the map to hold
        // exactly the activity record and one other page.
        boolean appIsLive = actionType == 1 && !paused;
        boolean isLowerToFore = appIsLive && pageRecords.size() == 2;
        reporter.onPageRecord(currentPage, reportType, actionType, enterType, status, costTime, isLowerToFore, appIsLive);
    }

    private int resolveEnterType(){
        return currentPage.hasEnteredOnce() ? 3 : 1;
    }

    private int resolveReportType(){
        return currentPage instanceof ActivityPageRecord ? 10 : 11;
    }

    private boolean isInternalPage(){
        // True while resumed with the activity record current; both the enter and the leave paths
        // return early in that state.
        return !paused && currentPage instanceof ActivityPageRecord;
    }

    public PageRecord getCurrentPage() {
        return currentPage;
    }

    public void onPageLeave(Integer actionType){
        // Sets manual control before leaving, which lets later onPageTypeChanged calls report for
        // sub-pages too.
        manualOverride = true;
        leavePreviousPage(actionType);
    }
}
