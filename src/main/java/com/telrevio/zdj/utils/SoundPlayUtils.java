/*
 * Preloads thirteen raw sounds into one SoundPool and plays them by the numbers 1 to 13 used as
 * map keys. The constructor builds the pool for up to 13 simultaneous streams on the music stream
 * type and queues every load. It then registers a listener that tells the AutoPlayerListener once
 * sample id 13 reports loaded. playSound, stop, resume and the auto calls then work on that pool,
 * and release frees it.
 */
package com.telrevio.zdj.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.telrevio.zdj.R;
import com.telrevio.zdj.listener.AutoPlayerListener;
import com.telrevio.zdj.widget.Logger;

import java.util.HashMap;

public class SoundPlayUtils{
    private SoundPool soundPool;
    /**
     * Maps the caller's sound numbers to the sample ids returned by SoundPool.load, which need not
     * be the same values.
     */
    private HashMap<Integer, Integer> map;
    private Context context;
    private String TAG="SoundPlayUtils";
    AutoPlayerListener mListener;
    public SoundPlayUtils(Context context, AutoPlayerListener mListener){
        this.context=context;
        this.mListener=mListener;
        // 最多同时播放 13 个流
        map = new HashMap<Integer, Integer>();
        SoundPool.Builder localBuilder = new SoundPool.Builder();
        localBuilder.setMaxStreams(13);
        AudioAttributes.Builder localAttributesBuilder = new AudioAttributes.Builder();
        localAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//STREAM_MUSIC：音频流的类型：音乐
        localBuilder.setAudioAttributes(localAttributesBuilder.build());
        soundPool = localBuilder.build();
        initSounds();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //sampleId 为加载完成的声音 id，第 13 个加载完成后通知监听器
                Logger.e(TAG,"完成id:"+sampleId);
                // Only the callback for sample id 13 reaches the listener; callbacks for the other
                // ids are only logged.
                if(sampleId==13&&mListener!=null){
                    mListener.autoPlayerLoadSuccess();
                }
            }
        });
    }

    private void initSounds() {
        map.put(1, soundPool.load(context, R.raw.bg1, 1));
        map.put(2, soundPool.load(context, R.raw.bg2, 1));
        map.put(3, soundPool.load(context, R.raw.bg3, 1));
        map.put(4, soundPool.load(context, R.raw.bg4, 1));

        map.put(5, soundPool.load(context, R.raw.gj1, 1));
        map.put(6, soundPool.load(context, R.raw.gj2, 1));
        map.put(7, soundPool.load(context, R.raw.gj3, 1));
        map.put(8, soundPool.load(context, R.raw.gj4, 1));
        map.put(9, soundPool.load(context, R.raw.gj5, 1));

        map.put(10, soundPool.load(context, R.raw.boss1, 1));
        map.put(11, soundPool.load(context, R.raw.boss2, 1));
        map.put(12, soundPool.load(context, R.raw.boss3, 1));
        map.put(13, soundPool.load(context, R.raw.boss4, 1));
    }

    //sound：initSounds 中登记的声音编号。
    //number：循环次数。0为不循环，-1为永远循环。
    //音量为1，优先级为1，回放速度为1（正常速度）。

    public void playSound(int sound, int number) {

        // sound must be one of the keys 1 to 13 put in initSounds. The stream id that play returns
        // is dropped, so stop and resume take a stream id rather than a sound number.
        soundPool.play(map.get(sound), 1, 1, 1, number, 1);
    }

    public void release(){
        soundPool.release();
    }
    public void stop(int streamID){
        soundPool.stop(streamID);
    }
    public void resume(int streamID){
        soundPool.resume(streamID);
    }

    //暂停/恢复所有流的播放
    public void autoPause(){
        soundPool.autoPause();
    }
    public void autoResume(){
        soundPool.autoResume();
    }


}
