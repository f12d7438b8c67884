/*
 * Plays the video whose URI string arrives in the "filepath" extra, inside a VideoView with its
 * own play/pause button, elapsed and total time labels and a progress bar from 0 to 100. The title
 * comes from the content provider's display name or the last path segment, passed through
 * FileUtils.getOriginalFileName. Once the player is prepared, playback starts, loops, and a
 * one-second Handler loop refreshes the time, bar and button icon. onPause pauses playback and
 * cancels that loop, and onResume restarts it when the video is already prepared.
 */
package com.almetix.file.vault.activity;

import android.app.Activity;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.almetix.file.vault.R;
import com.almetix.file.vault.ui.utils.FileUtils;
import com.almetix.file.vault.ui.utils.Utils;
import com.almetix.file.vault.ui.views.progress.RoundedHorizontalProgressBar;

public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {

    private ActionBar actionBar;


    VideoView videoView;
    Activity activity;
    private TextView reachTime;
    private TextView totalTime;
    /**
     * Created while the activity is constructed on the main thread, so the progress runnable it
     * runs may update views directly.
     */
    Handler handler = new Handler();
    private ImageView playBtn;
    private RoundedHorizontalProgressBar mProgressBar;
    /**
     * Re-posts itself every 1000 ms. onPause removes all pending callbacks, and that is the only
     * thing that stops the loop. The loop is started from onPrepared, and again from onResume when
     * the video is already prepared.
     */
    private void setProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Before the duration is known it reads 0, so 0.1 keeps the divisor nonzero. The
                // division is in float; for example, 45000 ms into a 180000 ms video gives 25.
                float totalDuration = videoView.getDuration() != 0 ? videoView.getDuration() : 0.1F;
                int progres = (int) (videoView.getCurrentPosition() * 100 / totalDuration);
                reachTime.setText(Utils.stringForTime(videoView.getCurrentPosition()));
                mProgressBar.setProgress(progres);
                // The icon is read from isPlaying on every tick, so it matches the real state even
                // when playback changes without the button.
                if (videoView.isPlaying()) {
                    playBtn.setImageResource(R.drawable.pause);

                } else {
                    playBtn.setImageResource(R.drawable.play);

                }
                setProgress();
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        Utils.setFullScreenView(this);
        setContentView(R.layout.activity_video_view);
        // Keeps the display from sleeping while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        ImageView headerBack = findViewById(R.id.iv_back);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_option).setVisibility(View.GONE);
        Uri v = Uri.parse(getIntent().getStringExtra("filepath"));
        TextView tvTital = findViewById(R.id.tv_tital);
        // getFileName throws NullPointerException when the URI has no scheme, or when it has no
        // path and no display name was found; a generic player title is shown instead.
        try {
            String videoName = getFileName(v);
            tvTital.setText(FileUtils.getOriginalFileName(videoName));
        } catch (NullPointerException npe) {
            tvTital.setText(R.string.txt_video_plaer);
        }

        reachTime = findViewById(R.id.reach_time);
        reachTime.setText(Utils.stringForTime(0L));
        totalTime = findViewById(R.id.total_time);
        totalTime.setText(Utils.stringForTime(0L));
        playBtn = findViewById(R.id.play_btn);
        playBtn.setOnClickListener(this);
        mProgressBar = findViewById(R.id.progressBar);
        mProgressBar.setProgress(0);
        mProgressBar.setMax(100);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(v);
        // The video can start only after preparation, so playback, looping, the total time and the
        // progress loop all begin here.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mdp) {
                playVideo();
                mdp.setLooping(true);
                totalTime.setText(Utils.stringForTime(videoView.getDuration()));
                setProgress();
            }
        });

    }


    /**
     * For content URIs, the DISPLAY_NAME of the first row is used, and the cursor is always
     * closed. In every other case, or when no row comes back, the text after the last '/' in the
     * path is used; for example, ".../Movies/clip.mp4" gives "clip.mp4".
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.e("UCSafe", "PlayerActivity:onUserLeaveHint");

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Log.e("UCSafe", "PlayerActivity:onUserInteraction");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("UCSafe", "PlayerActivity:onStop");


    }

    /**
     * Only logs the key code and leaves all handling to the default implementation.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        Log.e("UCSafe", "PlayerActivity:onKeyDown:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.e("UCSafe", "PlayerActivity:Home button pressed!");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Toggles between playing and paused based on the player's current state.
        switch (v.getId()) {
            case R.id.play_btn:
                if (videoView.isPlaying()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
        Log.e("UCSafe", "PlayerActivity:onPause");
        // A null token removes every pending callback on this handler, which is what stops the
        // self-reposting progress loop.
        handler.removeCallbacksAndMessages(null);


    }

    private void playVideo() {
        // The null checks cover calls made before onCreate has found both views.
        if (videoView != null && playBtn != null) {
            videoView.start();
            playBtn.setImageResource(R.drawable.pause);
        }
    }

    private void pauseVideo() {
        if (videoView != null && playBtn != null) {
            videoView.pause();
            playBtn.setImageResource(R.drawable.play);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        Log.e("UCSafe", "PlayerActivity:onResume");
        // Before preparation the duration is not positive, so on first launch only onPrepared
        // starts the progress loop and just one loop runs.
        if (videoView != null && videoView.getDuration() > 0) {
            setProgress();
        }

    }
}
