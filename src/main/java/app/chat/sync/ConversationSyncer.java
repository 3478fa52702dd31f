/*
 * Per-sub-business syncer that turns category-change notices into aggregate-session count updates.
 * onCategoryChanged reads the client config report and pushes a SyncEvent into syncSubject only
 * when all three hold: the report's category is enabled, the sub-business is whitelisted, and the
 * report's target name differs from this sub-business. The constructor subscribes to that subject
 * once on the IO scheduler with throttling, so ConversationSyncConsumer does not receive every
 * event in a burst.
 */
package app.chat.sync;

import android.annotation.SuppressLint;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;

import androidx.annotation.Nullable;

import app.chat.session.util.IoScheduler;
import app.im.dispatch.ImManagerInternal;
import app.message.client.ClientSeqTracker;
import app.metrics.proto.MetricsProto;
import app.helper.StringUtils2;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * 按业务分发的会话分类同步器。
 * 会话分类变化时，限流后更新目标业务中聚合会话的数量。
 */
public class ConversationSyncer {
  /**
   * Builds instances through ConversationSyncerDispatcher.create, and getInstance goes through
   * this dispatcher.
   */
  public static final BizDispatcher<ConversationSyncer> mDispatcher =
      new ConversationSyncerDispatcher();

  public String mSubBiz;
  public PublishSubject<SyncEvent> syncSubject;

  @SuppressLint("CheckResult")
  private void subscribeSync() {
    // throttleLatest emits the first event at once, then at most the latest event per window. The
    // window length is in milliseconds and comes from ImManagerInternal.getTimeOffset(), which is
    // read once here at subscription time.
    syncSubject
        .subscribeOn(IoScheduler.IO)
        .throttleLatest(ImManagerInternal.getTimeOffset(), TimeUnit.MILLISECONDS) // 限流
        .subscribe(new ConversationSyncConsumer(this));
  }

  public ConversationSyncer(@Nullable String subBiz) {
    mSubBiz = subBiz;
    // The subject must exist before subscribeSync runs, because that method subscribes to
    // syncSubject directly.
    syncSubject = PublishSubject.create();
    subscribeSync();
  }

  public static ConversationSyncer getInstance(@Nullable String subBiz) {
    return mDispatcher.get(subBiz);
  }

  /**
   * 会话分类变化时，发送同步事件。
   */
  public void onCategoryChanged(int categoryId) {
    MetricsProto.MetricsReport report = ClientSeqTracker.getInstance(mSubBiz).getClientConfig();
    String targetName = getTargetName(report);
    // A report with no category resolves to category id 0, and getTargetName then gives whatever
    // getStringOrMain returns for null.
    int resolvedCategoryId =  report.category != null ?report.category.categoryId : 0;
    if (hasFlag(report) && ImManagerInternal.getInstance().isWhitelisted(mSubBiz)
        && !StringUtils2.equals(targetName,mSubBiz)) {
      SyncEvent syncEvent = new SyncEvent();
      SyncEvent.setCategoryId(syncEvent, categoryId);
      SyncEvent.setSubBiz(syncEvent, mSubBiz);
      SyncEvent.setResolvedCategoryId(syncEvent, resolvedCategoryId);
      SyncEvent.setTargetName(syncEvent, targetName);
      // A failure thrown from onNext is logged and not passed back to the caller of
      // onCategoryChanged.
      try {
        syncSubject.onNext(syncEvent);
      } catch (Exception e) {
        MyLog.e(e);
      }
    }
  }

  public static boolean hasFlag(MetricsProto.MetricsReport report) {
    return null != report.category && report.category.enabled;
  }

  public static int getCategoryId(MetricsProto.MetricsReport report) {
    return (report.category != null) ? report.category.categoryId : 0;
  }

  public static String getTargetName(MetricsProto.MetricsReport report) {
    return null != report.category ? BizDispatcher.getStringOrMain(report.category.label) :
        BizDispatcher.getStringOrMain(null);
  }

  static class SyncEvent {
    public int mCategoryId;
    public String mSubBiz;
    public int resolvedCategoryId;
    public String targetName;

    static String getSubBiz(SyncEvent syncEvent) {
      return syncEvent.mSubBiz;
    }

    static String setSubBiz(SyncEvent syncEvent, String subBiz) {
      return syncEvent.mSubBiz = subBiz;
    }

    static int getCategoryId(SyncEvent syncEvent) {
      return syncEvent.mCategoryId;
    }

    static int setCategoryId(SyncEvent syncEvent, int categoryId) {
      return syncEvent.mCategoryId = categoryId;
    }

    static int setResolvedCategoryId(SyncEvent syncEvent, int result) {
      return syncEvent.resolvedCategoryId = result;
    }

    static int getResolvedCategoryId(SyncEvent syncEvent) {
      return syncEvent.resolvedCategoryId;
    }

    static String setTargetName(SyncEvent syncEvent, String result) {
      return syncEvent.targetName = result;
    }

    static String getTargetName(SyncEvent syncEvent) {
      return syncEvent.targetName;
    }
  }
}
