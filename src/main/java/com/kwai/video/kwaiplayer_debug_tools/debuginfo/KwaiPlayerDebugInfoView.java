/*
 * Shows an overlay of player debug info that a Timer keeps polling from a DebugInfoProvider. Each
 * poll runs on the timer thread, and every non-null result is posted to the UI thread. There
 * render picks the live or VOD holder, switches to it and forwards the data. startMonitor and
 * stopMonitor create and cancel the timer. A button flips a static show flag shared by every
 * instance, and long-pressing it copies the last rendered info to the clipboard as JSON.
 */
package com.kwai.video.kwaiplayer_debug_tools.debuginfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kwai.video.kwaiplayer_debug_tools.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.util2.ToastUtils;
import shared.json.core.PrimaryPayload;
import shared.player.debug.info.DebugInfoProvider;
import shared.player.debug.info.model.PlayerDebugInfo;

import java.util.Timer;
import java.util.TimerTask;

public class KwaiPlayerDebugInfoView extends FrameLayout {
    public static final String TAG = KwaiPlayerDebugInfoView.class.getSimpleName();

    /**
     * Static, so turning display off in one view also applies to every other instance when its
     * holder next switches.
     */
    public static boolean sIsShown = true;

    public Timer mTimer;

    /**
     * Timer period; startMonitor raises it to 1000 ms for live streams, and it is passed to each
     * holder when that holder becomes current.
     */
    public long mReportIntervalMs = 300;

    public DebugInfoProvider mDebugInfoProvider;

    public View mRootView;

    public TextView mBtnSwitchMode;

    public float mAttrToggleButtonYOffset;

    /**
     * Stays null until the first render picks a holder.
     */
    public DefaultViewHolder mCurrentViewHolder;

    public VodViewHolder mVodViewHolder;

    public LiveViewHodler mLiveViewHolder;

    /**
     * These app-supplied strings are only cached here; switchToViewHolder pushes them to the
     * current holder on every render.
     */
    public String mExtraAppInfo;

    public String mAppPlayRetryInfo;

    public String mVodAestheticsInfo;

    public String mVodClientBasicInfo;

    /**
     * Last rendered info, kept after stopMonitor so a snapshot can still be copied.
     */
    public PlayerDebugInfo mLastKwaiPlayerDebugInfo;


    public KwaiPlayerDebugInfoView(@NonNull Context context) {
        this(context, null);
    }

