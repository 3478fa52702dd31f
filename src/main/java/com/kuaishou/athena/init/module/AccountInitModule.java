/*
 * Refreshes the saved account once the main process is idle after app creation, but only when a
 * token is stored; success is ignored and failures are shown to the user selectively.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.api.AccountException;
import com.kuaishou.athena.utils.ToastUtil;

import app.init.InitTask;
import app.util2.NetworkErrors;

public class AccountInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        // 账号刷新
        if (!isMainProcess()) {
            return;
        }
        runWhenIdle(() -> {
            if (KwaiApp.ME.tokenRef.get() != null) {
                Account.refreshAccount()
                        .subscribe(ignore -> {
                        }, throwable -> {
                            // Account errors show a toast only for the single error code checked
                            // below and are otherwise silent; any other throwable goes to
                            // NetworkErrors with an empty fallback message.
                            if (throwable instanceof AccountException) {
                                long errorCode = ((AccountException) throwable).result;
                                // 只有该错误码需要提示给用户
                                if (errorCode == 100110000L) {
                                    ToastUtil.showToast(throwable.getMessage());
                                }
                            } else {
                                NetworkErrors.showError(throwable, "");
                            }
                        });
            }
        });

    }
}
