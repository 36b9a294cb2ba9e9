/*
 * Wraps a layout with a ConstraintLayout root holding a ViewPager2 and a TabLayout. inflate
 * creates the tree without attaching it and optionally adds it to parent. bind then looks up
 * radio_pager and tabLayout in that order and returns them with the root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.melriria.radiofrequencejurarfj.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class HomeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 radioPager;

  @NonNull
  public final TabLayout tabLayout;

  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 radioPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.radioPager = radioPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.radio_pager;
      ViewPager2 radioPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (radioPager == null) {
        break missingId;
      }

      // Reached only if radio_pager was found; if both ids are missing, the message names
      // radio_pager because the block exits on the first failure.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast runs last, so a wrongly typed root throws ClassCastException only after both
      // children are found.
      return new HomeBinding((ConstraintLayout) rootView, radioPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
