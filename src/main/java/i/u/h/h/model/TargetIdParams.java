/*
 * Names a conversation by target id and target type for a sub-business request.
 */
package i.u.h.h.model;

public class TargetIdParams extends SubBizParams{
    public String targetId;
    public int targetType;
    public TargetIdParams(String targetId, int targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }
}
