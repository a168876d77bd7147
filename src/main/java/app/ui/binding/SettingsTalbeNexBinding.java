/*
 * Binds the fragment_settings_talbenex layout to typed fields: a toolbar with a back image and a
 * title, two TextInputLayout wrappers with their TextInputEditText fields, a save button, a
 * progress bar and a ConstraintLayout Group. inflate creates the tree and always finishes in bind.
 * bind checks ten IDs in a fixed order and constructs the object only when all are found;
 * otherwise it throws a NullPointerException naming the first absent ID. The root must be a
 * LinearLayout, as the final cast requires.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the views of fragment_settings_talbenex; every field is non-null
 * once bind returns.
 */
public final class SettingsTalbeNexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonSave;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, so it is looked up by ID like the
   * other children. It draws nothing, but it applies its visibility to the views it references.
   */
  @NonNull
  public final Group buttonsInput;

  /**
   * The edit text is bound separately from its tl_bik wrapper, so the text and the wrapper's hint
   * or error are reached through different fields.
   */
  @NonNull
  public final TextInputEditText etBik;

  @NonNull
  public final TextInputEditText etCheckingAcc;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tlBik;

  @NonNull
  public final TextInputLayout tlCheckingAccount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * etBik and etCheckingAcc share a type, as do tlBik and tlCheckingAccount, so swapping either
   * pair in the call from bind still compiles. The argument order must match these parameters.
   */
  private SettingsTalbeNexBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonSave, @NonNull Group buttonsInput,
      @NonNull TextInputEditText etBik, @NonNull TextInputEditText etCheckingAcc,
      @NonNull ImageView imageViewBack, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tlBik, @NonNull TextInputLayout tlCheckingAccount,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonsInput = buttonsInput;
    this.etBik = etBik;
    this.etCheckingAcc = etCheckingAcc;
    this.imageViewBack = imageViewBack;
    this.progressBar = progressBar;
    this.tlBik = tlBik;
    this.tlCheckingAccount = tlCheckingAccount;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTalbeNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. When attachToParent is true it must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_settings_talbenex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTalbeNexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first failure. If both etBik and toolbar were missing, etBik would be
      // reported because it is checked earlier, and the remaining lookups would never run.
      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonsInput;
      Group buttonsInput = ViewBindings.findChildViewById(rootView, id);
      if (buttonsInput == null) {
        break missingId;
      }

      id = R.id.etBik;
      TextInputEditText etBik = ViewBindings.findChildViewById(rootView, id);
      if (etBik == null) {
        break missingId;
      }

      id = R.id.etCheckingAcc;
      TextInputEditText etCheckingAcc = ViewBindings.findChildViewById(rootView, id);
      if (etCheckingAcc == null) {
        break missingId;
      }

      // findChildViewById searches only beneath this rootView, so reusing IDs such as
      // imageView_back and toolbar in other layouts does not affect this lookup.
      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tl_bik;
      TextInputLayout tlBik = ViewBindings.findChildViewById(rootView, id);
      if (tlBik == null) {
        break missingId;
      }

      id = R.id.tl_checking_account;
      TextInputLayout tlCheckingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tlCheckingAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The LinearLayout cast can still throw
      // ClassCastException if the layout's root type differs.
      return new SettingsTalbeNexBinding((LinearLayout) rootView, buttonSave, buttonsInput,
          etBik, etCheckingAcc, imageViewBack, progressBar, tlBik, tlCheckingAccount, toolbar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
