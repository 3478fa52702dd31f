/*
 * Wraps a single unread-message response in a holder whose public field can be read or replaced
 * later.
 */
package i.t.e.c.p.model;

import com.kuaishou.athena.model.response.UnReadMessageResponse;

public class UnReadMessageHolder {
    public UnReadMessageResponse response;

    public UnReadMessageHolder(UnReadMessageResponse unReadMessageResponse) {
        this.response = unReadMessageResponse;
    }
}
