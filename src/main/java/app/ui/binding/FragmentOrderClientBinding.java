/*
 * Binds fragment_order_client, a LinearLayout-rooted screen, into one object that exposes
 * thirty-two typed child views. Among them are a Toolbar, a CustomSwipeRefreshLayout, a
 * NestedScrollView, two RecyclerViews, a MapView, two CardViews, a Group and many image and text
 * views. inflate builds the tree and passes it to bind, which looks each child up by id in field
 * order, stops at the first one that is absent and reports its resource name. The constructor is
 * private, so a caller can only ever hold a binding in which every field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.CustomSwipeRefreshLayout;
import com.app.peshkariki.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.mapkit.mapview.MapView;

public final class FragmentOrderClientBinding implements ViewBinding {
  /**
   * The top-level LinearLayout returned by getRoot(). It is a different object from rootLL, which
   * is a NestedScrollView found by id inside it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout buttonInfo;

  /**
   * A ConstraintLayout Group keeps references to other views by id rather than holding children.
   * Changing its visibility applies to those referenced views.
   */
  @NonNull
  public final Group courierInfo;

  @NonNull
  public final ImageView editRepeatOrder;

  @NonNull
  public final ImageView frOrderClientImageViewBack;

  @NonNull
  public final ImageView imageTrans;

  @NonNull
  public final ImageView imageViewSetting;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llCancel;

  /**
   * Typed as ConstraintLayout, unlike llCancel, llEdit and llMap, which are LinearLayouts;
   * layout-param or cast code must use the ConstraintLayout type for this one.
   */
  @NonNull
  public final ConstraintLayout llChangeStatus;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llMap;

  /**
   * Only the reference is stored; this class makes no calls on the map view itself.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final CardView orderCourier;

  @NonNull
  public final CardView paymentDetails;

  @NonNull
  public final TextView paymentDetailsText;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final NestedScrollView rootLL;

  /**
   * Found by id as a descendant, unlike bindings whose root is itself the refresh layout. The
   * typed lookup means the element with this id must be a CustomSwipeRefreshLayout or a subclass
   * of it.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewGruz;

  @NonNull
  public final TextView textViewHeadOrder;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentOrderClientBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout buttonInfo, @NonNull Group courierInfo,
      @NonNull ImageView editRepeatOrder, @NonNull ImageView frOrderClientImageViewBack,
      @NonNull ImageView imageTrans, @NonNull ImageView imageViewSetting,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivCancel, @NonNull ImageView ivPhone,
      @NonNull ImageView ivWhatsapp, @NonNull LinearLayout llCancel,
      @NonNull ConstraintLayout llChangeStatus, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llMap, @NonNull MapView mapview, @NonNull CardView orderCourier,
      @NonNull CardView paymentDetails, @NonNull TextView paymentDetailsText,
      @NonNull RecyclerView recyclerViewOrder, @NonNull RecyclerView recyclerViewPhotos,
      @NonNull NestedScrollView rootLL,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewGruz,
      @NonNull TextView textViewHeadOrder, @NonNull TextView textViewName,
      @NonNull TextView textViewPhone, @NonNull TextView textViewRate, @NonNull Toolbar toolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvEdit, @NonNull TextView tvStatus,
      @NonNull TextView tvToolbarTitle) {
    // Plain assignment in parameter order. The constructor does no checks of its own and relies on
    // bind having rejected every null view.
    this.root = root;
    this.buttonInfo = buttonInfo;
    this.courierInfo = courierInfo;
    this.editRepeatOrder = editRepeatOrder;
    this.frOrderClientImageViewBack = frOrderClientImageViewBack;
    this.imageTrans = imageTrans;
    this.imageViewSetting = imageViewSetting;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.ivPhone = ivPhone;
    this.ivWhatsapp = ivWhatsapp;
    this.llCancel = llCancel;
    this.llChangeStatus = llChangeStatus;
    this.llEdit = llEdit;
    this.llMap = llMap;
    this.mapview = mapview;
    this.orderCourier = orderCourier;
    this.paymentDetails = paymentDetails;
    this.paymentDetailsText = paymentDetailsText;
    this.recyclerViewOrder = recyclerViewOrder;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.rootLL = rootLL;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewGruz = textViewGruz;
    this.textViewHeadOrder = textViewHeadOrder;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
    this.textViewRate = textViewRate;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvStatus = tvStatus;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOrderClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own LinearLayout comes back. The parent, if any,
    // only supplies layout params, and the attach branch below requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and when several views are missing the exception names only the
   * first. For example, if both ivPhone and toolbar are absent, the search stops at ivPhone and
   * never reaches toolbar.
   */
  @NonNull
  public static FragmentOrderClientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonInfo;
      // findChildViewById takes its return type from the assignment, so a view with this id but
      // another class throws ClassCastException here instead of yielding null.
      LinearLayout buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.courierInfo;
      // A Group is itself a View subclass, which is why it can be found by id like the others.
      Group courierInfo = ViewBindings.findChildViewById(rootView, id);
      if (courierInfo == null) {
        break missingId;
      }

      id = R.id.editRepeatOrder;
      ImageView editRepeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatOrder == null) {
        break missingId;
      }

      id = R.id.frOrderClientImageViewBack;
      ImageView frOrderClientImageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (frOrderClientImageViewBack == null) {
        break missingId;
      }

      id = R.id.imageTrans;
      ImageView imageTrans = ViewBindings.findChildViewById(rootView, id);
      if (imageTrans == null) {
        break missingId;
      }

      id = R.id.imageViewSetting;
      ImageView imageViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetting == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llChangeStatus;
      ConstraintLayout llChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llChangeStatus == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.orderCourier;
      CardView orderCourier = ViewBindings.findChildViewById(rootView, id);
      if (orderCourier == null) {
        break missingId;
      }

      id = R.id.paymentDetails;
      CardView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.paymentDetailsText;
      TextView paymentDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsText == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrder;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      id = R.id.recyclerViewPhotos;
      RecyclerView recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotos == null) {
        break missingId;
      }

      id = R.id.rootLL;
      // Searched for among the descendants of rootView. The search starts at the children, so it
      // never matches the LinearLayout root itself.
      NestedScrollView rootLL = ViewBindings.findChildViewById(rootView, id);
      if (rootLL == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // This declared type is stricter than a plain SwipeRefreshLayout; the layout must use the
      // custom class for this id.
      CustomSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewGruz;
      TextView textViewGruz = ViewBindings.findChildViewById(rootView, id);
      if (textViewGruz == null) {
        break missingId;
      }

      id = R.id.textViewHeadOrder;
      TextView textViewHeadOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadOrder == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Every local here is non-null because each lookup above either succeeded or broke out of
      // the block. The root cast assumes the layout's top element is a LinearLayout.
      return new FragmentOrderClientBinding((LinearLayout) rootView, buttonInfo, courierInfo,
          editRepeatOrder, frOrderClientImageViewBack, imageTrans, imageViewSetting, ivAvatar,
          ivCancel, ivPhone, ivWhatsapp, llCancel, llChangeStatus, llEdit, llMap, mapview,
          orderCourier, paymentDetails, paymentDetailsText, recyclerViewOrder, recyclerViewPhotos,
          rootLL, swipeRefreshLayout, textViewGruz, textViewHeadOrder, textViewName, textViewPhone,
          textViewRate, toolbar, tvCancel, tvEdit, tvStatus, tvToolbarTitle);
    }
    // Reached only through a break, so id still holds the last value assigned, which is exactly
    // the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when tvStatus is absent the message ends with its full resource name, such as
    // com.app.peshkariki:id/tvStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
