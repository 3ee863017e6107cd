/*
 * Declares empty View and Presenter interfaces that pair the barcode screen with its presenter.
 */
package com.talrolio.fitternity.presenter.barcode

interface BarcodeContract {
    interface View {

    }

    interface Presenter {

    }
}
