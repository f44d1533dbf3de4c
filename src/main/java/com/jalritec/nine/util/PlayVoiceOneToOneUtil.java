/*
 * Plays chat voice messages through one shared MediaPlayer and tells the adapter which item is
 * playing. playVoice finds the audio locally or by downloading it into the app cache, opens it
 * into mFIS and calls realPlayVoice. The completion handler set there calls playVoice again for
 * the next message, chaining consecutive voice items.
 */
package com.jalritec.nine.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.blankj.utilcode.util.PathUtils;
import com.jalritec.commonbase.util.Logger;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.im.MsgBean;
import com.jalritec.nine.ui.chat.OneToOneMsgAdapter;

import io.rong.message.HQVoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class PlayVoiceOneToOneUtil {
    Context mContext;
    OneToOneMsgAdapter adapter;
    /**
     * Stream opened by playVoice or the download callback and read by realPlayVoice; finally
     * blocks close it once the data source has been set.
     */
    private FileInputStream mFIS;


    public PlayVoiceOneToOneUtil(Context context, OneToOneMsgAdapter adapter) {
        mContext = context;
        this.adapter = adapter;

        AudioManager aManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        aManager.setMode(AudioManager.MODE_NORMAL);

        // Writes back the current speakerphone state, so audio routing stays as it was.
        aManager.setSpeakerphoneOn(aManager.isSpeakerphoneOn());

        mp.setAudioStreamType(AudioManager.STREAM_RING);
        // Returning false lets the player go on to call its completion listener after an error.
        mp.setOnErrorListener((mp, what, extra) -> false);
    }

    public void playVoice(List<MsgBean> messages, int index) {
        // A call while audio is playing acts as a stop toggle and starts nothing new.
        if (mp.isPlaying()) {
            mp.stop();
            return;
        }

        // The cast assumes the message at index holds an HQVoiceMessage; other content throws
        // ClassCastException before the try block.
        HQVoiceMessage voiceMessage =  (HQVoiceMessage) messages.get(index).getMessage().getContent();
        try {
            mp.reset();
            // A local copy is preferred; the download runs only when there is no local path, and
            // if neither is set nothing plays.
            if (voiceMessage.getLocalPath() != null) {
                String localPath = voiceMessage.getLocalPath().getPath();
                mFIS = new FileInputStream(localPath);
                realPlayVoice(messages, index);
                return;
            } else if (voiceMessage.getFileUrl() != null) {
                Logger.e(voiceMessage.getFileUrl());
                OkhttpUtil.okHttpDownloadFile(voiceMessage.getFileUrl().toString(), new CallBackUtil.CallBackFile(PathUtils.getInternalAppCachePath(),
                        voiceMessage.getName()) {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        Logger.e("playVoice download error: " + e);
                        toastFailed();
                    }

                    @Override
                    public void onResponse(File response) {
                        try {
                            // Opens the downloaded file, which was saved in the app cache under
                            // the message's name.
                            mFIS = new FileInputStream(response);
                            realPlayVoice(messages, index);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.e("playVoice error2: " + e);
                            toastFailed();
                        } finally {
                            try {
                                if (mFIS != null) {
                                    mFIS.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                return;
            }
        } catch (Exception e) {
            Logger.e("playVoice error: " + e);
            toastFailed();
        } finally {
            try {
                if (mFIS != null) {
                    mFIS.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void realPlayVoice(List<MsgBean> messages, int index) throws IOException {
        mp.setDataSource(mFIS.getFD());
        // Switches from the ring stream chosen in the constructor to the music stream before
        // preparing.
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.prepare();
        mp.setOnPreparedListener((mediaPlayer) -> {
            mp.start();
            adapter.setPlayVoiceIndex(index);
        });
        // Example: with 4 messages and index 2, 3 > 2 holds, so message 3 is checked; at index 3
        // the check fails and the chain ends.
        mp.setOnCompletionListener((mediaPlayer -> {
            adapter.playVoiceCompleted(index);
            mp.reset();
            // continue with the next message if it is a voice message
            if (messages.size() - 1 > index && (messages.get(index + 1).getType() == 6
            || messages.get(index + 1).getType() == 5)) {
                playVoice(messages, index + 1);
            }
        }));
    }

    private void toastFailed() {
        Toast.makeText(mContext, mContext.getString(R.string.voice_play_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Field initializers run before the constructor body, so mp already exists when the
     * constructor configures it.
     */
    public final MediaPlayer mp = new MediaPlayer();
}
