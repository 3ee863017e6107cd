/*
 * Class with no members, fields or annotations of its own.
 */
package com.talrolio.fitternity.deeplink;

public class AppDeepLinkModule
{
}
