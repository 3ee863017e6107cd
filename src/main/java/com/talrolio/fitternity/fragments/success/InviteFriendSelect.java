/*
 * Lets the user pick phone contacts one at a time with the system picker and invite them together.
 * onActivityResult reads each picked phone row into a Contact, adding it both to the list sent
 * later and to the adapter that shows it. sendInvites posts the invite's id, type and the invitees
 * to the invite's own endpoint. On success it stores the confirmation text in the arguments and
 * goes to InviteConfirmed, while skip goes straight to OtherOptions.
 */
package com.talrolio.fitternity.fragments.success;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.SelectedContactsAdaptor;
import com.talrolio.fitternity.models.success.Invite;
import com.talrolio.fitternity.models.success.SuccessResponse;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.contactpicker.Contact;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import kotlin.Unit;

/**
 * Success page step when the booking may be shared ("SUCCESS_RESULT" with an invite): friends
 * are picked one by one from the phone book and invited through the invite's endpoint, which
 * leads to InviteConfirmed. Skip goes to the other options.
 */
public class InviteFriendSelect extends BaseFragment {

    /**
     * Marks the picker's result so onActivityResult can tell it from other results.
     */
    private static final int PICK_CONTACT = 4321;

    @BindView(R.id.bubble_text) TextView bubbleText;
    @BindView(R.id.character) ImageView character;
    @BindView(R.id.skip) TextView skip;
    @BindView(R.id.pick_contact) LinearLayout pickContact;
    @BindView(R.id.contacts_list_rv) RecyclerView contactListRv;
    @BindView(R.id.invite) Button invite;
    @BindView(R.id.loader) RelativeLayout loader;

    private SuccessResponse result;
    /**
     * Kept in step with the adaptor: every pick is added to both. Nothing removes entries, and
     * picking the same contact twice adds it twice.
     */
    private final List<Contact> contacts = new ArrayList<>();
    private final SelectedContactsAdaptor adaptor = new SelectedContactsAdaptor();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friend_select, container, false);
        ButterKnife.bind(this, view);
        result = getArguments() == null ? null : getArguments().getParcelable("SUCCESS_RESULT");
        // The bubble keeps its layout text when there is no invite.
        if (result != null && result.getInvite() != null) bubbleText.setText(result.getInvite().getMessage());

        contactListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contactListRv.setAdapter(adaptor);
        // Picking from the phone content URI returns a single phone row, not a whole contact.
        pickContact.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT));
        invite.setOnClickListener(v -> sendInvites());
        skip.setOnClickListener(v -> goTo(new OtherOptions()));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a URI is ignored.
        if (requestCode != PICK_CONTACT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
        // try-with-resources closes the cursor after reading, and a null cursor is skipped without
        // error.
        try (Cursor cursor = getContext().getContentResolver().query(data.getData(), columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                Contact contact = new Contact();
                // The column indexes follow the order of the columns array: 0 is the name, 1 the
                // number and 2 the photo URI.
                contact.name = cursor.getString(0);
                contact.phone = cursor.getString(1);
                // A contact without a photo gets an empty string instead of null.
                contact.profilePic = cursor.getString(2) == null ? "" : cursor.getString(2);
                contact.label = "Mobile";
                // The list is what sendInvites reads, and the adaptor only displays the contact.
                contacts.add(contact);
                adaptor.add(Collections.singletonList(contact));
            }
        }
    }

    private void sendInvites() {
        Invite inviteData = result == null ? null : result.getInvite();
        // With no invite in the response, or no contact picked yet, nothing is sent.
        if (inviteData == null || contacts.isEmpty()) {
            Toast.makeText(getContext(), "Pick a friend to invite", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonArray invitees = new JsonArray();
        for (Contact contact : contacts) {
            JsonObject invitee = new JsonObject();
            invitee.addProperty("name", contact.name);
            // The phone number goes in the field named input, one object per picked contact in
            // pick order.
            invitee.addProperty("input", contact.phone);
            invitees.add(invitee);
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", inviteData.getIdForInvite());
        body.addProperty("type", inviteData.getType());
        body.add("invitees", invitees);
        loader.setVisibility(View.VISIBLE);
        // The path comes from the response's endpoint, so ROOT plus "/" plus that path names the
        // request.
        String url = Constants.ROOT + "/" + inviteData.getEndPoint() + "?device_type=android&app_version=6.00";
        new NetHelper(getContext()).post(url, body, JsonObject.class, (response, error) -> {
            loader.setVisibility(View.GONE);
            if (error != null) {
                Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            } else {
                Fragment confirmed = new InviteConfirmed();
                // The confirmation text is written into this fragment's argument Bundle, which
                // goTo then hands to InviteConfirmed, where it is read back as INVITE_CONFIRM.
                Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
                arguments.putString("INVITE_CONFIRM", inviteData.getConfirm());
                goTo(confirmed);
            }
            return Unit.INSTANCE;
        });
    }

    private void goTo(Fragment next) {
        // The next fragment shares this fragment's Bundle, replaces it in the same container under
        // the SELECT_FRIENDS tag, and is added to the back stack.
        next.setArguments(getArguments());
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(((View) getView().getParent()).getId(), next, "SELECT_FRIENDS").addToBackStack(null).commitAllowingStateLoss();
    }
}
