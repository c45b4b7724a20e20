package com.valdefen.sound.player_unknown.battle_ground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdefen.sound.player_unknown.battle_ground.R;
import com.valdefen.sound.player_unknown.battle_ground.models.GunsModel;

import java.util.List;

/**
 * Shows one image per gun and reports row taps together with the gun behind the row.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    private List<GunsModel> mData;
    private LayoutInflater mInflater;
    private GunClickListener mClickListener;

    // data is passed into the constructor
    public RecyclerAdapter(Context context, List<GunsModel> data) {
        this.mInflater = LayoutInflater.from(context);
        // The caller's list is kept, not copied, so changes to it appear in the rows once the
        // adapter is notified of them.
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, while false leaves attaching the row
        // to the RecyclerView.
        View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the ImageView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The Integer id is unboxed here, so a gun with no image id throws.
        holder.imageView.setImageResource(mData.get(position).getImageID());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            // The whole row, not only the image, takes the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped while no listener is set; position and gun are read at tap time, so
            // they follow later inserts or moves.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition(), mData.get(getAdapterPosition()));
        }
    }

    // convenience method for getting data at a position
    GunsModel getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(GunClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the caller to respond to click events
    public interface GunClickListener {
        void onItemClick(View view, int position, GunsModel model);
    }
}
