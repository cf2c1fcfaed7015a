/*
 * Shows DeliverVoiceCardEntity items in a RecyclerView, inflating one item_voice_card row per
 * entry and filling its title and content text views from that entry's getters.
 */
package com.example.wx100_3.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wx100_3.R;

import java.util.ArrayList;

public class DeliverVoiceCardAdapter extends RecyclerView.Adapter<DeliverVoiceCardAdapter.CardHolder> {
    private Context context;
    /**
     * Keeps the caller's list by reference rather than a copy, so the caller's changes appear only
     * after a notify call on this adapter.
     */
    private ArrayList<DeliverVoiceCardEntity> list;

    public DeliverVoiceCardAdapter(Context context, ArrayList<DeliverVoiceCardEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int pos) {
        holder.title.setText(list.get(pos).getTitle());
        holder.content.setText(list.get(pos).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two text views once per inflated row, so binding a recycled row only sets text.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;

        CardHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }
    }
}
