/*
 * Shows a row of digit boxes over a hidden EditText that takes the real numeric input; the digits
 * live in the EditText, and the boxes are the visible part. init must run first. It sets
 * passwordLength, builds the EditText with a length filter and a PasswordTextWatcher, then builds
 * the box row on top of it, and every other method uses the views it creates. The static accessors
 * hand the EditText, the length and the listener to code outside the instance. updatePasswordViews
 * sets each box's enabled state from the current text.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.helper.StringUtils2;
import app.widget.event.PasswordTextWatcher;

public class SettingPasswordEdit extends RelativeLayout {
    public OnTextFinishListener finishListener;
    public EditText editText;
    /**
     * Maximum number of digits; init overwrites it before the length filter reads it.
     */
    public int passwordLength = 4;
    public LinearLayout passwordContainer;
    public Context mContext;
    /**
     * One TextView per digit, created by initPasswordViews; the loops over passwordLength index
     * into it.
     */
    public TextView[] passwordViews;

    public SettingPasswordEdit(Context context) {
        super(context, null, 0);
        mContext = context;
    }

    public SettingPasswordEdit(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
    }

    public SettingPasswordEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }
    /**
     * 获取输入框的焦点
     */
    public void requestInputFocus() {
        // Works only after init has created editText.
        editText.requestFocus();
        editText.setFocusable(true);
        showKeyboard(editText);
    }

    /**
     * 初始化的EditText
     */
    private void initEditText() {
        editText = new EditText(mContext);
        editText.setBackgroundDrawable(null);
        editText.setCursorVisible(false);
        // A zero text size and no cursor keep the EditText's own text from showing; the boxes
        // stand in for it.
        editText.setTextSize(0f);
        // With long click off, the selection and paste menu does not open.
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps input at passwordLength characters, so passwordLength must already be
        // set, as init does.
        InputFilter[] fis = {new InputFilter.LengthFilter(passwordLength)};
        editText.setFilters(fis);
        PasswordTextWatcher passwordTextWatcher = new PasswordTextWatcher(this);
        editText.addTextChangedListener(passwordTextWatcher);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, -1);
        // The EditText is added before the box row, so the row is drawn over it.
        addView(editText, layoutParams);
    }

    public static EditText editTextOf(SettingPasswordEdit edit) {
        return edit.editText;
    }

    public static int passwordLengthOf(SettingPasswordEdit edit) {
        return edit.passwordLength;
    }

    public static OnTextFinishListener finishListenerOf(SettingPasswordEdit edit) {
        return edit.finishListener;
    }

    public void clearText() {
        // Emptying the text also reaches the text watcher; the loop then re-enables every box.
        editText.setText("");
        for (int i = 0; i < passwordLength; i++) {
            passwordViews[i].setEnabled(true);
        }
    }

    /**
     * 初始化的密码框状态
     *
     * @param style  密码框background的资源文件
     * @param number 密码个数
     */
    public void initPasswordViews(int style, int number, int height, int color, int size) {
        passwordContainer = new LinearLayout(mContext);
        passwordContainer.setBackgroundDrawable(null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        passwordContainer.setLayoutParams(layoutParams);
        passwordContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(passwordContainer);
        // number sets the box count; init passes the same value it stores in passwordLength, which
        // the other loops run up to.
        passwordViews = new TextView[number];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height <= 0 ? LayoutParams.WRAP_CONTENT : height);
        params.gravity = Gravity.CENTER;
        // Spacers of weight 1 split the leftover width equally; n boxes get n - 1 spacers, so 4
        // boxes make 7 children.
        LinearLayout.LayoutParams blankParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        blankParam.weight = 1;
        for (int i = 0; i < passwordViews.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            passwordViews[i] = textView;
            passwordViews[i].setTextSize(size);
            passwordViews[i].setIncludeFontPadding(false);
            // color is a colour resource id, not a colour value, and style is a drawable resource
            // id.
            passwordViews[i].setTextColor(mContext.getResources().getColor(color));
            passwordViews[i].setBackgroundResource(style);
            passwordViews[i].setEnabled(true);
            passwordViews[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            passwordContainer.addView(textView, params);
            if (i < passwordViews.length - 1) {
                View newView = new View(mContext);
                passwordContainer.addView(newView, blankParam);
            }
        }
    }

    public void init(int style, int number, int height, int color, int size) {
        passwordLength = number;
        initEditText();
        initPasswordViews(style, number, height, color, size);
    }

    /**
     * 启动键盘
     */
    public void showKeyboard(View mEtInput) {//显示键盘
        InputMethodManager m = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show even when the user did not explicitly request
        // it.
        m.showSoftInput(mEtInput,InputMethodManager.SHOW_FORCED);
    }

    /**
     * 获取输入框实体
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取输入值，密码
     */
    public String getPwdText() {
        // Returns an empty string before init instead of failing.
        return editText != null ? editText.getText().toString().trim() : "";
    }

    /**
     * 设置输入类型
     * @param type 输入类型，参照InputType
     */
    public void setInputType(final int type){
        for (int i = 0, len = passwordViews.length; i < len; i++) {
            passwordViews[i].setInputType(type);
        }
    }

    /**
     * 设置监听函数
     * 外部实现接口，对内容进行处理
     * @param finishListener 接口对象
     */
    public void setOnTextFinishListener(OnTextFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * 设置是否显示密码
     */
    public void setShowPwd(final boolean showPwd){
        for (int i = 0, length = passwordViews.length; i < length; i++) {
            // true sets PasswordTransformationMethod, which masks the box text; false sets
            // HideReturnsTransformationMethod, which shows it as typed.
            if (showPwd){//不显示
                passwordViews[i].setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else{//显示
                passwordViews[i].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }

    /**
     * 更新passWordViews的值
     */
    public void updatePasswordViews(Editable text) {
        // Boxes at index text.length() or beyond are enabled. Each box below that gets setEnabled
        // from StringUtils2.isEmpty, called once per character, and keeps the final character's
        // result. Empty text enables all boxes.
        if (text.length() > 0) {
            int length = text.length();
            // For example, passwordLength 4 and text "12" enable boxes 2 and 3, while boxes 0 and
            // 1 take the value computed for '2'.
            for (int i = 0; i < passwordLength; i++) {
                if (i < length) {
                    for (int j = 0; j < length; j++) {
                        char c = text.charAt(j);
                        passwordViews[i].setEnabled(StringUtils2.isEmpty(String.valueOf(c)));
                    }
                } else {
                    passwordViews[i].setEnabled(true);
                }
            }
        } else {
            for (int i = 0; i < passwordLength; i++) {
                passwordViews[i].setEnabled(true);
            }
        }
    }
    /**
     * 输入完成的接口函数
     */
    public interface OnTextFinishListener {
        void onFinish(String text);
        void onTextChanged(String text);
    }
}
