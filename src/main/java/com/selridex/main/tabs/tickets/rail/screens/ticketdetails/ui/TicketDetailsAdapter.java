/*
 * Shows a list of ticket details in a RecyclerView, with the first entry as a header row and every
 * later entry as a title-and-content row. getItemViewType returns type 1 for position 0 and type 2
 * otherwise. onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the
 * holder on the same type. Both holder classes read the adapter's shared details list by position,
 * and setDetails replaces that list as a whole.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetail;

import java.util.ArrayList;
import java.util.List;

import text.StatusTextResolver;

public class TicketDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so no rows appear until setDetails runs. The row count is details.size() with
     * the header included, so three details give one header and two detail rows.
     */
    private List<TicketDetail> details = new ArrayList<>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type except 2 gets the header layout, which keeps the casts in onBindViewHolder
        // matched to getItemViewType.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ticket_detail, parent, false);
            return new TicketDetailViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ticket_details_header, parent, false);
        return new TicketDetailsTitleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same position rule as creation, so a holder is always cast to the class that
        // was built for its type.
        switch (getItemViewType(position)) {
            case 1:
                ((TicketDetailsTitleViewHolder) holder).bindTitle(position);
                break;
            case 2:
                ((TicketDetailViewHolder) holder).bindDetail(position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return details.size();
    }

    // The first row is the header (type 1), all others are detail rows (type 2).
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    void setDetails(List<TicketDetail> details) {
        // Stores the caller's list reference, then redraws all rows so the header and detail rows
        // are rebound from the new data.
        this.details = details;
        notifyDataSetChanged();
    }

    class TicketDetailsTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ticketDetailsTitle)
        TextView ticketDetailsTitle;

        TicketDetailsTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindTitle(int position) {
            TicketDetail detail = details.get(position);
            // The header shows the content of the first detail, not its title.
            ticketDetailsTitle.setText(detail.getContent());
        }

    }

    class TicketDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ticketDetailTitle)
        TextView ticketDetailTitle;

        @BindView(R.id.ticketDetailContent)
        TextView ticketDetailContent;

        TicketDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs once per holder, so links in the formatted content still respond to taps after
            // the holder is reused for other rows.
            ticketDetailContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void bindDetail(int position) {
            TicketDetail detail = details.get(position);

            ticketDetailTitle.setText(detail.getTitle());
            // The content goes through StatusTextResolver.formatText, while the title is set as
            // plain text.
            ticketDetailContent.setText(StatusTextResolver.formatText(detail.getContent()));
        }
    }
}
