/*
 * Each phone-book pick is read through the contacts provider and stored twice: as InviteData for
 * the request and as a Contact row for the adapter. The invite button sends every stored pick in
 * one request. The answer comes over EventBus: the fragment registers just before the request and
 * unregisters on the first InviteesResponse or String event, or in onDestroy if none came. The
 * invite URL, id and type come from the arguments set by newInstance.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talrolio.fitternity.ui.BaseFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.SelectedContactsAdaptor;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.InviteData;
import com.talrolio.fitternity.models.Invitees;
import com.talrolio.fitternity.models.InviteesResponse;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.contactpicker.Contact;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Friends picked one by one from the phone book, listed, then invited together to the booking
 * through the invite endpoint the booking named. The host hears onInvited once the server has
 * taken them.
 */
public class InviteFriendActivityFragment extends BaseFragment {

    /**
     * Request code matched in onActivityResult, so results meant for other requests are ignored.
     */
    private static final int PICK_CONTACT = 31;

    @BindView(R.id.contacts_list_rv)
    RecyclerView contactListRv;

    private final SelectedContactsAdaptor adapter = new SelectedContactsAdaptor();
    /**
     * Kept in step with the adapter's rows, since every pick is appended to both. This list is
     * only appended to, so picking a contact twice invites them twice.
     */
    private final List<InviteData> invitees = new ArrayList<>();
    private OnInviteListener listener;

    public interface OnInviteListener {
        void onInvited();
    }

    public static InviteFriendActivityFragment newInstance(String inviteUrl, int inviteId, String inviteType) {
        InviteFriendActivityFragment fragment = new InviteFriendActivityFragment();
        Bundle args = new Bundle();
        args.putString("INVITE_URL", inviteUrl);
        args.putInt("INVITE_ID", inviteId);
        args.putString("INVITE_TYPE", inviteType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unchecked cast: a host that does not implement OnInviteListener fails here with
        // ClassCastException when attached.
        listener = (OnInviteListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invite_friend_activity, container, false);
        ButterKnife.bind(this, rootView);
        contactListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactListRv.setAdapter(adapter);
        // Picks from phone numbers rather than whole contacts, so the returned URI points at one
        // phone row whose columns readContact can query.
        rootView.findViewById(R.id.add_contact).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT));
        rootView.findViewById(R.id.invite_button).setOnClickListener(v -> invite());
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results with no URI are ignored.
        if (requestCode != PICK_CONTACT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Contact contact = readContact(data.getData());
        if (contact == null) {
            return;
        }
        InviteData inviteData = new InviteData();
        inviteData.setInviteName(contact.name);
        inviteData.setInvitePhone(contact.phone);
        invitees.add(inviteData);
        adapter.add(Collections.singletonList(contact));
    }

    /**
     * Reads name, number, type label and photo of the picked phone row. It returns null when the
     * query gives no cursor or no row, and the try-with-resources closes the cursor on every path.
     */
    private Contact readContact(Uri uri) {
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
        try (Cursor cursor = getActivity().getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            Contact contact = new Contact();
            // Indices follow the order of the columns array: 0 name, 1 number, 2 type, 3 label, 4
            // photo URI.
            contact.name = cursor.getString(0);
            contact.phone = cursor.getString(1);
            // getTypeLabel turns the numeric type into text such as "Mobile", and uses the stored
            // label when the type is custom.
            contact.label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), cursor.getInt(2), cursor.getString(3)).toString();
            // A missing photo becomes an empty string rather than null.
            contact.profilePic = cursor.getString(4) != null ? cursor.getString(4) : "";
            return contact;
        }
    }

    private void invite() {
        if (invitees.isEmpty()) {
            Toast.makeText(getActivity(), "Pick the friends you want to invite", Toast.LENGTH_SHORT).show();
            return;
        }
        // Guards against a second registration when invite is tapped again before the reply.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Obtained with the activity first, before the static inviteFriend call that follows.
        ApiManager.getInstance(getActivity());
        ApiManager.inviteFriend(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), getArguments().getString("INVITE_URL"),
                new Invitees(invitees, getArguments().getInt("INVITE_ID"), getArguments().getString("INVITE_TYPE")));
    }

    /**
     * Success path: stop listening, then tell the host the server accepted the invitees.
     */
    public void onEvent(InviteesResponse response) {
        EventBus.getDefault().unregister(this);
        if (listener != null) {
            listener.onInvited();
        }
    }

    /**
     * Any String posted on the bus is taken as the failure reply. It only stops listening, so the
     * picks stay and the user can tap invite again.
     */
    public void onEvent(String error) {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Covers leaving before any reply arrived, so the bus holds no reference to a destroyed
        // fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
