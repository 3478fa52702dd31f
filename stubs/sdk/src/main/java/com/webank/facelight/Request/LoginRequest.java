// Stand-in for com.webank.facelight.Request.LoginRequest of the WeBank face verification SDK (not
// served on any registry): the answer of the SDK's login. The request itself is never sent here.
package com.webank.facelight.Request;

public class LoginRequest {
    public static class LoginResult {
        public String lightDiffType;
        public String needAuth;
        public String protocolName;
        public String protocolCorpName;
    }

    public static class LoginResponse {
        public String code;
        public String msg;
        public String csrfToken;
        public LoginResult result;
    }
}
