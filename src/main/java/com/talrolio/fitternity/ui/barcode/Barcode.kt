/*
 * Starts the scanner only when the camera permission is held, either already or after the user
 * grants the request. A denial or an empty result closes the activity. The scanner fragment is
 * added once: after a recreation the fragment manager restores the existing one, so onCreate
 * returns before the permission check.
 */
package com.talrolio.fitternity.ui.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.utils.Constants

/**
 * The QR check-in scanner. The camera permission is asked first; the scanner finishes this
 * activity with the scanned text as "BARCODE_DATA". "EventSource" goes on to the scanner's event.
 */
class Barcode : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Scan QR Code"
        // A restored instance gets its fragment back from the fragment manager, so it needs
        // neither the permission check nor a new scanner.
        if (savedInstanceState != null) return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showScanner()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), Constants.MY_PERMISSIONS_REQUEST_CAMERA)
        }
    }

    private fun showScanner() {
        val scanner = BarcodeScannerFragment()
        // A missing extra is sent on as an empty string, not null.
        scanner.eventSource = intent.getStringExtra("EventSource") ?: ""
        // replace rather than add, so the container holds a single scanner.
        supportFragmentManager.beginTransaction().replace(R.id.barcodeContainer, scanner).commit()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass call above.
        if (requestCode != Constants.MY_PERMISSIONS_REQUEST_CAMERA) return
        // An empty grantResults array means the request was interrupted, and it is treated like a
        // denial, closing the screen.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) showScanner() else finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
