/*
 * Gives typed access to the content_tips_list layout: an ad placeholder, a SwipeRefreshLayout and
 * a RecyclerView under a LinearLayout root. Inflating and binding share one path, since both
 * inflate overloads hand the new root to bind. bind checks the three children in the order they
 * are declared and returns a binding holding all of them, or throws a NullPointerException naming
 * the first ID it could not find.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

public final class ContentTipsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tipsRv;

  /**
   * Private, so bind is the only way to build one, and every field is known to be non-null.
   */
  private ContentTipsListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adPlaceholder, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView tipsRv) {
    this.rootView = rootView;
    this.adPlaceholder = adPlaceholder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tipsRv = tipsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTipsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but never attached by the inflater itself. The explicit addView
    // below does that, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_tips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTipsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // error report below.
    missingId: {
      id = R.id.adPlaceholder;
      FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tips_rv;
      RecyclerView tipsRv = ViewBindings.findChildViewById(rootView, id);
      if (tipsRv == null) {
        break missingId;
      }

      // Casting to LinearLayout fixes the root type; a root of another class throws
      // ClassCastException instead.
      return new ContentTipsListBinding((LinearLayout) rootView, adPlaceholder,
          swipeRefreshLayout, tipsRv);
    }
    // For example, if tips_rv is absent, id equals R.id.tips_rv here and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
