/*
 * Shows a dialog that plays one place's audio clip, with play and pause buttons, a seek slider and
 * a close button. The MediaPlayer and the view binding are kept in fields for the life of the
 * dialog. showPopup builds everything and wires the listeners. Pressing play starts playback and a
 * once-a-second main-thread loop that copies the playback position into the slider until the
 * player stops playing. Closing or cancelling releases the player and clears the active flag that
 * showPopup set.
 */
package com.selmelix.turismo.ui.utils

import android.app.AlertDialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.selmelix.turismo.databinding.PopupLayoutBinding
import com.selmelix.turismo.domain.Place

class PopupManager {
    /**
     * True from showPopup until the dialog is closed or cancelled.
     */
    private var isActive = false
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable
    private lateinit var binding: PopupLayoutBinding
    private lateinit var mediaPlayer: MediaPlayer

    fun isActive(): Boolean {
        return isActive
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    /**
     * Must run only after showPopup, since each tick reads the lateinit player and binding. A tick
     * reschedules itself only while playing, so pausing or completion ends the loop. After
     * release, isPlaying throws IllegalStateException, which is swallowed so the loop ends
     * quietly.
     */
    fun startProgressUpdate() {
        runnable = Runnable {
            try {
                if (mediaPlayer.isPlaying) {
                    binding.slider.value = mediaPlayer.currentPosition.toFloat()
                    handler.postDelayed(runnable, 1000)
                }
            } catch (_: IllegalStateException) { }

        }
        handler.postDelayed(runnable, 1000)
    }

    fun showPopup(context: Context, place: Place) {
        setActive(true)

        val inflater = LayoutInflater.from(context)
        binding = PopupLayoutBinding.inflate(inflater)

        val dialogBuilder = AlertDialog.Builder(context)
        val dialog = dialogBuilder.setView(binding.root).create()
        // Outside touches don't dismiss the dialog; the back key cancels it, which releases the
        // player as the close button does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener {
            mediaPlayer.release()
            setActive(false)
        }

        mediaPlayer = MediaPlayer.create(context, place.audio)
        binding.title.text = place.shortTitle

        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    binding.playButton.id -> {
                        mediaPlayer.start()
                        binding.playButton.visibility = View.GONE
                        binding.pauseButton.visibility = View.VISIBLE
                        startProgressUpdate()
                    }

                    binding.pauseButton.id -> {
                        mediaPlayer.pause()
                        binding.pauseButton.visibility = View.GONE
                        binding.playButton.visibility = View.VISIBLE
                    }
                }
            }
        }

        binding.slider.valueFrom = 0f
        // Slider units are milliseconds, matching duration and currentPosition: a 90-second clip
        // gives a range of 0 to 90000.
        binding.slider.valueTo = mediaPlayer.duration.toFloat()

        binding.slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                mediaPlayer.seekTo(value.toInt())
            }
        }

        mediaPlayer.setOnCompletionListener {
            binding.slider.value = 0f
            binding.toggleButton.clearChecked()
            binding.pauseButton.visibility = View.GONE
            binding.playButton.visibility = View.VISIBLE
        }

        binding.buttonClose.setOnClickListener {
            mediaPlayer.release()
            setActive(false)
            dialog.dismiss()
        }
        dialog.show()
    }
}
