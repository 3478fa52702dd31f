/*
 * Carries a final list of conversation read states for a sub-business request, stored without
 * copying.
 */
package i.u.h.h.model;

import i.u.h.h.parcel.ConversationReadInfo;

import java.util.List;

public class ReadInfoListParams extends SubBizParams{
    public final List<ConversationReadInfo> readInfos;

    public ReadInfoListParams(List<ConversationReadInfo> readInfos) {
        this.readInfos = readInfos;
    }
}
