/*
 * Mutable holder pairing an upload task's progress value with its zip path.
 */
package i.u.m.response;

public class UploadProgress {
    public int mProgress;
    public String mExtra;
    public String mTaskId;
    public String zipPath;
}
