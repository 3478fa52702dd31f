package app.log4;

/**
 * How a file tracer names its block files: DEFAULT writes "&lt;block&gt;&lt;file ext&gt;" inside the
 * day's work folder.
 */
public enum LogFileNaming {
    DEFAULT
}
