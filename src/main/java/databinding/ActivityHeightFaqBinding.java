/*
 * Binds a FAQ screen under a ConstraintLayout root: a RecyclerView of questions, a RecyclerView of
 * categories and a TextView action button. The root is also exposed as contentRoot. bind resolves
 * the three children in order and builds the binding only when all exist; the first one it can't
 * find stops it with an exception naming that id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.R;

public final class ActivityHeightFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ConstraintLayout contentRoot;

  private ActivityHeightFaqBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView faqList,
      @NonNull RecyclerView categoryList, @NonNull TextView actionButton,
      @NonNull ConstraintLayout contentRoot) {
    this.root = root;
    this.faqList = faqList;
    this.categoryList = categoryList;
    this.actionButton = actionButton;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHeightFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and leaves id at the lookup that failed. That id is what the
    // message after the block reports.
    missingId: {
      id = R.id.faq_list;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast only once all three children are found. The same object fills both root
      // and contentRoot.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      return new ActivityHeightFaqBinding(contentRoot, faqList, categoryList, actionButton, contentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
