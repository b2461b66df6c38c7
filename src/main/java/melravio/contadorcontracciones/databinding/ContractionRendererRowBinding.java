/*
 * Holds typed references to the views of one contraction_renderer_row item: a CardView root with a
 * row layout and four text views labelled start, end, duration and interval. The inflate overloads
 * create the view tree and pass it to bind. bind finds each child by ID in a fixed order,
 * returning the binding only when all five exist. When a child is missing, the search stops at
 * that child and its resource name is put into the NullPointerException thrown.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

public final class ContractionRendererRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contractionRowLayout;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final TextView intervalTextView;

  @NonNull
  public final TextView startTextView;

  /**
   * All fields are set once here and are final, so a binding always points at the same views for
   * its whole life.
   */
  private ContractionRendererRowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contractionRowLayout, @NonNull TextView durationTextView,
      @NonNull TextView endTextView, @NonNull TextView intervalTextView,
      @NonNull TextView startTextView) {
    this.rootView = rootView;
    this.contractionRowLayout = contractionRowLayout;
    this.durationTextView = durationTextView;
    this.endTextView = endTextView;
    this.intervalTextView = intervalTextView;
    this.startTextView = startTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractionRendererRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractionRendererRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses the parent for layout params.
    // With attachToParent true the parent is attached below and must be non-null.
    View root = inflater.inflate(R.layout.contraction_renderer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractionRendererRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The five lookups run in sequence. Once one returns null, the rest are skipped, so only the
    // first missing ID is ever reported.
    missingId: {
      id = R.id.contractionRowLayout;
      LinearLayout contractionRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractionRowLayout == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.endTextView;
      TextView endTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTextView == null) {
        break missingId;
      }

      id = R.id.intervalTextView;
      TextView intervalTextView = ViewBindings.findChildViewById(rootView, id);
      if (intervalTextView == null) {
        break missingId;
      }

      id = R.id.startTextView;
      TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; otherwise a ClassCastException is
      // thrown after the lookups.
      return new ContractionRendererRowBinding((CardView) rootView, contractionRowLayout,
          durationTextView, endTextView, intervalTextView, startTextView);
    }
    // Only reached by a break. For example, if endTextView is missing, id is R.id.endTextView and
    // its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
