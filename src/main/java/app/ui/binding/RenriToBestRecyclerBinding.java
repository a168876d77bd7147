/*
 * Binds the courier_rating_best_recycler layout, a LinearLayout holding three places, to typed
 * fields. bind finds each place's view by id and passes it to its own binding class. The first
 * place uses ItemCourierProfileBinding, and the second and third use CourierInfoBinding. The
 * resulting three nested bindings are stored with the root. The container field and the root are
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class RenriToBestRecyclerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The same object as rootView, taken by casting the root rather than by an id lookup.
     */
    public final LinearLayout container;

    public final ItemCourierProfileBinding firstPlace;

    public final CourierInfoBinding secondPlace;

    public final CourierInfoBinding thirdPlace;

    private RenriToBestRecyclerBinding(LinearLayout rootView, LinearLayout container,
                                             ItemCourierProfileBinding firstPlace, CourierInfoBinding secondPlace,
                                             CourierInfoBinding thirdPlace) {
        this.rootView = rootView;
        this.container = container;
        this.firstPlace = firstPlace;
        this.secondPlace = secondPlace;
        this.thirdPlace = thirdPlace;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RenriToBestRecyclerBinding bind(View rootView) {
        int id;
        // A missing place id breaks to the throw with id naming it. For example, if firstPlace and
        // secondPlace are found but thirdPlace is not, the message names thirdPlace. Any exception
        // thrown inside a nested bind call passes straight out of this method.
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.firstPlace;
            View firstPlace = ViewBindings.findChildViewById(rootView, id);
            if (firstPlace == null) {
                break missingId;
            }
            // The nested binding is built right after its view is found, so a later missing place
            // is reported only after this nested bind has already run.
            ItemCourierProfileBinding binding_firstPlace = ItemCourierProfileBinding.bind(firstPlace);

            id = R.id.secondPlace;
            View secondPlace = ViewBindings.findChildViewById(rootView, id);
            if (secondPlace == null) {
                break missingId;
            }
            // The second and third places share CourierInfoBinding while the first uses
            // ItemCourierProfileBinding, so changing a place's included layout means changing the
            // type used here and in its field.
            CourierInfoBinding binding_secondPlace = CourierInfoBinding.bind(secondPlace);

            id = R.id.thirdPlace;
            View thirdPlace = ViewBindings.findChildViewById(rootView, id);
            if (thirdPlace == null) {
                break missingId;
            }
            CourierInfoBinding binding_thirdPlace = CourierInfoBinding.bind(thirdPlace);

            return new RenriToBestRecyclerBinding((LinearLayout) rootView, container,
                    binding_firstPlace, binding_secondPlace, binding_thirdPlace);
        }
        // Reached only through a break; it reports the resource name of the place id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RenriToBestRecyclerBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind gets the LinearLayout itself; it is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.courier_rating_best_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
