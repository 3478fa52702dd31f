/*
 * Shows an episode summary and an optional mark panel, filled from a sticky EventBus event rather
 * than from arguments. Registration happens in onViewCreated, after the views are looked up in
 * onCreateView, so a sticky event posted earlier arrives as soon as the view exists.
 * Unregistration waits until onDestroy. The last text received is kept in episodeText so the title
 * can be written again when the view is recreated.
 */
package app.podcast.sayhi.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.R;

import app.base.BaseFragment;
import app.util2.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EpisodeDetailFragment extends BaseFragment {

    public TextView titleView;
    public ViewGroup markContainer;
    public TextView markTextView;
    public TextView markSubTextView;
    public String episodeText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pWg, container, false);

        titleView = view.findViewById(R.id.kPg);
        markContainer = view.findViewById(R.id.qKg);
        markTextView = view.findViewById(R.id.tQg);
        markSubTextView = view.findViewById(R.id.uQg);
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEpisodeDetailEvent(EpisodeDetailEvent event) {
        // Stored even when empty, and onViewCreated writes this same value into the title after
        // registering.
        episodeText = event.text;
        if (titleView != null && !TextUtils.isEmpty(episodeText)) {
            titleView.setText(event.text);
        }

        // The panel is hidden when there is no mark or its description is empty, so a mark that
        // has content but no description is still hidden.
        if (event.mark == null || TextUtils.isEmpty(event.mark.markDescription)) {
            markContainer.setVisibility(View.GONE);
        } else {
            markTextView.setText(event.mark.markContent);
            markSubTextView.setText(event.mark.markDescription);
            markContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusUtils.register(this);

        titleView.setText(episodeText);
    }
}
