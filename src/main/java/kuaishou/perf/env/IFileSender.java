package kuaishou.perf.env;

import java.io.File;

import k.a.A;

public interface IFileSender {

    /**
     * The returned A carries whether the upload succeeded.
     */
    A<Boolean> uploadNativeCrashFile(File file, String fileType, String processName);

    A<Boolean> uploadHprofFile(File file, String fileType, String processName);
}
