/*
 * Binds the recomendation_layout layout, whose CardView root holds an image, an inner LinearLayout
 * and a text view, to public final fields. Both inflate overloads lead to bind, which looks the
 * three children up in order and creates the binding only when every one is present. A missing
 * child ends the search, and its resource name is reported in a NullPointerException. getRoot
 * returns the CardView itself, typed narrowly for callers.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

public final class RecomendationLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView recomendationImageView;

  @NonNull
  public final LinearLayout recomendationLayout;

  @NonNull
  public final TextView recomendationTextView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
   */
  private RecomendationLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView recomendationImageView, @NonNull LinearLayout recomendationLayout,
      @NonNull TextView recomendationTextView) {
    this.rootView = rootView;
    this.recomendationImageView = recomendationImageView;
    this.recomendationLayout = recomendationLayout;
    this.recomendationTextView = recomendationTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecomendationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecomendationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, because attachToRoot is fixed at false. Attaching
    // happens in the next statement, which needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recomendation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecomendationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error report without a flag
    // variable.
    missingId: {
      id = R.id.recomendationImageView;
      ImageView recomendationImageView = ViewBindings.findChildViewById(rootView, id);
      if (recomendationImageView == null) {
        break missingId;
      }

      id = R.id.recomendationLayout;
      LinearLayout recomendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recomendationLayout == null) {
        break missingId;
      }

      id = R.id.recomendationTextView;
      TextView recomendationTextView = ViewBindings.findChildViewById(rootView, id);
      if (recomendationTextView == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout whose top view is some other class fails here with
      // ClassCastException.
      return new RecomendationLayoutBinding((CardView) rootView, recomendationImageView,
          recomendationLayout, recomendationTextView);
    }
    // For example, if recomendationTextView is the missing view, the two earlier lookups
    // succeeded, id holds R.id.recomendationTextView, and that full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
