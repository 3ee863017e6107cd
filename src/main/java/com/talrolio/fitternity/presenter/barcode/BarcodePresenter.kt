/*
 * Implements the empty barcode Presenter contract and only keeps the view passed to its
 * constructor.
 */
package com.talrolio.fitternity.presenter.barcode

class BarcodePresenter(var view: BarcodeContract.View) : BarcodeContract.Presenter {

}
