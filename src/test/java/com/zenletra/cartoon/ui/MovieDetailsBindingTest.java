package com.zenletra.cartoon.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletra.cartoon.ui.databinding.MovieDetailsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsBindingTest {

    @Test
    public void inflateBindsEveryViewOfTheLayoutAndBindRefusesOtherViews() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        MovieDetailsBinding binding = MovieDetailsBinding.inflate(inflater, null, false);
        View root = binding.getRoot();
        Object[][] fields = {
                {binding.toolbar, R.id.toolbar, android.support.v7.widget.Toolbar.class},
                {binding.title, R.id.title, TextView.class},
                {binding.playLayout, R.id.playLayout, FrameLayout.class},
                {binding.movieImage, R.id.movie_image, ImageView.class},
                {binding.playButton, R.id.play_button, ImageView.class},
                {binding.movieLabel, R.id.movieLabel, TextView.class},
                {binding.movieTitle, R.id.movieTitle, TextView.class},
                {binding.ratingLabelLabel, R.id.ratingLabelLabel, TextView.class},
                {binding.ratings, R.id.ratings, TextView.class},
                {binding.releaseLabel, R.id.releaseLabel, TextView.class},
                {binding.releaseDate, R.id.releaseDate, TextView.class},
                {binding.creatorLabel, R.id.creatorLabel, TextView.class},
                {binding.creatorText, R.id.creatorText, TextView.class},
                {binding.starsLabel, R.id.starsLabel, TextView.class},
                {binding.starsText, R.id.starsText, TextView.class},
                {binding.detailsLabel, R.id.detailsLabel, TextView.class},
                {binding.detailsText, R.id.detailsText, TextView.class},
                {binding.exitButton, R.id.exit_button, Button.class},
        };
        for (Object[] field : fields) {
            assertSame(root.findViewById((Integer) field[1]), field[0]);
            assertTrue(((Class<?>) field[2]).isInstance(field[0]));
        }
        assertSame(binding, DataBindingUtil.getBinding(root));
        try {
            MovieDetailsBinding.bind(new FrameLayout(context));
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
