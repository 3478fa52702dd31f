// Stand-in for com.webank.normal.tools.secure.GetEncryptKeyException of the WeBank face
// verification SDK (not served on any registry): the encryption key could not be loaded or used.
package com.webank.normal.tools.secure;

public class GetEncryptKeyException extends Exception {
    public GetEncryptKeyException() {
        super("encrypt key not available");
    }
}
