/*
 * Wraps a layout whose RelativeLayout root holds one TextView. bind casts the root first, then
 * looks up txt_timerTitle and throws a NullPointerException with that resource name if it is
 * absent. The root is kept as both rootView and lytTimer.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melriria.radiofrequencejurarfj.R;

import androidx.viewbinding.ViewBindings;

public final class SleepTimerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytTimer;

  @NonNull
  public final TextView timerTitle;

  public SleepTimerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lytTimer,
      @NonNull TextView timerTitle) {
    this.rootView = rootView;
    this.lytTimer = lytTimer;
    this.timerTitle = timerTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sleep_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepTimerBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a wrongly typed root throws ClassCastException
    // before any lookup is tried.
    RelativeLayout lytTimer = (RelativeLayout) rootView;

    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The id txt_timerTitle fills the field timerTitle; with a single lookup, it is the only
      // name the exception can report.
      id = R.id.txt_timerTitle;
      TextView timerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      return new SleepTimerBinding((RelativeLayout) rootView, lytTimer, timerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
