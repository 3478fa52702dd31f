/*
 * EventBus event with no payload, posted by UploadSuccessConsumer after a voice greeting uploads.
 */
package app.podcast.sayhi.listener;

public class SayHiUpdateEvent {
    public SayHiUpdateEvent() {
    }
}
