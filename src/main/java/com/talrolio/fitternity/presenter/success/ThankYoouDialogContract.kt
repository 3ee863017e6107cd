/*
 * Declares the ThankYoouDialogContract interface, which has no members.
 */
package com.talrolio.fitternity.presenter.success

interface ThankYoouDialogContract
