/*
 * Wraps IM signalling for one sub-business per instance, obtained through get; the static init
 * must supply the user info, app info and packet sender before any send or receive. Outgoing
 * commands become PacketData tagged with the sub-business and go to the shared PacketSender,
 * either synchronously with a timeout or asynchronously. Incoming packets from handlePush go onto
 * one static PublishSubject shared by all instances, and each registered listener holds its own
 * subscription that filters by sub-business and command. Raw packet lists from onReceive are
 * logged and forwarded to a single client listener.
 */
package com.kwai.chat.sdk.signal;

import androidx.annotation.Keep;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.client.PacketReceiveListener;
import com.kwai.chat.kwailink.client.SendPacketListener;
import com.kwai.chat.kwailink.data.ClientAppInfo;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.utils.Supplier;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.im.link.client.listener.NoticeListener;
import app.log.util.PacketFactory;
import app.async.TaskExecutor;
import android.text.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 负责IMSDK信令的包装，发送和接收分发
 * 本身并不保存信令数据，只负责发送和接受信令。
 */
@Keep
public class KwaiSignalDispatcher {
  public static final int INIT_CAPACITY_NUM = 2;
  /**
   * create is the factory BizDispatcher uses to build an instance for a given sub-business key.
   */
  public static final BizDispatcher<KwaiSignalDispatcher> mDispatcher =
      new BizDispatcher<KwaiSignalDispatcher>() {
        @Override
        public KwaiSignalDispatcher create(String subBiz) {
          return new KwaiSignalDispatcher(subBiz);
        }
      };
  /**
   * Static, so it is shared by every sub-business; each async send of a command overwrites that
   * command's last send time in milliseconds.
   */
  public static Map<String, Long> mSendAsyncTimeMap = new HashMap<>(INIT_CAPACITY_NUM);

