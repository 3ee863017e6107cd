package com.talrolio.fitternity.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.finish
import com.talrolio.fitternity.ui.BaseFragment

/**
 * Thanks the user once the invoice form of an abandoned-cart benefit is sent, with the server's
 * "message"; closing it ends the screen.
 */
class APlusNotifThankYoFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_a_plus_notif_thank_you, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.thankYouMessage).text = arguments?.getString("message")
        view.findViewById<View>(R.id.thankYouClose).setOnClickListener { finish() }
    }
}
