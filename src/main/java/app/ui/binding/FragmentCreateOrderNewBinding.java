/*
 * Gives typed access to every required view in the fr_create_order_new layout, so the fragment
 * never has to call findViewById itself. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each child by id in a fixed order and, only when all are
 * found, passes them to the private constructor, which stores them in public final fields. The
 * instance holds no other state, so its fields stay tied to one inflated tree and each new
 * inflation needs a new binding. A missing id stops binding with an exception that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout's type.
 */
public final class FragmentCreateOrderNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton addAddressButton;

  public final TextView addCardButton;

  /**
   * A TextInputLayout, not the edit field itself; the entered text is read through its
   * getEditText(), which returns null when the layout has no edit text child.
   */
  public final TextInputLayout additionalPaymentField;

  public final RecyclerView addressList;

  /**
   * Fields of type Group, such as this one, reference other views by id inside the
   * ConstraintLayout, and changing a group's visibility changes every view it references at once.
   */
  public final Group addressesBlock;

  public final MaterialButton applyPromoCodeButton;

  public final ImageView backIcon;

  public final Group bankCardBlock;

  public final TextView bankCardHint;

  public final RecyclerView bankCardList;

  public final RecyclerView basicServiceList;

  public final View bottomSheetBackground;

  /**
   * A Guideline draws nothing; views constrained to it move when its position changes.
   */
  public final Guideline bottomSheetGuideline;

  public final Group cashReturnBlock;

  public final TextInputLayout cashReturnDestinationField;

  public final View cashReturnDivider;

  public final RecyclerView cashReturnMethodList;

  public final TextView cashReturnTitle;

  public final TextInputLayout companyNameField;

  public final RecyclerView deliveryMethodList;

  public final ProgressBar deliveryMethodLoading;

  public final TextView deliveryMethodTitle;

  public final View dividerToolbar;

  public final ImageView expandOptionalInfoIcon;

  public final ImageView expandOptionalListIcon;

  public final ImageView highDemand;

  public final TextInputLayout innerOrderNumberField;

  public final Group mainBlock;

  public final NestedScrollView nestedScrollView;

  public final Group optionalInfoBlock;

  public final TextView optionalInfoTitle;

  public final TextView optionalServiceListTitle;

  public final MaterialButton orderButton;

  public final View orderDivider;

  public final RecyclerView otherServiceList;

  public final Group paymentBlock;

  public final View paymentDivider;

  public final RecyclerView paymentOptionList;

  public final TextView paymentTitle;

  public final TextView price;

  public final Group priceDetailsBlock;

  public final ImageView priceDetailsIcon;

  public final RecyclerView priceDetailsList;

  public final FrameLayout priceDetailsSheet;

  public final TextView priceListEmptyLabel;

  public final ProgressBar priceProgressBar;

  /**
   * Unlike the Group fields ending in Block, this is a LinearLayout container, so it takes up its
   * own space in the layout and its visibility applies to its own children rather than to
   * referenced ids.
   */
  public final LinearLayout promoCodeBlock;

  public final TextInputLayout promoCodeField;

  public final MaterialButton saveOrderButton;

  public final Group servicesBlock;

  public final View servicesDivider;

  public final TextView servicesTitle;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  /**
   * Filled from the layout id named view, not from an id named viewContent, so a rename on either
   * side must keep that link in bind.
   */
  public final View viewContent;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   * The parameter order must match the call at the end of bind exactly, because many parameters
   * share a type and a swap would still compile.
   */
  private FragmentCreateOrderNewBinding(ConstraintLayout rootView,
      MaterialButton addAddressButton, TextView addCardButton,
      TextInputLayout additionalPaymentField, RecyclerView addressList,
      Group addressesBlock, MaterialButton applyPromoCodeButton,
      ImageView backIcon, Group bankCardBlock, TextView bankCardHint,
      RecyclerView bankCardList, RecyclerView basicServiceList,
      View bottomSheetBackground, Guideline bottomSheetGuideline,
      Group cashReturnBlock, TextInputLayout cashReturnDestinationField,
      View cashReturnDivider, RecyclerView cashReturnMethodList,
      TextView cashReturnTitle, TextInputLayout companyNameField,
      RecyclerView deliveryMethodList, ProgressBar deliveryMethodLoading,
      TextView deliveryMethodTitle, View dividerToolbar,
      ImageView expandOptionalInfoIcon, ImageView expandOptionalListIcon,
      ImageView highDemand, TextInputLayout innerOrderNumberField,
      Group mainBlock, NestedScrollView nestedScrollView,
      Group optionalInfoBlock, TextView optionalInfoTitle,
      TextView optionalServiceListTitle, MaterialButton orderButton,
      View orderDivider, RecyclerView otherServiceList,
      Group paymentBlock, View paymentDivider,
      RecyclerView paymentOptionList, TextView paymentTitle,
      TextView price, Group priceDetailsBlock,
      ImageView priceDetailsIcon, RecyclerView priceDetailsList,
      FrameLayout priceDetailsSheet, TextView priceListEmptyLabel,
      ProgressBar priceProgressBar, LinearLayout promoCodeBlock,
      TextInputLayout promoCodeField, MaterialButton saveOrderButton,
      Group servicesBlock, View servicesDivider, TextView servicesTitle,
      Toolbar toolbar, TextView toolbarTitle, View viewContent) {
    // Plain field copies; the constructor does no lookup or checking of its own.
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addCardButton = addCardButton;
    this.additionalPaymentField = additionalPaymentField;
    this.addressList = addressList;
    this.addressesBlock = addressesBlock;
    this.applyPromoCodeButton = applyPromoCodeButton;
    this.backIcon = backIcon;
    this.bankCardBlock = bankCardBlock;
    this.bankCardHint = bankCardHint;
    this.bankCardList = bankCardList;
    this.basicServiceList = basicServiceList;
    this.bottomSheetBackground = bottomSheetBackground;
    this.bottomSheetGuideline = bottomSheetGuideline;
    this.cashReturnBlock = cashReturnBlock;
    this.cashReturnDestinationField = cashReturnDestinationField;
    this.cashReturnDivider = cashReturnDivider;
    this.cashReturnMethodList = cashReturnMethodList;
    this.cashReturnTitle = cashReturnTitle;
    this.companyNameField = companyNameField;
    this.deliveryMethodList = deliveryMethodList;
    this.deliveryMethodLoading = deliveryMethodLoading;
    this.deliveryMethodTitle = deliveryMethodTitle;
    this.dividerToolbar = dividerToolbar;
    this.expandOptionalInfoIcon = expandOptionalInfoIcon;
    this.expandOptionalListIcon = expandOptionalListIcon;
    this.highDemand = highDemand;
    this.innerOrderNumberField = innerOrderNumberField;
    this.mainBlock = mainBlock;
    this.nestedScrollView = nestedScrollView;
    this.optionalInfoBlock = optionalInfoBlock;
    this.optionalInfoTitle = optionalInfoTitle;
    this.optionalServiceListTitle = optionalServiceListTitle;
    this.orderButton = orderButton;
    this.orderDivider = orderDivider;
    this.otherServiceList = otherServiceList;
    this.paymentBlock = paymentBlock;
    this.paymentDivider = paymentDivider;
    this.paymentOptionList = paymentOptionList;
    this.paymentTitle = paymentTitle;
    this.price = price;
    this.priceDetailsBlock = priceDetailsBlock;
    this.priceDetailsIcon = priceDetailsIcon;
    this.priceDetailsList = priceDetailsList;
    this.priceDetailsSheet = priceDetailsSheet;
    this.priceListEmptyLabel = priceListEmptyLabel;
    this.priceProgressBar = priceProgressBar;
    this.promoCodeBlock = promoCodeBlock;
    this.promoCodeField = promoCodeField;
    this.saveOrderButton = saveOrderButton;
    this.servicesBlock = servicesBlock;
    this.servicesDivider = servicesDivider;
    this.servicesTitle = servicesTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewContent = viewContent;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than View so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because the true branch calls parent.addView and would throw a NullPointerException.
   */
  public static FragmentCreateOrderNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, while a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fr_create_order_new, parent, false);
    // Attaching by hand afterwards has the same effect as inflating with attach set to true, but
    // root still refers to the inflated view that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view by id beneath rootView and builds the binding. rootView must be a
   * ConstraintLayout that contains every id listed here.
   */
  public static FragmentCreateOrderNewBinding bind(View rootView) {
    // Holds the id being looked up, so the code after the labeled block can report which one was
    // missing; each lookup sets it before searching.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path below, and its only
    // normal exit is the return inside, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // Lookups run in the order written and stop at the first null. For example, if both
      // addCardButton and price are absent, the error names addCardButton, because it is checked
      // first.
      id = R.id.addAddressButton;
      MaterialButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
      // Each view here is treated as required; no field is left null for views that appear in only
      // some layout variants.
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.addCardButton;
      TextView addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.additionalPaymentField;
      TextInputLayout additionalPaymentField = ViewBindings.findChildViewById(rootView, id);
      if (additionalPaymentField == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.addressesBlock;
      Group addressesBlock = ViewBindings.findChildViewById(rootView, id);
      if (addressesBlock == null) {
        break missingId;
      }

      id = R.id.applyPromoCodeButton;
      MaterialButton applyPromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCodeButton == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bankCardBlock;
      Group bankCardBlock = ViewBindings.findChildViewById(rootView, id);
      if (bankCardBlock == null) {
        break missingId;
      }

      id = R.id.bankCardHint;
      TextView bankCardHint = ViewBindings.findChildViewById(rootView, id);
      if (bankCardHint == null) {
        break missingId;
      }

      id = R.id.bankCardList;
      RecyclerView bankCardList = ViewBindings.findChildViewById(rootView, id);
      if (bankCardList == null) {
        break missingId;
      }

      id = R.id.basicServiceList;
      RecyclerView basicServiceList = ViewBindings.findChildViewById(rootView, id);
      if (basicServiceList == null) {
        break missingId;
      }

      id = R.id.bottomSheetBackground;
      View bottomSheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBackground == null) {
        break missingId;
      }

      id = R.id.bottomSheetGuideline;
      Guideline bottomSheetGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGuideline == null) {
        break missingId;
      }

      id = R.id.cashReturnBlock;
      Group cashReturnBlock = ViewBindings.findChildViewById(rootView, id);
      if (cashReturnBlock == null) {
        break missingId;
      }

      id = R.id.cashReturnDestinationField;
      TextInputLayout cashReturnDestinationField = ViewBindings.findChildViewById(rootView, id);
      if (cashReturnDestinationField == null) {
        break missingId;
      }

      id = R.id.cashReturnDivider;
      View cashReturnDivider = ViewBindings.findChildViewById(rootView, id);
      if (cashReturnDivider == null) {
        break missingId;
      }

      id = R.id.cashReturnMethodList;
      RecyclerView cashReturnMethodList = ViewBindings.findChildViewById(rootView, id);
      if (cashReturnMethodList == null) {
        break missingId;
      }

      id = R.id.cashReturnTitle;
      TextView cashReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashReturnTitle == null) {
        break missingId;
      }

      id = R.id.companyNameField;
      TextInputLayout companyNameField = ViewBindings.findChildViewById(rootView, id);
      if (companyNameField == null) {
        break missingId;
      }

      id = R.id.deliveryMethodList;
      RecyclerView deliveryMethodList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodList == null) {
        break missingId;
      }

      id = R.id.deliveryMethodLoading;
      ProgressBar deliveryMethodLoading = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodLoading == null) {
        break missingId;
      }

      id = R.id.deliveryMethodTitle;
      TextView deliveryMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodTitle == null) {
        break missingId;
      }

      id = R.id.dividerToolbar;
      View dividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.expandOptionalInfoIcon;
      ImageView expandOptionalInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandOptionalInfoIcon == null) {
        break missingId;
      }

      id = R.id.expandOptionalListIcon;
      ImageView expandOptionalListIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandOptionalListIcon == null) {
        break missingId;
      }

      id = R.id.highDemand;
      ImageView highDemand = ViewBindings.findChildViewById(rootView, id);
      if (highDemand == null) {
        break missingId;
      }

      id = R.id.innerOrderNumberField;
      TextInputLayout innerOrderNumberField = ViewBindings.findChildViewById(rootView, id);
      if (innerOrderNumberField == null) {
        break missingId;
      }

      id = R.id.mainBlock;
      Group mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      // Found like any other child; views placed inside this scroll view are still located,
      // because the search reaches any depth below rootView.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.optionalInfoBlock;
      Group optionalInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (optionalInfoBlock == null) {
        break missingId;
      }

      id = R.id.optionalInfoTitle;
      TextView optionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionalInfoTitle == null) {
        break missingId;
      }

      id = R.id.optionalServiceListTitle;
      TextView optionalServiceListTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionalServiceListTitle == null) {
        break missingId;
      }

      id = R.id.orderButton;
      MaterialButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.orderDivider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.otherServiceList;
      RecyclerView otherServiceList = ViewBindings.findChildViewById(rootView, id);
      if (otherServiceList == null) {
        break missingId;
      }

      id = R.id.paymentBlock;
      Group paymentBlock = ViewBindings.findChildViewById(rootView, id);
      if (paymentBlock == null) {
        break missingId;
      }

      id = R.id.paymentDivider;
      View paymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentDivider == null) {
        break missingId;
      }

      id = R.id.paymentOptionList;
      RecyclerView paymentOptionList = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionList == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDetailsBlock;
      Group priceDetailsBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsBlock == null) {
        break missingId;
      }

      id = R.id.priceDetailsIcon;
      ImageView priceDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsIcon == null) {
        break missingId;
      }

      id = R.id.priceDetailsList;
      RecyclerView priceDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsList == null) {
        break missingId;
      }

      id = R.id.priceDetailsSheet;
      FrameLayout priceDetailsSheet = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsSheet == null) {
        break missingId;
      }

      id = R.id.priceListEmptyLabel;
      TextView priceListEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceListEmptyLabel == null) {
        break missingId;
      }

      id = R.id.priceProgressBar;
      ProgressBar priceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (priceProgressBar == null) {
        break missingId;
      }

      id = R.id.promoCodeBlock;
      LinearLayout promoCodeBlock = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeBlock == null) {
        break missingId;
      }

      id = R.id.promoCodeField;
      TextInputLayout promoCodeField = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeField == null) {
        break missingId;
      }

      id = R.id.saveOrderButton;
      MaterialButton saveOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (saveOrderButton == null) {
        break missingId;
      }

      id = R.id.servicesBlock;
      Group servicesBlock = ViewBindings.findChildViewById(rootView, id);
      if (servicesBlock == null) {
        break missingId;
      }

      id = R.id.servicesDivider;
      View servicesDivider = ViewBindings.findChildViewById(rootView, id);
      if (servicesDivider == null) {
        break missingId;
      }

      id = R.id.servicesTitle;
      TextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The only lookup whose layout id (view) differs from the local and field name
      // (viewContent).
      id = R.id.view;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast happens here, so a
      // wrong root type is reported only after all children were found.
      return new FragmentCreateOrderNewBinding((ConstraintLayout) rootView, addAddressButton,
          addCardButton, additionalPaymentField, addressList, addressesBlock,
          applyPromoCodeButton, backIcon, bankCardBlock, bankCardHint, bankCardList,
          basicServiceList, bottomSheetBackground, bottomSheetGuideline, cashReturnBlock,
          cashReturnDestinationField, cashReturnDivider, cashReturnMethodList, cashReturnTitle,
          companyNameField, deliveryMethodList, deliveryMethodLoading, deliveryMethodTitle,
          dividerToolbar, expandOptionalInfoIcon, expandOptionalListIcon, highDemand,
          innerOrderNumberField, mainBlock, nestedScrollView, optionalInfoBlock,
          optionalInfoTitle, optionalServiceListTitle, orderButton, orderDivider,
          otherServiceList, paymentBlock, paymentDivider, paymentOptionList, paymentTitle, price,
          priceDetailsBlock, priceDetailsIcon, priceDetailsList, priceDetailsSheet,
          priceListEmptyLabel, priceProgressBar, promoCodeBlock, promoCodeField, saveOrderButton,
          servicesBlock, servicesDivider, servicesTitle, toolbar, toolbarTitle, viewContent);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
