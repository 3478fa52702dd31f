/*
 * Shows the second profile step with avatar, gender and birth date inputs, greeting the user by
 * the nickname from ProfileData. onBind creates the avatar input from the page's view, opens a
 * date picker when the birth field is tapped, and enables the submit button. bind stores the data
 * and, with a view, fills the greeting, birth text and avatar, then hides the keyboard. The static
 * accessors let the date listener and other helpers update the birth text and button.
 */
package com.kuaishou.athena.account.login.fragment.page;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;
import com.kuaishou.athena.image.KwaiImageView;

import app.kit.util.KeyboardUtils;
import app.kit.util.DateFormatter;
import app.common.util.DateParser;
import app.common.util.RequestGuard;
import app.client.module.account.login.model.PageCallback;
import app.client.module.account.login.model.ProfileData;
import app.client.module.account.login.fragment.page.AvatarInputView;
import app.client.module.account.login.fragment.page.BirthDateSetListener;
import app.client.module.account.login.fragment.page.ProfileOtherInputPageBinder;
import app.client.module.account.login.fragment.page.BasePage;
import app.ui.picker.DatePickerHelper;

import java.util.Calendar;

import io.reactivex.Observable;

public class ProfileOtherInputPage extends BasePage<ProfileData> implements ViewBindingProvider {
  @BindView(R.id.avatar)
  public KwaiImageView avatar;
  @BindView(R.id.name)
  public TextView name;
  @BindView(R.id.ylg)
  public View avatarEmptyTip;
  @BindView(R.id.xlg)
  public View avatarEditTip;
  /**
   * Not view-bound; it is created in onBind, so bind's avatar step depends on onBind having run
   * first.
   */
  public CommonAvatarInputView avatarInput;
  @BindView(R.id.Ong)
  public RadioGroup genderGroup;
  @BindView(R.id.Dlg)
  public TextView birthInput;
  @BindView(R.id.xng)
  public View button;

  public ProfileData data;
  public boolean birthSet = false;
  public RequestGuard requestGuard = new RequestGuard();

  public ProfileOtherInputPage(Context context) {
    super(context, R.layout.Cwg);
  }

  // Accessors used by the page's listener classes
  public static void enableSubmit(ProfileOtherInputPage page) {
    page.enableButton();
  }

  public static String formatBirthText(ProfileOtherInputPage page, String birthday, String birthDate) {
    return page.formatBirth(birthday, birthDate);
  }

  @Override
  public void onBind() {
    avatarInput = new AvatarInputView(this, getView());

    // Hides the keyboard before showing the picker so the two don't overlap.
    birthInput.setOnClickListener(e -> {
      Activity activity = (Activity) e.getContext();
      KeyboardUtils.hideInput(activity.getWindow());
      DatePickerHelper helper = new DatePickerHelper();
      helper.setListener(new BirthDateSetListener(this));
      Calendar calendar = Calendar.getInstance();
      // With no saved birthday the picker opens on 1998-01-01; otherwise it opens on the stored
      // date string.
      final String birthday = data == null || TextUtils.isEmpty(data.birthday)
          ? "1998-01-01"
          : data.birthday;
      calendar.setTimeInMillis(DateParser.parse(birthday).getTime());
      helper.setSelectedDate(calendar);
      helper.show(activity);
    });
    button.setOnClickListener(e -> {
      if (onNext != null) {
        submit().subscribe(onNext, onError);
      }
    });
    enableButton();
  }

  private void updateBirthText(String birthday) {
    // An empty birthday skips parsing and formatting, so formatBirth gets null and returns an
    // empty string.
    final String birthDate = TextUtils.isEmpty(birthday) ? null
        : DateFormatter.format(getView().getContext(), DateParser.parse(birthday).getTime());
    birthInput.setText(formatBirth(birthday, birthDate));
  }

  /**
   * Joins the raw birthday and its formatted form with one space, for example "2000-05-01"
   * followed by the formatter's text.
   */
  private String formatBirth(String birthday, String birthDate) {
    if (TextUtils.isEmpty(birthday)) {
      return "";
    } else {
      return String.format("%s %s", birthday, birthDate);
    }
  }

  private void enableButton() {
    // Always enables the button, whatever the field values are.
    button.setEnabled(true);
  }

  @Override
  public Observable<Boolean> submit() {
    return null;
  }

  @Override
  public void bind(PageCallback<ProfileData> pageCallback,
                   ProfileData data,
                   boolean withView) {
    this.data = data;
    // A null data still replaces the stored value but leaves the views untouched.
    if (withView && data != null) {
      getView();
      // Greets with a full-width comma before the nickname.
      name.setText("Hi，" + data.nickName);
      final String birthday = data.birthday;
      updateBirthText(birthday);

      // Leaves the avatar view as it is when no avatar URL is stored.
      if (data.avatar != null) {
        avatarInput.setAvatarUrl(data.avatar);
      }
      KeyboardUtils.hideSoftInput((Activity) getView().getContext());
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new ProfileOtherInputPageBinder((ProfileOtherInputPage) target, source);
  }
}
