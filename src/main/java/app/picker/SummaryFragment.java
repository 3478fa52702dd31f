/*
 * Shows an episode summary as HTML with inline images and recolored links, followed by one "# tag"
 * view per tag. Both come from the arguments in onCreate and are bound once in onCreateView. An
 * empty summary or tag list leaves that part of the layout untouched. Links in the HTML are
 * swapped for LinkSpan, which draws them in one color without an underline.
 */
package app.picker;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiDraweeTextView;

import app.CollectionUtils;
import app.base.BaseFragment;
import app.main.core.drawee.html.DraweeImageGetter;
import app.drawee.ViewDrawableCallback;
import app.log2.SpaceShipLog;

import app.ui.widget.DensityUtils;

import java.util.List;

public class SummaryFragment extends BaseFragment {
    /**
     * Argument keys filled by EpisodeDetailTabFragment.addSummaryTab.
     */
    public static final String PARAM_SUMMARY = "SUMMARY";
    public static final String PARAM_TAGS = "TAGS";

    public String summary;
    public List<String> tags;

    public FlexboxLayout flexboxLayout;

    public KwaiDraweeTextView summaryView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both fields stay null, and bindSummaryAndTags skips both sections.
        if (bundle != null) {
            summary = bundle.getString(PARAM_SUMMARY);
            tags = bundle.getStringArrayList(PARAM_TAGS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.SVg, container, false /* attachToRoot */);
        bindSummaryAndTags(view);
        return view;
    }

    private void bindSummaryAndTags(View parent) {
        if (!TextUtils.isEmpty(summary)) {
            // summaryView must be assigned before buildSummarySpannable runs, because that method
            // hands it to the image getter and its callback.
            summaryView = (KwaiDraweeTextView) parent.findViewById(R.id.HPg);
            summaryView.setText(buildSummarySpannable(summary));
            // LinkMovementMethod lets the TextView route taps to the ClickableSpans set up in
            // buildSummarySpannable.
            summaryView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (!CollectionUtils.isEmpty(tags)) {
            flexboxLayout = (FlexboxLayout) parent.findViewById(R.id.bEg);

            for (String tag : tags) {
                // Each tag gets its own inflated item. With a null root, the item root's layout
                // attributes are not applied, and the flexbox supplies default params on addView.
                View childView = LayoutInflater.from(getActivity()).inflate(R.layout.VXg, null);
                TextView tagView = childView.findViewById(R.id.VRg);
                // A tag "rock" is shown as "# rock".
                tagView.setText("# " + tag);
                flexboxLayout.addView(childView);
            }
        }
    }

    private CharSequence buildSummarySpannable(String summary) {
        // Images are limited to the screen width less 32dp, converted to pixels.
        Html.ImageGetter imageGetter = new DraweeImageGetter(summaryView, new ViewDrawableCallback(summaryView),
                KwaiApp.getScreenWidth() - DensityUtils.dip2px(getActivity(), 32.0F));
        Spanned spannedSummary = Html.fromHtml(this.summary, imageGetter, null);
        // The HTML result is copied into a SpannableStringBuilder so its spans can be removed and
        // replaced.
        SpannableStringBuilder builder = new SpannableStringBuilder(spannedSummary);
        // The spans are fetched into an array first, so replacing them does not disturb the loop.
        URLSpan[] spans = builder.getSpans(0, spannedSummary.length(), URLSpan.class);
        for (URLSpan waitReplaceSpan : spans) {
            replaceUrlSpan(builder, waitReplaceSpan);
        }
        return builder;
    }

    private void replaceUrlSpan(SpannableStringBuilder builder, URLSpan waitReplaceSpan) {
        // Start, end and flags are read before removeSpan, because a removed span no longer
        // reports its position. The new LinkSpan then covers the same range with the same flags.
        int spanStart = builder.getSpanStart(waitReplaceSpan),
                spanEnd = builder.getSpanEnd(waitReplaceSpan);
        int spanFlag = builder.getSpanFlags(waitReplaceSpan);
        builder.removeSpan(waitReplaceSpan);
        builder.setSpan(new LinkSpan("#FFB600", waitReplaceSpan.getURL()), spanStart, spanEnd, spanFlag);
    }

    /**
     * ClickableSpan that paints link text in its color without an underline and, on tap, parses
     * url for logging.
     */
    private static class LinkSpan extends ClickableSpan {
        public String url;
        public String color;

        public LinkSpan(String color, String url) {
            this.color = color;
            this.url = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // parseColor expects a string such as "#RRGGBB"; replaceUrlSpan always passes
            // "#FFB600".
            ds.setColor(Color.parseColor(color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Uri uri = Uri.parse(url);
            String encodedPath = uri.getEncodedPath();
            // Slashes are stripped from the path, so "/123" becomes "123". Only "kayak" scheme
            // links with a non-empty numeric result are logged.
            String postIdString = encodedPath == null ? "" : encodedPath.replace("/", "");
            // The scheme check is case-sensitive, so only the exact scheme "kayak" passes.
            if ("kayak".equals(uri.getScheme()) && !TextUtils.isEmpty(postIdString)) {
                try {
                    SpaceShipLog.d("summary_span", "click span " + Long.parseLong(postIdString));
                } catch (NumberFormatException e) {
                    // Non-numeric paths are not logged.
                }
            }
        }
    }
}
