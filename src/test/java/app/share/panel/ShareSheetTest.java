package app.share.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.sns.entry.wxapi.WXEntryActivity;
import com.kuaishou.athena.sns.share.QQShareActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import kayak.stubserver.StubServer;

/** Share an episode from its page: the share panel hands the episode's title and short link to QQ or WeChat. */
@RunWith(AppTestRunner.class)
public class ShareSheetTest {
    @Test
    public void shareAnEpisodeToQq() throws Exception {
        StubServer server = AppRun.server();
        try {
            Application application = RuntimeEnvironment.getApplication();
            PackageInfo qq = new PackageInfo();
            qq.packageName = "com.tencent.mobileqq";
            shadowOf(application.getPackageManager()).installPackage(qq);
            EpisodeDetailActivity detail = tapInSharePanel(application, "QQ");
            AppRun.until(() -> true);
            Intent share = shadowOf(application).peekNextStartedActivity();
            assertEquals(QQShareActivity.class.getName(), share.getComponent().getClassName());
            Bundle param = share.getBundleExtra("param");
            assertEquals("Why chips got small", param.getString("title"));
            assertTrue(param.getString("targetUrl"), param.getString("targetUrl").startsWith(server.baseUrl()));
            QQShareActivity sent = AppRun.next(detail, QQShareActivity.class);
            assertTrue(AppRun.until(sent::isFinishing));
        } finally {
            server.stop();
        }
    }

    /** WeChat: the episode's thumbnail is decoded through Fresco first (needs real bitmap decoding, hence native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareAnEpisodeToWeChat() throws Exception {
        StubServer server = AppRun.server();
        try {
            Application application = RuntimeEnvironment.getApplication();
            PackageInfo wechat = new PackageInfo(); // signed as the OpenSDK checks (its own WX_APP_SIGNATURE)
            wechat.packageName = "com.tencent.mm";
            Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            signature.setAccessible(true);
            wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
            shadowOf(application.getPackageManager()).installPackage(wechat);
            tapInSharePanel(application, "微信");
            assertTrue(AppRun.until(() -> shadowOf(application).peekNextStartedActivity() != null));
            Intent share = shadowOf(application).getNextStartedActivity();
            assertEquals("com.tencent.mm", share.getComponent().getPackageName());
            assertEquals("Why chips got small", share.getStringExtra("_wxobject_title"));
            assertTrue(share.getStringExtra("_wxwebpageobject_webpageUrl").startsWith(server.baseUrl()));
            // WeChat answers at <package>.wxapi.WXEntryActivity: the app's entry screen takes it there
            ActivityInfo answer = application.getPackageManager().getActivityInfo(
                    new ComponentName(application, application.getPackageName() + ".wxapi.WXEntryActivity"), 0);
            assertEquals(WXEntryActivity.class.getName(), answer.targetActivity);
            assertTrue(answer.exported);
        } finally {
            server.stop();
        }
    }

    private static EpisodeDetailActivity tapInSharePanel(Application application, String channel) {
        assertTrue(AppRun.until(() -> app.webview.pool.HomeWebViewPool.getInstance().idlePool != null)); // the page's web view pool fills at start
        EpisodeDetailActivity.start(application, "e101", null);
        EpisodeDetailActivity detail = AppRun.next(application, EpisodeDetailActivity.class);
        assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Why chips got small")));
        detail.findViewById(R.id.nHg).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.shows(panel, channel)));
        assertTrue(AppRun.tap(panel, channel));
        return detail;
    }
}
