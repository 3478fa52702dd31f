/*
 * Holds one verification's statistics: device and app descriptors, result code and text, face
 * token, retry counters, and several start/end timestamp pairs whose differences give durations.
 * getInstance lazily creates one shared instance, so all callers read and write the same fields.
 * Nothing is reset automatically, and each duration is meaningful only after both its start and
 * end are set.
 */
package app.sybero.detect;

public class VerifyStats {

    /**
     * Created on the first getInstance call; the fields are also public, so they can be written
     * without the setters.
     */
    public static VerifyStats instance;
    public int count;

    public long markEnd;

    /**
     * Returns a boxed Long, which is null until setLastTimestamp is called; unboxing it unchecked
     * would throw NullPointerException.
     */
    public Long getLastTimestamp() {
        return lastTimestamp;
    }


    public Long lastTimestamp;

  public long frameStart;
    public long frameEnd;
    public Long totalCount;


    public long markStart;


   public  long endTime;


    /**
     * Plain subtraction of the two marks: markStart 1000 and markEnd 1750 give 750. If markEnd is
     * never set it stays 0 and the result is negative.
     */
    public long getMarkDuration() {
        return markEnd - markStart;
    }


    public String getCode() {
        return code;
    }



    public String faceToken;

    public String getResultText() {
        return resultText;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    /**
     * Like lastTimestamp, this is a boxed Long that may be null.
     */
    public Long getTotalCount() {
        return totalCount;
    }

    public String code;

    public String resultText;






    /**
     * Returns the same object on every call after the first, so values set in one step are visible
     * to later steps.
     */
    public static VerifyStats getInstance() {
        if (instance == null) {
            instance = new VerifyStats();
        }
        return instance;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }
public int retries;
    /**
     * Uses the same end-minus-start rule as getMarkDuration, over stepStart and stepEnd.
     */
    public long getStepDuration() {

        return stepEnd - stepStart;
    }
public long stepStart;
    public long stepEnd;
    /**
     * Uses the same end-minus-start rule, over frameStart and frameEnd.
     */
    public long getFrameDuration() {
        return frameEnd - frameStart;
    }

    public String appVersion;
    public String modelName;
    public String deviceType;
    public String osVersion;
    public String brand;
    public String mode;
    public String extra;
    public String signature;
    public String note;

    public String getAppVersion() {
        return appVersion;
    }

    public String getModelName() {
        return modelName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Total duration from startTime and endTime, which are written by setStartTime and setEndTime.
     */
    public long getDuration() {
        return endTime - startTime;
    }

    public String getMode() {
        return mode;
    }

    public String getSignature() {
        return signature;
    }

    public String getNote() {
        return note;
    }

    public int getRetries() {
        return retries;
    }

    /**
     * Adds one to retries, the field that setRetries and getRetries also use.
     */
    public void incrementRetries() {
        this.retries++;
    }

    public long startTime;


    public String getExtra() {
        return extra;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;

    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setExtra(String extra) {

        this.extra = extra;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFrameEnd(long frameEnd) {
        this.frameEnd = frameEnd;
    }

    public void setLastTimestamp(Long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }




    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public int getCount() {
        return count;
    }


    public void setStepStart(long stepStart) {
        this.stepStart = stepStart;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStepEnd(long stepEnd) {
        this.stepEnd = stepEnd;
    }

    public long getFrameEnd() {

        return frameEnd;
    }

    public long getFrameStart() {

        return frameStart;
    }


    public void setFrameStart(long frameStart) {
        this.frameStart = frameStart;
    }

    /**
     * Reads retryCount, a field separate from retries, so incrementRetries does not change it.
     */
    public int getRetryCount() {
        return retryCount;
    }
    public int retryCount;



    public void setMarkStart(long markStart) {
        this.markStart = markStart;
    }

    public void setMarkEnd(long markEnd) {
        this.markEnd = markEnd;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
