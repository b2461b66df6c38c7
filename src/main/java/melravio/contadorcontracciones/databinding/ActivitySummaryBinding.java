/*
 * Wraps the summary activity layout in typed references: the root CoordinatorLayout, the toolbar,
 * and a nested binding for the included summary content. Construction always goes through bind.
 * bind resolves the content first and the toolbar second, and throws a NullPointerException
 * carrying the resource name of the first id it cannot find.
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

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentSummaryBinding summaryContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentSummaryBinding summaryContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.summaryContent = summaryContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout parameters
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.summary_content;
      View summaryContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryContent == null) {
        break missingId;
      }
      // The nested binding receives only the included view, not the activity root.
      ContentSummaryBinding binding_summaryContent = ContentSummaryBinding.bind(summaryContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the summary layout's outermost element is not a
      // CoordinatorLayout.
      return new ActivitySummaryBinding((CoordinatorLayout) rootView, binding_summaryContent,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
