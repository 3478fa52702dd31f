/*
 * Records page load timing: a start time, a map of named timestamps, and the resource file info
 * matched to URLs. The append methods add a time or an info entry for a URL.
 */
package yoda.manager;

import com.kwai.yoda.logger.WebViewLoadParams;

import java.util.Map;

public interface PageLoadRecorder {

    long getPageStartTime();

    void setPageStartTime(long pageStartTime);

    Map<String, Long> getTimeDataRecordMap();

    Map<String, WebViewLoadParams.ResourceFileInfo> getMatchedResourceFileInfoMap();

    void appendProgressRecord(String url, long time);

    void appendMatchedRecord(String url, WebViewLoadParams.ResourceFileInfo info);
}
