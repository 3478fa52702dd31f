package app.signal;

/**
 * Lookups between tab ids and positions that a tabbed pager adapter answers.
 */
public final class SignalFetcher {

    private SignalFetcher() {
    }

    public interface SignalFetchListener {
        /** Position of the tab with this id, or -1. */
        int findTabIndex(String id);

        /** Id of the tab at this position. */
        String getTabId(int position);
    }
}
