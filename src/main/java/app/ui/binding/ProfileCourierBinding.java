/*
 * Holds typed references to the views of the fragment_profile_courier layout and builds them from
 * an inflated view tree. Callers either use inflate, which inflates that layout and then calls
 * bind, or call bind directly on a tree they already have. bind looks up each required id in a
 * fixed order and casts the result to its field's type. It then passes every view to the private
 * constructor, or throws as soon as one lookup comes back null, so an instance never has a null
 * field. The root MotionLayout is both what getRoot returns and the motionLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.app.peshkariki.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCourierBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and reached through getRoot; bind fills it with the
   * same MotionLayout object that it also stores in motionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Bound from the view with id balance, not balanceLayout, so searching the layout for this
   * field's name finds nothing, and a failure message for it names id/balance.
   */
  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final ImageView balanceArrow;

  @NonNull
  public final ImageView balanceIcon;

  @NonNull
  public final TextView balanceText;

  /**
   * Typed as TextView despite its name; bind casts the view with id button_exit to TextView, so
   * the layout view must be a TextView or a subclass such as Button.
   */
  @NonNull
  public final TextView buttonExit;

  /**
   * Typed as plain View, so bind casts nothing here and any view class with the
   * gradientPreloaderView id passes the lookup as long as it exists.
   */
  @NonNull
  public final View gradientPreloaderView;

  @NonNull
  public final ImageView iconSelf;

  @NonNull
  public final ImageView iconSelfOld;

  @NonNull
  public final ImageView imageNotification;

  /**
   * Bound from id imageView10; for every imageView field the id and field name match, and the only
   * check beyond presence is the ImageView cast.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Bound from id imageViewAvatar and cast to the Material ShapeableImageView, so a plain
   * ImageView with that id is found but fails the cast with ClassCastException rather than
   * producing the missing-view message.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * The icon fields from here to workIcon come from ids with an iv prefix, for example
   * ivAutoAssignment, ivBlack and ivPrem, while onlineCheckIcon comes from iv_online_check.
   */
  @NonNull
  public final ImageView autoAssignmentIcon;

  @NonNull
  public final ImageView autoAssignmentArrow;

  @NonNull
  public final ImageView blackListIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView onlineCheckIcon;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ImageView referralIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView statisticsIcon;

  @NonNull
  public final ImageView workIcon;

  /**
   * The three link fields come from ids linkPremium, linkSelf and linkSelf_old, all cast to
   * ImageView.
   */
  @NonNull
  public final ImageView premiumLink;

  @NonNull
  public final ImageView selfLink;

  @NonNull
  public final ImageView selfOldLink;

  /**
   * Layout fields from here to workInStateLayout come from ids with an ll prefix, such as
   * llAutoAssignment, ll_blackList and ll_history_rating, even though each is cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout autoAssignmentLayout;

  @NonNull
  public final ConstraintLayout blackListLayout;

  @NonNull
  public final ConstraintLayout historyRatingLayout;

  /**
   * Bound from id ll_menu but typed as a ConstraintLayout Group, a helper view that sets
   * visibility on the views it references rather than containing them, so it is a different object
   * from menuLayout and cannot stand in for it.
   */
  @NonNull
  public final Group menuGroup;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final ConstraintLayout onlineCheckLayout;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final ConstraintLayout referralProgramLayout;

  /**
   * Bound from id ll_self_employment; talbeNexOldLayout below comes from ll_self_employment_old,
   * so failure messages for these two show those ids, not the field names.
   */
  @NonNull
  public final ConstraintLayout talbeNexLayout;

  @NonNull
  public final ConstraintLayout talbeNexOldLayout;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final ConstraintLayout statisticsLayout;

  @NonNull
  public final ConstraintLayout workInStateLayout;

  /**
   * Bound from id menu, a separate view from the ll_menu Group held in menuGroup.
   */
  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ImageView notificationIndicator;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Never looked up: bind casts the root view itself, so this is the same object as rootView and
   * as the result of getRoot.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Bound from id scroll and cast to the androidx NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from id textViewFIO; idText below comes from textViewId.
   */
  @NonNull
  public final TextView fioText;

  @NonNull
  public final TextView idText;

  /**
   * This is the AppCompat Toolbar from androidx.appcompat.widget, so the layout must use that
   * class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Text fields from here to selfOldText come from ids with a tv prefix, for example
   * tvAutoAssignment, tvDescriptionSelf, tvPrem and tvSelf_old.
   */
  @NonNull
  public final TextView autoAssignmentText;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView selfDescriptionText;

  @NonNull
  public final TextView selfDescriptionOldText;

  @NonNull
  public final TextView inviteFriendsText;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final TextView profileApprovedText;

  @NonNull
  public final TextView profileSelfText;

  @NonNull
  public final TextView referralProgramText;

  @NonNull
  public final TextView selfText;

  @NonNull
  public final TextView selfOldText;

  /**
   * Bound from id tv_version_app.
   */
  @NonNull
  public final TextView versionText;

  /**
   * The fields from here to workInStateView are plain View, so bind only checks that they exist;
   * their ids start with view, such as viewAutoAssignment, view_historyRating and view_self_old.
   */
  @NonNull
  public final View autoAssignmentView;

  @NonNull
  public final View historyRatingView;

  @NonNull
  public final View notificationView;

  @NonNull
  public final View onlineCheckView;

  @NonNull
  public final View premiumView;

  @NonNull
  public final View referralView;

  @NonNull
  public final View selfView;

  @NonNull
  public final View selfOldView;

  /**
   * Bound from id view_separator_balance; lastSeparator comes from view_separator_last.
   */
  @NonNull
  public final View balanceSeparator;

  @NonNull
  public final View lastSeparator;

  @NonNull
  public final View settingsView;

  @NonNull
  public final View statisticsView;

  @NonNull
  public final View workInStateView;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * parameter order must match the argument order in bind's return statement: many neighbouring
   * parameters share a type, so a swapped pair would still compile and silently bind the wrong
   * views.
   */
  private ProfileCourierBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout balanceLayout, @NonNull ImageView balanceArrow,
      @NonNull ImageView balanceIcon, @NonNull TextView balanceText, @NonNull TextView buttonExit,
      @NonNull View gradientPreloaderView, @NonNull ImageView iconSelf,
      @NonNull ImageView iconSelfOld, @NonNull ImageView imageNotification,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView2, @NonNull ImageView imageView6,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView autoAssignmentIcon,
      @NonNull ImageView autoAssignmentArrow, @NonNull ImageView blackListIcon,
      @NonNull ImageView checkIcon, @NonNull ImageView historyIcon,
      @NonNull ImageView notificationIcon, @NonNull ImageView onlineCheckIcon,
      @NonNull ImageView premiumIcon, @NonNull ImageView referralIcon,
      @NonNull ImageView settingsIcon, @NonNull ImageView statisticsIcon,
      @NonNull ImageView workIcon, @NonNull ImageView premiumLink, @NonNull ImageView selfLink,
      @NonNull ImageView selfOldLink, @NonNull ConstraintLayout autoAssignmentLayout,
      @NonNull ConstraintLayout blackListLayout, @NonNull ConstraintLayout historyRatingLayout,
      @NonNull Group menuGroup, @NonNull ConstraintLayout notificationLayout,
      @NonNull ConstraintLayout onlineCheckLayout, @NonNull ConstraintLayout premiumLayout,
      @NonNull ConstraintLayout referralProgramLayout,
      @NonNull ConstraintLayout talbeNexLayout,
      @NonNull ConstraintLayout talbeNexOldLayout, @NonNull ConstraintLayout settingsLayout,
      @NonNull ConstraintLayout statisticsLayout, @NonNull ConstraintLayout workInStateLayout,
      @NonNull ConstraintLayout menuLayout, @NonNull ImageView notificationIndicator,
      @NonNull ProgressBar progressBar, @NonNull MotionLayout motionLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView fioText, @NonNull TextView idText,
      @NonNull Toolbar toolbar, @NonNull TextView autoAssignmentText,
      @NonNull TextView checkText, @NonNull TextView selfDescriptionText,
      @NonNull TextView selfDescriptionOldText, @NonNull TextView inviteFriendsText,
      @NonNull TextView premiumText, @NonNull TextView profileApprovedText,
      @NonNull TextView profileSelfText, @NonNull TextView referralProgramText,
      @NonNull TextView selfText, @NonNull TextView selfOldText, @NonNull TextView versionText,
      @NonNull View autoAssignmentView, @NonNull View historyRatingView,
      @NonNull View notificationView, @NonNull View onlineCheckView, @NonNull View premiumView,
      @NonNull View referralView, @NonNull View selfView, @NonNull View selfOldView,
      @NonNull View balanceSeparator, @NonNull View lastSeparator, @NonNull View settingsView,
      @NonNull View statisticsView, @NonNull View workInStateView) {
    // Stored without checks, since @NonNull is not enforced at run time and bind, the only caller,
    // has checked each value already.
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.balanceArrow = balanceArrow;
    this.balanceIcon = balanceIcon;
    this.balanceText = balanceText;
    // Every field is final and set exactly once here, so a binding never changes which views it
    // points to after construction.
    this.buttonExit = buttonExit;
    this.gradientPreloaderView = gradientPreloaderView;
    this.iconSelf = iconSelf;
    this.iconSelfOld = iconSelfOld;
    this.imageNotification = imageNotification;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.avatarImage = avatarImage;
    this.autoAssignmentIcon = autoAssignmentIcon;
    this.autoAssignmentArrow = autoAssignmentArrow;
    this.blackListIcon = blackListIcon;
    this.checkIcon = checkIcon;
    this.historyIcon = historyIcon;
    this.notificationIcon = notificationIcon;
    this.onlineCheckIcon = onlineCheckIcon;
    this.premiumIcon = premiumIcon;
    this.referralIcon = referralIcon;
    this.settingsIcon = settingsIcon;
    this.statisticsIcon = statisticsIcon;
    this.workIcon = workIcon;
    this.premiumLink = premiumLink;
    this.selfLink = selfLink;
    this.selfOldLink = selfOldLink;
    this.autoAssignmentLayout = autoAssignmentLayout;
    this.blackListLayout = blackListLayout;
    this.historyRatingLayout = historyRatingLayout;
    this.menuGroup = menuGroup;
    this.notificationLayout = notificationLayout;
    this.onlineCheckLayout = onlineCheckLayout;
    this.premiumLayout = premiumLayout;
    this.referralProgramLayout = referralProgramLayout;
    this.talbeNexLayout = talbeNexLayout;
    this.talbeNexOldLayout = talbeNexOldLayout;
    this.settingsLayout = settingsLayout;
    this.statisticsLayout = statisticsLayout;
    this.workInStateLayout = workInStateLayout;
    this.menuLayout = menuLayout;
    this.notificationIndicator = notificationIndicator;
    this.progressBar = progressBar;
    // Receives the same object as rootView, because bind passes motionLayout for both parameters.
    this.motionLayout = motionLayout;
    this.scrollView = scrollView;
    this.fioText = fioText;
    this.idText = idText;
    this.toolbar = toolbar;
    this.autoAssignmentText = autoAssignmentText;
    this.checkText = checkText;
    this.selfDescriptionText = selfDescriptionText;
    this.selfDescriptionOldText = selfDescriptionOldText;
    this.inviteFriendsText = inviteFriendsText;
    this.premiumText = premiumText;
    this.profileApprovedText = profileApprovedText;
    this.profileSelfText = profileSelfText;
    this.referralProgramText = referralProgramText;
    this.selfText = selfText;
    this.selfOldText = selfOldText;
    this.versionText = versionText;
    this.autoAssignmentView = autoAssignmentView;
    this.historyRatingView = historyRatingView;
    this.notificationView = notificationView;
    this.onlineCheckView = onlineCheckView;
    this.premiumView = premiumView;
    this.referralView = referralView;
    this.selfView = selfView;
    this.selfOldView = selfOldView;
    this.balanceSeparator = balanceSeparator;
    this.lastSeparator = lastSeparator;
    this.settingsView = settingsView;
    this.statisticsView = statisticsView;
    this.workInStateView = workInStateView;
  }

  /**
   * Gives callers the top of the bound tree, for example to attach it themselves after calling
   * bind.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the stored root directly, so repeated calls give the same instance that motionLayout
    // holds.
    return rootView;
  }

  /**
   * Inflates fragment_profile_courier and binds it. When attachToParent is true, parent must be
   * non-null, because it is then used for addView; with false, parent may be null.
   */
  @NonNull
  public static ProfileCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; with a non-null parent the
    // inflater still uses it to build layout params for the root, so attaching by hand below gives
    // the same sizing as attaching during inflation.
    View root = inflater.inflate(R.layout.fragment_profile_courier, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, root is already
      // a child of parent.
      parent.addView(root);
    }
    // bind searches from root, not from parent, so lookups never reach sibling views that parent
    // already holds.
    return bind(root);
  }

  /**
   * Finds each required view under rootView, casts it to its field's type and builds the binding.
   * It throws NullPointerException naming the first missing id, and a ClassCastException comes
   * from any cast whose view has a different class.
   */
  @NonNull
  public static ProfileCourierBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure message names the first missing view.
    int id;
    // A labeled block: any null lookup breaks to just after it, skipping the return, so control
    // reaches the throw with id still holding the failing id and no partly filled binding is ever
    // returned.
    missingId: {
      id = R.id.balance;
      // findChildViewById gives null when no view with that id is found under rootView; the cast
      // runs before the null check, which is harmless because casting null is allowed in Java.
      ConstraintLayout balanceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balanceArrow;
      ImageView balanceArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (balanceArrow == null) {
        break missingId;
      }

      id = R.id.balanceIcon;
      ImageView balanceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.button_exit;
      TextView buttonExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.gradientPreloaderView;
      // No cast for a plain View field; the block only checks presence.
      View gradientPreloaderView = ViewBindings.findChildViewById(rootView, id);
      if (gradientPreloaderView == null) {
        break missingId;
      }

      id = R.id.iconSelf;
      ImageView iconSelf = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSelf == null) {
        break missingId;
      }

      id = R.id.iconSelf_old;
      ImageView iconSelfOld = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSelfOld == null) {
        break missingId;
      }

      id = R.id.imageNotification;
      ImageView imageNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      // The numbered ids are checked in the order 10, 11, 2, 6, 8, 9, so if imageView2 and
      // imageView10 are both missing, the message names imageView10.
      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      // A view that exists but is not a ShapeableImageView throws ClassCastException on this line,
      // before the null check below is reached.
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivAutoAssignment;
      ImageView autoAssignmentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoAssignmentIcon == null) {
        break missingId;
      }

      id = R.id.ivAutoAssignmentArrow;
      ImageView autoAssignmentArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoAssignmentArrow == null) {
        break missingId;
      }

      id = R.id.ivBlack;
      ImageView blackListIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blackListIcon == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView historyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView notificationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.iv_online_check;
      ImageView onlineCheckIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlineCheckIcon == null) {
        break missingId;
      }

      id = R.id.ivPrem;
      ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.ivReferral;
      ImageView referralIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (referralIcon == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView settingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.ivStatistics;
      ImageView statisticsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statisticsIcon == null) {
        break missingId;
      }

      id = R.id.ivWork;
      ImageView workIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (workIcon == null) {
        break missingId;
      }

      id = R.id.linkPremium;
      ImageView premiumLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiumLink == null) {
        break missingId;
      }

      id = R.id.linkSelf;
      ImageView selfLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfLink == null) {
        break missingId;
      }

      id = R.id.linkSelf_old;
      ImageView selfOldLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfOldLink == null) {
        break missingId;
      }

      id = R.id.llAutoAssignment;
      ConstraintLayout autoAssignmentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoAssignmentLayout == null) {
        break missingId;
      }

      id = R.id.ll_blackList;
      ConstraintLayout blackListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackListLayout == null) {
        break missingId;
      }

      id = R.id.ll_history_rating;
      ConstraintLayout historyRatingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyRatingLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      // Group is a View subclass, so the same lookup and null check work for it even though it is
      // not a container.
      Group menuGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      ConstraintLayout notificationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.ll_onlineCheck;
      ConstraintLayout onlineCheckLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (onlineCheckLayout == null) {
        break missingId;
      }

      id = R.id.ll_premium;
      ConstraintLayout premiumLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.ll_referral_program;
      ConstraintLayout referralProgramLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (referralProgramLayout == null) {
        break missingId;
      }

      id = R.id.ll_self_employment;
      // The id and local name differ here, so a failure reports ll_self_employment rather than
      // talbeNexLayout.
      ConstraintLayout talbeNexLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (talbeNexLayout == null) {
        break missingId;
      }

      id = R.id.ll_self_employment_old;
      ConstraintLayout talbeNexOldLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (talbeNexOldLayout == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      ConstraintLayout settingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      ConstraintLayout statisticsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayout == null) {
        break missingId;
      }

      id = R.id.ll_work_in_state;
      ConstraintLayout workInStateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (workInStateLayout == null) {
        break missingId;
      }

      id = R.id.menu;
      // A failure here reports id/menu, which is distinct from ll_menu checked earlier.
      ConstraintLayout menuLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.notificationIndicator;
      ImageView notificationIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Last lookup before the root cast; its id stays in the variable across the cast, but no
      // break can happen until id is reassigned.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up and has no null check; a root that is not a
      // MotionLayout fails here with ClassCastException instead of the missing-view message.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.scroll;
      // id is reassigned before this lookup, so a failure reports scroll, not progressBar.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewFIO;
      TextView fioText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fioText == null) {
        break missingId;
      }

      id = R.id.textViewId;
      TextView idText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the AppCompat Toolbar, so a framework android.widget.Toolbar under this id fails
      // with ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAutoAssignment;
      TextView autoAssignmentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoAssignmentText == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView checkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSelf;
      TextView selfDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSelf_old;
      TextView selfDescriptionOldText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfDescriptionOldText == null) {
        break missingId;
      }

      id = R.id.tvInviteFriends;
      TextView inviteFriendsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsText == null) {
        break missingId;
      }

      id = R.id.tvPrem;
      TextView premiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.tvProfileApproved;
      TextView profileApprovedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileApprovedText == null) {
        break missingId;
      }

      id = R.id.tvProfileSelf;
      TextView profileSelfText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileSelfText == null) {
        break missingId;
      }

      id = R.id.tvReferralProgram;
      TextView referralProgramText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralProgramText == null) {
        break missingId;
      }

      id = R.id.tvSelf;
      TextView selfText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfText == null) {
        break missingId;
      }

      id = R.id.tvSelf_old;
      TextView selfOldText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfOldText == null) {
        break missingId;
      }

      id = R.id.tv_version_app;
      TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.viewAutoAssignment;
      // From here to the end the results are plain View, so these blocks only test presence and
      // can never throw ClassCastException.
      View autoAssignmentView = ViewBindings.findChildViewById(rootView, id);
      if (autoAssignmentView == null) {
        break missingId;
      }

      id = R.id.view_historyRating;
      View historyRatingView = ViewBindings.findChildViewById(rootView, id);
      if (historyRatingView == null) {
        break missingId;
      }

      id = R.id.view_notification;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.view_onlineCheck;
      View onlineCheckView = ViewBindings.findChildViewById(rootView, id);
      if (onlineCheckView == null) {
        break missingId;
      }

      id = R.id.view_premium;
      View premiumView = ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      id = R.id.view_referral;
      View referralView = ViewBindings.findChildViewById(rootView, id);
      if (referralView == null) {
        break missingId;
      }

      id = R.id.view_self;
      View selfView = ViewBindings.findChildViewById(rootView, id);
      if (selfView == null) {
        break missingId;
      }

      id = R.id.view_self_old;
      View selfOldView = ViewBindings.findChildViewById(rootView, id);
      if (selfOldView == null) {
        break missingId;
      }

      id = R.id.view_separator_balance;
      View balanceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (balanceSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator_last;
      View lastSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lastSeparator == null) {
        break missingId;
      }

      id = R.id.view_settings;
      View settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.view_statistics;
      View statisticsView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsView == null) {
        break missingId;
      }

      id = R.id.view_work_in_state;
      // Last lookup; once it passes, every local holds a non-null view.
      View workInStateView = ViewBindings.findChildViewById(rootView, id);
      if (workInStateView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; motionLayout fills both the rootView parameter
      // and the motionLayout parameter.
      return new ProfileCourierBinding(motionLayout, balanceLayout, balanceArrow, balanceIcon,
          balanceText, buttonExit, gradientPreloaderView, iconSelf, iconSelfOld,
          imageNotification, imageView10, imageView11, imageView2, imageView6, imageView8,
          imageView9, avatarImage, autoAssignmentIcon, autoAssignmentArrow, blackListIcon,
          checkIcon, historyIcon, notificationIcon, onlineCheckIcon, premiumIcon, referralIcon,
          settingsIcon, statisticsIcon, workIcon, premiumLink, selfLink, selfOldLink,
          autoAssignmentLayout, blackListLayout, historyRatingLayout, menuGroup,
          notificationLayout, onlineCheckLayout, premiumLayout, referralProgramLayout,
          talbeNexLayout, talbeNexOldLayout, settingsLayout, statisticsLayout,
          workInStateLayout, menuLayout, notificationIndicator, progressBar, motionLayout,
          scrollView, fioText, idText, toolbar, autoAssignmentText, checkText,
          selfDescriptionText, selfDescriptionOldText, inviteFriendsText, premiumText,
          profileApprovedText, profileSelfText, referralProgramText, selfText, selfOldText,
          versionText, autoAssignmentView, historyRatingView, notificationView, onlineCheckView,
          premiumView, referralView, selfView, selfOldView, balanceSeparator, lastSeparator,
          settingsView, statisticsView, workInStateView);
    }
    // Turns the saved id into its full resource name in package:type/entry form. For example, if
    // both balanceArrow and toolbar are missing, the block breaks at balanceArrow before toolbar
    // is checked, so the name ends in id/balanceArrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; nothing is returned, so
    // callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
