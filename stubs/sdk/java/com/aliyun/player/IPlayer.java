// Stand-in for the Aliyun player SDK (com.aliyun.player), which is not served by any registry here:
// the player interface with the listener types, modes and state numbers the app's own code uses.
package com.aliyun.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    // State numbers handed to OnStateChangedListener.onStateChanged.
    int unknow = -1;
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum SeekMode { Accurate, Inaccurate }

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnPreparedListener { void onPrepared(); }

    interface OnSeekCompleteListener { void onSeekComplete(); }

    void setOnInfoListener(OnInfoListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void releaseAsync();

    void seekTo(long positionMs);

    void seekTo(long positionMs, SeekMode mode);

    void setStartTime(long positionMs, SeekMode mode);

    void setSpeed(float speed);

    float getSpeed();

    void setAutoPlay(boolean autoPlay);

    boolean isAutoPlay();

    void setLoop(boolean loop);

    boolean isLoop();

    void setMute(boolean mute);

    boolean isMute();

    void setScaleMode(ScaleMode mode);

    ScaleMode getScaleMode();

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder holder);

    void surfaceChanged();

    void setTraceId(String traceId);

    /** Media length in milliseconds; 0 until prepared. */
    long getDuration();

    /** Playback position in milliseconds. */
    long getCurrentPosition();

    /**
     * Time spent playing since the source was prepared, in microseconds. The unit follows the
     * app's callers, which divide this value by 1,000,000 to get seconds.
     */
    long getPlayedDuration();

    int getVideoWidth();

    int getVideoHeight();
}
