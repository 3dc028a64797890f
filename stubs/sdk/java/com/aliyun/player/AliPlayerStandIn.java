// Stand-in for the Aliyun player SDK (com.aliyun.player), which is not served by any registry here.
// No video is decoded: this is a small state machine whose clock is the elapsed real time times the
// speed. Callbacks are posted on the main Looper, as the SDK delivers them on the main thread.
package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

public final class AliPlayerStandIn implements AliPlayer {
    /** How often a CurrentPosition info is sent while playing. */
    public static long progressIntervalMs = 500L;
    /** When a test sets this, the next prepare of any player fails with it (then it is cleared). */
    public static ErrorCode failNextPrepareWith = null;

    private static final int PREPARING = 100;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnStateChangedListener stateListener;
    private OnRenderingStartListener renderingStartListener;
    private OnCompletionListener completionListener;
    private OnPreparedListener preparedListener;
    private OnSeekCompleteListener seekCompleteListener;

    private int state = IPlayer.idle;
    private String uri;
    private long durationMs;
    private int videoWidth;
    private int videoHeight;
    private float speed = 1.0f;
    private boolean autoPlay;
    private boolean loop;
    private boolean mute;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private Surface surface;
    private SurfaceHolder display;
    private String traceId;
    private long startTimeMs;
    private boolean startWhenPrepared;
    private boolean renderedSincePrepare;

