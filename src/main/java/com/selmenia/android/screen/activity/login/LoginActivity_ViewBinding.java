/*
 * Connects LoginActivity to its layout views. The constructor looks up each view by id in the
 * given source, which defaults to the window's decor view, checks its type and stores it in the
 * activity's field. It then attaches a debounced click listener to the login button that calls
 * login(). unbind() detaches the fields and the listener so the activity no longer holds those
 * views.
 */
package com.selmenia.android.screen.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmenia.android.R;
import com.selmenia.android.views.BTextInputEditText;
import com.selmenia.android.views.BTextInputLayout;

/**
 * Binds LoginActivity's fields and its login button. unbind() releases them, and it can only be
 * called once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View buttonLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The lookups search under the decor view, so the activity's content view must already be set
    // for them to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error message.
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.text_input_layout_email, "field 'textInputLayoutEmail'", BTextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'editTextEmail'", BTextInputEditText.class);
    target.textInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.text_input_layout_password, "field 'textInputLayoutPassword'", BTextInputLayout.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'editTextPassword'", BTextInputEditText.class);
    target.checkBoxRememberMe = Utils.findRequiredViewAsType(source, R.id.check_box_remember_me, "field 'checkBoxRememberMe'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_login, "method 'login'");
    buttonLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call fail at the check above.
    this.target = null;

    target.textInputLayoutEmail = null;
    target.editTextEmail = null;
    target.textInputLayoutPassword = null;
    target.editTextPassword = null;
    target.checkBoxRememberMe = null;

    // The listener captures the activity, so it is removed to keep the button from holding a
    // reference to the activity.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
  }
}
