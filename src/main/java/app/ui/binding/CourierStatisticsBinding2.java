/*
 * Binds a statistics screen whose root is a NestedScrollView and exposes seventeen of its
 * descendants as final fields. These are a ConstraintLayout, a GridLayout, a ProgressBar and
 * fourteen TextViews, among them four tv_income_* and four tv_numbers_orders_* views with the
 * suffixes day, week, month and all. inflate builds the fr_courier_statistics layout and forwards
 * its root to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only after all are found, so every field is non-null once a binding exists. Any
 * missing child stops construction with an exception that names that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class CourierStatisticsBinding2 implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. Its return type is narrowed to
   * NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final GridLayout gl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView referralTitle;

  @NonNull
  public final TextView statisticsTitle;

  @NonNull
  public final TextView tvCountBlackLists;

  @NonNull
  public final TextView tvCountFavorite;

  @NonNull
  public final TextView tvCountOrderLabel;

  @NonNull
  public final TextView tvIncomeAll;

  @NonNull
  public final TextView tvIncomeDay;

  @NonNull
  public final TextView tvIncomeMonth;

  @NonNull
  public final TextView tvIncomeWeek;

  @NonNull
  public final TextView tvLists;

  @NonNull
  public final TextView tvNumbersOrdersAll;

  @NonNull
  public final TextView tvNumbersOrdersDay;

  @NonNull
  public final TextView tvNumbersOrdersMonth;

  @NonNull
  public final TextView tvNumbersOrdersWeek;

  /**
   * Receives views that bind has already checked for null. Because the constructor is private,
   * bind is the only way to reach it, which keeps the all-non-null rule.
   */
  private CourierStatisticsBinding2(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clData, @NonNull GridLayout gl, @NonNull ProgressBar progressBar,
      @NonNull TextView referralTitle, @NonNull TextView statisticsTitle,
      @NonNull TextView tvCountBlackLists, @NonNull TextView tvCountFavorite,
      @NonNull TextView tvCountOrderLabel, @NonNull TextView tvIncomeAll,
      @NonNull TextView tvIncomeDay, @NonNull TextView tvIncomeMonth, @NonNull TextView tvIncomeWeek,
      @NonNull TextView tvLists, @NonNull TextView tvNumbersOrdersAll,
      @NonNull TextView tvNumbersOrdersDay, @NonNull TextView tvNumbersOrdersMonth,
      @NonNull TextView tvNumbersOrdersWeek) {
    this.rootView = rootView;
    this.clData = clData;
    this.gl = gl;
    this.progressBar = progressBar;
    this.referralTitle = referralTitle;
    this.statisticsTitle = statisticsTitle;
    this.tvCountBlackLists = tvCountBlackLists;
    this.tvCountFavorite = tvCountFavorite;
    this.tvCountOrderLabel = tvCountOrderLabel;
    this.tvIncomeAll = tvIncomeAll;
    this.tvIncomeDay = tvIncomeDay;
    this.tvIncomeMonth = tvIncomeMonth;
    this.tvIncomeWeek = tvIncomeWeek;
    this.tvLists = tvLists;
    this.tvNumbersOrdersAll = tvNumbersOrdersAll;
    this.tvNumbersOrdersDay = tvNumbersOrdersDay;
    this.tvNumbersOrdersMonth = tvNumbersOrdersMonth;
    this.tvNumbersOrdersWeek = tvNumbersOrdersWeek;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierStatisticsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root, while the parent still
    // supplies its layout params. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fr_courier_statistics, parent, false);
    // parent is nullable, but this branch calls addView on it, so a true flag needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Calling bind on the new root runs the same checks as a direct bind call. A layout that lacks
    // one of the ids therefore fails during inflate rather than later.
    return bind(root);
  }

  @NonNull
  public static CourierStatisticsBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A successful run returns from inside this block. Reaching the code after it means a break
    // was taken, and id holds the id that failed. For example, if tv_income_day is absent, the
    // lookups from clData through tv_income_all succeed, id is set to R.id.tv_income_day, its
    // lookup returns null, and the break leaves the block with that id.
    missingId: {
      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.gl;
      GridLayout gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referralTitle;
      TextView referralTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralTitle == null) {
        break missingId;
      }

      id = R.id.statistics_title;
      TextView statisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_black_lists;
      TextView tvCountBlackLists = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBlackLists == null) {
        break missingId;
      }

      id = R.id.tv_count_favorite;
      TextView tvCountFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFavorite == null) {
        break missingId;
      }

      id = R.id.tv_count_order_label;
      TextView tvCountOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_income_all;
      TextView tvIncomeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAll == null) {
        break missingId;
      }

      id = R.id.tv_income_day;
      TextView tvIncomeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDay == null) {
        break missingId;
      }

      id = R.id.tv_income_month;
      TextView tvIncomeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeMonth == null) {
        break missingId;
      }

      id = R.id.tv_income_week;
      TextView tvIncomeWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeWeek == null) {
        break missingId;
      }

      id = R.id.tv_lists;
      TextView tvLists = ViewBindings.findChildViewById(rootView, id);
      if (tvLists == null) {
        break missingId;
      }

      id = R.id.tv_numbers_orders_all;
      TextView tvNumbersOrdersAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbersOrdersAll == null) {
        break missingId;
      }

      id = R.id.tv_numbers_orders_day;
      TextView tvNumbersOrdersDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbersOrdersDay == null) {
        break missingId;
      }

      id = R.id.tv_numbers_orders_month;
      TextView tvNumbersOrdersMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbersOrdersMonth == null) {
        break missingId;
      }

      id = R.id.tv_numbers_orders_week;
      TextView tvNumbersOrdersWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbersOrdersWeek == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. A root of another type throws
      // ClassCastException here, after all seventeen lookups have already succeeded.
      return new CourierStatisticsBinding2((NestedScrollView) rootView, clData, gl, progressBar,
          referralTitle, statisticsTitle, tvCountBlackLists, tvCountFavorite, tvCountOrderLabel,
          tvIncomeAll, tvIncomeDay, tvIncomeMonth, tvIncomeWeek, tvLists, tvNumbersOrdersAll,
          tvNumbersOrdersDay, tvNumbersOrdersMonth, tvNumbersOrdersWeek);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the view's resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
