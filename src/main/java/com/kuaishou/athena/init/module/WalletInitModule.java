package com.kuaishou.athena.init.module;

import app.init.InitTask;

/**
 * Slot of the wallet SDK in the start order. The program holds no wallet code, so this module has
 * nothing to start.
 */
public class WalletInitModule extends InitTask {
    @Override
    public boolean requiresPrivacyAgreement() {
        return true;
    }
}
