/*
 * Plays one looping raw-resource track at a time through a single MediaPlayer tied to the given
 * Context. Each PlaySound call stops and releases any current player before creating a new one.
 * start and pause act only on the current player. Release frees it and sets the field to null, so
 * a later PlaySound starts fresh.
 */
package com.telrevio.zdj.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.telrevio.zdj.R;
import com.telrevio.zdj.widget.Logger;

public class MediaUtil {
             MediaPlayer mPlayer = null;
             Context context;

    public MediaUtil(Context context){
        this.context=context;
    }
     /**
      * Stops the player if playing, releases it, and clears mPlayer.
      */
     public void Release() {
                     if (mPlayer != null) {
                            if (mPlayer.isPlaying()) {
                                   mPlayer.stop();
                             }
                            mPlayer.release();
                            mPlayer = null;
                      }
        }
     /**
      * Maps "bg1" to "bg4" to their raw resources; any other title, such as "bg9", falls back to
      * bg1, and a null title throws because equals is called on it.
      */
     public int GetStringID(String title){
         if(title.equals("bg1")){
             return R.raw.bg1;
         }else if(title.equals("bg2")){
             return R.raw.bg2;
         }else if(title.equals("bg3")){
             return R.raw.bg3;
         }else if(title.equals("bg4")){
             return R.raw.bg4;
         }
        return R.raw.bg1;
    }

     public void PlaySound(String title) {
         if (mPlayer != null) {
             mPlayer.stop();
             mPlayer.release();
         }
          mPlayer = MediaPlayer.create(context, GetStringID(title));
          mPlayer.setLooping(true);
          mPlayer.start();
     }
    public void PlaySound(int id) {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(context, id);
        mPlayer.setLooping(true);
        mPlayer.start();
        // The listener is attached after start; returning false reports the error as unhandled, so
        // MediaPlayer goes on to call its completion listener.
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Logger.e("2222222222222222","失败");
                return false;
            }
        });
    }


    public int getResource(String title){
                 // Looks up a raw resource by name at run time; getIdentifier returns 0 when no
                 // resource has that name.
                 int count= context.getResources().getIdentifier(title, "raw", context.getPackageName());
                 return count;
        }
     public void start(){
             if(mPlayer!=null && !mPlayer.isPlaying()){
                     mPlayer.start();
             }
        }
      public void pause(){
             if(mPlayer!=null && mPlayer.isPlaying()){
                     mPlayer.pause();
            }
        }
}
