/*
 * Binds a content ConstraintLayout that holds an image, four text views, a footer text, two
 * dividers, an inner ConstraintLayout and an included input panel. bind looks up each child by id
 * in a fixed order. When it reaches the included panel, it finds that view and binds it through
 * InputFormBinding.bind, nesting a second binding inside this one. The composite binding is
 * returned only when every lookup, including the nested ones, succeeds; otherwise a
 * NullPointerException names the id that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    /**
     * Holds a nested binding rather than a view; its getRoot() is the view found under
     * ResourceIds.contentIncludedPanel, and its fields are that panel's children.
     */
    @NonNull
    public final InputFormBinding includedPanel;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View firstDivider;

    /**
     * Found by ResourceIds.contentLayout among the root's descendants, so it is a different view
     * from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View secondDivider;

    /**
     * Five parameters are TextViews and two are plain Views, so bind must pass them in exactly
     * this order; a swap compiles but points fields at the wrong views.
     */
    private ContentLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull InputFormBinding includedPanel, @NonNull ConstraintLayout contentLayout, @NonNull TextView footerText, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.root = root;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.includedPanel = includedPanel;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the latest lookup in this method, so a null result leaves it naming
        // the view for the exception after the block.
        missingId: {
            id = ResourceIds.contentImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ResourceIds.contentFirstText;
                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = ResourceIds.contentSecondText;
                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        id = ResourceIds.contentThirdText;
                        TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                        if (thirdText != null) {
                            id = ResourceIds.contentFourthText;
                            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                            if (fourthText != null) {
                                id = ResourceIds.contentIncludedPanel;
                                // The panel is looked up as a plain View because only its children
                                // matter here. InputFormBinding.bind then casts it to
                                // ConstraintLayout and finds its five children.
                                View panel = ViewBindings.findChildViewById(rootView, id);
                                if (panel != null) {
                                    // If the panel lacks one of its own children,
                                    // InputFormBinding.bind throws its own NullPointerException at
                                    // this point. That happens before contentLayout, the footer or
                                    // the dividers are checked, and the message names the panel
                                    // child's id, not one of this layout's ids.
                                    InputFormBinding bindingNested =
                                            InputFormBinding.bind(panel);
                                    // From here on, id tracks this layout's lookups again, so a
                                    // later failure reports contentLayout, the footer text or one
                                    // of the dividers.
                                    id = ResourceIds.contentLayout;
                                    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
                                    if (content != null) {
                                        id = ResourceIds.contentFooterText;
                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                            id = ResourceIds.contentFirstDivider;
                                            View div1 = ViewBindings.findChildViewById(rootView, id);
                                            if (div1 != null) {
                                                id = ResourceIds.contentSecondDivider;
                                                View div2 = ViewBindings.findChildViewById(rootView, id);
                                                if (div2 != null) {
                                                    // The root is cast to ConstraintLayout only after
                                                    // every lookup succeeds, so a root of another type
                                                    // throws ClassCastException only when all children
                                                    // are present.
                                                    return new ContentLayoutBinding(
                                                            (ConstraintLayout) rootView, imageView,
                                                            firstText, secondText, thirdText,
                                                            fourthText, bindingNested, content,
                                                            footerText, div1, div2);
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
        // getResourceName expands the int id into its package:type/entry name, which is appended
        // to the decoded prefix to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
    }
}
