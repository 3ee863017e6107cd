/*
 * Declares an empty final class with no fields or methods.
 */
package com.talrolio.fitternity.fragments;

public final class SearchFilterFragment$$ExternalSyntheticBackport0 {}
