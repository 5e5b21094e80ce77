package android.databinding;

import android.view.View;

import com.zenletra.cartoon.ui.R;
import com.zenletra.cartoon.ui.databinding.MovieDetailsBinding;

/**
 * The data binding compiler's per-app mapper, which DataBindingUtil and ViewDataBinding use: it
 * turns a layout into its binding class and a BR id into its name.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 14;

    private static final String[] BR_NAMES = {"_all", "transition3Sample"};

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.movie_details) {
            return MovieDetailsBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only merge layouts bind several roots, and the app has none.
        return null;
    }

    int getLayoutId(String tag) {
        return "layout/movie_details_0".equals(tag) ? R.layout.movie_details : 0;
    }

    String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
