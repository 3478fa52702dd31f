/*
 * Reports per-stage analytics for message sending. Event names join the IMSDK root, a target-type
 * segment and a stage suffix. Payloads start from LogProvider's common params and gain a command,
 * an "extra" JSON string holding the message type, and either timeCost or errorCode and errorMsg.
 * Success and failure events are serialized with Gson on TaskExecutor and logged as custom events
 * under "pigeon". reportCommandFailure instead logs a CustomStatEvent on the caller's thread, with
 * a sample ratio from ClientSeqTracker. The list variants report only the first message.
 */
package im.sdk.logreport;

import android.os.SystemClock;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.logreport.config.LogConstants;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.chat.sdk.logreport.utils.LogProvider;

import androidx.annotation.NonNull;

import app.AppContextHolder;
import app.async.TaskExecutor;
import app.track.event.CommonParams;
import app.track.event.CustomStatEvent;
import app.track.event.CustomStatEventImpl;
import app.helper.StringUtils2;
import app.im.dispatch.BaseMessage;
import app.message.client.ClientSeqTracker;
import app.chat.session.util.CollectionUtils;
import app.message.model.ChatMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：消息各阶段打点日志上报
 */
public class MessageLogReporter {
    /**
     * Every event name starts with this root; buildEventName appends a target segment and one of
     * the stage suffixes below.
     */
    public static final String LOG_ROOT = "IMSDK";
    public static final String MESSAGE = ".Message";
    public static final String GROUP_MESSAGE_SUFFIX = ".GroupMessage";
    public static final String CHANNEL_MESSAGE_SUFFIX = ".ChannelMessage";
    public static final String SEND_SUFFIX = ".Send";
    public static final String UPLOAD_SEND_SUFFIX = ".UploadSend";
    public static final String PREPROCESS_SUFFIX = ".Preprocess";

    /**
     * 消息发送到服务端成功，埋点记录
     *
     * @param eventName   消息发送事件名
     * @param command     发送点命令
     * @param messageType 消息内容类型
     * @param requestTime 发送消息的起始时间戳
     */
    public static void reportSuccessWithCost(String eventName, String command, int messageType,
                                             long requestTime) {
        Map<String, Object> commonParams = buildCommonParams(command);
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("messageType", messageType);
        // extra is stored as a JSON string inside the map, so the final payload nests it as text,
        // e.g. "extra":"{\"messageType\":1}".
        commonParams.put("extra", GsonUtil.toJson(extraParams));
        // timeCost is elapsedRealtime minus requestTime, so requestTime must also come from
        // SystemClock.elapsedRealtime; e.g. 1000 then 1250 gives 250.
        addCostTime(commonParams, requestTime);
        submitPigeonSuccess(eventName, commonParams);
    }

    /**
     * 获得通用字段
     *
     * @param command 命令（发送消息表示发送点命令，接收消息表示接收点命令）
     * @return 包含通用字段和指定命令字段的 Map
     */
    public static Map<String, Object> buildCommonParams(String command) {
        Map<String, Object> commonParams = LogProvider.getCommonParams();
        // The command is written straight into the map LogProvider returns, so that map must
        // accept writes.
        commonParams.put("command", command);
        return commonParams;
    }

    /**
     * 构建事件名
     *
     * @param targetType 当前事件的目标类型
     * @param suffix     根据具体不同的或者事件执行点，传不同的事件后缀名
     * @return 完整事件名
     */
    public static String buildEventName(int targetType, String suffix) {
        StringBuilder builder = new StringBuilder(LOG_ROOT);
        // Target type 0 adds .Message, 4 adds .GroupMessage, 5 adds .ChannelMessage, and any other
        // type adds nothing: (4, ".Send") gives "IMSDK.GroupMessage.Send", while (7, ".Send")
        // gives "IMSDK.Send".
        switch (targetType){
            case 5:
                builder.append(CHANNEL_MESSAGE_SUFFIX);
                break;
            case 4:
                builder.append(GROUP_MESSAGE_SUFFIX);
                break;
            case 0:
                builder.append(MESSAGE);
                break;
            default:
                break;
        }

        builder.append(suffix);
        return builder.toString();
    }

