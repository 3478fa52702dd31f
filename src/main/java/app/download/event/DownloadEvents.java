/*
 * Event payloads for the download flow, each identifying an item by a String id.
 * DeleteItemConsumer takes a DownloadRemovedEvent as its request and posts an ItemDeletedEvent;
 * DownloadCompleteObserver posts DownloadCompleteEvent.
 */
package app.download.event;

public class DownloadEvents {
    /**
     * 标识下载完成的事件
     */
    public static class DownloadCompleteEvent {
        public String itemId;

        public DownloadCompleteEvent(String itemId) {
            this.itemId = itemId;
        }
    }

    public static class DownloadClearedEvent {

    }

    /**
     * 标识一个下载任务项被删除的事件
     */
    public static class ItemDeletedEvent {
        public String itemId;

        public ItemDeletedEvent(String itemId) {
            this.itemId = itemId;
        }
    }


    public static class DownloadRemovedEvent {
        public String itemId;

        public DownloadRemovedEvent(String itemId) {
            this.itemId = itemId;
        }
    }
}
