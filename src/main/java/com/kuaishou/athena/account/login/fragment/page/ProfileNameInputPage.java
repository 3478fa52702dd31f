/*
 * Collects the nickname during profile setup. onBind wires the clear button, a text watcher and a
 * 12-character limit; bind fills in any saved nickname, focuses the field and opens the keyboard.
 * submit makes no network call: once data is bound and the guard is idle, it logs the nickname
 * held in ProfileData and emits true.
 */
package com.kuaishou.athena.account.login.fragment.page;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.common.LocalException;

import app.kit.util.KeyboardUtils;
import app.common.util.RequestGuard;
import app.client.module.account.login.LoginUtils;
import app.client.module.account.login.model.PageCallback;
import app.client.module.account.login.model.ProfileData;
import app.client.module.account.login.fragment.page.BasePage;
import app.client.module.account.login.fragment.page.NameTextWatcher;
import app.client.module.account.login.fragment.page.ProfileNameInputPageBinder;

import io.reactivex.Observable;

public class ProfileNameInputPage extends BasePage<ProfileData> implements ViewBindingProvider {
  @BindView(R.id.Aqg)
  public EditText nameInput;
  @BindView(R.id.Zog)
  public View delete;
  @BindView(R.id.xng)
  public View button;

  public ProfileData data;
  public RequestGuard requestGuard = new RequestGuard();

  public ProfileNameInputPage(Context context) {
    super(context, R.layout.Bwg);
  }

  @Override
  public void onBind() {
    // Clearing the text also reaches the NameTextWatcher added on the next line.
    delete.setOnClickListener(e -> nameInput.setText(null));
    nameInput.addTextChangedListener(new NameTextWatcher(this));
    nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
    button.setOnClickListener(e -> {
      if (onNext != null) {
        submit().subscribe(onNext, onError);
      }
    });
  }

  @Override
  public Observable<Boolean> submit() {
    // Reads data.nickName rather than the field, so whatever keeps that value up to date must have
    // run first.
    return Observable.just(this).flatMap(p -> {
      if (data == null || requestGuard.isBusy()) {
        // Cancels while no ProfileData is bound or a guarded request is busy.
        return Observable.error(new LocalException(LocalException.Type.CANCEL));
      }
      LoginUtils.logNickname(data.nickName);
      return Observable.just(true);
    });
  }

  @Override
  public void bind(PageCallback<ProfileData> pageCallback,
                   ProfileData data,
                   boolean withView) {
    this.data = data;
    if (withView) {
      // getView() runs before the bound fields are touched.
      getView();
      if (data != null) {
        nameInput.setText(data.nickName);
        // Puts the cursor at the end of the restored name.
        nameInput.setSelection(nameInput.getText().length());
      }
      nameInput.requestFocus();
      // Asks KeyboardUtils to show the keyboard for the field, passing 500.
      KeyboardUtils.showInput(nameInput.getContext(), nameInput, 500);
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new ProfileNameInputPageBinder((ProfileNameInputPage) target, source);
  }
}
