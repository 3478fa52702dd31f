package com.kuaishou.android.security.matrix;

import java.util.UUID;

/**
 * The guard session of this process: one id, made when the process first asks for it.
 */
public class SessionInfo {

    private final String kgSessionId = UUID.randomUUID().toString();

    public String getKgSessionId() {
        return kgSessionId;
    }
}
