/*
 * Gives typed access to the online profile form, a LinearLayout root. It holds two buttons, a back
 * ImageView, a ProgressBar, six TextInputLayouts, a passport photo RecyclerView, a ScrollView, a
 * citizenship Spinner, a Toolbar and five TextViews. inflate builds the tree and hands it to bind.
 * bind resolves nineteen required children in alphabetical id order and throws
 * NullPointerException for the first one absent, so a returned binding has every field set. The
 * object keeps no state besides these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputLayout;

public final class OnlineProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonFinish;

  @NonNull
  public final AppCompatButton buttonPhoto;

  @NonNull
  public final ImageView frOnlineProfileImageViewBack;

  @NonNull
  public final ProgressBar loadData;

  /**
   * This field is a TextInputLayout, like the five tl fields, not an edit field. Its entered text
   * is reached through getEditText on the layout.
   */
  @NonNull
  public final TextInputLayout passportNumberNotRussian;

  @NonNull
  public final RecyclerView passportPhotoRecycler;

  @NonNull
  public final TextView photoDescription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerCitizenship;

  @NonNull
  public final TextView textViewAdminComment;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextInputLayout tlComment;

  @NonNull
  public final TextInputLayout tlDate;

  @NonNull
  public final TextInputLayout tlFIO;

  @NonNull
  public final TextInputLayout tlNumber;

  @NonNull
  public final TextInputLayout tlSeries;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The parameters follow the field order, and bind passes them by position. When a view is added,
   * this list and the call in bind must stay aligned.
   */
  private OnlineProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonFinish, @NonNull AppCompatButton buttonPhoto,
      @NonNull ImageView frOnlineProfileImageViewBack, @NonNull ProgressBar loadData,
      @NonNull TextInputLayout passportNumberNotRussian,
      @NonNull RecyclerView passportPhotoRecycler, @NonNull TextView photoDescription,
      @NonNull ScrollView scrollView, @NonNull Spinner spinnerCitizenship,
      @NonNull TextView textViewAdminComment, @NonNull TextView textViewStatus,
      @NonNull TextInputLayout tlComment, @NonNull TextInputLayout tlDate,
      @NonNull TextInputLayout tlFIO, @NonNull TextInputLayout tlNumber,
      @NonNull TextInputLayout tlSeries, @NonNull Toolbar toolbar, @NonNull TextView tvPage,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.buttonPhoto = buttonPhoto;
    this.frOnlineProfileImageViewBack = frOnlineProfileImageViewBack;
    this.loadData = loadData;
    this.passportNumberNotRussian = passportNumberNotRussian;
    this.passportPhotoRecycler = passportPhotoRecycler;
    this.photoDescription = photoDescription;
    this.scrollView = scrollView;
    this.spinnerCitizenship = spinnerCitizenship;
    this.textViewAdminComment = textViewAdminComment;
    this.textViewStatus = textViewStatus;
    this.tlComment = tlComment;
    this.tlDate = tlDate;
    this.tlFIO = tlFIO;
    this.tlNumber = tlNumber;
    this.tlSeries = tlSeries;
    this.toolbar = toolbar;
    this.tvPage = tvPage;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_online_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineProfileBinding bind(@NonNull View rootView) {
    // Every lookup reassigns id before searching, so when a step breaks out, id still names that
    // step. The constructor is reached only if all nineteen lookups succeed.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.buttonFinish;
      AppCompatButton buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.buttonPhoto;
      AppCompatButton buttonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoto == null) {
        break missingId;
      }

      id = R.id.frOnlineProfileImageViewBack;
      ImageView frOnlineProfileImageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (frOnlineProfileImageViewBack == null) {
        break missingId;
      }

      id = R.id.loadData;
      ProgressBar loadData = ViewBindings.findChildViewById(rootView, id);
      if (loadData == null) {
        break missingId;
      }

      // Visibility has no bearing on this check. The view must exist in the tree, hidden or not,
      // or bind fails here.
      id = R.id.passportNumberNotRussian;
      TextInputLayout passportNumberNotRussian = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberNotRussian == null) {
        break missingId;
      }

      id = R.id.passportPhotoRecycler;
      RecyclerView passportPhotoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (passportPhotoRecycler == null) {
        break missingId;
      }

      id = R.id.photoDescription;
      TextView photoDescription = ViewBindings.findChildViewById(rootView, id);
      if (photoDescription == null) {
        break missingId;
      }

      // scrollView is found by id under the root, so it must be a descendant in the tree rather
      // than the root itself.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerCitizenship;
      Spinner spinnerCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCitizenship == null) {
        break missingId;
      }

      id = R.id.textViewAdminComment;
      TextView textViewAdminComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdminComment == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // The five tl lookups run as one block. If both tlDate and tlSeries are absent, the error
      // names tlDate, because it is checked first.
      id = R.id.tlComment;
      TextInputLayout tlComment = ViewBindings.findChildViewById(rootView, id);
      if (tlComment == null) {
        break missingId;
      }

      id = R.id.tlDate;
      TextInputLayout tlDate = ViewBindings.findChildViewById(rootView, id);
      if (tlDate == null) {
        break missingId;
      }

      id = R.id.tlFIO;
      TextInputLayout tlFIO = ViewBindings.findChildViewById(rootView, id);
      if (tlFIO == null) {
        break missingId;
      }

      id = R.id.tlNumber;
      TextInputLayout tlNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlNumber == null) {
        break missingId;
      }

      id = R.id.tlSeries;
      TextInputLayout tlSeries = ViewBindings.findChildViewById(rootView, id);
      if (tlSeries == null) {
        break missingId;
      }

      // R.id.toolbar is the same id the customer list binding looks up. Each binding searches only
      // under its own root, so the shared id does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A root of another type
      // throws ClassCastException here.
      return new OnlineProfileBinding((LinearLayout) rootView, buttonFinish, buttonPhoto,
          frOnlineProfileImageViewBack, loadData, passportNumberNotRussian, passportPhotoRecycler,
          photoDescription, scrollView, spinnerCitizenship, textViewAdminComment, textViewStatus,
          tlComment, tlDate, tlFIO, tlNumber, tlSeries, toolbar, tvPage, tvToolbarTitle);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
