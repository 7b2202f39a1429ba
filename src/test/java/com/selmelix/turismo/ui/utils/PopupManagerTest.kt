/*
 * Robolectric tests for PopupManager's dialog. Each test opens the popup for the first place over
 * a set-up MapActivity. It then clicks the dialog's buttons and advances the main looper's clock,
 * checking the MediaPlayer's state, the slider value and which button shows. openPopup must run
 * before any use of player, because it registers the media length and captures the created player
 * into the lateinit field.
 */
package com.selmelix.turismo.ui.utils

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.AlertDialog
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.selmelix.turismo.R
import com.selmelix.turismo.data.PlacesRepository
import com.selmelix.turismo.ui.view.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupManagerTest {

    /**
     * First repository entry, index 1; its audio id forms the resource URI registered below.
     */
    private val place = PlacesRepository.getPlaces().first()
    private lateinit var player: MediaPlayer

    private fun openPopup(popup: PopupManager): AlertDialog {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, so the activity is set up with location already
        // allowed.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // The host's part: Robolectric's MediaPlayer needs to be told each source's length.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${place.audio}"),
            ShadowMediaPlayer.MediaInfo(10_000, 0)
        )
        // Stores whichever player PopupManager creates, so the tests can read its state; player
        // stays unset until then.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        popup.showPopup(activity, place)
        // The popup must count as active as soon as it is shown.
        assertTrue(popup.isActive())
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun playsThePlaceStoryUntilClosed() {
        val popup = PopupManager()
        val dialog = openPopup(popup)
        assertEquals(place.shortTitle, dialog.findViewById<TextView>(R.id.title)!!.text)
        val play = dialog.findViewById<View>(R.id.playButton)!!
        val pause = dialog.findViewById<View>(R.id.pauseButton)!!
        val slider = dialog.findViewById<Slider>(R.id.slider)!!

        play.performClick()
        assertTrue(player.isPlaying)
        assertEquals(View.GONE, play.visibility)
        assertEquals(View.VISIBLE, pause.visibility)
        // Advances the fake clock 2 s, so a slider that tracks the playback position should read
        // 2000 ms, matching currentPosition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2000f, slider.value)
        assertEquals(player.currentPosition.toFloat(), slider.value)

        pause.performClick()
        assertFalse(player.isPlaying)
        assertEquals(View.VISIBLE, play.visibility)
        assertEquals(View.GONE, pause.visibility)

        // Resuming from 2 s and then idling 10 s runs past the 10 000 ms length set in openPopup.
        // Playback therefore completes, the slider returns to 0 and play shows again.
        play.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(player.isPlaying)
        assertEquals(0f, slider.value)
        assertEquals(View.VISIBLE, play.visibility)
        assertEquals(View.GONE, pause.visibility)

        dialog.findViewById<View>(R.id.buttonClose)!!.performClick()
        // END means the player was released, not only stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertFalse(dialog.isShowing)
        assertFalse(popup.isActive())
    }

    @Test
    fun backKeyReleasesThePlayerLikeClose() {
        val popup = PopupManager()
        val dialog = openPopup(popup)
        dialog.findViewById<View>(R.id.playButton)!!.performClick()

        // Back must dismiss the dialog and release the player just as close does; idle runs the
        // main looper's pending tasks first.
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertFalse(popup.isActive())
    }
}
