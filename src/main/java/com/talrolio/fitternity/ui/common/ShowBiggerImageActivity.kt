package com.talrolio.fitternity.ui.common

import android.os.Bundle
import android.widget.ImageView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.koushikdutta.ion.Ion

/**
 * Shows one picture (the URL extra) over the whole screen; the close button or back leaves.
 */
class ShowBiggerImageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_bigger_image)
        val url = intent.getStringExtra("URL")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        Ion.with(findViewById<ImageView>(R.id.bigger_image)).load(url)
        findViewById<ImageView>(R.id.close_bigger_image).setOnClickListener { finish() }
    }
}
