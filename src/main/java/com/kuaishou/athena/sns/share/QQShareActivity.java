/*
 * Starts a QQ or Qzone share from the bundle placed by createIntent, then reports the outcome with
 * setResult and finishes. onCreate picks the path. Without a "targetUrl" it sends the bundle's
 * "title" as plain text straight to a QQ activity and finishes at once. Otherwise it creates a
 * Tencent instance and calls shareToQQ or shareToQzone with the shared listener, and the SDK
 * result later arrives through onActivityResult. onWindowFocusChanged ends the activity with a
 * failure result when QQ is not installed.
 */
package com.kuaishou.athena.sns.share;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.IntentExtras;
import app.main.module.share.qq.QQShareListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QQShareActivity extends FragmentActivity {
    /**
     * Assigned only in the targetUrl branch of onCreate, and read again by onWindowFocusChanged.
     */
    public Tencent tencent;
    /**
     * Built with this activity and handed to every Tencent call here, so share callbacks all go to
     * the same listener.
     */
    public IUiListener listener = new QQShareListener(this);

    /**
     * The keys "param" and "type" must match what onCreate reads. If "type" is absent there, it
     * falls back to TYPE_QZONE.
     */
    public static Intent createIntent(Context context,
                                      @ShareType int shareType, Bundle bundle) {
        Intent intent = new Intent(context, QQShareActivity.class);
        intent.putExtra("param", bundle);
        intent.putExtra("type", shareType);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives while the activity is already closing is not passed to the
        // listener.
        if (!isFinishing()) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
            // For request code 10100 with result code 10103, 10104 or 11103, the data also goes to
            // handleResultData, after onActivityResultData has seen it.
            if (requestCode == 10100) {
                if (resultCode == 10103 ||
                        resultCode == 10104 || resultCode == 11103) {
                    Tencent.handleResultData(data, listener);
                }
            }
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle param = getIntent().getBundleExtra("param");
        int type = IntentExtras.getIntExtra(getIntent(), "type", ShareType.TYPE_QZONE);
        // Without a param bundle there is nothing to share, so the caller gets RESULT_CANCELED
        // with no exception extra.
        if (param == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String url = param.getString("targetUrl");
        // A null or empty targetUrl switches to a text share. Because setComponent names a fixed
        // QQ activity, startActivity throws ActivityNotFoundException when that component is
        // absent.
        if (TextUtils.isEmpty(url)) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            sendIntent.putExtra(Intent.EXTRA_TEXT, param.getString("title"));
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            try {
                startActivity(sendIntent);
                // RESULT_OK only means the QQ activity was started, not that the share completed.
                setResult(RESULT_OK);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast("QQ未安装或版本不支持");
                Intent intent = new Intent();
                intent.putExtra("exception", new LocalException(LocalException.Type.FAIL, "QQ未安装或版本不支持"));
                setResult(RESULT_CANCELED, intent);
            }
            // On this path the activity closes right away and no Tencent callback follows.
            finish();
        } else {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            if (type == ShareType.TYPE_QQ) {
                tencent.shareToQQ(this, param, listener);
            } else {
                tencent.shareToQzone(this, param, listener);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The check runs each time the window regains focus, so QQ being absent ends the share
        // with a LocalException under "exception".
        if (hasFocus) {
            if (!tencent.isQQInstalled(this)) {
                ToastUtil.showToast("未安装QQ");
                Intent intent = new Intent();
                intent.putExtra("exception", new LocalException(LocalException.Type.FAIL, "未安装QQ"));
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
    }

    /**
     * The source-only IntDef limits shareType arguments to these two constants at lint time.
     */
    @IntDef({ShareType.TYPE_QQ, ShareType.TYPE_QZONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
        int TYPE_QQ = 0;
        int TYPE_QZONE = 1;
    }
}
