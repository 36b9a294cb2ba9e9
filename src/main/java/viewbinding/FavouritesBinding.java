/*
 * Wraps a layout whose root is a SwipeRefreshLayout holding a ProgressBar and a RecyclerView.
 * inflate builds the view tree and hands it to bind. bind looks up the two children, fails on the
 * first missing id, and returns an object whose rootView and swipeRefresh are the same root
 * object.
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

public final class FavouritesBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerFavourites;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FavouritesBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerFavourites, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerFavourites = recyclerFavourites;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters; attaching is
    // done separately below so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_favourites;
      RecyclerView recyclerFavourites = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavourites == null) {
        break missingId;
      }

      // No lookup is done: the root doubles as the refresh layout, so a root of another type
      // throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FavouritesBinding((SwipeRefreshLayout) rootView, progress, recyclerFavourites,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
