/*
 * Holds typed references to the views of the additional-services layout: a service list, an apply
 * button, a loading indicator, price and title texts, and a toolbar with a back image and a title.
 * inflate creates the tree from fragment_additional_services and passes it to bind, and bind can
 * also be used on a tree that already exists. Every one of the nine lookups must succeed before
 * the private constructor runs, so a returned binding never has a null field. A missing view
 * raises an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FragmentAdditionalServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView basicServiceList;

  @NonNull
  public final AppCompatButton buttonApply;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so it is found by id like the others
   * and must be present.
   */
  @NonNull
  public final Group groupSuccessServices;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView priceOrder;

  @NonNull
  public final TextView titleAdditionalServices;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentAdditionalServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView basicServiceList, @NonNull AppCompatButton buttonApply,
      @NonNull Group groupSuccessServices, @NonNull ImageView imageViewBack,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView priceOrder,
      @NonNull TextView titleAdditionalServices, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.basicServiceList = basicServiceList;
    this.buttonApply = buttonApply;
    this.groupSuccessServices = groupSuccessServices;
    this.imageViewBack = imageViewBack;
    this.loadingIndicator = loadingIndicator;
    this.priceOrder = priceOrder;
    this.titleAdditionalServices = titleAdditionalServices;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand only when asked. With
   * attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentAdditionalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_additional_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in the order basicServiceList through toolbar_title; the first absent one
   * stops the search and is the only one named in the error.
   */
  @NonNull
  public static FragmentAdditionalServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.basicServiceList;
      RecyclerView basicServiceList = ViewBindings.findChildViewById(rootView, id);
      if (basicServiceList == null) {
        break missingId;
      }

      id = R.id.buttonApply;
      AppCompatButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.groupSuccessServices;
      Group groupSuccessServices = ViewBindings.findChildViewById(rootView, id);
      if (groupSuccessServices == null) {
        break missingId;
      }

      // The id here is imageView_back while the field is imageViewBack; error messages use the id
      // spelling.
      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.priceOrder;
      TextView priceOrder = ViewBindings.findChildViewById(rootView, id);
      if (priceOrder == null) {
        break missingId;
      }

      id = R.id.titleAdditionalServices;
      TextView titleAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalServices == null) {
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

      // Casting to ConstraintLayout requires the layout's root element to be one; otherwise a
      // ClassCastException is raised here instead of the missing-view error.
      return new FragmentAdditionalServicesBinding((ConstraintLayout) rootView, basicServiceList,
          buttonApply, groupSuccessServices, imageViewBack, loadingIndicator, priceOrder,
          titleAdditionalServices, toolbar, toolbarTitle);
    }
    // Only reached by a break, with id still set to the failed lookup, for example R.id.toolbar if
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
