package com.kuaishou.athena.business.comment.ui;

import static com.kuaishou.athena.business.comment.ui.CommentListActivityTest.comments;
import static com.kuaishou.athena.business.comment.ui.CommentListActivityTest.dialog;
import static com.kuaishou.athena.business.comment.ui.CommentListActivityTest.episodeComments;
import static com.kuaishou.athena.business.comment.ui.CommentListActivityTest.row;
import static com.kuaishou.athena.business.comment.ui.CommentListActivityTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kayak.stubserver.StubServer;

/** The rules the comment job rests on: what is sent, who may delete, the count after a delete, a failed send. */
@RunWith(AppTestRunner.class)
public class CommentRulesTest {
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
    public void aBlankCommentIsNotSent() {
        AppRun.logIn(server, "13800000004");
        Activity detail = episodeComments();
        detail.findViewById(R.id.pIg).performClick();
        send(detail, "   ");
        assertTrue(dialog(detail).getDialog().isShowing());
        assertTrue(dialog(detail).getView().findViewById(R.id.aPg).isEnabled());
        assertEquals(3, comments("e102").cmtCnt);
    }

    @Test
    public void aFailedSendKeepsTheTextForAnotherTry() {
        AppRun.logIn(server, "13800000004");
        Activity detail = episodeComments();
        detail.findViewById(R.id.pIg).performClick();
        server.stop();
        send(detail, "Lost in the tunnel");
        assertTrue(AppRun.until(() -> "评论失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
        View input = dialog(detail).getView();
        assertEquals("Lost in the tunnel", ((TextView) input.findViewById(R.id.HDg)).getText().toString());
        assertTrue(input.findViewById(R.id.aPg).isEnabled());
    }

    @Test
    public void othersCommentsOfferReportNotDelete() {
        AppRun.logIn(server, "13800000004");
        Activity detail = episodeComments();
        row(detail, "Could you cover battery use").findViewById(R.id.GIg).performLongClick();
        assertTrue(AppRun.until(() -> AppRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报")));
        assertFalse(AppRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
    }

    @Test
    public void deletingACommentTakesItsRepliesOffTheCount() {
        AppRun.logIn(server, "13800000004");
        Activity detail = episodeComments();
        TextView count = detail.findViewById(R.id.MNg);
        assertTrue(AppRun.until(() -> count.getText().toString().equals("3")));
        row(detail, "Ran a small model on my phone").findViewById(R.id.GIg).performLongClick();
        assertTrue(AppRun.until(() -> AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除")));
        assertTrue(AppRun.until(() -> AppRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除评论？")));
        ShadowDialog.getLatestDialog().findViewById(R.id.YCg).performClick();
        assertTrue(AppRun.until(() -> count.getText().toString().equals("1")));
        assertEquals(1, comments("e102").cmtCnt);
    }
}
