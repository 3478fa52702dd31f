package app.link;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0x\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0012\n\u0002\b\u0005\n\u0002\u0010\u0007\n\u0002\b\u0006\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\n\u0010\u0004\u001a\u0004\u0018\u00010\u0005H&J\n\u0010\u0006\u001a\u0004\u0018\u00010\u0007H&J\b\u0010\b\u001a\u00020\u0003H&J\n\u0010\t\u001a\u0004\u0018\u00010\u0007H&J\b\u0010\n\u001a\u00020\u000bH&J\b\u0010\f\u001a\u00020\u0007H&J\b\u0010\r\u001a\u00020\u0003H&J\b\u0010\u000e\u001a\u00020\u0007H&J\n\u0010\u000f\u001a\u0004\u0018\u00010\u0007H&J\b\u0010\u0010\u001a\u00020\u000bH&J\b\u0010\u0011\u001a\u00020\u0012H&J\b\u0010\u0013\u001a\u00020\u0012H&J\b\u0010\u0014\u001a\u00020\u0015H&J\u000e\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u0017H&J\u000e\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001a0\u0017H&J/\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001c0\u00172\u0006\u0010\u001d\u001a\u00020\u00072\u0012\u0010\u001e\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00070\u001f\"\u00020\u0007H&\u00a2\u0006\u0002\u0010 J\u001e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001c0\u00172\u0006\u0010\u001d\u001a\u00020\u00072\u0006\u0010\u001e\u001a\u00020\u0007H&J\u000e\u0010!\u001a\b\u0012\u0004\u0012\u00020\"0\u0017H&J\u000e\u0010#\u001a\b\u0012\u0004\u0012\u00020$0\u0017H&J\b\u0010%\u001a\u00020\u0015H&J&\u0010&\u001a\b\u0012\u0004\u0012\u00020'0\u00172\u0006\u0010\u001d\u001a\u00020\u00072\u0006\u0010\u001e\u001a\u00020\u00072\u0006\u0010(\u001a\u00020)H\u0016J.\u0010&\u001a\b\u0012\u0004\u0012\u00020'0\u00172\u0006\u0010\u001d\u001a\u00020\u00072\u0006\u0010\u001e\u001a\u00020\u00072\u0006\u0010(\u001a\u00020)2\u0006\u0010*\u001a\u00020\u000bH&J\u0010\u0010+\u001a\u00020\u00152\u0006\u0010,\u001a\u00020\u0012H&J\u0010\u0010-\u001a\u00020\u00152\u0006\u0010.\u001a\u00020/H&J\u0010\u00100\u001a\u00020\u00152\u0006\u00101\u001a\u00020\u0007H&J\u0010\u00102\u001a\u00020\u00152\u0006\u00103\u001a\u00020\u0003H&J\u0010\u00104\u001a\u00020\u00152\u0006\u0010.\u001a\u00020/H&\u00a8\u00065", d2 = {"Lcom/kwai/middleware/azeroth/link/IKwaiLink;", "", "getAppId", "", "getCurrentLinkAccount", "Lcom/kwai/middleware/azeroth/link/LinkAccount;", "getCurrentServerIp", "", "getCurrentServerPort", "getCurrentUserId", "getInstanceId", "", "getLastConnectMessage", "getLastConnectState", "getLinkPushToken", "getLinkVersion", "getServerClock", "isAidlServiceBound", "", "isLinkConnected", "mayRaceImmediately", "", "registerLinkPushTokenEvent", "Lio/reactivex/Observable;", "Lcom/kwai/middleware/azeroth/link/LinkPushTokenEvent;", "registerLinkStatusEvent", "Lcom/kwai/middleware/azeroth/link/LinkStatusEvent;", "registerPullCommandSignalEvent", "Lcom/kwai/middleware/azeroth/link/LinkPullCommandEvent;", "subBiz", "command", "", "(Ljava/lang/String;[Ljava/lang/String;)Lio/reactivex/Observable;", "registerPushNotifier", "Lcom/kwai/middleware/azeroth/link/PushNotifierInfo;", "registerServiceStatusEvent", "Lcom/kwai/middleware/azeroth/link/LinkServiceStatusEvent;", "resetKwaiLink", "sendCommand", "Lcom/kwai/middleware/azeroth/link/LinkSignal;", "data", "", "timeout", "setAppForegroundStatus", "appForegroundStatus", "setCommandSampleRatio", "ratio", "", "setLaneId", "laneId", "setMaxConcurrentRaceCount", "count", "setNetworkFlowCostSampleRatio", "azeroth_release"}, k = 1, mv = {1, 1, 16})
public interface LinkClient {

    int getAppId();

    @Nullable
    LinkAccount getCurrentLinkAccount();

    @Nullable
    String getCurrentServerIp();

    int getCurrentServerPort();

    @Nullable
    String getCurrentUserId();

    long getInstanceId();

    @NotNull
    String getLastConnectMessage();

    int getLastConnectState();

    @NotNull
    String getLinkPushToken();

    @Nullable
    String getLinkVersion();

    long getServerClock();

    boolean isAidlServiceBound();

    boolean isLinkConnected();

    void mayRaceImmediately();

    @NotNull
    Observable<LinkDataEvent> registerCommandEvent(@NotNull String subBiz, @NotNull String command);

    @NotNull
    Observable<LinkPushTokenEvent> registerLinkPushTokenEvent();

    @NotNull
    Observable<LinkStatusEvent> registerLinkStatusEvent();

    @NotNull
    Observable<PushNotifierInfo> registerPushNotifier();

    @NotNull
    Observable<LinkServiceStatusEvent> registerServiceStatusEvent();

    void resetKwaiLink();

    void setAppForegroundStatus(boolean appForegroundStatus);

    void setCommandSampleRatio(float ratio);

    void setLaneId(@NotNull String laneId);

    void setMaxConcurrentRaceCount(int count);

    void setNetworkFlowCostSampleRatio(float ratio);

    @NotNull
    Observable<LinkSignal> sendCommand(@NotNull String subBiz, @NotNull String command, @NotNull byte[] data, long timeout);

    @NotNull
    Observable<LinkSignal> sendCommand(@NotNull String subBiz, @NotNull String command, @NotNull byte[] data);

    @NotNull
    Observable<LinkDataEvent> subscribeBiz(@NotNull String subBiz, @NotNull String... command);

    public final class LinkClientDefaults {

        // default body of the three-argument sendCommand: forwards with a timeout of 0
        @NotNull
        public static Observable<LinkSignal> sendCommand(LinkClient linkClient, @NotNull String subBiz, @NotNull String command, @NotNull byte[] data) {
            Intrinsics.checkParameterIsNotNull(subBiz, "subBiz");
            Intrinsics.checkParameterIsNotNull(command, "command");
            Intrinsics.checkParameterIsNotNull(data, "data");
            return linkClient.sendCommand(subBiz, command, data, 0L);
        }
    }
}
