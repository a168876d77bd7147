/*
 * Gives the guest order form typed access to 37 views below its ConstraintLayout root. Either
 * inflate overload builds the layout and passes the root to bind, and bind may also be called on a
 * tree inflated elsewhere. bind looks the views up one by one in a fixed order and builds an
 * instance only if every lookup succeeds, so no constructed binding holds a null field. The class
 * sets no listeners, adapters, text or visibility; it only stores the references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handle on the id'd views of order_creation_without_registration, the guest's order form.
 */
public final class OrderCreationWithoutRegistrationBinding implements ViewBinding {
  /**
   * The tree's root, reached only through getRoot. bind takes it by a cast, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * addressList is one of eight RecyclerView fields. The binding sets no adapter or layout manager
   * on any of them.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final MaterialButton addAddressButton;

  @NonNull
  public final TextView deliveryMethodPlaceholder;

  @NonNull
  public final RecyclerView deliveryMethodList;

  @NonNull
  public final RecyclerView importantServiceList;

  @NonNull
  public final TextView secondaryServicesHeader;

  @NonNull
  public final ImageView secondaryServicesArrow;

  @NonNull
  public final RecyclerView secondaryServiceList;

  @NonNull
  public final LinearLayout additionalInfoLayout;

  @NonNull
  public final TextView additionalInfoHeader;

  @NonNull
  public final ImageView additionalInfoArrow;

  /**
   * orderNumberInput and the other TextInputLayout fields hold the wrapper layout, not the
   * EditText inside it; the text itself is reached through the wrapper's getEditText.
   */
  @NonNull
  public final TextInputLayout orderNumberInput;

  @NonNull
  public final TextInputLayout companyNameInput;

  @NonNull
  public final TextInputLayout additionalPaymentInput;

  @NonNull
  public final LinearLayout cashReturnLayout;

  @NonNull
  public final RecyclerView cashReturnMethodList;

  @NonNull
  public final TextInputLayout cashReturnAccountInput;

  @NonNull
  public final RecyclerView paymentMethodList;

  @NonNull
  public final RecyclerView bankCardList;

  /**
   * addCardButton is typed as a TextView, not a button, so only TextView methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView addCardButton;

  @NonNull
  public final TextInputLayout promoCodeLayout;

  @NonNull
  public final MaterialButton applyPromoCodeButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView emptyPriceDetails;

  @NonNull
  public final ImageView priceDetailsArrow;

  @NonNull
  public final LinearLayout priceDetailsLayout;

  @NonNull
  public final RecyclerView priceDetailList;

  @NonNull
  public final TextView priceNotice;

  @NonNull
  public final LinearLayout totalPriceLayout;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Nothing in this class shows, hides or updates priceProgress or any other field.
   */
  @NonNull
  public final ProgressBar priceProgress;

  @NonNull
  public final MaterialButton confirmPhoneButton;

  @NonNull
  public final MaterialButton orderButton;

