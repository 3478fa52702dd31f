package com.kuaishou.athena.init.module;

import app.init.InitTask;

/**
 * Slot of the maker's anti-abuse SDK in the start order. The program holds no code of that SDK, so
 * this module has nothing to start.
 */
public class WeaponInitModule extends InitTask {
    @Override
    public boolean requiresPrivacyAgreement() {
        return true;
    }
}
