/*
 * Binds a row layout, item_archive_duty, to final fields: five TextViews and one ImageView under a
 * ConstraintLayout root, so callers can set their content directly. inflate creates the row and
 * passes its root to bind. bind finds the six views by ID in order and constructs the binding only
 * if all of them exist. Otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemArchiveDutyBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView earning;
  public final ImageView metroColor;
  public final TextView startingPoint;
  public final TextView startingPointName;
  public final TextView visitedAddresses;
  public final TextView workingTime;

  private ItemArchiveDutyBinding(ConstraintLayout rootView, TextView earning,
      ImageView metroColor, TextView startingPoint, TextView startingPointName,
      TextView visitedAddresses, TextView workingTime) {
    this.rootView = rootView;
    this.earning = earning;
    this.metroColor = metroColor;
    this.startingPoint = startingPoint;
    this.startingPointName = startingPointName;
    this.visitedAddresses = visitedAddresses;
    this.workingTime = workingTime;
  }

  /**
   * Can also bind a row view inflated elsewhere, if its root is a ConstraintLayout and all six IDs
   * appear beneath it. The root itself is never matched, because findChildViewById searches only
   * below it.
   */
  public static ItemArchiveDutyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.earning;
      TextView earning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (earning == null) {
        break missingId;
      }

      id = R.id.metroColor;
      ImageView metroColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (metroColor == null) {
        break missingId;
      }

      id = R.id.startingPoint;
      TextView startingPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startingPoint == null) {
        break missingId;
      }

      id = R.id.startingPointName;
      TextView startingPointName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startingPointName == null) {
        break missingId;
      }

      id = R.id.visitedAddresses;
      TextView visitedAddresses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visitedAddresses == null) {
        break missingId;
      }

      id = R.id.workingTime;
      TextView workingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workingTime == null) {
        break missingId;
      }

      return new ItemArchiveDutyBinding((ConstraintLayout) rootView, earning, metroColor,
          startingPoint, startingPointName, visitedAddresses, workingTime);
    }
    // id keeps the value assigned before the failed lookup. For example, a row that lacks
    // workingTime passes five checks and reports the name for R.id.workingTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemArchiveDutyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root that bind needs, while parent still
    // supplies layout params. Attaching is then done by addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_archive_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
