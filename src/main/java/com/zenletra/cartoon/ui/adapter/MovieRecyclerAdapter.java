package com.zenletra.cartoon.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenletra.cartoon.ui.R;
import com.zenletra.cartoon.ui.models.VideoItemModel;

import java.util.ArrayList;

/**
 * Shows each video's title and thumbnail. Tapping an item opens the video's watch page.
 */
public class MovieRecyclerAdapter extends RecyclerView.Adapter<MovieRecyclerAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<VideoItemModel> videoItemModels;

    public MovieRecyclerAdapter(Context context, ArrayList<VideoItemModel> videoItemModels) {
        this.context = context;
        this.videoItemModels = videoItemModels;
    }

    public void setArray(ArrayList<VideoItemModel> videoItemModels) {
        this.videoItemModels = videoItemModels;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.movie_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VideoItemModel item = videoItemModels.get(position);
        holder.movieName.setText(item.getTitle());
        Picasso.with(context).load(item.getMedImageUrl()).into(holder.movieThumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + item.getVideoId())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoItemModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView movieName;
        final ImageView movieThumbnail;

        ViewHolder(View itemView) {
            super(itemView);
            movieName = itemView.findViewById(R.id.movie_name);
            movieThumbnail = itemView.findViewById(R.id.movie_thumbnail);
        }
    }
}
