/*
 * Plain mutable set of per-upload identifiers; LogUploader reports results by mTaskId and passes
 * signature to UploadReporter.checkBegin.
 */
package i.u.m.upload;

public class UploadTask {

    public String mTaskId;
    public String mSys;
    public String userAgent;
    public String mAppVersion;
    public String mExtraInfo;
    public String signature;
    public String platform;
    public String mToken;
    public String channel;
    public String mUid;
}
