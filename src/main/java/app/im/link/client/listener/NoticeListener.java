package app.im.link.client.listener;

/**
 * Receives push notices of the signal link.
 */
public interface NoticeListener {

    /**
     * A notice of {@code noticeType} arrived for {@code userId}, with its data in {@code ext}.
     */
    void onNoticeAccept(String userId, String noticeType, String ext);
}
