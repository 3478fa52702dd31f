/*
 * Two small carrier types: one holds no data, and the other wraps a single ImportResultResponse in
 * a public field.
 */
package app.importresult2;

import com.kuaishou.athena.business.import_result.ImportResultResponse;

public class ImportResults {
    public static class EmptyHolder {

    }

    public static class ImportResultHolder {
        public ImportResultResponse resultInfo;

        public ImportResultHolder(ImportResultResponse resultInfo) {
            this.resultInfo = resultInfo;
        }
    }
}
