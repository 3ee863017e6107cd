package com.talrolio.fitternity.utils

import com.talrolio.fitternity.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * The app's icon font, registered with Iconics by MainApplication under the prefix "fit".
 */
class FitFonts : ITypeface {

    override val fontRes: Int get() = R.font.fit_fonts

    override val characters: Map<String, Char> get() = emptyMap()

    override val mappingPrefix: String get() = "fit"

    override val fontName: String get() = "FitFonts"

    override val version: String get() = "1.0"

    override val iconCount: Int get() = characters.size

    override val icons: List<String> get() = characters.keys.toList()

    override val author: String get() = ""

    override val url: String get() = ""

    override val description: String get() = ""

    override val license: String get() = ""

    override val licenseUrl: String get() = ""

    override fun getIcon(key: String): IIcon = throw IllegalArgumentException("No icon $key in $fontName")
}
