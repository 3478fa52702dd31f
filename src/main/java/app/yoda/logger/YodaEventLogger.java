/*
 * Builds statistics payloads for hybrid package loads, JS bridge invoke and emit calls, and web
 * view loads. Each payload carries a fixed version string and goes to logEvent under the "yoda"
 * group. logEvent serializes the payload to JSON inside a task submitted to TaskExecutor, writes
 * it to the debug log and passes it to the application logger's logCustomEvent. Fields read from
 * the web view, such as biz id and URL, are filled only when a web view is given.
 */
package app.yoda.logger;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.logger.EmitEventParams;
import com.kwai.yoda.logger.HybridLoadParams;
import com.kwai.yoda.logger.InvokeEventParams;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.logger.WebViewLoadParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.util4.GsonUtils;
import app.util4.LogUtils;

import app.AppContextHolder;
import app.async.TaskExecutor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class YodaEventLogger {

    public static final String TAG ="YodaLogger";
    private static final String HYBRID_LOAD_EVENT="yoda_hybrid_load_event";
    private static final String WEB_VIEW_LOAD_EVENT="yoda_webview_load_event";
    private static final String JS_BRIDGE_INVOKE_EVENT="yoda_js_bridge_invoke_event";
    private static final String JS_BRIDGE_EMIT_EVENT="yoda_js_bridge_emit_event";
    private static final String YODA_VERSION="1.0.7";

    public static void reportHybridLoad(List<HybridLoadParams.HybridRecord> list){
        // list must be non-null. Null entries are skipped, and the total is the sum of mSize:
        // sizes 100 and 250 give 350.
        long totalSize=0;

        for (HybridLoadParams. HybridRecord record:list){
            if(record!=null){
                totalSize+=record.mSize;
            }
        }

        HybridLoadParams params = new HybridLoadParams();
        // The list itself is sent as given, null entries included.
        params.mList = list;
        params.mVersion = YODA_VERSION;
        params.mTotalSize = totalSize;
        logEvent("yoda", HYBRID_LOAD_EVENT, params);
    }

    public static void reportInvokeEvent(YodaBaseWebView webView, long startTimeMs, String namespace, String command, String param, int resultType, String errorMsg){
        InvokeEventParams params=new InvokeEventParams();
        params.mVersion=YODA_VERSION;
        params.mResultType=resultType;

        // Duration is measured against the wall clock, so startTimeMs must come from
        // System.currentTimeMillis(). For example, start 1000 and now 1450 give 450.
        long duration=System.currentTimeMillis()-startTimeMs;
        params.mDuration=duration;

        // An empty error message, like an empty namespace or command below, leaves that field at
        // its default.
        if(!StringUtils2.isEmpty(errorMsg)){
            params.mErrorMsg=errorMsg;
        }

        if(webView!=null){
            if(webView.getLaunchModel()!=null){
                params.mBizId= StringUtils2.nullToEmpty(webView.getLaunchModel().getBizId());
            }
            params.mUrl=StringUtils2.nullToEmpty(webView.getLoadUrl());
        }

        if(!StringUtils2.isEmpty(namespace)){
            params.mNameSpace=namespace;
        }

        if(!StringUtils2.isEmpty(command)){
            params.mCommand=command;
        }

        // Stored as given, even when null, whereas reportEmitEvent turns a null param into an
        // empty string.
        params.mParams=param;

        logEvent("yoda",JS_BRIDGE_INVOKE_EVENT,params);
    }

    /**
     * 上报 Js Bridge emit 事件统计
     */
    public static void reportEmitEvent(YodaBaseWebView webView,String eventType,int resultType,
                                       String param,@Nullable String errorMsg){
        EmitEventParams params = new EmitEventParams();
        params.mVersion = YODA_VERSION;
        params.mResultType = resultType;
        // A null event type or param is sent as an empty string.
        params.mType = StringUtils2.nullToEmpty(eventType);
        params.mParams = StringUtils2.nullToEmpty(param);
        if (!StringUtils2.isEmpty(errorMsg)) {
            params.mErrorMsg = errorMsg;
        }
        if (webView != null) {
            if (webView.getLaunchModel() != null) {
                params.mBizId = StringUtils2.nullToEmpty(webView.getLaunchModel().getBizId());
            }
            params.mUrl = StringUtils2.nullToEmpty(webView.getLoadUrl());
        }
        logEvent("yoda", JS_BRIDGE_EMIT_EVENT, params);
    }

    /**
     * 上报 WebView 加载事件统计
     */
    public static void reportWebViewLoad(YodaBaseWebView webView,ResultType resultType,int errorCode ,String errorMessage){
        WebViewLoadParams params=new WebViewLoadParams();
        params.mVersion=YODA_VERSION;
        params.mResultType=resultType;
        // errorCode goes into mStatus; invokeJs passes 0 when it reports a user cancel.
        params.mStatus=errorCode;
        if(!StringUtils2.isEmpty(errorMessage)){
            params.mErrorMessage=errorMessage;
        }

        if(webView!=null){
            params.mFirstLoad=!webView.getAlreadyLoaded();
            // As in the other report methods, the biz id stays unset when there is no launch model.
            if(webView.getLaunchModel()!=null){
                // Copied without nullToEmpty, so a null biz id stays null.
                params.mBizId=webView.getLaunchModel().getBizId();
            }
            params.mUrl=StringUtils2.nullToEmpty(webView.getLoadUrl());

            if(webView.getTimeDataRecordMap()!=null){
                Map<String,Long> timeDataRecordMap=webView.getTimeDataRecordMap();
                List<Map.Entry<String,Long>> listData=new ArrayList<>(timeDataRecordMap.entrySet());

                /**
                 * 排序
                 */
                Collections.sort(listData, new Comparator<Map.Entry<String, Long>>() {
                    @Override
                    public int compare(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                        // Orders entries by value, ascending. For example, values 300 and 120
                        // compare as 180, so the 120 entry comes first.
                        return (int)(o1.getValue()-o2.getValue());
                    }
                });

                // A LinkedHashMap keeps the sorted order in the serialized payload.
                Map<String,Long> listDataResult=new LinkedHashMap<>();
                for (Map.Entry<String,Long> data : listData) {
                    listDataResult.put(data.getKey(),data.getValue());
                }

                params.mTimeDataList=listDataResult;
            }

            //记录命中的资源包
            ConcurrentHashMap<String, WebViewLoadParams.ResourceFileInfo> matchedList=webView.getMatchedResourceFileInfoMap();
            // The set collapses duplicate package ids: three matched files from one package yield
            // one id. Entries with empty ids are skipped.
            Set<String> set = new HashSet<>();
            if(matchedList!=null){
                for(String key:matchedList.keySet()){
                    WebViewLoadParams.ResourceFileInfo info=matchedList.get(key);
                    if(info!=null){
                        if(!StringUtils2.isEmpty(info.mHyId)){
                            set.add(info.mHyId);
                        }
                    }
                }
            }
            // The list follows HashSet iteration order, so the order of the ids is not defined.
            List<String> listIds=new ArrayList<>(set);
            params.mMatchedHyIdList=listIds;
            // The full matched map is sent alongside the ids and may be null.
            params.mResourceFileInfoMap=matchedList;
            params.mMatchedMemoryCache=false;
            params.mWebViewType="WebView";
            params.mStartTimestamp=webView.getPageStartTime();
        }
        logEvent("yoda", WEB_VIEW_LOAD_EVENT, params);
    }

    /**
     * 执行打点统计的方法
     * @param group
     * @param eventName
     * @param serializable
     */
    public static void logEvent(final String group,@NonNull final String eventName,
                                final Serializable serializable){
        TaskExecutor.submit(() -> {
            // A null payload is dropped without any log line.
            if(serializable !=null){
                String result= GsonUtils.toJson(serializable);
                LogUtils.debug(TAG,StringUtils2.nullToEmpty(result));
                // nullToEmpty keeps a null JSON result from reaching the logger.
                AppContextHolder.get().getLogger().logCustomEvent(group,eventName,StringUtils2.nullToEmpty(result));
            }
        });
    }
}
