/*
 * Plays voice messages from a chat list through a single MediaPlayer and reports the playing
 * position to the adapter. playVoice resolves the audio from the message's local path or by
 * downloading its URL into the app cache, stores the opened stream in mFIS and calls
 * realPlayVoice. There the completion handler resets the player and re-enters playVoice for the
 * following message, so adjacent voice items play one after another.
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
import com.jalritec.nine.ui.chat.MessageAdapter;

import io.rong.message.HQVoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class PlayVoiceUtils {
    Context mContext;
    MessageAdapter adapter;
    /**
     * Holds the stream that realPlayVoice reads; playVoice and the download callback close it in
     * their finally blocks.
     */
    private FileInputStream mFIS;


    public PlayVoiceUtils(Context context, MessageAdapter adapter) {
        mContext = context;
        this.adapter = adapter;

        AudioManager aManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        aManager.setMode(AudioManager.MODE_NORMAL);

        // Setting speakerphone to its own current value leaves the routing unchanged.
        aManager.setSpeakerphoneOn(aManager.isSpeakerphoneOn());

        mp.setAudioStreamType(AudioManager.STREAM_RING);
        // Because this returns false, the completion listener still runs after a playback error.
        mp.setOnErrorListener((mp, what, extra) -> false);
    }

    public void playVoice(List<MsgBean> messages, int index) {
        // A second call during playback only stops it, so the same call works as play and stop.
        if (mp.isPlaying()) {
            mp.stop();
            return;
        }

        // Any message content other than HQVoiceMessage makes this cast throw, outside the try
        // block.
        HQVoiceMessage voiceMessage =  (HQVoiceMessage) messages.get(index).getMessage().getContent();
        try {
            mp.reset();
            // A local path wins over the URL; with neither present the method falls through and
            // plays nothing.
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
                            // The callback opens the file that was saved in the app cache under
                            // the message name.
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
        // Overrides the ring stream set in the constructor so voice audio uses the music stream.
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.prepare();
        mp.setOnPreparedListener((mediaPlayer) -> {
            mp.start();
            adapter.setPlayVoiceIndex(index);
        });
        // Example: 5 messages at index 4 gives 4 > 4, false, so playback stops; at index 1,
        // message 2 is checked for type 5 or 6.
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
     * Initialized before the constructor body runs, which is why the constructor can already call
     * methods on mp.
     */
    public final MediaPlayer mp = new MediaPlayer();
}
