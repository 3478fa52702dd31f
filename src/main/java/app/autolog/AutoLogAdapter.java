package app.autolog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list adapter that holds its data and remembers which item keys were already logged as shown.
 */
public abstract class AutoLogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AutoLogRecorder {
    public List<T> data;
    public final Set<String> recordedKeys = new HashSet<>();

    public void setData(List<T> data) {
        this.data = data;
        recordedKeys.clear();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public void recordKey(String key) {
        recordedKeys.add(key);
    }

    @Override
    public boolean isRecorded(String key) {
        return recordedKeys.contains(key);
    }
}
