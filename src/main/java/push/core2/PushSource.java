/*
 * Supplies a string naming where a push came from.
 */
package push.core2;

public interface PushSource {

    /**
     * @return 推送来源
     */
    String getSource();
}
