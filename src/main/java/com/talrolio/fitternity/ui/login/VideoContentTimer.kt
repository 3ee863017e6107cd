/*
 * Shows one landing-screen caption for a single countdown window, fading the title and subtext,
 * and then moves the shared index on to the next caption. The Ref.IntRef is shared with the
 * activity, so the index written here is what onFinish passes to iterateContent.
 */
package com.talrolio.fitternity.ui.login

import android.os.CountDownTimer
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.NotoSansMedium
import com.talrolio.fitternity.models.CustomFont.NotoSansRegular
import kotlin.jvm.internal.Ref

class VideoContentTimer (val duration:Int,val activity: LandingScreenNewActivity,val title:String,val text:String,val position:Int, val pos:Ref.IntRef,mills:Long):CountDownTimer(mills,500)
{
    /**
     * Ticks every 500 ms, as set in the constructor.
     */
    override fun onTick(millisUntilFinished: Long) {

        // The division is on Longs, so any remaining time under 1000 ms gives 0 and the tick is
        // skipped; for example, 800 / 1000 = 0.
        if((millisUntilFinished/1000).toDouble()<.5)
            return

        // Elapsed time is measured against duration, not mills. With duration 4000, a remaining
        // time of 3700 gives 300 elapsed and fades out; 3200 gives 800 elapsed and shows the text.
        if(((duration) - millisUntilFinished)<=500){
            activity.findViewById<NotoSansMedium>(R.id.landingScreenNewTitleTV).animate().alpha(0f).setDuration(500)
            activity.findViewById<NotoSansRegular>(R.id.landingScreenNewSubtextTV).animate().alpha(0f).setDuration(500)
        }
        else
        {
            activity.findViewById<NotoSansMedium>(R.id.landingScreenNewTitleTV).text=title
            activity.findViewById<NotoSansRegular>(R.id.landingScreenNewSubtextTV).text=text
            activity.findViewById<NotoSansMedium>(R.id.landingScreenNewTitleTV).animate().alpha(1f).setDuration(500)
            activity.findViewById<NotoSansRegular>(R.id.landingScreenNewSubtextTV).animate().alpha(1f).setDuration(500)
        }
        // After the last item, restart the cycle from the first one
        if(position==activity.subTextArray.size-1) {
            pos.element=-1
        }
    }

    override fun onFinish() {
        cancel()
        // When the last caption has just run, the -1 set above becomes 0 here, so iterateContent
        // receives the first index.
        pos.element++
        activity.iterateContent(duration,pos.element)
    }

}
