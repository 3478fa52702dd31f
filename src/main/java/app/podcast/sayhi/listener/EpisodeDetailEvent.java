/*
 * Event payloads passed between screens: the outer event holds an episode summary text and an
 * optional mark, and the nested one holds an episode count.
 */
package app.podcast.sayhi.listener;

import app.feed.page.PodcastChannel;

public class EpisodeDetailEvent {
    public String text;
    public PodcastChannel.SpecialMark mark;

    public EpisodeDetailEvent(String text, PodcastChannel.SpecialMark mark) {
        this.text = text;
        this.mark = mark;
    }

    public static class EpisodeCountEvent {
        public int count;

        public EpisodeCountEvent(int count) {
            this.count = count;
        }
    }
}
