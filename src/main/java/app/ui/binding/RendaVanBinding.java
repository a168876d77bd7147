/*
 * Binds the fr_duty_route layout, whose root is a SwipeRefreshLayout, with a route-on-map button,
 * a cancel text, a content container, a recycler view and several labels. bind finds eight
 * children by id and then reuses the root as the ninth field, swipeRoot, so getRoot and swipeRoot
 * return one object. inflate forwards to bind after building the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class RendaVanBinding implements ViewBinding {
  /**
   * Same instance as swipeRoot. getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnRouteOnMap;

  @NonNull
  public final TextView cancelDutyButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dutyPeriod;

  @NonNull
  public final RecyclerView rendaVanRecycler;

  @NonNull
  public final TextView ensuredIncome;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView rulesLink;

  /**
   * Never looked up by id, so a layout change cannot make this field trigger the missing-view
   * error. It depends only on the root's type.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRoot;

  private RendaVanBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnRouteOnMap, @NonNull TextView cancelDutyButton,
      @NonNull ConstraintLayout content, @NonNull TextView dutyPeriod,
      @NonNull RecyclerView rendaVanRecycler, @NonNull TextView ensuredIncome,
      @NonNull TextView errorLabel, @NonNull TextView rulesLink,
      @NonNull SwipeRefreshLayout swipeRoot) {
    this.rootView = rootView;
    this.btnRouteOnMap = btnRouteOnMap;
    this.cancelDutyButton = cancelDutyButton;
    this.content = content;
    this.dutyPeriod = dutyPeriod;
    this.rendaVanRecycler = rendaVanRecycler;
    this.ensuredIncome = ensuredIncome;
    this.errorLabel = errorLabel;
    this.rulesLink = rulesLink;
    this.swipeRoot = swipeRoot;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used for layout params only. With attachToParent true the root is added afterwards,
   * and a null parent then throws.
   */
  @NonNull
  public static RendaVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_duty_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendaVanBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Eight id lookups run in field order. The first null exits with id set to that view.
    missingId: {
      id = R.id.btnRouteOnMap;
      AppCompatButton btnRouteOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnRouteOnMap == null) {
        break missingId;
      }

      id = R.id.cancelDutyButton;
      TextView cancelDutyButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDutyButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dutyPeriod;
      TextView dutyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dutyPeriod == null) {
        break missingId;
      }

      id = R.id.rendaVanRecycler;
      RecyclerView rendaVanRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rendaVanRecycler == null) {
        break missingId;
      }

      id = R.id.ensuredIncome;
      TextView ensuredIncome = ViewBindings.findChildViewById(rootView, id);
      if (ensuredIncome == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.rulesLink;
      TextView rulesLink = ViewBindings.findChildViewById(rootView, id);
      if (rulesLink == null) {
        break missingId;
      }

      // The root itself is also exposed as the swipe-to-refresh layout.
      SwipeRefreshLayout swipeRoot = (SwipeRefreshLayout) rootView;

      // Both the first argument and swipeRoot come from casting the same rootView. A root that is
      // not a SwipeRefreshLayout already throws ClassCastException at the swipeRoot cast above,
      // before this line.
      return new RendaVanBinding((SwipeRefreshLayout) rootView, btnRouteOnMap, cancelDutyButton,
          content, dutyPeriod, rendaVanRecycler, ensuredIncome, errorLabel, rulesLink, swipeRoot);
    }
    // Only the eight looked-up views can lead here. For example, a missing ensuredIncome, with
    // everything checked before it present, reports ensuredIncome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
