/*
 * Binds a screen with question and answer text views: a CoordinatorLayout root with a floating
 * action button, a back image, a toolbar, its title text and the two texts. inflate builds the
 * tree from fr_ticket_show_answer and passes the root to bind. bind resolves the six children in
 * order and either returns a binding or throws naming the first id not found; getRoot then returns
 * that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TicketAnswerBinding implements ViewBinding {
  /**
   * The root field here is named rootLayout, but it plays the usual part: it is the view passed to
   * bind, cast to CoordinatorLayout, and what getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView titleText;

  private TicketAnswerBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull FloatingActionButton fab, @NonNull ImageView backImage, @NonNull Toolbar toolbar,
      @NonNull TextView answerText, @NonNull TextView questionText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.fab = fab;
    this.backImage = backImage;
    this.toolbar = toolbar;
    this.answerText = answerText;
    this.questionText = questionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TicketAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CoordinatorLayout itself rather than the parent, which is the
    // view bind casts and stores.
    View root = inflater.inflate(R.layout.fr_ticket_show_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The fab is looked up first, so when it is absent the message names fab even if the text
      // views are missing too.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The CoordinatorLayout cast needs the layout's root to be one; a different root type throws
      // ClassCastException after all six children were found.
      return new TicketAnswerBinding((CoordinatorLayout) rootView, fab, backImage, toolbar,
          answerText, questionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
