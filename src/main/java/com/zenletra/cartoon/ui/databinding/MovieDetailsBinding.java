/*
 * Connects the movie_details layout to typed view fields. A static id-to-slot table goes to the
 * base class's mapBindings, which collects the root and 18 id'd views into one array that the
 * constructor casts into fields. Every inflate and bind overload ends in that constructor, either
 * through DataBindingUtil or directly after checking the root's layout tag. A dirty-flag word,
 * read and written only under the instance lock, tracks pending rebinds: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.zenletra.cartoon.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenletra.cartoon.ui.BR;
import com.zenletra.cartoon.ui.R;
import com.zenletra.cartoon.ui.ui.Sample;

public class MovieDetailsBinding extends ViewDataBinding {
    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot where mapBindings stores that view; slot 0 is left for
     * the root, which is found without an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public final TextView creatorLabel;
    public final TextView creatorText;
    public final TextView detailsLabel;
    public final TextView detailsText;
    public final Button exitButton;
    public final ImageView movieImage;
    public final TextView movieLabel;
    public final TextView movieTitle;
    public final ImageView playButton;
    public final FrameLayout playLayout;
    public final TextView ratingLabelLabel;
    public final TextView ratings;
    public final TextView releaseDate;
    public final TextView releaseLabel;
    public final TextView starsLabel;
    public final TextView starsText;
    public final TextView title;
    public final Toolbar toolbar;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;

    static {
        // Slot numbers here must match the indexes and casts in the constructor, e.g.
        // R.id.exit_button goes to slot 18, which is read back as a Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.playLayout, 3);
        sViewsWithIds.put(R.id.movie_image, 4);
        sViewsWithIds.put(R.id.play_button, 5);
        sViewsWithIds.put(R.id.movieLabel, 6);
        sViewsWithIds.put(R.id.movieTitle, 7);
        sViewsWithIds.put(R.id.ratingLabelLabel, 8);
        sViewsWithIds.put(R.id.ratings, 9);
        sViewsWithIds.put(R.id.releaseLabel, 10);
        sViewsWithIds.put(R.id.releaseDate, 11);
        sViewsWithIds.put(R.id.creatorLabel, 12);
        sViewsWithIds.put(R.id.creatorText, 13);
        sViewsWithIds.put(R.id.starsLabel, 14);
        sViewsWithIds.put(R.id.starsText, 15);
        sViewsWithIds.put(R.id.detailsLabel, 16);
        sViewsWithIds.put(R.id.detailsText, 17);
        sViewsWithIds.put(R.id.exit_button, 18);
    }

    public MovieDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the array length: slots 0 to 18, one more than the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.creatorLabel = (TextView) bindings[12];
        this.creatorText = (TextView) bindings[13];
        this.detailsLabel = (TextView) bindings[16];
        this.detailsText = (TextView) bindings[17];
        this.exitButton = (Button) bindings[18];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's layout tag that bind checked, so the view no longer carries that
        // marker.
        this.scrollView.setTag(null);
        this.movieImage = (ImageView) bindings[4];
        this.movieLabel = (TextView) bindings[6];
        this.movieTitle = (TextView) bindings[7];
        this.playButton = (ImageView) bindings[5];
        this.playLayout = (FrameLayout) bindings[3];
        this.ratingLabelLabel = (TextView) bindings[8];
        this.ratings = (TextView) bindings[9];
        this.releaseDate = (TextView) bindings[11];
        this.releaseLabel = (TextView) bindings[10];
        this.starsLabel = (TextView) bindings[14];
        this.starsText = (TextView) bindings[15];
        this.title = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass; must come after all fields
        // are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier pending bits are replaced by this single
            // value.
            mDirtyFlags = 2;
        }
        // Called outside the lock so scheduling a rebind never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags, and true again after
            // any invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.transition3Sample (1); any other id, including BR._all (0),
        // falls to default and yields false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.transition3Sample:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTransition3Sample(@Nullable Sample Transition3Sample) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // The constructor registers zero local fields with the base class, so there are no
        // observed fields to report; false tells it no rebind is needed.
        return false;
    }

    public Sample getTransition3Sample() {
        return null;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing happen in one locked step, so an invalidateAll that runs afterward
        // sets fresh flags instead of being lost.
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.movie_details into root (attached only if
        // attachToRoot) and returns the binding it creates.
        return (MovieDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.movie_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view through bind, so the tag
        // check below still applies.
        return bind(inflater.inflate(R.layout.movie_details, null, false), bindingComponent);
    }

    @NonNull
    public static MovieDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MovieDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag, e.g. a
        // view inflated from a different layout throws with its tag in the message.
        if (!"layout/movie_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MovieDetailsBinding(bindingComponent, view);
    }
}
