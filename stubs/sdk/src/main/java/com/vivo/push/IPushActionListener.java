// Stand-in for the vivo push SDK (not served by any registry). The vivo push service is not on
// this host: turning push on answers with a failure code and there is no reg id.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
