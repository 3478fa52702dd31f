/*
 * Holds two event payload classes: ItemEvent carries an EpisodeInfo, posted on EventBus by
 * PlayerDetailConsumer, and FlagEvent carries a single boolean.
 */
package app.player.detail.event;

import app.podcast.model.EpisodeInfo;

public class PlayerEvents {

    public static class ItemEvent {
        public EpisodeInfo item;

        public ItemEvent(EpisodeInfo item) {
            this.item = item;
        }
    }

    public static class FlagEvent {
        public boolean flag;

        public FlagEvent(boolean flag) {
            this.flag = flag;
        }

    }

}
