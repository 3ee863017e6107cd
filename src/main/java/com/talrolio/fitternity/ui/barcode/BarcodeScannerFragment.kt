/*
 * Shows a camera preview and scans barcodes with the Play Services Vision detector, then returns
 * the first decoded value to the calling activity in an Intent. On the first resume the fragment
 * registers itself as the preview surface's callback and builds the detector. The lazy
 * cameraSource is built from that detector, so it must not be read before the detector is set.
 * Surface callbacks and onResume/onPause start and stop the camera, and onDestroy releases both
 * only if setup ran. An analytics event is pushed once the view is created.
 */
package com.talrolio.fitternity.ui.barcode

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.runOnUiThread
import com.talrolio.fitternity.presenter.barcode.BarcodeContract
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

class BarcodeScannerFragment : BaseFragment(), BarcodeContract.View, SurfaceHolder.Callback {

    /**
     * Built on first access from barcodeDetector, so reading it before createCameraSource has
     * assigned that lateinit field throws.
     */
    val cameraSource: CameraSource by lazy {
        CameraSource.Builder(activity, barcodeDetector)
                .setAutoFocusEnabled(true)
                .build()
    }

    private lateinit var barcodeDetector: BarcodeDetector

    /**
     * Copied into the analytics event in onViewCreated, so a caller must set it before the view is
     * created.
     */
    var eventSource = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_barcode_scanner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CleverTapObjectModel.cleverTap().apply {
            eventType = "Initiated"
            // The label is needed because inside apply an unqualified eventSource resolves to the
            // receiver's own property.
            eventSource = this@BarcodeScannerFragment.eventSource
            pushCleverTap("QRCodeScan", this, activity!!)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        cameraSource.stop()
    }

    /**
     * Starts the preview once the surface exists, which covers the first resume, where the
     * callback was only just registered.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        cameraSource.start(view!!.findViewById<SurfaceView>(R.id.camera_preview).holder)
    }

    override fun onPause() {
        super.onPause()
        cameraSource.stop()
    }

    override fun onDestroy() {
        // barcodeDetector is set only by createCameraSource during the first onResume, so a
        // fragment destroyed before that skips the release.
        if (this::barcodeDetector.isInitialized) {
            cameraSource.release()
            barcodeDetector.release()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume this builds the detector and hooks the surface. Later resumes
        // restart the camera that onPause stopped.
        if (this::barcodeDetector.isInitialized)
            cameraSource.start(view!!.findViewById<SurfaceView>(R.id.camera_preview).holder)
        else
            createCameraSource()
    }

    private fun createCameraSource() {
        view!!.findViewById<SurfaceView>(R.id.camera_preview).holder.addCallback(this)
        barcodeDetector = BarcodeDetector.Builder(activity).build().apply {
            setProcessor(object : Detector.Processor<Barcode> {
                override fun release() {
                    // Releasing the detector also stops the camera feeding it.
                    cameraSource.stop()
                }

                override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                    val barcodes: SparseArray<Barcode> = detections.detectedItems
                    // Frames with no barcode are ignored. Only the first detected item is used,
                    // and the result is handed back on the UI thread.
                    if (barcodes.size() > 0) {
                        runOnUiThread {
                            val barcodeData = barcodes.valueAt(0).displayValue
                            logd(message = barcodeData)
                            val intent = Intent()
                            // The caller reads the scanned text under the key BARCODE_DATA.
                            intent.putExtra("BARCODE_DATA", barcodes.valueAt(0).displayValue)
                            finishOk(intent)
                        }

                    }
                }
            })
        }
    }
}
