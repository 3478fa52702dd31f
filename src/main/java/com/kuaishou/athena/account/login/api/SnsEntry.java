package com.kuaishou.athena.account.login.api;

/**
 * The third-party sign-ins: the login type the pages use, the identity the account server knows the platform by,
 * and whether the platform's authorization yields a code (0) or an access token (1).
 */
public enum SnsEntry {
    WECHAT("WECHAT", "spaceship_wechat", 0),
    KUAI_SHOU("KUAI_SHOU", "spaceship_kuaishou", 0),
    QQ("QQ", "spaceship_qq", 1),
    SINA("SINA", "spaceship_sina", 1);

    private final String snsType;
    private final String snsIdentity;
    private final int oauthType;

    SnsEntry(String snsType, String snsIdentity, int oauthType) {
        this.snsType = snsType;
        this.snsIdentity = snsIdentity;
        this.oauthType = oauthType;
    }

    public String getSnsType() {
        return snsType;
    }

    public String getSnsIdentity() {
        return snsIdentity;
    }

    /** 0: the credential is an authorization code; 1: an access token. */
    public int OAuthType() {
        return oauthType;
    }
}
