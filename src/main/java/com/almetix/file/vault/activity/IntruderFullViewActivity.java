/*
 * Shows a list of intruder selfie models full-screen in a swipeable pager and lets the user share
 * the image on screen. The list arrives in the "photoItems" intent extra and the starting index in
 * the "postion" extra. onCreate sets the toolbar title for the starting item and then calls Init,
 * which attaches the adapter, keeps the title in step with page changes and wires the share
 * button. The lifecycle and key overrides only log and pass on to the superclass.
 */
package com.almetix.file.vault.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.almetix.file.vault.R;
import com.almetix.file.vault.adapters.IntruderFullImageAdapter;
import com.almetix.file.vault.model.IntruderSelfieModel;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class IntruderFullViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index of the page to open first, read from the "postion" extra with 0 as the default; it is
     * used directly with photoItems.get, so it must lie inside the list.
     */
    public int postion;
    ArrayList<IntruderSelfieModel> photoItems = new ArrayList<>();
    ViewPager view_pager;
    Context mContext;
    ImageView iv_share;
    TextView tv_tital;
    IntruderFullImageAdapter fullScreenImageAdapter;
    View view_topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        Utils.setFullScreenView(this);
        setContentView(R.layout.activity_intruder_fullview);
        mContext = this;
        postion = getIntent().getIntExtra("postion", 0);
        // The empty list created at the field is replaced by the list from the intent; the
        // unchecked cast and the get calls that follow require the extra to hold a non-empty
        // ArrayList of these models.
        photoItems = (ArrayList<IntruderSelfieModel>) getIntent().getSerializableExtra("photoItems");
        view_topview = findViewById(R.id.view_topview);
        iv_share = findViewById(R.id.iv_share);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tv_tital = toolbar.findViewById(R.id.tv_tital);

        // A leading dot of a hidden file's name is not shown: ".a.jpg" becomes "a.jpg".
        tv_tital.setText(photoItems.get(postion).getName().replaceFirst("^\\.", ""));
        toolbar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        view_pager = findViewById(R.id.view_pager);
        // Runs last because Init uses view_pager, iv_share and tv_tital, which must already be
        // found.
        Init();
    }
    private void Init() {

        fullScreenImageAdapter = new IntruderFullImageAdapter(IntruderFullViewActivity.this, photoItems, this);
        view_pager.setAdapter(fullScreenImageAdapter);
        // Set after setAdapter so the pager can move to that page; the listener is added
        // afterwards, so the title for the first page comes from onCreate and not from
        // onPageSelected.
        view_pager.setCurrentItem(postion);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Applies the same leading-dot stripping as onCreate, so the title matches
                // whichever page the user swipes to.
                tv_tital.setText(photoItems.get(position).getName().replaceFirst("^\\.", ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the pager's current page rather than postion, so sharing follows swipes
                // and not the page that was opened first.
                int selectedImagePostion = view_pager.getCurrentItem();
                File file = new File(photoItems.get(selectedImagePostion).getPath());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for the app; getUriForFile throws IllegalArgumentException
                // when the file lies outside that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
                // Gives the receiving app temporary read access to the content URI, so it can open
                // the image without needing storage access of its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(share);
            }
        });
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.e("UCSafe", "IntruderFullViewActivity:onUserLeaveHint");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Log.e("UCSafe", "IntruderFullViewActivity:onUserInteraction");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("UCSafe", "IntruderFullViewActivity:onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("UCSafe", "IntruderFullViewActivity:onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("UCSafe", "IntruderFullViewActivity:onStop");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs every key code and then hands the event to super, so default handling such as back
        // is unchanged.
        Log.e("UCSafe", "IntruderFullViewActivity:onKeyDown:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.e("UCSafe", "IntruderFullViewActivity:Home button pressed!");
        }

        return super.onKeyDown(keyCode, event);
    }
}
