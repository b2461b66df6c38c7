/*
 * Wraps the content_contractions_history layout. inflate builds the tree from that layout and
 * forwards its root to bind. bind checks eight required views below the root in a fixed order and,
 * if all exist, stores them with the root in final fields. The RecyclerView, four TextViews, two
 * layouts and the SwipeRefreshLayout are then handed to callers as typed references, with no
 * further lookups. A missing view aborts binding with a NullPointerException that carries the
 * resource name of the first absent id.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

public final class ContentContractionsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final LinearLayout contractionRowLayout;

  @NonNull
  public final RecyclerView contractionsRv;

  @NonNull
  public final TextView durationTitleTextView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView intervalTitleTextView;

  @NonNull
  public final TextView startTitleTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which checks that each argument is non-null before
   * calling it.
   */
  private ContentContractionsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adPlaceholder, @NonNull LinearLayout contractionRowLayout,
      @NonNull RecyclerView contractionsRv, @NonNull TextView durationTitleTextView,
      @NonNull TextView emptyText, @NonNull TextView intervalTitleTextView,
      @NonNull TextView startTitleTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.adPlaceholder = adPlaceholder;
    this.contractionRowLayout = contractionRowLayout;
    this.contractionsRv = contractionsRv;
    this.durationTitleTextView = durationTitleTextView;
    this.emptyText = emptyText;
    this.intervalTitleTextView = intervalTitleTextView;
    this.startTitleTextView = startTitleTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentContractionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent is used for the root's layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentContractionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater set up the root's layout params
    // for that parent without adding it. The explicit addView then attaches the root only on
    // request.
    View root = inflater.inflate(R.layout.content_contractions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentContractionsHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.adPlaceholder;
      FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.contractionRowLayout;
      LinearLayout contractionRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractionRowLayout == null) {
        break missingId;
      }

      id = R.id.contractions_rv;
      RecyclerView contractionsRv = ViewBindings.findChildViewById(rootView, id);
      if (contractionsRv == null) {
        break missingId;
      }

      id = R.id.durationTitleTextView;
      TextView durationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.intervalTitleTextView;
      TextView intervalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (intervalTitleTextView == null) {
        break missingId;
      }

      id = R.id.startTitleTextView;
      TextView startTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTitleTextView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // SwipeRefreshLayout is checked last; when every earlier view exists but this one does not,
      // the message names swipe_refresh_layout.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed, so a wrong root
      // type yields a ClassCastException rather than the missing-view message.
      return new ContentContractionsHistoryBinding((LinearLayout) rootView, adPlaceholder,
          contractionRowLayout, contractionsRv, durationTitleTextView, emptyText,
          intervalTitleTextView, startTitleTextView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
