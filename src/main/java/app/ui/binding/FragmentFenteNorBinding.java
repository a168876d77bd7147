/*
 * Wraps the views of the fr_photo_control layout, whose root is a ScrollView, as typed final
 * fields: two AppCompatButtons, a plain View, two ImageViews, an appcompat Toolbar and three
 * TextViews. inflate builds that tree and passes its root to bind. bind resolves the nine children
 * by id in a fixed order and returns the binding only when every one is found; otherwise it throws
 * with the first missing id's name. The class is tied to fr_photo_control whatever its own name
 * says, so layout edits belong in that file.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FragmentFenteNorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnPhoto;

  @NonNull
  public final AppCompatButton btnSendPhoto;

  /**
   * Typed as plain View, so any widget may carry the divider id without breaking the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMetro;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottomInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentFenteNorBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnPhoto, @NonNull AppCompatButton btnSendPhoto,
      @NonNull View divider, @NonNull ImageView ivBack, @NonNull ImageView ivMetro,
      @NonNull Toolbar toolbar, @NonNull TextView tvBottomInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
    this.btnSendPhoto = btnSendPhoto;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivMetro = ivMetro;
    this.toolbar = toolbar;
    this.tvBottomInfo = tvBottomInfo;
    this.tvInfo = tvInfo;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFenteNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the ScrollView itself rather than parent; parent,
    // when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fr_photo_control, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFenteNorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Ids mix snake_case and camelCase, as btn_photo here against btnSendPhoto next, while the
      // fields are camelCase either way, so search by id when renaming in the layout.
      id = R.id.btn_photo;
      AppCompatButton btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSendPhoto;
      AppCompatButton btnSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPhoto == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMetro;
      ImageView ivMetro = ViewBindings.findChildViewById(rootView, id);
      if (ivMetro == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBottomInfo;
      TextView tvBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The ScrollView cast holds for roots from inflate; any other view passed directly to bind
      // throws ClassCastException here.
      return new FragmentFenteNorBinding((ScrollView) rootView, btnPhoto, btnSendPhoto,
          divider, ivBack, ivMetro, toolbar, tvBottomInfo, tvInfo, tvToolbarTitle);
    }
    // Turns the int id into its package:id/name form for the message; for example, a missing
    // toolbar reports package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
