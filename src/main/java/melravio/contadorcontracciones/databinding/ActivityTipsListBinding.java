/*
 * Exposes the tips-list activity layout through typed fields: the root CoordinatorLayout, the
 * toolbar, and a nested binding over the included list content. inflate always ends in bind, which
 * validates both ids before building the object, so a partial binding is never returned.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

public final class ActivityTipsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentTipsListBinding tipsListContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTipsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentTipsListBinding tipsListContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tipsListContent = tipsListContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, which skips addView entirely and so
    // cannot fail on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than the
    // parent. bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.activity_tips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.tips_list_content;
      View tipsListContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsListContent == null) {
        break missingId;
      }
      ContentTipsListBinding binding_tipsListContent = ContentTipsListBinding.bind(tipsListContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A layout whose root is not a CoordinatorLayout makes this cast throw ClassCastException.
      return new ActivityTipsListBinding((CoordinatorLayout) rootView, binding_tipsListContent,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
