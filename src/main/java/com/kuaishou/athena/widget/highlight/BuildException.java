/*
 * A runtime exception whose getMessage puts a fixed build-failure prefix in front of the stored
 * detail text. The no-argument constructor stores a generic detail instead.
 */
package com.kuaishou.athena.widget.highlight;

import app.helper.StringUtils2;

/**
 * Exception thrown when a guide fragment could not be built.
 */
public class BuildException extends RuntimeException {

    public final String mDetailMessage;
    public static final long serialVersionUID = 6208777692136933357L;

    public BuildException() {
        mDetailMessage = "General error.";
    }

    public BuildException(String message) {
        mDetailMessage = message;
    }

    @Override
    public String getMessage() {
        return StringUtils2.newBuilderWith("Build GuideFragment failed: ").append(mDetailMessage).toString();
    }
}
