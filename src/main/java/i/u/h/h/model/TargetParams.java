/*
 * Holds a target and a target type, without the sub-business field that SubBizParams adds.
 */
package i.u.h.h.model;

public class TargetParams {
    public String target;

    public int targetType;

    public TargetParams(String target, int targetType) {
        this.target = target;
        this.targetType = targetType;
    }
}
