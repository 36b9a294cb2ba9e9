/*
 * Wraps a layout rooted at a SwipeRefreshLayout containing six Guidelines, an ImageView and three
 * TextViews. inflate builds the tree and hands its root to bind, which searches for the ten
 * children in a fixed order and casts each to its field type. The first id not found ends the
 * search and is named in a NullPointerException. When all are present, the root is stored both as
 * rootView and as swipeRefresh.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melriria.radiofrequencejurarfj.R;

import androidx.viewbinding.ViewBindings;

public final class SingleRadioBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Guidelines are bound like any other child, so each of the six must exist under the root or
   * bind fails.
   */
  @NonNull
  public final Guideline guideline01;

  @NonNull
  public final Guideline guideline02;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgPlayer;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGreeting;

  @NonNull
  public final TextView txtListenRadio;

  /**
   * Parameter order follows the fields; bind passes the same root for both rootView and
   * swipeRefresh.
   */
  public SingleRadioBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Guideline guideline01, @NonNull Guideline guideline02, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ImageView imgPlayer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtDate, @NonNull TextView txtGreeting, @NonNull TextView txtListenRadio) {
    this.rootView = rootView;
    this.guideline01 = guideline01;
    this.guideline02 = guideline02;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imgPlayer = imgPlayer;
    this.swipeRefresh = swipeRefresh;
    this.txtDate = txtDate;
    this.txtGreeting = txtGreeting;
    this.txtListenRadio = txtListenRadio;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root; attaching, if asked, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRadioBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The six Guideline lookups come first; if guideline2 is missing, guideline01 and
      // guideline02 were found, id holds guideline2's id, and no later view is searched.
      id = R.id.guideline01;
      Guideline guideline01 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline01 == null) {
        break missingId;
      }

      id = R.id.guideline02;
      Guideline guideline02 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline02 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.img_player;
      ImageView imgPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      // Cast in the middle of the sequence: a root that is not a SwipeRefreshLayout throws
      // ClassCastException before txt_date, txt_greeting and txt_listen_radio are looked up.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_date;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_greeting;
      TextView txtGreeting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGreeting == null) {
        break missingId;
      }

      id = R.id.txt_listen_radio;
      TextView txtListenRadio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtListenRadio == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null.
      return new SingleRadioBinding((SwipeRefreshLayout) rootView, guideline01, guideline02,
          guideline2, guideline3, guideline4, guideline5, imgPlayer, swipeRefresh, txtDate,
          txtGreeting, txtListenRadio);
    }
    // Only a break leads here; the resource name of the failed id is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
