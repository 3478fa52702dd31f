package app.inject.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.channel.presenter.ChannelItemPresenter;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.channel.model.ChannelModel;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterViewHolder;
import com.kuaishou.athena.model.CDNUrl;

/**
 * The presenter binding a list item rests on, as ChannelItemAdapter builds it: created on the item's view (its
 * views bound through its view binder), bound to the item (the injected field gets the caller's object, through
 * the presenter's injector and TargetBinder), unbound (the field cleared for the next item), destroyed (views let go).
 */
@RunWith(AppTestRunner.class)
public class TargetBinderTest {
    @Test
    public void aChannelItemGetsItsViewsAndTheCallersChannelUntilUnbound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View item = LayoutInflater.from(activity).inflate(R.layout.channel_item, null, false);
        ChannelItemPresenter channelItem = new ChannelItemPresenter();
        PlainListPage presenter = new PlainListPage();
        presenter.add(channelItem);
        presenter.create(item);
        assertSame(item.findViewById(R.id.channel_title), channelItem.titleView);

        ChannelModel channel = new ChannelModel();
        channel.channelName = "Technology";
        channel.channelIcon = new CDNUrl("", "http://localhost/technology.png");
        presenter.bind(channel, new PresenterViewHolder.PresenterParams()); // as the list adapter binds an item
        assertSame(channel, channelItem.channel);
        assertEquals("Technology", channelItem.titleView.getText().toString());

        presenter.unbind();
        assertNull(channelItem.channel);
        presenter.destroy();
        assertNull(channelItem.titleView);
    }
}
