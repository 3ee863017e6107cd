/*
 * Shows an assistant header and a message list that collapses to the first message when there are
 * several. Every constructor inflates the layout into the view itself, so the data setter can look
 * up its child views directly. Assigning data fills the header and attaches the shared adapter to
 * the RecyclerView. When there are two or more messages, it also shows an underlined toggle that
 * switches the adapter between the first message and the full list, and the adapter's viewMore
 * flag records which of the two is shown.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.OnePassAssistantMsgsAdpter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.OnePassAssistantModel

class OnePassAssistantSection : LinearLayout {

    /**
     * One adapter instance lives for the whole view, so its viewMore flag carries the expanded
     * state across clicks and later assignments.
     */
    private val messagesAdapter by lazy { OnePassAssistantMsgsAdpter() }

    var data: OnePassAssistantModel? = null
        set(value) {
            field = value

            // A null value, a null header, or null or empty messages leaves the matching views as
            // they were, so earlier content stays on screen.
            value?.let { safeItem ->
                safeItem.header?.let {
                    findViewById<RalewayMediumNew>(R.id.onePassAssistantHeaderTV).text = it
                }

                safeItem.messages?.let { messages ->
                    if (messages.isNotEmpty()) {
                        findViewById<RecyclerView>(R.id.onePassAssistantMessagesRV).layoutManager =
                            LinearLayoutManager(context)
                        findViewById<RecyclerView>(R.id.onePassAssistantMessagesRV).adapter =
                            messagesAdapter

                        if (messages.size > 1) {
                            findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).visible()
                            // OR keeps the existing flags, and repeated assignments change nothing
                            // because the underline bit is already set.
                            findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).paintFlags =
                                findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            // Toggles between showing only the first message and the whole list
                            findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).setOnClickListener {
                                // The listener closes over this assignment's list, and each new
                                // assignment replaces it. viewMore true means the full list is
                                // shown, so a click collapses it.
                                if (messagesAdapter.viewMore) {
                                    // The count leaves out the visible first message: two messages
                                    // give "View 1 More Message", and five give "View 4 More
                                    // Messages".
                                    if (messages.size == 2) {
                                        findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).setText(
                                            "View ${messages.size - 1} More Message"
                                        )
                                    } else {
                                        findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).setText(
                                            "View ${messages.size - 1} More Messages"
                                        )
                                    }
                                    messagesAdapter.viewMore = false
                                    messagesAdapter.submitList(arrayListOf(messages[0]))
                                } else {
                                    findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).setText(
                                        "View Less"
                                    )
                                    messagesAdapter.viewMore = true
                                    messagesAdapter.submitList(messages)
                                }

                            }

                            // Each assignment starts collapsed with viewMore false, whatever state
                            // the previous list was in; with 3 messages the toggle reads "View 2
                            // More Messages".
                            if (messages.size == 2) {
                                findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).setText(
                                    "View ${messages.size - 1} More Message"
                                )
                            } else {
                                findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).setText(
                                    "View ${messages.size - 1} More Messages"
                                )
                            }
                            messagesAdapter.viewMore = false
                            messagesAdapter.submitList(arrayListOf(messages[0]))
                        } else {
                            // A single message is shown in full and the toggle is hidden, since
                            // there is nothing to expand.
                            messagesAdapter.submitList(messages)
                            findViewById<RalewayRegularNew>(R.id.onePassAssistantMoreLessTV).gone()
                        }
                    }
                }
            }
        }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, the inflated children are added to this LinearLayout, which lets
        // the data setter find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.one_pass_assistant_layout, this, true)
    }

    /**
     * Used for XML inflation; passing 0 applies no default style attribute.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)
}
