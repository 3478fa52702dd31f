/*
 * Handles an OPML import response. A missing response or an empty list shows a toast. Otherwise
 * the list is put in TempDataCache, what put returns is handed to the activity for display, and
 * ImportRefresher is triggered. Loading is hidden in both cases.
 */
package app.importresult;

import com.kuaishou.athena.business.import_result.ImportResultActivity;
import com.kuaishou.athena.model.response.ImportOpmlResponse;
import com.kuaishou.athena.utils.ToastUtil;

import app.CollectionUtils;
import app.push.notify.ImportRefresher;
import app.cache.TempDataCache;

import io.reactivex.functions.Consumer;

public class ImportOpmlResultConsumer implements Consumer<ImportOpmlResponse> {
    private final ImportResultActivity activity;

    public ImportOpmlResultConsumer(ImportResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ImportOpmlResponse response) throws Exception {
        if (response == null || response.list == null || CollectionUtils.isEmpty(response.list)) {
            ToastUtil.showToast("无识别结果");
        } else {
            // The last argument is true only while other imports are pending, that is, when
            // otherImportingCount is above zero.
            ImportResultActivity.displayResult(activity, TempDataCache.put(response, response.list), "opml", response.otherImportingCount > 0);
            ImportRefresher.refresh();
        }
        ImportResultActivity.hideLoading(activity);
    }
}
