/*
 * Turns the outcome of one package load into a HybridRecord: a failure with its result type and
 * message, or a success with its size. It reports the record together with the package info
 * through HybridManagerImpl.reportLoadResults. The records list and packages set come from
 * HybridConfigCallback and are shared by every load started from the same config, so each report
 * includes all earlier records.
 */
package app.hybrid;

import app.helper.StringUtils2;

import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.logger.HybridLoadParams;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.model.HybridPackageInfo;

import java.util.List;
import java.util.Set;

public class PackageLoadCallback extends LoadCallback {

    public final HybridConfigCallback configCallback;
    public final HybridPackageInfo info;
    public final List records;
    /**
     * A Set, so the same info instance added again is kept only once.
     */
    public final Set packages;

    public PackageLoadCallback(HybridConfigCallback configCallback, HybridPackageInfo info, List records, Set packages) {
        this.configCallback = configCallback;
        this.info = info;
        this.records = records;
        this.packages = packages;
    }

    @Override
    public void onFailure(ResultType resultType, String errorMessage) {
        HybridLoadParams.HybridRecord hybridRecord = new HybridLoadParams.HybridRecord();
        hybridRecord.mResultType = resultType;
        hybridRecord.mHyId = info.mHyId;
        // A null url or message becomes an empty string, and a failure record carries no size.
        hybridRecord.mUrl = StringUtils2.nullToEmpty(info.mPackageUrl);
        hybridRecord.mErrorMessage = StringUtils2.nullToEmpty(errorMessage);
        this.records.add(hybridRecord);
        this.packages.add(info);
        HybridManagerImpl.reportLoadResults(configCallback.manager, this.records, this.packages);
    }

    @Override
    public void onFinish(long size) {
        HybridLoadParams.HybridRecord hybridRecord = new HybridLoadParams.HybridRecord();
        hybridRecord.mResultType = ResultType.SUCCESS;
        hybridRecord.mHyId = info.mHyId;
        hybridRecord.mSize = size;
        hybridRecord.mUrl = StringUtils2.nullToEmpty(this.info.mPackageUrl);
        this.records.add(hybridRecord);
        this.packages.add(info);
        HybridManagerImpl.reportLoadResults(configCallback.manager, this.records, this.packages);
    }
}