  /**
   * keyboardGuideline is a ConstraintLayout Guideline, a positioning helper that is not drawn. It
   * is still looked up like the others and must be present in the layout.
   */
  @NonNull
  public final Guideline keyboardGuideline;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. It only stores the references.
   */
  private OrderCreationWithoutRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView toolbarTitle, @NonNull NestedScrollView scrollView, @NonNull RecyclerView addressList, @NonNull MaterialButton addAddressButton, @NonNull TextView deliveryMethodPlaceholder, @NonNull RecyclerView deliveryMethodList, @NonNull RecyclerView importantServiceList, @NonNull TextView secondaryServicesHeader, @NonNull ImageView secondaryServicesArrow, @NonNull RecyclerView secondaryServiceList, @NonNull LinearLayout additionalInfoLayout, @NonNull TextView additionalInfoHeader, @NonNull ImageView additionalInfoArrow, @NonNull TextInputLayout orderNumberInput, @NonNull TextInputLayout companyNameInput, @NonNull TextInputLayout additionalPaymentInput, @NonNull LinearLayout cashReturnLayout, @NonNull RecyclerView cashReturnMethodList, @NonNull TextInputLayout cashReturnAccountInput, @NonNull RecyclerView paymentMethodList, @NonNull RecyclerView bankCardList, @NonNull TextView addCardButton, @NonNull TextInputLayout promoCodeLayout, @NonNull MaterialButton applyPromoCodeButton, @NonNull LinearLayout detailsLayout, @NonNull TextView emptyPriceDetails, @NonNull ImageView priceDetailsArrow, @NonNull LinearLayout priceDetailsLayout, @NonNull RecyclerView priceDetailList, @NonNull TextView priceNotice, @NonNull LinearLayout totalPriceLayout, @NonNull TextView totalPriceText, @NonNull ProgressBar priceProgress, @NonNull MaterialButton confirmPhoneButton, @NonNull MaterialButton orderButton, @NonNull Guideline keyboardGuideline) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
    this.scrollView = scrollView;
    this.addressList = addressList;
    this.addAddressButton = addAddressButton;
    this.deliveryMethodPlaceholder = deliveryMethodPlaceholder;
    this.deliveryMethodList = deliveryMethodList;
    this.importantServiceList = importantServiceList;
    this.secondaryServicesHeader = secondaryServicesHeader;
    this.secondaryServicesArrow = secondaryServicesArrow;
    this.secondaryServiceList = secondaryServiceList;
    this.additionalInfoLayout = additionalInfoLayout;
    this.additionalInfoHeader = additionalInfoHeader;
    this.additionalInfoArrow = additionalInfoArrow;
    this.orderNumberInput = orderNumberInput;
    this.companyNameInput = companyNameInput;
    this.additionalPaymentInput = additionalPaymentInput;
    this.cashReturnLayout = cashReturnLayout;
    this.cashReturnMethodList = cashReturnMethodList;
    this.cashReturnAccountInput = cashReturnAccountInput;
    this.paymentMethodList = paymentMethodList;
    this.bankCardList = bankCardList;
    this.addCardButton = addCardButton;
    this.promoCodeLayout = promoCodeLayout;
    this.applyPromoCodeButton = applyPromoCodeButton;
    this.detailsLayout = detailsLayout;
    this.emptyPriceDetails = emptyPriceDetails;
    this.priceDetailsArrow = priceDetailsArrow;
    this.priceDetailsLayout = priceDetailsLayout;
    this.priceDetailList = priceDetailList;
    this.priceNotice = priceNotice;
    this.totalPriceLayout = totalPriceLayout;
    this.totalPriceText = totalPriceText;
    this.priceProgress = priceProgress;
    this.confirmPhoneButton = confirmPhoneButton;
    this.orderButton = orderButton;
    this.keyboardGuideline = keyboardGuideline;
  }

  /**
   * Declared to return ConstraintLayout rather than View through a covariant override of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root gets no layout params from a parent, and
   * the caller decides where to attach it.
   */
  @NonNull
  public static OrderCreationWithoutRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreationWithoutRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the new root instead of parent. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.order_creation_without_registration, parent, false);
    // The manual addView means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreationWithoutRegistrationBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the view that was not found.
    int id;
    // The labeled block lets any failed lookup skip the return and jump to the error path with one
    // break.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this id but a different class fails
      // with ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Each search starts at rootView wherever the target sits, so views nested inside scrollView
      // or any other group are still found by id.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.addAddressButton;
      MaterialButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.deliveryMethodPlaceholder;
      TextView deliveryMethodPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodPlaceholder == null) {
        break missingId;
      }

      id = R.id.deliveryMethodList;
      RecyclerView deliveryMethodList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodList == null) {
        break missingId;
      }

      id = R.id.importantServiceList;
      RecyclerView importantServiceList = ViewBindings.findChildViewById(rootView, id);
      if (importantServiceList == null) {
        break missingId;
      }

      id = R.id.secondaryServicesHeader;
      TextView secondaryServicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryServicesHeader == null) {
        break missingId;
      }

      id = R.id.secondaryServicesArrow;
      ImageView secondaryServicesArrow = ViewBindings.findChildViewById(rootView, id);
      if (secondaryServicesArrow == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first miss. If both secondaryServiceList
      // and orderButton were absent, only secondaryServiceList would be reported.
      id = R.id.secondaryServiceList;
      RecyclerView secondaryServiceList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryServiceList == null) {
        break missingId;
      }

      id = R.id.additionalInfoLayout;
      LinearLayout additionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.additionalInfoHeader;
      TextView additionalInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoHeader == null) {
        break missingId;
      }

      id = R.id.additionalInfoArrow;
      ImageView additionalInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoArrow == null) {
        break missingId;
      }

      id = R.id.orderNumberInput;
      TextInputLayout orderNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberInput == null) {
        break missingId;
      }

      id = R.id.companyNameInput;
      TextInputLayout companyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInput == null) {
        break missingId;
      }

      id = R.id.additionalPaymentInput;
      TextInputLayout additionalPaymentInput = ViewBindings.findChildViewById(rootView, id);
      if (additionalPaymentInput == null) {
        break missingId;
      }

      id = R.id.cashReturnLayout;
      LinearLayout cashReturnLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashReturnLayout == null) {
        break missingId;
      }

      id = R.id.cashReturnMethodList;
      RecyclerView cashReturnMethodList = ViewBindings.findChildViewById(rootView, id);
      if (cashReturnMethodList == null) {
        break missingId;
      }

      id = R.id.cashReturnAccountInput;
      TextInputLayout cashReturnAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (cashReturnAccountInput == null) {
        break missingId;
      }

      id = R.id.paymentMethodList;
      RecyclerView paymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodList == null) {
        break missingId;
      }

      id = R.id.bankCardList;
      RecyclerView bankCardList = ViewBindings.findChildViewById(rootView, id);
      if (bankCardList == null) {
        break missingId;
      }

      id = R.id.addCardButton;
      TextView addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      TextInputLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.applyPromoCodeButton;
      MaterialButton applyPromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCodeButton == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.emptyPriceDetails;
      TextView emptyPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (emptyPriceDetails == null) {
        break missingId;
      }

      id = R.id.priceDetailsArrow;
      ImageView priceDetailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsArrow == null) {
        break missingId;
      }

      id = R.id.priceDetailsLayout;
      LinearLayout priceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.priceDetailList;
      RecyclerView priceDetailList = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailList == null) {
        break missingId;
      }

      id = R.id.priceNotice;
      TextView priceNotice = ViewBindings.findChildViewById(rootView, id);
      if (priceNotice == null) {
        break missingId;
      }

      id = R.id.totalPriceLayout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.priceProgress;
      ProgressBar priceProgress = ViewBindings.findChildViewById(rootView, id);
      if (priceProgress == null) {
        break missingId;
      }

      id = R.id.confirmPhoneButton;
      MaterialButton confirmPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneButton == null) {
        break missingId;
      }

      id = R.id.orderButton;
      MaterialButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      // keyboardGuideline is the last of the 37 lookups. Passing it means every id in the form was
      // found.
      id = R.id.keyboardGuideline;
      Guideline keyboardGuideline = ViewBindings.findChildViewById(rootView, id);
      if (keyboardGuideline == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The root cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new OrderCreationWithoutRegistrationBinding((ConstraintLayout) rootView, backButton, toolbarTitle, scrollView, addressList, addAddressButton, deliveryMethodPlaceholder, deliveryMethodList, importantServiceList, secondaryServicesHeader, secondaryServicesArrow, secondaryServiceList, additionalInfoLayout, additionalInfoHeader, additionalInfoArrow, orderNumberInput, companyNameInput, additionalPaymentInput, cashReturnLayout, cashReturnMethodList, cashReturnAccountInput, paymentMethodList, bankCardList, addCardButton, promoCodeLayout, applyPromoCodeButton, detailsLayout, emptyPriceDetails, priceDetailsArrow, priceDetailsLayout, priceDetailList, priceNotice, totalPriceLayout, totalPriceText, priceProgress, confirmPhoneButton, orderButton, keyboardGuideline);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view instead of a bare number. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any instance is built, so no partly bound object escapes bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
