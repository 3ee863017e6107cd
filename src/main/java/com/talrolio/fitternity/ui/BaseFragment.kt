/*
 * Base fragment that adds analytics helpers and holds a performance trace for New Relic
 * instrumentation.
 */
package com.talrolio.fitternity.ui

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.deeplink.DeepLinkDispatcherActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate
import com.talrolio.fitternity.utils.Utils
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

open class BaseFragment : Fragment(), TraceFieldInterface {
    /**
     * Events are sent only when the host activity reports a logged-in user; each sent event is
     * also logged at info level with the event name as tag.
     */
    fun pushCleverTap(eventName: String, value: CleverTapObjectModel, context: Context){
        if(DeepLinkDispatcherActivity.isLoggedIn(activity))
        {
            Log.i(eventName,value.toJson())
            Utils.pushCleverTap(eventName,value,context)
        }
    }
    protected fun pushCleverTapProfile(isCreate : Boolean, value: CleverTapProfileAddUpdate){
        com.talrolio.fitternity.utils.Utils.pushCleverTapProfile(isCreate,value)
    }

    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }
}
