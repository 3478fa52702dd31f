package com.kuaishou.athena.business.import_result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.importresult.ImportActivityBinding;
import app.importresult.ImportPagerFragment;
import app.util2.ShortcutHelper;

/**
 * Import subscriptions: the tabs "upload screenshots" and "import OPML". operation 0 comes from
 * the first-start guidance (the result page then leads to the main screen), 1 from the subscribe
 * page.
 */
public class ImportActivity extends BaseActivity {

    public static final String KEY_OPERATION = "operation";

    public ViewGroup mFullScreenContainer;
    public ImportActivityBinding binding;

    public static void start(Context context, int operation) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ImportActivity.class);
        intent.putExtra(KEY_OPERATION, operation);
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);
        binding = new ImportActivityBinding(this);
        if (savedInstanceState == null) {
            ImportPagerFragment fragment = new ImportPagerFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_OPERATION, getIntent().getIntExtra(KEY_OPERATION, 1));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(mFullScreenContainer.getId(), fragment, "ImportPagerFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroy();
    }
}
