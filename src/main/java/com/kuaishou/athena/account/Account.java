/*
 * Keeps the signed-in account's local records and login flow helpers, all stored as JSON strings
 * in the "user" SharedPreferences file. The records are the bound SNS list, the bound phone, the
 * account info and the SNS profile, and the bind reads are tied to the user who wrote them.
 * refreshAccount, getLoginState and showReloginDialog share loginSubject, with loggingIn and
 * reloginShowing as flags, so that concurrent callers wait on one token refresh and see one
 * relogin dialog. checkLoginAndRun is the entry point that either runs work at once or starts
 * login and queues it.
 */
package com.kuaishou.athena.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.emotion.thread.Schedulers;
import app.account.session.LogoutTask;
import app.account.login.LoginValidator;
import spaceship.login.AccountSecurityInfo;
import spaceship.login.LoginApiProvider;
import spaceship.login.SnsDetail;
import app.login.flow.LoginProcessorManager;
import app.login.account.parse.AccountInfoDeserializer;
import app.login.account.parse.Displayable;
import com.client.app.event.account.AccountRefreshedEvent;
import app.log3.TaskEvent;
import app.net.GsonHolder;
import app.push.api.PushServiceProvider;
import app.util2.LoadingTransformer;
import app.dialog2.BindableDialogFragment;
import app.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.api.AccountException;
import com.kuaishou.athena.account.login.api.SnsProfile;
import com.kuaishou.athena.common.LocalException;
import com.network.rpc.response.ResponseFunctions;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Account {
    public static final String USER_PREFS_NAME = "user";
    public static final String ACCOUNT_INFO_KEY = "account_info";
    public static final String BIND_USER_KEY = "bind_user";
    public static final String BIND_INFO_KEY = "bind_info";
    public static final String BIND_PHONE_KEY = "bind_phone";
    public static final String SNS_PROFILE_KEY = "sns_profile_";
    public static final String FIRST_LOGIN_KEY = "first_login";
    /**
     * Maps a platform name to its LoginType code. SINA has no entry, so saveAccountInfoByName
     * ignores it.
     */
    public static final Map<String, Integer> LOGIN_TYPE_CODES = new HashMap<>();
    public static final Map<String, String> SPACESHIP_NAMES = new HashMap<>();
    public static final Map<String, String> LOGIN_TYPE_LABELS = new HashMap<>();
    /**
     * Reverse of LOGIN_TYPE_CODES, from code back to name.
     */
    public static final SparseArray<String> LOGIN_TYPE_NAMES = new SparseArray<>();
    /**
     * Carries the outcome of a refresh in progress: true on success, false on failure. It is a
     * PublishSubject, so only subscribers present at the time of emission see a value.
     */
    public static final PublishSubject<Boolean> loginSubject = PublishSubject.create();
    /**
     * Set by the relogin dialog when shown and cleared on dismiss. It makes a second
     * showReloginDialog call fail with CANCEL instead of stacking dialogs.
     */
    public static AtomicBoolean reloginShowing = new AtomicBoolean(false);
    /**
     * True from the subscription of a refresh until its response or error. It is read and written
     * under the loginSubject lock.
     */
    public static AtomicBoolean loggingIn = new AtomicBoolean(false);
    public static Gson gson;
    public static SharedPreferences sharedPreferences;

    static {
        LOGIN_TYPE_CODES.put("PHONE", Account.LoginType.PHONE);
        LOGIN_TYPE_CODES.put("WECHAT", Account.LoginType.WECHAT);
        LOGIN_TYPE_CODES.put("KUAI_SHOU", Account.LoginType.KUAI_SHOU);
        LOGIN_TYPE_CODES.put("QQ", Account.LoginType.QQ);
        SPACESHIP_NAMES.put("WECHAT", "spaceship_wechat");
        SPACESHIP_NAMES.put("KUAI_SHOU", "spaceship_kuaishou");
        SPACESHIP_NAMES.put("QQ", "spaceship_qq");
        LOGIN_TYPE_LABELS.put("WECHAT", "微信");
        LOGIN_TYPE_LABELS.put("KUAI_SHOU", "快手");
        LOGIN_TYPE_LABELS.put("QQ", "QQ");
        LOGIN_TYPE_NAMES.put(LoginType.PHONE, "PHONE");
        LOGIN_TYPE_NAMES.put(LoginType.WECHAT, "WECHAT");
        LOGIN_TYPE_NAMES.put(LoginType.KUAI_SHOU, "KUAI_SHOU");
        LOGIN_TYPE_NAMES.put(LoginType.QQ, "QQ");
        // The custom deserializer lets AccountInfo, whose data field is the Displayable type, be
        // rebuilt from the JSON that saveAccountInfo writes.
        gson = new GsonBuilder()
                .registerTypeAdapter(AccountInfo.class, new AccountInfoDeserializer())
                .create();
    }

    public static void saveBindPhone(String desc) {
        // Stamps the current user as owner of the bind data, so that getBindPhone hides this phone
        // from a different user later.
        getPreferences().edit().putString(BIND_USER_KEY, KwaiApp.ME.getId()).apply();
        getPreferences().edit().putString(BIND_PHONE_KEY, desc).apply();
    }

    /**
     * Appends the stored bind list to toFill. It adds nothing when the data was written for
     * another user id or when nothing is stored. An empty owner id does not block the read.
     */
    public static void readBindInfo(Collection<SnsDetail> toFill) {
        String bindUser = getPreferences().getString(BIND_USER_KEY, "");
        if (!TextUtils.isEmpty(bindUser) && !bindUser.equals(KwaiApp.ME.getId())) {
            return;
        }
        String bindInfoJson = getPreferences().getString(BIND_INFO_KEY, "");
        if (TextUtils.isEmpty(bindInfoJson)) {
            return;
        }
        // The stored value is parsed as one JSON array of SnsDetail, and null entries are
        // skipped.
        try {
            SnsDetail[] bindInfos = gson.fromJson(bindInfoJson, SnsDetail[].class);
            for (SnsDetail detail : bindInfos) {
                if (detail != null) {
                    toFill.add(detail);
                }
            }
        } catch (JsonSyntaxException e) {
            // a malformed value reads back as no entries
        }
    }

    /**
     * A null or empty collection removes the stored list instead of writing an empty array. The
     * owner id is stamped in both cases.
     */
    public static void saveBindInfo(Collection<SnsDetail> bindInfo) {
        getPreferences().edit().putString(BIND_USER_KEY, KwaiApp.ME.getId()).apply();
        if (null == bindInfo || bindInfo.isEmpty()) {
            getPreferences().edit().remove(BIND_INFO_KEY).apply();
        } else {
            getPreferences().edit().putString(BIND_INFO_KEY, gson.toJson(bindInfo)).apply();
        }
    }

    /**
     * Runs LogoutTask on the subscribing thread first, then unbinds this device's push token
     * behind a loading indicator. It emits true once the unbind emits, and errors from either step
     * are passed through.
     */
    public static Observable<Boolean> logout(Activity activity) {
        return Observable.fromCallable(new LogoutTask())
                .flatMap(__ -> {
                    return PushServiceProvider.getPushApi().unbindToken(KwaiApp.DEVICE_ID)
                            .compose(new LoadingTransformer<>(activity, "logout"));
                })
                .map(__ -> true);
    }

    @NonNull
    public static List<SnsDetail> getBindInfoList() {
        List<SnsDetail> snsDetailList = new ArrayList<>();
        readBindInfo(snsDetailList);
        return snsDetailList;
    }

    @Nullable
    public static AccountInfo getAccountInfo() {
        String accountInfoJson = getPreferences().getString(ACCOUNT_INFO_KEY, "");
        if (TextUtils.isEmpty(accountInfoJson)) {
            return null;
        }
        // Returns null only when nothing is stored. A stored value is handed straight to the
        // registered deserializer.
        return gson.fromJson(accountInfoJson, AccountInfo.class);
    }

    /**
     * Returns "" when the phone belongs to another user. A value of exactly 14 characters, the
     * length of "+86" plus 11 digits, loses its first three characters: "+8613800001234" becomes
     * "13800001234".
     */
    public static String getBindPhone() {
        String bindUser = getPreferences().getString(BIND_USER_KEY, "");
        if (!TextUtils.isEmpty(bindUser) && !bindUser.equals(KwaiApp.ME.getId())) {
            return "";
        }
        String bindPhone = getPreferences().getString(BIND_PHONE_KEY, "");
        if (bindPhone.length() == "+86xxxxxxxxxxx".length()) {
            return bindPhone.substring("+86".length());
        }
        return bindPhone;
    }

    public static String getMaskedPhone() {
        String bindPhone = getBindPhone();
        int headIndex = bindPhone.indexOf("+86");
        // Keeps the text from "+86" onward if present, otherwise the last 11 characters of longer
        // values, otherwise the whole value.
        String tail = headIndex != -1 ? bindPhone.substring(headIndex) : bindPhone.length() > 11 ? bindPhone.substring(bindPhone.length() - 11) : bindPhone;
        // Three leading characters stay visible, or one for short values, and the last four stay
        // visible. For example "13800001234" gives start 3 and end 7, producing "138****1234".
        // "1234" gives start 3 and end 4, producing "123*". "12" gives "1*".
        int start = tail.length() > 3 ? 3 : 1;
        int end = tail.length() > 4 ? tail.length() - 4 : start + 1;
        StringBuilder sb = new StringBuilder();
        // For a one-character tail, end is 2 and exceeds the length, so the text is returned
        // unmasked. An empty phone gives "".
        if (start < end && end <= tail.length()) {
            sb.append(tail, 0, start);
            for (int i = start; i < end; i++) {
                sb.append("*");
            }
            sb.append(tail.substring(end));
        } else {
            sb.append(tail);
        }

        return sb.toString();
    }

    /**
     * The preferences are created on first use and cached. CurrentUser reads the same file through
     * this method.
     */
    public static SharedPreferences getPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = KwaiApp.theApp.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static SnsProfile getSnsProfile() {
        String json = getPreferences().getString(SNS_PROFILE_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonHolder.gsonFull.fromJson(json, SnsProfile.class);
    }

    /**
     * Starts a pass-token login. On success it saves the token, posts AccountRefreshedEvent and
     * tells waiters true on loginSubject. ambWith lets the call end with the first value from
     * either this request or loginSubject, so another refresh that finishes first also completes
     * this one. The stream is cold: loggingIn is only set once something subscribes.
     */
    public static Observable<Boolean> refreshAccount() {
        return ResponseFunctions.unwrap(LoginApiProvider.getService()
                .passTokenLogin()
                .doOnSubscribe(__ -> {
                    synchronized (loginSubject) {
                        loggingIn.set(true);
                    }
                }))
                .observeOn(Schedulers.ASYNC)
                .doOnNext(response -> {
                    synchronized (loginSubject) {
                        loggingIn.set(false);
                    }
                    LoginValidator.saveToken(response);
                    EventBus.getDefault().post(new AccountRefreshedEvent());
                    loginSubject.onNext(true);
                })
                .map(__ -> true)
                .ambWith(loginSubject)
                .onErrorResumeNext((Throwable throwable) -> {
                    // An AccountException with result 100110000 turns the outcome into the relogin
                    // dialog's. Waiters get true if it emits and false if it errors. loggingIn
                    // stays set while the dialog is open.
                    if (throwable instanceof AccountException && ((AccountException) throwable).result == 100110000) {
                        return showReloginDialog(throwable.getMessage())
                                .doOnNext(__ -> {
                                    synchronized (loginSubject) {
                                        loggingIn.set(false);
                                    }
                                    loginSubject.onNext(true);
                                })
                                .doOnError(e -> {
                                    synchronized (loginSubject) {
                                        loggingIn.set(false);
                                    }
                                    loginSubject.onNext(false);
                                });

                    }
                    synchronized (loginSubject) {
                        loggingIn.set(false);
                    }
                    // Waiters are told of the failure with false, so the shared subject is not
                    // terminated and later refreshes can still use it.
                    loginSubject.onNext(false);
                    return Observable.error(throwable);
                });
    }

    /**
     * Fetches the account security info and caches it. The bind list is always replaced, but the
     * phone is saved only when non-empty, so an earlier stored phone survives a response without
     * one.
     */
    public static Observable<AccountSecurityInfo> fetchAccountSecurityInfo() {
        return ResponseFunctions.unwrap(LoginApiProvider.getService()
                .getSnsInfo())
                .doOnNext(accountSecurityInfo -> {
                    Account.saveBindInfo(accountSecurityInfo.bindSnsDetails);
                    if (!TextUtils.isEmpty(accountSecurityInfo.bindPhone)) {
                        Account.saveBindPhone(accountSecurityInfo.bindPhone);
                    }
                }).map(Account::passThrough);
    }

    /**
     * Holding the lock makes the flag check atomic with the flag changes in refreshAccount. A
     * caller arriving during a refresh gets loginSubject and waits for that refresh's result
     * instead of starting another one.
     */
    public static Observable<Boolean> getLoginState() {
        synchronized (loginSubject) {
            return loggingIn.get() ? loginSubject : refreshAccount();
        }
    }

    public static void runAfterLogin(Runnable runnable) {
        checkLoginAndRun(true, runnable);
    }

    /**
     * Fails at once with CANCEL if a dialog is already shown, or with FAIL when there is no
     * current activity or it is finishing. Otherwise it builds the dialog on the UI thread.
     */
    public static Observable<Boolean> showReloginDialog(String message) {
        if (reloginShowing.get()) {
            return Observable.error(new LocalException(LocalException.Type.CANCEL, message));
        }
        Activity activity = KwaiApp.getCurrentActivity();
        if (null == activity || activity.isFinishing()) {
            return Observable.error(new LocalException(LocalException.Type.FAIL, message));
        }
        return Observable.create(emitter -> {
            ThreadUtils.runOnUiThread(() -> {
                new BindableDialogFragment.Builder(activity).setMessage("登录信息失效，请重新登录")
                        .setNeutralButton("重新登录", (dialog, which) -> {
                            TaskEvent.sendTask("RELOGIN_SUCCESS");
                            // Emits true without completing.
                            emitter.onNext(true);
                        })
                        .setConfirmCheck(() -> Observable.create(sub -> {
                            checkLoginAndRun(true, () -> sub.onNext(true));
                        }))
                        .setOnCancelListener(dialog -> {
                            TaskEvent.sendTask("RELOGIN_ABORT");
                            // Cancelling logs the user out, then errors the stream with FAIL. If
                            // logout itself fails, that error is passed on instead.
                            logout(activity).subscribe((ignored) -> emitter.onError(new LocalException(LocalException.Type.FAIL, message)),
                                    emitter::onError);
                        })
                        .setOnShowListener(dialog -> {
                            reloginShowing.set(true);
                            TaskEvent.sendTask("RELOGIN");
                        })
                        .setOnDismissListener(dialog -> reloginShowing.set(false))
                        .show();
            });
        });
    }

    /**
     * 检查登陆状态
     *
     * @param pendingTask 是否加入登陆后待执行的任务
     */
    public static void checkLoginAndRun(boolean pendingTask, Runnable runnable) {
        if (!KwaiApp.ME.isLogin()) {
            LoginProcessorManager manager = LoginProcessorManager.SingletonHolder.INSTANCE;
            manager.startDefaultLogin();
            if (pendingTask) {
                manager.addPendingTask(runnable);
            }
        } else {
            runnable.run();
        }
    }

    /**
     * Wraps the login type and display data in an AccountInfo and stores it as JSON under
     * account_info. getAccountInfo reads it back.
     */
    public static void saveAccountInfo(@LoginType int type, Displayable data) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.data = data;
        accountInfo.type = type;
        String json = gson.toJson(accountInfo);
        getPreferences().edit().putString(ACCOUNT_INFO_KEY, json).apply();
    }

    public static void saveAccountInfoByName(String platform, Displayable data) {
        // Unknown names, including "SINA", are ignored and nothing is stored.
        if (!LOGIN_TYPE_CODES.containsKey(platform)) {
            return;
        }
        saveAccountInfo(LOGIN_TYPE_CODES.get(platform), data);
    }

    public static void saveSnsProfile(SnsProfile snsProfile) {
        if (snsProfile == null) {
            getPreferences().edit().remove(SNS_PROFILE_KEY).apply();
        } else {
            getPreferences().edit().putString(SNS_PROFILE_KEY, GsonHolder.gsonFull.toJson(snsProfile)).apply();
        }
    }

    // Identity mapping applied to the fetched security info
    public static AccountSecurityInfo passThrough(AccountSecurityInfo info) throws Exception {
        return info;
    }

    public @interface LoginType {
        int PHONE = 0;
        int KUAI_SHOU = 1;
        int WECHAT = 2;
        int QQ = 3;
        int SINA = 4;
    }

    /**
     * The persisted form of saveAccountInfo. type defaults to 0, which is PHONE.
     */
    public static class AccountInfo implements Serializable {
        @SerializedName("type")
        public int type = 0;

        @SerializedName("data")
        public Displayable data;
    }
}
