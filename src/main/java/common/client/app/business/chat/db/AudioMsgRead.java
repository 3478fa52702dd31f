package common.client.app.business.chat.db;

/**
 * greenDAO entity of AudioMsgReadDao: the id of a voice message the user has played.
 */
public class AudioMsgRead {

    private String id;

    public AudioMsgRead() {
    }

    public AudioMsgRead(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
