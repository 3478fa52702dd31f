/*
 * A Runnable whose only effect, when run, is hiding the result activity's loading state.
 */
package app.importresult;

import com.kuaishou.athena.business.import_result.ImportResultActivity;

public class ImportResultFinisher implements Runnable {
    private final ImportResultActivity activity;

    public ImportResultFinisher(ImportResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImportResultActivity.hideLoading(activity);
    }
}
