/*
 * Shows call history and top-up history rows mixed in one RecyclerView list of plain Objects.
 * getItemViewType picks a type code from each item's runtime class. onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts the holder and passes the raw item to
 * its bind method. The list is kept by reference, so changes the caller makes appear after the
 * usual notify calls.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevio.R;
import com.dorbevio.mainscreen.fragment.historyscreen.adapter.viewholder.CallHistoryViewHolder;
import com.dorbevio.mainscreen.fragment.historyscreen.adapter.viewholder.TopUpHistoryViewHolder;
import com.dorbevio.model.HistoryModel;
import com.dorbevio.model.TopUpHistoryModel;

import java.util.List;

public class HistoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by the three callbacks below; any other code makes onCreateViewHolder
     * throw.
     */
    private final int CALL_HISTORY = 1;
    private final int TOP_UP_HISTORY = 2;

    private Context context;

    // list
    private List<Object> itemList;

    /**
     * The given list is stored as is, not copied.
     */
    public HistoryRecyclerAdapter(List<Object> items, Context context) {
        this.itemList = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case CALL_HISTORY:
                View callView = layoutInflater.inflate(R.layout.item_user_history, parent, false);
                viewHolder = new CallHistoryViewHolder(callView, context);
                break;

            case TOP_UP_HISTORY:
                View topUpView = layoutInflater.inflate(R.layout.item_top_up, parent, false);
                viewHolder = new TopUpHistoryViewHolder(topUpView, context);
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was chosen from the item at this position, so each cast matches
        // the holder class created for that type.
        switch (holder.getItemViewType()) {
            case CALL_HISTORY:
                CallHistoryViewHolder callHistoryViewHolder = (CallHistoryViewHolder) holder;
                callHistoryViewHolder.bind(itemList.get(position));
                break;

            case TOP_UP_HISTORY:
                TopUpHistoryViewHolder topUpHistoryViewHolder = (TopUpHistoryViewHolder) holder;
                topUpHistoryViewHolder.bind(itemList.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (itemList.get(position) instanceof HistoryModel) {
            return CALL_HISTORY;
        } else if (itemList.get(position) instanceof TopUpHistoryModel) {
            return TOP_UP_HISTORY;
        }

        // Returned for null items or any other class, since instanceof is false for both.
        // onCreateViewHolder then throws IllegalStateException with -1 in the message.
        return -1;
    }
}
