/*
 * Binds the bottom sheet for price search: a title, a list of prices, a cash input with its own
 * cancel and send buttons, and a fast-search button. inflate creates the layout and calls bind.
 * bind resolves all eight children before the private constructor runs, so the fields are set
 * together and no partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.app.peshkariki.R;

/**
 * Holds direct references to the views of R.layout.fragment_bottom_sheet_fast_search, and each one
 * is guaranteed non-null once built.
 */
public final class FragmentBottomSheetFastSearchBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so a root of another class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView rvPriceSearch;

  /**
   * This is the wrapping input layout, while textInput is the field inside it. Each is looked up
   * by its own id, so either can be used without going through the other.
   */
  @NonNull
  public final TextInputLayout cashInputField;

  @NonNull
  public final TextInputEditText textInput;

  /**
   * A LinearLayout inside the root, found by its own id. It is a separate view from rootView, even
   * though both have the same class.
   */
  @NonNull
  public final LinearLayout buttonsInput;

  @NonNull
  public final AppCompatButton buttonCancelInput;

  @NonNull
  public final AppCompatButton buttonSendInput;

  @NonNull
  public final AppCompatButton buttonFastSearch;

  private FragmentBottomSheetFastSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView rvPriceSearch, @NonNull TextInputLayout cashInputField, @NonNull TextInputEditText textInput, @NonNull LinearLayout buttonsInput, @NonNull AppCompatButton buttonCancelInput, @NonNull AppCompatButton buttonSendInput, @NonNull AppCompatButton buttonFastSearch) {
    this.rootView = rootView;
    this.title = title;
    this.rvPriceSearch = rvPriceSearch;
    this.cashInputField = cashInputField;
    this.textInput = textInput;
    this.buttonsInput = buttonsInput;
    this.buttonCancelInput = buttonCancelInput;
    this.buttonSendInput = buttonSendInput;
    this.buttonFastSearch = buttonFastSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetFastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the root is added to parent afterwards when
    // attachToParent is true. That case needs a non-null parent, and bind then gets the inflated
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_fast_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetFastSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before the lookup, so breaking out leaves id naming the first child
    // not found. The children after it are not looked up at all.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rvPriceSearch;
      RecyclerView rvPriceSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceSearch == null) {
        break missingId;
      }

      id = R.id.cashInputField;
      TextInputLayout cashInputField = ViewBindings.findChildViewById(rootView, id);
      if (cashInputField == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.buttonsInput;
      // The typed lookup casts to LinearLayout. A view of another class with this id throws
      // ClassCastException here rather than breaking out.
      LinearLayout buttonsInput = ViewBindings.findChildViewById(rootView, id);
      if (buttonsInput == null) {
        break missingId;
      }

      id = R.id.buttonCancelInput;
      AppCompatButton buttonCancelInput = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelInput == null) {
        break missingId;
      }

      id = R.id.buttonSendInput;
      AppCompatButton buttonSendInput = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendInput == null) {
        break missingId;
      }

      id = R.id.buttonFastSearch;
      AppCompatButton buttonFastSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonFastSearch == null) {
        break missingId;
      }

      return new FragmentBottomSheetFastSearchBinding((LinearLayout) rootView, title, rvPriceSearch, cashInputField, textInput, buttonsInput, buttonCancelInput, buttonSendInput, buttonFastSearch);
    }
    // Example: with the first five children found and buttonCancelInput absent, id is
    // R.id.buttonCancelInput and the message ends in its "package:id/buttonCancelInput" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
