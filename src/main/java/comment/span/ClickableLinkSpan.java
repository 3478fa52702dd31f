/*
 * Span that draws its text range in a colour from the app resources, with no underline.
 * TimeLinkFactory uses it for the time part of the label.
 */
package comment.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import androidx.annotation.NonNull;

public final class ClickableLinkSpan
        extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {


    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(KwaiApp.theApp.getResources().getColor(R.color.tng));
        ds.setUnderlineText(false);
    }


}
