/*
 * Gives the code-entry dialog typed references to its input field and check button; they are built
 * either by inflate or by bind on an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

/**
 * Holds the views of dialog_autocomplete (the 3-digit code input and its check button).
 */
public final class DialogAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCheckCode;

  @NonNull
  public final EditText codeInput;

  private DialogAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonCheckCode, @NonNull EditText codeInput) {
    this.rootView = rootView;
    this.buttonCheckCode = buttonCheckCode;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a dialog with no parent yet. It inflates with a null parent and no attaching, so the root
   * gets no layout params from a parent.
   */
  @NonNull
  public static DialogAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true it is added afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonCheckCode;
      // The explicit cast adds nothing to the typed lookup. Either way, a view of another class
      // throws ClassCastException here instead of reaching the missing-id error.
      AppCompatButton buttonCheckCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckCode == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      return new DialogAutocompleteBinding((LinearLayout) rootView, buttonCheckCode, codeInput);
    }
    // id is left at the lookup that failed, so if only codeInput is missing the message names
    // codeInput, not buttonCheckCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
