/*
 * Groups the optional buttons of a notification response, combining DidntGet and QRcode from the
 * tenminutesbefore package with this package's Attended and DidNotAttend.
 */
package com.talrolio.fitternity.models.notification.threehoursbefore

import com.talrolio.fitternity.models.notification.tenminutesbefore.DidntGet
import com.talrolio.fitternity.models.notification.tenminutesbefore.QRcode
import com.google.gson.annotations.SerializedName

data class ButtonText(

    @SerializedName("didnt_get") val didntGet: DidntGet? = null,
    @SerializedName("attended") val attended: Attended? = null,
    @SerializedName("did_not_attend") val didNotAttend: DidNotAttend? = null,
    @SerializedName("qrcode") val qRcode: QRcode? = null
)
