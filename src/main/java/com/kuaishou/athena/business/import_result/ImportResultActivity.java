package com.kuaishou.athena.business.import_result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.helper.StringUtils2;
import app.importresult.ImportOpmlResultConsumer;
import app.importresult.ImportResultFinisher;
import app.importresult.ImportResultFragment;
import app.logging.LogManager;
import app.util2.NetworkErrors;
import app.util2.ShortcutHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The podcasts an import found. Opened with a list id (the screenshot import, from
 * IdentifyActivity), or with an OPML file (a VIEW or SEND intent), which it sends to the server
 * first.
 */
public class ImportResultActivity extends BaseActivity {

    public static final String PARAM_LIST_ID = "PARAM_LIST_ID";
    public static final String PARAM_PRIVATE = "PARAM_PRIVATE";

    public View loadingView;
    public int operation;
    public Disposable importDisposable;

    public static void start(Context context, String listId, int operation) {
        Intent intent = new Intent(context, ImportResultActivity.class);
        intent.putExtra(PARAM_LIST_ID, listId);
        intent.putExtra(ImportActivity.KEY_OPERATION, operation);
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_result);
        loadingView = findViewById(R.id.import_result_loading);
        operation = getIntent().getIntExtra(ImportActivity.KEY_OPERATION, 1);
        if (savedInstanceState != null) {
            hideLoading(this);
            return;
        }
        String listId = getIntent().getStringExtra(PARAM_LIST_ID);
        if (!TextUtils.isEmpty(listId)) {
            displayResult(this, listId, "image", false);
            hideLoading(this);
            return;
        }
        Uri uri = getIntent().getData();
        if (uri == null) {
            uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        }
        if (uri == null) {
            finish();
            return;
        }
        importOpml(uri);
    }

    private void importOpml(final Uri uri) {
        loadingView.setVisibility(View.VISIBLE);
        importDisposable = Observable.fromCallable(() -> readFile(uri))
                .subscribeOn(Schedulers.io())
                .flatMap(part -> StringUtils2.wrap(KwaiApp.getApiService().importOpml(part)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImportOpmlResultConsumer(this), throwable -> {
                    LogManager.log(16, "import opml failed: " + throwable, "import_opml", new Object[0]);
                    NetworkErrors.showErrorDefault(throwable);
                    runOnUiThread(new ImportResultFinisher(this));
                });
    }

    private MultipartBody.Part readFile(Uri uri) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        String name = uri.getLastPathSegment();
        RequestBody body = RequestBody.create(MediaType.parse("text/xml"), out.toByteArray());
        return MultipartBody.Part.createFormData("file", TextUtils.isEmpty(name) ? "import.opml" : name, body);
    }

    /** Shows the found podcasts; isPrivate shows the hint under the title. */
    public static void displayResult(ImportResultActivity activity, String listId, String type, boolean isPrivate) {
        if (activity.isFinishing()) {
            return;
        }
        LogManager.log(2, "show import result " + type, "import_result", new Object[0]);
        ImportResultFragment fragment = new ImportResultFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_LIST_ID, listId);
        args.putBoolean(PARAM_PRIVATE, isPrivate);
        args.putInt(ImportActivity.KEY_OPERATION, activity.operation);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.import_result_container, fragment, ImportResultFragment.TAG)
                .commitAllowingStateLoss();
    }

    public static void hideLoading(ImportResultActivity activity) {
        if (activity.loadingView != null) {
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (importDisposable != null) {
            importDisposable.dispose();
        }
        super.onDestroy();
    }
}
