package com.kuaishou.athena.log;

/**
 * How a log reporter treats its records: whether they are saved (normally, held back as delayed,
 * or dropped) and what is uploaded (the normal batch, everything including delayed rows, or
 * nothing).
 */
public class LogPolicy {
    public enum Save {
        NORMAL,
        DELAY,
        DROP
    }

    public enum Upload {
        NORMAL,
        ALL,
        NONE
    }

    public static final LogPolicy DEFAULT = new LogPolicy(Save.NORMAL, Upload.NORMAL);

    private final Save savePolicy;
    private final Upload uploadPolicy;

    public LogPolicy(Save savePolicy, Upload uploadPolicy) {
        this.savePolicy = savePolicy;
        this.uploadPolicy = uploadPolicy;
    }

    public Save getSavePolicy() {
        return savePolicy;
    }

    public Upload getUploadPolicy() {
        return uploadPolicy;
    }
}
