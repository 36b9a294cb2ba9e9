/*
 * Holds direct references to a LinearLayout root and ten views under it, found once by bind so
 * callers avoid repeated lookups. bind searches under the given root for each required id in a
 * fixed order, casts each hit to its field's type and passes all of them to the constructor. The
 * root itself becomes rootView. A missing view ends the search at once and is reported by its
 * resource name. No inflate or getRoot is offered, so the layout must already be inflated before
 * bind is called.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melriria.radiofrequencejurarfj.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; it is never one of the looked-up children.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFavorite;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout lytCollapseColor;

  @NonNull
  public final TextView sheetCategoryName;

  @NonNull
  public final ShapeableImageView sheetRadioImage;

  @NonNull
  public final TextView sheetRadioName;

  @NonNull
  public final TextView txtFavorite;

  @NonNull
  public final TextView txtShare;

  /**
   * Stores each reference as given, with no checks; bind calls this only after every lookup has
   * returned a non-null view.
   */
  public BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnFavorite,
      @NonNull LinearLayout btnShare, @NonNull ImageView imgFavorite, @NonNull ImageView imgShare,
      @NonNull LinearLayout lytCollapseColor, @NonNull TextView sheetCategoryName,
      @NonNull ShapeableImageView sheetRadioImage, @NonNull TextView sheetRadioName,
      @NonNull TextView txtFavorite, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.imgFavorite = imgFavorite;
    this.imgShare = imgShare;
    this.lytCollapseColor = lytCollapseColor;
    this.sheetCategoryName = sheetCategoryName;
    this.sheetRadioImage = sheetRadioImage;
    this.sheetRadioName = sheetRadioName;
    this.txtFavorite = txtFavorite;
    this.txtShare = txtShare;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // remaining lookups and the return.
    missingId: {
      // Lookups run in this order; if btn_favorite and btn_share are found but img_favorite is
      // absent, id still holds img_favorite's id on exit, so that name is reported and later views
      // are never searched.
      id = R.id.btn_favorite;
      // A view found under this id but of another type makes the cast throw ClassCastException
      // rather than the missing-view error.
      LinearLayout btnFavorite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lyt_collapse_color;
      LinearLayout lytCollapseColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytCollapseColor == null) {
        break missingId;
      }

      id = R.id.sheet_category_name;
      TextView sheetCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sheetCategoryName == null) {
        break missingId;
      }

      id = R.id.sheet_radio_image;
      ShapeableImageView sheetRadioImage =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (sheetRadioImage == null) {
        break missingId;
      }

      id = R.id.sheet_radio_name;
      TextView sheetRadioName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sheetRadioName == null) {
        break missingId;
      }

      id = R.id.txt_favorite;
      TextView txtFavorite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFavorite == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new BottomSheetBinding((LinearLayout) rootView, btnFavorite, btnShare, imgFavorite,
          imgShare, lytCollapseColor, sheetCategoryName, sheetRadioImage, sheetRadioName,
          txtFavorite, txtShare);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
