package com.talrolio.fitternity.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

/**
 * A Group whose members can be shown or hidden one by one: such a member keeps its own visibility
 * whenever the group applies its visibility, until resetGroup hands all members back to the group.
 */
class ResettableGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Group(context, attrs, defStyleAttr) {

    private val memberVisibility = HashMap<View, Int>()

    fun setVisibility(view: View, visibility: Int) {
        memberVisibility[view] = visibility
        view.visibility = visibility
    }

    fun resetGroup() {
        memberVisibility.clear()
        applyLayoutFeatures()
    }

    override fun applyLayoutFeatures(container: ConstraintLayout?) {
        super.applyLayoutFeatures(container)
        for ((view, visibility) in memberVisibility) {
            view.visibility = visibility
        }
    }
}
