/*
 * Binds the views of the fr_self_employment_old layout, whose root is a ScrollView, to thirteen
 * public fields. These are a connect button, a content ConstraintLayout, a back image, two linear
 * layouts, a progress bar, a toolbar and six text views. inflate creates the tree and always
 * routes it through bind, so both entry points share the same checks. bind searches each ID in a
 * fixed order and builds the instance only after all thirteen are found; the first missing one
 * ends the search with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class TalbeNexOldBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton connectButton;

  /**
   * Found by the ID content rather than taken from the root. It must be a different view from the
   * root, since the root is cast to ScrollView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout loadCheckLayout;

  @NonNull
  public final LinearLayout newSelfSystemLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView separatorText;

  @NonNull
  public final TextView bottomTitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView topTitleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView loadCheckText;

  /**
   * Argument order matches the lookup order in bind. Because many parameters share the TextView
   * type, swapping two would still compile yet bind the wrong views.
   */
  private TalbeNexOldBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton connectButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView backImage, @NonNull LinearLayout loadCheckLayout,
      @NonNull LinearLayout newSelfSystemLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView separatorText, @NonNull TextView bottomTitleText, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView topTitleText, @NonNull TextView errorText,
      @NonNull TextView loadCheckText) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.contentLayout = contentLayout;
    this.backImage = backImage;
    this.loadCheckLayout = loadCheckLayout;
    this.newSelfSystemLayout = newSelfSystemLayout;
    this.progressBar = progressBar;
    this.separatorText = separatorText;
    this.bottomTitleText = bottomTitleText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topTitleText = topTitleText;
    this.errorText = errorText;
    this.loadCheckText = loadCheckText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TalbeNexOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fr_self_employment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalbeNexOldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Suppose buttonConnect, content and imageView_back are found but ll_load_check is not. id is
    // then left at ll_load_check when the break runs, and the nine later lookups are skipped.
    missingId: {
      id = R.id.buttonConnect;
      AppCompatButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_load_check;
      LinearLayout loadCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadCheckLayout == null) {
        break missingId;
      }

      id = R.id.llNewSelfSystem;
      LinearLayout newSelfSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (newSelfSystemLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      TextView bottomTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleText == null) {
        break missingId;
      }

      // toolbar and toolbar_title are looked up separately, so the title text view is held
      // directly rather than reached through the Toolbar.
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

      id = R.id.top_title;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_load_check;
      TextView loadCheckText = ViewBindings.findChildViewById(rootView, id);
      if (loadCheckText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all thirteen lookups succeed, so a layout with another
      // root type throws ClassCastException at this point.
      return new TalbeNexOldBinding((ScrollView) rootView, connectButton, contentLayout,
          backImage, loadCheckLayout, newSelfSystemLayout, progressBar, separatorText,
          bottomTitleText, toolbar, toolbarTitle, topTitleText, errorText, loadCheckText);
    }
    // The numeric ID is turned into its package:type/entry name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
