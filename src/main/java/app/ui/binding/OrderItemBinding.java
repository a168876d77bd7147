/*
 * Binds the item_order_new layout to typed final fields, with a LinearLayout as root and nineteen
 * descendants. The descendants are three ImageViews, one CardView, four ConstraintLayouts, three
 * LinearLayouts, two RecyclerViews and six TextViews. inflate builds the layout and hands the root
 * to bind. bind resolves each descendant by id in a fixed order, calls the private constructor
 * only after all nineteen are found, and otherwise throws an exception naming the first id it
 * could not find. Once built, the binding's fields are fixed and non-null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final CardView cardView;

  /**
   * This field is a descendant found by R.id.cl_root and is separate from the binding's root. The
   * root is the LinearLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final ConstraintLayout orderCommentLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvWeight;

  /**
   * Receives only views that bind has checked for null. Being private, it cannot be called with
   * missing views from outside bind.
   */
  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMap,
      @NonNull CardView cardView, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clTop, @NonNull ImageView commentIcon,
      @NonNull ConstraintLayout commentLayout, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llBtns, @NonNull LinearLayout llMain, @NonNull LinearLayout llRv,
      @NonNull ConstraintLayout orderCommentLayout, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvIcons, @NonNull TextView tvBtn, @NonNull TextView tvComment,
      @NonNull TextView tvHeader, @NonNull TextView tvInfo, @NonNull TextView tvPayment,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.cardView = cardView;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.commentIcon = commentIcon;
    this.commentLayout = commentLayout;
    this.ivInfo = ivInfo;
    this.llBtns = llBtns;
    this.llMain = llMain;
    this.llRv = llRv;
    this.orderCommentLayout = orderCommentLayout;
    this.rv = rv;
    this.rvIcons = rvIcons;
    this.tvBtn = tvBtn;
    this.tvComment = tvComment;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
    this.tvPayment = tvPayment;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the item, while parent still provides layout
    // params. Attaching is done by addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each lookup must succeed before the next runs, and a successful run returns from inside the
    // block. If orderCommentLayout is absent, the ten lookups before it succeed, id is set to
    // R.id.orderCommentLayout, the null result breaks out, and the code after the block names that
    // id.
    missingId: {
      id = R.id.btn_map;
      ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.card_view;
      // findChildViewById is generic and takes CardView from this assignment. A view with this id
      // but another type therefore fails with ClassCastException instead of returning null.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_rv;
      LinearLayout llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      id = R.id.orderCommentLayout;
      ConstraintLayout orderCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. This line runs only after all
      // nineteen lookups have returned views.
      return new OrderItemBinding((LinearLayout) rootView, btnMap, cardView, clRoot, clTop,
          commentIcon, commentLayout, ivInfo, llBtns, llMain, llRv, orderCommentLayout, rv, rvIcons,
          tvBtn, tvComment, tvHeader, tvInfo, tvPayment, tvWeight);
    }
    // getResourceName converts the integer id to its package:type/entry name, so the message
    // identifies the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
