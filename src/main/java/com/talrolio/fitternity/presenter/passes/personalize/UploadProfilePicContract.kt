/*
 * Pairs a presenter that uploads a picture by Uri, fetches personalization data and can be
 * detached with a view that is told of upload progress, success, failure messages, returned data
 * or errors.
 */
package com.talrolio.fitternity.presenter.passes.personalize

import android.net.Uri

import com.talrolio.fitternity.models.passes.personalize.PersonalizationInput
import com.talrolio.fitternity.models.passes.personalize.PersonalizeOPData

interface UploadProfilePicContract {
    interface Presenter {
        fun uploadPicture(uri: Uri)
        fun fetchData(obj: PersonalizationInput)

        fun detach()
    }

    interface View {
        fun picUploaded()
        fun picUploaded(data: PersonalizeOPData)
        fun picUploadFailed(error: String)
        fun showData(data: PersonalizeOPData)
        fun errorUploading(error: Throwable)
        fun uploadProgress(uploaded: Int, total:Int);

    }
}
