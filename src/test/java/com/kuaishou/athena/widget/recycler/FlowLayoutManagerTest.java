package com.kuaishou.athena.widget.recycler;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Four 100x100 tags, three to a row, in a list one row high: the second row is off screen. */
@RunWith(AppTestRunner.class)
public class FlowLayoutManagerTest {
    @Test
    public void scrollingDownAndBackKeepsOneViewForEachTag() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        FlowLayoutManager manager = new FlowLayoutManager();
        list.setLayoutManager(manager);
        list.setAdapter(tags(4, -1));
        layOut(list);
        list.scrollBy(0, 100);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100);
        for (int i = 0; i < 2; i++) { // the list is laid out again, as after a change of its tags
            list.requestLayout();
            layOut(list);
        }

        StringBuilder tags = new StringBuilder();
        for (FlowLayoutManager.FlowRow row : manager.rows) {
            for (FlowLayoutManager.FlowItem item : row.views) {
                tags.append(((TextView) item.view).getText()).append(',');
            }
        }
        assertEquals("tag 0,tag 1,tag 2,tag 3,", tags.toString());
    }

    @Test
    public void aHiddenLastTagStillLaysOutTheRowBeforeIt() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new FlowLayoutManager());
        list.setAdapter(tags(2, 1));
        layOut(list);

        assertEquals(1, list.getChildCount());
    }

    /** {@code count} tags of 100x100; the one at {@code hidden} is gone. */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> tags(int count, int hidden) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tag = new TextView(parent.getContext());
                tag.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(tag) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("tag " + position);
                holder.itemView.setVisibility(position == hidden ? View.GONE : View.VISIBLE);
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 100);
    }
}
