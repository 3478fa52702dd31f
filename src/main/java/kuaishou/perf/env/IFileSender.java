/*
 * Uploads native crash or hprof files, tagged with file type and process name, as Boolean
 * Observables.
 */
package kuaishou.perf.env;

import java.io.File;

import io.reactivex.Observable;

public interface IFileSender {

    Observable<Boolean> uploadNativeCrashFile(File file, String fileType, String processName);

    Observable<Boolean> uploadHprofFile(File file, String fileType, String processName);
}
