/*
 * Wraps a layout with a SwipeRefreshLayout root holding a ProgressBar and a RecyclerView. inflate
 * creates the tree detached, optionally adds it to parent, and calls bind. bind looks up progress,
 * then recycler_top_hits, reports the first missing one by name, and uses the root for both
 * rootView and swipeRefresh.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melriria.radiofrequencejurarfj.R;

import androidx.viewbinding.ViewBindings;

public final class TopHitsBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerTopHits;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public TopHitsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerTopHits, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerTopHits = recyclerTopHits;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopHitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root that bind expects, while parent may
    // still supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_top_hits, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopHitsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_top_hits;
      RecyclerView recyclerTopHits = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopHits == null) {
        break missingId;
      }

      // The root is reused as the refresh layout; a root of another type throws ClassCastException
      // at this cast.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new TopHitsBinding((SwipeRefreshLayout) rootView, progress, recyclerTopHits,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
