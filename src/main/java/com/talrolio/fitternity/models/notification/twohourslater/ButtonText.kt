/*
 * Gson model grouping two nested button entries, read from the didnt_get and activate JSON keys.
 */
package com.talrolio.fitternity.models.notification.twohourslater

import com.talrolio.fitternity.models.notification.tenminutesbefore.DidntGet
import com.google.gson.annotations.SerializedName

data class ButtonText(

	@field:SerializedName("didnt_get")
	val didntGet: DidntGet? = null,

	@field:SerializedName("activate")
	val activate: Activate? = null
)
