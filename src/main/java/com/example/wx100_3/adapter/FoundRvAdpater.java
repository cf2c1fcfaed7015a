/*
 * Shows a list of FoundMsgMode items as rounded cards, each with an image and a title, and passes
 * a tap on a card to a listener set from outside. Each bind sets a 12 dp corner radius with no
 * shadow. It then loads the item's photo with Glide, or a fixed placeholder when the photo string
 * is empty, and sets the title text. The list given to the constructor is the one displayed and
 * counted.
 */
package com.example.wx100_3.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MyApplication;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

import untils.FoundMsgMode;

public class FoundRvAdpater extends RecyclerView.Adapter<FoundRvAdpater.FoundRvHolder> {
    /**
     * The empty list set here is replaced in the constructor, so the adapter reads the caller's
     * list directly and shows later changes to it once it is notified.
     */
    private ArrayList<FoundMsgMode> list = new ArrayList<>();

    private int mRadius;
    private float mShadowAlpha = 0f;
    private int mShadowElevationDp=0;

    public FoundRvAdpater(ArrayList<FoundMsgMode> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public FoundRvHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FoundRvHolder(LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.fragment_found_recyclerview_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FoundRvHolder foundRvHolder, final int pos) {
        // Recomputed on every bind: 12 dp converted to pixels for the current screen density.
        mRadius = QMUIDisplayHelper.dp2px(MyApplication.getContext(), 12);
        foundRvHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time to the listener set through
                // setOnItemClikListener.
                listener.onItemClick(pos);
            }
        });
        // An elevation of 0 dp and an alpha of 0 give rounded corners with no visible shadow.
        foundRvHolder.layout.setRadiusAndShadow(mRadius, QMUIDisplayHelper.dp2px(MyApplication.getContext(), mShadowElevationDp), mShadowAlpha);
        // Only an empty photo string selects the placeholder branch.
        if (!list.get(pos).getPhoto1().equals("")) {
            Glide.with(MyApplication.getContext()).load(list.get(pos).getPhoto1()).centerCrop().into(foundRvHolder.image);
        } else {
            // Placeholder image when the item has no photo
            Glide.with(MyApplication.getContext()).load("http://files.app-assets.example/pack/upload/100-3/15644767930296728.png").centerCrop().into(foundRvHolder.image);
        }
        foundRvHolder.text.setText(list.get(pos).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class FoundRvHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView text;
        QMUIFrameLayout layout;

        FoundRvHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.name);
            layout = itemView.findViewById(R.id.qmui_layout);
        }
    }


    private OnItemClickListener listener;

    public void setOnItemClikListener(OnItemClickListener onItemClikListener) {
        this.listener = onItemClikListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
