package app.feed.jsbridge;

import com.google.gson.JsonSyntaxException;

import app.audio.player.AudioTask;
import app.audio.player2.Player;
import app.audio.player2.PlayerManager;
import app.db.migration.entity.PlayInfoEntity;

/**
 * Runs a page's player command on the current player: "play" (the given episode), "pause",
 * "resume", "stop", "seek" (to position), "mute" and "loop". An unknown command, or "play" without
 * a url, is a bad request (JsonSyntaxException, answered with 412 by the handler).
 */
public final class PlayerCommandRunner {

    private PlayerCommandRunner() {
    }

    public static void run(String type, PlayerJsBridge.PlayerCmdParameters parameters) {
        Player player = PlayerManager.getCurrentPlayer();
        if (type == null) {
            throw new JsonSyntaxException("no command");
        }
        switch (type) {
            case "play":
                if (parameters == null || parameters.url == null || parameters.url.isEmpty()) {
                    throw new JsonSyntaxException("play needs a url");
                }
                PlayInfoEntity entity = new PlayInfoEntity();
                entity.itemId = parameters.itemId;
                entity.url = parameters.url;
                entity.title = parameters.title;
                entity.icon = parameters.cover;
                entity.podcaster = parameters.podcaster;
                if (parameters.position > 0) {
                    player.playFromPosition(entity, parameters.position);
                } else {
                    player.play(entity, parameters.autoPlay);
                }
                break;
            case "pause":
                player.pause();
                break;
            case "resume":
                player.resume();
                break;
            case "stop":
                player.stop();
                break;
            case "seek":
                if (parameters == null) {
                    throw new JsonSyntaxException("seek needs a position");
                }
                AudioTask current = player.getCurrentItem();
                if (current != null) {
                    player.playFromPosition(current.playInfo, parameters.position);
                }
                break;
            case "mute":
                player.setMute(parameters != null && parameters.mute);
                break;
            case "loop":
                player.setLooping(parameters != null && parameters.loop);
                break;
            default:
                throw new JsonSyntaxException("unknown command " + type);
        }
    }
}
