/*
 * Records AAC audio into a new cache file from press to lift, then either passes the file to
 * onNewMessage or deletes it. recorder is set only when start succeeds, so a lift or cancel
 * without a running recorder does nothing.
 */
package com.jalritec.nine.util

import android.content.Context
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import java.io.File

/**
 * Hold-to-talk button: records from the microphone while pressed. Lifting the finger hands the
 * file and its length in whole seconds to onNewMessage (recordings under a second are dropped);
 * a cancelled touch drops the recording.
 */
class SoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface OnNewMessage : (File?, Int) -> Unit

    var onNewMessage: ((File?, Int) -> Unit)? = null

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> start()
            MotionEvent.ACTION_UP -> stop(true)
            MotionEvent.ACTION_CANCEL -> stop(false)
        }
        return true
    }

    private fun start() {
        val out = File(context.cacheDir, "voice_${System.currentTimeMillis()}.aac")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(out.path)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            return
        }
        recorder = r
        file = out
        startTime = System.currentTimeMillis()
    }

    private fun stop(send: Boolean) {
        val r = recorder ?: return
        recorder = null
        // Whole seconds, truncated: a hold of 1999 ms gives 1 and is sent, while 900 ms gives 0
        // and the file is deleted.
        val seconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        val ok = try {
            r.stop()
            true
        } catch (e: RuntimeException) {
            false
        }
        r.release()
        if (send && ok && seconds > 0) {
            onNewMessage?.invoke(file, seconds)
        } else {
            file?.delete()
        }
    }
}
