/*
 * Maps the "Type" extra to one of five trash fragments and places it in the frame layout, or
 * closes at once when the type is not recognised. The toolbar is installed with its default title
 * hidden before any fragment is added.
 */
package com.almetix.file.vault.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.almetix.file.vault.R;
import com.almetix.file.vault.databinding.ActivityTrashBinding;
import com.almetix.file.vault.gdrive.fragments.TrashAudioVaultFragment;
import com.almetix.file.vault.gdrive.fragments.TrashCameraVaultFragment;
import com.almetix.file.vault.gdrive.fragments.TrashFileVaultFragment;
import com.almetix.file.vault.gdrive.fragments.TrashPhotoVaultFragment;
import com.almetix.file.vault.gdrive.fragments.TrashVideoVaultFragment;
import com.almetix.file.vault.ui.utils.Utils;

/**
 * Hosts the trash of one vault, chosen by the "Type" extra. The toolbar is the support action bar,
 * which the trash fragments need to wire its title and back button.
 */
public class TrashActivity extends AppCompatActivity {

    ActivityTrashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        binding = ActivityTrashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setFullScreenView(this);
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = getTrashFragment(getIntent().getStringExtra("Type"));
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.dynamic_fragment_frame_layout, fragment)
                        .commit();
            } else {
                // A missing or unrecognised type closes the screen instead of showing an empty
                // frame.
                finish();
            }
        }
    }

    private Fragment getTrashFragment(String type) {
        // Calling equalsIgnoreCase on the literal lets a null type fall through to null; e.g.
        // "TrashPhotos" and "trashphotos" both open the photo trash.
        if ("trashphotos".equalsIgnoreCase(type)) {
            return new TrashPhotoVaultFragment();
        } else if ("trashcamera".equalsIgnoreCase(type)) {
            return new TrashCameraVaultFragment();
        } else if ("trashfiles".equalsIgnoreCase(type)) {
            return new TrashFileVaultFragment();
        } else if ("trashaudio".equalsIgnoreCase(type)) {
            return new TrashAudioVaultFragment();
        } else if ("trashvideos".equalsIgnoreCase(type)) {
            return new TrashVideoVaultFragment();
        }
        return null;
    }
}
