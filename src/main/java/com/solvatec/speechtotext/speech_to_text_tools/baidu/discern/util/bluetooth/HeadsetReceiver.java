/*
 * Keeps the audio route current by listening for two broadcasts: headset plug events, and the
 * signal that audio output is about to fall back to the speaker. Both lead to the same call on the
 * shared AudioRouteManager instance taken from the context, which works out the new route. The
 * plug event's state, name and microphone extras are read and only feed message text built
 * alongside that call. Any other action leads to no route change.
 */
package com.solvatec.speechtotext.speech_to_text_tools.baidu.discern.util.bluetooth;

import audio.AudioRouteManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class HeadsetReceiver extends BroadcastReceiver {
    /**
     * 功能: 耳机插拔或音频即将变为外放时, 刷新音频路由
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
            // If the extra is missing, the state defaults to 0, so the event is handled as a
            // disconnect.
            int state = intent.getIntExtra("state", 0);
            String name = intent.getStringExtra("name");
            int mic = intent.getIntExtra("microphone", 0);
            if (state == 0) {
                new StringBuilder().append("[Headset] Headset disconnected:").append(name);
            } else if (state == 1) {
                new StringBuilder().append("[Headset] Headset connected:").append(name);
                if (mic == 1) {
                    new StringBuilder().append("[Headset] Headset ").append(name).append(" has a microphone");
                }
            } else {
                new StringBuilder().append("[Headset] Unknown headset plugged state: ").append(state);
            }
            // Runs for every plug state, including unknown values, so the route is rechecked
            // whatever the extra says.
            AudioRouteManager.getInstance(context).refreshAudioRoute();
        } else if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            // This broadcast comes before sound would switch to the speaker, for example when
            // wired or Bluetooth output is lost, so the route is refreshed here as well.
            AudioRouteManager.getInstance(context).refreshAudioRoute();
        } else {
            new StringBuilder().append("[Headset] Unknown action: ").append(action);
        }
    }
}
