/*
 * Implements the HTTP client's logger interface by forwarding every message unchanged to WLogger
 * at debug level under the tag "WeHttp".
 */
package app.sybero.detect;

import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.wehttp.WeLog;
import com.webank.normal.tools.WLogger;

public class WeHttpLogger  implements  WeLog.Logger {
    public final WbCloudFaceVerifySdk sdk;

    public WeHttpLogger(WbCloudFaceVerifySdk sdk){
        this.sdk=
                sdk;
    }
    @Override
    public void log(String message) {
        WLogger.d("WeHttp", message);
    }
}
