/*
 * A video player activity that plays the URL passed in the "videoUrl" extra and starts playback
 * once the ExoMedia VideoView is prepared. A playback error opens a dialog that finishes the
 * activity with RESULT_CANCELED. The mute button and the hardware volume keys share previousVolume
 * as the player volume to restore. The volume keys move the system music stream and copy its level
 * into the player, scaled by maxVol. The player is stopped and released on completion, on back and
 * on destroy; only back sets RESULT_OK.
 */
package com.talrolio.fitternity.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import kotlinx.android.synthetic.main.activity_video_player.*

class VideoPlayerActivity : BaseActivity(), OnPreparedListener, OnCompletionListener {

    // Stays null when the intent has no "videoUrl" extra; in that case no listeners or source are
    // set, and nothing plays.
    private var url: String? = null
    private lateinit var audioManager: AudioManager
    // The player volume saved when muting and restored on unmute; the volume-key handlers
    // overwrite it too. While it is still null, an unmute leaves the volume unchanged.
    private var previousVolume: Float? = null
    // Only the mute button's click handler flips this flag.
    private var isMute: Boolean = false
    // The highest music-stream index, read once. The handlers divide the current stream index by
    // it to get a player volume between 0 and 1.
    private var maxVol: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        setupVideoView()
    }

    private fun setupVideoView() {

        if (intent.hasExtra("videoUrl")) {
            url = intent.getStringExtra("videoUrl")
        }

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        url?.let {
            videoView.setOnPreparedListener(this)
            videoView.setVideoURI(Uri.parse(it))
            // Any playback error shows the error dialog instead of playing.
            videoView.setOnErrorListener { e ->
                e.message
                showVideoErrorDialog()
                false
            }
            videoView.setOnCompletionListener(this)
        }

        vdFullScreenButton.background = getDrawable(R.drawable.ic_fullscreen_white_24dp)
        vdMuteButton.background = getDrawable(R.drawable.ic_volume_up_white_24dp)
        // Raised above the video view so the buttons stay visible and tappable over the video.
        vdFullScreenButton.bringToFront()
        vdMuteButton.bringToFront()

        // The first tap saves the current volume and sets it to 0; the next tap restores it.
        // Example: 0.6 becomes 0, then 0.6 again.
        vdMuteButton.setOnClickListener {
            if (!isMute) {
                previousVolume = videoView.volume
                videoView.volume = 0.0f
                isMute = true
                vdMuteButton.background = getDrawable(R.drawable.ic_volume_off_white_24dp)

            } else {
                vdMuteButton.background = getDrawable(R.drawable.ic_volume_up_white_24dp)
                previousVolume?.let {
                    videoView.volume = it
                }
                isMute = false
            }
        }
        // Switches between portrait and landscape. Any requested orientation other than portrait,
        // such as unspecified, is treated as landscape, so that tap sets portrait.
        vdFullScreenButton.setOnClickListener {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        }
    }

    // This is called through the listener set in setupVideoView, so playback begins only once the
    // source is ready.
    override fun onPrepared() {
        videoView.start()
    }

    // The icon is chosen from requestedOrientation, not from newConfig: portrait shows the
    // enter-fullscreen icon, and anything else shows the exit icon.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            vdFullScreenButton.background = getDrawable(R.drawable.ic_fullscreen_white_24dp)
        } else {
            vdFullScreenButton.background = getDrawable(R.drawable.ic_fullscreen_exit_white_24dp)
        }
    }

    // Pausing here and restarting in onResume keeps playback tied to the activity being in the
    // foreground.
    override fun onPause() {
        videoView.pause()
        super.onPause()
    }

    override fun onResume() {
        videoView.start()
        super.onResume()
    }

    override fun onDestroy() {
        videoView.stopPlayback()
        videoView.release()
        super.onDestroy()
    }

    // The activity finishes without calling setResult, so the caller gets the default
    // RESULT_CANCELED.
    override fun onCompletion() {
        videoView.stopPlayback()
        videoView.release()
        finish()
    }

    override fun onBackPressed() {
        videoView.stopPlayback()
        videoView.release()
        // RESULT_OK marks a normal exit by the user pressing back.
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    // Reuses the coupon dialog layout with its cancel button hidden. Because the dialog is not
    // cancelable, only the OK button closes it, and that also finishes the activity with
    // RESULT_CANCELED.
    fun showVideoErrorDialog() {
        val dialogView = LayoutInflater.from(this).inflate(
            R.layout.remove_coupon_dialog_layout,
            null,
            false
        )
        val builder = AlertDialog.Builder(this).setView(dialogView)
        val dialog = builder.create()
        // The window feature must be requested before the dialog is shown, which is why this comes
        // before show.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        val title = dialogView.findViewById<TextView>(R.id.dialogTitleTextView)
        val message = dialogView.findViewById<TextView>(R.id.dialogMessageTextView)
        val cancelButton = dialogView.findViewById<Button>(R.id.cancelButton)
        val okButton = dialogView.findViewById<Button>(R.id.okButton)

        cancelButton.visibility = View.GONE
        okButton.text = "Okay! Got It"

        message.text = "Something went wrong!! \n Cannot Play this video"
        title.text = "Video Error"

        okButton.setOnClickListener {
            dialog.dismiss()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                vdMuteButton.background = getDrawable(R.drawable.ic_volume_up_white_24dp)
                // Raises the music stream one step, then copies its level into the player volume
                // as a fraction of maxVol, e.g. stream index 7 of 15 becomes 7f / 15.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
                videoView.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVol
                previousVolume = videoView.volume
                if (previousVolume == 0.0f) vdMuteButton.background =
                    getDrawable(R.drawable.ic_volume_off_white_24dp)
                return true
            }
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                vdMuteButton.background = getDrawable(R.drawable.ic_volume_up_white_24dp)
                // This mirrors the volume-up branch but lowers the stream one step. If the stream
                // reaches 0, the player volume becomes 0 and the mute-off icon is shown.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
                videoView.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVol
                previousVolume = videoView.volume
                if (previousVolume == 0.0f) vdMuteButton.background =
                    getDrawable(R.drawable.ic_volume_off_white_24dp)
                return true
            }
        }
        // Volume keys change the system stream above and are consumed; returning false leaves
        // other keys to default handling.
        return false
    }

    // A long press does not change the stream; it only copies the current stream level into the
    // player and the icon. Example: a stream index of 0 gives volume 0 and the mute-off icon.
    // Returning false leaves the event to default handling.
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                vdMuteButton.background = getDrawable(R.drawable.ic_volume_up_white_24dp)
                videoView.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVol
                previousVolume = videoView.volume
                if (previousVolume == 0.0f) vdMuteButton.background =
                    getDrawable(R.drawable.ic_volume_off_white_24dp)

            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                vdMuteButton.background = getDrawable(R.drawable.ic_volume_up_white_24dp)
                videoView.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVol
                previousVolume = videoView.volume
                if (previousVolume == 0.0f) vdMuteButton.background =
                    getDrawable(R.drawable.ic_volume_off_white_24dp)
            }
        }
        return false
    }
}
