/*
 * Sets up the shared KWEGIDDFP state from the caller's parameters and then triggers identifier
 * generation. It resolves a context, reads a reset flag from the kscfgdfp preferences, and builds
 * fresh ReportBean and ConfigBean objects. It then decides whether this process may go on, stores
 * channel, product, version and user data, loads policy, and calls getEGidImpl. Every path counts
 * down the mCb latch, which releases CallbackTask's wait. Unless the package matches a listed name
 * or mWhitePkg, it ends by running doPolicyAndEnvImpl.
 */
package app.sensor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;

import com.kuaishou.android.security.matrix.Matrix2;
import com.kuaishou.dfp.KWEGIDDFP;
import app.sensor.DfpConfig;
import app.sensor.Logger2;
import app.sensor.PermissionUtil;
import app.sensor.ScanTaskBase;
import app.sdk.fingerprint.policy.PolicyManager;

public class InitTask extends ScanTaskBase {

    public final KWEGIDDFP dfp;

    public final Context context;

    public final boolean userAgree;

    public final String channel;

    public final String productName;

    public final String appVersion;

    public final String userId;

    public InitTask(KWEGIDDFP dfp, Context context, boolean userAgree, String channel, String productName, String appVersion, String userId) {
        this.dfp = dfp;
        this.context = context;
        this.userAgree = userAgree;
        this.channel = channel;
        this.productName = productName;
        this.appVersion = appVersion;
        this.userId = userId;
    }

    @Override // app.sensor.ScanTaskBase
    public void execute() {
        try {
            // Taken before any work, so beginTime in the report bean covers the whole setup,
            // including the context and preference lookups.
            long currentTimeMillis = System.currentTimeMillis();
            // An explicit context wins; otherwise the context from Matrix2's init params is used.
            // If both are absent, mParamContext keeps its earlier value.
            if (this.context != null) {
                this.dfp.mParamContext = this.context;
            } else if (Matrix2.Holder.instance.getInitParams() != null) {
                this.dfp.mParamContext = Matrix2.Holder.instance.getInitParams().context();
            }
            SharedPreferences sharedPreferences = null;
            try {
                sharedPreferences = this.dfp.mParamContext.getSharedPreferences("kscfgdfp", Context.MODE_PRIVATE);
                sharedPreferences.edit();
            } catch (Throwable e) {
                Logger2.logError(e);
            }
            // The xytk flag defaults to true when absent, so a first run counts as a configuration
            // reset. The flag is copied into the bean, can raise mDidChanged, and is passed to
            // getEGidImpl.
            boolean cfgReset = sharedPreferences.getBoolean("xytk", true);
            this.dfp.mBean = new ReportBean();
            this.dfp.mBean.beginTime = currentTimeMillis;
            this.dfp.mBean.cfgReset = cfgReset;
            this.dfp.mUserAgree = this.userAgree;
            this.dfp.mConfig = new ConfigBean();
            // While PROCESSALLOW is -1 it is decided here: 1 when the current process name equals
            // the package name, otherwise 0. Later runs reuse that decision.
            if (KWEGIDDFP.PROCESSALLOW == -1) {
                if (this.dfp.mParamContext.getPackageName().equals(PermissionUtil.getProcessName(Process.myPid()))) {
                    KWEGIDDFP.PROCESSALLOW = 1;
                } else {
                    KWEGIDDFP.PROCESSALLOW = 0;
                }
            }
            // A disallowed process still releases mCb, so CallbackTask reports -6 instead of
            // waiting out its 120 seconds.
            if (KWEGIDDFP.PROCESSALLOW == 0) {
                boolean debug = Logger2.debug;
                this.dfp.mCb.countDown();
                return;
            }
            KWEGIDDFP.STT_FLAG.append("1").append(",");
            if (this.dfp.mPre == null) {
                this.dfp.mPre = new SettingsStore(this.context);
            }
            // A null or empty channel is stored as the literal unknow in both the settings store
            // and DfpConfig.
            if (!TextUtils.isEmpty(this.channel)) {
                this.dfp.mPre.setChannel(this.channel);
                DfpConfig.getInstance().setChannel(this.channel);
            } else {
                this.dfp.mPre.setChannel("unknow");
                DfpConfig.getInstance().setChannel("unknow");
            }
            if (!TextUtils.isEmpty(this.productName)) {
                DfpConfig.getInstance().setProductName(this.productName);
            }
            if (!TextUtils.isEmpty(this.appVersion)) {
                DfpConfig.getInstance().setAppVersion(this.appVersion);
            }
            if (!TextUtils.isEmpty(this.userId)) {
                DfpConfig.getInstance().setUserId(this.userId);
                // mDidChanged is raised when the user id differs from the stored one or when the
                // reset flag is set. The new id is stored either way.
                if (!this.userId.equals(this.dfp.mPre.getUserId()) || cfgReset) {
                    this.dfp.mDidChanged = true;
                }
                this.dfp.mPre.setUserId(this.userId);
            }
            PolicyManager.getInstance(this.context).load(false);
            if (this.dfp.mBean != null) {
                this.dfp.mBean.paramEnd = System.currentTimeMillis();
            }
            KWEGIDDFP.STT_FLAG.append("2").append(",");
            // The result decides whether PolicyTask later also sends the Mtt report.
            this.dfp.mNeedMtt = this.dfp.getEGidImpl(this.channel, cfgReset);
            // The latch is released only after getEGidImpl returns, so CallbackTask's getEGid sees
            // the generated state.
            this.dfp.mCb.countDown();
            KWEGIDDFP.STT_FLAG.append("16").append(",");
            String packageName = this.dfp.mParamContext.getPackageName();
            // For the listed packages and mWhitePkg the task ends here and skips the policy and
            // environment step.
            if ("com.smile.gifmaker".equals(packageName) || "com.kuaishou.nebula".equals(packageName) || this.dfp.mWhitePkg.equals(packageName)) {
                boolean debug = Logger2.debug;
                return;
            }
            this.dfp.doPolicyAndEnvImpl(null);
            boolean debug = Logger2.debug;
        } catch (Throwable e) {
            Logger2.logError(e);
            // A failure still releases mCb, so a waiting CallbackTask does not run into its
            // 120-second timeout.
            this.dfp.mCb.countDown();
        }
    }
}
