/*
 * Wraps a layout rooted at a SwipeRefreshLayout that contains a ProgressBar and a RecyclerView.
 * bind takes the root from inflate or from the caller and finds progress, then recycler_category.
 * It reports the first one missing by resource name and returns the root both as rootView and as
 * swipeRefresh.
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

public final class RadioCategoryBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public RadioCategoryBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerCategory, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerCategory = recyclerCategory;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root instead of parent, while parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_radio_category, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioCategoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // If progress is present but recycler_category is absent, id now holds recycler_category's
      // id, which becomes the name in the exception.
      id = R.id.recycler_category;
      RecyclerView recyclerCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child, so no lookup is needed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new RadioCategoryBinding((SwipeRefreshLayout) rootView, progress, recyclerCategory,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
