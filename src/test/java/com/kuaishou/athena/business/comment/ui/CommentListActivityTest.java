package com.kuaishou.athena.business.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.jump.JumpActivity;
import com.kuaishou.athena.model.CommentInfo;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.feed.page.CommentListResponse;
import app.request.payload.CommentParams;
import app.ui.span.CommentInputDialog;
import kayak.stubserver.StubServer;

/** An episode's comments (the comment tab of its detail page, and a comment's replies page): read, write, reply, like, delete. */
@RunWith(AppTestRunner.class)
public class CommentListActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
        AppRun.settle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void readsTheEpisodesCommentsWithTheirReplies() {
        View root = episodeComments().getWindow().getDecorView();
        assertTrue(AppRun.shows(root, "Could you cover battery use next time?"));
        assertTrue(AppRun.shows(root, "Glad it helped. Which model did you try?"));
    }

    @Test
    public void writesACommentThatTheListAndTheServerShow() {
        AppRun.logIn(server, "13800000004");
        Activity detail = episodeComments();
        detail.findViewById(R.id.pIg).performClick();
        send(detail, "Great episode, thanks!");
        assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Great episode, thanks!")));
        assertTrue(comments("e102").cmtMap.values().stream().anyMatch(c -> c.content.equals("Great episode, thanks!")));
    }

    @Test
    public void repliesOnTheRepliesPage() {
        AppRun.logIn(server, "13800000002");
        Activity detail = episodeComments();
        row(detail, "Glad it helped").findViewById(R.id.yNg).performClick();
        CommentListActivity replies = AppRun.next(detail, CommentListActivity.class);
        View root = replies.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.shows(root, "Glad it helped")));
        replies.findViewById(R.id.xCg).performClick();
        send(replies, "Me too, a 1B model.");
        assertTrue(AppRun.until(() -> AppRun.shows(root, "Me too, a 1B model.")));
        CommentInfo reply = comments("e102").cmtMap.values().stream()
                .filter(c -> c.content.equals("Me too, a 1B model.")).findFirst().get();
        assertEquals("m1", reply.replyTo);
    }

    @Test
    public void aReplyNoticeLinkOpensTheRepliesPage() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kayak://commentdetail?itemid=e102&commentid=m1&itemtype=1"));
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, link).setup().get();
        assertTrue(AppRun.until(() -> shadowOf(jump.getApplication()).peekNextStartedActivity() != null));
        View root = AppRun.next(jump, CommentListActivity.class).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.shows(root, "Glad it helped. Which model did you try?")));
        assertTrue(AppRun.shows(root, "Ran a small model on my phone"));
    }

    @Test
    public void aReplyNoticeLinkToARecommendationsCommentOpensItsRepliesPage() {
        AppRun.logIn(server, "13800000004");
        CommentParams params = new CommentParams();
        params.itemId = "s1"; // Lin Bo's recommendation
        params.content = "Which one should I start with?";
        CommentInfo posted = AppRun.await(KwaiApp.getApiService().comment(params)).body();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kayak://commentdetail?itemid=s1&commentid=" + posted.cmtId + "&itemtype=3"));
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, link).setup().get();
        assertTrue(AppRun.until(() -> shadowOf(jump.getApplication()).peekNextStartedActivity() != null));
        View root = AppRun.next(jump, CommentListActivity.class).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.shows(root, "Which one should I start with?")));
    }

    @Test
    public void likesAComment() {
        AppRun.logIn(server, "13800000004");
        Activity detail = episodeComments();
        View row = row(detail, "Could you cover battery use");
        row.findViewById(R.id.wIg).performClick();
        assertTrue(AppRun.until(() -> AppRun.shows(row.findViewById(R.id.vIg), "1")));
        CommentInfo liked = comments("e102").cmtMap.get("m3");
        assertTrue(liked.liked);
        assertEquals(1, liked.likeCnt);
    }

    @Test
    public void deletesOwnCommentAfterConfirming() {
        AppRun.logIn(server, "13800000003");
        Activity detail = episodeComments();
        row(detail, "Could you cover battery use").findViewById(R.id.GIg).performLongClick();
        assertTrue(AppRun.until(() -> AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"))); // the menu offers delete on one's own comment
        assertTrue(AppRun.until(() -> AppRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除评论？")));
        ShadowDialog.getLatestDialog().findViewById(R.id.YCg).performClick(); // its positive button, "确定"
        assertTrue(AppRun.until(() -> !AppRun.shows(detail.getWindow().getDecorView(), "Could you cover battery use")));
        assertFalse(comments("e102").cmtMap.containsKey("m3"));
    }

    /** The list row (a RecyclerView item) that shows the text. */
    static View row(Activity activity, String text) {
        View view = AppRun.find(activity.getWindow().getDecorView(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Opens episode e102's detail page on its comment tab, as the player's "open episode" does, once its comments show. */
    static Activity episodeComments() {
        Application app = RuntimeEnvironment.getApplication();
        EpisodeDetailActivity.start(app, "e102", 1, null);
        Activity detail = AppRun.next(app, EpisodeDetailActivity.class);
        assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Ran a small model on my phone")));
        return detail;
    }

    /** Types the text into the comment input dialog that shows and sends it. */
    static void send(Activity activity, String text) {
        assertTrue(AppRun.until(() -> dialog(activity) != null && dialog(activity).getView() != null));
        View input = dialog(activity).getView();
        ((EditText) input.findViewById(R.id.HDg)).setText(text);
        input.findViewById(R.id.aPg).performClick();
    }

    static CommentInputDialog dialog(Activity activity) {
        return (CommentInputDialog) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(CommentInputDialog.TAG);
    }

    /** The item's comments as the server now holds them (newest first). */
    static CommentListResponse comments(String itemId) {
        return AppRun.await(KwaiApp.getApiService().getCommentItems(itemId, "0", 1)).body();
    }
}
