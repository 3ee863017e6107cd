/*
 * Singleton callback that receives an icon-visibility flag and an Announcements value; invoking it
 * performs no action.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.models.home.Announcements

object PayPerSessionAdapterEnableAnnouncementStatus : (Boolean, Announcements) -> Unit {
    override operator fun invoke(isIconShow: Boolean, announcements: Announcements) {
    }
}
