package com.kuaishou.athena.business.import_result;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.upload.UploadErrorFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.cache.TempDataCache;
import app.imageimport.JsBridge;
import app.importresult2.ImportResults;
import app.util2.EventBusUtils;

/**
 * Opened after screenshots were picked, while UploadService uploads them and the server reads
 * them: shows the waiting page, then the result page, the "nothing found" page, or the upload
 * error page.
 */
public class IdentifyActivity extends BaseActivity {

    public int operation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify);
        operation = getIntent().getIntExtra(ImportActivity.KEY_OPERATION, 1);
        EventBusUtils.register(this);
        show(new IdentifyingFragment());
    }

    private void show(Fragment fragment) {
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.identify_container, fragment)
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImportResult(ImportResults.ImportResultHolder holder) {
        String listId = TempDataCache.put(holder.resultInfo, holder.resultInfo.podCasterList);
        ImportResultActivity.start(this, listId, operation);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImportEmpty(ImportResults.EmptyHolder holder) {
        show(new IdentifyErrorFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFailed(JsBridge.FailEvent event) {
        show(new UploadErrorFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitFailed(JsBridge.ErrorMessageEvent event) {
        show(new UploadErrorFragment());
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
