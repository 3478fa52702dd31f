package app.audio.player;

/**
 * The play-record and duration database helpers of {@link PlayEntityRepository}, under the name
 * the player code uses.
 */
public class AudioDataRepository extends PlayEntityRepository {
}
