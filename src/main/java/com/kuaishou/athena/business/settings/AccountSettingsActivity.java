/*
 * Account security page with one row per linkable sign-in method, each showing a bound nickname or
 * an unbound placeholder. boundSnsAccounts holds what the account has bound, and snsEntryMap maps
 * each method name to its row. buildSnsEntries fills the map, while the load in onCreate and
 * resetBoundSnsAccounts fill the set, and refreshSnsEntryInfo copies the set onto the rows.
 * Tapping a row runs the phone bind flow, or for other methods asks to unbind when already bound
 * and otherwise authorizes and binds. Either way it updates the set, the saved bind info and that
 * row; account change events rebuild the rows and reload bindings.
 */
package com.kuaishou.athena.business.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.utils.ToastUtil;

import androidx.annotation.Nullable;

import android.text.TextUtils;
import app.log2.SpaceShipLog;
import spaceship.login.LoginApiProvider;
import spaceship.login.SnsDetail;
import app.settings.account.AccountBindFunction;
import app.settings.account.AccountSettingsDialogBinder;
import app.settings.account.AccountSettingsHeaderRunnable;
import app.settings.account.PhoneBindRunnable;
import app.settings.entry.DescribedEntry;
import app.settings.entry.SettingsPageFragment;
import app.settings.entry.EntryBasePresenter;
import app.sso.provider.SsoProviderFactory;
import app.util2.ShortcutHelper;
import app.util2.DialogHelper;
import app.util2.EventBusUtils;
import app.util2.NetworkErrors;
import app.util2.LoadingTransformer;
import app.dialog.AltThemedPopupBuilder;
import app.login.flow.LoginProcessor;
import app.emotion.thread.Schedulers;
import app.core.main.event.model.AccountChangedEvent;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class AccountSettingsActivity extends BaseSettingsActivity {
    /**
     * Matched against row keys by snsName; also handed to helpers through getEntryList, so they
     * see the same live set.
     */
    public Set<SnsDetail> boundSnsAccounts = new HashSet<>();
    /**
     * Keys are the snsName values PHONE, WECHAT, SINA, QQ and KUAI_SHOU; a key exists only when
     * that method's row was built.
     */
    public Map<String, DescribedEntry> snsEntryMap = new HashMap<>();
    /**
     * Holds the security-info load started in onCreate.
     */
    public io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Main-thread handler, handed to helpers through getHandler.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public static final String APP_HOME_URL = "https://app.m.example";
    public static final String APP_HOME_URL_BACKUP = "https://app.m.example";

    /**
     * Rows follow SparseArray key order, not insertion order: keys 0 to 4 give phone, KUAI_SHOU,
     * WECHAT, QQ, then SINA, for whichever rows exist. The settings fragment entry always comes
     * last.
     */
    @Override
    public void addEntries(List<EntryBasePresenter> entries) {
        SparseArray<DescribedEntry> snsEntries = buildSnsEntries();
        for (int i = 0; i < snsEntries.size(); i++) {
            entries.add(snsEntries.valueAt(i));
        }
        entries.add(new SettingsPageFragment());
    }

    /**
     * Ignored when no one is signed in. reloadEntries runs first because it rebuilds the rows and
     * refills snsEntryMap; only then does resetBoundSnsAccounts push texts into the new rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChange(AccountChangedEvent event) {
        if (!KwaiApp.ME.isLogin()) {
            return;
        }
        reloadEntries();
        resetBoundSnsAccounts();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so that onTitleChanged passes this title to the title bar,
        // which is bound by then.
        setTitle("帐号安全");
        EventBusUtils.register(this);
        // The set is cleared before each fill, and a null result leaves it empty, so every row
        // shows the unbound text. Errors go to RxJava's shared error consumer, and no row is
        // updated.
        disposable.add(Account.fetchAccountSecurityInfo()
                .compose(new LoadingTransformer<>(this, null))
                .subscribe(
                        accountInfo -> {
                            boundSnsAccounts.clear();
                            if (accountInfo != null) {
                                boundSnsAccounts.addAll(accountInfo.bindSnsDetails);
                                // the bound phone number is listed like a PHONE sns account
                                if (!TextUtils.isEmpty(accountInfo.bindPhone)) {
                                    SnsDetail phoneDetail = new SnsDetail();
                                    phoneDetail.snsName = "PHONE";
                                    phoneDetail.nickName = accountInfo.bindPhone;
                                    boundSnsAccounts.add(phoneDetail);
                                }
                            }

                            refreshSnsEntryInfo();
                        },
                        Functions.ERROR_CONSUMER
                )
        );
        // Posted to the decor view so the header helper runs on the main thread after onCreate has
        // returned.
        getWindow().getDecorView().post(new AccountSettingsHeaderRunnable(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public String getPageName() {
        return "ACCOUNT_SECURITY";
    }

    /**
     * sns is the row key and is matched against snsName, while thirdPartySnsName is the name sent
     * to the bind endpoints. Whether the method is bound is decided by a linear scan of
     * boundSnsAccounts.
     */
    private void bindOrUnbindSns(String sns, String thirdPartySnsName) {
        boolean isBound = false;
        for (SnsDetail bound : boundSnsAccounts) {
            if (TextUtils.equals(bound.snsName, sns)) {
                isBound = true;
                break;
            }
        }
        if (isBound) {
            // The confirm dialog acts as the source: confirming emits sns, while the negative
            // button or dismissing the dialog emits a CANCEL error, so only a confirmed choice
            // reaches the unbind request.
            Observable.<String>create(emitter -> {
                String snsName = Account.LOGIN_TYPE_LABELS.get(sns);
                new DialogHelper.OkCancelDialogBuilder(this)
                        .setMessage("解绑后将无法继续使用它登录皮艇，确认解绑吗？")
                        .setPositiveText("确定")
                        .apply((dialog, which) -> {
                            emitter.onNext(sns);
                        })
                        .setNegativeText("算了")
                        .apply((dialog, which) -> {
                            emitter.onError(new LocalException(LocalException.Type.CANCEL));
                        }).show().setOnCancelListener(dialog -> {
                    emitter.onError(new LocalException(LocalException.Type.CANCEL));
                });
            })
            .flatMap(snsName -> LoginApiProvider.getService().unbindSns(sns))
            .subscribe(bindResponse -> {
                ToastUtil.showToast("解绑成功");
                // Only the first detail with this name is removed; breaking right after remove
                // also stops the loop from continuing over a set it has just changed.
                for (SnsDetail bound : boundSnsAccounts) {
                    if (TextUtils.equals(bound.snsName, sns)) {
                        boundSnsAccounts.remove(bound);
                        break;
                    }
                }
                // Persists the reduced set, then resets this row to the unbound text.
                Account.saveBindInfo(boundSnsAccounts);
                snsEntryMap.get(sns).getInfo().onNext("未绑定");
            }, err -> {
                if (!TextUtils.isEmpty(err.getMessage())) {
                    NetworkErrors.showError(err, err.getMessage());
                } else {
                    SpaceShipLog.e("unbindSns", Log.getStackTraceString(err));
                }
            });
        } else {
            // Not bound yet: the provider authorizes and yields a token while a loading indicator
            // is shown.
            SsoProviderFactory.create(this, sns)
                    .authorize()
                    .compose(new LoadingTransformer<>(this, null))
                    .flatMap(token -> {
                        // For QQ and SINA the token is sent as an access token; every other method
                        // sends it as a code.
                        if (sns.equals("QQ") || sns.equals("SINA")) {
                            return LoginApiProvider.getService().bindSnsAccessToken(thirdPartySnsName, token);
                        } else {
                            return LoginApiProvider.getService().bindSnsCode(thirdPartySnsName, token);
                        }
                    })
                    .flatMap(new AccountBindFunction(this))
                    .subscribe(bindResponse -> {
                        ToastUtil.showToast("绑定成功");
                        // New details join the set. The row shows the nickname of the last detail
                        // whose name matches sns, or the bound placeholder when none matches.
                        boundSnsAccounts.addAll(bindResponse.bindSnsDetails);
                        Account.saveBindInfo(bindResponse.bindSnsDetails);
                        String nickName = "已绑定";
                        for (SnsDetail bound : boundSnsAccounts) {
                            if (TextUtils.equals(bound.snsName, sns)) {
                                nickName = bound.nickName;
                            }
                        }
                        snsEntryMap.get(sns).getInfo().onNext(nickName);
                    }, err -> {
                        if (!TextUtils.isEmpty(err.getMessage())) {
                            NetworkErrors.showError(err, err.getMessage());
                        } else {
                            SpaceShipLog.e("bindSns", Log.getStackTraceString(err));
                        }
                    });
        }
    }

    // Accessors used by the helper classes of app.settings.account.
    public static Handler getHandler(AccountSettingsActivity activity) {
        return activity.mHandler;
    }

    public static Map<String, DescribedEntry> getEntryMap(AccountSettingsActivity activity) {
        return activity.snsEntryMap;
    }

    public static Set<SnsDetail> getEntryList(AccountSettingsActivity activity) {
        return activity.boundSnsAccounts;
    }

    /** The account bar at the bottom opens the account cancellation notes. */
    public static void onHeaderClick(AccountSettingsActivity activity) {
        activity.showCancelAccountDialog();
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    private void showCancelAccountDialog() {
        // Applying for cancellation first confirms with the server and then logs out. Back on the
        // main thread, MainActivity starts in a new task that clears the old one, and this page
        // finishes. Failures are only logged and leave the user on this page.
        new AltThemedPopupBuilder(this)
                .setNeutralViewBinder(R.layout.aYg, new AccountSettingsDialogBinder(this))
                .setTitle("账号注销注意事项")
                .setMessage(R.string.Bah)
                .setPositiveButton("申请注销", (dialog, which) -> {
                    KwaiApp.getApiService().accountOffConfirm()
                            .flatMap(antiAddictionResponse ->
                                    Account.logout(this)
                            )
                            .observeOn(Schedulers.MAIN)
                            .subscribe((result) -> {
                                Intent intent = new Intent(this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ShortcutHelper.startActivity(this, intent, null);
                                finish();
                            }, err -> {
                                SpaceShipLog.e("logout", err.getMessage());
                                err.printStackTrace();
                            });
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void startPhoneBinding() {
        // Finds the PHONE detail added during the load, whose nickName holds the number. bindPhone
        // tells the flow whether a number already exists, and both values go to the pending task.
        boolean bindPhone = false;
        String phoneNum = null;
        for (SnsDetail detail :
                boundSnsAccounts) {
            if (TextUtils.equals(detail.snsName, "PHONE")) {
                phoneNum = detail.nickName;
                bindPhone = true;
                break;
            }
        }
        // The task is queued first, so the processor already holds it when startBindFlow is
        // called.
        LoginProcessor.LoginProcessorManager.INSTANCE.addPendingTask(new PhoneBindRunnable(this, phoneNum, bindPhone));
        LoginProcessor.LoginProcessorManager.INSTANCE.startBindFlow(bindPhone);
    }

    private SparseArray<DescribedEntry> buildSnsEntries() {
        // The phone row always exists, and each other row is added only when its sign-in provider
        // reports itself available. Every row starts with the unbound text and is stored in
        // snsEntryMap under the snsName it must match. Its click passes the row key and the
        // server-side name to bindOrUnbindSns.
        SparseArray<DescribedEntry> snsEntries = new SparseArray<>();
        snsEntries.put(0, new DescribedEntry("手机", "未绑定", null, 0,
                (e, v) -> {
                    startPhoneBinding();
                }
        ));
        snsEntryMap.put("PHONE", snsEntries.get(0));
        if (SsoProviderFactory.create(this, "WECHAT").isAvailable()) {
            snsEntries.put(2, new DescribedEntry("微信", "未绑定", null, 0,
                    (e, v) -> {
                        bindOrUnbindSns("WECHAT", "spaceship_wechat");
                    }
            ));
            snsEntryMap.put("WECHAT", snsEntries.get(2));
        }
        if (SsoProviderFactory.create(this, "SINA").isAvailable()) {
            snsEntries.put(4, new DescribedEntry("微博", "未绑定", null, 0,
                    (e, v) -> {
                        bindOrUnbindSns("SINA", "spaceship_sina");
                    }
            ));
            snsEntryMap.put("SINA", snsEntries.get(4));
        }
        if (SsoProviderFactory.create(this, "QQ").isAvailable()) {
            snsEntries.put(3, new DescribedEntry("QQ", "未绑定", null, 0,
                    (e, v) -> {
                        bindOrUnbindSns("QQ", "spaceship_qq");
                    }
            ));
            snsEntryMap.put("QQ", snsEntries.get(3));
        }
        if (SsoProviderFactory.create(this, "KUAI_SHOU").isAvailable()) {
            snsEntries.put(1, new DescribedEntry("快手", "未绑定", null, 0,
                    (e, v) -> {
                        bindOrUnbindSns("KUAI_SHOU", "spaceship_kuaishou");
                    }
            ));
            snsEntryMap.put("KUAI_SHOU", snsEntries.get(1));
        }
        return snsEntries;
    }

    private void resetBoundSnsAccounts() {
        // Refills the set from saved bind info, then redraws the rows.
        Account.readBindInfo(boundSnsAccounts);
        refreshSnsEntryInfo();
    }

    private void refreshSnsEntryInfo() {
        // Each row first receives the unbound text and then the nickname of every bound detail
        // with the same name. With several matches the last one iterated is what stays, and a row
        // with no match keeps the unbound text.
        for (Map.Entry<String, DescribedEntry> entry : snsEntryMap.entrySet()) {
            entry.getValue().getInfo().onNext("未绑定");
            for (SnsDetail bound : boundSnsAccounts) {
                if (TextUtils.equals(entry.getKey(), bound.snsName)) {
                    entry.getValue().getInfo().onNext(bound.nickName);
                }
            }
        }
    }
}
