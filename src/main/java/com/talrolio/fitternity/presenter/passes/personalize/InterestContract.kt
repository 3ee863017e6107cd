/*
 * Pairs a presenter that uploads a PersonalizationInput and can be detached with a view that is
 * told of loading, the returned PersonalizeOPData, or an upload error.
 */
package com.talrolio.fitternity.presenter.passes.personalize

import com.talrolio.fitternity.models.passes.personalize.PersonalizationInput
import com.talrolio.fitternity.models.passes.personalize.PersonalizeOPData

interface InterestContract {
    interface Presenter {
        fun upload(obj: PersonalizationInput)

        fun detach()
    }

    interface View {
        fun showLoading()
        fun showData(data: PersonalizeOPData)
        fun errorUploading(error: Throwable)
    }
}
