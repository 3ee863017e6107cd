/*
 * An empty class; it has no properties for Gson to fill.
 */
package com.talrolio.fitternity.models.passes


class TempOrderResponseData(

)
