/*
 * Runs the report option. It logs an OPERATE_COMMENT task, dismisses the popup, and opens a web
 * page in WebViewActivity whose query names the item, the signed-in user, the comment and the
 * comment's author.
 */
package app.comment.binding;

import android.os.Bundle;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.common.webview.WebViewActivity;

import app.kayak.common.WebUrls;
import app.log3.TaskEvent;

public class CommentReportRunnable implements Runnable {
  public final CommentReportClickListener parentListener;

  public CommentReportRunnable(CommentReportClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void run() {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", parentListener.optionsBinder.contentListener.presenter.feedInfo.itemId);
    // The type is fixed to other because the report option is shown only on comments written by
    // someone else.
    bundle.putString("type", "other");
    bundle.putString("click_area", "report");

    TaskEvent.sendTaskWithParams("OPERATE_COMMENT", bundle);
    parentListener.dialog.dismiss();
    String url = WebUrls.buildUrl("/html/piting/app/report/index.html?type=comment");
    // The base already carries a query starting with type=comment, so each added pair begins with
    // '&'. Each value is appended in its string form, for example &itemId= followed by the item
    // id.
    url += "&itemId=" + parentListener.optionsBinder.contentListener.presenter.feedInfo.itemId;
    url += "&userId=" + KwaiApp.ME.userId;
    url += "&cmtId=" + parentListener.optionsBinder.contentListener.presenter.comment.cmtId;
    url += "&cmtUserId=" + parentListener.optionsBinder.contentListener.presenter.comment.userId;
    WebViewActivity.open(parentListener.optionsBinder.contentListener.presenter.getActivity(), url);
  }
}
