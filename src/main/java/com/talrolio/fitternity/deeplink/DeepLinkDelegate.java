/*
 * Builds a deeplinkdispatch BaseDeepLinkDelegate from the single given module loader, wrapped in a
 * one-element list for the base constructor.
 */
package com.talrolio.fitternity.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {
    public DeepLinkDelegate(AppDeepLinkModuleLoader appDeepLinkModuleLoader) {
        super(Arrays.asList(appDeepLinkModuleLoader));
    }
}
