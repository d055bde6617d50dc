/*
 * Wraps a layout rooted at a RelativeLayout that holds a content-loading progress bar, three
 * images, an inner container, a button container, two spaces, a message text and an overlay view.
 * bind resolves these ten children in the order the fields are declared and casts each to its
 * type. It constructs the binding only after the last child, overlayView, is found. A null lookup
 * breaks the chain and raises a NullPointerException ending with that child's resource name. There
 * is no inflate method here, so callers must supply a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingOverlayBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The progress bar is the first child bind searches for, under ResourceIds.loadingProgressBar.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * The three images are looked up one after another, first, second, then third, right after the
     * progress bar.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final RelativeLayout innerContainer;

    /**
     * bind finds this under ResourceIds.sharedContainer and casts it to LinearLayout. The same id
     * holds a different view type in other layouts bound in this package, so this cast is correct
     * only for this layout.
     */
    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final Space firstSpace;

    @NonNull
    public final Space secondSpace;

    /**
     * This comes from ResourceIds.sharedLabelText, the id RoundCardItemBinding also uses for its
     * label. The cast requires an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * This is typed only as View, so bind applies no cast to it. It is the last child checked
     * before construction.
     */
    @NonNull
    public final View overlayView;

    /**
     * Only bind calls this constructor, after every lookup has returned non-null.
     */
    private LoadingOverlayBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ContentLoadingProgressBar progressBar,
                                  @NonNull ImageView firstImage,
                                  @NonNull ImageView secondImage,
                                  @NonNull ImageView thirdImage,
                                  @NonNull RelativeLayout innerContainer,
                                  @NonNull LinearLayout buttonContainer,
                                  @NonNull Space firstSpace,
                                  @NonNull Space secondSpace,
                                  @NonNull AppCompatTextView messageText,
                                  @NonNull View overlayView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.innerContainer = innerContainer;
        this.buttonContainer = buttonContainer;
        this.firstSpace = firstSpace;
        this.secondSpace = secondSpace;
        this.messageText = messageText;
        this.overlayView = overlayView;
    }

    @NonNull
    public static LoadingOverlayBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so after a failure it still names the child that
        // was not found.
        int id = ResourceIds.loadingProgressBar;
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = ResourceIds.loadingFirstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage != null) {
                id = ResourceIds.loadingSecondImage;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (secondImage != null) {
                    id = ResourceIds.loadingThirdImage;
                    ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (thirdImage != null) {
                        id = ResourceIds.loadingInnerContainer;
                        RelativeLayout innerContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (innerContainer != null) {
                            id = ResourceIds.sharedContainer;
                            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (buttonContainer != null) {
                                id = ResourceIds.loadingFirstSpace;
                                Space firstSpace = (Space) ViewBindings.findChildViewById(view, id);
                                if (firstSpace != null) {
                                    id = ResourceIds.loadingSecondSpace;
                                    Space secondSpace = (Space) ViewBindings.findChildViewById(view, id);
                                    if (secondSpace != null) {
                                        id = ResourceIds.sharedLabelText;
                                        AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (messageText != null) {
                                            id = ResourceIds.loadingOverlayView;
                                            View overlayView = ViewBindings.findChildViewById(view, id);
                                            if (overlayView != null) {
                                                // The root is cast last. A view that is not a
                                                // RelativeLayout fails with ClassCastException even
                                                // though every child was found.
                                                return new LoadingOverlayBinding((RelativeLayout) view,
                                                        progressBar,
                                                        firstImage,
                                                        secondImage,
                                                        thirdImage,
                                                        innerContainer,
                                                        buttonContainer,
                                                        firstSpace,
                                                        secondSpace,
                                                        messageText,
                                                        overlayView);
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
        // For example, if secondSpace is missing, the seven earlier lookups have succeeded, id is
        // ResourceIds.loadingSecondSpace, and its resource name ends the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
