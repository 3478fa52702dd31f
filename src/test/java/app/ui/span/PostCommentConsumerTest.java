package app.ui.span;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.model.CommentInfo;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.net.response.ApiResponse;
import app.podcast.model.FeedItem;
import app.request.payload.CommentParams;

/** A comment is sent, then the input is closed before the server answers. */
@RunWith(AppTestRunner.class)
public class PostCommentConsumerTest {
    @Test
    public void anAnswerAfterTheInputClosedStillCountsTheComment() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedItem item = new FeedItem();
        item.itemId = "item1";
        CommentInputDialog dialog = CommentInputDialog.create(screen.getSupportFragmentManager()).setItem(item).show();
        shadowOf(Looper.getMainLooper()).idle();
        PostCommentConsumer onPosted = new PostCommentConsumer(
                new SubmitClickListener(dialog, new TextView(screen), null, null, null), new CommentParams());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        onPosted.accept(new ApiResponse<>(new CommentInfo(), 1, null, null));
        assertEquals(1, item.commentCount);
    }
}
