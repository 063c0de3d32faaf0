package player;

import androidx.media3.ui.PlayerView;

/**
 * Player controls of the live screen; the resize button steps playerView's resize mode.
 */
public class PlayerController {
    public final PlayerView playerView;

    public PlayerController(PlayerView playerView) {
        this.playerView = playerView;
    }
}
