package com.kuaishou.android.security.adapter.common;

/**
 * Client side of one key exchange: keeps the private key the exchange produced.
 */
public class ClientRpcPack {

    private byte[] privatekey;

    public byte[] getPrivatekey() {
        return privatekey;
    }

    public void setPrivatekey(byte[] privatekey) {
        this.privatekey = privatekey;
    }
}
