/*
 * Handles a tap on one suggestion row: logs a SUG task event with the suggestion under sug_key,
 * then passes it to the adapter's listener if one is set; the text is read at click time from the
 * adapter's list at the bound position.
 */
package search.suggest;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

public class SuggestClickListener implements android.view.View.OnClickListener {

    public final SuggestAdapter adapter;
    public final int position;

    public SuggestClickListener(SuggestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("sug_key", SuggestAdapter.getSuggestions(adapter).get(position));
        TaskEvent.sendTaskWithParams("SUG", bundle);

        // With no listener set, only the event is sent.
        if (SuggestAdapter.getListener(adapter) != null) {
            SuggestAdapter.getListener(adapter).onSuggestClick(SuggestAdapter.getSuggestions(adapter).get(position));
        }
    }
}
