package media.player.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.kwai_player.AspectAwesomeCache;

import org.junit.Test;

import java.lang.reflect.Proxy;

/**
 * The wrapper's lifecycle over a native player that only keeps the prepared callback it is given.
 */
public class MediaPlayerImplTest {
    private IMediaPlayer.OnPreparedListener nativePrepared;

    @Test
    public void preparedAfterStopReachesTheWrapper() {
        AspectAwesomeCache cache = new AspectAwesomeCache();
        IKwaiMediaPlayer nativePlayer = (IKwaiMediaPlayer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IKwaiMediaPlayer.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setOnPreparedListener")) {
                        nativePrepared = (IMediaPlayer.OnPreparedListener) args[0];
                    }
                    return method.getName().equals("getAspectAwesomeCache") ? cache : null;
                });
        MediaPlayerImpl player = new MediaPlayerImpl(nativePlayer);

        player.stop();
        player.prepareAsync();
        assertNotNull(nativePrepared);
        nativePrepared.onPrepared(nativePlayer);

        assertEquals(MediaPlayerApi.STATE_PREPARED, player.getState());
    }
}
