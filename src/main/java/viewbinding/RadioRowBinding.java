/*
 * Wraps an already inflated layout with a ConstraintLayout root holding a menu image, a label, a
 * card and a logo. Only bind is offered: it finds the four children in order, throws a
 * NullPointerException naming the first absent id, and casts the root last.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melriria.radiofrequencejurarfj.R;

import androidx.viewbinding.ViewBindings;

public final class RadioRowBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView rowLabel;

  @NonNull
  public final CardView rowLayout;

  @NonNull
  public final ImageView rowLogo;

  /**
   * Stores references unchecked; bind calls it only once all four lookups have returned non-null
   * views.
   */
  public RadioRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull TextView rowLabel, @NonNull CardView rowLayout, @NonNull ImageView rowLogo) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rowLabel = rowLabel;
    this.rowLayout = rowLayout;
    this.rowLogo = rowLogo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.row_label;
      TextView rowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLabel == null) {
        break missingId;
      }

      id = R.id.row_layout;
      // The view under this id must be a CardView; a view of another class found here throws
      // ClassCastException, not the missing-view error.
      CardView rowLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.row_logo;
      ImageView rowLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowLogo == null) {
        break missingId;
      }

      return new RadioRowBinding((ConstraintLayout) rootView, ivMenu, rowLabel, rowLayout, rowLogo);
    }
    // Resolves the id held at the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
