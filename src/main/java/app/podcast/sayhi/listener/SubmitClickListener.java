/*
 * Click handler for submit. It shows an uploading dialog, then uploads the recorded file for the
 * fragment's target id as the voice form part with type audio/amr. UploadSuccessConsumer and
 * UploadErrorConsumer handle the outcome, and both dismiss that dialog.
 */
package app.podcast.sayhi.listener;

import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

import app.helper.StringUtils2;
import app.net.util.UriBuilder;
import app.ui.widget.MessageDialog;

import java.io.File;

public class SubmitClickListener implements View.OnClickListener {
    public final SayHiRecordFragment fragment;

    public SubmitClickListener(SayHiRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StringUtils2.logEventWithParam("click_area", "submit", "FUNCTION_BUTTON");
        // The dialog is created once and reused, so repeated submits show the same instance that
        // the consumers later dismiss.
        if (SayHiRecordFragment.getUploadDialog(fragment) == null) {
            SayHiRecordFragment.setUploadDialog(fragment, new MessageDialog());
        }
        SayHiRecordFragment.getUploadDialog(fragment).showWithMessage("上传中", fragment.getChildFragmentManager());
        // The file is the path RecordCallback stored when the recording finished.
        KwaiApp.getApiService().updateLoadSayHiAudio(SayHiRecordFragment.getTargetId(fragment), UriBuilder.createFilePart("voice", new File(SayHiRecordFragment.getRecordPath(fragment)), "audio/amr"))
                 .subscribe(new UploadSuccessConsumer(this), new UploadErrorConsumer(this));
    }

}