  public static KwaiSignalDispatcher get(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  /**
   * One stream for all instances, so each subscriber must filter out packets of other
   * sub-businesses itself.
   */
  public static PublishSubject<PacketData> sPublishSubject = PublishSubject.create();

  public static Supplier<ClientUserInfo> sUserInfoSupplier;
  public static Supplier<ClientAppInfo> sAppInfoSupplier;
  public static PacketSender mPacketSender;

  // 允许多个观察
  public static Map<KwaiSignalListener, Disposable> sListenerDisposableMap =
          new ConcurrentHashMap<>(INIT_CAPACITY_NUM * 4);

  // 全局连接超时的配置，10s
  public static final int COMMON_TIMEOUT = 10 * 1000;

  public final String TAG = "KwaiSignalDispatcher";

  public final Map<KwaiSignalListener, Set<String>> mSignalListeners = new ConcurrentHashMap<>();
  // 单向通知，类似Push
  public final Map<NoticeListener, Set<String>> mNoticeListeners = new ConcurrentHashMap<>();

  // 用于判断命令是否消息，在分发信令的时候可以对该命令的分发进行过滤
  public final Set<String> mSupportSignals = new HashSet<>();

  public final String mSubBiz;

  public PacketReceiveListener mClientPacketListener = null;

  private KwaiSignalDispatcher(String subBiz) {
    mSubBiz = subBiz;
  }

  // 入口方法，提供必要的Supplier
  public static void init(Supplier<ClientUserInfo> userInfoSupplier, Supplier<ClientAppInfo> appInfoSupplier,
                          PacketSender packetSender) {
    sUserInfoSupplier = userInfoSupplier;
    sAppInfoSupplier = appInfoSupplier;
    mPacketSender = packetSender;
  }

  /**
   * Only commands added by registerSignalListener are accepted; handlePush moves dispatch onto
   * TaskExecutor and reads the user id at dispatch time, not at push time.
   */
  public PushDataListener mKwaiPushDataListener = new PushDataListener() {
    @Override
    public boolean isAcceptCmd(String cmd) {
      return mSupportSignals.contains(cmd);
    }

    @Override
    public void handlePush(final String cmd, final byte[] data) {
      TaskExecutor.submit(() -> dispatchSignal(sUserInfoSupplier.get().getUserId(), cmd, data));
    }
  };

  // 信号分发
  // cmd 为信令中的命令
  private void dispatchSignal(String uid, String cmd, byte[] data) {
    // Matching listeners are copied into a new list first, so callbacks run over a snapshot rather
    // than the live map.
    for (KwaiSignalListener listener : getFilterSignalListeners(cmd)) {
      listener.onSignalReceive(uid, cmd, data);
    }
  }

  /**
   * 从SDK透传上来的PacketData
   */
  public void handlePush(PacketData pushData) {
    // Null packets are dropped here because RxJava 2 rejects null values passed to onNext.
    if (pushData != null) {
      sPublishSubject.onNext(pushData);
    }
  }

  /**
   * 注册信号，支持一次注册多个信号。
   *
   * @param listener 供业务方去接受信令的地方
   * @param signals  准备分发给listener的信令
   */
  public void registerSignalListener(@NonNull KwaiSignalListener listener, String... signals) {
    if (listener == null) {
      return;
    }
    // With no signals passed, filters stays empty and the listener receives every command of this
    // sub-business; each signal is also added to mSupportSignals so isAcceptCmd reports it.
    List<String> filters = new ArrayList<>();
    for (String signal : signals) {
      mSupportSignals.add(signal);
      filters.add(signal);
    }
    Disposable disposable =
        sPublishSubject.toFlowable(BackpressureStrategy.BUFFER)
            .filter(packetData -> TextUtils.equals(BizDispatcher.getStringOrMain(mSubBiz), BizDispatcher.getStringOrMain(packetData.getSubBiz()))
                    && (filters.size() == 0 || filters.contains(packetData.getCommand())))
            .subscribe(packetData -> {
              MyLog.d(TAG, "registerSignalListener-subscribe, command=" + packetData.getCommand() +
                      ", seqNo=" + packetData.getSeqNo());
              // Catching here keeps one failing callback from reaching the error handler, which
              // would end this subscription for all later packets.
              try {
                listener.onSignalReceive(sUserInfoSupplier.get().getUserId(),
                        packetData.getCommand(), packetData.getData());
              } catch (Exception e) {
                MyLog.e(e);
              }
            }, throwable -> MyLog.e(throwable));

    // Registering the same listener again replaces its entry, and the earlier subscription is
    // disposed.
    Disposable previous = sListenerDisposableMap.put(listener, disposable);
    if (previous != null && !previous.isDisposed()) {
      previous.dispose();
    }
  }

  /**
   * 取消注册，会取消命令订阅
   * 该方法为幂等操作，支持调用多次
   * 如果业务方需要重新订阅，需要调用registerSignalListener重新注册
   */
  public void unregisterSignalListener(KwaiSignalListener listener) {
    // The map entry is kept after disposal, so repeated calls find an already disposed
    // subscription and do nothing; a new registerSignalListener replaces the entry.
    Disposable disposable = sListenerDisposableMap.get(listener);
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  /**
   * 返回支持的当前子业务支持的所有 listener
   */
  private List<KwaiSignalListener> getFilterSignalListeners(String cmd) {
    List<KwaiSignalListener> listenerSet = new ArrayList<>();
    for (Map.Entry<KwaiSignalListener, Set<String>> entry : mSignalListeners.entrySet()) {
      if (entry.getValue().contains(cmd)) {
        listenerSet.add(entry.getKey());
      }
    }
    return listenerSet;
  }

  /**
   * The packet's sub-business is whatever getNonMainOrNull yields for mSubBiz; command and payload
   * are passed through unchanged.
   */
  private PacketData build(String cmd, byte[] data) {
    return new PacketFactory.PacketBuilder()
            .setSubBiz(BizDispatcher.getNonMainOrNull(mSubBiz))
        .setCommand(cmd)
        .setData(data)
        .build();
  }

  public void sendAsync(final String command, final byte[] data, final boolean encrypt) {
    // The time is recorded before the send is handed off, so it is stored even if sending later
    // fails.
    mSendAsyncTimeMap.put(command, System.currentTimeMillis());
    mPacketSender.sendAsync(build(command, data), encrypt);
  }

  public void sendAsync(final String command, final byte[] data, final int timeout, final SendPacketListener listener) {
    mPacketSender.sendAsync(build(command, data), timeout, listener);
  }

  /**
   * 同步接口
   */
  @WorkerThread
  public PacketData sendSync(final String command, final byte[] data) {
    // Uses COMMON_TIMEOUT, 10000 ms; the blocking call belongs on a worker thread.
    return sendSync(command, data, COMMON_TIMEOUT);
  }

  @WorkerThread
  public PacketData sendSync(final String command, final byte[] data, int timeout) {
    return mPacketSender.sendSync(build(command, data), timeout);
  }

  /**
   * Logging only inspects non-null entries; the list is forwarded below even when null or empty.
   */
  public void onReceive(List<PacketData> pList) {
    if (pList != null && !pList.isEmpty()) {
      for (int i = 0; i < pList.size(); i++) {
        PacketData p = pList.get(i);
        if (p != null) {
          MyLog.d(TAG, "onRecvDS cmd=" + p.getCommand() + ", seq=" + p.getSeqNo());
        }
      }
    }

    // Reading the field once into a local means a concurrent setPushPacketListener(null) between
    // the check and the call cannot cause a null dereference.
    PacketReceiveListener l = mClientPacketListener;
    if (l != null) {
      l.onReceive(pList);
    }
  }

  public void setPushPacketListener(PacketReceiveListener listener) {
    mClientPacketListener = listener;
  }

  public boolean isAcceptCmd(String cmd) {
    return mKwaiPushDataListener.isAcceptCmd(cmd);
  }

  /**
   * 通过sdk approach发送数据的接口抽象类
   */
  interface PacketSender {
    /**
     * Implementations supplied through init carry out the actual network send; timeouts are in
     * milliseconds, as with COMMON_TIMEOUT.
     */
    PacketData sendSync(final PacketData data, int timeout);

    void sendAsync(final PacketData data, final boolean encrypt);

    void sendAsync(final PacketData data, int timeout, final SendPacketListener listener);
  }
}
