package com.talrolio.fitternity.ui.search

/**
 * File-private constants, visible only inside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