    public KwaiPlayerDebugInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KwaiPlayerDebugInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout and returns this view itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.kwai_player_debug_info_root, this);
        mVodViewHolder = new VodViewHolder(getContext(), mRootView, attrs);
        mLiveViewHolder = new LiveViewHodler(getContext(), mRootView, attrs);

        initComponent();
        // Attributes must be read before initSwitchButton, which applies the offset as the
        // button's top margin.
        initAttrs(attrs);
        initSwitchButton();
        resetViews();
    }

    private void initAttrs(AttributeSet attrs) {
        // Views built from code have no attributes, so the offset stays 0 and the layout margin is
        // left alone.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KwaiPlayerDebugInfoView);
        try {
            mAttrToggleButtonYOffset = typedArray.getDimension(R.styleable.KwaiPlayerDebugInfoView_toggleButtonYOffset, 0.f);
        } finally {
            typedArray.recycle();
        }
    }

    private void initComponent() {
        mBtnSwitchMode = (TextView) mRootView.findViewById(R.id.tv_switch_mode);
    }

    private void initSwitchButton() {
        // The label names the action a tap performs, so it reads off while the info is shown.
        mBtnSwitchMode.setText(sIsShown ? "关" : "开");
        mBtnSwitchMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sIsShown = !sIsShown;
                mBtnSwitchMode.setText(sIsShown ? "关" : "开");

                if (mCurrentViewHolder != null) {
                    mCurrentViewHolder.setShow(sIsShown);
                }
            }
        });

        mBtnSwitchMode.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyDebugInfoToPasteBoard();
                // Returning true consumes the long press, so the click toggle does not also fire.
                return true;
            }
        });

        if (mAttrToggleButtonYOffset != 0.f) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBtnSwitchMode.getLayoutParams();
            if (lp != null) {
                lp.setMargins(lp.leftMargin, (int) mAttrToggleButtonYOffset, lp.rightMargin, lp.bottomMargin);
            }
        }
    }

    private void copyDebugInfoToPasteBoard() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", getDebugInfoSnapshot());
        String hint = "DebugInfo信息为空，复制失败";
        // The hint starts as the failure message and changes only when the clipboard service
        // exists.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            hint = "复制debugInfo成功，快发给接锅侠们定位Bug吧~";
        }
        ToastUtils.show(ToastUtils.makeText(getContext(), hint, Toast.LENGTH_SHORT));
    }

    private void startTimer() {
        mTimer = new Timer();
        // The first run is immediate, then repeats every mReportIntervalMs; the provider is
        // queried on the timer thread and only the render is posted to the UI thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    final PlayerDebugInfo kwaiPlayerDebugInfo = mDebugInfoProvider.getDebugInfo();
                    if (kwaiPlayerDebugInfo != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                render(kwaiPlayerDebugInfo);
                            }
                        });
                    }
                } catch (Exception e) {
                    StringUtils2.concatDiscardObject("exception happend in Timer:", e);
                }
            }
        }, 0, mReportIntervalMs);
    }

    private void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be rescheduled, which is why startTimer always builds a new
            // one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void switchToViewHolder(DefaultViewHolder viewHolder) {
        // On a change, the old holder is hidden and the new one is reset, given the interval and
        // synced with the show flag.
        if (viewHolder != mCurrentViewHolder) {
            if (mCurrentViewHolder != null) {
                mCurrentViewHolder.setShow(false);
            }
            mCurrentViewHolder = viewHolder;
            if (mCurrentViewHolder != null) {
                mCurrentViewHolder.reset();
                mCurrentViewHolder.setReportIntervalMs(mReportIntervalMs);
                if (sIsShown != mCurrentViewHolder.isShownDebugInfo()) {
                    mCurrentViewHolder.setShow(sIsShown);
                }
            }
        }

        // Runs on every render, so a toggle made since the last switch is applied to the current
        // holder.
        if (sIsShown != mCurrentViewHolder.isShownDebugInfo()) {
            mCurrentViewHolder.setShow(sIsShown);
        }

        mBtnSwitchMode.setText(sIsShown ? "关" : "开");

        if (mCurrentViewHolder != null) {
            mCurrentViewHolder.setExtraAppInfo(mExtraAppInfo);
            mCurrentViewHolder.setAppPlayRetryInfo(mAppPlayRetryInfo);
            mCurrentViewHolder.setAestheticsFeatureInfo(mVodAestheticsInfo);
            mCurrentViewHolder.setClientBasicFeatureInfo(mVodClientBasicInfo);
        }
    }


    /**
     * 设置使用demo模式进行debuginfo的debug信息监控
     */
    public static void useDemoMode() {
        VodViewHolder.sVodViewStatus = 2;
    }

    @Deprecated
    public void startHodorMonitor() {
    }


    @Deprecated
    public void stopHodorMonitor() {
    }


    /**
     * 开始监控
     *
     * @param provider debugInfo的提供者
     */
    public synchronized void startMonitor(DebugInfoProvider provider) {
        // A null provider is ignored, leaving any running monitor unchanged.
        if (provider == null) {
            return;
        }
        // Stopping first ensures only one timer polls at a time.
        stopTimer();
        mDebugInfoProvider = provider;
        // One synchronous query on the caller's thread picks the interval before the timer starts.
        PlayerDebugInfo initialDebugInfo = mDebugInfoProvider.getDebugInfo();
        if (initialDebugInfo != null && initialDebugInfo.isLive()) {
            mReportIntervalMs = 1000;
        }
        startTimer();
    }

    /**
     * 停止监控
     */
    public synchronized void stopMonitor() {
        // Order: stop polling, drop the provider, then reset the current holder; the last info is
        // kept for snapshots.
        stopTimer();
        mDebugInfoProvider = null;
        resetViews();
    }


    /**
     * 重置界面
     */
    public void resetViews() {
        if (mCurrentViewHolder != null) {
            mCurrentViewHolder.reset();
        }
    }

    /**
     * 渲染数据到界面
     *
     * @param kwaiPlayerDebugInfo debugInfo数据
     */
    public void render(PlayerDebugInfo kwaiPlayerDebugInfo) {
        if (kwaiPlayerDebugInfo == null) {
            return;
        }

        DefaultViewHolder targetViewHolder;
        // The holder is chosen per snapshot, so moving between live and VOD streams swaps holders
        // on the next render.
        if (kwaiPlayerDebugInfo.isLive()) {
            targetViewHolder = mLiveViewHolder;
            stopHodorMonitor();
        } else {
            targetViewHolder = mVodViewHolder;
        }
        switchToViewHolder(targetViewHolder);

        if (mCurrentViewHolder != null) {
            mCurrentViewHolder.render(kwaiPlayerDebugInfo);
        }

        // Stored after rendering, so the clipboard copy reflects what was last shown.
        mLastKwaiPlayerDebugInfo = kwaiPlayerDebugInfo;
    }

    /**
     * 设置额外的app层的debuginfo信息
     */
    public void setExtraAppInfo(String extraAppInfo) {
        // Takes effect only on the next render, when switchToViewHolder forwards it.
        mExtraAppInfo = extraAppInfo;
    }

    /**
     * 设置从业务层传入的播放重试的信息
     */
    public void setAppPlayRetryInfo(String info) {
        mAppPlayRetryInfo = info;
    }

    /**
     * 设置从业务层传入的视频美学特征相关信息
     */
    public void setAestheticsFeatureInfo(String info) {
        mVodAestheticsInfo = info;
    }


    /**
     * 设置从业务层传入的画质客户端相关信息
     */
    public void setClientBasicFeatureInfo(String info) {
        mVodClientBasicInfo = info;
    }

    /**
     * 获取当前debugInfo的快照信息
     *
     * @return 以json形式返回debugInfo数据
     */
    public String getDebugInfoSnapshot() {
        if (mLastKwaiPlayerDebugInfo != null) {
            // Serializes the last rendered info with HTML escaping disabled, so characters such as
            // < and = stay literal.
            return new PrimaryPayload().disableHtmlEscaping().create()
                    .toJson(mLastKwaiPlayerDebugInfo);
        } else {
            // Returned before any render, and copied to the clipboard as is.
            return "N/A";
        }
    }

}
