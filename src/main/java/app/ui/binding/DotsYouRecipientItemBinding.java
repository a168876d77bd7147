/*
 * Binds the item_dots_you_recipient layout, a ConstraintLayout root with seventeen required views:
 * eleven TextViews, four ImageViews, a nested RecyclerView and a LinearLayout. inflate creates the
 * tree and hands it to bind. bind looks up each view by id in a fixed order and calls the private
 * constructor only once all are found, so every public field is set once and holds a real view
 * afterwards. The first id that cannot be found stops the chain, and its resource name is reported
 * in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

@SuppressWarnings("checkstyle:LineLength") public final class DotsYouRecipientItemBinding implements ViewBinding
{
    /**
     * Private root; getRoot returns it typed as ConstraintLayout, and the cast in bind enforces
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final TextView clientName;
    public final TextView clientPhoneNumber;
    public final TextView deliveryAddress;
    public final TextView deliveryDate;
    public final TextView deliveryPrice;
    /**
     * The three detail fields are filled from the ids deliveryPriceDetails1, deliveryPriceDetails2
     * and deliveryPriceDetails3, in that order.
     */
    public final TextView deliveryPriceDetailOne;
    public final TextView deliveryPriceDetailTwo;
    public final TextView deliveryPriceDetailThree;
    public final TextView deliveryTime;
    public final TextView dotStatus;
    public final TextView subwayStation;
    public final ImageView deliveryPriceIcon;
    /**
     * Filled from the view with id detailsPrice.
     */
    public final ImageView detailsPriceIcon;
    public final ImageView locationIcon;
    public final ImageView personClientIcon;
    /**
     * Only located here; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView shipmentList;
    /**
     * Filled from id status and typed as LinearLayout, so that id must belong to a LinearLayout or
     * a subclass of it.
     */
    public final LinearLayout status;

    /**
     * The parameter order differs from the field declaration order: the ImageViews are interleaved
     * with the TextViews, so deliveryPriceIcon comes ninth, between deliveryPriceDetailThree and
     * deliveryTime. bind passes its arguments in this same order, so any change to the parameters
     * must be mirrored in that call. Because many parameters share the TextView type, a mismatch
     * would still compile and would silently swap views.
     */
    private DotsYouRecipientItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView clientName,
        @NonNull TextView clientPhoneNumber,
        @NonNull TextView deliveryAddress,
        @NonNull TextView deliveryDate,
        @NonNull TextView deliveryPrice,
        @NonNull TextView deliveryPriceDetailOne,
        @NonNull TextView deliveryPriceDetailTwo,
        @NonNull TextView deliveryPriceDetailThree,
        @NonNull ImageView deliveryPriceIcon,
        @NonNull TextView deliveryTime,
        @NonNull ImageView detailsPriceIcon,
        @NonNull TextView dotStatus,
        @NonNull ImageView locationIcon,
        @NonNull ImageView personClientIcon,
        @NonNull RecyclerView shipmentList,
        @NonNull LinearLayout status,
        @NonNull TextView subwayStation
        )
    {
        // Every field is final, so a binding stays tied to one view tree; a different row needs a
        // fresh bind call.
        this.rootView = rootView;
        this.clientName = clientName;
        this.clientPhoneNumber = clientPhoneNumber;
        this.deliveryAddress = deliveryAddress;
        this.deliveryDate = deliveryDate;
        this.deliveryPrice = deliveryPrice;
        this.deliveryPriceDetailOne = deliveryPriceDetailOne;
        this.deliveryPriceDetailTwo = deliveryPriceDetailTwo;
        this.deliveryPriceDetailThree = deliveryPriceDetailThree;
        this.deliveryTime = deliveryTime;
        this.dotStatus = dotStatus;
        this.subwayStation = subwayStation;
        this.deliveryPriceIcon = deliveryPriceIcon;
        this.detailsPriceIcon = detailsPriceIcon;
        this.locationIcon = locationIcon;
        this.personClientIcon = personClientIcon;
        this.shipmentList = shipmentList;
        this.status = status;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the ConstraintLayout given to bind, which on the inflate path is the new item
        // root rather than parent.
        return this.rootView;
    }

    @NonNull
    public static DotsYouRecipientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // With attachToRoot false, parent is used only to derive layout params for the root;
        // adding the root to parent is decided in the next step.
        View root = inflater.inflate(R.layout.item_dots_you_recipient, parent, false);
        // If attachToParent is true, parent must not be null, because addView is invoked on it
        // directly.
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DotsYouRecipientItemBinding bind(@NonNull View rootView)
    {
        // Tracks the id of the most recent lookup; when one fails, the nested ifs fall through to
        // the end of the labeled block with this value still set.
        int id;
        missingId:
        {
            id = R.id.clientName;
            // Lookups run in the listed order, so if clientName and status were both absent, the
            // message would name clientName.
            TextView clientName = ViewBindings.findChildViewById(rootView, id);
            if (clientName != null)
            {
                id = R.id.clientPhoneNumber;
                TextView clientPhoneNumber = ViewBindings.findChildViewById(rootView, id);
                if (clientPhoneNumber != null)
                {
                    id = R.id.deliveryAddress;
                    TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
                    if (deliveryAddress != null)
                    {
                        id = R.id.deliveryDate;
                        TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
                        if (deliveryDate != null)
                        {
                            id = R.id.deliveryPrice;
                            TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
                            if (deliveryPrice != null)
                            {
                                id = R.id.deliveryPriceDetails1;
                                // The ids use the numeric suffixes 1 to 3, while the fields use
                                // One to Three; the mapping is made only by position in the
                                // constructor call.
                                TextView deliveryPriceDetails1 = ViewBindings.findChildViewById(rootView, id);
                                if (deliveryPriceDetails1 != null)
                                {
                                    id = R.id.deliveryPriceDetails2;
                                    TextView deliveryPriceDetails2 = ViewBindings.findChildViewById(rootView, id);
                                    if (deliveryPriceDetails2 != null)
                                    {
                                        id = R.id.deliveryPriceDetails3;
                                        TextView deliveryPriceDetails3 = ViewBindings.findChildViewById(rootView, id);
                                        if (deliveryPriceDetails3 != null)
                                        {
                                            id = R.id.deliveryPriceIcon;
                                            // Like every lookup here, the generic result is cast
                                            // to the declared type, so a view with this id of
                                            // another class throws ClassCastException rather than
                                            // returning null.
                                            ImageView deliveryPriceIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (deliveryPriceIcon != null)
                                            {
                                                id = R.id.deliveryTime;
                                                TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
                                                if (deliveryTime != null)
                                                {
                                                    id = R.id.detailsPrice;
                                                    // Looked up under id detailsPrice and stored as
                                                    // detailsPriceIcon.
                                                    ImageView detailsPrice = ViewBindings.findChildViewById(rootView, id);
                                                    if (detailsPrice != null)
                                                    {
                                                        id = R.id.dotStatus;
                                                        TextView dotStatus = ViewBindings.findChildViewById(rootView, id);
                                                        if (dotStatus != null)
                                                        {
                                                            id = R.id.locationIcon;
                                                            ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
                                                            if (locationIcon != null)
                                                            {
                                                                id = R.id.personClientIcon;
                                                                ImageView personClientIcon = ViewBindings.findChildViewById(rootView, id);
                                                                if (personClientIcon != null)
                                                                {
                                                                    id = R.id.shipmentList;
                                                                    RecyclerView shipmentList = ViewBindings.findChildViewById(rootView, id);
                                                                    if (shipmentList != null)
                                                                    {
                                                                        id = R.id.status;
                                                                        LinearLayout status = ViewBindings.findChildViewById(rootView, id);
                                                                        if (status != null)
                                                                        {
                                                                            id = R.id.subwayStation;
                                                                            TextView subwayStation = ViewBindings.findChildViewById(rootView, id);
                                                                            if (subwayStation != null)
                                                                            {
                                                                                // The cast requires the item root to be a
                                                                                // ConstraintLayout; any other root type throws
                                                                                // ClassCastException.
                                                                                return new DotsYouRecipientItemBinding(
                                                                                    (ConstraintLayout)rootView,
                                                                                    clientName,
                                                                                    clientPhoneNumber,
                                                                                    deliveryAddress,
                                                                                    deliveryDate,
                                                                                    deliveryPrice,
                                                                                    deliveryPriceDetails1,
                                                                                    deliveryPriceDetails2,
                                                                                    deliveryPriceDetails3,
                                                                                    deliveryPriceIcon,
                                                                                    deliveryTime,
                                                                                    detailsPrice,
                                                                                    dotStatus,
                                                                                    locationIcon,
                                                                                    personClientIcon,
                                                                                    shipmentList,
                                                                                    status,
                                                                                    subwayStation
                                                                                );
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; getResourceName converts the int id into its full
        // resource name, so the exception text shows which layout id is absent instead of a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
