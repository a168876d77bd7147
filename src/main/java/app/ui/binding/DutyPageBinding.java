/*
 * Binds fr_duty_page, whose ConstraintLayout root holds a RecyclerView, a TextView and a
 * ProgressBar. inflate builds the layout with attachToRoot false, adds it to parent by hand when
 * asked, and passes it to bind. bind resolves dutyList, errorLabel and loadingIndicator in that
 * order and throws on the first missing id, so a returned binding always has all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class DutyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dutyList;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ProgressBar loadingIndicator;

  private DutyPageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dutyList,
      @NonNull TextView errorLabel, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.dutyList = dutyList;
    this.errorLabel = errorLabel;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true with a null parent fails at addView; attachToParent false with a null
   * parent inflates without any parent layout params.
   */
  @NonNull
  public static DutyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_duty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyPageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the throw below can name whichever view was not
    // found.
    missingId: {
      id = R.id.dutyList;
      RecyclerView dutyList = ViewBindings.findChildViewById(rootView, id);
      if (dutyList == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new DutyPageBinding((ConstraintLayout) rootView, dutyList, errorLabel,
          loadingIndicator);
    }
    // Converts the id to its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
