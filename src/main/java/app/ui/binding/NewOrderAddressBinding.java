/*
 * Binds the nineteen child views of a delivery-address entry form under a ConstraintLayout root.
 * The form has address, number, contact person, comment and money-operation input fields, a
 * date-time button, a shipment list with an add button, and two Group views that switch whole
 * blocks on and off. inflate builds the tree and passes its root to bind. bind checks every id in
 * a fixed order and either returns a complete binding or throws naming the first id it could not
 * find. Callers reach the views through the public final fields, which never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.app.peshkariki.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewOrderAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addShipmentButton;

  /**
   * A TextInputLayout wrapper; the text a user typed is reached through its getEditText(), and the
   * hint and error text are set on this wrapper.
   */
  @NonNull
  public final TextInputLayout addressField;

  /**
   * Typed only as View, so callers can use just the base View API, such as visibility and click
   * listeners, without a cast.
   */
  @NonNull
  public final View addressFieldLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextInputLayout commentField;

  @NonNull
  public final TextInputLayout contactPersonField;

  @NonNull
  public final Button dateTimeButton;

  @NonNull
  public final ImageView expandOptionalIcon;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout; one call shows or hides the money-operation block.
   */
  @NonNull
  public final Group monetaryOperationBlock;

  @NonNull
  public final SwitchMaterial monetaryOperationCheckbox;

  @NonNull
  public final TextInputLayout monetaryOperationField;

  @NonNull
  public final TextView monetaryOperationHint;

  @NonNull
  public final TextView monetaryOperationLabel;

  @NonNull
  public final TextInputLayout numberField;

  /**
   * Like monetaryOperationBlock, a Group whose visibility carries over to its referenced views, so
   * the optional block is toggled as one unit.
   */
  @NonNull
  public final Group optionalBlock;

  @NonNull
  public final TextView optionalTitle;

  /**
   * bind sets no adapter or layout manager on this list; the code using the binding has to supply
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView shipmentList;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance exists only after bind has found all eighteen children; the argument
   * order must match the field list exactly, since many arguments share a type and a swap would
   * still compile.
   */
  private NewOrderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addShipmentButton, @NonNull TextInputLayout addressField,
      @NonNull View addressFieldLayout, @NonNull ImageView closeIcon,
      @NonNull TextInputLayout commentField, @NonNull TextInputLayout contactPersonField,
      @NonNull Button dateTimeButton, @NonNull ImageView expandOptionalIcon,
      @NonNull Group monetaryOperationBlock, @NonNull SwitchMaterial monetaryOperationCheckbox,
      @NonNull TextInputLayout monetaryOperationField, @NonNull TextView monetaryOperationHint,
      @NonNull TextView monetaryOperationLabel, @NonNull TextInputLayout numberField,
      @NonNull Group optionalBlock, @NonNull TextView optionalTitle,
      @NonNull RecyclerView shipmentList, @NonNull TextView title) {
    this.rootView = rootView;
    this.addShipmentButton = addShipmentButton;
    this.addressField = addressField;
    this.addressFieldLayout = addressFieldLayout;
    this.closeIcon = closeIcon;
    this.commentField = commentField;
    this.contactPersonField = contactPersonField;
    this.dateTimeButton = dateTimeButton;
    this.expandOptionalIcon = expandOptionalIcon;
    this.monetaryOperationBlock = monetaryOperationBlock;
    this.monetaryOperationCheckbox = monetaryOperationCheckbox;
    this.monetaryOperationField = monetaryOperationField;
    this.monetaryOperationHint = monetaryOperationHint;
    this.monetaryOperationLabel = monetaryOperationLabel;
    this.numberField = numberField;
    this.optionalBlock = optionalBlock;
    this.optionalTitle = optionalTitle;
    this.shipmentList = shipmentList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, so bind searches the item
    // itself; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_new_order_delivery_address, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it dereferences parent, so attaching needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: id is assigned before each
    // search, so after a break it names exactly the view that was missing.
    missingId: {
      id = R.id.addShipmentButton;
      TextView addShipmentButton = ViewBindings.findChildViewById(rootView, id);
      if (addShipmentButton == null) {
        break missingId;
      }

      id = R.id.addressField;
      TextInputLayout addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.addressFieldLayout;
      View addressFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressFieldLayout == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.commentField;
      TextInputLayout commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.contactPersonField;
      TextInputLayout contactPersonField = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonField == null) {
        break missingId;
      }

      id = R.id.dateTimeButton;
      Button dateTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeButton == null) {
        break missingId;
      }

      id = R.id.expandOptionalIcon;
      ImageView expandOptionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandOptionalIcon == null) {
        break missingId;
      }

      // Group views carry ids like any other child, so they are found by the same search and are
      // required just as strictly.
      id = R.id.monetaryOperationBlock;
      Group monetaryOperationBlock = ViewBindings.findChildViewById(rootView, id);
      if (monetaryOperationBlock == null) {
        break missingId;
      }

      id = R.id.monetaryOperationCheckbox;
      SwitchMaterial monetaryOperationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (monetaryOperationCheckbox == null) {
        break missingId;
      }

      id = R.id.monetaryOperationField;
      TextInputLayout monetaryOperationField = ViewBindings.findChildViewById(rootView, id);
      if (monetaryOperationField == null) {
        break missingId;
      }

      id = R.id.monetaryOperationHint;
      TextView monetaryOperationHint = ViewBindings.findChildViewById(rootView, id);
      if (monetaryOperationHint == null) {
        break missingId;
      }

      id = R.id.monetaryOperationLabel;
      TextView monetaryOperationLabel = ViewBindings.findChildViewById(rootView, id);
      if (monetaryOperationLabel == null) {
        break missingId;
      }

      id = R.id.numberField;
      TextInputLayout numberField = ViewBindings.findChildViewById(rootView, id);
      if (numberField == null) {
        break missingId;
      }

      id = R.id.optionalBlock;
      Group optionalBlock = ViewBindings.findChildViewById(rootView, id);
      if (optionalBlock == null) {
        break missingId;
      }

      id = R.id.optionalTitle;
      TextView optionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionalTitle == null) {
        break missingId;
      }

      id = R.id.shipmentList;
      RecyclerView shipmentList = ViewBindings.findChildViewById(rootView, id);
      if (shipmentList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new NewOrderAddressBinding((ConstraintLayout) rootView, addShipmentButton,
          addressField, addressFieldLayout, closeIcon, commentField, contactPersonField,
          dateTimeButton, expandOptionalIcon, monetaryOperationBlock, monetaryOperationCheckbox,
          monetaryOperationField, monetaryOperationHint, monetaryOperationLabel, numberField,
          optionalBlock, optionalTitle, shipmentList, title);
    }
    // Example: if closeIcon is missing, the first three lookups succeed, the fourth breaks with id
    // equal to R.id.closeIcon, and the exception text ends with that id's resource name, such as
    // id/closeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
