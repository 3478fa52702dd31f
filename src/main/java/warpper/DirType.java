package warpper;

/**
 * Folder of a crash's files by stage: the dumps as written, the files waiting for upload, and the
 * files an app adds to a report; mName is the folder name.
 */
public enum DirType {
    DUMP("dump"),
    UPLOAD("upload"),
    CUSTOM("custom");

    public final String mName;

    DirType(String name) {
        mName = name;
    }
}
