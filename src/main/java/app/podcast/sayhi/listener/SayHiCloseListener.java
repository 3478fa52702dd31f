/*
 * Close button handler that logs a FUNCTION_BUTTON click with area close before calling the
 * fragment's back handling, so the click is logged before any back handling runs.
 */
package app.podcast.sayhi.listener;

import android.view.View;

import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

import app.helper.StringUtils2;

public class SayHiCloseListener implements View.OnClickListener {

    public final SayHiRecordFragment fragment;

    public SayHiCloseListener(SayHiRecordFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        StringUtils2.logClickEvent("click_area", "close", "FUNCTION_BUTTON");

        //点关闭需要返回处理
        fragment.onBackPressed();
    }
}
