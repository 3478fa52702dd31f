// Stand-in for the maker's pay SDK (com.kwai.sdk.pay.api.parmas.JsVerifyRealNameInfoParams), which no registry
// serves: the real-name data a web page hands to verification.
package com.kwai.sdk.pay.api.parmas;

import java.io.Serializable;

public class JsVerifyRealNameInfoParams implements Serializable {
    public InputData inputData;
    public String callback;

    public static class InputData implements Serializable {
        public String name;
        public String idCardNo;
    }
}
