/*
 * Shows the current page and the referring page from Analytics as a debug overlay, with a button
 * that copies that text to the clipboard. Every constructor inflates the layout into this view,
 * wires the copy button and fills the text once. After that, the text changes only when
 * updatePageInfo is called again. The view hides itself while no current page is known.
 */
package com.kwai.kanas.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwai.kanas.R;

import android.widget.Toast;
import im.sdk.evmero.Analytics;

import java.util.Locale;

public class PageInfoView extends RelativeLayout {
  /**
   * The two %s slots take the current page, then the reference page. For example, "home" and
   * "search" give "curPage = home \n refPage = search".
   */
  public static String PAGE_INFO_FORMAT = "curPage = %s \n refPage = %s";
  
  public TextView pageTextView;
  
  public PageInfoView(Context context) {
    super(context, null, 0);
    initViews(context);
  }
  
  public PageInfoView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    initViews(context);
  }
  
  public PageInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }
  
  private void initViews(Context context) {
    inflate(context, R.layout.page_info_view, this);
    findViewById(R.id.copy_button).setOnClickListener(view -> copyPageUrl(context, view));
    // pageTextView must be assigned before updatePageInfo, which writes to it. The copy lambda
    // reads it only at click time.
    this.pageTextView = (TextView)findViewById(R.id.page_info_text);
    updatePageInfo();
  }
  
  public void updatePageInfo() {
    String curPage = Analytics.get().getCurrentPage();
    if (TextUtils.isEmpty(curPage)) {
      // The text is still set while the view is hidden. A null page formats as "null" through %s.
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);
    } 
    this.pageTextView.setText(String.format(Locale.US, PAGE_INFO_FORMAT, new Object[] { curPage, Analytics.get().getReferencePage() }));
  }
  
  private void copyPageUrl(Context context, View view) {
    // "clipboard" is the value of Context.CLIPBOARD_SERVICE. If no clipboard service is returned,
    // the click does nothing.
    ClipboardManager clipboard = (ClipboardManager)context.getSystemService("clipboard");
    if (clipboard == null)
      return; 
    // Copies the whole displayed text, both page names, under the label "pageUrl".
    ClipData plainClipData = ClipData.newPlainText("pageUrl", this.pageTextView.getText());
    clipboard.setPrimaryClip(plainClipData);
    // A short toast confirms the copy.
    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
  }
}
