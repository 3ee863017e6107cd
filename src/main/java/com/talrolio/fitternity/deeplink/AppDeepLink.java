/*
 * Annotation that holds one or more deep-link URI strings in its value array.
 */
package com.talrolio.fitternity.deeplink;

public @interface AppDeepLink {
    String[] value();
}
