/*
 * Singleton factory that builds a new KeywordSuggestionsAdapter on every call, so no two callers
 * share an instance.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.adapters.paypersession.KeywordSuggestionsAdapter

object PayPerSessionKeywordAdapter : () -> KeywordSuggestionsAdapter {
    override operator fun invoke(): KeywordSuggestionsAdapter {
        return KeywordSuggestionsAdapter()
    }
}
