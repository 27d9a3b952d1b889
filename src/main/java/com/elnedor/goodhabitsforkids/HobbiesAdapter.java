/*
 * Shows a RecyclerView with one tile per drawable resource id in the list it is given. Each tile
 * is inflated from item_hobbies and its image comes from the id at that position. Tapping a tile
 * starts VideoActivity with the tile's index in the "position" extra. It then finishes the hosting
 * activity, so the context passed in must be an Activity.
 */
package com.elnedor.goodhabitsforkids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows one image per list entry, each a drawable resource id.
 */
public class HobbiesAdapter extends RecyclerView.Adapter<HobbiesAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<Integer> habitImages;

    /**
     * The list is kept by reference, not copied, so its order is the display order.
     */
    public HobbiesAdapter(Context context, ArrayList<Integer> habitImages) {
        this.mContext = context;
        this.habitImages = habitImages;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new MyViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_hobbies, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.image.setImageResource(this.habitImages.get(position));
    }

    @Override
    public int getItemCount() {
        return this.habitImages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.info_text);
            this.image = view.findViewById(R.id.iv_hobbies);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    Intent intent = new Intent(HobbiesAdapter.this.mContext, VideoActivity.class);
                    // The position is read when the click happens rather than at bind time, so it
                    // matches the tile's current place. For example, the third tile sends 2.
                    intent.putExtra("position", MyViewHolder.this.getAdapterPosition());
                    HobbiesAdapter.this.mContext.startActivity(intent);
                    ((Activity) HobbiesAdapter.this.mContext).finish();
                }
            });
        }
    }
}
