/*
 * Groups four small public holder classes. Each constructor only stores its arguments in public
 * mutable fields. Two hold just an item id, one pairs an item id with a cover string, and one
 * wraps an AudioTask.
 */
package app.audio.model;

import app.audio.player.AudioTask;

public class OrderParams {

    public static class ItemCoverHolder {
        public String itemId;
        public String cover;

        public ItemCoverHolder(String itemId, String cover) {
            this.itemId = itemId;
            this.cover = cover;
        }
    }

    public static class ItemIdHolder {
        public String itemId;

        public ItemIdHolder(String itemId) {
            this.itemId = itemId;
        }
    }

    public static class ItemTargetHolder {
        public String itemId;

        public ItemTargetHolder(String itemId) {
            this.itemId = itemId;
        }
    }

    public static class TaskHolder {
        public AudioTask task;

        public TaskHolder(AudioTask task) {
            this.task = task;
        }
    }
}