    /**
     * 添加总耗时
     *
     * @param commonParams 原有内容
     * @param requestTime  发送消息的起始时间戳，与现在的当前时间计算耗时
     */
    public static void addCostTime(Map<String, Object> commonParams, long requestTime) {
        // When CollectionUtils.mapIsEmpty reports the map empty, no timeCost is added and only a
        // debug line is logged.
        if (!CollectionUtils.mapIsEmpty(commonParams)) {
            commonParams.put("timeCost", SystemClock.elapsedRealtime() - requestTime);
        } else {
            MyLog.d("extraParams is null when addCostTime");
        }
    }

    /**
     * 打上发送成功打点的埋点
     *
     * @param eventName 事件名
     * @param data      数据结构
     */
    public static void submitPigeonSuccess(final String eventName, final Map<String, Object> data) {
        // Logging runs on TaskExecutor, so this returns before the event is written; the JSON is
        // built inside the task, so data must not be changed after submitting.
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                AppContextHolder.get().getLogger().logCustomEvent(
                        "pigeon", eventName, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_SUCCESS.getEventKey(), GsonUtil.toJson(data));
            }
        });
    }

    /**
     * 打上发送失败打点的埋点
     *
     * @param eventName 埋点事件名
     * @param data      数据结构
     */
    public static void submitPigeonFailure(final String eventName, final Map<String, Object> data) {
        // Same path as submitPigeonSuccess, but with the failure event key.
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                AppContextHolder.get().getLogger().logCustomEvent(
                        "pigeon", eventName, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_FAILED.getEventKey(), GsonUtil.toJson(data));
            }
        });
    }

    /**
     * 根据消息类型给出对应的事件名称，基础或者上传发送
     *
     * @param chatMessage 消息
     * @return 事件名
     */
    public static String getSendEventName(ChatMessage chatMessage) {
        // A BaseMessage gets the .UploadSend suffix and any other ChatMessage gets .Send; the
        // message must be non-null, since getTargetType is called on it in either branch.
        if (chatMessage instanceof BaseMessage) {
            return buildEventName(chatMessage.getTargetType(), UPLOAD_SEND_SUFFIX);
        } else {
            return buildEventName(chatMessage.getTargetType(), SEND_SUFFIX);
        }
    }

    /**
     * 消息发送到服务端失败，埋点记录
     *
     * @param eventName   消息发送事件名
     * @param command     发送点命令
     * @param messageType 消息内容类型
     * @param errorCode   发送失败错误码
     * @param errorMsg    发送失败原因
     */
    public static void reportPigeonFailure(String eventName, String command, int messageType,
                                           int errorCode, String errorMsg) {
        // Same payload as the success path, with error fields instead of timeCost.
        Map<String, Object> commonParams = buildCommonParams(command);
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("messageType", messageType);
        commonParams.put("extra", GsonUtil.toJson(extraParams));
        addErrorInfo(commonParams, errorCode, errorMsg);
        submitPigeonFailure(eventName, commonParams);
    }

    /**
     * 消息发送到服务端失败，埋点记录
     *
     * @param eventName   消息发送事件名
     * @param command     发送点命令
     * @param messageType 消息内容类型
     * @param errorCode   发送失败错误码
     * @param errorMsg    发送失败原因
     */
    public static void reportFailureWithError(String eventName, String command, int messageType,
                                              int errorCode, String errorMsg) {
        // Builds and submits the same payload as reportPigeonFailure.
        Map<String, Object> commonParams = buildCommonParams(command);
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("messageType", messageType);
        commonParams.put("extra", GsonUtil.toJson(extraParams));
        addErrorInfo(commonParams, errorCode, errorMsg);
        submitPigeonFailure(eventName, commonParams);
    }

    /**
     * 添加发送失败错误码和原因
     *
     * @param commonParams 原有内容
     * @param errorCode    发送失败错误码
     * @param errorMsg     发送失败原因
     */
    public static void addErrorInfo(Map<String, Object> commonParams, int errorCode, String errorMsg) {
        if (!CollectionUtils.mapIsEmpty(commonParams)) {
            // Both values are stored as given, so errorMsg may be null; with an empty map nothing
            // is added.
            commonParams.put("errorCode", errorCode);
            commonParams.put("errorMsg", errorMsg);
        } else {
            MyLog.d("extraParams is null when addErrorInfo");
        }
    }

    /**
     * 发送消息，埋点打点成功
     *
     * @param eventName   打点事件名称
     * @param messageType 消息类型
     * @param requestTime 发送请求开始时间错
     */
    public static void reportMessageSuccess(String eventName, String command, int messageType,
                                            long requestTime) {
        // Same payload and submission as reportSuccessWithCost.
        Map<String, Object> commonParams = buildCommonParams(command);
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("messageType", messageType);
        commonParams.put("extra", GsonUtil.toJson(extraParams));
        addCostTime(commonParams, requestTime);
        submitPigeonSuccess(eventName, commonParams);
    }

    /**
     * 消息发送后返回错误时，进行打点
     *
     * @param eventName 打点事件名称
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public static void reportSendFailure(String eventName, ChatMessage message, int errorCode, String errorMsg) {
        // The command stays Message.Send for a null message or an unlisted type; 4 selects the
        // group command and 5 the channel command, the same numbers buildEventName uses.
        String command = "Message.Send";
        if (message != null) {
            switch (message.getTargetType()) {
                case 4:
                    command = "Message.Group.Send";
                    break;
                case 5:
                    command = "Message.Channel.Send";
                    break;
                default:
                    break;
            }
        }
        // Uses the IMSDK_MESSAGESEND_FAILED key and logs synchronously through
        // reportCommandFailure, not through the pigeon path.
        reportCommandFailure(eventName, LogConstants.LogEventKey.IMSDK_MESSAGESEND_FAILED.getEventKey(), command, errorCode, errorMsg);
    }

    /**
     * 指定命令打点失败
     *
     * @param eventName 打点事件名称
     * @param command   点什么命令失败
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public static void reportCommandFailure(String eventName, @NonNull String eventKey, String command, int errorCode, String errorMsg) {
        // Unlike the pigeon path, this runs on the caller's thread and puts the error fields flat
        // with no extra JSON; eventName becomes the sub-biz, or "" when null.
        Map<String, Object> commonParams = LogProvider.getCommonParams();
        commonParams.put("command", command);
        commonParams.put("errorCode", errorCode);
        commonParams.put("errorMsg", errorMsg);
        // The sample ratio is read from ClientSeqTracker on each call, so a change takes effect at
        // the next report.
        CustomStatEvent reportEvent = new CustomStatEventImpl.Builder()
                .commonParams(CommonParams.builder()
                        .sdkName("imsdk")
                        .subBiz(StringUtils2.emptyIfNull(eventName))
                        .sampleRatio(ClientSeqTracker.getInstance().getCommandSampleRatio())
                        .build())
                .key(eventKey)
                .value(GsonUtil.toJson(commonParams))
                .build();

        AppContextHolder.get().getLogger().log(reportEvent);
    }

    /**
     * 针对列表发送消息进行的埋点上报
     *
     * @param eventName 打点事件名称
     * @param messages  列表类型消息
     * @param startTime 发送开始时间
     */
    public static void reportListSuccess(String eventName, List<ChatMessage> messages, long startTime) {
        // Only the first message sets the command and message type; an empty list or a null first
        // element sends nothing. getSendEventName's result fills the command field, while
        // eventName stays the logged event name.
        if (!CollectionUtils.isEmpty(messages) && messages.get(0) != null) {
            ChatMessage chatMessage = messages.get(0);
            reportSuccessWithCost(eventName, getSendEventName(chatMessage), chatMessage.getMsgType(), startTime);
        }
    }

    /**
     * 针对列表发送消息进行的埋点上报
     *
     * @param eventName 打点事件名称
     * @param messages  列表类型消息
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public static void reportListFailure(String eventName, List<ChatMessage> messages, int errorCode, String errorMsg) {
        // Same first-message rule as reportListSuccess, routed to reportFailureWithError.
        if (!CollectionUtils.isEmpty(messages) && messages.get(0) != null) {
            ChatMessage chatMessage = messages.get(0);
            reportFailureWithError(eventName, getSendEventName(chatMessage), chatMessage.getMsgType(), errorCode, errorMsg);
        }
    }
}
