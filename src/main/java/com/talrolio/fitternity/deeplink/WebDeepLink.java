/*
 * Annotation that holds an array of deep-link URI strings in value.
 */
package com.talrolio.fitternity.deeplink;

public @interface WebDeepLink {
    String[] value() ;
}
