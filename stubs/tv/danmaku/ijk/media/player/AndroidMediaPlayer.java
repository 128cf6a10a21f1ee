// Stand-in for ijkplayer-java's android.media.MediaPlayer wrapper: the decode-nothing player of AbstractMediaPlayer.
package tv.danmaku.ijk.media.player;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
}
