/*
 * Binds the native-ad layout. Its views include one MediaView from the Google ads package and two
 * from com.facebook.ads, alongside a title, body, icon, call-to-action button, rating bar and an
 * ad-choices container. bind resolves all nine views in the order they are declared and stops at
 * the first absent id, so a returned binding has every field set. The root is a LinearLayout, and
 * no nested binding is involved. The inflate overloads only inflate the ad_elements layout and
 * hand its root to bind.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

import com.google.android.gms.ads.nativead.MediaView;

public final class AdElementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final MediaView nativeAdmobMediaView;

  /**
   * This field and the next use the fully qualified Facebook MediaView type because the simple
   * name MediaView is already imported for the Google class.
   */
  @NonNull
  public final com.facebook.ads.MediaView nativeFbAdIconView;

  @NonNull
  public final com.facebook.ads.MediaView nativeFbMediaView;

  @NonNull
  public final RatingBar nativeRatingBar;

  private AdElementsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull ImageView nativeAdIcon,
      @NonNull TextView nativeAdTitle, @NonNull MediaView nativeAdmobMediaView,
      @NonNull com.facebook.ads.MediaView nativeFbAdIconView,
      @NonNull com.facebook.ads.MediaView nativeFbMediaView, @NonNull RatingBar nativeRatingBar) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdmobMediaView = nativeAdmobMediaView;
    this.nativeFbAdIconView = nativeFbAdIconView;
    this.nativeFbMediaView = nativeFbMediaView;
    this.nativeRatingBar = nativeRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then optionally added. When attachToParent is true, parent
    // must not be null, and the binding still wraps the inflated LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.ad_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdElementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checks run in field order, so the exception names the earliest missing id. For example, a
      // layout lacking both native_ad_icon and native_rating_bar reports native_ad_icon.
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_admob_media_view;
      // findChildViewById is generic, so the declared type of the variable decides the cast. A
      // view with this id but of another class throws ClassCastException here rather than being
      // treated as missing.
      MediaView nativeAdmobMediaView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdmobMediaView == null) {
        break missingId;
      }

      id = R.id.native_fb_ad_icon_view;
      com.facebook.ads.MediaView nativeFbAdIconView = ViewBindings.findChildViewById(rootView, id);
      if (nativeFbAdIconView == null) {
        break missingId;
      }

      id = R.id.native_fb_media_view;
      com.facebook.ads.MediaView nativeFbMediaView = ViewBindings.findChildViewById(rootView, id);
      if (nativeFbMediaView == null) {
        break missingId;
      }

      id = R.id.native_rating_bar;
      RatingBar nativeRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (nativeRatingBar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the ad_elements layout's top element to be a
      // LinearLayout.
      return new AdElementsBinding((LinearLayout) rootView, adChoicesContainer, nativeAdBody,
          nativeAdCallToAction, nativeAdIcon, nativeAdTitle, nativeAdmobMediaView,
          nativeFbAdIconView, nativeFbMediaView, nativeRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
