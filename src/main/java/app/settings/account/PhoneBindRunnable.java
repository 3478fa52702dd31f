/*
 * Half a second after it runs, checks whether the account now has a bound phone other than the one
 * given at construction; if so, shows a success toast, pushes the number into the PHONE entry and
 * appends a PHONE account item.
 */
package app.settings.account;

import android.os.Handler;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.settings.AccountSettingsActivity;
import com.kuaishou.athena.utils.ToastUtil;

import app.helper.StringUtils2;
import spaceship.login.SnsDetail;
import app.log2.SpaceShipLog;

public class PhoneBindRunnable implements Runnable {

    public final AccountSettingsActivity activity;
    public final String phone;
    public final boolean isChange;

    public PhoneBindRunnable(AccountSettingsActivity activity, String phone, boolean isChange) {

        this.activity = activity;
        this.phone = phone;
        this.isChange = isChange;
    }

    @Override public void run() {
        AccountSettingsActivity.getHandler(activity).postDelayed(() -> {
            String bindPhone = Account.getBindPhone();
            SpaceShipLog.d("bind_phone", bindPhone);
            // Example: built with old number A; if the account then reports B, the success path
            // runs; if it still reports A or an empty value, nothing changes.
            if (!StringUtils2.isEmpty(bindPhone)
                    && !StringUtils2.equals(bindPhone, phone)) {
                ToastUtil.showToast(isChange ? "更改成功" : "绑定成功");
                // The entry map must hold a PHONE entry, since the lookup result is used without a
                // null check.
                AccountSettingsActivity.getEntryMap(activity).get("PHONE").getInfo().onNext(bindPhone);
                SnsDetail accountItem = new SnsDetail();
                accountItem.snsName = "PHONE";
                accountItem.nickName = bindPhone;
                AccountSettingsActivity.getEntryList(activity).add(accountItem);
            }
        }, 500);
    }
}
