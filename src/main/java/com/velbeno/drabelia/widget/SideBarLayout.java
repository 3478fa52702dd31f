/*
 * Inflates a layout holding a SideBar, a letter TextView, a hint view and an ImageView, and
 * connects the bar's callbacks to a SideBarListener built with this layout. That listener is
 * created before initView in every constructor because initView registers it on the bar. The
 * static getters and hasChinese give code holding only a layout reference access to its views, the
 * stored LetterSelectedListener, the icon map and the CJK check. setItems keeps a separate copy of
 * the icon map and forwards the entries to the bar.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbeno.widget.lists.R;

import app.widget.event.SideBarListener;
import app.widget.common.index.model.LetterIcon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SideBarLayout extends RelativeLayout {
    public SideBar.CurrentLetterListener sideBarListener;
    public SideBar sideBar;
    public TextView letterTextView;
    public View hintView;
    public ImageView imageView;
    public LetterSelectedListener letterSelectedListener;
    public Map<String, LetterIcon> itemMap;

    public SideBarLayout(Context context) {
        super(context);
        sideBarListener = new SideBarListener(this);
        initView();
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        sideBarListener = new SideBarListener(this);
        initView();
    }

    public SideBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sideBarListener = new SideBarListener(this);
        initView();
    }

    /**
     * Same check as in SideBar: any single char in U+4E00–U+9FA5 makes it true, and an empty
     * string is false.
     */
    private boolean containsChinese(String input) {
        int l = input.length();
        for (int index = 0; index < l; index++) {
            String target = input.substring(index, index + 1);
            boolean chinese = target.matches("[\\u4E00-\\u9FA5]+");
            if (chinese) {
                return true;
            }
        }
        return false;
    }

    /**
     * These static accessors read fields of the given layout instance and add no state of their
     * own.
     */
    public static LetterSelectedListener getLetterSelectedListener(SideBarLayout layout) {
        return layout.letterSelectedListener;
    }

    public static View getHintView(SideBarLayout layout) {
        return layout.hintView;
    }

    public static TextView getLetterTextView(SideBarLayout layout) {
        return layout.letterTextView;
    }

    /**
     * Returns a raw Map that stays null until setItems has been called on this layout.
     */
    public static Map getItemMap(SideBarLayout layout) {
        return layout.itemMap;
    }

    public static ImageView getImageView(SideBarLayout layout) {
        return layout.imageView;
    }

    public static boolean hasChinese(SideBarLayout layout, String text) {
        return layout.containsChinese(text);
    }

    private void initView() {
        // attachToRoot is true, so the inflated children become children of this layout and each
        // lookup below searches this layout's tree; each id must exist in side_bar_layout, or a
        // later call on the null result fails.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.side_bar_layout, this, true);
        sideBar = (SideBar) rootView.findViewById(R.id.side_bar);
        letterTextView = (TextView) rootView.findViewById(R.id.letter_text);
        hintView = rootView.findViewById(R.id.hint_view);
        imageView = (ImageView) rootView.findViewById(R.id.letter_image);
        sideBar.setOnCurrentLetterListener(sideBarListener);
    }

    /**
     * Forwards to the bar, which only moves the highlight and fires no callback.
     */
    public void setCurrentLetter(String letter) {
        sideBar.setCurrentLetter(letter);
    }

    public void setOnLetterSelectedListener(LetterSelectedListener listener) {
        letterSelectedListener = listener;
    }

    public void setItems(List<String> items, Map<String, LetterIcon> itemMap) {
        // The HashMap copy constructor gives this layout its own map; SideBar also copies the
        // entries into its own map, while the items list itself is shared with the bar by
        // reference.
        this.itemMap = new HashMap<>(itemMap);
        sideBar.setItems(items, itemMap);
    }

    /**
     * Stored through setOnLetterSelectedListener and exposed by getLetterSelectedListener; nothing
     * in this class calls it.
     */
    public interface LetterSelectedListener {
        void onLetterSelected(String letter);
    }
}
