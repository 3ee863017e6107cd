/*
 * Shows picked contacts as rows with photo, name and label-plus-phone, and supports a two-step
 * removal. pendingRemoval marks a contact, redraws its row as an undo button and posts a removal
 * runnable on a Handler. The undo button cancels that runnable and restores the row, while the
 * runnable calls remove, which deletes the contact and its pending mark. itemsPendingRemoval and
 * pendingRunnables are shared by these paths and keyed by the Contact objects themselves.
 */
package com.talrolio.fitternity.adapters;

import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.contactpicker.Contact;
import com.talrolio.fitternity.view.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedContactsAdaptor extends RecyclerView.Adapter<SelectedContactsAdaptor.ViewHolder> {

    List<Contact> contacts = new ArrayList<>();

    boolean undoOn;
    int lastInsertedIndex;


    /**
     * Contacts whose rows show the undo state. Membership is tested with contains and remove, so
     * Contact equality decides it.
     */
    List<Contact> itemsPendingRemoval = new ArrayList<>();
    /**
     * Created with no looper argument, so it runs runnables on the looper of the thread that
     * builds the adapter.
     */
    private Handler handler = new Handler(); // handler for running delayed runnables
    /**
     * Maps each pending contact to its posted removal runnable so the undo button can cancel it.
     */
    HashMap<Contact, Runnable> pendingRunnables = new HashMap<>();
    /**
     * A zero delay still posts the removal, so it runs on a later pass of the handler's message
     * queue, after the undo redraw has been requested.
     */
    private static final int PENDING_REMOVAL_TIMEOUT = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Contact contactItem = contacts.get(position);
        // Rows pending removal show only the undo button on a red background, while other rows
        // show the contact data.
        if (itemsPendingRemoval.contains(contactItem)) {
            // we need to show the "undo" state of the row
            holder.itemView.setBackgroundColor(Color.RED);

            holder.dataLayout.setVisibility(View.GONE);
            holder.undo.setVisibility(View.VISIBLE);
            holder.undo.setOnClickListener(view -> {
                // user wants to undo the removal, let's cancel the pending task
                Runnable pendingRemovalRunnable = pendingRunnables.get(contactItem);
                pendingRunnables.remove(contactItem);
                // Cancelling before the runnable runs keeps the contact. The row is then rebound
                // at its current index, found by indexOf because positions may have shifted.
                if (pendingRemovalRunnable != null) handler.removeCallbacks(pendingRemovalRunnable);
                itemsPendingRemoval.remove(contactItem);
                // this will rebind the row in "normal" state
                notifyItemChanged(contacts.indexOf(contactItem));
            });
        } else {
            holder.dataLayout.setVisibility(View.VISIBLE);
            holder.undo.setVisibility(View.GONE);
            // Picasso shows the default icon while loading and when the load fails.
            Picasso.get().load(Uri.parse(contacts.get(position).profilePic))
                    .placeholder(R.drawable.contact_default_icon)
                    .error(R.drawable.contact_default_icon)
                    .into(holder.profilePic);

            holder.profileName.setText(contacts.get(position).name);
            holder.profilePhone.setText(contacts.get(position).label + " : " + contacts.get(position).phone);

            holder.chkContact.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public void add(List<Contact> items) {
        contacts.addAll(items);
        notifyDataSetChanged();
    }

    public void setUndoOn(boolean undoOn) {
        this.undoOn = undoOn;

    }

    public boolean isUndoOn() {
        return this.undoOn;
    }

    public void pendingRemoval(int position) {
        final Contact item = contacts.get(position);
        // A contact already pending is ignored, so a second request does not post a second
        // runnable.
        if (!itemsPendingRemoval.contains(item)) {
            itemsPendingRemoval.add(item);
            // this will redraw row in "undo" state
            notifyItemChanged(position);
            // let's create, store and post a runnable to remove the item
            Runnable pendingRemovalRunnable = new Runnable() {
                @Override
                public void run() {
                    // The index is looked up again when the runnable runs, since earlier removals
                    // may have shifted it.
                    remove(contacts.indexOf(item));
                }
            };
            handler.postDelayed(pendingRemovalRunnable, PENDING_REMOVAL_TIMEOUT);
            pendingRunnables.put(item, pendingRemovalRunnable);
        }
    }

    public void remove(int position) {
        Contact item = contacts.get(position);
        if (itemsPendingRemoval.contains(item)) {
            // Drops the pending mark so the deleted contact is not left in the undo list.
            itemsPendingRemoval.remove(item);
        }
        if (contacts.contains(item)) {
            contacts.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Reports whether the row at position currently shows the undo state.
     */
    public boolean isPendingRemoval(int position) {
        Contact item = contacts.get(position);
        return itemsPendingRemoval.contains(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chk_contact)
        CheckBox chkContact;
        @BindView(R.id.profile_pic)
        RoundedImageView profilePic;
        @BindView(R.id.contact_name)
        TextView profileName;
        @BindView(R.id.contact_number)
        TextView profilePhone;
        @BindView(R.id.undo_button)
        Button undo;
        @BindView(R.id.data_layout)
        RelativeLayout dataLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
