/*
 * Wraps one PlayInfoEntity as a playback task. Its equality and hash come only from that entity,
 * so two tasks built on equal entities match.
 */
package app.audio.player;

import app.db.migration.entity.PlayInfoEntity;

import java.util.Objects;

public class AudioTask {
    public PlayInfoEntity playInfo;
    public AudioTask(PlayInfoEntity playInfoEntity) {
        playInfo = playInfoEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass never equals an AudioTask.
        if (o == null || AudioTask.class != o.getClass()) return false;
        AudioTask task = (AudioTask) o;
        return Objects.equals(playInfo, task.playInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(playInfo);
    }

    @Override
    public String toString() {
        return "AudioTask{" +
                "playInfo=" + playInfo +
                '}';
    }
}
