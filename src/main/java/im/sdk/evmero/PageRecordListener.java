/*
 * Receives each PageRecord with its visit counters, optional index, type and timestamp, and
 * background and pause flags.
 */
package im.sdk.evmero;

import com.kwai.evmero.page.PageRecord;

public interface PageRecordListener {
  void onPageRecord(PageRecord page, int pageVisitSeq, int pageVisitSum, Integer pageIndex, Integer pageType,
    Long timestamp, boolean isBackground, boolean isTransientPause);
}
