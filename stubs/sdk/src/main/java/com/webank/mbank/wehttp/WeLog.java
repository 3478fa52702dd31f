// Stand-in for com.webank.mbank.wehttp.WeLog of the WeBank HTTP library (not served on any
// registry): where the HTTP client writes its log lines.
package com.webank.mbank.wehttp;

public class WeLog {
    public interface Logger {
        void log(String message);
    }
}