    // Clock: position = anchorPositionMs + (now - anchorElapsedMs) * speed while started.
    private long anchorPositionMs;
    private long anchorElapsedMs;
    // Played time in microseconds, summed over finished play spans.
    private long playedUs;
    private long playSpanStartElapsedMs;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (state != IPlayer.started) {
                return;
            }
            long position = positionNow();
            if (position >= durationMs) {
                reachEnd();
                return;
            }
            sendPosition(position);
            handler.postDelayed(this, progressIntervalMs);
        }
    };

    AliPlayerStandIn(Context context) {
        this.context = context;
    }

    // ---- inspection for tests ----

    public int getState() {
        return state;
    }

    public String getDataSourceUri() {
        return uri;
    }

    public Surface getSurface() {
        return surface;
    }

    public SurfaceHolder getDisplay() {
        return display;
    }

    public String getTraceId() {
        return traceId;
    }

    public Context getContext() {
        return context;
    }

    // ---- listeners ----

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    // ---- source and life cycle ----

    @Override
    public void setDataSource(UrlSource source) {
        haltClock();
        uri = source == null ? null : source.getUri();
        durationMs = 0L;
        videoWidth = 0;
        videoHeight = 0;
        anchorPositionMs = 0L;
        playedUs = 0L;
        startWhenPrepared = false;
        moveTo(IPlayer.initalized);
    }

    @Override
    public void prepare() {
        haltClock();
        if (uri == null || uri.trim().isEmpty()) {
            fail(ErrorCode.ERROR_DATASOURCE_EMPTY, "no data source was set");
            return;
        }
        final ErrorCode planned = failNextPrepareWith;
        failNextPrepareWith = null;
        // Preparation here does no network or decoding work and finishes on the next turn of the
        // main Looper, whereas the SDK's prepare first loads the stream.
        state = PREPARING;
        final String preparing = uri;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != PREPARING || !preparing.equals(uri)) {
                    return;
                }
                if (planned != null) {
                    fail(planned, "prepare failed: " + planned.name());
                    return;
                }
                // The length comes from the URL's durationMs or duration query or the factory
                // default, not from the media as the SDK reads it.
                durationMs = durationOf(uri);
                videoWidth = AliPlayerFactory.defaultVideoWidth;
                videoHeight = AliPlayerFactory.defaultVideoHeight;
                anchorPositionMs = Math.max(0L, Math.min(startTimeMs, durationMs));
                startTimeMs = 0L;
                playedUs = 0L;
                renderedSincePrepare = false;
                moveTo(IPlayer.prepared);
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoPlay || startWhenPrepared) {
                    boolean auto = autoPlay;
                    startWhenPrepared = false;
                    start();
                    if (auto) {
                        sendInfo(InfoCode.AutoPlayStart, 0L);
                    }
                }
            }
        });
    }

    @Override
    public void start() {
        switch (state) {
            case PREPARING:
                startWhenPrepared = true;
                return;
            case IPlayer.completion:
                if (anchorPositionMs >= durationMs) {
                    anchorPositionMs = 0L;
                }
                break;
            case IPlayer.prepared:
            case IPlayer.paused:
                break;
            default:
                // idle, initalized, stopped, error, or already started: nothing to start.
                return;
        }
        anchorElapsedMs = SystemClock.elapsedRealtime();
        playSpanStartElapsedMs = anchorElapsedMs;
        moveTo(IPlayer.started);
        if (!renderedSincePrepare) {
            renderedSincePrepare = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (renderingStartListener != null) {
                        renderingStartListener.onRenderingStart();
                    }
                }
            });
        }
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    public void pause() {
        if (state == PREPARING) {
            startWhenPrepared = false;
            return;
        }
        if (state != IPlayer.started) {
            return;
        }
        haltClock();
        moveTo(IPlayer.paused);
        sendPosition(anchorPositionMs);
    }

    @Override
    public void stop() {
        if (state == IPlayer.idle) {
            return;
        }
        haltClock();
        startWhenPrepared = false;
        anchorPositionMs = 0L;
        moveTo(IPlayer.stopped);
    }

    @Override
    public void release() {
        haltClock();
        handler.removeCallbacksAndMessages(null);
        state = IPlayer.idle;
        uri = null;
        surface = null;
        display = null;
        infoListener = null;
        errorListener = null;
        stateListener = null;
        renderingStartListener = null;
        completionListener = null;
        preparedListener = null;
        seekCompleteListener = null;
    }

    @Override
    public void releaseAsync() {
        // Releases at once on the calling thread, unlike the SDK's releaseAsync, which does its
        // release work in the background.
        release();
    }

    // ---- position ----

    @Override
    public void seekTo(long positionMs) {
        seekTo(positionMs, SeekMode.Inaccurate);
    }

    @Override
    public void seekTo(long positionMs, SeekMode mode) {
        // The seek mode is ignored: every seek lands exactly on the clamped position, whereas the
        // SDK's inaccurate mode may stop at a nearby key frame.
        if (state == IPlayer.idle || state == IPlayer.initalized || state == IPlayer.stopped
                || state == IPlayer.error) {
            return;
        }
        if (state == PREPARING) {
            startTimeMs = Math.max(0L, positionMs);
            return;
        }
        boolean playing = state == IPlayer.started;
        if (playing) {
            haltClock();
        }
        anchorPositionMs = Math.max(0L, Math.min(positionMs, durationMs));
        if (playing) {
            anchorElapsedMs = SystemClock.elapsedRealtime();
            playSpanStartElapsedMs = anchorElapsedMs;
        }
        final long reached = anchorPositionMs;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
            }
        });
        sendPosition(reached);
    }

    @Override
    public void setStartTime(long positionMs, SeekMode mode) {
        // The seek mode is ignored here too, so playback starts exactly at this position once
        // prepared.
        startTimeMs = Math.max(0L, positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return positionNow();
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getPlayedDuration() {
        long us = playedUs;
        if (state == IPlayer.started) {
            us += (SystemClock.elapsedRealtime() - playSpanStartElapsedMs) * 1000L;
        }
        return us;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    // ---- settings ----

    @Override
    public void setSpeed(float speed) {
        if (speed <= 0f) {
            return;
        }
        if (state == IPlayer.started) {
            // Re-anchor so the time already played keeps the old speed.
            anchorPositionMs = positionNow();
            anchorElapsedMs = SystemClock.elapsedRealtime();
        }
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setMute(boolean mute) {
        // Only recorded, since no audio is played here; unlike the SDK, muting has no other
        // effect.
        this.mute = mute;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        if (mode != null) {
            scaleMode = mode;
        }
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    @Override
    public void setSurface(Surface surface) {
        // The surface is only kept for tests to inspect; nothing is ever drawn to it, though
        // rendering start is still reported on the first start after prepare.
        this.surface = surface;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        this.display = holder;
        this.surface = holder == null ? null : holder.getSurface();
    }

    @Override
    public void surfaceChanged() {
        // Nothing is drawn, so a new surface size needs no work.
    }

    @Override
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    // ---- internals ----

    private long positionNow() {
        if (state != IPlayer.started) {
            return anchorPositionMs;
        }
        long elapsed = SystemClock.elapsedRealtime() - anchorElapsedMs;
        long position = anchorPositionMs + (long) (elapsed * speed);
        return Math.min(position, durationMs);
    }

    /** Freezes the clock at the current position and books the played time. */
    private void haltClock() {
        handler.removeCallbacks(ticker);
        if (state == IPlayer.started) {
            anchorPositionMs = positionNow();
            playedUs += (SystemClock.elapsedRealtime() - playSpanStartElapsedMs) * 1000L;
        }
    }

    private void reachEnd() {
        if (loop) {
            haltClock();
            anchorPositionMs = 0L;
            anchorElapsedMs = SystemClock.elapsedRealtime();
            playSpanStartElapsedMs = anchorElapsedMs;
            sendInfo(InfoCode.LoopingStart, 0L);
            sendPosition(0L);
            handler.postDelayed(ticker, progressIntervalMs);
            return;
        }
        haltClock();
        anchorPositionMs = durationMs;
        sendPosition(durationMs);
        moveTo(IPlayer.completion);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
    }

    private void fail(final ErrorCode code, final String message) {
        haltClock();
        moveTo(IPlayer.error);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(code);
                    info.setMsg(message);
                    errorListener.onError(info);
                }
            }
        });
    }

    private void moveTo(final int newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(newState);
                }
            }
        });
    }

    private void sendPosition(long positionMs) {
        sendInfo(InfoCode.CurrentPosition, positionMs);
    }

    private void sendInfo(final InfoCode code, final long value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    InfoBean bean = new InfoBean();
                    bean.setCode(code);
                    bean.setExtraValue(value);
                    infoListener.onInfo(bean);
                }
            }
        });
    }

    private static long durationOf(String uri) {
        try {
            Uri parsed = Uri.parse(uri);
            if (parsed.isHierarchical()) {
                String ms = parsed.getQueryParameter("durationMs");
                if (ms != null) {
                    long value = Long.parseLong(ms.trim());
                    if (value > 0) {
                        return value;
                    }
                }
                String seconds = parsed.getQueryParameter("duration");
                if (seconds != null) {
                    double value = Double.parseDouble(seconds.trim());
                    if (value > 0) {
                        return (long) (value * 1000);
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // A malformed number or URI keeps the default length.
        }
        return AliPlayerFactory.defaultDurationMs;
    }
}
